/*
 * Shows the user's invoiceable amount, read from locally stored user info, and leads on to adding
 * an invoice or viewing invoice history. initData() parses the amount and sizes its text. It shows
 * a threshold notice and reveals the next-step layout only when the amount reaches
 * InvoiceAddActivity.perValue. Each onResume for a logged-in user fetches invoice details into
 * mInvoiceEntity. intentToHistory() passes those details, together with the displayed amount, to
 * InvoiceAddActivity. Requests carry TAG, so onFinish() can cancel any still pending.
 */
package com.zentafen.android.my.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.business.model.InvoiceEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.EnvConfigHolder;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.my.R;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.android.my.utils.UserSharePreference;

public class InvoiceActivity extends YDTitleActivity implements
        View.OnClickListener {
    /**
     * Tag given to the request callback, which lets onFinish cancel requests carrying it.
     */
    private static final String TAG = InvoiceActivity.class.getName();

    /**
     * Boolean extra. When it is true, initData goes straight on to InvoiceAddActivity once the
     * amount is loaded, whether or not loading worked.
     */
    public static final String INTENT_TO_HIRSTORY_KEY = "intent_to_hirstory_key";

    public static final int REFRESH_INVOICE_ERROR = 17;
    public static final int REFRESH_INVOICE_SUCCESS = 18;
    public static final int REFRESH_INVOICE_TIPS = 19;

    private int RESULTCODE = 0;
    // 可开票金额
    private TextView txtAmount;

    private Button btnAdd;
    private InvoiceEntity mInvoiceEntity;
    //用户提示
    private TextView noticeTv;

    private LinearLayout invoiceNextLy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_main);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mBtnTitleMiddle.setText(R.string.invoice_title);
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(this);

        mBtnTitleRight.setText(R.string.invoice_history_title);
        mBtnTitleRight.setVisibility(View.VISIBLE);
        mBtnTitleRight.setOnClickListener(this);


        txtAmount = (TextView) findViewById(R.id.invoice_txt_amount);
        btnAdd = (Button) findViewById(R.id.invoice_btn_add);
        btnAdd.setOnClickListener(this);

        findViewById(R.id.tx_open_business_account).setOnClickListener(this);
        //不满足弹起提示
        noticeTv = (TextView) findViewById(R.id.invoice_notice_content);
        invoiceNextLy = (LinearLayout) findViewById(R.id.invoice_next_ly);
        // Stays hidden until initData finds the amount meets the per-invoice minimum.
        invoiceNextLy.setVisibility(View.GONE);

        TextView c2 = ((TextView) findViewById(R.id.invoice_notice_2));
        // The notice format strings are filled with the limits held on InvoiceAddActivity, so both
        // screens use the same numbers.
        c2.setText(String.format(getString(R.string.invoice_notice_2),
                InvoiceAddActivity.perValue));
        TextView c5 = ((TextView) findViewById(R.id.invoice_notice_5));
        c5.setText(String.format(getString(R.string.invoice_notice_5),
                InvoiceAddActivity.allValue));
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.image_left) {
            finish();
        } else if (id == R.id.button_right) {
            MobclickAgent.onEvent(this, "invoice_history");
            startActivity(new Intent(this, InvoiceHistoryActivity.class));
        } else if (id == R.id.invoice_btn_add) {
            // Starting an invoice depends on txtAmount having text, which intentToHistory checks.
            MobclickAgent.onEvent(this, "invoice_start");
            intentToHistory();
        } else if (id == R.id.tx_open_business_account) {
            openBusAccount();
        }
    }

    public void onResume() {
        super.onResume();
        // Only logged-in users trigger the fetch. Otherwise mInvoiceEntity keeps whatever it held,
        // possibly null, and is passed on as is.
        if (UserSharePreference.getInstance().isUserLogin()) {
            requestInvoiceInfo(InvoiceActivity.this, "用户数据加载中...");
        }
    }

    private void openBusAccount(){
        EnvConfigHolder.isTencentCloudEnv();
        // Opens a web page by dispatching a go-activity message on the message bus, built from
        // CommonWebViewActivityConfig with a title and an address.
        LeMessageManager.getInstance().dispatchMessage(InvoiceActivity.this,
                new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(InvoiceActivity.this).create(
                        "示例企业服务",
                        "http://enterprise.example/bd/wap/enterprise_zq821.html?source=131188")));
    }

    @Override
    protected void initData() {
        UserInfoBean uib = UserCenter.getInstance().getUserInfoFromDB();

        // Only an amount containing a dot is parsed. For example, "120" falls through to the error
        // toast, while "120.00" is parsed as 120.0.
        if (uib != null && uib.getInvoiceable_amount().trim().length() > 0
                && uib.getInvoiceable_amount().contains(".")) {
            try {
                double db = Double.parseDouble(uib.getInvoiceable_amount());
                // setAmountText picks the font size from the length of the formatted string,
                // including the leading ￥.
                setAmountText("￥" + YDCommonUtils.digitConversion(db));

                // With perValue 50, an amount of 49.99 gets the "not enough" notice filled with 50
                // and keeps the next-step layout hidden. 50.00 or more gets the ok notice and
                // shows the layout.
                String noticeStr = db >= InvoiceAddActivity.perValue ? getString(
                        R.string.invoice_notice_contect_ok)
                        : String.format(
                        getString(R.string.invoice_notice_contect_no),
                        InvoiceAddActivity.perValue);
                noticeTv.setText(noticeStr);
                invoiceNextLy
                        .setVisibility(db >= InvoiceAddActivity.perValue ? View.VISIBLE
                                : View.GONE);
                // On success the toast is skipped and the INTENT_TO_HIRSTORY_KEY jump goes ahead
                // with the amount just set.
                if (getIntent().getBooleanExtra(INTENT_TO_HIRSTORY_KEY, false)) {
                    intentToHistory();
                }
                return;
            } catch (Exception e) {
            }
        }
        // Reached when user info is missing, the amount has no dot, or parsing throws. In each of
        // these cases setAmountText is never called.
        YDToastUtils.toastMsg(InvoiceActivity.this, "数据异常，建议你重新登录！");

        // The jump is still tried, and intentToHistory shows its own toast if txtAmount holds no
        // text.
        if (getIntent().getBooleanExtra(INTENT_TO_HIRSTORY_KEY, false)) {
            intentToHistory();
        }

    }

    @Override
    protected void onFinish() {
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }
    /**
     * 获取发票开具信息
     */
    public void requestInvoiceInfo(Context context, String content) {
        // Without a network the user gets a toast and no request is sent, so mInvoiceEntity keeps
        // its previous value.
        if (!NetUtil.isNetAvaliable(context)) {
            YDToastUtils.toastMsg(context, R.string.net_error);
            return;
        }
        UserServiceImpl.getInstance().getUserReceiptPersonal(new RequestCallBack<InvoiceEntity>(TAG) {

            @Override
            public void onNext(BaseResult<InvoiceEntity> orderResetResultEntityBaseResult) {
                super.onNext(orderResetResultEntityBaseResult);
                // Only return code 200 replaces mInvoiceEntity. Other codes leave the old value in
                // place.
                if (orderResetResultEntityBaseResult.getRetCode() == 200) {
                    mInvoiceEntity = orderResetResultEntityBaseResult.getResult();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDToastUtils.toastMsg(InvoiceActivity.this, R.string.net_error);
            }
        });
    }

    /**
     * 跳转到添加界面
     */
    private void intentToHistory() {
        // The next screen opens only when txtAmount holds text.
        if (txtAmount.getText() != null && !"".equals(txtAmount.getText().toString())) {
            Intent mIntent = new Intent(InvoiceActivity.this, InvoiceAddActivity.class);
            // The amount is sent as displayed, with its leading ￥ and formatting, and
            // InvoiceAddActivity shows it unchanged.
            mIntent.putExtra("amount", txtAmount.getText().toString());
            // mInvoiceEntity can still be null if the fetch has not returned, failed, or was never
            // made. It goes out as the "invoice" extra that InvoiceAddActivity reads back.
            mIntent.putExtra("invoice", mInvoiceEntity);
            startActivityForResult(mIntent, RESULTCODE);
        } else {
            YDToastUtils.showToast(InvoiceActivity.this, "获取数据失败");
        }
    }

    /**
     * 修改金额显示字体大小
     *
     * @param strAmount
     */
    private void setAmountText(String strAmount) {
        if (TextUtils.isEmpty(strAmount)) {
            txtAmount.setText("");
            return;
        }
        // The default is 40 dip for up to 10 characters. From 11 to 29 characters the size is 46
        // minus the length, e.g. 12 characters give 34. At 30 or more it is 16, one below the 17
        // that 29 characters give.
        int textSize = 40;
        if (strAmount.length() >= 11) {
            if (strAmount.length() > 10 && strAmount.length() < 30) {
                textSize = 46 - strAmount.length();
            } else {
                if (strAmount.length() > 29) {
                    textSize = 16;
                }
            }
        }
        txtAmount.setText(strAmount);
        txtAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }
}
