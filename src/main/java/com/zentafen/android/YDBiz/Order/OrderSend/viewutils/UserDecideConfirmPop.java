/*
 * A full-screen confirmation popup for choosing a car. It shows one decision entry in a card
 * placed at a given y over a dimmed background, and forwards the submit button to an
 * OnSubmitListener. The constructor builds a ZC list adapter in popup mode and takes its view
 * holder from this popup's own layout, so each show only rebinds data into that holder. Taps
 * elsewhere on the content dismiss the popup, but submit does not.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.viewutils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.UserDecideCarListAdapter;
import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.UserDecideCarListZCAdapter;
import com.zentafen.android.YDBiz.Order.OrderSend.UserDecideActivity;
import com.zentafen.android.apilib.entity.order.UserDecideData;
import com.zentafen.android.commonutils.UiUtils.NoDoubleClickListener;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.my.utils.UserCenter;

 public class UserDecideConfirmPop extends PopupWindow implements View.OnClickListener {

	private UserDecideActivity activity;
	private UserDecideCarListAdapter.ViewHolder holder;
	private UserDecideCarListAdapter adapter;
	private View bgView;
	private View layoutView;
	private View tips;
	private LinearLayout itemLayout;
	private OnSubmitListener onSubmitListener;
	private TextView accountText;

	public UserDecideConfirmPop(Activity activity,
			UserDecideCarListAdapter.AdapterType type, OrderInfo info) {
		// The activity passed in must be a UserDecideActivity, otherwise this cast throws.
		this.activity = (UserDecideActivity) activity;
		LayoutInflater inflater = LayoutInflater.from(activity);
		View contentView = inflater.inflate(R.layout.layout_user_decide_confirm_pop, null);
		// Clicks on the root content view reach the default branch of onClick and dismiss the
		// popup.
		contentView.setOnClickListener(new NoDoubleClickListener(this));
		setContentView(contentView);
		bgView = contentView.findViewById(R.id.user_decide_confirm_bg);
		layoutView = contentView.findViewById(R.id.user_decide_confirm_layout);
		tips = contentView.findViewById(R.id.tips);
		itemLayout = (LinearLayout) contentView
				.findViewById(R.id.user_decide_confirm_item);
		contentView.findViewById(R.id.user_decide_confirm_submit)
				.setOnClickListener(new NoDoubleClickListener(this));
		accountText=(TextView) contentView.findViewById(R.id.user_decide_confirm_submit_account);
		// A missing user record counts as having no corporate account. The record is read from the
		// database twice.
		boolean has_corporate=(UserCenter.getInstance().getUserInfoFromDB() == null ? false : UserCenter
				.getInstance().getUserInfoFromDB().getHas_corporate() == 1);
		if(has_corporate){
			accountText.setVisibility(View.VISIBLE);
			// A corporateId of zero or below selects the first bracketed label, and any positive
			// id selects the second.
			if (info.corporateId <= 0) {
				accountText.setText("["+ "\u4e2a\u4eba\u8d26\u6237\u7ed3\u7b97"+"]");
			} else
				accountText.setText("["+ "\u4f01\u4e1a\u8d26\u6237\u7ed3\u7b97"+"]");
		}else{
			accountText.setVisibility(View.GONE);
		}
		adapter = new UserDecideCarListZCAdapter(activity, null, info, null,
				R.layout.user_decide_carlist_zc_item);
		adapter.setFromPop(true);
		// The holder comes from this popup's content view for the given adapter type, and show
		// later binds each entry into it.
		holder = adapter.getholder(type, contentView);
		initLayout();
		setBackgroundDrawable(new BitmapDrawable());
	}

	private void initLayout() {
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public void show(UserDecideData data, int y) {
		if (activity.isFinishing())
			return;
		// Every call that gets past the finishing check logs a driver-click analytics event before
		// any binding.
		Eganalytics.getStatisticalData(activity, "driver", "ChooseCar", "DecisionWaiting_ChooseCar_driver_click",
				"DecisionWaiting","click");

		adapter.bindData(holder, data);
		// The tips view is hidden only for a non-null entry with no driver add price, so a null
		// entry still shows it.
		if (data != null && data.getDriver_add_price() == 0) {
			this.tips.setVisibility(View.GONE);
		} else {
			this.tips.setVisibility(View.VISIBLE);
		}
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemLayout
				.getLayoutParams();
		Rect rect = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		// Subtracting the visible frame's top turns y into an offset within the popup. For
		// example, y 600 with rect.top 72 gives a top margin of 528.
		params.topMargin = y - rect.top;
		itemLayout.setLayoutParams(params);
		params = (RelativeLayout.LayoutParams) tips.getLayoutParams();
		// The tips sit 30 dp above y. At a density of 3 that is 90 px, so y 600 gives a margin of
		// 510.
		params.topMargin = y - UIUtils.dip2px(activity, 30);
		tips.setLayoutParams(params);
		// The fade starts before the popup is attached, so the first frame shown already belongs
		// to the animation.
		animShow();
		View parent = activity.getWindow().getDecorView();
		if (!(this instanceof PopupWindow)){
			showAtLocation(parent, Gravity.TOP, 0, 0);
		}else {
			VdsAgent.showAtLocation((PopupWindow) this, parent, Gravity.TOP, 0, 0);
		}
	}

	private void animShow() {
		Animation anim = AnimationUtils.loadAnimation(activity,
				R.anim.pop_fade_in);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// The translucent black background is set when the fade-in starts, so it appears
				// through the fade rather than before it.
				bgView.setBackgroundColor(Color.parseColor("#b2000000"));
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
		bgView.startAnimation(anim);
	}

	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);

		switch (v.getId()) {
		case R.id.user_decide_confirm_submit:
			// Submit logs and calls the listener only when one is set, and this branch never
			// dismisses the popup.
			if (onSubmitListener != null){
				Eganalytics.getStatisticalData(activity, "choose", "ChooseCar", "DecisionWaiting_ChooseCar_choose_click",
						"DecisionWaiting", "click");
				onSubmitListener.onSubmit();
			}
			break;
		default:
			dismiss();
			break;
		}
	}

	public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
		this.onSubmitListener = onSubmitListener;
	}

	public interface OnSubmitListener {

		void onSubmit();

	}

}
