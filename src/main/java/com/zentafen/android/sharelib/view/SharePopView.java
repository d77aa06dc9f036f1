/*
 * Shows a full-screen popup menu of share targets that slides in from the bottom of an Activity
 * and slides back out before it closes. initView inflates the layout, keeps the menu container and
 * buttons, and routes every click to onClick. showPopupWindow toggles the popup, and the
 * overridden dismiss animates first and only then closes the window. On a target button, onClick
 * shares directly with the data given by setShareData; with no data it posts a
 * ShareEvent.ShareTypeEvent on RxBus instead. Every click closes the menu.
 */
package com.zentafen.android.sharelib.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.messagebus.entity.ShareData;
import com.zentafen.android.messagebus.entity.share.ShareEvent;
import com.zentafen.android.sharelib.R;
import com.zentafen.android.sharelib.activity.WBEntryActivity;
import com.zentafen.android.sharelib.utils.SmsShareUtil;
import com.zentafen.android.sharelib.utils.WechatShareUtil;

/**
 * 单个层级的菜单
 */
public class SharePopView extends PopupWindow implements View.OnClickListener {
	private ShareData mShareData;

	private Context mContext;
	private LinearLayout mLayoutRoot;
	private TextView mBtnCancel;
	private TextView mTvWeibo;
	private TextView mTvWeChat;
	private TextView mTvWeChatMoments;
	private TextView mTvSms;

	/**
	 * showPopupWindow casts this context to Activity, so a non-Activity context throws
	 * ClassCastException there.
	 */
	public SharePopView(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	/**
	 * 初始化布局
	 */
	void initView() {
		// MATCH_PARENT in both directions makes the transparent popup cover the whole window, so
		// taps beside the menu still land on the content view.
		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		View view = LayoutInflater.from(mContext).inflate(R.layout.layout_fenxiang_popmenu, null);
		this.setContentView(view);

		mLayoutRoot = (LinearLayout) view.findViewById(R.id.ll_content);
		mTvWeibo = (TextView) view.findViewById(R.id.weibo);
		mTvWeChat = (TextView) view.findViewById(R.id.wechat);
		mTvWeChatMoments = (TextView) view.findViewById(R.id.wechatmoments);
		mTvSms = (TextView) view.findViewById(R.id.sms);
		mBtnCancel = (TextView) view.findViewById(R.id.button_cancle);

		// fully transparent background
		this.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
		// A non-null background together with setOutsideTouchable lets touches outside the popup
		// close it; focusable lets the popup receive key events.
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.update();

		mTvWeibo.setOnClickListener(this);
		mTvWeChat.setOnClickListener(this);
		mTvWeChatMoments.setOnClickListener(this);
		mTvSms.setOnClickListener(this);
		// The content view's own listener catches taps on the empty area around the menu; onClick
		// matches no button for it, so the tap only closes the menu.
		view.setOnClickListener(this);
		mBtnCancel.setOnClickListener(this);
	}

	/**
	 * Stays null until called; while null, onClick posts a share-type event for each target
	 * instead of sharing directly.
	 */
	public void setShareData(ShareData shareData) {
		this.mShareData = shareData;
	}

	/**
	 * 展示popwindow
	 */
	public void showPopupWindow() {
		if (mContext == null) {
			return;
		}
		// The popup is anchored to the Activity's decor view with BOTTOM gravity, so the menu sits
		// at the bottom edge of the screen.
		View v = ((Activity) mContext).getWindow().getDecorView();
		// Acts as a toggle: calling this while the popup is showing closes it and skips the
		// slide-in animation.
		if (!isShowing()) {
			VdsAgent.showAtLocation((PopupWindow) this, v, Gravity.BOTTOM, 0, 0);

		} else {
			dismiss();
			return;
		}
		// With RELATIVE_TO_SELF the Y offset runs from 1f to 0f of the container's own height; a
		// 400px menu starts 400px lower and rises into place over 300 ms.
		TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
		translateAnimation.setDuration(300);
		mLayoutRoot.startAnimation(translateAnimation);
	}

	@Override
	public void dismiss() {
		// Reverse of the show animation: Y goes from 0f to 1f of its own height, so the menu
		// slides down out of view. Outside touches and back presses handled by PopupWindow also go
		// through this override.
		TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
		translateAnimation.setDuration(300);
		mLayoutRoot.startAnimation(translateAnimation);
		translateAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The window closes only when the slide-out ends. Calling dismiss() here would
				// re-enter this override and start another animation, so the superclass method is
				// called directly.
				SharePopView.super.dismiss();
			}
		});

	}

	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// The menu closes before any branch runs, so the cancel button and the backdrop, which
		// match no branch, only close it.
		dismiss();
		if (v == mTvWeibo) {
			Logger.i("YDShareSDK", "click share btn");
			// With no data, a code string naming the target is posted for another component to
			// handle; "wb" here, and "wx", "circle" and "sms" in the branches below.
			if (mShareData == null) {
				RxBus.getInstance().send(new ShareEvent.ShareTypeEvent("wb"));
			} else {
				Intent intent = new Intent(mContext, WBEntryActivity.class);
				intent.putExtra("shareData", mShareData);
				mContext.startActivity(intent);
			}
		} else if (v == mTvWeChat) {
			Logger.i("YDShareSDK", "click share btn");
			if (mShareData == null) {
				RxBus.getInstance().send(new ShareEvent.ShareTypeEvent("wx"));
			} else {
				// The third constructor argument is 1 here and 2 for mTvWeChatMoments; it is the
				// only difference between the two direct-share branches.
				WechatShareUtil wechatUtils = new WechatShareUtil(mContext, mShareData, 1);
				wechatUtils.share();
			}
		} else if (v == mTvWeChatMoments) {
			Logger.i("YDShareSDK", "click share btn");
			if (mShareData == null) {
				RxBus.getInstance().send(new ShareEvent.ShareTypeEvent("circle"));
			} else {

				WechatShareUtil wechatUtils = new WechatShareUtil(mContext, mShareData, 2);
				wechatUtils.share();
			}
		} else if (v == mTvSms) {
			// Checks for data the other way round from the branches above; the behaviour is the
			// same, but this branch writes no log line.
			if (mShareData != null) {
				SmsShareUtil smsShareUtil = new SmsShareUtil();
				smsShareUtil.share(mContext, mShareData);
			} else {
				RxBus.getInstance().send(new ShareEvent.ShareTypeEvent("sms"));
			}
		}
	}
}
