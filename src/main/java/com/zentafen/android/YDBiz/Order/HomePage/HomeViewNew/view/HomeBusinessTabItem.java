/*
 * One tab cell: a title whose selected state is switched on and off, and an underline image shown
 * only while the tab is chosen. Views are looked up in onFinishInflate.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.R;

public class HomeBusinessTabItem extends LinearLayout{

    private TextView tv_title;

    private ImageView img_line;

    public HomeBusinessTabItem(Context context) {
        this(context,null);
    }

    public HomeBusinessTabItem(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeBusinessTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tv_title=(TextView) findViewById(R.id.tv_title);
        img_line=(ImageView) findViewById(R.id.img_line);
    }

    /**
     * Does nothing before inflation, because tv_title is still null then.
     */
    public void setTitle(String title){
        if (tv_title==null){
            return;
        }
        tv_title.setText(title);

    }

    /**
     * Marks the title selected and shows the underline; a missing title or line view is skipped.
     */
    public void showUnderLineView() {
        if (tv_title!=null){
            tv_title.setSelected(true);
        }
        if (img_line==null){
            return;
        }
        img_line.setVisibility(VISIBLE);
    }

    /**
     * Clears the title's selected state and hides the underline with GONE, so it takes no space.
     */
    public void hideUnderLineView() {
        if (tv_title!=null){
            tv_title.setSelected(false);
        }

        img_line.setVisibility(GONE);
    }
}
