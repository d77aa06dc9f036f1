/*
 * Shows one recommended promotion from a TypeResult in a full-screen popup and reports whether the
 * user takes it or wants another option. The constructor inflates and configures the window and
 * then calls initView. initView binds the views and fills one of two panels: the mileage-combo
 * panel when the recommendation's preference type is 7, otherwise the coupon panel through
 * fillData. show anchors the window to the bottom of the activity's decor view. In onClick, a tap
 * on the backdrop or the button calls onChooseThisWay, the link calls onChooseOtherWay, and either
 * way the window is dismissed.
 */
package com.zentafen.android.YDBiz.Order.OrderService.View;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderService.OnChooseMileageComboCouponCallBack;
import com.zentafen.android.apilib.entity.user.entity.MileageComboCoupon;
import com.zentafen.android.apilib.entity.user.entity.SubCoupon;
import com.zentafen.android.apilib.entity.user.entity.SubMileageCombo;
import com.zentafen.android.apilib.entity.user.entity.TypeResult;
import com.zentafen.android.commonutils.UiUtils.StringUtils.SpannableUtils;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.Utils.DateUtil;

/**
 * 选择代金券和里程包 PopupWindow
 */

public class ChooseCouponPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * The activity is used to inflate the layout, to convert sp to pixels in fillData, and as the
     * anchor window in show.
     */
    private Activity mActivity;
    private RelativeLayout rl_root;
    private RelativeLayout rl_flow;
    private TextView tv_flow_kilometre;
    private TextView tv_flow_minute;
    private TextView tv_flow_name;
    private TextView tv_flow_desc;
    private RelativeLayout rl_coupon;
    private TextView tv_coupon_money;
    private TextView tv_coupon_name;
    private TextView tv_coupon_desc;
    private Button btn_use_this_way;
    private TextView tv_use_other_way;
    /**
     * initView reads this field, so the constructor assigns it before calling initView.
     */
    TypeResult typeResult;

    /**
     * May be null; onClick checks it before each call and dismisses either way.
     */
    OnChooseMileageComboCouponCallBack onChooseMileageComboCouponCallBack;

    public ChooseCouponPopupWindow(Activity mActivity, TypeResult typeResult, OnChooseMileageComboCouponCallBack onChooseMileageComboCouponCallBack) {
        this.mActivity = mActivity;
        this.typeResult = typeResult;
        this.onChooseMileageComboCouponCallBack = onChooseMileageComboCouponCallBack;
        // Inflated with a null parent, so the size comes from the MATCH_PARENT width and height
        // set on the window below.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_choose_coupon_popup, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(view);
        this.setAnimationStyle(R.style.MoreViewPopAnimation);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // A non-null background drawable, together with outside-touchable and focusable, lets the
        // popup close on outside touches and the back key on older Android releases.
        this.setBackgroundDrawable(new BitmapDrawable());
        // Runs last so typeResult and the callback are already set when the panels are filled.
        initView(view);
    }

    private void initView(View view) {
        rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
        // The root covers the whole screen, so a tap anywhere outside the inner controls counts as
        // accepting the recommendation (see onClick).
        rl_root.setOnClickListener(this);
        rl_flow = (RelativeLayout) view.findViewById(R.id.rl_flow);
        tv_flow_kilometre = (TextView) view.findViewById(R.id.tv_flow_kilometre);
        tv_flow_minute = (TextView) view.findViewById(R.id.tv_flow_minute);
        tv_flow_name = (TextView) view.findViewById(R.id.tv_flow_name);
        tv_flow_desc = (TextView) view.findViewById(R.id.tv_flow_desc);
        rl_coupon = (RelativeLayout) view.findViewById(R.id.rl_coupon);
        tv_coupon_money = (TextView) view.findViewById(R.id.tv_coupon_money);
        tv_coupon_name = (TextView) view.findViewById(R.id.tv_coupon_name);
        tv_coupon_desc = (TextView) view.findViewById(R.id.tv_coupon_desc);
        btn_use_this_way = (Button) view.findViewById(R.id.btn_use_this_way);
        tv_use_other_way = (TextView) view.findViewById(R.id.tv_use_other_way);
        tv_use_other_way.setOnClickListener(this);
        btn_use_this_way.setOnClickListener(this);

        // The "use another way" link is shown in both the mileage and coupon cases.
        tv_use_other_way.setVisibility(View.VISIBLE);

        // If typeResult or its recommendation is null, no panel visibility or text is set, and
        // both panels keep their layout defaults.
        if (typeResult != null) {
            final MileageComboCoupon mileageComboCoupon = typeResult.getRecommend();
            if (mileageComboCoupon != null){
                // Type 7 is treated as a mileage combo; every other type is treated as a coupon,
                // and the promotion is cast to the class that matches that branch.
                if (mileageComboCoupon.getPreference_type() == 7) {
                    rl_flow.setVisibility(View.VISIBLE);
                    rl_coupon.setVisibility(View.GONE);

                    // The validity date below multiplies end_time by 1000L. This turns seconds
                    // into milliseconds in long arithmetic, so a value such as 1,700,000,000 does
                    // not overflow int.
                    SubMileageCombo subMileageCombo = (SubMileageCombo) mileageComboCoupon.getPromotion();
                    //里程数
                    tv_flow_kilometre.setText(subMileageCombo.getDistance());
                    //时长
                    tv_flow_minute.setText(subMileageCombo.getTime_length());
                    //名称
                    tv_flow_name.setText(subMileageCombo.getMileage_combo_name());
                    //有效期至
                    tv_flow_desc.setText("有效期至" + DateUtil.convertOrderBillDateNew2(mileageComboCoupon.getEnd_time() * 1000L) + "止\n" + subMileageCombo.getMileage_combo_desc());
                } else {
                    rl_flow.setVisibility(View.GONE);
                    rl_coupon.setVisibility(View.VISIBLE);

                    SubCoupon subCoupon = (SubCoupon) mileageComboCoupon.getPromotion();
                    // fillData sets only the amount text; the coupon's name and expiry date are
                    // filled in just after it.
                    fillData(subCoupon);
                    //名称
                    tv_coupon_name.setText(subCoupon.getCoupon_name());
                    //有效期至
                    tv_coupon_desc.setText("有效期至" + DateUtil.convertOrderBillDateNew2(mileageComboCoupon.getEnd_time() * 1000L));
                }
            }
        }
    }

    /**
     * 解析折扣显示 9折 8.5折...
     */
    private String parseValue4Discount(int facevalue) {
        // facevalue is in tenths of the price; 90 becomes "9" through the integer branch, and 85
        // becomes "8.5" through the formatted branch.
        String number;
        if (facevalue % 10 == 0) {
            number = facevalue / 10 + "";
        } else {
            // String.format uses the default locale, so the decimal separator follows the device's
            // language settings.
            number = String.format("%.1f", facevalue / 10.0);
        }
        return number;
    }

    /**
     * 2,21  单位显示为元
     * 3,31,32 显示为 9折
     */
    public void fillData(SubCoupon couponBean) {
        // Holds the amount plus its unit character, either 元 or 折, before it is styled.
        String facevalue4; //判断不同代金券的值  比如如果是折扣券 则表现为 9折  如果是具体金额 则表现为 12元
        // Types 2 and 21 show an amount in 元; types 3, 31 and 32 show a discount in 折; type 22
        // shows the limit field. Any other type leaves tv_coupon_money as it was.
        switch (couponBean.getCoupon_type()) {
            case 2:
                //金额 元
                facevalue4 = couponBean.getFacevalue() + "元";
                // Finds where the unit starts; for a facevalue of 12 the text is "12元" and index
                // is 2. The range from index to the end is passed with an 11sp size converted to
                // pixels.
                int index = facevalue4.indexOf("元");
                tv_coupon_money.setText(SpannableUtils.setTextSize(facevalue4, index, facevalue4.length(), (int) UIUtils.sp2px(mActivity, 11)));
                break;

            case 3:
                //折扣 9折
                facevalue4 = parseValue4Discount(couponBean.getFacevalue()) + "折";

                // For a facevalue of 85 the text is "8.5折", so index is 3 and the range covers
                // only 折.
                index = facevalue4.indexOf("折");
                tv_coupon_money.setText(SpannableUtils.setTextSize(facevalue4, index, facevalue4.length(), (int) UIUtils.sp2px(mActivity, 11)));
                break;


            case 21:
                //金额 元
                facevalue4 = couponBean.getFacevalue() + "元";

                index = facevalue4.indexOf("元");
                tv_coupon_money.setText(SpannableUtils.setTextSize(facevalue4, index, facevalue4.length(), (int) UIUtils.sp2px(mActivity, 11)));
                break;

            // Type 22 shows the server-supplied limit text as it is, with no unit or size span.
            case 22:
                //显示限制字段
                tv_coupon_money.setText(couponBean.getLimit_field());
                break;


            case 31:
                //折扣 9折
                facevalue4 = parseValue4Discount(couponBean.getFacevalue()) + "折";

                index = facevalue4.indexOf("折");
                tv_coupon_money.setText(SpannableUtils.setTextSize(facevalue4, index, facevalue4.length(), (int) UIUtils.sp2px(mActivity, 11)));
                break;

            case 32:
                //折扣 9折
                facevalue4 = parseValue4Discount(couponBean.getFacevalue()) + "折";
                index = facevalue4.indexOf("折");
                tv_coupon_money.setText(SpannableUtils.setTextSize(facevalue4, index, facevalue4.length(), (int) UIUtils.sp2px(mActivity, 11)));
                break;
        }
    }

    public void show() {
        // The window is not shown while the activity is finishing, because its window token may no
        // longer be valid.
        if (!mActivity.isFinishing())
            showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // The backdrop and the button share one branch, so both report onChooseThisWay.
        switch (v.getId()) {
            case R.id.rl_root:
            case R.id.btn_use_this_way:
                if (onChooseMileageComboCouponCallBack != null) {
                    onChooseMileageComboCouponCallBack.onChooseThisWay();
                }
                dismiss();
                break;

            case R.id.tv_use_other_way:
                if (onChooseMileageComboCouponCallBack != null) {
                    onChooseMileageComboCouponCallBack.onChooseOtherWay();
                }
                dismiss();
                break;
        }
    }
}
