/*
 * Wraps an inflated data_layout_order_details row as this LinearLayout's only child and exposes
 * its title, data text, right text, images and arrow as public fields found once in initView. The
 * setters write directly to those fields, so they work right after construction.
 * setMasterViewHeight swaps the row's fill-parent height for a fixed one.
 */
package com.zentafen.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.R;

public class DataLayoutOrderDetails extends LinearLayout {

    public RelativeLayout masterView;

    // 下面是控件
    public TextView tv_title;
    public TextView tv_other;
    public TextView tv_data;

    public ImageView imageView_other;
    public ImageView image_left;
    public ImageView imageView_right_arrow;
    public LinearLayout layout_other;
    public static final int STATE_UP = 0;
    public static final int STATE_MIDDLE = 1;
    public static final int STATE_DOWN = 2;
    public static final int STATE_ONLY = 3;

    private Context mContext;

    public DataLayoutOrderDetails(Context context) {
        super(context);
        initView(context);
    }

    public DataLayoutOrderDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 设置大的view 的 id
     *
     * @param id
     */
    public void setIdMasterView(int id) {
        masterView.setId(id);
    }

    /**
     * 整个View的点击事件
     *
     * @param l 点击事件
     */
    public void setOnClickListenerMasterView(OnClickListener l, boolean viewSwitch) {
        masterView.setOnClickListener(l);
        // Disabling keeps l attached, but the row stops delivering clicks and the arrow is hidden;
        // enabling shows the arrow again.
        if (viewSwitch) {
            masterView.setFocusable(true);
            masterView.setEnabled(true);
            imageView_right_arrow.setVisibility(VISIBLE);
        } else {
            masterView.setFocusable(false);
            masterView.setEnabled(false);
            imageView_right_arrow.setVisibility(GONE);
        }
    }

    /**
     * 设置大view的背景
     *
     * @param state
     */
    public void setBackgroundResourceMasterView(int state) {
        // Unknown state values leave the current background in place.
        if (state == STATE_UP) {
            masterView.setBackgroundResource(R.drawable.xml_mlayout_bg_up);
        } else if (state == STATE_MIDDLE) {
            masterView.setBackgroundResource(R.drawable.xml_mlayout_bg_middle);
        } else if (state == STATE_DOWN) {
            masterView.setBackgroundResource(R.drawable.xml_mlayout_bg_down);
        } else if (state == STATE_ONLY) {
            masterView.setBackgroundResource(R.drawable.xml_mlayout_bg_only);
        }
    }

    public void setMasterViewHeight(int height) {
        // These are LinearLayout params with width matching the parent. height is in pixels, so
        // 120 gives a 120-pixel row, replacing the MATCH_PARENT height set in initView.
        LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        masterView.setLayoutParams(p);
    }


    /**
     * 设置左侧的背景 如果为0 就直接不显示
     *
     * @param resid
     */
    public void setBackgroundLeft(int resid) {
        // A 0 resource hides the image instead of clearing its background.
        if (resid == 0) {
            image_left.setVisibility(GONE);
        } else {
            image_left.setVisibility(VISIBLE);
            image_left.setBackgroundResource(resid);
        }
    }

    /**
     * 设置标题栏文本信息
     *
     * @param str 左侧文字内容
     */
    public void setTitleDataInfo(String str) {
        tv_title.setText(str);
    }


    /**
     * 设置文字内容及颜色，颜色为0时用白色
     *
     * @param str 文字内容
     */
    public void setDataInfo(String str, int color) {
        tv_data.setText(str);
        // color is a color resource id looked up through getResources; 0 selects the white
        // resource.
        if (color == 0) {
            tv_data.setTextColor(getResources().getColor(R.color.white));
        } else {
            tv_data.setTextColor(getResources().getColor(color));
        }
    }

    /**
     * 设置右侧文字内容及颜色，颜色为0时用白色
     *
     * @param str 右侧文字内容
     */
    public void setDataInfo_right(String str, int color) {
        tv_other.setText(str);
        if (color == 0) {
            tv_other.setTextColor(getResources().getColor(R.color.white));
        } else {
            tv_other.setTextColor(getResources().getColor(color));
        }
    }

    /**
     * 设置右侧图片的背景
     *
     * @param resId 背景
     */
    public void setRightBackgroundResource(int resId) {
        // There is no zero check here, and passing 0 to setBackgroundResource removes the
        // background.
        imageView_other.setBackgroundResource(resId);
    }

    private void initView(Context context) {
        this.mContext = context;
        // Inflated without a parent, so its root params are replaced just below.
        masterView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.data_layout_order_details, null);
        this.addView(masterView);

        masterView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // findViewById
        image_left = (ImageView) findViewById(R.id.mLayout_left_image);
        tv_title = (TextView) masterView.findViewById(R.id.mLayout_title_tv);

        tv_data = (TextView) masterView.findViewById(R.id.mLayout_data);

        tv_other = (TextView) masterView.findViewById(R.id.mLayout_other_tv);

        imageView_other = (ImageView) findViewById(R.id.mLayout_other_image);

        imageView_right_arrow = (ImageView) findViewById(R.id.mLayout_other_right_arrow);

        layout_other = (LinearLayout) findViewById(R.id.mLayout_other_layout);
    }
}
