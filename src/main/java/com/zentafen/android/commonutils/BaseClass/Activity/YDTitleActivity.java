/*
 * Activity base with the shared title bar. Each setContentView overload wraps the content in a
 * vertical LinearLayout, optionally preceded by the inflated title layout, whose buttons, images,
 * push entrance views and split line are kept in fields. It adds toast shortcuts and a split-line
 * color switch, and it calls the onFinish hook after each finish(). On resume it copies the middle
 * button text to the activity title.
 */
package com.zentafen.android.commonutils.BaseClass.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;

/**
 * 描述：带头部的activity
 */

public abstract class YDTitleActivity extends YDBaseActivity {

    /**
     * The title fields stay null when content is only ever set with hasTitle false, so a caller
     * has to check them before use.
     */
    protected RelativeLayout vg_title;
    protected Button mBtnTitleMiddle;
    protected View mTitleView;
    protected Button mBtnTitleLeft, mBtnTitleRight;
    public Button button_right_info;

    protected ImageView mImgLeft;
    protected ImageView mImgRight;
    public ImageView mImgPushEntrance;
    public ImageView image_push_dot;
    protected View titleSplitView;
    //设置新样式
    protected static final int STYLE_TITLE_C8 = 34;
    protected static final int STYLE_TITLE_DC = 35;
    protected TextView closeTv;

    protected abstract void onFinish(); // finish时候调用

    protected abstract void initData(); // 初始化数据

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate so the feature comes before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    /**
     * 该activiy设置setContentView（）时确认采用公共的头部样式，否则请用下面定义的两个
     */
    public void setContentView(int id) {
        // Inflates with a null parent, so the root's XML layout params are dropped and the content
        // fills the wrapper.
        View v_content = mInflater.inflate(id, null);
        setTitleStyle(true, v_content, null);
    }

    protected void setContentView(int id, boolean hasTitle) {
        View v_content = mInflater.inflate(id, null);
        setTitleStyle(hasTitle, v_content, null);
    }

    /**
     * 该activiy setContentView（）时采用自定义的头部样式
     */
    public void setContentView(View v) {
        setTitleStyle(true, v, null);
    }

    protected void setContentView(View v, boolean hasTitle) {
        setTitleStyle(hasTitle, v, null);
    }

    private void setTitleStyle(boolean showTitle, View content, ViewGroup.LayoutParams params) {
        // The wrapper is built on the application context, while the title and content are
        // inflated through mInflater.
        LinearLayout ll = new LinearLayout(getApplicationContext());
        ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ll.setOrientation(LinearLayout.VERTICAL);
        if (showTitle) {
            View mTitleTemp = mInflater.inflate(R.layout.layout_login_title, null);
            ll.addView(mTitleTemp, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            mBtnTitleLeft = (Button) mTitleTemp.findViewById(R.id.button_left);

            mBtnTitleRight = (Button) mTitleTemp.findViewById(R.id.button_right);
            mBtnTitleMiddle = (Button) mTitleTemp.findViewById(R.id.button_middle);
            titleSplitView = mTitleTemp.findViewById(R.id.title_split);
            mImgLeft = (ImageView) mTitleTemp.findViewById(R.id.image_left);
            mImgRight = (ImageView) mTitleTemp.findViewById(R.id.image_right);
            closeTv = (TextView) mTitleTemp.findViewById(R.id.closeTv);
            vg_title= (RelativeLayout) mTitleTemp.findViewById(R.id.vg_title);
            mImgPushEntrance= (ImageView) mTitleTemp.findViewById(R.id.image_push_center);
            image_push_dot= (ImageView) mTitleTemp.findViewById(R.id.image_push_dot);
            mTitleView = mTitleTemp;
            // Once visible, the right button's text is forced to 14; setTextSize with a single
            // float uses scaled pixels.
            mTitleView.setVisibility(View.VISIBLE);
            //设置按钮大小
            mBtnTitleRight.setTextSize(14);
        }
        // No overload here takes LayoutParams; the content always gets MATCH_PARENT in both
        // directions.
        ll.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setRootView(ll);
    }

    /**
     * 设置标题分割线颜色 C8 灰色，DC 浅灰色
     */
    protected void setTitleStyle(int style) {
        // Needs a title layout to have been inflated, because titleSplitView is null otherwise.
        if (style == STYLE_TITLE_C8) {
            titleSplitView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.cor_c8c8c8));
        } else if (style == STYLE_TITLE_DC) {
            titleSplitView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.cor_dcdcdc));
        }
    }

    private void setRootView(View v) {
        // Calls the inherited setContentView, which avoids the wrapping overloads above.
        super.setContentView(v);
    }

    public void toastMsg(int resId) {
        YDToastUtils.showToast(this, resId);
    }

    public void toastMsg(String msg) {
        YDToastUtils.showToast(this, msg);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), so the activity is already marked finishing. It is not called
        // when the activity ends without a finish() call.
        onFinish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the middle button text to Activity.setTitle; skipped when there is no title
        // layout or the text is empty.
        if (mBtnTitleMiddle != null && !TextUtils.isEmpty(mBtnTitleMiddle.getText())) {
            setTitle(mBtnTitleMiddle.getText().toString());
        }
    }
}
