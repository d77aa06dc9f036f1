/*
 * Binds a list of new-user coupon entries to RecyclerView rows, one row per entry. Each row shows
 * the face value amount and unit, the coupon name and its validity text. The last row gets an
 * extra 30dp bottom margin. Every other row is put back to the margin its layout had when the
 * holder was created, because holders are recycled between positions.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentafen.android.R;
import com.zentafen.android.apilib.entity.order.NewPeopleCouponEntity;
import com.zentafen.android.commonutils.UiUtils.UIUtils;

import java.util.List;

/**
 * 新人有礼优惠券列表
 */
public class NewPeopleCouponAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Shared with the caller, not copied. getItemCount reads its size directly, while
     * onBindViewHolder checks it for null.
     */
    private List<NewPeopleCouponEntity.CouponListBean> couponListBeanList;
    private Context mContext;

    public NewPeopleCouponAdapter(List<NewPeopleCouponEntity.CouponListBean> couponListBeanList, Context mContext) {
        this.couponListBeanList = couponListBeanList;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the root RecyclerView.LayoutParams, and
        // RecyclerView attaches the view itself. The casts on rl_root's params depend on this, so
        // rl_root has to be the item's root view.
        View view = inflater.inflate(R.layout.new_people_coupon_item, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null && couponListBeanList != null) {
            NewPeopleCouponEntity.CouponListBean couponListBean = couponListBeanList.get(position);
            if (couponListBean != null) {
                CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
                List<String> facevalue = couponListBean.getFacevalue();
                // Face value is read as [amount, unit]. With fewer than two entries, both views
                // are cleared.
                if (facevalue != null && facevalue.size() >= 2) {
                    couponViewHolder.tv_face_money.setText(facevalue.get(0));
                    couponViewHolder.tv_face_unit.setText(facevalue.get(1));
                } else {
                    couponViewHolder.tv_face_money.setText("");
                    couponViewHolder.tv_face_unit.setText("");
                }
                couponViewHolder.tv_coupon_name.setText(couponListBean.getCoupon_name());
                couponViewHolder.tv_coupon_exp.setText(couponListBean.getEffective());
                // Example with three coupons: position 2 equals getItemCount() - 1 and gets 30dp
                // converted to px, while positions 0 and 1 take the else branch. The else branch
                // matters because a holder that once showed the last row would otherwise keep the
                // 30dp margin.
                if (position == getItemCount() - 1) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) couponViewHolder.rl_root.getLayoutParams();
                    layoutParams.bottomMargin = UIUtils.dip2px(mContext, 30);
                    couponViewHolder.rl_root.setLayoutParams(layoutParams);
                } else {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) couponViewHolder.rl_root.getLayoutParams();
                    layoutParams.bottomMargin = couponViewHolder.defaultBottomMargin;
                    couponViewHolder.rl_root.setLayoutParams(layoutParams);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return couponListBeanList.size();
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_root;
        private TextView tv_face_money;
        private TextView tv_face_unit;
        private TextView tv_coupon_name;
        private TextView tv_coupon_exp;
        /**
         * Bottom margin read from the inflated layout before any binding changes it, and used to
         * undo the last-row margin.
         */
        private int defaultBottomMargin;

        public CouponViewHolder(View itemView) {
            super(itemView);
            this.rl_root = itemView.findViewById(R.id.rl_root);
            this.tv_face_money = itemView.findViewById(R.id.tv_face_money);
            this.tv_face_unit = itemView.findViewById(R.id.tv_face_unit);
            this.tv_coupon_name = itemView.findViewById(R.id.tv_coupon_name);
            this.tv_coupon_exp = itemView.findViewById(R.id.tv_coupon_exp);
            this.defaultBottomMargin = ((RecyclerView.LayoutParams) rl_root.getLayoutParams()).bottomMargin;
        }
    }

}
