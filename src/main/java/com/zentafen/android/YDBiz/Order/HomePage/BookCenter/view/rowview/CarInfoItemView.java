/*
 * Renders one selectable car type with its name, a red-dot marker, a price estimate and two tip
 * lines. initViewData fills the views in a fixed order. The tip line prefers the car model's
 * decision-tree price prompt over the configured few-cars message. The price area either shows a
 * server-styled text prompt or a plain price with unit labels, and it restores the layout defaults
 * whenever the plain form is used.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.BaseData.Model.ConfigModel.TooFewCarTip;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.CarModle;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.apilib.entity.estimate.entity.CarfareResultEntity;
import com.zentafen.android.apilib.entity.estimate.entity.EstimateTextPrompt;

public class CarInfoItemView extends RelativeLayout {

    TextView tv_car_type_name1;
    TextView tv_price_prediction_value1;
    TextView tv_price_left1;
    TextView tv_price_right1;
    ImageView iv_new_car1;
    TextView tv_car_tips;
    TextView tv_sys_tip;
    /**
     * Captured once, straight after inflation, so later binds can undo a color set by the estimate
     * prompt.
     */
    private ColorStateList defaultPriceColors;

    public CarInfoItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public CarInfoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarInfoItemView(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.car_info_item_view, this);
        tv_car_type_name1 = (TextView) findViewById(R.id.tv_car_type_name1);
        tv_price_left1 = (TextView) findViewById(R.id.tv_price_left1);
        tv_price_right1 = (TextView) findViewById(R.id.tv_price_right1);
        tv_price_prediction_value1 = (TextView) findViewById(R.id.tv_price_prediction_value1);
        defaultPriceColors = tv_price_prediction_value1.getTextColors();
        iv_new_car1 = (ImageView) findViewById(R.id.iv_new_car1);
        tv_sys_tip = (TextView) findViewById(R.id.tv_sys_tip);
        tv_car_tips = (TextView) findViewById(R.id.tv_car_tips);
    }

    /**
     * Dereferences carModle.getmROCartype() and fareResultEntity directly, so both must be
     * non-null here even though the helpers below check fareResultEntity for null.
     */
    public void initViewData(CarModle carModle, CarfareResultEntity fareResultEntity, double maxPrice) {
        initCarInfo(carModle,fareResultEntity);
        setFareEstimate(carModle.getmROCartype().getCar_type_id(), fareResultEntity.getEstimateTextPrompt(), fareResultEntity.getAfter_rebate_price(), maxPrice);
        initTips(fareResultEntity);
    }

    private void initCarInfo(CarModle carModle, CarfareResultEntity fareResultEntity) {

        tv_car_type_name1.setText(carModle.getmROCartype().getName());
        // Only a show_red_dot value of exactly 1 shows the marker, and any other value hides it.
        iv_new_car1.setVisibility(carModle.getmROCartype().getShow_red_dot() == 1 ? VISIBLE : GONE);

        //价格展示tips，采用决策树的提示语
        boolean bShowPriceTips = carModle.getmROCarPrice() != null
                && carModle.getmROCarPrice().getDecision_type() == 1
                && !TextUtils.isEmpty(carModle.getmROCarPrice().getEstimate_prompt());

        // Reads the configured few-cars message, which may be null.
        TooFewCarTip fewCarTip = AssetsDataManager.getInstance().queryTooFewCarTip();

        //车型太少的提示语，走配置
        boolean bShowCarTypeTips = fareResultEntity != null
                && fareResultEntity.getShow_few_car_tip() != 0
                && fewCarTip != null
                && !TextUtils.isEmpty(fewCarTip.getCar_type_list_message());

        // If both tips qualify, the price prompt wins in the branch below.
        boolean bShowSysTips = bShowPriceTips || bShowCarTypeTips;

        tv_sys_tip.setVisibility(bShowSysTips ? VISIBLE : GONE);
        if (bShowPriceTips) {
            tv_sys_tip.setText(carModle.getmROCarPrice().getEstimate_prompt());
        } else if(bShowCarTypeTips) {
            //最多展示前6个字符
            String message = fewCarTip.getCar_type_list_message();
            // Keeps at most 6 chars, so an 8-char message shows its first 6 and a 4-char message
            // shows whole.
            tv_sys_tip.setText(message.substring(0, Math.min(6, message.length())));
        }
    }

    private void setFareEstimate(int car_type_id, EstimateTextPrompt estimateTextPrompt, String show_price, double maxPrice) {
        // The styled-prompt form is used only for car_type_id 78 with a non-null prompt. Every
        // other case takes the plain price branch.
        if (estimateTextPrompt != null && car_type_id == 78) {
            tv_price_left1.setVisibility(GONE);
            tv_price_right1.setVisibility(GONE);
            // parseFloat throws on a non-numeric font size, and parseColor throws on a color
            // string it cannot parse.
            tv_price_prediction_value1.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(estimateTextPrompt.getFont_size()));
            tv_price_prediction_value1.setTextColor(Color.parseColor(estimateTextPrompt.getFont_color()));
            tv_price_prediction_value1.setText(estimateTextPrompt.getContent());
            tv_price_prediction_value1.setVisibility(VISIBLE);
        } else {
            // Resets the size to 22sp and the layout's color in case an earlier bind applied the prompt's font.
            tv_price_prediction_value1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tv_price_prediction_value1.setTextColor(defaultPriceColors);
            tv_price_right1.setVisibility(VISIBLE);
            // A maxPrice of zero or less hides the left label and uses unit2. A positive value
            // shows the left label and uses unit.
            if (maxPrice <= 0) {
                tv_price_left1.setVisibility(GONE);
                tv_price_right1.setText(getContext().getResources().getString(R.string.unit2));
            } else {
                tv_price_left1.setVisibility(VISIBLE);
                tv_price_right1.setText(getContext().getResources().getString(R.string.unit));
            }
            tv_price_prediction_value1.setText(show_price);
        }
    }

    private void initTips(CarfareResultEntity carfareResultEntity) {
        // With a null entity, tv_car_tips keeps whatever visibility and text an earlier bind gave
        // it.
        if(carfareResultEntity!=null){
        	String combined_prompt = carfareResultEntity.getCombined_prompt();
            boolean bShowCarTip = !TextUtils.isEmpty(combined_prompt);
            // An empty or null combined prompt hides the line, and the old text is left in the
            // view.
            tv_car_tips.setVisibility(bShowCarTip ? VISIBLE : GONE);
            if (bShowCarTip) {
                tv_car_tips.setText(combined_prompt);
            }
        }
    }

}
