/*
 * Shows the user's ride preferences as a grid of toggleable items, keeps each item's selected flag
 * in the shared favorEntities list, and sends that list back to the server. initData loads the
 * list, then fills the tip text and the grid adapter. Each grid tap flips both the item's look and
 * its entity flag, then rebuilds the tip. A tap on the commit area serializes every flag and posts
 * it, and a successful reply closes the screen.
 */
package com.zentafen.android.my.favor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.user.FavorEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.CommonView.YDBitmapDisplayerCircleImageview;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.NoDoubleClickListener;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.LeakUtil;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.my.R;
import com.zentafen.android.my.favor.adapter.MyFavouriteAdapter;
import com.zentafen.android.my.login.view.LoginToast;

import java.util.HashMap;
import java.util.List;

public class MyFavouriteActivity extends YDTitleActivity implements
		View.OnClickListener {

	private static final String TAG = MyFavouriteActivity.class.getName();

	/**
	 * Tapping this view submits the current selections through doCommit(1).
	 */
	private LinearLayout myfavourite_all;
	private GridView gridView;
	/**
	 * Set only by a successful load in initData, and null until then; the same list object is
	 * handed to the adapter, so grid taps change the flags that updateUserFavor later sends.
	 */
	private List<FavorEntity> favorEntities;
	private TextView tv_tip;
	private StringBuilder sb_tip;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_favourite_main);
		initView();
		// initView must run first, because the load callback writes into tv_tip and gridView.
		initData();
	}

	@Override
	protected void initView() {
		mBtnTitleMiddle.setText(R.string.my_favourite);

		mImgLeft.setOnClickListener(new NoDoubleClickListener(this));
		mImgLeft.setVisibility(View.VISIBLE);
		mImgLeft.setImageResource(R.drawable.icon_back_black);

		myfavourite_all = (LinearLayout) findViewById(R.id.myfavourite_all);
		tv_tip = (TextView) findViewById(R.id.tv_favourite_title);
		gridView = (GridView) findViewById(R.id.gridview_favourite);

		myfavourite_all.setOnClickListener(new NoDoubleClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						doCommit(1);
					}
				}));
	}

	@Override
	protected void initData() {
		// Without a network the screen stays empty: no progress dialog is shown and no request is
		// made.
		if (!NetUtil.isNetAvaliable(this)) {
			YDToastUtils.showToast(this, R.string.network_unavailable);
			return;
		}
		//获取喜好数据
		YDProgress.showProgress(this, "");
		UserServiceImpl.getInstance().getUserFavor(
				new RequestCallBack<List<FavorEntity>>(TAG) {

					@Override
					public void onNext(BaseResult<List<FavorEntity>> response) {
						super.onNext(response);
						if (null != response && null != response.getResult()) {
							// A null response or result skips the tip and the adapter, but the
							// progress dialog is still closed below.
							favorEntities = response.getResult();
							boolean isHasSelected = false;
							for (int i = 0; i < favorEntities.size(); i++) {
								if (favorEntities.get(i).getSelected() == 1) {
									isHasSelected = true;
								}
							}
							if (isHasSelected) {
								setTipText();
							} else {
								tv_tip.setText("喜好信息，将会和行程信息一起提交给司机");
							}
							initAdapter(favorEntities);
						}
						// The dialog is closed on both the success and error paths, so it is never
						// left showing after a reply.
						YDProgress.closeProgress();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						YDProgress.closeProgress();
					}
				});
	}

	@Override
	protected void onFinish() {
		// Drops pending requests tagged with TAG, so no callback touches the views after the
		// screen has finished.
		YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
	}

	/**
	 * Callers only reach this when at least one entity is selected, so the builder always ends
	 * with a separator to trim.
	 */
	private void setTipText() {
		if (null == sb_tip) {
			sb_tip = new StringBuilder();
		}

		// The builder is reused across taps, so it is cleared before each rebuild.
		sb_tip.delete(0, sb_tip.length());

		sb_tip.append("我想要:");
		for (int i = 0; i < favorEntities.size(); i++) {
			if (favorEntities.get(i).getSelected() == 1) {
				sb_tip.append(favorEntities.get(i).getFavorText()).append("、");
			}
		}
		// Removes the trailing separator: with "A" and "B" selected, "我想要:A、B、" becomes "我想要:A、B".
		tv_tip.setText(sb_tip.substring(0, sb_tip.length() - 1));
	}

	/**
	 * The list passed in is favorEntities itself, so flag changes made here are the ones that get
	 * submitted.
	 */
	private void initAdapter(final List<FavorEntity> myFavouriteEntityList) {
		MyFavouriteAdapter myfavourite_adapter = new MyFavouriteAdapter(this,
				gridView.getWidth());
		myfavourite_adapter.setDataList(myFavouriteEntityList);
		gridView.setAdapter(myfavourite_adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				VdsAgent.onItemClick(this, parent, itemView, position, id);
				ViewGroup v = (ViewGroup) itemView.findViewById(R.id.rl_gv_layout);
				ImageView imgView = (ImageView) itemView
						.findViewById(R.id.iv_grid_ItemImage);
				TextView textView = (TextView) itemView
						.findViewById(R.id.tv_grid_ItemText);
				CheckBox check_box = (CheckBox) itemView
						.findViewById(R.id.check_Box);

				// The checkbox state decides the toggle: a checked item becomes unselected with
				// its gray image, and an unchecked one becomes selected with its colour image.
				boolean ischeck = check_box.isChecked();
				if (ischeck) {
					v.setBackgroundResource(R.drawable.btn_gray_edge);
					check_box.setChecked(false);
					check_box.setVisibility(View.INVISIBLE);
					textView.setTextColor(getResources().getColor(
							R.color.cor_888888));
					DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
							.showImageOnFail(R.drawable.icon_my_favourite)
							.showImageForEmptyUri(R.drawable.icon_my_favourite)
							.resetViewBeforeLoading(false).cacheOnDisk(true)
							.cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
							.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
							.displayer(new YDBitmapDisplayerCircleImageview()).build();
					ImageLoader.getInstance().displayImage
					(myFavouriteEntityList.get(position).getGrayImgUrl(),
							imgView, defaultOptions);
					// Keeps the entity flag in step with the view, so the tip and the submission
					// both see the change.
					myFavouriteEntityList.get(position).setSelected(0);
				} else {
					v.setBackgroundResource(R.drawable.btn_gray_red_selected_edge);
					check_box.setChecked(true);
					check_box.setVisibility(View.VISIBLE);
					textView.setTextColor(getResources().getColor(
							R.color.cor_323232));
					DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
							.showImageOnFail(R.drawable.icon_my_favourite)
							.showImageForEmptyUri(R.drawable.icon_my_favourite)
							.resetViewBeforeLoading(false).cacheOnDisk(true)
							.cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
							.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
							.displayer(new YDBitmapDisplayerCircleImageview()).build();
					ImageLoader.getInstance().displayImage
					(myFavouriteEntityList.get(position).getImgUrl(), imgView, defaultOptions);
					myFavouriteEntityList.get(position).setSelected(1);
				}

				// The whole list is rescanned after each tap, so removing the last selection
				// brings back the default tip.
				boolean isHasSelected = false;
				for (int j = 0; j < myFavouriteEntityList.size(); j++) {
					if (myFavouriteEntityList.get(j).getSelected() == 1) {
						isHasSelected = true;
					}
				}

				if (isHasSelected) {
					setTipText();
				} else {
					tv_tip.setText("喜好信息，将会和行程信息一起提交给司机");
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// Only the back icon is handled here; it closes the screen with the same slide animation
		// as the system back key.
		if (v.getId() == R.id.image_left) {
			finish();
			overridePendingTransition(R.anim.anim_push_right_out,
					R.anim.anim_push_right_in);
		}
	}

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.anim_push_right_out,
				R.anim.anim_push_right_in);
	}

	private void doCommit(int completeFlag) {
		updateUserFavor(completeFlag);
	}

	@Override
	public void onDestroy() {
		// Runs before super.onDestroy, while the activity is still valid to pass to the helper.
		LeakUtil.fixInputMethodManagerLeak(this);
		super.onDestroy();
	}

	private void updateUserFavor(int completeFlag) {
		// Maps each favorKey to its flag as a string, e.g. {"k1":"1","k2":"0"}. If the list never
		// loaded, an empty "{}" is sent, and a repeated key keeps the last entity's value.
		HashMap map = new HashMap();
		if (null != favorEntities) {
			for (int i = 0; i < favorEntities.size(); i++) {
				map.put(favorEntities.get(i).getFavorKey(),
						favorEntities.get(i).getSelected() + "");
			}
		}
		Gson gson = new Gson();
		String jsonData = gson.toJson(map);
		UserServiceImpl.getInstance().updateUserFavor(
				String.valueOf(completeFlag), jsonData,
				new RequestCallBack(TAG) {

					@Override
					public void onNext(BaseResult baseResult) {
						super.onNext(baseResult);
						if (null != baseResult) {
							String msg = baseResult.getRetMsg();
							// Only code 200 counts as success. Any other code shows the server
							// message, or a fallback text when that message is empty. A null
							// result shows nothing.
							if (baseResult.getRetCode() == 200) {
								YDToastUtils.showToast(MyFavouriteActivity.this, "修改用车喜好成功");
								finish();
								overridePendingTransition(
										R.anim.anim_push_right_out,
										R.anim.anim_push_right_in);
							} else {
								LoginToast.showToast(
										mContext,
										TextUtils.isEmpty(msg) ? "未知错误,请稍候再试..."
												: msg);
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						YDToastUtils.showToast(MyFavouriteActivity.this, R.string.common_commit_fail);
					}
				});
	}
}
