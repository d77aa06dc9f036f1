/*
 * Draws one dot per ViewPager page, with the selected colour on the current page's dot and the
 * normal colour on the rest. setViewPager registers the indicator as the pager's page-change
 * listener. Each page event updates the indicator's own state and is then forwarded to the
 * optional listener. The dot count is read from the pager's adapter at every measure and draw.
 */
package com.zentafen.android.commonutils.CommonView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 的圆点指示器：当前页为实心点。页面切换事件也转给 setOnPageChangeListener 的监听。
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = 0xffff5252;
    private static final int NORMAL_COLOR = 0xffcccccc;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int current;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // radius is 3 dp in pixels. At density 2 it is 6 px, which gives dots 12 px wide with
        // centres 24 px apart.
        radius = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager pager) {
        // The old pager's registration is removed, so a replaced pager no longer moves the dots.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        // current starts at the pager's item, so the first draw marks the right dot without
        // waiting for a page event.
        current = pager.getCurrentItem();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener l) {
        listener = l;
    }

    private int count() {
        // A missing pager or adapter counts as zero pages.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes 4 radii of width. With 5 pages and a 6 px radius, the wanted width is 120
        // px plus padding. The height is one diameter plus padding plus 1.
        int w = (int) (count() * radius * 4 + getPaddingLeft() + getPaddingRight());
        int h = (int) (radius * 2 + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        // With one page or none, nothing is drawn, but the view keeps its measured size.
        if (n <= 1) {
            return;
        }
        float gap = radius * 4;
        // The dot row is centred. With width 200, gap 24 and 5 dots, startX is (200 - 96) / 2 =
        // 52, and the centres fall at 52, 76, 100, 124 and 148.
        float startX = (getWidth() - gap * (n - 1)) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < n; i++) {
            paint.setColor(i == current ? SELECTED_COLOR : NORMAL_COLOR);
            canvas.drawCircle(startX + i * gap, cy, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        requestLayout();
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
