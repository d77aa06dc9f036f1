/*
 * Shows a list of coupons for one order, with an extra "don't use a coupon" row at index 0, and
 * keeps one checked coupon id that decides which checkbox image is drawn. getView draws each row
 * from a MileageComboCoupon. Mileage-combo coupons (preference type 7) and other coupons use
 * different sub-layouts. A coupon is greyed out when it is unavailable, or when it carries flag
 * 0x02 and the user is not the order's passenger. Tapping a row either sends the choice straight
 * back to CouponSelectActivity or, when the activity's intent has "from_end_trip", first submits
 * it through OrderServiceImpl and closes with the server's message.
 */
package com.zentafen.android.my.coupon.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.user.entity.MileageComboCoupon;
import com.zentafen.android.apilib.entity.user.entity.SubCoupon;
import com.zentafen.android.apilib.entity.user.entity.SubMileageCombo;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.my.R;
import com.zentafen.android.my.coupon.CouponSelectActivity;
import com.zentafen.android.my.utils.UserCenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CouponSelectAdapter extends BaseAdapter {

    /**
     * The click listener casts this to CouponSelectActivity and reads its intent, so it must be
     * that activity.
     */
    private Activity mContext;
    private List<MileageComboCoupon> mCoupons;
    /**
     * Starts as the order's coupon_member_id and is compared against each coupon's getId to pick
     * the checked row.
     */
    private long checkedId;
    private OrderInfo orderEntity;
    private long splitId = 0;

    /**
     * Modifies the list it is given by inserting a new empty MileageComboCoupon at index 0, which
     * becomes the no-coupon row. A null list is replaced by one holding only that entry. orderInfo
     * must not be null, because it is read here and again in getView.
     */
    public CouponSelectAdapter(Activity mContext, List<MileageComboCoupon> coupons, OrderInfo orderInfo) {
        this.mContext = mContext;
        this.orderEntity = orderInfo;
        if (coupons == null) {
            coupons = new ArrayList<>();
        }
        coupons.add(0, new MileageComboCoupon());
        this.mCoupons = coupons;
        checkedId = orderInfo.getCoupon_member_id();
    }

    @Override
    public int getCount() {
        if (mCoupons == null)
            return 0;
        return mCoupons.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the coupon; use getChecked or the list itself to reach
        // coupon data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Unlike the constructor, no placeholder is inserted, but getView still draws whatever sits at
     * index 0 as the no-coupon row. Resetting splitId lets splitLine choose its first unusable
     * coupon again for the new data.
     */
    public void setData(List<MileageComboCoupon> data) {
        this.mCoupons = data;
        splitId = 0;
        notifyDataSetChanged();
    }

    public void setChecked(long couponId) {
        this.checkedId = couponId;
        notifyDataSetChanged();
    }

    /**
     * Linear scan that returns the first coupon whose id equals checkedId, the index 0 placeholder
     * included, or null when none matches.
     */
    public MileageComboCoupon getChecked() {
        for (MileageComboCoupon coupon : mCoupons) {
            if (coupon.getId() == checkedId) {
                return coupon;
            }
        }
        return null;
    }

    /**
     * An unavailable coupon is always drawn unchecked, even if its id equals checkedId.
     */
    public void showSelectCouponImage(ViewHoler holder, MileageComboCoupon coupon) {
        if (coupon.getIs_available() > 0) {
            setCheckBoxStatus(holder.checkBox, checkedId == coupon.getId());
        } else {
            setCheckBoxStatus(holder.checkBox, false);
        }
    }

    private void setCheckBoxStatus(ImageView imageView, boolean isChecked) {
        if (imageView != null) {
            imageView.setImageResource(isChecked ? R.drawable.select_coupon_check : R.drawable.select_coupon_check_none);
        }
    }

    /**
     * Rows are recycled through the ViewHoler stored as the view's tag, so every branch below must
     * reset each view it may have changed for another position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler holder = null;
        if (convertView == null) {
            holder = new ViewHoler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_select_list, null);
            holder.checkBox = (ImageView) convertView.findViewById(R.id.checkBox);
            holder.empty = convertView.findViewById(R.id.tv_not_use_coupon);
            holder.amount = (TextView) convertView.findViewById(R.id.tv_money_number);
            holder.amountflag = (TextView) convertView.findViewById(R.id.tv_money_number_tip);
            holder.coupon_list_item_name = (TextView) convertView.findViewById(R.id.coupon_list_item_name);
            holder.coupon_list_item_description = (TextView) convertView.findViewById(R.id.coupon_list_item_description);
            holder.couponIs_expire_soon = convertView.findViewById(R.id.couponIs_expire_soon);
            holder.coupon_list_item_endtime = (TextView) convertView.findViewById(R.id.coupon_list_item_endtime);
            holder.splitLine = convertView.findViewById(R.id.coupon_select_list_item_split_line);
            holder.rl_use_coupin_layout = convertView.findViewById(R.id.rl_use_coupin_layout);
            // Captured once at inflation and restored for each coupon row, because a recycled row
            // may still carry the tinted background set for an available mileage coupon.
            holder.defaultBackground = holder.rl_use_coupin_layout.getBackground();
            holder.rl_type_layout_1 = convertView.findViewById(R.id.rl_type_layout_1);
            holder.rl_type_layout_2 = convertView.findViewById(R.id.rl_type_layout_2);
            holder.rl_description_area = convertView.findViewById(R.id.rl_description_area);
            View divider = convertView.findViewById(R.id.virtual_divider);
            divider.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            holder.tv_km_1 = (TextView) convertView.findViewById(R.id.tv_km_1);
            holder.tv_km_2 = (TextView) convertView.findViewById(R.id.tv_km_2);
            holder.km_text = (TextView) convertView.findViewById(R.id.km_text);
            holder.tv_can_use_time = (TextView) convertView.findViewById(R.id.tv_can_use_time);
            holder.time_text = (TextView) convertView.findViewById(R.id.time_text);
            holder.tv_not_use_coupon_checkBox = (ImageView) convertView.findViewById(R.id.tv_not_use_coupon_checkBox);
            holder.virtual_divider = convertView.findViewById(R.id.virtual_divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHoler) convertView.getTag();
        }

        final MileageComboCoupon entity = mCoupons.get(position);
        // A null entry returns the row as it was last bound, without rebinding it.
        if (entity == null) return convertView;
        // The no-coupon row hides the coupon layout and description area, and its own checkbox is
        // checked when checkedId equals the placeholder's id.
        if (position == 0) {
            holder.splitLine.setVisibility(View.GONE);
            holder.rl_use_coupin_layout.setVisibility(View.GONE);
            holder.rl_use_coupin_layout.setClickable(false);
            holder.rl_description_area.setVisibility(View.GONE);
            holder.empty.setVisibility(View.VISIBLE);
            holder.tv_not_use_coupon_checkBox.setImageResource(checkedId == entity.getId() ? R.drawable.select_coupon_check : R.drawable.select_coupon_check_none);
            holder.empty.setOnClickListener(new CouponClickListener(entity, holder));
            holder.virtual_divider.setVisibility(View.GONE);
        } else {
            holder.empty.setVisibility(View.GONE);
            holder.virtual_divider.setVisibility(View.VISIBLE);
            holder.rl_description_area.setVisibility(View.VISIBLE);
            holder.rl_use_coupin_layout.setVisibility(View.VISIBLE);
            holder.rl_use_coupin_layout.setClickable(true);
            holder.rl_use_coupin_layout.setBackgroundDrawable(holder.defaultBackground);
            // Only the exact string "0" hides the badge; null or any other value shows it.
            if ("0".equals(entity.getIs_expire_soon())) {
                holder.couponIs_expire_soon.setVisibility(View.GONE);
            } else {
                holder.couponIs_expire_soon.setVisibility(View.VISIBLE);
            }

            if (entity.getIs_available() == 0) {
                holder.checkBox.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
            }
            // Type 7 rows cast the promotion to SubMileageCombo, others to SubCoupon, so the
            // promotion's runtime class must match preference_type or the cast throws
            // ClassCastException.
            if (entity.getPreference_type() == 7) {
                holder.rl_type_layout_1.setVisibility(View.VISIBLE);
                holder.rl_type_layout_2.setVisibility(View.GONE);

                SubMileageCombo subCoupon = (SubMileageCombo) entity.getPromotion();
                if (subCoupon != null) {
                    if (entity.getIs_available() != 0) {
                        holder.rl_use_coupin_layout.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.cor_fff7f7)));
                    }
                    holder.coupon_list_item_description.setText(subCoupon.getMileage_combo_desc());
                    holder.coupon_list_item_endtime.setVisibility(View.VISIBLE);
                    holder.coupon_list_item_endtime.setText(entity.getCaption());
                    holder.coupon_list_item_name.setText(subCoupon.getMileage_combo_name());
                    holder.tv_km_1.setText(subCoupon.getDistance());
                    holder.tv_km_2.setText("");
                    holder.tv_can_use_time.setText(subCoupon.getTime_length());
                }
            } else {
                holder.rl_type_layout_2.setVisibility(View.VISIBLE);
                holder.rl_type_layout_1.setVisibility(View.GONE);
                holder.coupon_list_item_description.setText(entity.getCaption());
                // End time is in seconds and is turned into a formatted validity date, or an empty
                // string when it is not positive.
                holder.coupon_list_item_endtime.setText(dateConvert(entity.getEnd_time()));
                SubCoupon subCoupon = (SubCoupon) entity.getPromotion();
                if (subCoupon != null) {
                    holder.coupon_list_item_name.setText(subCoupon.getCoupon_name());
                    parseCouponType(subCoupon, holder.amount, holder.amountflag);
                }
            }

            /**
             * coupons with flag 0x02 can only be selected when the user is the passenger
             */
            if(!TextUtils.isEmpty(UserCenter.getInstance().getUserPhone()) && UserCenter.getInstance().getUserPhone().equals(orderEntity.getPassengerPhone())){
                // For the passenger, selection depends only on availability.
                showSelectCouponImage(holder, entity);
            }else {
                // An empty user phone also lands here. For example, flag 3 gives 3 & 2 = 2, so the
                // box is forced unchecked, while flag 1 gives 0 and the usual availability check
                // applies.
                if ((entity.getFlag() & 0x02) != 0x02) {
                    showSelectCouponImage(holder, entity);
                } else {
                    setCheckBoxStatus(holder.checkBox, false);
                }
            }

            // The same passenger and flag test decides colours and the split line, so for a
            // non-passenger a 0x02 coupon is drawn as unusable even when it is available.
            if(!TextUtils.isEmpty(UserCenter.getInstance().getUserPhone()) && UserCenter.getInstance().getUserPhone().equals(orderEntity.getPassengerPhone())){
                switchColor(holder, entity.getIs_available() > 0);
                splitLine(holder, entity.getIs_available() > 0, entity.getId());
            }else {
                switchColor(holder, (entity.getFlag() & 0x02) != 0x02 && entity.getIs_available() > 0);
                splitLine(holder, (entity.getFlag() & 0x02) != 0x02 && entity.getIs_available() > 0, entity.getId());
            }
        }

        // Listeners depend only on getIs_available, not on the 0x02 flag test above. Passing null
        // clears a listener left on a recycled row.
        holder.rl_use_coupin_layout.setOnClickListener(entity.getIs_available() > 0 ? new CouponClickListener(entity, holder) : null);
        holder.rl_description_area.setOnClickListener(entity.getIs_available() > 0 ? new CouponClickListener(entity, holder) : null);
        return convertView;
    }

    /**
     * Greys out the texts of a coupon that can't be used.
     */
    private void switchColor(ViewHoler holder, boolean isUsable) {
        // Usable rows get three distinct text colours; unusable rows use one grey for all of them.
        int textGoldColor = mContext.getResources().getColor(isUsable ? R.color.cor_ff5252 : R.color.cor_c8c8c8);
        int textDarkColor = mContext.getResources().getColor(isUsable ? R.color.cor_323232 : R.color.cor_c8c8c8);
        int textGreyColor = mContext.getResources().getColor(isUsable ? R.color.cor_646464 : R.color.cor_c8c8c8);

        holder.coupon_list_item_name.setTextColor(textDarkColor);
        holder.coupon_list_item_endtime.setTextColor(textGreyColor);
        holder.coupon_list_item_description.setTextColor(textGreyColor);

        holder.amountflag.setTextColor(textGoldColor);
        holder.amount.setTextColor(textGoldColor);

        holder.tv_km_1.setTextColor(textGoldColor);
        holder.tv_km_2.setTextColor(textGoldColor);
        holder.km_text.setTextColor(textGoldColor);
        holder.tv_can_use_time.setTextColor(textGoldColor);
        holder.time_text.setTextColor(textGoldColor);

    }

    // The split line is shown only on the first unusable coupon.
    private void splitLine(ViewHoler viewHolder, boolean isUsable, long id) {
        // splitId records the id of the first unusable coupon drawn, and 0 means none yet. For
        // example, with ids 5 (usable), 9 and 12 (both unusable), 9 is recorded and shows the
        // line, and 12 hides it. Redrawing 9 shows it again. Only setData resets splitId, and an
        // id of 0 or below never gets recorded.
        if (isUsable || (splitId > 0 && splitId != id)) {
            viewHolder.splitLine.setVisibility(View.GONE);
        } else {
            splitId = id;
            viewHolder.splitLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the coupon and the row holder it was created for, so the callbacks can reset that
     * holder's checkbox.
     */
    class CouponClickListener implements View.OnClickListener {
        public MileageComboCoupon entity;
        public ViewHoler holder;

        public CouponClickListener(MileageComboCoupon entity, ViewHoler holder) {
            this.entity = entity;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Reports the click to the GrowingIO agent before handling it.
            VdsAgent.onClick(this, v);
            if (mContext.getIntent().hasExtra("from_end_trip")) {
                // The service receives "2" for mileage-combo coupons and "1" for others, together
                // with the service order id and the coupon id as text.
                OrderServiceImpl.getInstance().orderChooseCoupon(entity.getPreference_type() == 7 ? "2" : "1", orderEntity.serviceOrderId, entity.getId() + "",
                        new RequestCallBack(CouponSelectActivity.class.getName()) {
                            @Override
                            public void onNext(BaseResult baseResult) {
                                super.onNext(baseResult);
                                // On code 200 the activity closes with 0, the chosen coupon and
                                // the server message as "hint". Any other code unchecks the box
                                // and closes with 1 and only the hint.
                                if (baseResult.getRetCode() == 200) {
                                    Intent intent = new Intent();
                                    intent.putExtra(CouponSelectActivity.class.getSimpleName(), entity);
                                    intent.putExtra("hint", baseResult.getRetMsg());
                                    ((CouponSelectActivity) mContext).startHideAnimation(0, intent);
                                } else {
                                    setCheckBoxStatus(holder.checkBox, false);
                                    Intent intent = new Intent();
                                    intent.putExtra("hint", baseResult.getRetMsg());
                                    ((CouponSelectActivity) mContext).startHideAnimation(1, intent);

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // A network failure takes the same path as a rejected choice, but
                                // the hint is a fixed network-error message.
                                setCheckBoxStatus(holder.checkBox, false);
                                Intent intent = new Intent();
                                intent.putExtra("hint", "网络异常,请稍候再试");
                                ((CouponSelectActivity) mContext).startHideAnimation(1, intent);
                            }
                        });

            } else {
                // Without "from_end_trip" the coupon goes straight back to the activity, with no
                // server call and no hint.
                Intent intent = new Intent();
                intent.putExtra(CouponSelectActivity.class.getSimpleName(), entity);

                ((CouponSelectActivity) mContext).startHideAnimation(0, intent);
            }
        }
    }

    /**
     * Holds the looked-up views of one row so recycled rows skip findViewById; it is kept as the
     * row's tag.
     */
    private class ViewHoler {
        public ImageView checkBox;
        public TextView coupon_list_item_name;
        public TextView coupon_list_item_description;
        public View couponIs_expire_soon;
        public TextView coupon_list_item_endtime;
        public TextView name;
        public TextView tip;
        public TextView amount;
        public TextView amountflag;
        public TextView type;
        public LinearLayout ll;

        public ImageView line;
        public View splitLine;
        public View empty;

        public View rl_use_coupin_layout;
        public Drawable defaultBackground;
        public View rl_type_layout_1;
        public View rl_type_layout_2;
        public View rl_description_area;
        // mile coupon
        public TextView tv_km_1;
        public TextView tv_km_2;
        public TextView km_text;
        public TextView tv_can_use_time;
        public TextView time_text;
        public ImageView tv_not_use_coupon_checkBox;
        public View virtual_divider;
    }

    /**
     * coupon_type picks what the amount view shows. Types 2 and 21 show the face value with a 元
     * unit, type 22 shows limit_field with no unit, and types 3, 31 and 32 show a discount with a
     * 折 unit. Any other type leaves both views untouched, so a recycled row keeps its earlier
     * text.
     */
    public void parseCouponType(SubCoupon subCoupon, TextView amount, TextView amountflag) {

        String facevalue = "", limit_field = "";
        int coupon_type = 0;
        if (subCoupon != null) {
            // Built by string concatenation, so whatever getFacevalue returns is turned into its
            // text form.
            facevalue += subCoupon.getFacevalue();
            limit_field = subCoupon.getLimit_field();
            coupon_type = subCoupon.getCoupon_type();
        }
        // coupon_type decides what value is shown and with which unit
        switch (coupon_type) {
            case 21:
            case 2:
                amountflag.setText("元");
                amountflag.setVisibility(View.VISIBLE);
                amount.setText(facevalue);
                break;
            case 22:
                amountflag.setVisibility(View.GONE);
                amount.setText(limit_field);
                break;
            case 3:
                amountflag.setText("折");
                amountflag.setVisibility(View.VISIBLE);
                // Integer.parseInt throws NumberFormatException when the face value is not plain
                // integer text. For example, "85" becomes the value 85, which is shown as 8.5.
                amount.setText(parseValue4Discount(Integer.parseInt(facevalue)));
                break;
            case 31:
            case 32:
                amountflag.setText("折");
                amountflag.setVisibility(View.VISIBLE);
                amount.setText(parseValue4Discount(Integer.parseInt(facevalue)));
                break;
            default:
                break;
        }
    }

    /**
     * The value is in tenths. For example, 80 is divisible by 10, giving "8", and 85 is not,
     * giving "8.5". String.format uses the default locale, so the decimal separator can differ
     * between devices.
     */
    private String parseValue4Discount(int value) {
        String discount;
        if (value % 10 == 0) {
            discount = (value / 10) + "";
        } else {
            discount = String.format("%.1f", (double) value / 10.0d);
        }
        return discount;
    }

    /**
     * Multiplies seconds by 1000 to get milliseconds for Date. SimpleDateFormat treats only ASCII
     * letters as pattern letters, so the Chinese characters are printed as they stand. Default
     * locale and time zone apply, and zero or negative input returns an empty string.
     */
    private String dateConvert(long time) {
        if (time > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("有效期至yyyy年MM月dd日");
            return sdf.format(new Date(time * 1000));
        }
        return "";
    }
}
