/*
 * Shows a bottom sheet of coupons for one order over a dimmed background and marks the coupon the
 * caller preselected. The coupons come from the launching intent's serialized list, or, when that
 * list is null or empty, from a network request keyed by the order's service order id and
 * corporate id. Fetched coupons are filtered by owner into a temporary list and appended to
 * couponLists. initUIData then puts available coupons first, binds a new adapter and checks
 * selectedId. Back presses and taps on the background run a 300 ms hide animation whose end
 * listener finishes the activity.
 */
package com.zentafen.android.my.coupon;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.order.ComboCouponEntity;
import com.zentafen.android.apilib.entity.user.entity.MileageComboCoupon;
import com.zentafen.android.apilib.entity.user.entity.TypeResult;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.configs.app.YDMainPageActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.my.R;
import com.zentafen.android.my.coupon.adapter.CouponSelectAdapter;
import com.zentafen.android.my.utils.UserCenter;

import java.util.ArrayList;
import java.util.List;

public class CouponSelectActivity extends YDTitleActivity implements
		View.OnClickListener {

	/**
	 * Tags the coupon request's callback and is used again in onFinish to cancel requests carrying
	 * the same tag.
	 */
	static final String TAG = CouponSelectActivity.class.getName();
	public static final int START_TYPE_CROP = 1;
	private View ll_text_showlayout;// 底部菜单数据
	View select_bg;
	private ListView list;
	/**
	 * The field is replaced rather than only filled: initIntent may set it to the intent's list or
	 * to null, and initUIData swaps in a new reordered list.
	 */
	private List<MileageComboCoupon> couponLists = new ArrayList<>();
	/**
	 * Preselected coupon id, -1 when the intent carries none; it is applied to the adapter only
	 * when the list is non-empty.
	 */
	private long selectedId = -1;

	private OrderInfo orderEntity;
	private AnimatorSet startAnimatorSet;// 动画集合
	private ArrayList<Animator> startAnimators;// 动画集合
	private AnimatorSet stopAnimatorSet;
	private ArrayList<Animator> stopAnimators;
	/**
	 * Duration in milliseconds shared by all six show and hide animators.
	 */
	private static final int ANIMATION_TIME = 300;// 动画执行时间

	private CouponSelectAdapter adapter;
	/**
	 * Raw coupons from the network response, before calculateCoupon filters them by owner.
	 */
	private List<MileageComboCoupon> tempCouponList = new ArrayList<>();
	/**
	 * Coupons from tempCouponList whose owner matches; initCouponAvailableData appends them to
	 * couponLists.
	 */
	private List<MileageComboCoupon> tempCurrentCouponAvailableList = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent() == null) {
			this.finish();
			return;
		}
		// The intent is read before initData, because initData chooses between the passed list and
		// a fetch by looking at couponLists.
		initIntent();
		setContentView(R.layout.activity_coupon_select,false);
		initView();
		initData();
		// This needs select_bg and ll_text_showlayout, which initView looks up.
		startShowAnimation();
	}

	private void initIntent() {
		Intent intent = getIntent();
		selectedId = intent.getLongExtra("selectCouponId", -1);
		// The cast assumes an ArrayList extra; a missing extra gives null, which initData treats
		// like an empty list.
		couponLists = (ArrayList<MileageComboCoupon>) intent
				.getSerializableExtra("couponList");
		orderEntity = (OrderInfo) intent
				.getSerializableExtra("orderDetail");
	}

	@Override
	protected void initView() {
		list = (ListView) findViewById(R.id.coupon_select_list);
		ll_text_showlayout = findViewById(R.id.ll_text_showlayout);
		select_bg = findViewById(R.id.select_bg);
		select_bg.setOnClickListener(this);
	}

	/**
	 * With a coupon member id of 0, keeps coupons whose user id string equals the logged-in user
	 * id, and none if that id is empty; with a positive id, keeps coupons whose user id equals
	 * that id; a negative id keeps none. The UI is rebuilt even when nothing matched. Example:
	 * member id 0, current user "15", coupons owned by 15 and 20, so only the first is kept.
	 */
	private void calculateCoupon() {
		if (tempCouponList.size() > 0) {
			if (orderEntity.getCoupon_member_id() == 0) {
				String currentUserId = UserCenter.getInstance().getUserId();
				for (MileageComboCoupon coupon : tempCouponList) {
					if (!TextUtils.isEmpty(currentUserId)&& String.valueOf(coupon.getUser_id()).equals(currentUserId)) {
						tempCurrentCouponAvailableList.add(coupon);
					}
				}
			} else if (orderEntity.getCoupon_member_id() > 0) {
				for (MileageComboCoupon coupon : tempCouponList) {
					if (coupon.getUser_id().equals(String.valueOf(orderEntity.getCoupon_member_id()))) {
						tempCurrentCouponAvailableList.add(coupon);
					}
				}
			}
		}
		initCouponAvailableData();
	}

	private void initCouponAvailableData() {
		// Creating the list here means initUIData never iterates a null list.
		if (couponLists == null) {
			couponLists = new ArrayList<>();
		}
		if (tempCurrentCouponAvailableList != null
				&& tempCurrentCouponAvailableList.size() > 0) {
			couponLists.addAll(tempCurrentCouponAvailableList);
		}
		initUIData();
	}

	private void getCoupon() {
		// Each path of both callbacks closes this progress dialog, including the early returns in
		// onNext.
		YDProgress.showProgress(CouponSelectActivity.this,"");
		OrderServiceImpl.getInstance().getCoupon(orderEntity.getServiceOrderId(),
				orderEntity.getCorporateId() + "",
				new RequestCallBack<ComboCouponEntity>(TAG) {

					@Override
					public void onNext(BaseResult<ComboCouponEntity> response) {
						super.onNext(response);
						YDProgress.closeProgress();
						// A non-200 code, a null result or a missing coupon list returns before
						// calculateCoupon, so no adapter is bound.
						if (response == null || response.getRetCode() != 200) {
							return;
						}
						ComboCouponEntity data = response.getResult();
						if (data == null)
							return;

						TypeResult typeResult = ComboCouponEntity.parseTypeResult(data);
						if (typeResult == null || typeResult.getMileageComboCouponList() == null) {
							return;
						}
						tempCouponList.addAll(typeResult.getMileageComboCouponList());
						calculateCoupon();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						YDProgress.closeProgress();
					}
				});
	}



	/**
	 * This is a stable partition: coupons with is_available > 0 come first and the rest follow,
	 * each group in its original order. Example: [A(0), B(1), C(0), D(2)] becomes [B, D, A, C]. A
	 * fresh adapter is bound each time, and the list view is hidden when the result is empty.
	 */
	private void initUIData() {
		List<MileageComboCoupon> enableList = new ArrayList<>();
		List<MileageComboCoupon> disableList = new ArrayList<>();
		for (int i = 0; i < couponLists.size(); i++) {
			if (couponLists.get(i).getIs_available() > 0) {
				enableList.add(couponLists.get(i));
			} else {
				disableList.add(couponLists.get(i));
			}
		}
		enableList.addAll(disableList);
		couponLists = enableList;
		adapter = new CouponSelectAdapter(CouponSelectActivity.this,couponLists, orderEntity);
		list.setAdapter(adapter);

		int count = 0;
		if (couponLists != null) {
			count = couponLists.size();
			if (count > 0) {
				adapter.setChecked(selectedId);
			}
		}
		list.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void initData() {
		// A non-empty list from the caller is shown at once; otherwise getCoupon fetches one and
		// builds the UI from its response.
		if (couponLists != null && couponLists.size() != 0) {
			initUIData();
		} else {
			getCoupon();
		}
	}

	@Override
	protected void onFinish() {
		YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
	}

	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		if (v.getId() == R.id.select_bg) {
			// A tap on the dimmed background closes the screen the same way as back, without
			// setting a result.
			startHideAnimation(0, null);
		}

	}

	@Override
	public void onBackPressed() {
		// super is not called, so the activity closes only when the hide animation's end listener
		// calls finish.
		startHideAnimation(0, null);
	}

	/**
	 * When the order's time-up broadcast arrives, a dialog is shown. Its button dispatches a
	 * message that opens the main page with CLEAR_TOP, then finishes this activity.
	 */
	BroadcastReceiver receiver = new BroadcastReceiver() {
		// 当收到提示时间到了的广播
		@Override
		public void onReceive(Context context, Intent intent) {
			YDDialog.show(
					context,
					"非常遗憾,由于您还没有确认,本次服务已取消",
					"知道了",
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							YDMainPageActivityConfig config = new YDMainPageActivityConfig(CouponSelectActivity.this);
							config.getIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							LeMessageManager.getInstance().dispatchMessage(
									new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, config));
							CouponSelectActivity.this.finish();
						}
					}, false);
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		// Unregistering here and registering in onResume lets the dialog appear only while the
		// activity is in the foreground.
		YDCommonUtils.unregisterOrderTimeUpReceiver(
				CouponSelectActivity.this, receiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		YDCommonUtils.registerOrderTimeUpReceiver(
				CouponSelectActivity.this, receiver);
	}

	/****************************** 动画处理 *****************************************/
	/**
	 * 停止执行隐藏动画效果
	 *
	 * @category 停止执行隐藏动画效果
	 */
	private void stopHideAnimation() {

		// Animator.end() fires onAnimationEnd. A second back press during the hide animation
		// therefore runs the hide set's finishing listener and closes the activity at once.
		if (stopAnimatorSet != null) {
			stopAnimatorSet.end();
			stopAnimatorSet = null;
		}
		if (stopAnimators != null) {
			stopAnimators.clear();
		}
	}

	/**
	 * 开始执行显示动画效果
	 *
	 * @category 开始执行显示动画效果
	 */
	private void startShowAnimation() {
		// Ending any running sets first keeps old animators from fighting the new ones over the
		// same properties.
		stopShowAnimation();
		stopHideAnimation();
		startAnimators = new ArrayList<Animator>();
		// The background fades from 0 to 0.8 alpha. Meanwhile the menu fades in from 0.5 and
		// slides up 250 px to its laid-out position, all three in parallel.
		ObjectAnimator select_bg_anim = ObjectAnimator.ofFloat(select_bg,
				"alpha", 0.0f, 0.8f);
		select_bg_anim.setDuration(ANIMATION_TIME);
		ObjectAnimator ll_text_show = ObjectAnimator.ofFloat(
				ll_text_showlayout, "alpha", 0.5f, 1.0f);
		ll_text_show.setDuration(ANIMATION_TIME);
		ObjectAnimator ll_text_show_translationY = ObjectAnimator.ofFloat(
				ll_text_showlayout, "translationY", 250, 0);
		ll_text_show_translationY.setDuration(ANIMATION_TIME);

		startAnimators.add(select_bg_anim);
		startAnimators.add(ll_text_show);
		startAnimators.add(ll_text_show_translationY);
		startAnimatorSet = new AnimatorSet();
		startAnimatorSet.playTogether(startAnimators);
		startAnimatorSet.start();

	}

	/**
	 * 开始执行隐藏动画效果
	 *
	 * @category 开始执行隐藏动画效果
	 */
	public void startHideAnimation(final int resultcode, final Intent mIntent) {
		// Reverses the show animation. resultcode and mIntent are applied only when mIntent is
		// non-null, and the callers in this class pass null.
		stopHideAnimation();
		stopShowAnimation();
		stopAnimatorSet = new AnimatorSet();
		stopAnimators = new ArrayList<Animator>();
		ObjectAnimator selectbg_anim = ObjectAnimator.ofFloat(select_bg,
				"alpha", 0.8f, 0.0f);
		// Only the background animator carries the finishing listener; the three animators share
		// one duration and start together, so the menu has finished sliding out when finish runs.
		selectbg_anim.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (mIntent != null) {
					// The result is set before finish so that it is delivered to the caller.
					CouponSelectActivity.this.setResult(resultcode, mIntent);
				}
				CouponSelectActivity.this.finish();
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
		selectbg_anim.setDuration(ANIMATION_TIME);
		// 隐藏界面底部显示的菜单内容
		ObjectAnimator ll_text_show = ObjectAnimator.ofFloat(
				ll_text_showlayout, "alpha", 1.0f, 0.0f);
		ll_text_show.setDuration(ANIMATION_TIME);

		ObjectAnimator ll_text_show_translationY = ObjectAnimator.ofFloat(
				ll_text_showlayout, "translationY", 0, 250);
		ll_text_show_translationY.setDuration(ANIMATION_TIME);

		stopAnimators.add(selectbg_anim);
		stopAnimators.add(ll_text_show_translationY);
		stopAnimators.add(ll_text_show);

		stopAnimatorSet.playTogether(stopAnimators);
		stopAnimatorSet.start();

	}

	/**
	 * 停止显示动画效果
	 *
	 * @category 停止显示动画效果
	 */
	private void stopShowAnimation() {
		if (startAnimatorSet != null) {
			// end() snaps the show animators to their final values, with the background at 0.8 and
			// the menu in place, before the hide animators start from those same values.
			startAnimatorSet.end();
			startAnimatorSet = null;
		}
		if (startAnimators != null) {
			startAnimators.clear();
		}
	}
}
