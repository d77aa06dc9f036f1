/*
 * Builds a full-screen menu popup whose rows come from subclass factories: callers set a title
 * MenuObject and fill item and bottom lists, then show() inflates the rows once into the content
 * and bottom panels and hands the PopupWindow to the subclass's show animation. Clicks are routed
 * in onClick by the clicked view's Integer tag. A tag of -2 (the background) dismisses, -1 is
 * ignored, a tag below the item count goes to the item listener, and a larger tag goes to the
 * bottom listener minus the item count. Closing is delegated to dismissPopupAnim, and the isFirst
 * flag lets only one dismiss run per show.
 */
package com.zentafen.android.commonutils.CommonView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.R;

import java.util.ArrayList;

public abstract class MenuObjectPopupBase implements View.OnClickListener {

	private Context mContext;
	private View mRoot;
	private PopupWindow mPopupWindow;
	private OnItemClickedListener mOnItemClickedListener;
	private OnBottomClickedListener mOnBottomClickedListener;

	protected View mBackgroud;
	protected LinearLayout mContainerLayout;
	protected LinearLayout mContentLayout;
	protected LinearLayout mBottomLayout;
	/**
	 * Top margin in pixels for the bottom panel, read from a dimension in the constructor; when
	 * positive, setViews gives the panel one gap above it instead of a divider before every bottom
	 * row.
	 */
	private int iBottomMarginTop = 0;

	/**
	 * Fluent description of one menu row; a position of -1 means unassigned, and setViews then
	 * fills it from the row's index.
	 */
	public class MenuObject {

		private int iId = -1;
		private int iPosition = -1;
		private String sTitle = "";
		private int iTextColor = 0;
		private int iTextSize = 0;
		private int iResId = 0;

		public int getId() {
			return iId;
		}

		public MenuObject setId(int iId) {
			this.iId = iId;
			return this;
		}

		public int getPosition() {
			return iPosition;
		}

		public MenuObject setPosition(int iPosition) {
			this.iPosition = iPosition;
			return this;
		}

		public String getTitle() {
			return sTitle;
		}

		public MenuObject setTitle(String sTitle) {
			this.sTitle = sTitle;
			return this;
		}

		public int getTextColor() {
			return iTextColor;
		}

		public MenuObject setTextColor(int iTextColor) {
			this.iTextColor = iTextColor;
			return this;
		}

		public int getTextSize() {
			return iTextSize;
		}

		public MenuObject setTextSize(int iTextSize) {
			this.iTextSize = iTextSize;
			return this;
		}

		public int getResId() {
			return iResId;
		}
		
	}

	/**
	 * Starts with an empty title, so no title row is drawn unless a title is set or a custom title
	 * view is given.
	 */
	private MenuObject mTitleMenu = new MenuObject();

	private ArrayList<MenuObject> mItems = new ArrayList<MenuObject>();

	private ArrayList<MenuObject> mBottoms = new ArrayList<MenuObject>();
	
	private View mCustomTitle = null;

	public MenuObject newMenuObject(String sTitle){
		return new MenuObject().setTitle(sTitle);
	}

	private boolean showDivider = true;

	private int iResourceLayout = R.layout.layout_bottom_popup;

	abstract public View getTitleView(Context context, MenuObject item);

	abstract public View getItemView(Context context, MenuObject item);

	abstract public View getBottomView(Context context, MenuObject item);

	abstract public void showPopupAnim(Context context, PopupWindow popup);

	abstract public void dismissPopupAnim(Context context, PopupWindow popup);

	/**
	 * Reads the bottom margin before inflating the default layout; initViews is public, so another
	 * layout can replace mRoot before the first show builds the window around it.
	 */
	public MenuObjectPopupBase(Context context){
		mContext = context;
		iBottomMarginTop = context.getResources().getDimensionPixelOffset(R.dimen.dimens_10);
		initViews(iResourceLayout);
	}

	/**
	 * The layout must contain views with ids backgroud, container, contentPanel and bottomPanel,
	 * and the two panels must be LinearLayouts for the casts to succeed.
	 */
	public void initViews(int resourceLayout){
		mRoot = LayoutInflater.from(mContext).inflate(resourceLayout, null, false);
		mRoot.setFocusable(true);
		mRoot.setFocusableInTouchMode(true);
		mBackgroud = mRoot.findViewById(R.id.backgroud);
		// Tag -2 makes onClick treat taps on the background as a dismiss request.
		mBackgroud.setTag(-2);
		mBackgroud.setOnClickListener(this);
		mContainerLayout = (LinearLayout) mRoot.findViewById(R.id.container);
		mContentLayout = (LinearLayout) mRoot.findViewById(R.id.contentPanel);
		mBottomLayout = (LinearLayout) mRoot.findViewById(R.id.bottomPanel);
	}

	public void setCustomTitle(View customTitle) {
		mCustomTitle = customTitle;
	}

	/**
	 * Replaces the title object rather than adding one; it is ignored when a custom title view is
	 * set.
	 */
	public void addTitleMenuObject(MenuObject object){
		mTitleMenu = object;
	}

	public void addItemMenuObject(MenuObject object){
		mItems.add(object);
	}

	public void addBottomMenuObject(MenuObject object){
		mBottoms.add(object);
	}

	public boolean isShowing(){
		if (mPopupWindow != null) {
			return mPopupWindow.isShowing();
		}
		return false;
	}

	/**
	 * Does nothing while already showing; otherwise builds the popup if needed, rearms dismiss and
	 * leaves the actual showing to showPopupAnim.
	 */
	public void show(){

		if (mPopupWindow!=null&&mPopupWindow.isShowing()) {
			return;
		}

		create();
		isFirst = true;
		showPopupAnim(mContext, mPopupWindow);
	}

	/**
	 * Rows are built only on the first show, so items or bottoms added afterwards are not drawn.
	 */
	private void create(){
		if (mPopupWindow == null) {
			setViews();
			initPopup();
		}
	}

	private void setViews(){
		// Add Title
		if (mCustomTitle != null) {
			// The custom view wins over a text title; clearing the title and all existing content
			// leaves only the custom header and its divider above the items.
			mTitleMenu.setTitle("");
			mContentLayout.removeAllViews();
			mContentLayout.addView(mCustomTitle, new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			View divider = getDivider();
			mContentLayout.addView(divider);
		} else {
			if(!TextUtils.isEmpty(mTitleMenu.getTitle())){
				View titleView = getTitleView(mContext, mTitleMenu);
				mContentLayout.addView(titleView);
				View divider = getDivider();
				mContentLayout.addView(divider);
			}
		}
		// Add Items
		if(mItems.size() >0){
			int itemsNum = mItems.size();
			for (int i = 0; i < itemsNum; i++) {
				MenuObject item = mItems.get(i);
				// Unassigned items take their list index, e.g. three items get positions 0, 1 and
				// 2, while a preset position is kept.
				if(item.getPosition() == -1)
					item.setPosition(i);
				View itemView = getItemView(mContext, item);
				// onClick unboxes this view's tag as an Integer, so getItemView must return a view
				// tagged with its position or the click throws.
				itemView.setOnClickListener(this);
				mContentLayout.addView(itemView);
				// Dividers go only between items, never after the last one.
				if(showDivider&&i<itemsNum-1){
					View divider = getDivider();
					mContentLayout.addView(divider);
				}
			}
		}
		// Add Bottoms
		if(mBottoms.size() >0){
			mBottomLayout.setVisibility(View.VISIBLE);
			int itemsNum = mBottoms.size();
			for (int i = 0; i < itemsNum; i++) {
				MenuObject bottom = mBottoms.get(i);
				if(bottom.getPosition() == -1)
					bottom.setPosition(mItems.size()+i);
				if(iBottomMarginTop <= 0 && showDivider){
					View divider = getDivider();
					mBottomLayout.addView(divider);
				}
				View bottomView = getBottomView(mContext, bottom);
				bottomView.setOnClickListener(this);
				mBottomLayout.addView(bottomView);
				// Applied once, on the first bottom row; missing layout params are replaced by
				// MATCH_PARENT by WRAP_CONTENT ones. With a positive margin and dividers on, two
				// bottoms lay out as bottom 0, divider, bottom 1.
				if(i==0 && iBottomMarginTop > 0){
					ViewGroup.MarginLayoutParams marginLayoutParams= (ViewGroup.MarginLayoutParams) mBottomLayout.getLayoutParams();
					if(marginLayoutParams == null)
						marginLayoutParams =  new ViewGroup.MarginLayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);   
					marginLayoutParams.topMargin = iBottomMarginTop;   
					marginLayoutParams.bottomMargin = 0;
					mBottomLayout.setLayoutParams(marginLayoutParams);  
				}
				if(showDivider&&i<itemsNum-1){
					View divider = getDivider();
					mBottomLayout.addView(divider);
				}
			}
		} else {
			mBottomLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Creates a new view on each call, because one view can have only one parent.
	 */
	private View getDivider() {
		View divider = new View(mContext);
		divider.setBackgroundColor(mContext.getResources().getColor(R.color.cor_d7d7d7));
		divider.setLayoutParams(
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)mContext.getResources().getDimension(R.dimen.divider_height)));
		return divider;
	}

	/**
	 * MATCH_PARENT in both directions makes the window as large as its parent, so the root layout,
	 * including its tappable background, fills it.
	 */
	private void initPopup(){
		mPopupWindow = new PopupWindow();
		mPopupWindow.setContentView(mRoot);
		mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置窗口能全屏显示，必须设置这个
		mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 设置窗口能全屏显示
		mPopupWindow.setTouchable(true);
		mPopupWindow.setFocusable(true);// 设置是否可以获取焦点
		mPopupWindow.setOutsideTouchable(true);// 点击空白处部分时是否消失
	}


	private boolean isFirst = true;
	/**
	 * Repeat calls return early until show rearms isFirst; this only forwards to dismissPopupAnim,
	 * which must close the window itself.
	 */
	public void dismiss(){
		if(!isFirst)
			return;
		isFirst = false;
		if (mPopupWindow != null && mPopupWindow.isShowing()) {
			dismissPopupAnim(mContext, mPopupWindow);
		}
	}

	public static interface OnItemClickedListener{
		public void onClicked(View v, int position);
	}

	public void setOnItemClickedListener(OnItemClickedListener listener){
		mOnItemClickedListener = listener;
	}

	public static interface OnBottomClickedListener{
		public void onClicked(View v, int position);
	}

	public void setOnBottomClickedListener(OnBottomClickedListener listener){
		mOnBottomClickedListener = listener;
	}

	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// Example with three items: tag 2 reaches the item listener as 2, tag 4 reaches the bottom
		// listener as 1.
		int tag = (Integer) v.getTag();
		if(tag == -2)
			dismiss();
		else if(tag == -1)
			return;
		else if(tag < mItems.size()){
			if(mOnItemClickedListener!=null)
				mOnItemClickedListener.onClicked(v, (Integer) v.getTag());
		}else{
			if(mOnBottomClickedListener!=null)
				mOnBottomClickedListener.onClicked(v, ((Integer) v.getTag())-mItems.size());
		}

	}
}
