/*
 * A LinearLayout with a clickable collapse row and an expand panel, both found by id once
 * inflation ends. onFinishInflate looks up both children and the icon, attaches a
 * CollapseClickListener to the collapse row and hides the expand panel. onMeasure then records
 * each child's natural height once, so it depends on onFinishInflate having run first. The
 * expanded flag is only stored and returned by its accessors.
 */
package com.zentafen.android.business.computecost;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zentafen.android.R;

public class ExpandableLayout extends LinearLayout {
    
    /**
     * Natural heights of the two children, where 0 means not yet measured; after the first
     * non-zero result they are never re-measured.
     */
    int expandHeight = 0,  collapseHeight = 0;

    private boolean expanded;
    private LinearLayout collapseLayout;
    private RelativeLayout expandLayout;
    private ImageView iconView;
    
    private Context context;
	
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
	
	public boolean getIsExpand() {
    	return expanded;
    }

    public void setIsExpand(boolean isExpand){
        expanded = isExpand;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // a height spec of 0 measures the child without a height limit
        if(expandHeight == 0)
        {
            expandLayout.measure(widthMeasureSpec, 0);
            expandHeight = expandLayout.getMeasuredHeight();
        }
        
        if(collapseHeight == 0)
        {
            collapseLayout.measure(widthMeasureSpec, 0);
            collapseHeight = collapseLayout.getMeasuredHeight();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
	
	@Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Look up the child views.
        collapseLayout = (LinearLayout) findViewById(R.id.collapse_value);
        expandLayout = (RelativeLayout) findViewById(R.id.expand_value);
        iconView = (ImageView) findViewById(R.id.icon_value);
        
        collapseLayout.setOnClickListener(new CollapseClickListener(this));

        // The layout starts collapsed, and GONE also removes the panel from layout.
        expandLayout.setVisibility(View.GONE);
    }
	
	
	ActionListener listener;
	
	public void setOnActionListener(ActionListener actionListener) {
		this.listener = actionListener;
	}
	
	public interface ActionListener {
		public void onClick(View v);
	}


	
}
