package com.zentafen.android.business.ordercar.windcontrol;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.business.api.ApiCallback;
import com.zentafen.android.business.api.OrderStatusApi;
import com.zentafen.android.business.journey.AccountActivity;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.ordercar.UserDecideActivity;
import com.zentafen.android.my.credit.CreditMainActivity;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

/**
 * The guarantee ("wind control") step of an order the backend held back: the order goes ahead
 * once it is guaranteed by a bank card or by the balance. A subclass builds its screen in the
 * hooks, called in this order: initLayout, initTitle, initViews, initData, initListeners,
 * loadData.
 * <p>
 * Intent extras: "windcontrol_info" (WindControlInfo) and "commit_order_entity" (the held
 * BusinessCommitOrderEntity).
 */
public abstract class BaseWindControlActivity extends BaseActivity implements View.OnClickListener {

    static final int REQUEST_RECHARGE = 2;

    protected WindControlInfo windControlInfo;
    protected BusinessCommitOrderEntity commitOrder;
    /**
     * True while the order still waits for its guarantee.
     */
    protected boolean assureEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object info = getIntent().getSerializableExtra("windcontrol_info");
        windControlInfo = info instanceof WindControlInfo ? (WindControlInfo) info : new WindControlInfo();
        Object order = getIntent().getSerializableExtra("commit_order_entity");
        commitOrder = order instanceof BusinessCommitOrderEntity ? (BusinessCommitOrderEntity) order
                : new BusinessCommitOrderEntity();
        initLayout();
        initTitle();
        initViews();
        initData();
        initListeners();
        loadData();
    }

    protected abstract void initLayout();

    protected void initTitle() {
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    protected abstract void initListeners();

    /**
     * The user's balance.
     */
    protected float getAccountBalance() {
        try {
            return Float.parseFloat(BusinessMyEntity.getUserInfo().amount);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Sends the held order again, guaranteed by the bank card (true) or by the balance.
     */
    protected void submitOrder(boolean byCard) {
        LoadingDialogUtil.show(this, "正在提交订单...");
        OrderStatusApi.submitOrder(this, commitOrder, new ApiCallback() {
            @Override
            public void onResult(int retCode, JSONObject result, String message) {
                LoadingDialogUtil.dismiss();
                if (isFinishing()) {
                    return;
                }
                if (retCode != 200) {
                    showToast(TextUtils.isEmpty(message) ? "订单提交失败" : message);
                    return;
                }
                assureEnabled = false;
                BOrderEntity created = result == null ? null : BOrderEntity.parseJSONObject(result);
                if (created == null) {
                    created = BOrderEntity.parseBCommitOrderEntity(commitOrder);
                }
                Intent intent = new Intent(BaseWindControlActivity.this, UserDecideActivity.class);
                intent.putExtra("data", created);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Asks whether to change the bound card; the first item changes it.
     */
    protected void showCardChangeDialog(String[] items) {
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    bindBankCard(1);
                }
            }
        }).show();
    }

    /**
     * Opens the bank card screen; its RESULT_OK comes back under the request code.
     */
    protected void bindBankCard(int requestCode) {
        startActivityForResult(new Intent(this, CreditMainActivity.class), requestCode);
    }

    /**
     * Tops the balance up by the shortfall with Alipay; the order goes ahead once it is paid.
     */
    protected void rechargeByAlipay(float amount, String orderId) {
        recharge(1, amount);
    }

    /**
     * Tops the balance up by the shortfall with WeChat; the order goes ahead once it is paid.
     */
    protected void rechargeByWeixin(float amount) {
        recharge(2, amount);
    }

    private void recharge(int payWhat, float amount) {
        Intent intent = new Intent(this, AccountActivity.class);
        intent.putExtra("_source", BaseWindControlActivity.class.getSimpleName());
        intent.putExtra("payWhat", payWhat);
        intent.putExtra("identify", 1);
        intent.putExtra("recharge_amount", amount);
        startActivityForResult(intent, REQUEST_RECHARGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECHARGE && resultCode == 17) {
            submitOrder(false);
        }
    }
}
