/*
 * Shows a full-screen popup that lists a personal entry and then the user's corporate accounts,
 * and reports the tapped account through a callback. show(...) displays the window, stores the
 * callback and rebuilds the list in initData. In that list, praseCorporateEntitys marks each
 * corporate entry as selectable or not from its car types, and then the show animation runs. The
 * current choice is held in mCurrSelect and mCurrDepSelect, and the adapter checks the row whose
 * id and deptId both match. Tapping the background or a selectable row starts the hide animation,
 * whose background fade calls dismiss() when it ends.
 */
package com.zentafen.android.YDBiz.Order.HomePage.common.popwindow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.BaseData.Model.UserModel.CorporateEntity;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.Util.BaseDataUtil;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.StringUtils;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.my.utils.UserCenter;

import java.util.ArrayList;
import java.util.List;

public class SelectAccountPopWindow extends BasePopWindow {

	/**
	 * Length in milliseconds of every animator in both the show and the hide sets.
	 */
	private static final int ANIMATION_TIME = 300;
	/**
	 * Rows shown by the adapter: index 0 is the personal entry when user info exists, and
	 * corporate entries follow it.
	 */
	private List<CorporateEntity> datas = new ArrayList<CorporateEntity>();
	/**
	 * The personal entry is built with id 0, so the value 0 selects it.
	 */
	private long mCurrSelect = 0;
	/**
	 * Paired with mCurrSelect, because a row is checked only when both its id and its deptId
	 * match.
	 */
	private long mCurrDepSelect = 0;
	private String mPlaneTrainCode = null;
	ListView listView;
	SelectAccountAdapter adapter;
	private LinearLayout ll_text_showlayout;
	private RelativeLayout select_account_bg_ly;

	/**
	 * The animator lists are kept beside their sets so the stop methods can reach each child
	 * animator.
	 */
	private AnimatorSet startAnimatorSet;
	private ArrayList<Animator> startAnimators;
	private AnimatorSet stopAnimatorSet;
	private ArrayList<Animator> stopAnimators;

	/**
	 * Corporate list read from the stored user info; praseCorporateEntitys writes canCheck
	 * straight onto these objects.
	 */
	List<CorporateEntity> corporates;

	/**
	 * Replaced on every show(...) call and null-checked before use.
	 */
	SelectAccountPopCallBack mSelectAccountPopCallBack;

	public SelectAccountPopWindow(Activity mActivity) {
		this.mActivity = mActivity;
		initView();
	}

	/**
	 * 初始化布局
	 */
	public void initView() {
		View v = LayoutInflater.from(mActivity).inflate(
				R.layout.select_account, null);
		setContentView(v);
		// Full-screen size lets the dimmed background layer catch taps outside the panel.
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		ll_text_showlayout = (LinearLayout) v.findViewById(R.id.ll_text_showlayout);
		select_account_bg_ly = (RelativeLayout) v
				.findViewById(R.id.select_account_bg_ly);
		// A background tap hides through the animation rather than dismissing at once, and does
		// nothing while the activity is finishing.
		select_account_bg_ly.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!mActivity.isFinishing()) {
					startHideAnimation();
				}
			}
		});

		listView = (ListView) v.findViewById(R.id.select_account_listview);

		adapter = new SelectAccountAdapter();
		listView.setAdapter(adapter);

		setOutsideTouchable(true);
		setFocusable(true);
		setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * Clears the list and selection, then rebuilds them. corporateEntity must be non-null because
	 * its id and deptId are read. For example, with id 0 the personal row is checked.
	 */
	public void initData(CorporateEntity corporateEntity, String mPlaneTrainCode, int rentType, int book_type, int cityId) {
		if (datas != null)
			datas.clear();
		datas = new ArrayList<CorporateEntity>();
		adapter.notifyDataSetChanged();
		mCurrSelect = 0;
		mCurrDepSelect = 0;
		this.mPlaneTrainCode = null;
		mCurrSelect = corporateEntity.id;
		mCurrDepSelect = corporateEntity.deptId;
		this.mPlaneTrainCode = mPlaneTrainCode;

		// With no stored user info the list stays empty, so no rows are shown.
		UserInfoBean userBean = UserCenter.getInstance().getUserInfoFromDB();
		if (userBean != null) {
			CorporateEntity personal = new CorporateEntity();
			personal.name = UserCenter.getInstance().getUserInfoFromDB().getName();
			personal.id = 0;
			personal.canCheck = true;
			personal.isChecked = mCurrSelect == 0;
			datas.add(personal);
			adapter.notifyDataSetChanged();

			// Corporate rows are added only when has_corporate is 1; otherwise only the personal
			// row appears.
			if (userBean.getHas_corporate() == 1) {
				corporates = UserCenter.getInstance().getUserInfoFromDB().getCorporate_list();
				praseCorporateEntitys(rentType, book_type, cityId);
			}

		}
	}

	/**
	 * 停止隐藏动画
	 */
	private void stopHideAnimation() {
		// Listeners are removed before end(). end() finishes the animators, and the old background
		// fade would otherwise run its onAnimationEnd and dismiss the window that is about to be
		// shown.
		if (stopAnimatorSet != null) {
			if (stopAnimators != null) {
				for (Animator animator : stopAnimators) {
					animator.removeAllListeners();
				}
			}
			stopAnimatorSet.end();
			stopAnimatorSet = null;
		}
		if (stopAnimators != null) {
			stopAnimators.clear();
		}
	}

	/**
	 * Ends any running show or hide set, then plays three animations together over 300 ms. The
	 * background fades from 0 to 0.8, and the panel fades from 0.5 to 1 while it slides up from a
	 * 300 px offset to 0.
	 */
	private void startShowAnimation() {
		this.stopShowAnimation();
		this.stopHideAnimation();
		startAnimators = new ArrayList<Animator>();

		ObjectAnimator translationBg = ObjectAnimator.ofFloat(select_account_bg_ly, "alpha", 0f, 0.8f);
		translationBg.setDuration(ANIMATION_TIME);

		ObjectAnimator alphaCustomPanel = ObjectAnimator.ofFloat(ll_text_showlayout, "alpha", 0.5f, 1f);
		alphaCustomPanel.setDuration(ANIMATION_TIME);
		ObjectAnimator translationCustomPanel = ObjectAnimator.ofFloat(ll_text_showlayout, "translationY", 300 * 1f, 0);
		translationCustomPanel.setDuration(ANIMATION_TIME);

		startAnimators.add(translationBg);
		startAnimators.add(alphaCustomPanel);
		startAnimators.add(translationCustomPanel);

		startAnimatorSet = new AnimatorSet();
		startAnimatorSet.playTogether(startAnimators);
		startAnimatorSet.start();
	}

	/**
	 * 开始隐藏动画
	 */
	public void startHideAnimation() {
		this.stopHideAnimation();
		this.stopShowAnimation();

		stopAnimatorSet = new AnimatorSet();
		stopAnimators = new ArrayList<Animator>();

		ObjectAnimator alphaBg = ObjectAnimator.ofFloat(select_account_bg_ly, "alpha", 0.8f, 0.0f);
		alphaBg.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				dismiss();
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		alphaBg.setDuration(ANIMATION_TIME);

		ObjectAnimator alphaCustomPanel = ObjectAnimator.ofFloat(ll_text_showlayout, "alpha", 1f, 0f);
		alphaCustomPanel.setDuration(ANIMATION_TIME);
		ObjectAnimator translationCustomPanel = ObjectAnimator.ofFloat(ll_text_showlayout, "translationY", 0, 300 * 1f);
		translationCustomPanel.setDuration(ANIMATION_TIME);

		stopAnimators.add(alphaBg);
		stopAnimators.add(translationCustomPanel);
		stopAnimators.add(alphaCustomPanel);

		stopAnimatorSet.playTogether(stopAnimators);
		stopAnimatorSet.start();
	}

	/**
	 * 停止显示动画
	 */
	private void stopShowAnimation() {
		if (startAnimatorSet != null) {
			startAnimatorSet.end();
			startAnimatorSet = null;
		}

		if (startAnimators != null) {
			startAnimators.clear();
		}
	}

	/**
	 * Returns early while the activity is finishing. The data is loaded before the animation
	 * starts, so the rows are present as the panel slides in.
	 */
	public void show(CorporateEntity corporateEntity, String mPlaneTrainCode, int rentType, int book_type, int cityId, SelectAccountPopCallBack selectAccountPopCallBack) {
		if (isActivityFinishing())
			return;
		show();
		this.mSelectAccountPopCallBack = selectAccountPopCallBack;
		this.initData(corporateEntity, mPlaneTrainCode, rentType, book_type, cityId);
		startShowAnimation();
	}

	private class SelectAccountAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return datas != null ? datas.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return datas != null ? datas.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			// The row position serves as the id.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mActivity).inflate(
						R.layout.select_account_item, parent, false);
				holder.label = (RelativeLayout) convertView
						.findViewById(R.id.select_account_item_label);
				holder.check = convertView
						.findViewById(R.id.select_account_item_check);
				holder.name = (TextView) convertView
						.findViewById(R.id.select_account_item_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Row 0 shows tip1 when the name is empty and otherwise tip2 plus the name. Other rows
			// show tip3 plus the name, or tip3 alone when the name is empty.
			final CorporateEntity entity = datas.get(position);
			if (position == 0) {// 是否个人账号
				holder.name.setText(StringUtils.isEmpty(entity.name) ? mActivity
						.getString(R.string.select_account_ly_tip1) : mActivity
						.getString(R.string.select_account_ly_tip2)
						+ entity.name);
			} else {
				holder.name.setText(mActivity
						.getString(R.string.select_account_ly_tip3)
						+ (StringUtils.isEmpty(entity.name) ? "" : entity.name));
			}

			// The entity is stored on the label under the item_label key, and the click handler
			// reads it back from the clicked view.
			holder.label.setTag(R.id.select_account_item_check, holder.check);
			holder.label.setTag(R.id.select_account_item_label, entity);
			holder.check
					.setVisibility(mCurrSelect == entity.id
							&& mCurrDepSelect == entity.deptId ? View.VISIBLE
							: View.GONE);
			holder.label.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A selectable row updates the selection, notifies the callback, redraws the
					// check marks and hides the popup. An unselectable row only shows a toast and
					// leaves the popup open.
					if (entity.canCheck){
						CorporateEntity entityTag = (CorporateEntity) v.getTag(R.id.select_account_item_label);
						mCurrSelect = entityTag.id;
						mCurrDepSelect = entityTag.deptId;
						if (mSelectAccountPopCallBack != null)
							mSelectAccountPopCallBack.setSelectCorporateEntity(entityTag);
						notifyDataSetChanged();
						startHideAnimation();
					} else {
						YDToastUtils.showToast(mActivity, "所选企业账户，当前业务暂无可用车型");
					}
				}
			});

			return convertView;
		}

		private class ViewHolder {
			RelativeLayout label;
			View check;
			TextView name;
		}
	}

	// 根据企业账号可用车型判断该账号能否选择
	private void praseCorporateEntitys(int rentType, int book_type, int cityId) {
		if (corporates == null || corporates.size() == 0 || corporates == null)
			return;
			List<CorporateEntity> corporateList = new ArrayList<CorporateEntity>();
			for (CorporateEntity corporateEntity : corporates) {
				if (!TextUtils.isEmpty(corporateEntity.getCarTypeIds())) {
					List<Integer> showIds = BaseDataUtil.getIntegerList(corporateEntity.getCarTypeIds());
					Integer[] arr = showIds.toArray(new Integer[0]);
					corporateEntity.canCheck = AssetsDataManager.getInstance().hasCarType(MapCurrentInfo.getInstance().getCurrentShowCity().getPoi().getEnShort(),
							rentType, book_type, arr, cityId, true);
				} else {
					corporateEntity.canCheck = true;
				}
				corporateList.add(corporateEntity);
			}
			datas.addAll(corporateList);
			adapter.notifyDataSetChanged();
	}

	/**
	 * Receives the entity of the tapped selectable row.
	 */
	public interface SelectAccountPopCallBack {
		void setSelectCorporateEntity(CorporateEntity corporateEntity);
	}

}
