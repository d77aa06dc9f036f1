/*
 * Binds a list of user coupons to rows of item_coupon_list_new and reuses each row's child views
 * through a holder kept in the view's tag. Each row shows an amount and unit chosen by coupon type
 * in parseCouponType, plus the name and the validity text. It also shows an optional prompt
 * section, whose presence changes the row's background and margins, and an expiring-soon marker.
 * The constructor turns a null list into an empty one. setData replaces the list and redraws, and
 * getCount reports 0 if setData was given null.
 */
package com.zentafen.android.my.coupon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.apilib.entity.user.entity.UserCouponEntity;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.my.R;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {

	private List<UserCouponEntity> mCoupons;
	private Context mContext;

	public CouponAdapter(Context context, List<UserCouponEntity> coupons) {
		mContext = context;
		mCoupons = coupons == null ? new ArrayList<UserCouponEntity>() : coupons;
	}

	@Override
	public int getCount() {
		return mCoupons == null ? 0 : mCoupons.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position rather than the coupon entity.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setData(List<UserCouponEntity> coupons) {
		mCoupons = coupons;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHoler holer = null;
		if (convertView == null) {
			holer = new ViewHoler();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_list_new, null);
			holer.coupon_list_item_amount = (TextView) convertView.findViewById(R.id.coupon_list_item_amount);
			holer.coupon_list_item_amount_flag = (TextView) convertView.findViewById(R.id.coupon_list_item_amount_flag);
			holer.coupon_list_item_name = (TextView) convertView.findViewById(R.id.coupon_list_item_name);
			holer.coupon_list_item_description = (TextView) convertView.findViewById(R.id.coupon_list_item_description);
			holer.couponIs_expire_soon = (ImageView) convertView.findViewById(R.id.couponIs_expire_soon);
			holer.tv_content_coupon = (TextView) convertView.findViewById(R.id.tv_content_coupon);
			holer.ll_coupon_top = (LinearLayout) convertView.findViewById(R.id.ll_coupon_top);
			holer.ll_coupon_center = (LinearLayout) convertView.findViewById(R.id.ll_coupon_center);
			holer.ll_coupon_bottom = (LinearLayout) convertView.findViewById(R.id.ll_coupon_bottom);
			holer.ll_coupon_right = (LinearLayout) convertView.findViewById(R.id.ll_coupon_right);
			// The holder is stored in the tag so that recycled rows skip the findViewById lookups.
			convertView.setTag(holer);
		} else {
			holer = (ViewHoler) convertView.getTag();
		}
		UserCouponEntity coupon = mCoupons.get(position);
		if(coupon == null)
			return convertView;
		parseCouponType(coupon, holer.coupon_list_item_amount, holer.coupon_list_item_amount_flag);
		holer.coupon_list_item_name.setText(coupon.getCoupon_name());
		holer.coupon_list_item_description.setText(coupon.getValid_date());
		//如果优惠券没有备注文案,不显示底部分割线和内容
		if (!TextUtils.isEmpty(coupon.getPrompt())) {
			holer.tv_content_coupon.setText(coupon.getPrompt());
			holer.ll_coupon_bottom.setVisibility(View.VISIBLE);
			holer.ll_coupon_center.setVisibility(View.VISIBLE);
			holer.ll_coupon_top.setBackgroundResource(R.drawable.coupon_up_bg);
			LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) holer.ll_coupon_right.getLayoutParams();
			textParams.topMargin = UIUtils.dip2px(mContext,4);
			textParams.bottomMargin = 0;
			textParams.leftMargin = UIUtils.dip2px(mContext,20);
			textParams.rightMargin = UIUtils.dip2px(mContext,20);
			textParams.gravity = Gravity.CENTER;
			holer.ll_coupon_right.setLayoutParams(textParams);
		} else {//备注文案为空
			holer.ll_coupon_bottom.setVisibility(View.GONE);
			holer.ll_coupon_center.setVisibility(View.GONE);
			holer.ll_coupon_top.setBackgroundResource(R.drawable.coupon_up_bg_none);
			LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) holer.ll_coupon_right.getLayoutParams();
			textParams.leftMargin = UIUtils.dip2px(mContext,20);
			textParams.rightMargin = UIUtils.dip2px(mContext,20);
			textParams.topMargin = 0;
			textParams.bottomMargin = UIUtils.dip2px(mContext,4);
			textParams.gravity = Gravity.CENTER;
			holer.ll_coupon_right.setLayoutParams(textParams);
		}
		// Any nonzero flag shows the marker, and the GONE branch clears it on recycled rows.
		if (coupon.getIs_expire_soon() != 0) {
			holer.couponIs_expire_soon.setVisibility(View.VISIBLE);
		} else {
			holer.couponIs_expire_soon.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Types 2 and 21 show the face value with a 元 unit. Type 22 shows the limit field text with no
	 * unit. Types 3, 31 and 32 show the discount from parseValue4Discount with a 折 unit. Any other
	 * type leaves both views unchanged, so a recycled row keeps its earlier text. The return value
	 * is the face value as a string for every type.
	 */
	public static CharSequence parseCouponType(UserCouponEntity coupon, TextView coupon_list_item_amount, TextView coupon_list_item_amount_flag) {

		String result = "" + coupon.getFacevalue();
		switch (coupon.getCoupon_type()) {
			case 2:
				coupon_list_item_amount_flag.setText("元");
				coupon_list_item_amount_flag.setVisibility(View.VISIBLE);
				coupon_list_item_amount.setText(coupon.getFacevalue() + "");
				break;
			case 21:
				coupon_list_item_amount_flag.setText("元");
				coupon_list_item_amount_flag.setVisibility(View.VISIBLE);
				coupon_list_item_amount.setText(coupon.getFacevalue() + "");
				break;
			case 22:
				coupon_list_item_amount_flag.setVisibility(View.GONE);
				coupon_list_item_amount.setText(coupon.getLimit_field());
				break;
			case 31:
				coupon_list_item_amount_flag.setText("折");
				coupon_list_item_amount_flag.setVisibility(View.VISIBLE);
				coupon_list_item_amount.setText(parseValue4Discount(coupon.getFacevalue()));
				break;
			case 32:
				coupon_list_item_amount_flag.setText("折");
				coupon_list_item_amount_flag.setVisibility(View.VISIBLE);
				coupon_list_item_amount.setText(parseValue4Discount(coupon.getFacevalue()));
				break;
			case 3:
				coupon_list_item_amount_flag.setText("折");
				coupon_list_item_amount_flag.setVisibility(View.VISIBLE);
				coupon_list_item_amount.setText(parseValue4Discount(coupon.getFacevalue()));
				break;
		}
		return result;

	}

	/**
	 * The face value is read in tenths: 80 gives "8" and 85 gives "8.5". String.format uses the
	 * default locale, so the decimal separator follows the device setting.
	 */
	private static String parseValue4Discount(int facevalue) {
		if (facevalue % 10 == 0) {
			return (facevalue / 10) + "";
		} else {
			return String.format("%.1f", facevalue / 10.0);
		}
	}


	/**
	 * Caches one row's child views; getView creates one per inflated row and reads it back from
	 * the tag.
	 */
	private class ViewHoler {
		public TextView coupon_list_item_amount, coupon_list_item_amount_flag, coupon_list_item_name,
				coupon_list_item_description,tv_content_coupon;
		public ImageView couponIs_expire_soon;
		private LinearLayout ll_coupon_top,ll_coupon_center,ll_coupon_bottom,ll_coupon_right;


	}
}
