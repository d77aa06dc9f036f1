/*
 * Shows a horizontally scrolling row of tab titles with an indicator that slides under the
 * selected one. Four titles come from the inflated layout; setTitles and setExtraTitle fill them
 * in and append more before the right space holder. Selecting a page enlarges its title, sizes the
 * indicator to the text and computes scrollDistance, the offset that drives both the indicator's
 * slide and the scroll position. After each setTitles call, setExtraTitle decides through the
 * hidden temp view whether the titles fit the screen, and that choice changes how offsets are
 * computed.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MenuHorizontalScrollView extends HorizontalScrollView implements View.OnClickListener {

    String tag = MenuHorizontalScrollView.class.getSimpleName();

    int indicatorEdgeDistance;
    int itemPadding;
    LinearLayout titleLayout;
    List<RedPointTextView> titleViews = new ArrayList<RedPointTextView>();
    private LayoutInflater inflater;
    private View contentView;

    private MenuItemClickListener itemClickListener;
    private View rightSpaceHolder;
    ImageView indicator;
    View leftSpaceHolder;
    View tempView;


    /**
     * The selected index. Clicks on it are ignored, and it is the only title deselected when the
     * selection moves.
     */
    private int lastPosition = 0;
    /**
     * Offset of the selected title, used as both the indicator translation and the scroll x; it is
     * kept so the next slide starts from it.
     */
    int scrollDistance;
    /**
     * Room for the titles when they don't fit the screen: the screen width minus the temp view.
     */
    int availableWidth;
    boolean fitsScreen = true;

    public MenuHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemPadding = getResources().getDimensionPixelSize(R.dimen.common_menu_item_horizontal_padding);
        indicatorEdgeDistance = getResources().getDimensionPixelSize(R.dimen.common_menu_indicator_edge_distance);
        initView();
    }

    /**
     * The titles come after two other children in the row, so subtracting 2 gives the title index.
     * A listener must be set before any click arrives.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int index = titleLayout.indexOfChild(v);
        int position = index - 2;
        if (position == lastPosition) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }

        itemClickListener.onItemClick(position);
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Selection and indicator update at once, and the scroll is posted to run later.
     */
    public void selectPage(int page) {
        setPagerChangeListenerToTextView(page);
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(scrollDistance, 0);
            }
        });
    }

    public void setOnItemClickListener(MenuItemClickListener listener) {
        itemClickListener = listener;
    }

    private void initView() {
        inflater = LayoutInflater.from(getContext());
        contentView = inflater.inflate(R.layout.menu_horizontal_scrollview_layout, null);

        titleLayout = (LinearLayout) contentView.findViewById(R.id.news_title_horizontalscrollview_titletxt_layout);
        leftSpaceHolder = contentView.findViewById(R.id.view_space_holder_left);
        rightSpaceHolder = contentView.findViewById(R.id.view_space_holder_right);
        tempView = contentView.findViewById(R.id.view_temp);
        // 初始化菜单
        for (int i = 2; i < 6; i++) {
            RedPointTextView title = (RedPointTextView) titleLayout.getChildAt(i);
            title.setShowPoint(true);
            titleViews.add(title);
            titleLayout.getChildAt(i).setOnClickListener(this);
        }
        indicator = (ImageView) contentView.findViewById(R.id.iv_nav_indicator);
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Measured without constraints so its width is known before the first layout pass.
        titleViews.get(0).measure(w, h);
        addView(contentView);
        for (int i = 0; i < titleViews.size(); i++) {
            if (i != 0)
                titleViews.get(i).setSelected(false);
            else
                titleViews.get(i).setSelected(true);
        }
        post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Mtitle点击事件接口
     */
    public interface MenuItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Mtitle点击事件监听
     */
    private void setPagerChangeListenerToTextView(int position) {

        int oldScrollDistance = scrollDistance;
        scrollDistance = 0;
        LogUtils.log(tag, "position:" + position + " titleScroll.size():" + titleViews.size() + " mLastPosition:" + lastPosition);

        // 更新textview选中状态
        for (int i = 0; i < titleViews.size(); i++) {
            if (i == position) {
                setTitleSelected(titleViews.get(i), true);

                //保证初始化之前的view没有东西阻碍的情况下可以正常适配字符串长短
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicator.getLayoutParams();
                params.width = titleViews.get(i).getMeasuredWidth() - itemPadding * 2 + indicatorEdgeDistance * 2;
                params.height=5;
                indicator.setLayoutParams(params);

            } else if (i == lastPosition) {
                setTitleSelected(titleViews.get(i), false);
            }
        }

        for (int i = 0; i < position; i++) {
            scrollDistance = scrollDistance + titleViews.get(i).getMeasuredWidth();
        }

        LogUtils.log(tag, "space holder Measure  width:" + leftSpaceHolder.getMeasuredWidth());
        LogUtils.log(tag, "space holder ca  width:" + getSpaceHolderWidth());

        // Example with earlier widths 100 and 120, padding 20, edge 6, holder 30 and no temp
        // width: 220 + 20 - 6 + 30 = 264.
        scrollDistance = scrollDistance + itemPadding - indicatorEdgeDistance + getSpaceHolderWidth() + (fitsScreen ? tempView.getMeasuredWidth() : 0);


        animateIndicator(oldScrollDistance, scrollDistance);
        // Updated last, so the next call deselects this title.
        lastPosition = position;
    }

    /**
     * Width to the left of the first title. When the titles don't fit, it is half the spare room,
     * e.g. (680 - 600) / 2 = 40, never below 0. When they fit, it is the screen less two temp
     * views and the titles, halved, e.g. (720 - 80 - 500) / 2 = 70, raised to the left holder's
     * width if that is larger.
     */
    private int getSpaceHolderWidth() {
        int res = 0;
        int childWidth = 0;
        for (int i = 0; i < titleViews.size(); i++) {
            if (titleViews.get(i).getVisibility() == View.VISIBLE) {
                childWidth += titleViews.get(i).getMeasuredWidth();
            }
        }
        LogUtils.log(tag, "showMaxWidth width:" + availableWidth + "  childWidth:" + childWidth);
        if (!fitsScreen) {
            int left = availableWidth - childWidth;
            res = (int) (1.0 * left / 2);
            if (res <= 0) {
                res = 0;
            }
        } else {
            int leftHolerWidth = leftSpaceHolder.getMeasuredWidth();
            int screenWidth = ZentafenApplication.getInstance().getScreenWidth();
            res = (screenWidth - tempView.getMeasuredWidth() * 2 - childWidth) / 2;
            if (res <= leftHolerWidth)
                res = leftHolerWidth;
        }
        return res;
    }

    private void setTitleSelected(TextView title, boolean selected) {
        if (selected) {
            title.setSelected(true);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.D2));
        } else {
            title.setSelected(false);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.D3));
        }
        // A spec of 0 is unspecified, so the measured width reflects the new text size right away,
        // before offsets are summed.
        title.measure(0,0);
    }

    /**
     * Translations are relative to the indicator's laid-out place. Fill-after holds it at the end,
     * and starting from the old offset keeps successive slides continuous.
     */
    public void animateIndicator(float left, float right) {
        TranslateAnimation animation = new TranslateAnimation(left, right, 0, 0);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(300);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        indicator.startAnimation(animation);
    }

    /**
     * Adds a fifth title only when exactly four exist; with five it renames the fifth and hides
     * its point; any other count does nothing.
     */
    public void setExtraTitle(String title) {
        if (titleViews.size() == 4) {
            addTitleView(title, false, getContext());
            //隐藏的视图用于确定是否自适应,只调用一次
            if (tempView.getVisibility() == View.INVISIBLE) {
                titleViews.get(4).measure(0, 0);
                LogUtils.log(tag, "titleAllTxt width:" + titleLayout.getMeasuredWidth() + "  viewTemp:" + tempView.getMeasuredWidth()+"  screen width:"+ZentafenApplication.getInstance().getScreenWidth());
                int translate = titleLayout.getMeasuredWidth() + tempView.getMeasuredWidth();
                // The titles are too wide when the new title plus the row's measured width and the
                // temp view exceed the screen width.
                if (titleViews.get(4).getMeasuredWidth() + translate > ZentafenApplication.getInstance().getScreenWidth()) {
                    availableWidth = ZentafenApplication.getInstance().getScreenWidth() - tempView.getMeasuredWidth();
                    //若第五个元素显示导致超出显示界限，则隐藏tempview
                    tempView.setVisibility(View.GONE);
                    fitsScreen = false;
                } else {
                    fitsScreen = true;
                }
            }
        } else if (titleViews.size() == 5) {
            titleViews.get(4).setText(title);
            titleViews.get(4).setShowPoint(false);
        }
    }

    public void setTitles(String[] titles, final int currentPage) {
        // More than seven children means titles beyond the fixed four were appended, and those are
        // removed from both the row and the list.
        if (titleLayout.getChildCount() > 7) {
            List<RedPointTextView> removes = new ArrayList<RedPointTextView>();
            for (int i = 4; i < titleViews.size(); i++) {
                titleLayout.removeView(titleViews.get(i));
                removes.add(titleViews.get(i));
            }
            titleViews.removeAll(removes);
        }
        // Null titles still clear the extras but leave the selection and scroll as they were.
        if (titles == null)
            return;
        // Covers every fixed slot even for short arrays: two titles hide slots 3 and 4, six titles
        // fill four and append two, and an empty array hides all four.
        int count = titles.length > 4 ? titles.length : 4;
        for (int i = 0; i < count; i++) {
            if (i < 4 && i == lastPosition) {
                setTitleSelected(titleViews.get(i), false);
            }
            if (i >= titles.length && i < 4) {
                titleViews.get(i).setVisibility(View.GONE);
            } else if (i < titles.length && i < 4) {
                titleViews.get(i).setText(titles[i]);
                titleViews.get(i).setVisibility(View.VISIBLE);
                titleViews.get(i).setShowPoint(false);
            } else if (i < titles.length && i >= 4) {
                addTitleView(titles[i], false, getContext());
            }
        }
        lastPosition = 0;
        tempView.setVisibility(INVISIBLE);
        //初始化滚动条
        animateIndicator(scrollDistance, 0);
        scrollDistance = 0;
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(scrollDistance, 0);
                setPagerChangeListenerToTextView(currentPage);
            }
        });


    }

    private void addTitleView(String text, boolean isRed, Context context) {

        RedPointTextView title = new RedPointTextView(context);
        title.setText(text);
        title.setClickable(true);
        title.setShowPoint(isRed);
        title.setTextColor(getResources().getColorStateList(R.color.menu_text_color_selector));
        title.setSelected(false);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.D3));
        title.setOnClickListener(this);
        // Removing and re-adding the right holder keeps it last, so each new title goes just
        // before it.
        titleLayout.removeView(rightSpaceHolder);
        titleLayout.addView(title);
        titleLayout.addView(rightSpaceHolder);
        titleViews.add(title);
    }
}
