/*
 * Base activity that wraps each page's content in a shared title bar and binds the bar's views to
 * many protected alias fields. setContentView stacks the inflated layout_login_title bar above the
 * content in a vertical LinearLayout, then binds fields from the bar. Pages with isTitleEnabled
 * false, or setContentLayout with showTitle false, get their layout alone, and fields are bound
 * from that layout. The fields are therefore only set after setContentView. It also offers toast
 * and dialog helpers, MobclickAgent event reporting, and empty methods this class never calls.
 */
package com.zentafen.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.umeng.analytics.MobclickAgent;

/**
 * 带公共标题栏（layout_login_title）的 Activity 基类。setContentView 把标题栏放在内容上方，
 * 并把标题栏上的控件绑定到下面的字段；左右按钮默认隐藏，子类按需显示。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Style codes accepted by setTitleBarStyle and its four forwarding methods; any other number
     * changes nothing.
     */
    protected static final int STYLE_TITLE_C8 = 34;
    protected static final int STYLE_TITLE_DC = 35;

    /**
     * Set in onCreate to this activity and its inflater, so both are null before super.onCreate
     * runs here.
     */
    protected Context context;
    protected LayoutInflater layoutInflater;

    /** button_left */
    protected TextView leftButton, buttonLeft, titleLeftButton, mBackButton, p_2, backView;
    /** image_left */
    protected ImageView backButton, leftImage, leftImageView, imageLeft, backImage;
    /** button_right */
    protected TextView rightButton, buttonRight, rightView, rightText, rightTextView, titleRightButton,
            submitButton, r, rightButtonLayout;
    /** button_right, as a plain view */
    protected View rightPanel;
    /** image_right */
    protected ImageView rightImage;
    /** button_middle */
    protected TextView titleText, titleView, titleTextView, middleButton, buttonMiddle, headerTitle,
            mTitleView, subtitleView;
    /** closeTv */
    protected View closeButton;
    /** the bar (vg_title) and its left block (left) */
    protected View titleBar, backLayout;
    /**
     * The title_split line. It is null when the bound view has no such id, and setTitleBarStyle
     * then does nothing.
     */
    private View titleSplit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        layoutInflater = LayoutInflater.from(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating without a parent drops the root's XML layout size. The View overload gives the
        // content MATCH_PARENT in both directions when the bar is added.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // With the bar off, fields are bound from the content itself, so a layout carrying its own
        // button_left, button_middle and similar ids still fills them.
        if (!isTitleEnabled()) {
            super.setContentView(view);
            bindTitleViews(view);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Inflated against root to get its layout params, but not attached; it is added explicitly
        // before the content so it stays on top.
        View bar = LayoutInflater.from(this).inflate(R.layout.layout_login_title, root, false);
        root.addView(bar);
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(root);
        bindTitleViews(bar);
    }

    /**
     * The layout as content, under the shared title bar when showTitle, else alone (a title bar
     * of its own, if any, is bound the same way).
     */
    protected void setContentLayout(int layoutResID, boolean showTitle) {
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        // showTitle true still goes through setContentView(View), so an isTitleEnabled of false
        // leaves the bar out here too.
        if (showTitle) {
            setContentView(view);
        } else {
            super.setContentView(view);
            bindTitleViews(view);
        }
    }

    /**
     * Each found id sets a whole group of alias fields to one view. The instanceof checks skip ids
     * that are missing (null) or of another type, leaving those fields as they were (null on first
     * bind).
     */
    private void bindTitleViews(View bar) {
        View left = bar.findViewById(R.id.button_left);
        if (left instanceof TextView) {
            leftButton = buttonLeft = titleLeftButton = mBackButton = p_2 = backView = (TextView) left;
        }
        View leftImg = bar.findViewById(R.id.image_left);
        if (leftImg instanceof ImageView) {
            backButton = leftImage = leftImageView = imageLeft = backImage = (ImageView) leftImg;
        }
        View right = bar.findViewById(R.id.button_right);
        if (right instanceof TextView) {
            rightButton = buttonRight = rightView = rightText = rightTextView = titleRightButton = submitButton
                    = r = rightButtonLayout = (TextView) right;
            rightPanel = right;
        }
        View rightImg = bar.findViewById(R.id.image_right);
        if (rightImg instanceof ImageView) {
            rightImage = (ImageView) rightImg;
        }
        View middle = bar.findViewById(R.id.button_middle);
        if (middle instanceof TextView) {
            titleText = titleView = titleTextView = middleButton = buttonMiddle = headerTitle = mTitleView
                    = subtitleView = (TextView) middle;
        }
        // These four are assigned unconditionally, so they become null when the bound view lacks
        // the id, even if an earlier bind set them.
        closeButton = bar.findViewById(R.id.closeTv);
        titleBar = bar.findViewById(R.id.vg_title);
        backLayout = bar.findViewById(R.id.left);
        titleSplit = bar.findViewById(R.id.title_split);
    }

    /**
     * False leaves the shared title bar out of setContentView.
     */
    protected boolean isTitleEnabled() {
        return true;
    }

    public View getTitleBar() {
        return titleBar;
    }

    /**
     * Same view as getTitleBar; both return null before setContentView, or when the bound view has
     * no vg_title.
     */
    public View getHeadView() {
        return titleBar;
    }

    /**
     * Colours the line under the title bar: STYLE_TITLE_C8 (34) grey, STYLE_TITLE_DC (35) light
     * grey; other values leave it as it is.
     */
    protected void setTitleBarStyle(int style) {
        if (titleSplit == null) {
            return;
        }
        // Example: setTitleBarStyle(STYLE_TITLE_DC) paints the line cor_dcdcdc, while 36 leaves
        // the colour unchanged.
        if (style == STYLE_TITLE_C8) {
            titleSplit.setBackgroundColor(ContextCompat.getColor(this, R.color.cor_c8c8c8));
        } else if (style == STYLE_TITLE_DC) {
            titleSplit.setBackgroundColor(ContextCompat.getColor(this, R.color.cor_dcdcdc));
        }
    }

    /**
     * initTitleBar, setPageId, setBarMode and setNavigationType only forward to setTitleBarStyle,
     * so each takes the same 34/35 codes.
     */
    protected void initTitleBar(int style) {
        setTitleBarStyle(style);
    }

    protected void setPageId(int style) {
        setTitleBarStyle(style);
    }

    protected void setBarMode(int style) {
        setTitleBarStyle(style);
    }

    protected void setNavigationType(int style) {
        setTitleBarStyle(style);
    }

    /** 初始化控件，由子类在 onCreate 中调用 */
    protected void initViews() {
    }

    /**
     * None of these empty methods is called by this class; a subclass that overrides one must call
     * it itself.
     */
    protected void initView() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void bindViews() {
    }

    protected void populateViews() {
    }

    protected void updateViews() {
    }

    protected void releaseResources() {
    }

    protected void loadIntentData() {
    }

    protected void bindOrderInfo() {
    }

    protected void registerObserver() {
    }

    protected void loadFavourites() {
    }

    protected void refreshTags() {
    }

    protected void initContent() {
    }

    protected void setupViews() {
    }

    /** The screen the old pages show their loading dialog on. */
    protected final Context mLoadingDialog = this;

    public void showToastRes(int resId) {
        showToast(getString(resId));
    }

    public void showToast(String msg) {
        // Null or empty messages are dropped without showing anything.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showMessageRes(int resId) {
        showMessage(getString(resId));
    }

    /**
     * A dialog with the message and an OK button.
     */
    public void showMessageDialog(String msg) {
        // Skips the dialog while the activity is finishing, when its window may no longer accept
        // one.
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton(R.string.ok, null).show();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** Reports a statistics event. */
    public void trackEvent(String eventId) {
        MobclickAgent.onEvent(this, eventId);
    }

    /**
     * Sends pageId through the same MobclickAgent.onEvent call as trackEvent, but under the
     * activity passed in.
     */
    public void trackPage(Activity activity, String pageId) {
        MobclickAgent.onEvent(activity, pageId);
    }

    /**
     * Input filter for edit boxes, see common.InputFilterWatcher.
     */
    public static class InputFilterWatcher extends com.zentafen.android.common.InputFilterWatcher {

        /**
         * Each constructor only forwards to the common.InputFilterWatcher constructor of the same
         * shape, so pages can reach that class as BaseActivity.InputFilterWatcher.
         */
        public InputFilterWatcher(EditText editText, int maxLength, String pattern) {
            super(editText, maxLength, pattern);
        }

        public InputFilterWatcher(EditText editText, int maxLength, String pattern, InputWatchCallBack callBack) {
            super(editText, maxLength, pattern, callBack);
        }

        public InputFilterWatcher(EditText editText, int maxLength, String pattern, TipsListener tipsListener) {
            super(editText, maxLength, pattern, tipsListener);
        }
    }
}
