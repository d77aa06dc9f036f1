/*
 * Inflates data_layout into masterView, adds it as this layout's only child filling the parent,
 * and exposes that row's parts as public fields. Callers set a title, an optional left image,
 * right-side text, a positional background and a click state through the setters. Each setter acts
 * on views found once in initView, which both constructors run before returning.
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

public class DataLayout extends LinearLayout {

    /**
     * The inflated row root; click listener, id and background are applied to it rather than to
     * this LinearLayout.
     */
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

    public DataLayout(Context context) {
        super(context);
        initView(context);
    }

    public DataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setLeftDataTextSize(float textSzie) {
        // The single-argument setTextSize takes scaled sp units.
        tv_title.setTextSize(textSzie);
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
        // With viewSwitch false the listener is still attached, but the disabled row ignores
        // clicks and the arrow is hidden.
        masterView.setOnClickListener(l);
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
        // Any state other than the four constants leaves the background unchanged.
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

    public void setMasterViewBackground(int id) {
        masterView.setBackgroundResource(id);
    }

    /**
     * 设置左侧的背景 如果为0 就直接不显示
     *
     * @param resid
     */
    public void setBackgroundLeft(int resid) {
        if (resid == 0) {
            image_left.setVisibility(GONE);
        } else {
            image_left.setVisibility(VISIBLE);
            image_left.setBackgroundResource(resid);
        }
    }

    /**
     * 设置左侧文字
     *
     * @param str 左侧文字内容
     */

    public void setLeftDataInfo(String str) {
        tv_title.setText(str);
    }

    /**
     * 右侧实现内容的填充
     *
     * @param str      右侧文字的内容
     * @param resId    背景，为0时清除背景
     * @param color    颜色，为0时用白色
     * @param isbottom 为true时，13个字及以上的文字显示在tv_data中
     */
    public void setRightDataInfo(String str, int resId, int color, boolean isbottom) {
        // Only in bottom mode does length choose the view: a 12-character string goes to tv_other
        // and a 13-character one to tv_data, and the unused view is hidden. str must be non-null
        // in this mode because its length is read.
        if (isbottom) {
            if (str.length() < 13) {
                tv_other.setText(str);
                tv_other.setVisibility(VISIBLE);
                tv_data.setVisibility(GONE);
                if (resId == 0) {
                    tv_other.setBackgroundDrawable(null);
                } else {
                    tv_other.setBackgroundResource(resId);
                }
                if (color == 0) {
                    // color is a color resource id resolved through getResources, not an ARGB
                    // value.
                    tv_other.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_other.setTextColor(getResources().getColor(color));
                }
            } else {
                tv_data.setText(str);
                tv_other.setVisibility(GONE);
                tv_data.setVisibility(VISIBLE);
                if (resId == 0) {
                    tv_data.setBackgroundDrawable(null);
                } else {
                    tv_data.setBackgroundResource(resId);
                }
                if (color == 0) {
                    tv_data.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_data.setTextColor(getResources().getColor(color));
                }
            }
        } else {

            // Without bottom mode the text always goes to tv_other, whatever its length.
            tv_other.setText(str);
            tv_other.setVisibility(VISIBLE);
            tv_data.setVisibility(GONE);
            if (resId == 0) {
                tv_other.setBackgroundDrawable(null);
            } else {
                tv_other.setBackgroundResource(resId);
            }
            if (color == 0) {
                tv_other.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv_other.setTextColor(getResources().getColor(color));
            }
        }
    }

    private void initView(Context context) {
        this.mContext = context;
        // Inflated with no parent, so the layout's root params are dropped and replaced just
        // below.
        masterView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.data_layout, null);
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
