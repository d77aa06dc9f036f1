/*
 * Shows a small two-action popup placed above the centre of an anchor view. The constructor
 * inflates the quickaction layout through setRootViewId, which hands it to the base class as
 * content and routes both action TextViews to onClick. show stores a string, configures the window
 * in preShow and then places it. A click dismisses the popup first and then passes the clicked
 * view to the listener, which can tell the actions apart by view and read the stored string
 * through getContentStr.
 */
package com.zentafen.android.commonutils.CommonView;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.BaseClass.View.YdBasePopWindow;
import com.zentafen.android.R;

public class QuickActionPopWindow extends YdBasePopWindow implements
		View.OnClickListener {

	private View mRootView;

	private TextView tv_action_left;
	private TextView tv_action_right;
	private String contentStr = null;

	private LayoutInflater inflater;
	protected Drawable mBackground = null;

	public String getContentStr() {
		return contentStr;
	}

	public interface onActionItemListener {
		void onActionClick(View button);
	}

	private onActionItemListener mActionItemListener;

	/**
	 * 设置点击事件
	 * 
	 * @param mActionItemListener
	 * 
	 */
	public void setonActionItemListener(onActionItemListener mActionItemListener) {
		this.mActionItemListener = mActionItemListener;
	}


	public QuickActionPopWindow(Context context) {
		super();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		setRootViewId(R.layout.quickaction);
	}


	/**
	 * Can be called again with another layout, but that layout must contain tv_action_left and
	 * tv_action_right, or findViewById returns null and setting the listener throws.
	 */
	public void setRootViewId(int layouid) {
		mRootView = (ViewGroup) inflater.inflate(layouid, null);
		mRootView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(mRootView);

		tv_action_left = (TextView) mRootView.findViewById(R.id.tv_action_left);
		tv_action_right = (TextView) mRootView
				.findViewById(R.id.tv_action_right);

		// 设置按钮监听
		tv_action_left.setOnClickListener(this);
		tv_action_right.setOnClickListener(this);

	}


	/**
	 * Runs on every show; a null custom background is replaced by an empty BitmapDrawable.
	 */
	protected void preShow(){
		if(mRootView==null)
			throw new IllegalStateException("setContentView was not called with a view to display.");
		if(mBackground==null)
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		else
			mPopupWindow.setBackgroundDrawable(mBackground);
		mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		mPopupWindow.setTouchable(true);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);//允许点击外部
		mPopupWindow.setContentView(mRootView);
	}

	/**
	 * 在指定的位置显示
	 * 
	 * @param anchor
	 * @param contentStr
	 */
	public void show(View anchor, String contentStr) {
		this.contentStr = contentStr;
		preShow();
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		Rect anchorRect = new Rect(location[0], location[1], location[0]
				+ anchor.getWidth(), location[1] + anchor.getHeight());

		// Example: an anchor at (100, 500) sized 200 by 80 has its centre at (200, 540); a 120 by
		// 60 popup gives x = 200 - 60 = 140 and y = 540 - 30 - 60 = 450, so the popup spans 450 to
		// 510 vertically.
		mRootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		int rootWidth=mRootView.getMeasuredWidth();
		int rootHeight = mRootView.getMeasuredHeight();

		int xPos = anchorRect.centerX()-rootWidth/2;
		int yPos = anchorRect.centerY() - (rootHeight / 2) - rootHeight;

		if(mPopupWindow instanceof PopupWindow){
			VdsAgent.showAtLocation(mPopupWindow, anchor, Gravity.NO_GRAVITY, xPos, yPos);
		}else
			mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		this.dismiss();
		if (mActionItemListener != null) {
			mActionItemListener.onActionClick(v);
		}
	}

	/**
	 * Takes effect only at the next show, when preShow applies it.
	 */
	public void setBackgroundDrawable(Drawable background) {
		this.mBackground = background;
	}

}
