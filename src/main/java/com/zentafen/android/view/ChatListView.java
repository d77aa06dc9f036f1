/*
 * Makes a list view that, once a head view is registered and its layout height equals the doubled
 * map dimension, refuses touches inside that head view so they never reach the list. The head view
 * and context come from setters after construction.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zentafen.android.R;
import com.zentafen.android.business.journey.CurrentJourneyActivity;

public class ChatListView extends ListView {

	/**
	 * Null until setHeadView is called, and while null every touch is dispatched normally.
	 */
	private LinearLayout headView = null;
	
	private Context context = null;
	
	public ChatListView(Context paramContext) {
		super(paramContext);
	}

	public ChatListView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}

	public ChatListView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
	}
	
	public void setContext(Context context)
	{
		this.context = context;
	}
	
	public void setHeadView(LinearLayout view)
    {
    	headView = view;
    }
    
    // Touches inside the head view are not dispatched while it has the doubled map height.
    @Override
    public boolean dispatchTouchEvent(MotionEvent paramMotionEvent)
    {
        // The requested layout height is compared, not the measured one, so any other height lets
        // every touch through.
        if(headView != null && headView.getLayoutParams().height == getResources().getDimensionPixelOffset(R.dimen.map_height_2times))
        {
        	// Returning false without calling super reports the event as unhandled, and the list
        	// does no processing of it.
        	if(isTouchInView(headView, (int)paramMotionEvent.getX(), (int)paramMotionEvent.getY()))
        		return false;
	        else
	        	return super.dispatchTouchEvent(paramMotionEvent);
        }
        else
        	return super.dispatchTouchEvent(paramMotionEvent);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent)
    {
    	if(getChildCount() <= 1)
		{
    		if(context != null && context instanceof CurrentJourneyActivity && paramMotionEvent.getAction() == MotionEvent.ACTION_UP)
    		{
    		}
		}    
        return super.onTouchEvent(paramMotionEvent);
    }
    
    // Converts the local touch point to screen coordinates and tests it against the view's bounds.
    private boolean isTouchInView(View view, int paramInt1, int paramInt2)
    {
        // Event coordinates are relative to this list, so the list's screen origin is added first.
        // For example, with the list at (0,200) and a touch at (50,30), the screen point is
        // (50,230), which lies inside a head view at (0,200) sized 400×100.
        int[] arrayOfInt = new int[2];
        view.getLocationOnScreen(arrayOfInt);
        int[] viewGroupArray = new int[2];
        getLocationOnScreen(viewGroupArray);
        if(viewGroupArray[0] + paramInt1 < arrayOfInt[0] || viewGroupArray[0] + paramInt1 >= arrayOfInt[0] + view.getWidth() 
				|| viewGroupArray[1] + paramInt2 < arrayOfInt[1] || viewGroupArray[1] + paramInt2 >= arrayOfInt[1] + view.getHeight())
        	return false;
        else
        	return true;
    }
}
