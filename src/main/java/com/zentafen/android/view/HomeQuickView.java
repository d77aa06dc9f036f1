/*
 * Builds a home-screen shortcut button from an inflated layout: the constructor reads the title,
 * icon and icon size from XML attributes, then initView inflates the children and applies those
 * values to them. Setters change the icon, text and red dot afterwards. Touch handling has two
 * modes: with no ActivityListener the layout's default handling runs, and once a listener is set
 * the view consumes the whole gesture itself. In that mode it shows a pressed background on the
 * icon area and reports a click when the finger lifts within the view's bounds widened by the
 * system touch slop.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentafen.android.R;

/**
 * 首页上的快捷操作按钮组件
 * 
 */
public class HomeQuickView extends RelativeLayout {
    private Context context;
    // 标题
    private String title;
    // 图标
    private Drawable iconDrawable;
    // 图标尺寸
    private float iconSize;
    // 图标尺寸(切图)
    private float iconSizeAlt;

    private TextView nameView;

    private ImageView iconView;

    private ImageView redPointView;

    private ActivityListener activityListener;

    private RelativeLayout iconLayout;

    /**
     * Scaled touch slop in pixels, read once in the constructor; isTouchInside uses it to enlarge
     * the accepted area on every side.
     */
    private int touchSlop;

    private RelativeLayout mainButtonLayout;

    public HomeQuickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 处理自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.home_quick_view);
        // A missing size falls back to 50.
        title = a.getString(R.styleable.home_quick_view_hqv_title);
        iconDrawable = a.getDrawable(R.styleable.home_quick_view_hqv_icon);
        // getDimension returns pixels, and the 50 default is also taken as pixels; initView
        // truncates it to an int, so 50.7 becomes 50.
        iconSize = a.getDimension(R.styleable.home_quick_view_hqv_icon_size, 50.0F);
        iconSizeAlt = a
                .getDimension(R.styleable.home_quick_view_hqv_button_size, 50.0F);

        // Must be read before initView runs, because initView copies title, iconDrawable and
        // iconSize into the inflated views.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        initView(context);
    }

    /**
     * 控制红点是否显示
     * 
     * @param visibility
     *            ImageView.VISIBLE/ImageView.GONE
     */
    public void setRedPointVisibile(int visibility) {
        // Leaves the call with no effect if the inflated layout has no red_point view.
        if (redPointView != null) {
            redPointView.setVisibility(visibility);
        }
    }

    /**
     * 组件初始化
     * 
     * @param context
     *            上下文
     */
    private void initView(Context context) {
        this.context = context;

        // Inflating with this as root attaches the layout's children to this view, so the
        // findViewById calls below search them.
        inflate(context, R.layout.home_quick_view, this);
        mainButtonLayout = (RelativeLayout) this.findViewById(R.id.rl_main_button);
        iconLayout = (RelativeLayout) this.findViewById(R.id.rl_icon);
        nameView = (TextView) this.findViewById(R.id.name);
        iconView = (ImageView) this.findViewById(R.id.icon);
        redPointView = (ImageView) this.findViewById(R.id.red_point);
        nameView.setText(title);
        iconView.setImageDrawable(iconDrawable);

        // Changes the existing layout params from the layout file, so the icon keeps its other
        // layout rules and only its width and height become iconSize.
        ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
        layoutParams.width = (int) iconSize;
        layoutParams.height = (int) iconSize;
        iconView.setLayoutParams(layoutParams);
    }

    public void setToucheListener(View.OnTouchListener onTouchListener) {
        // A null listener is ignored, so it cannot clear a listener that is already set.
        if (onTouchListener != null) {
            iconView.setOnTouchListener(onTouchListener);
        }
    }

    /**
     * 设置icon和字体颜色
     * @param iconResId
     * @param color
     */
    public void setIconAndTextColor(int iconResId,int color) {
        ImageLoader.getInstance().displayImage("drawable://" + iconResId, iconView);
        nameView.setTextColor(color);
    }
    
    /**设置 icon
     */
    public void setIcon(int resId){
    	ImageLoader.getInstance().displayImage("drawable://" + resId, iconView);
    }
    
    /**
     * 设置icon图片
     * 
     */
    public void setIconBitmap(Bitmap bitmap) {
        iconView.setImageBitmap(bitmap);
    }

    /**
     * 设置主按钮文字
     */
    public void setText(String text) {
        nameView.setText(text);
    }

    /**
     * 设置主按钮的文字颜色
     * 
     * @param color
     *            ColorInt
     */
    public void setTextColor(int color) {
        nameView.setTextColor(color);
    }

    /**
     * 获取icon按钮
     * @return
     */
    public ImageView getIcon(){
    	return iconView;
    }
    @Override
    public boolean callOnClick() {
        return super.callOnClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener, the normal RelativeLayout handling and any click listener apply.
        if (activityListener == null) {
            return super.onTouchEvent(event);
        } else {
            // Compares the raw action, so multi-touch pointer actions go to the default branch.
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                iconLayout.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.mainactivity_button_pressed));
                break;
            // onClicked runs on ACTION_UP only when the touch is still inside the bounds; leaving
            // the bounds in ACTION_MOVE clears the pressed background.
            case MotionEvent.ACTION_UP:
                iconLayout.setBackgroundDrawable(null);
                if (activityListener != null && isTouchInside(event.getX(), event.getY(),
                        touchSlop, getRight(), getLeft(), getBottom(), getTop())) {
                    activityListener.onClicked();
                }
                break;
            // A cancelled gesture only clears the pressed state and never reports a click.
            case MotionEvent.ACTION_CANCEL:
                iconLayout.setBackgroundDrawable(null);
                break;
            case MotionEvent.ACTION_MOVE:
                int right = getRight();
                int left = getLeft();
                int bottom = getBottom();
                int top = getTop();
                boolean isInside = isTouchInside(event.getX(), event.getY(), touchSlop,
                        right, left, bottom, top);
                // Once cleared, the background is not restored if the finger moves back inside,
                // though lifting inside still reports the click.
                if (!isInside) {
                    iconLayout.setBackgroundDrawable(null);
                }
                break;
            default:
                break;
            }
            // Consuming every event, including DOWN, keeps the rest of the gesture coming to this
            // view.
            return true;
        }
    }

    /**
     * 为这个QuickactionButton设置一个Acitivity处理监听器, 将onTouch监听器替代为自定义Listener
     * @param activityListener
     */
    public void setToActivityListener(ActivityListener activityListener) {
        // Passing null brings back the default touch handling in onTouchEvent.
        this.activityListener = activityListener;
    }

    private boolean isTouchInside(float x, float y, float slop, float right,
            float left, float bottom, float top) {
        // x and y are relative to this view, while right minus left gives its width. With a width
        // of 200 and a slop of 16, x is accepted from -16 up to, but not including, 216.
        return x >= -slop && y >= -slop && x < right - left + slop
                && y < bottom - top + slop;
    }

    public interface ActivityListener {
        public void onClicked();
    }
}
