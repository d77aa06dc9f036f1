/*
 * Renders one balance row of a fast-pay list: an icon, a title and subtitle, a checkbox and a
 * switch, each drawn from a drawable chosen by a boolean. Callers push state in through the
 * setters and read it back through the getters. Each boolean field mirrors what its image or
 * visibility currently shows, so state should be changed only through these setters to keep the
 * two in step.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd.viewutils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.commonutils.Utils.imageloader.YDImageLoader;

public class FastPayItemBalance extends LinearLayout {
    private TextView tvTitle;
    private TextView tvSubTitle;
    private ImageView ivIcon;
    private ImageView ivCheck;
    private View topDivider;
    private ImageView ivSwitch;
    private boolean isCheck;
    private boolean isSwitchOn;
    private boolean isCheckShow;
    private boolean isSwitchShow;
    public FastPayItemBalance(Context context) {
        super(context);
    }

    /**
     * Inflates the row layout into this view and caches its children. Only this constructor does
     * so, so the setters and loaders below need an instance built through it, which is the
     * constructor Android calls when inflating the view from XML.
     */
    public FastPayItemBalance(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.fast_pay_balance_item,this, true);
        tvTitle = (TextView) findViewById(R.id.fast_balance_title);
        tvSubTitle = (TextView) findViewById(R.id.fast_balance_sub_title);
        ivIcon = (ImageView) findViewById(R.id.fast_balance_icon);
        ivCheck = (ImageView) findViewById(R.id.fast_balance_checkbox);
        topDivider = findViewById(R.id.fast_balance_top_divider);
        ivSwitch = (ImageView) findViewById(R.id.fast_balance_switch);
    }

    public FastPayItemBalance(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * imageHead is both the placeholder while loading and the image shown on failure; the result
     * is cached in memory and on disk.
     */
    public void loadIcon(String url, int imageHead) {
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
        // Flag and drawable are updated together so that isCheck() matches the box the user sees.
        isCheck = status;
        ivCheck.setImageResource(status ? R.drawable.fast_pay_checkbox_selected : R.drawable.fast_pay_checkbox_normal);
    }

    /**
     * 设置开关状态
     * @param status boolean
     */
    public void setSwitchStatus(boolean status) {
        isSwitchOn = status;
        ivSwitch.setImageResource(status ? R.drawable.fast_pay_switch_open : R.drawable.fast_pay_switch_close);
    }

    public boolean getSwitchStatus() {
        return isSwitchOn;
    }

    public void setTitle(String title) {
        // A null or empty title leaves the text already shown in place rather than clearing it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public void setSubTitle(String title) {
        // Same rule as setTitle: null or empty input keeps the previous subtitle.
        if (!TextUtils.isEmpty(title)) {
            tvSubTitle.setText(title);
        }
    }

    public void setTopDividerVisible(boolean visible) {
        topDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Only visibility and the isCheckShow flag are meant to change here. The checkbox drawable is
     * refreshed from the current checked state before the flag is updated.
     */
    public void showCheck(boolean isShow) {
        setCheckStatus(isCheck);
        isCheckShow = isShow;
        ivCheck.setVisibility(isShow ? VISIBLE : GONE);
    }

    public boolean isCheckShow() {
        return isCheckShow;
    }

    public void showSwitch(boolean isShow) {
        // Only visibility changes here; the switch drawable and isSwitchOn keep their last values.
        isSwitchShow = isShow;
        ivSwitch.setVisibility(isShow ? VISIBLE : GONE);
    }

    public boolean isSwitchShow() {
        return isSwitchShow;
    }

    public void setBalanceItemEnable(boolean enable){
        // Only recolours the title and subtitle, dark when enabled and light grey when not; click
        // handling and the check and switch states are untouched.
        if(enable){
            tvTitle.setTextColor(getResources().getColor(R.color.cor_323232));
            tvSubTitle.setTextColor(getResources().getColor(R.color.cor_888888));
        }else{
            tvTitle.setTextColor(getResources().getColor(R.color.cor_c8c8c8));
            tvSubTitle.setTextColor(getResources().getColor(R.color.cor_e1e1e1));
        }
    }

}
