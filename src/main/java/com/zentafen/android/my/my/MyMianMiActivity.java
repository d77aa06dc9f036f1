/*
 * Shows the user's password-free payment methods and lets them open, close or make default a
 * password-free agreement for each. The list is first filled from an entity passed in the launch
 * intent, then reloaded from the payment service. Taps on rows read the stored entity by position
 * and branch on the row's pay type, method type and status. Opening hands off to the WeChat SDK or
 * the Alipay app, and when the user returns, onResume polls the agreement status through a handler
 * that re-queries every two seconds up to a fixed count. The isLoading flag, clickedOpenMianmiType
 * and the retry count tie these flows together; terminal results stop the polling and report
 * through a dialog or a list reload.
 */
package com.zentafen.android.my.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.tencent.mm.opensdk.modelbiz.OpenWebview;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.payment.CloseNonSecrectPayEntity;
import com.zentafen.android.apilib.entity.payment.NonSecrectPayEntity;
import com.zentafen.android.apilib.entity.payment.NonSecrectPayParamsEntity;
import com.zentafen.android.apilib.entity.payment.NonSecrectPayStatus;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.payment.PaymentServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.UiUtils.dialog.YCCommonDoubleDialog;
import com.zentafen.android.commonutils.UiUtils.dialog.YCCommonSingleDialog;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.my.R;
import com.zentafen.android.my.view.NonSecrectPayPop;
import com.zentafen.android.my.view.NonSecrectPayPopExt;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Two onClick overloads serve two sources: onClick(View) handles the explanation row, and
 * onClick(int) receives row taps from NonSecrectPayAdapter with the row position.
 */
public class MyMianMiActivity extends YDTitleActivity implements View.OnClickListener, NonSecrectPayAdapter.OnItemClickListener {
    /**
     * Every RequestCallBack in this class is built with this tag, and onDestroy cancels requests
     * by the same tag.
     */
    private static final String TAG = MyMianMiActivity.class.getName();
    private LinearLayout lay_mianmi_content, ll_mianmi_explain;
    private TextView tv_tips;
    private RecyclerView recyclerView;
    private NonSecrectPayAdapter nonSecrectPayAdapter;
    /**
     * Intent extra key written by openMianMiPage and read back in initData.
     */
    private static final String NON_SECRECT_PAY_KEY = "non_secrect_pay_key";
    /**
     * The latest payment entity, from the intent or from the last list reload. Row taps and the
     * failure dialog's retry look up pay items in its list. It is set to null when a list reload
     * fails.
     */
    private NonSecrectPayEntity nonSecrectPayEntity;
    /**
     * Bundle keys for the pay type and operate id carried by a retry message; handleRequestCount
     * writes them and mHandler reads them.
     */
    private static final String EXTRA_PAY_TYPE = "extra_pay_type";
    private static final String EXTRA_OPERATEID = "extra_operateid";
    /**
     * Operate ids sent with status queries. "30" also selects the open-side texts in the progress,
     * failure and success messages; any other value selects the close-side texts.
     */
    private static final String OPEN_MIANMI_OPERATE_TYPE = "30";
    private static final String CLOSE_MIANMI_OPERATE_TYPE = "31";
    /**
     * Pay type codes compared with each row's getPay_type(); the WeChat and Alipay codes also
     * select the branches in openNonSecrectPay.
     */
    public static final String PAY_TYPE_CREDIT_CARD = "1";
    public static final String PAY_TYPE_WEI_CHAT = "2";
    public static final String PAY_TYPE_ALI_PAY = "3";
    /**
     * True while a list reload, an operation request or a status polling cycle is running. Row
     * taps are refused with a toast, and onResume skips its reload, while it is set.
     */
    private boolean isLoading;
    /**
     * The last popup shown for a row. Its callbacks dismiss it before showing a confirm dialog,
     * and onResume checks it so that no reload starts while it is visible.
     */
    private NonSecrectPayPop nonSecrectPayPop;
    /**
     * Pay type of an open operation in progress. It stays set after the hand-off to WeChat or
     * Alipay so onResume can query the open status when the user comes back, and it is cleared
     * when that operation fails, ends or is abandoned.
     */
    private String clickedOpenMianmiType;
    /**
     * 本地支持的代付类型集合
     */
    public static final HashSet<String> LOCAL_SUPPORTED_MIANMI_PAY_TYPES = new HashSet<>(1);

    static {
        // Only these two pay types get open and close handling. A row of any other type is
        // accepted only when its method type is 4; every other row shows the not-supported toast.
        LOCAL_SUPPORTED_MIANMI_PAY_TYPES.add(PAY_TYPE_WEI_CHAT);
        LOCAL_SUPPORTED_MIANMI_PAY_TYPES.add(PAY_TYPE_ALI_PAY);
    }

    //支付类型对应的显示名称
    public static final HashMap<String, String> MIANMI_PAY_TYPE_TO_LABELS = new HashMap<>();
    /**
     * Passed to the WeChat SDK both when the API object is created and when the app is registered
     * in openNonSecrectPay.
     */
    public static String APP_ID = "YOUR_WECHAT_APP_ID";//微信appkey

    /**
     * The last dialog shown by this activity; onResume checks it so that a reload or status query
     * does not start while a result dialog is open.
     */
    private Dialog currentShowDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mianmi);
        // The layout must be set before initTitle and initView look up views, and initView must
        // create the adapter before initData fills it.
        initTitle();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is reloaded while a request is running or while a dialog or popup is visible,
        // because those flows already end with their own reload or dialog. On first display
        // neither is true, so the list is reloaded from the service.
        if (!isLoading) {
            if ((currentShowDialog == null || !currentShowDialog.isShowing()) && (nonSecrectPayPop == null || !nonSecrectPayPop.isShowing())) {
                Logger.e("devtag", "MyMianMiActivity.onResume() loading...");
                // A pending open of a supported type means the user is coming back from WeChat or
                // Alipay, so the open status is polled instead of reloading the list.
                if (!TextUtils.isEmpty(clickedOpenMianmiType) && LOCAL_SUPPORTED_MIANMI_PAY_TYPES.contains(clickedOpenMianmiType)) {
                    refreshNonSecrectPayStatus(clickedOpenMianmiType, OPEN_MIANMI_OPERATE_TYPE);
                } else {
                    refrushNonSecrectPayList();
                }
            }
        }
    }

    @Override
    protected void onFinish() {

    }

    /**
     * Sets up the title bar: a middle title, a visible back button that records an analytics event
     * and then finishes, and a hidden right button.
     */
    private void initTitle() {
        setTitleStyle(35);
        mBtnTitleMiddle.setText("支付方式");
        mBtnTitleLeft.setVisibility(View.VISIBLE);
        mBtnTitleLeft.setBackgroundResource(R.drawable.back_arrow_normal);
        mBtnTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mContext != null) {
                    // The analytics event is sent only when mContext is set; finish runs either
                    // way.
                    Eganalytics.getStatisticalData(mContext, "return", "NoPasswordPay", "my_NoPasswordPay_return_click", "my", "click");
                }
                finish();
            }
        });
        mBtnTitleRight.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        lay_mianmi_content = (LinearLayout) findViewById(R.id.lay_mianmi_content);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        ll_mianmi_explain = (LinearLayout) findViewById(R.id.ll_mianmi_explain);
        // The explanation row is the only view wired to onClick(View).
        ll_mianmi_explain.setOnClickListener(this);
        ll_mianmi_explain.setOnClickListener(this);
        // The adapter reports row taps back through onClick(int) on this activity.
        nonSecrectPayAdapter = new NonSecrectPayAdapter(this);
        nonSecrectPayAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(nonSecrectPayAdapter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The entity passed in may be null or have no pay list. onResume reloads the list on first
        // display in either case.
        nonSecrectPayEntity = (NonSecrectPayEntity) intent.getSerializableExtra(NON_SECRECT_PAY_KEY);
        // The rows from the intent are shown right away, so the list is not empty while the reload
        // started in onResume is still running.
        if (nonSecrectPayEntity != null && nonSecrectPayEntity.getPay_list() != null) {
            nonSecrectPayAdapter.appendNonSecrectPayList(nonSecrectPayEntity.getPay_list());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes retries that are still pending so that no status query runs after destroy.
        // All requests tagged with TAG are cancelled as well.
        mHandler.removeMessages(RETRY_REQUEST);
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.ll_mianmi_explain) {

            if (mContext != null) {
                Eganalytics.getStatisticalData(mContext, "PayExplain", "NoPasswordPay", "my_NoPasswordPay_PayExplain_click", "my", "click");
            }

            // The explanation page opens through the message bus only when the entity has a
            // non-empty explanation URL; otherwise the tap only records analytics.
            if (nonSecrectPayEntity != null && nonSecrectPayEntity != null && nonSecrectPayEntity != null && !TextUtils.isEmpty(nonSecrectPayEntity.getPay_ins_url())) {
                LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(this).create("", nonSecrectPayEntity.getPay_ins_url()));
                LeMessageManager.getInstance().dispatchMessage(message);
            }
        }
    }

    @Override
    public void onClick(int position) {
        // Returns without action when no entity is stored, for example after a failed reload, or
        // when the entity has no pay list.
        if (nonSecrectPayAdapter != null && nonSecrectPayEntity != null && nonSecrectPayEntity != null && nonSecrectPayEntity != null) {
            List<NonSecrectPayEntity.PayListBean> pay_list = nonSecrectPayEntity.getPay_list();
            if (pay_list == null) {
                return;
            }
            // The adapter position is used directly as an index into the entity's pay list, so the
            // adapter rows must follow the same order as that list.
            final NonSecrectPayEntity.PayListBean payListBean = pay_list.get(position);
            if (LOCAL_SUPPORTED_MIANMI_PAY_TYPES.contains(payListBean.getPay_type()) || payListBean.getMethod_type() == 4) {
                // Any tap on a handled row is refused while another request or polling cycle is
                // running, so only one operation runs at a time.
                if (isLoading) {
                    YDToastUtils.toastMsgOnce(this, R.string.txt_mianmi_solving);
                    return;
                }
                if (payListBean.getMethod_type() == 4) {//银行卡免密协议
                    // A bank card row that is already the chosen one only shows
                    // NonSecrectPayPopExt; no request is sent for it.
                    if (payListBean.getIs_choose() == 1) {
                        //当前银行卡为默认首选代扣，不可更改默认状态
                        nonSecrectPayPop = new NonSecrectPayPopExt(this);
                        nonSecrectPayPop.show();
                        return;
                    }
                    // For other bank card rows the popup's set-default action leads to a confirm
                    // dialog whose OK button calls setFirstPriorForNonSecrecePay.
                    nonSecrectPayPop = new NonSecrectPayPop(this, true, true, new NonSecrectPayPop.OnSetNonSecrectPayListener() {
                        @Override
                        public void onSetFirstPriorForNonSecrectPay() {
                            nonSecrectPayPop.dismiss();
                            //设置首选代扣交易
                            final YCCommonDoubleDialog dialog = new YCCommonDoubleDialog();
                            // The confirm text is formatted with the row's pay type text; the
                            // cancel button only closes the dialog.
                            currentShowDialog = dialog.show(MyMianMiActivity.this, "", String.format(getString(R.string.txt_mianmi_set_first_priorfor_nonsecrece_pay), payListBean.getPay_type_text()), getString(R.string.dialog_default_no), getString(R.string.dialog_default_ok),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            dialog.close();
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            setFirstPriorForNonSecrecePay(payListBean);
                                        }
                                    });
                        }

                        @Override
                        public void onCloseNonSecrectPay() {
                            nonSecrectPayPop.dismiss();
                        }
                    });
                    nonSecrectPayPop.show();
                    return;
                }

                // Rows in status 2 get a popup offering both the set-default and the close
                // actions.
                if (payListBean.getNspay_status() == 2) {
                    // The flag passed to the popup is true only when the row is not already the
                    // chosen one, that is when is_choose is 0.
                    nonSecrectPayPop = new NonSecrectPayPop(this, payListBean.getIs_choose() == 0 ? true : false, new NonSecrectPayPop.OnSetNonSecrectPayListener() {
                        @Override
                        public void onSetFirstPriorForNonSecrectPay() {
                            nonSecrectPayPop.dismiss();
                            //设置首选代扣交易
                            final YCCommonDoubleDialog dialog = new YCCommonDoubleDialog();
                            currentShowDialog = dialog.show(MyMianMiActivity.this, "", String.format(getString(R.string.txt_mianmi_set_first_priorfor_nonsecrece_pay), payListBean.getPay_type_text()), getString(R.string.dialog_default_no), getString(R.string.dialog_default_ok),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            dialog.close();
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            setFirstPriorForNonSecrecePay(payListBean);
                                        }
                                    });
                        }

                        @Override
                        public void onCloseNonSecrectPay() {
                            nonSecrectPayPop.dismiss();
                            //是否确定关闭免密交易
                            final YCCommonDoubleDialog dialog = new YCCommonDoubleDialog();
                            // The close confirm dialog is formatted with the row's pay type text;
                            // its OK button starts closeNonSecrectPay for this row.
                            currentShowDialog = dialog.show(MyMianMiActivity.this, "", String.format(getString(R.string.txt_mianmi_close_nonsecrece_pay), payListBean.getPay_type_text()), getString(R.string.dialog_default_no), getString(R.string.dialog_default_ok),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            dialog.close();
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            closeNonSecrectPay(payListBean);
                                        }
                                    });
                        }
                    });
                    nonSecrectPayPop.show();

                } else if (payListBean.getNspay_status() == 1 || payListBean.getNspay_status() == 3) {
                    // Status 1 queries with the open id "30" and status 3 with the close id "31";
                    // the switch only overrides the default for 3.
                    String needCheckOperaterType = OPEN_MIANMI_OPERATE_TYPE;
                    switch (payListBean.getNspay_status()) {
                        case 3:
                            needCheckOperaterType = CLOSE_MIANMI_OPERATE_TYPE;
                            break;

                    }
                    //刷新状态
                    refreshNonSecrectPayStatus(payListBean.getPay_type(), needCheckOperaterType, new RequestCallBack<NonSecrectPayStatus>(TAG) {
                        @Override
                        public void onNext(BaseResult<NonSecrectPayStatus> baseResult) {
                            super.onNext(baseResult);
                            YDProgress.closeProgress();
                            isLoading = false;
                            if (baseResult != null && baseResult.getRetCode() == 200) {
                                // Any status other than 10 ends the operation here: pending
                                // retries are removed, the count is reset and the list is reloaded
                                // so the row shows its new status.
                                if (baseResult.getResult().getStatus() != 10) {//不是查询中状态 关闭或开通成功 关闭或开通失败
                                    mHandler.removeMessages(RETRY_REQUEST);
                                    count = 0;
                                    isLoading = false;
                                    refrushNonSecrectPayList();
                                    clickedOpenMianmiType = null;
                                } else {
                                    // For status 10 only a toast is shown; the count and the
                                    // handler are left alone, so the user must tap again to query
                                    // once more.
                                    YDToastUtils.toastMsgOnce(MyMianMiActivity.this, R.string.txt_mianmi_querying_tips);
                                }
                            } else {
                                YDToastUtils.toastMsgOnce(MyMianMiActivity.this, R.string.txt_mianmi_querying_tips);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            YDProgress.closeProgress();
                            isLoading = false;
                            YDToastUtils.toastMsgOnce(MyMianMiActivity.this, R.string.txt_mianmi_querying_tips);
                        }
                    });
                } else {
                    //开通
                    clickedOpenMianmiType = payListBean.getPay_type();
                    // All remaining statuses start an open. The pay type is recorded first, so
                    // that openNonSecrectPay's failure paths can clear it and onResume can poll
                    // after the hand-off.
                    openNonSecrectPay(payListBean);
                }
            } else {
                YDToastUtils.toastMsgOnce(this, R.string.txt_mianmi_current_not_support);
            }
        }
    }

    /**
     * 设置首选代扣交易
     *
     * @param payListBean
     */
    private void setFirstPriorForNonSecrecePay(final NonSecrectPayEntity.PayListBean payListBean) {
        // The network check runs before the progress and the loading flag are set, so an offline
        // return leaves nothing to undo.
        if (!NetUtil.isNetAvaliable(this)) {
            YDToastUtils.toastMsgOnce(this, R.string.net_error);
            return;
        }
        YDProgress.showProgress(this, getString(R.string.txt_mianmi_setting));
        isLoading = true;
        // The method type is sent as a decimal string; for example, method type 4 is sent as "4".
        PaymentServiceImpl.getInstance().setDefaultNonsecretPayNew(payListBean.getMethod_type() + "", new RequestCallBack(TAG) {
            @Override
            public void onNext(BaseResult baseResult) {
                super.onNext(baseResult);
                YDProgress.closeProgress();
                isLoading = false;
                // The popup is dismissed on both success and error in case it is still showing.
                if (nonSecrectPayPop != null && nonSecrectPayPop.isShowing()) {
                    nonSecrectPayPop.dismiss();
                }
                // A null result only closes the progress. Code 200 shows a confirmation toast and
                // reloads the list; any other code shows the server message when it is not empty.
                if (baseResult != null) {
                    if (baseResult.getRetCode() == 200) {
                        YDToastUtils.toastMsgOnce(MyMianMiActivity.this, R.string.txt_mianmi_set_first_prior_for_nonsecrece_pay);
                        refrushNonSecrectPayList();
                    } else {
                        if (!TextUtils.isEmpty(baseResult.getRetMsg())) {
                            YDToastUtils.toastMsgOnce(MyMianMiActivity.this, baseResult.getRetMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
                isLoading = false;
                if (nonSecrectPayPop != null && nonSecrectPayPop.isShowing()) {
                    nonSecrectPayPop.dismiss();
                }
            }
        });
    }

    /**
     * 关闭已开通的免密交易
     *
     * @param payListBean
     */
    private void closeNonSecrectPay(final NonSecrectPayEntity.PayListBean payListBean) {
        // The network check runs before any state is changed, so an offline return leaves the
        // loading flag and the progress untouched.
        if (!NetUtil.isNetAvaliable(this)) {
            YDToastUtils.toastMsgOnce(this, getString(R.string.net_error));
            return;
        }
        YDProgress.showProgress(this, getString(R.string.txt_mianmi_interface_requesting));
        isLoading = true;
        // The agreement is identified by the row's nspay id, sent as a string.
        PaymentServiceImpl.getInstance().closeNonsecretPay(payListBean.getNspay_id() + "", new RequestCallBack<CloseNonSecrectPayEntity>(TAG) {
            @Override
            public void onNext(BaseResult<CloseNonSecrectPayEntity> baseResult) {
                super.onNext(baseResult);
                if (nonSecrectPayPop != null && nonSecrectPayPop.isShowing()) {
                    nonSecrectPayPop.dismiss();
                }
                CloseNonSecrectPayEntity closeNonSecrectPayEntity = baseResult.getResult();
                // Code 200 hands over to status polling through handleRequestCount, which counts
                // this as the first attempt and schedules the first status query two seconds
                // later. With a maximum of three, a close therefore gets two status queries before
                // the give-up dialog: count 1 schedules a query, a status of 10 makes count 2 and
                // schedules another, and a second 10 makes count 3 and shows the dialog. The
                // progress stays shown and isLoading stays true across the delays, so row taps
                // remain blocked.
                if (closeNonSecrectPayEntity != null || baseResult.getRetCode() != 200) {
                    if (baseResult.getRetCode() == 200) {
                        handleRequestCount(payListBean.getPay_type(), CLOSE_MIANMI_OPERATE_TYPE);
                    } else {
                        // On any other code the operation ends at once: loading is cleared, the
                        // list is reloaded and the server message is shown when it is not empty.
                        YDProgress.closeProgress();
                        isLoading = false;
                        refrushNonSecrectPayList();
                        if (!TextUtils.isEmpty(baseResult.getRetMsg())) {
                            YDToastUtils.toastMsgOnce(MyMianMiActivity.this, baseResult.getRetMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error the list is reloaded and the progress and popup are closed.
                refrushNonSecrectPayList();
                YDProgress.closeProgress();
                if (nonSecrectPayPop != null && nonSecrectPayPop.isShowing()) {
                    nonSecrectPayPop.dismiss();
                }
            }
        });
    }

    /**
     * handleRequestCount compares the count after incrementing it with this limit. A polling cycle
     * started by a status query therefore makes at most three queries: counts 1 and 2 schedule
     * retries, and count 3 gives up.
     */
    private static final int MAX_RETRY_QUERY_COUNT = 3;
    /**
     * The message code for a delayed status retry. It is removed on terminal results and in
     * onDestroy, so that a pending retry does not fire later.
     */
    public static final int RETRY_REQUEST = 1;
    /**
     * Attempts counted in the current polling cycle, shared by the open and close flows; every
     * terminal path in the polling resets it to 0.
     */
    int count = 0;
    /**
     * Created when the activity is built, so it runs on the main thread. Each retry calls the
     * two-argument refreshNonSecrectPayStatus, so retries always use the default callback that can
     * schedule further retries.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == RETRY_REQUEST) {
                String payType = msg.getData().getString(EXTRA_PAY_TYPE);
                String operatedId = msg.getData().getString(EXTRA_OPERATEID);
                refreshNonSecrectPayStatus(payType, operatedId);
            }
            return false;
        }
    });

    /**
     * 调起第三方支付
     *
     * @param payListBean
     */
    private void openNonSecrectPay(final NonSecrectPayEntity.PayListBean payListBean) {

        // Offline, the pending open type is cleared so that onResume does not poll for an open
        // that never started.
        if (!NetUtil.isNetAvaliable(this)) {
            YDToastUtils.toastMsgOnce(this, getString(R.string.net_error));
            clickedOpenMianmiType = null;
            return;
        }
        // Row taps reach this method only for the WeChat and Alipay types, and both have a case;
        // the switch has no default.
        switch (payListBean.getPay_type()) {
            case PAY_TYPE_WEI_CHAT://微信免密
                if (mContext != null) {
                    Eganalytics.getStatisticalData(mContext, "WxPay", "NoPasswordPay", "my_NoPasswordPay_WxPay_click", "my", "click");
                }
                // A new API object is created for each open and is registered with APP_ID before
                // the install check.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, APP_ID, false);
                iwxapi.registerApp(APP_ID);
                if (iwxapi.isWXAppInstalled()) {//调起微信免密界面
                    YDProgress.showProgress(this, getString(R.string.txt_mianmi_interface_requesting));
                    isLoading = true;
                    // The type is set again here because the retry button of the open-failure
                    // dialog calls this method directly after the polling has cleared the type.
                    clickedOpenMianmiType = payListBean.getPay_type();
                    PaymentServiceImpl.getInstance().openNonsecretPay(payListBean.getPay_type(), payListBean.getPay_channel() + "", new RequestCallBack<NonSecrectPayParamsEntity>(TAG) {
                        @Override
                        public void onNext(BaseResult<NonSecrectPayParamsEntity> baseResult) {
                            super.onNext(baseResult);
                            YDProgress.closeProgress();
                            // On code 200 the type is left set while loading is cleared, so that
                            // onResume passes its checks when the user returns from WeChat and
                            // queries the status with the open id.
                            isLoading = false;
                            if (baseResult != null) {
                                if (baseResult.getRetCode() == 200) {
                                    NonSecrectPayParamsEntity nonSecrectPayParamsEntity = baseResult.getResult();
                                    if (nonSecrectPayParamsEntity != null && PAY_TYPE_WEI_CHAT.equals(payListBean.getPay_type())) {
                                        StringBuffer stringBuffer = new StringBuffer();
                                        try {
                                            // The URL is a fixed prefix followed by the server's
                                            // ext string unchanged, and it is opened in WeChat
                                            // through an OpenWebview request.
                                            stringBuffer.append("https://api.mch.weixin.qq.com/papay/entrustweb?");
                                            stringBuffer.append(nonSecrectPayParamsEntity.getExt());
                                            Logger.i("devtag", stringBuffer.toString());
                                            OpenWebview.Req req = new OpenWebview.Req();
                                            req.url = stringBuffer.toString();
                                            iwxapi.sendReq(req);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(baseResult.getRetMsg())) {
                                        YDToastUtils.toastMsgOnce(MyMianMiActivity.this, baseResult.getRetMsg());
                                    }
                                    // On a non-200 code the pending open is abandoned, so the type
                                    // is cleared and the list reloaded.
                                    clickedOpenMianmiType = null;
                                    refrushNonSecrectPayList();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            YDProgress.closeProgress();
                            isLoading = false;
                            clickedOpenMianmiType = null;
                            refrushNonSecrectPayList();
                        }
                    });

                } else {
                    YDToastUtils.toastMsgOnce(this, R.string.error_wechat_not_install);
                    clickedOpenMianmiType = null;
                }
                break;
            case PAY_TYPE_ALI_PAY://支付宝免密
                if (mContext != null) {
                    Eganalytics.getStatisticalData(mContext, "ZfbPay", "NoPasswordPay", "my_NoPasswordPay_ZfbPay_click", "my", "click");
                }
                // The Alipay branch mirrors the WeChat one, but it checks for the Alipay app and
                // opens a URI instead of using an SDK request.
                boolean isAliPayInstalled = YDCommonUtils.checkAliPayInstalled(this);
                if (isAliPayInstalled) {
                    isLoading = true;
                    YDProgress.showProgress(this, getString(R.string.txt_mianmi_interface_requesting));
                    clickedOpenMianmiType = payListBean.getPay_type();
                    PaymentServiceImpl.getInstance().openNonsecretPay(payListBean.getPay_type(), payListBean.getPay_channel() + "", new RequestCallBack<NonSecrectPayParamsEntity>(TAG) {
                        @Override
                        public void onNext(BaseResult<NonSecrectPayParamsEntity> baseResult) {
                            super.onNext(baseResult);
                            YDProgress.closeProgress();
                            isLoading = false;
                            if (baseResult != null) {
                                if (baseResult.getRetCode() == 200) {
                                    NonSecrectPayParamsEntity nonSecrectPayParamsEntity = baseResult.getResult();
                                    if (nonSecrectPayParamsEntity != null && PAY_TYPE_ALI_PAY.equals(payListBean.getPay_type())) {
                                        StringBuffer stringBuffer = new StringBuffer();
                                        try {
                                            // The URI uses a fixed scheme and fixed parameters,
                                            // with the server's ext string appended as the
                                            // sign_params value. It is opened with ACTION_VIEW; if
                                            // no app handles it, startActivity throws
                                            // ActivityNotFoundException, which the catch below
                                            // prints.
                                            stringBuffer.append("alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=");
                                            stringBuffer.append(nonSecrectPayParamsEntity.getExt());
                                            Logger.e("devtag", stringBuffer.toString());
                                            Uri uri = Uri.parse(stringBuffer.toString());
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(baseResult.getRetMsg())) {
                                        YDToastUtils.toastMsgOnce(MyMianMiActivity.this, baseResult.getRetMsg());
                                    }
                                    clickedOpenMianmiType = null;
                                    refrushNonSecrectPayList();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            YDProgress.closeProgress();
                            isLoading = false;
                            clickedOpenMianmiType = null;
                            refrushNonSecrectPayList();
                        }
                    });
                } else {
                    YDToastUtils.toastMsgOnce(this, R.string.error_alipay_not_install);
                    clickedOpenMianmiType = null;
                }
                break;
        }

    }


    /**
     * 刷新免密支付列表
     */
    public void refrushNonSecrectPayList() {
        // Reloads the pay list from the service; onResume, the end of the polling, several failure
        // paths and the dialog buttons all call it.
        Logger.e("devtag", "MyMianMiActivity.refrushNonSecrectPayList()");
        // Offline, a toast is shown when rows are already on screen; otherwise the tips view
        // replaces the empty content.
        if (!NetUtil.isNetAvaliable(this)) {
            if (nonSecrectPayAdapter != null && nonSecrectPayAdapter.getItemCount() > 0) {
                YDToastUtils.toastMsgOnce(this, R.string.net_error);
            } else {
                showTipsView(getString(R.string.net_error));
            }
            return;
        }
        // The loading flag is set before the request, so onResume and row taps wait until a result
        // or an error arrives.
        isLoading = true;

        YDProgress.showProgress(this, getString(R.string.txt_mianmi_interface_requesting));
        PaymentServiceImpl.getInstance().getNonsecretPayNew(new RequestCallBack<NonSecrectPayEntity>(TAG) {
            @Override
            public void onNext(BaseResult<NonSecrectPayEntity> baseResult) {
                super.onNext(baseResult);
                YDProgress.closeProgress();
                isLoading = false;
                // The stored entity is replaced by the result even when the code is not 200. A
                // null result only closes the progress and changes nothing else on screen.
                nonSecrectPayEntity = baseResult.getResult();
                if (nonSecrectPayEntity != null) {
                    if (baseResult.getRetCode() == 200) {
                        if (nonSecrectPayEntity != null) {
                            final List<NonSecrectPayEntity.PayListBean> pay_list = nonSecrectPayEntity.getPay_list();
                            // A non-empty list goes to the adapter and the content is shown; a 200
                            // result whose list is null or empty shows the coming-soon tips
                            // instead.
                            if (pay_list != null && pay_list.size() > 0) {
                                nonSecrectPayAdapter.appendNonSecrectPayList(pay_list);
                                hideTipsView();
                                return;
                            }
                        }
                        showTipsView(getString(R.string.txt_coming_soon));
                    } else {
                        if (!TextUtils.isEmpty(baseResult.getRetMsg())) {
                            YDToastUtils.toastMsgOnce(MyMianMiActivity.this, baseResult.getRetMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error a toast is shown when rows are already on screen, otherwise the tips
                // view. The entity is cleared, so later row taps return early.
                if (nonSecrectPayAdapter != null && nonSecrectPayAdapter.getItemCount() > 0) {
                    YDToastUtils.toastMsgOnce(MyMianMiActivity.this, getString(R.string.net_error));
                } else {
                    showTipsView(getString(R.string.net_error));
                }
                YDProgress.closeProgress();
                isLoading = false;
                nonSecrectPayEntity = null;
            }
        });

    }

    /**
     * 刷新当前支付方式的开通状态，如果当前为查询中状态
     *
     * @param payType
     * @param operateId
     */
    public void refreshNonSecrectPayStatus(String payType, String operateId) {
        // Passing null selects the default callback, which runs the retry and result-dialog
        // handling.
        refreshNonSecrectPayStatus(payType, operateId, null);
    }

    /**
     * A non-null callback replaces the default one completely, so retries, result dialogs and the
     * clearing of the pending type happen only when null is passed.
     */
    public void refreshNonSecrectPayStatus(final String payType, final String operateId,
                                           RequestCallBack<NonSecrectPayStatus> requestCallBack) {

        isLoading = true;
        // The progress text depends on the operate id: the first querying text for the open id and
        // the second for any other id.
        YDProgress.showProgress(this, getString(OPEN_MIANMI_OPERATE_TYPE.equals(operateId) ? R.string.txt_mianmi_querying_tips : R.string.txt_mianmi_querying_tips2));
        Logger.e("devtag", "MyMianMiActivity.refreshNonSecrectPayStatus() payType:" + payType + ";operateId:" + operateId);
        PaymentServiceImpl.getInstance().getNonsecretPayStatus(payType,
                operateId, requestCallBack == null ? new RequestCallBack<NonSecrectPayStatus>(TAG) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request counts as an attempt, the same as a still-querying
                        // status.
                        handleRequestCount(payType, operateId);
                    }

                    @Override
                    public void onNext(BaseResult<NonSecrectPayStatus> baseResult) {
                        super.onNext(baseResult);
                        if (baseResult != null && baseResult.getRetCode() == 200) {
                            switch (baseResult.getResult().getStatus()) {
                                case 10://查询中
                                    handleRequestCount(payType, operateId);
                                    break;
                                case -10://开通或关闭失败
                                    mHandler.removeMessages(RETRY_REQUEST);
                                    count = 0;
                                    YDProgress.closeProgress();
                                    isLoading = false;
                                    clickedOpenMianmiType = null;
                                    YCCommonDoubleDialog ycCommonDoubleDialog = new YCCommonDoubleDialog();
                                    // Open failures format their text with an empty string. Close
                                    // failures use the label from MIANMI_PAY_TYPE_TO_LABELS for
                                    // the pay type, or "免密" when no label is found. The left
                                    // button closes the dialog and reloads the list; the right
                                    // button retries the operation.
                                    currentShowDialog = ycCommonDoubleDialog.show(MyMianMiActivity.this, "", String.format(getString(OPEN_MIANMI_OPERATE_TYPE.equals(operateId) ? R.string.txt_mianmi_open_failed_tips : R.string.txt_mianmi_close_failed_tips), OPEN_MIANMI_OPERATE_TYPE.equals(operateId) ? "" : !TextUtils.isEmpty(MIANMI_PAY_TYPE_TO_LABELS.get(payType)) ? MIANMI_PAY_TYPE_TO_LABELS.get(payType) : "免密"), getString(R.string.dialog_cancel_order_close),
                                            getString(OPEN_MIANMI_OPERATE_TYPE.equals(operateId) ? R.string.txt_mianmi_open_retry : R.string.txt_mianmi_refresh)
                                            , new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    VdsAgent.onClick(this, v);
                                                    ycCommonDoubleDialog.close();
                                                    refrushNonSecrectPayList();
                                                }
                                            }, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    VdsAgent.onClick(this, v);
                                                    ycCommonDoubleDialog.close();
                                                    //重试
                                                    if (nonSecrectPayEntity != null) {
                                                        final List<NonSecrectPayEntity.PayListBean> pay_list = nonSecrectPayEntity.getPay_list();
                                                        for (NonSecrectPayEntity.PayListBean bean : pay_list) {
                                                            if (payType.equals(bean.getPay_type())) {
                                                                if (OPEN_MIANMI_OPERATE_TYPE.equals(operateId)) {//开通
                                                                    openNonSecrectPay(bean);
                                                                } else {
                                                                    closeNonSecrectPay(bean);//关闭
                                                                }
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            });

                                    break;
                                case 30://开通或关闭成功
                                    // Polling stops, but the pending type is cleared only by the
                                    // dialog button. While the dialog is showing, onResume does
                                    // not poll again.
                                    mHandler.removeMessages(RETRY_REQUEST);
                                    count = 0;
                                    YDProgress.closeProgress();
                                    isLoading = false;
                                    YCCommonSingleDialog ycCommonSingleDialog = new YCCommonSingleDialog();
                                    currentShowDialog = ycCommonSingleDialog.show(MyMianMiActivity.this, "", String.format(getString(OPEN_MIANMI_OPERATE_TYPE.equals(operateId) ? R.string.txt_mianmi_open_success_tips : R.string.txt_mianmi_close_success_tips), !TextUtils.isEmpty(MIANMI_PAY_TYPE_TO_LABELS.get(payType)) ? MIANMI_PAY_TYPE_TO_LABELS.get(payType) : "免密"),
                                            getString(R.string.bind_letv_account_tip_button_text)
                                            , new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    VdsAgent.onClick(this, v);
                                                    clickedOpenMianmiType = null;
                                                    ycCommonSingleDialog.close();
                                                    refrushNonSecrectPayList();
                                                }
                                            });
                                    break;
                                default:
                                    // Any other status is treated as terminal: polling stops and
                                    // the list is reloaded.
                                    mHandler.removeMessages(RETRY_REQUEST);
                                    count = 0;
                                    isLoading = false;
                                    refrushNonSecrectPayList();
                                    YDProgress.closeProgress();
                                    clickedOpenMianmiType = null;
                                    break;
                            }
                        } else {
                            // A null result or a non-200 code counts as a failed attempt and goes
                            // through the same retry accounting.
                            handleRequestCount(payType, operateId);
                        }
                    }
                } : requestCallBack);
    }


    /**
     * Counts one attempt and either schedules the next status query or, once the limit is reached,
     * ends the polling cycle with a dialog.
     */
    private void handleRequestCount(final String payType, final String operateId) {
        count++;
        if (count < MAX_RETRY_QUERY_COUNT) {
            Message message = Message.obtain();
            message.what = RETRY_REQUEST;
            message.getData().putString(EXTRA_PAY_TYPE, payType);
            message.getData().putString(EXTRA_OPERATEID, operateId);
            // The pay type and operate id travel in the message's data bundle, and mHandler passes
            // them to the next query after 2000 milliseconds.
            mHandler.sendMessageDelayed(message, 2000);
        } else {
            mHandler.removeMessages(RETRY_REQUEST);
            count = 0;
            clickedOpenMianmiType = null;
            YDProgress.closeProgress();
            isLoading = false;
            final YCCommonDoubleDialog ycCommonDoubleDialog = new YCCommonDoubleDialog();
            // The give-up dialog's left button reloads the list. The right button starts a new
            // polling cycle with the count already reset to 0, so it allows up to three more
            // queries.
            currentShowDialog = ycCommonDoubleDialog.show(MyMianMiActivity.this, "", getString(OPEN_MIANMI_OPERATE_TYPE.equals(operateId) ? R.string.txt_mianmi_open_query_failed : R.string.txt_mianmi_close_query_failed), getString(R.string.dialog_cancel_order_close),
                    getString(R.string.txt_mianmi_refresh)
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            refrushNonSecrectPayList();
                            ycCommonDoubleDialog.close();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            ycCommonDoubleDialog.close();
                            refreshNonSecrectPayStatus(payType, operateId);
                        }
                    });
        }
    }

    /**
     * Replaces the content layout with the tips text; it is used when the list is empty or cannot
     * be loaded.
     */
    private void showTipsView(String tips) {
        if (lay_mianmi_content != null) {
            lay_mianmi_content.setVisibility(View.GONE);
        }
        if (tv_tips != null) {
            tv_tips.setVisibility(View.VISIBLE);
        }
        tv_tips.setText(tips);
    }

    /**
     * Restores the content layout and hides the tips text after a non-empty list has loaded.
     */
    private void hideTipsView() {
        if (lay_mianmi_content != null) {
            lay_mianmi_content.setVisibility(View.VISIBLE);
        }
        if (tv_tips != null) {
            tv_tips.setVisibility(View.GONE);
        }
    }

    /**
     * Starts this activity with the given entity as a serializable extra. It returns without
     * starting when the context is null; a null entity is accepted, because initData handles it
     * and onResume reloads the list.
     */
    public static final void openMianMiPage(Context context, NonSecrectPayEntity nonSecrectPayEntity) {
        if (context == null) return;
        Intent intent = new Intent();
        intent.putExtra(NON_SECRECT_PAY_KEY, nonSecrectPayEntity);
        intent.setClass(context, MyMianMiActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mContext != null) {
            // Records the same return event as the title back button.
            Eganalytics.getStatisticalData(mContext, "return", "NoPasswordPay", "my_NoPasswordPay_return_click", "my", "click");
        }
        finish();
    }
}
