/*
 * Shows a row of up to three taxi order options (a bargaining control, a charge-by-meter toggle
 * and an only-luxury toggle) with two dividers between them, and reports the user's choices to an
 * OnTaxiElementsEventListener. Each of the three refresh methods sets one control's visibility,
 * recomputes both dividers from the other controls' current visibility, and hides the whole row
 * when all three controls are gone. Bargaining uses an EditBargainingPopWindow that is built on
 * first need and takes the min/max range kept here. The popup calls back onBargainingSelected,
 * which forwards the amount to the listener and updates the label. A refresh method that takes a
 * product must run before a bargaining or meter click, because those clicks read the product's car
 * type id.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.common.popwindow.EditBargainingPopWindow;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.config.Eganalytics.Eganalytics;

public class TaxiRowView extends BaseRowView implements EditBargainingPopWindow.OnBargainingSelectedListener {

    private LinearLayout lay_bargaining;
    private TextView tv_bargaining;
    private RelativeLayout lay_charge_meter;
    private CheckBox cb_charge_meter;
    private RelativeLayout lay_only_select_luxury;
    private TextView tv_check_only_select_luxury;
    private CheckBox cb_only_select_luxury;
    /**
     * Bargaining range passed to the popup; while both bounds are zero (their initial values) the
     * popup is never shown.
     */
    private int minEditBargainValue = 0;
    private int maxEditBargainValue = 0;
    private OnTaxiElementsEventListener onTaxiElementsEventListener;
    private EditBargainingPopWindow editBargainingPopWindow;
    private View dividing_line1 , dividing_line2;
    /**
     * Product from the last bargaining or meter refresh; onClick reads its car type id to pick an
     * analytics event.
     */
    private YCProduct mProduct;

    public void setOnTaxiElementsEventListener(OnTaxiElementsEventListener listener) {
        this.onTaxiElementsEventListener = listener;
    }

    public TaxiRowView(Context context) {
        super(context);
    }

    public TaxiRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaxiRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Looks up the child views in the layout given by contentView and makes this view the click
     * listener for the three containers, so onClick dispatches by container id. The refresh
     * methods dereference these fields, so this lookup must have happened before any of them is
     * called.
     */
    @Override
    void initView() {
        lay_bargaining = (LinearLayout) findViewById(R.id.lay_bargaining);
        lay_bargaining.setOnClickListener(this);
        tv_bargaining = (TextView) findViewById(R.id.tv_bargaining);
        lay_charge_meter = (RelativeLayout) findViewById(R.id.lay_charge_meter);
        lay_charge_meter.setOnClickListener(this);
        cb_charge_meter = (CheckBox) findViewById(R.id.cb_charge_meter);
        lay_only_select_luxury = (RelativeLayout) findViewById(R.id.lay_only_select_luxury);
        tv_check_only_select_luxury = (TextView) findViewById(R.id.tv_check_only_select_luxury);
        lay_only_select_luxury.setOnClickListener(this);
        cb_only_select_luxury = (CheckBox) findViewById(R.id.cb_only_select_luxury);
        dividing_line1 = findViewById(R.id.dividing_line1);
        dividing_line2 = findViewById(R.id.dividing_line2);
    }

    /**
     * 刷新议价控件及分隔线的显示，可能同时展示1到3个控件
     */
    public final void refreshBargainingVisibility(YCProduct product, boolean needBargaining) {
        mProduct = product;
        lay_bargaining.setVisibility(needBargaining ? View.VISIBLE : View.GONE);
        // Divider 1 is shown only when only-luxury is visible together with bargaining or meter;
        // e.g. luxury visible, meter gone and needBargaining true gives VISIBLE.
        int linvisibility =  lay_only_select_luxury.getVisibility() == View.VISIBLE && (needBargaining || lay_charge_meter.getVisibility() == View.VISIBLE)? View.VISIBLE : View.GONE;
        dividing_line1.setVisibility(linvisibility);
        // Divider 2 needs bargaining plus at least one of the other two controls; with only
        // bargaining visible, both dividers are GONE.
        linvisibility = (lay_only_select_luxury.getVisibility() == View.VISIBLE || lay_charge_meter.getVisibility() == View.VISIBLE) && needBargaining ? View.VISIBLE : View.GONE;
        dividing_line2.setVisibility(linvisibility);
        // The row itself is hidden once all three controls are gone, and shown again as soon as
        // any one is visible.
        setVisibility(lay_bargaining.getVisibility() == View.VISIBLE || lay_charge_meter.getVisibility() == View.VISIBLE || lay_only_select_luxury.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }
    /**
     * Uses the same divider rules as refreshBargainingVisibility. needChargeMeter is used directly
     * in place of the meter's visibility, because the meter's visibility is only changed after
     * divider 1 has been computed.
     */
    public final void refreshChargeMeterVisibility(YCProduct product, boolean needChargeMeter) {
        mProduct = product;

        int linvisibility = lay_only_select_luxury.getVisibility() == View.VISIBLE && (needChargeMeter || lay_bargaining.getVisibility() == View.VISIBLE)? View.VISIBLE : View.GONE;
        dividing_line1.setVisibility(linvisibility);
        lay_charge_meter.setVisibility(needChargeMeter ? View.VISIBLE : View.GONE);
        linvisibility = (lay_only_select_luxury.getVisibility() == View.VISIBLE || needChargeMeter) && lay_bargaining.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE;
        dividing_line2.setVisibility(linvisibility);
        setVisibility(lay_bargaining.getVisibility() == View.VISIBLE || lay_charge_meter.getVisibility() == View.VISIBLE || lay_only_select_luxury.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses the same divider rules again, with needOnlyLuxury used in place of the luxury control's
     * visibility, since that control is only updated after both dividers are set.
     */
    public final void refreshOnlySelectLuxuryVisibility(boolean needOnlyLuxury) {
        int linvisibility = needOnlyLuxury && (lay_bargaining.getVisibility() == View.VISIBLE || lay_charge_meter.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE;
        dividing_line1.setVisibility(linvisibility);
        linvisibility = (needOnlyLuxury || lay_charge_meter.getVisibility() == View.VISIBLE) && lay_bargaining.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE;
        dividing_line2.setVisibility(linvisibility);
        lay_only_select_luxury.setVisibility(needOnlyLuxury ? View.VISIBLE : View.GONE);
        setVisibility(lay_bargaining.getVisibility() == View.VISIBLE || lay_charge_meter.getVisibility() == View.VISIBLE || lay_only_select_luxury.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    public final void refreshCheckOnlySelectLuxuryViewStatus(String onlyLuxuryContent, boolean buttonIsChecked) {
        // A null or empty text keeps the current label, while the checked state is applied in
        // every case.
        if (!TextUtils.isEmpty(onlyLuxuryContent)) {
            tv_check_only_select_luxury.setText(onlyLuxuryContent);
        }
        cb_only_select_luxury.setChecked(buttonIsChecked);
    }

    /**
     * 重置议价按钮显示状态
     */
    public final void resetBargainingViewStatus() {
        // Restores the default label and, if the popup has already been built, resets it as well.
        tv_bargaining.setText(R.string.txt_bargaining);
        if (null != editBargainingPopWindow) {
            editBargainingPopWindow.reset(true);
        }
    }

    public final void setEditBargainValueRange(int min ,int max){
        // The range is stored before the popup is built, so a new popup receives it through its
        // constructor; an existing popup is updated in place instead.
        minEditBargainValue = min;
        maxEditBargainValue = max;
        if (editBargainingPopWindow == null){
            initEditBargainingPopWindow();
        }else {
            editBargainingPopWindow.setEditBargainValueRange(min,max);
        }
    }

    public void setEditBargainTaxiTips(String editBargainTaxiTips){
        // Builds the popup on demand, so tips can be set before it is first shown.
        if (editBargainingPopWindow == null){
            initEditBargainingPopWindow();
        }
        editBargainingPopWindow.setEditBargainTaxiTips(editBargainTaxiTips);
    }


    public final void showEditBargainingPopWindow() {
        // Both bounds zero means the bargaining tap does nothing; Math.abs does not change this
        // zero test.
        if (Math.abs(minEditBargainValue) == 0 && Math.abs(maxEditBargainValue) == 0) return;

        if (null == editBargainingPopWindow) {
            initEditBargainingPopWindow();
        }
        // Anchors the popup at the bottom centre of the activity's decor view. The context is cast
        // to Activity, so this view must be created with an Activity context.
        editBargainingPopWindow.show(((Activity)getContext()).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        editBargainingPopWindow.update();
    }

    private void initEditBargainingPopWindow() {
        // Builds a full-screen popup with this view as its selection listener and the range
        // currently stored.
        editBargainingPopWindow = new EditBargainingPopWindow(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, getContext(), this,minEditBargainValue,maxEditBargainValue);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            //议价控件
            case R.id.lay_bargaining:
                // Each listed car type id logs its own analytics event, and any other id logs
                // none.
                if (getContext() != null){
                    if (mProduct.getCar_type_id() == 37){
                        Eganalytics.getStatisticalData(getContext(), "YdBargain", "HomeGeneralCarNowPrice", "home_HomeGeneralCarNowPrice_YdBargain_click",
                                "home", "click");
                    }else if (mProduct.getCar_type_id() == 80){
                        Eganalytics.getStatisticalData(getContext(), "ZcBargain", "HomeGeneralCarNowPrice", "home_HomeGeneralCarNowPrice_ZcBargain_click",
                                "home", "click");
                    }else if (mProduct.getCar_type_id() == 5){
                        Eganalytics.getStatisticalData(getContext(), "SwBargain", "HomeGeneralCarNowPrice", "home_HomeGeneralCarNowPrice_SwBargain_click",
                                "home", "click");
                    }
                }
                MobclickAgent.onEvent(getContext(), "determine_bargain");
                showEditBargainingPopWindow();
                break;

            //打表计价控件
            case R.id.lay_charge_meter:
                if (getContext() != null){
                    if (mProduct.getCar_type_id() == 37){
                        Eganalytics.getStatisticalData(getContext(), "YdByMeter", "HomeGeneralCarNowPrice", "home_HomeGeneralCarNowPrice_YdByMeter_click",
                                "home", "click");
                    }else if (mProduct.getCar_type_id() == 80){
                        Eganalytics.getStatisticalData(getContext(), "ZcByMeter", "HomeGeneralCarNowPrice", "home_HomeGeneralCarNowPrice_ZcByMeter_click",
                                "home", "click");
                    }else if (mProduct.getCar_type_id() == 78){
                        Eganalytics.getStatisticalData(getContext(), "TaxiByMeter", "HomeGeneralCarNowPrice", "home_HomeGeneralCarNowPrice_TaxiByMeter_click",
                                "home", "click");
                    }else if (mProduct.getCar_type_id() == 5){
                        Eganalytics.getStatisticalData(getContext(), "SwByMeter", "HomeGeneralCarNowPrice", "home_HomeGeneralCarNowPrice_SwByMeter_click",
                                "home", "click");
                    }
                }
                MobclickAgent.onEvent(getContext(), "determine_meter");
                // The checkbox is toggled by hand because taps land on its container. A toast
                // appears only when it turns on, and the listener receives the new state.
                cb_charge_meter.setChecked(!cb_charge_meter.isChecked());
                if (cb_charge_meter.isChecked()){
                    YDToastUtils.showToast(getContext(), R.string.toast_charge_meter_selected);
                }
                if (onTaxiElementsEventListener != null){
                    onTaxiElementsEventListener.onTaxiChargeMeterSelected(cb_charge_meter.isChecked());
                }
                break;

            //只选择豪华车控件
            case R.id.lay_only_select_luxury:
                // Unlike the other two controls, this event is logged whatever the car type.
                MobclickAgent.onEvent(getContext(), "determine_only");
                if (getContext() != null) {
                   Eganalytics.getStatisticalData(getContext(), "ZcOnlyLuxury", "HomeGeneralCarNowPrice", "home_HomeGeneralCarNowPrice_ZcOnlyLuxury_click",
                            "home", "click");
                }
                // Toggles by hand in the same way as the meter control; the listener receives the
                // new checked state.
                cb_only_select_luxury.setChecked(!cb_only_select_luxury.isChecked());
                if(onTaxiElementsEventListener != null){
                    onTaxiElementsEventListener.onTaxiOnlySelectLuxurySelected(cb_only_select_luxury.isChecked());
                }
                break;
        }
    }

    @Override
    public void onBargainingSelected(int bargainingCount) {
        if (onTaxiElementsEventListener != null
                ){
            onTaxiElementsEventListener.onBargainingSelected(bargainingCount);
        }
        if (bargainingCount < 0){
            tv_bargaining.setText(String.format(getContext().getString(R.string.txt_decrease_price), Math.abs(bargainingCount)));
        }else if (bargainingCount == 0){
            resetBargainingViewStatus();
        }else {
            tv_bargaining.setText(String.format(getContext().getString(R.string.txt_increase_price), Math.abs(bargainingCount)));
        }
    }

    @Override
    int contentView() {
        // Layout whose children initView looks up.
        return R.layout.order_row_taxi_layout;
    }

    /**
     * Registered through setOnTaxiElementsEventListener; when no listener is set, clicks still
     * update the checkboxes and the label, but nothing is reported.
     */
    public interface OnTaxiElementsEventListener{
        /**
         * 选择议价返回
         * @param bargainingCount 议价
         */
        void onBargainingSelected(int bargainingCount);

        /**
         * 打表计价选择返回
         * @param isSelected 是否打表计价
         */
        void onTaxiChargeMeterSelected(boolean isSelected);

        /**
         * 只选择豪华车选择返回
         * @param isSelected 是否只选择
         */
        void onTaxiOnlySelectLuxurySelected(boolean isSelected);
    }
}
