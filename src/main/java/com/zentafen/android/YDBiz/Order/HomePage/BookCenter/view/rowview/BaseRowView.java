/*
 * Base for the booking-form rows. Its init runs from every constructor and styles the row by its
 * exact runtime class, and for some classes it swallows touches. It then inflates the layout that
 * the subclass names in contentView and hands off to initView. Because init runs inside the super
 * constructor, contentView and initView run before the subclass's own field initializers.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.zentafen.android.R;

abstract class BaseRowView extends LinearLayout implements View.OnClickListener{
    public BaseRowView(Context context) {
        super(context);
        init();
    }

    public BaseRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // These are exact class comparisons, so a further subclass of any listed row gets none of
        // this styling.
        if (getClass() != HeaderRowView.class) {
            if (getClass() == RentTypeRowView.class || getClass() == TPDRowView.class) { //默认设置TPD和choose_charter_type 的背景
                setBackgroundResource(R.drawable.border_bottom_c1_solid_white);
            } else if (getClass() == StartLocationRowView.class || getClass() == EndLocationRowView.class) {
                setBackgroundResource(R.drawable.xml_order_item_onclick_bg);
            }
        }
        // Touches that reach the row itself are consumed by the listener below, so they do not
        // fall through to the row's own click handling or to views behind it.
        if (getClass() == HeaderRowView.class || getClass() == TPDRowView.class || getClass() == CarInfoRowView.class) {
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    return true;
                }
            });
        }
        // Removes only the child at index 0. A repeated init therefore clears a previous inflation
        // only when that layout has a single root.
        if (getChildCount() > 0) {
            removeViewAt(0);
        }
        // A contentView of 0 means no layout, and in that case initView is skipped too.
        if (contentView() != 0) {
            LayoutInflater.from(getContext()).inflate(contentView(), this, true);
            initView();
        }
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Maps false to GONE rather than INVISIBLE, so a hidden row also frees its layout space.
     */
    public void setVisibility(boolean isVisible) {
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void changeLineView(boolean isShowLineView) {
        // Does nothing when the inflated layout has no line_view. Otherwise it switches between
        // the bottom-border drawable and a transparent color resource.
        View vLine = findViewById(R.id.line_view);
        if (vLine != null) {
            if (isShowLineView) {
                vLine.setBackgroundResource(R.drawable.border_bottom_c1_solid_white);
            } else {
                vLine.setBackgroundResource(R.color.cor_00000000);
            }
        }
    }

    abstract int contentView();

    abstract void initView();
}
