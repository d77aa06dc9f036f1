/*
 * Renders one third-party payment row: an icon, a title, a checkbox, an optional promotion tag, an
 * optional second icon loaded from a URL, and a bottom separator. Callers configure the row
 * through the setters. isCheck mirrors the checkbox drawable chosen by setCheckStatus.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd.viewutils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.commonutils.Utils.imageloader.YDImageLoader;

public class FastPayItemThird extends RelativeLayout {
    private TextView tvTitle;
    private ImageView ivIcon;
    private ImageView ivCheck;
    private View bottomLine;
    private TextView tvPromoteTag;
    private ImageView unionPayIcon;
    private boolean isCheck;
    public FastPayItemThird(Context context) {
        super(context);
    }

    public FastPayItemThird(Context context, AttributeSet attrs) {
        // Only this constructor inflates the layout and finds the child views the other methods
        // use.
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.fast_pay_third_item,this, true);
        tvTitle = (TextView) findViewById(R.id.fast_third_title);
        ivIcon = (ImageView) findViewById(R.id.fast_third_icon);
        ivCheck = (ImageView) findViewById(R.id.fast_third_checkbox);
        bottomLine = findViewById(R.id.fast_third_bottom_line);
        tvPromoteTag = (TextView) findViewById(R.id.fast_third_promote_tag);
        unionPayIcon = (ImageView) findViewById(R.id.union_pay_icon);
    }

    public FastPayItemThird(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void loadIcon(String url, int imageHead) {
        // imageHead serves as both the loading placeholder and the failure image.
        YDImageLoader.getInstance().load(url).faileImage(imageHead).defaultImage(imageHead).cacheInDisk(true).cacheInMemory(true).into(ivIcon);
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * 设置勾选状态
     * @param status boolean
     */
    public void setCheckStatus(boolean status) {
        // Flag and drawable change together, so isCheck() reports the box that is shown.
        isCheck = status;
        ivCheck.setImageResource(status ? R.drawable.fast_pay_checkbox_selected : R.drawable.fast_pay_checkbox_normal);
    }

    public void setTitle(String title) {
        // A null or empty title keeps the current text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public void setBottomLineVisible(boolean visible) {
        bottomLine.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showPromoteTag(boolean visible) {
        tvPromoteTag.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setPromoteTagText(String text) {
        // A null or empty text keeps the current tag text; tag visibility is controlled separately
        // by showPromoteTag.
        if (!TextUtils.isEmpty(text)) {
            tvPromoteTag.setText(text);
        }
    }

    public void setUnionPayIcon(String url) {
        // A null or empty url leaves this icon's visibility as it was. Otherwise the icon is made
        // visible and loaded, with the bundled union_pay drawable shown while loading and on
        // failure.
        if (!TextUtils.isEmpty(url)) {
            YDImageLoader.getInstance().load(url).faileImage(R.drawable.union_pay).defaultImage(R.drawable.union_pay).cacheInDisk(true).cacheInMemory(true).into(unionPayIcon);
            unionPayIcon.setVisibility(VISIBLE);
        }
    }
}
