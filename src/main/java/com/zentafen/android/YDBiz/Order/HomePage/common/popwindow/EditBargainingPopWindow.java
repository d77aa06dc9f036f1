/*
 * Bottom popup with a wheel of whole-number price adjustments from minValue to maxValue, where
 * zero shows a text label and is the default pick. OK stores the wheel position and passes the
 * chosen integer to the listener. Cancel or a backdrop tap scrolls back to the last confirmed
 * position. show() and dismiss() only start enter or exit animations, and the window actually
 * closes when the backdrop fade-out ends.
 */
package com.zentafen.android.YDBiz.Order.HomePage.common.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.CommonView.Wheelview.OnWheelScrollListener;
import com.zentafen.android.commonutils.CommonView.Wheelview.WheelView;
import com.zentafen.android.commonutils.CommonView.Wheelview.adapter.ArrayWheelAdapter;
import com.zentafen.android.commonutils.Utils.Logger;

public class EditBargainingPopWindow extends PopupWindow implements OnWheelScrollListener, View.OnClickListener{
	
	private final Context context;
	private View rootView;
	private Animation fadeInAnimation;
	private Animation translateBottomInAnimation;
	private Animation fadeOutAnimation;
	private Animation translateBottomOutAnimation;
    private final OnBargainingSelectedListener onBargainingSelectedListener;
    private View view_bg;
    private View lay_content;
    private TextView tv_edit_bargain_tips;
	
    private Button btn_cancel;
    private Button btn_ok;
    
    private WheelView lay_wheel_view;
    /**
     * Holds the integer for each wheel index, parallel to the labels built in loadData; index 0
     * holds minValue.
     */
    private Integer[] bargainingValues;
    private ArrayWheelAdapter<String> dayAdapter;
    private int minValue;
    private int maxValue;
    /**
     * Index last confirmed with OK; cancel and backdrop taps scroll the wheel back here.
     */
    private int lastPosition;
    /**
     * Index of the zero entry, used by reset(true) and as the start position after each rebuild.
     */
    private int defaultPosition;
    
    /**
     * Rebuilds labels and values for the new range; when the new range lacks zero, defaultPosition
     * and lastPosition keep their old indices.
     */
    public void setEditBargainValueRange(int min, int max){
        this.minValue = min;
        this.maxValue = max;
        this.loadData();
    }
    /**
     * Only toggles visibility: the tip view is hidden for null or empty tips and shown otherwise,
     * and the call returns early if the layout had no tip view.
     */
    public void setEditBargainTaxiTips(String tips){
    	if(tv_edit_bargain_tips == null){
    		return;
    	}
    	Logger.e("cexo", "EditBargainingPopWindow.setEditBargainTaxiTips():"+tips);
    	tv_edit_bargain_tips.setVisibility(TextUtils.isEmpty(tips) ? View.GONE :View.VISIBLE);
    }
    
	/**
	 * Animations load before initListeners, which attaches the close listener to fadeOutAnimation,
	 * and views are found before loadData fills the wheel.
	 */
	public EditBargainingPopWindow(int width, int height, Context context, OnBargainingSelectedListener onBargainingSelectedListener,int min, int max) {
		super(width, height);
		this.context =context;
		this.onBargainingSelectedListener = onBargainingSelectedListener;
		this.minValue = min;
		this.maxValue = max;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(R.layout.edit_bargaining_pop_dialog, null);
		this.setContentView(rootView);
		this.setOutsideTouchable(true);
		this.setFocusable(true);
		this.setBackgroundDrawable(new BitmapDrawable());
		initAnimations();
		initViews();
		initListeners();
		loadData();
	}

	private void initViews() {
		view_bg = rootView.findViewById(R.id.view_bg);
		lay_content = rootView.findViewById(R.id.lay_content);
		
		btn_cancel = (Button)rootView.findViewById(R.id.btn_cancel);
		btn_ok = (Button)rootView.findViewById(R.id.btn_ok);
		lay_wheel_view = (WheelView)rootView.findViewById(R.id.lay_wheel_view);
		tv_edit_bargain_tips = (TextView)rootView.findViewById(R.id.tv_edit_bargain_tips);
	}

	private void initListeners() {
		lay_wheel_view.addScrollingListener(this);
		btn_cancel.setOnClickListener(this);
		btn_ok.setOnClickListener(this);
		view_bg.setOnClickListener(this);
		
		fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Calls PopupWindow's own dismiss; the overridden dismiss() only starts
				// animations, so calling it here would never close the window.
				EditBargainingPopWindow.super.dismiss();
			}
		});
	}
	/**
	 * Example: min -2, max 3 gives six entries "-2元", "-1元", the txt_bargaining2 text, "+1元",
	 * "+2元", "+3元", with values -2..3 and defaultPosition 2.
	 */
	private void loadData() {
       
        // Needs maxValue >= minValue; a smaller max gives a negative size and the array creation
        // throws NegativeArraySizeException.
        String[] bargainingRange = new String[maxValue - minValue + 1];
        int index = 0;
        bargainingValues = new Integer[maxValue - minValue + 1];
        for (int i = minValue; i <= maxValue; i++) {
        	if(i != 0){
        		// Negative numbers already carry their minus sign, while positives get a leading
        		// plus.
        		bargainingRange[index] = (i<0?i:("+"+i))+"元";
        	}else{
        		bargainingRange[index] = context.getString(R.string.txt_bargaining2);
        		defaultPosition = index;
        		lastPosition = index;
        	}
        	
        	bargainingValues[index] = i;
        	index++;
        }
        dayAdapter = new ArrayWheelAdapter<String>(bargainingRange);
        
        lay_wheel_view.setAdapter(dayAdapter);
        lay_wheel_view.setCurrentItem(defaultPosition);
    }
	
	private void initAnimations() {
		fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.pop_fade_in);
		translateBottomInAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_bottom_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.pop_fade_out);
		translateBottomOutAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_bottom_out);
	}

	public void show(View parent, int gravity, int x, int y) {
		view_bg.startAnimation(fadeInAnimation);
		lay_content.startAnimation(translateBottomInAnimation);
		Logger.e("cexo", "EditBargainingPopWindow.show() parent:"+parent+";gravity:"+gravity+";x:"+x+";y:"+y);
			if (!(this instanceof PopupWindow)) {
				super.showAtLocation(parent, gravity, x, y);
			}else{
				VdsAgent.showAtLocation((PopupWindow)this, parent, gravity, x, y);
			}
	}
	

	/**
	 * Starts the exit animations; the real close happens in the fadeOutAnimation end listener.
	 */
	@Override
	public void dismiss() {
		view_bg.startAnimation(fadeOutAnimation);
		lay_content.startAnimation(translateBottomOutAnimation);
	}
	
	/**
	 * true jumps to the zero entry, false to the last position confirmed with OK.
	 */
	public void reset(boolean isForceChange){
		if(isForceChange){
			lay_wheel_view.setCurrentItem(defaultPosition);
		}else{
			lay_wheel_view.setCurrentItem(lastPosition);
		}
	}
	
	
	 @Override
	 public void onScrollingStarted(WheelView wheel) {

	 }

	 @Override
	 public void onScrollingFinished(WheelView wheel) {
		 // Scrolling only logs the value; the pick is read again when OK is pressed.
		 int position = wheel.getCurrentItem();
		 Logger.e("cexo", "onScrollingFinished() position:"+position + " -> value:"+bargainingValues[position]);
	 }
	 
	@Override
	 public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
			case R.id.btn_cancel:
				reset(false);
				dismiss();
				break;
			// With the range -2..3, an OK at index 4 stores lastPosition 4 and reports 2.
			case R.id.btn_ok:
				int position = lay_wheel_view.getCurrentItem();
				lastPosition = position;
				if(onBargainingSelectedListener != null){
					onBargainingSelectedListener.onBargainingSelected(bargainingValues[position]);
				}
				dismiss();
				break;

			case R.id.view_bg:
				reset(false);
				dismiss();
				break;
			default:
				break;
		}
	 }
	
	public interface OnBargainingSelectedListener{
		public void onBargainingSelected(int value);
	}
}
