/*
 * Shows the prepayment screen for an order and, once the user has accepted the prepayment
 * agreement, passes the order to the payment-mode screen and then to the decision screen. onCreate
 * reads a PrePayParam from the launching intent under PRE_PAY_DATA. initView then fills in the
 * amount, button text and tip and wires up the click handlers. The pay button starts the payment
 * screen for a result tagged REQUEST_PAY. When that screen returns result code 1433,
 * onActivityResult forwards the remaining PrePayParam fields to UserDecideActivity. The payParam
 * field is the state shared by all of these steps.
 */
package com.zentafen.android.YDBiz.Order.prepay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderEnd.EndTripChoosePayModeActivityFast;
import com.zentafen.android.YDBiz.Order.OrderSend.UserDecideActivity;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;

public class PrePayActivity
    extends YDTitleActivity {

  /**
   * 结束页面继续支付订单
   */
  public static final int REQUEST_PAY = 4399;

  /**
   * Intent extra key under which the caller must put a PrePayParam; onCreate casts whatever is
   * stored there without checking its type.
   */
  public static final String PRE_PAY_DATA = "pre_pay_data";

  private PrePayParam payParam;

  private Button payButton;
  private ToggleButton checkButton;
  private TextView amountTextView;
  private TextView prepayTipTextView;
  private View prepayAgreement;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_prepay);
    // The extra must be present: initView and onActivityResult dereference payParam without a null
    // check, so a missing extra fails as soon as initView runs.
    payParam = (PrePayParam) getIntent().getSerializableExtra(PRE_PAY_DATA);
    // Order matters: initView looks up views from the layout set above and reads payParam, so both
    // must be in place before it is called.
    initView();
    initData();
  }

  @Override
  protected void onFinish() {

  }

  @Override
  protected void initView() {
    mBtnTitleMiddle.setText(getString(R.string.pre_pay_title));
    mImgLeft.setImageResource(R.drawable.icon_back_black);
    mImgLeft.setVisibility(View.VISIBLE);
    mImgLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        finish();
      }
    });
    payButton = (Button) findViewById(R.id.prepay_confirm);
    amountTextView = (TextView) findViewById(R.id.prepayTotalTextView);
    checkButton = (ToggleButton) findViewById(R.id.prepay_check);
    prepayTipTextView = (TextView) findViewById(R.id.prepayTipTextView);
    prepayAgreement = findViewById(R.id.prepayAgreement);

    // The prepayment amount string is substituted into the button's format resource, so the button
    // and the total text show the same value.
    payButton.setText(String.format(getString(R.string.pre_pay_button_text), payParam.getOrderInfo().prepayment_amount));
    amountTextView.setText(payParam.getOrderInfo().prepayment_amount);
    // The tip text comes from shared preferences, not from the order passed in.
    prepayTipTextView.setText(YDSharePreference.getInstance().getPrepayTip());

    prepayAgreement.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Opens the agreement in the common web view by dispatching message id 1, with the
        // agreement title resource and the protocol address kept in shared preferences.
        LeMessageManager.getInstance().dispatchMessage(
            v.getContext(),
            new LeMessage(
                1,
                new CommonWebViewActivityConfig(v.getContext()).create(
                    getString(R.string.pre_pay_agreement),
                    YDSharePreference.getInstance().getPrepayProtocol()
                )
            )
        );
      }
    });

    payButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Payment is blocked until the agreement toggle is checked; while it is unchecked, a click
        // only shows a toast.
        if (!checkButton.isChecked()) {
          YDToastUtils.toastMsg(v.getContext(), "请确认同意《预付金协议》", Toast.LENGTH_SHORT);
        } else {
          // The order info goes under borderentity_key and is_start_for_result is set to true; the
          // reply comes back to onActivityResult tagged REQUEST_PAY.
          startActivityForResult(
              new Intent(v.getContext(), EndTripChoosePayModeActivityFast.class)
                  .putExtra("borderentity_key", payParam.getOrderInfo())
                  .putExtra("is_start_for_result", true),
              REQUEST_PAY);
        }
      }
    });

  }

  @Override
  protected void initData() {
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 1433 from the payment screen continues; any other result leaves the user on
    // this screen.
    if (requestCode == REQUEST_PAY && resultCode == 1433) {
      // health_desc is read from the intent that launched this activity, not from the returned
      // data.
      String healthDesc = getIntent().getStringExtra("health_desc");
      Intent intent = UserDecideActivity
          .newIntent(this, payParam.getOrderInfo(), payParam.getShowFewCarTip(), payParam.getIsSupportSystemDecide(),
              payParam.getBindingId(),
              payParam.getBindingRate
                  (), healthDesc);
      startActivity(intent);
      // finish removes this screen from the back stack, so going back from the decision screen
      // does not return here.
      finish();
    }
  }

}
