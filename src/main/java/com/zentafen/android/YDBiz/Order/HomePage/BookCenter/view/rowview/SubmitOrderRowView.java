/*
 * Bottom row of the booking form, holding an account picker and the submit button. Clicks on
 * either are logged to analytics and then forwarded to a SubmitOrderInterface supplied by the
 * owner through setAccountInterface. The owner fills in the account label, shows or hides the
 * account area, toggles the button's enabled state, and can open an account-selection popup built
 * from a YCProduct. The view fields are assigned only in initView, so the setters that touch views
 * need it to have run first.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Factory.YCProductFactory;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.common.popwindow.SelectAccountPopWindow;
import com.zentafen.android.commonutils.UiUtils.NoDoubleClickListener;
import com.zentafen.android.config.Eganalytics.Eganalytics;

public class SubmitOrderRowView extends BaseRowView {

    /**
     * Clickable account area; showOrHideAccount sets its visibility and isShowAccount reads it
     * back.
     */
    private View selectAccountLayout;
    private TextView accountText;
    private Button submitButton;

    private SubmitOrderInterface orderInterface;
    /**
     * Created on the first showSelectAccountPopWindow call and reused by later calls.
     */
    private SelectAccountPopWindow mSelectAccountPopWindow;


    public SubmitOrderRowView(Context context) {
        super(context);
    }

    public SubmitOrderRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubmitOrderRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int contentView() {
        return R.layout.order_row_submit_order_layout;
    }

    @Override
    public void initView() {
        selectAccountLayout = findViewById(R.id.order_select_account_btn);
        selectAccountLayout.setOnClickListener(this);
        accountText = (TextView) findViewById(R.id.order_select_account_btn_value);

        submitButton = (Button) findViewById(R.id.order_submit_btn);
        // Submit clicks go through a NoDoubleClickListener wrapping this view, while the account
        // area calls onClick directly.
        submitButton.setOnClickListener(new NoDoubleClickListener(this));

        setBackgroundColor(getContext().getResources().getColor(R.color.cor_00000000));
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.order_select_account_btn:
                if (getContext() != null) {
                    Eganalytics.getStatisticalData(getContext(), "account", "HomeGeneralCarNow", "home_HomeGeneralCarNowPrice_account_click", "home", "click");
                }
                // With no interface set, the tap only records the analytics event.
                if (orderInterface != null) {
                    orderInterface.selectAccount();
                }
                break;

            case R.id.order_submit_btn:
                if (getContext() != null) {
                    Eganalytics.getStatisticalData(getContext(), "order", "HomeGeneralCarNowPrice", "home_HomeGeneralCarNowPrice_order_click", "home", "click");
                }
                // The Umeng event is logged only when an interface is set, so it counts only
                // forwarded submits.
                if (orderInterface != null) {
                    MobclickAgent.onEvent(getContext(), "determine_order");
                    orderInterface.submitOrder();
                }
                break;

        }
    }

    public Button getSubmitButton() {
        return submitButton;
    }

    public void setAccountInterface(SubmitOrderInterface orderInterface) {
        this.orderInterface = orderInterface;
    }

    public void setAccountText(String text) {
        accountText.setText(text);
    }


    public void showOrHideAccount(boolean isShow) {
        selectAccountLayout.setVisibility(isShow?VISIBLE:GONE);
    }

    /**
     * The null check lets this run before initView has looked up the button.
     */
    public void setSubmitButtonEnableStatus(boolean isEnable) {
        if (submitButton != null) {
            submitButton.setEnabled(isEnable);
        }
    }

    /**
     * isShown also needs the view to be attached and every ancestor to be visible, so it can
     * return false after showOrHideAccount(true).
     */
    public boolean isShowAccount() {
        return selectAccountLayout.isShown();
    }

    public void showSelectAccountPopWindow(final YCProduct ycProduct, final String price, SelectAccountPopWindow.SelectAccountPopCallBack callBack) {
        // A null product returns early, so no popup is shown and the callback is never called.
        if (ycProduct == null) {
            return;
        }

        if (mSelectAccountPopWindow == null) {
            // The cast requires the view's context to be an Activity itself; a wrapped context
            // would throw ClassCastException here.
            mSelectAccountPopWindow = new SelectAccountPopWindow((Activity) getContext());
        }

        // The price is used only to derive the fixed product ID; the other arguments are read
        // straight from the product or computed by the factory.
        mSelectAccountPopWindow.show(
                ycProduct.getmCorporateModle(),
                YCProductFactory.getPortCode(ycProduct),
                ycProduct.getmProductID(),
                YCProductFactory.getFixProductID(ycProduct, price),
                ycProduct.getIs_asap(),
                callBack);

    }


    /**
     * Implemented by the owner to handle the two buttons this row exposes.
     */
    public interface SubmitOrderInterface {
        void selectAccount();
        void submitOrder();
    }

}
