/*
 * Shows a wallet screen: a headline amount, recharge and give totals, a fixed group of label rows
 * (coupons, invoices, account detail, credit card and a hidden Ydt row), a MianmiLayout row, an
 * optional compensatory row, and server-configured rows appended below. onCreate sets up the title
 * bar, then initView builds the views and initData applies cached page configuration and requests
 * the DcToken. Each onResume either routes to login or calls requestUserInfo, whose Handler
 * messages fill the amounts from the locally stored user record; it also reloads the
 * non-secret-pay and Ydt data. Navigation mostly dispatches MSG_ACTION_GO_ACTIVITY messages with
 * web-view or login configs, and every request callback here carries the TAG that onFinish uses to
 * cancel them.
 */
package com.zentafen.android.my.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.LayoutTemplate;
import com.zentafen.android.BaseData.Model.ConfigModel.PageMyData;
import com.zentafen.android.BaseData.Model.MessageModel.NoticeMessage;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.payment.NonSecrectPayEntity;
import com.zentafen.android.apilib.entity.payment.YdtBean;
import com.zentafen.android.apilib.entity.user.entity.DcTokenEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.payment.PaymentServiceImpl;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.CommonView.ScrollViewTitle;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.ControlSwitchActivity;
import com.zentafen.android.commonutils.UiUtils.NoDoubleClickListener;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.BaseTypeUtils;
import com.zentafen.android.commonutils.Utils.EnvConfigHolder;
import com.zentafen.android.commonutils.Utils.MathUtils;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.configs.my.VerificationLoginActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDMapProtocol;
import com.zentafen.android.my.R;
import com.zentafen.android.my.coupon.CouponActivity;
import com.zentafen.android.my.credit.CreditMainActivity;
import com.zentafen.android.my.utils.Constants;
import com.zentafen.android.my.utils.LabelLine;
import com.zentafen.android.my.utils.UserCenter;

import java.util.List;

public class MyWalletActivity extends YDTitleActivity implements View.OnClickListener {

    /**
     * Request tag shared by getDcToken, requestUserInfo, getNonSecrectPayList and the loadYdt call
     * in onResume, so onFinish can cancel all of them with one call.
     */
    private static final String TAG = MyWalletActivity.class.getName();

    private TextView tvMoneyNum;// 钱包金额
    private TextView tvRecharging;// 充值按钮
    private LinearLayout layoutAdvertise;// 我的卡券的广告条
    private TextView tvAdvertise;// 我的卡券的广告内容
    private LinearLayout layoutContent;// 圆角矩形layout容器
    private LabelLine labelCoupon;// 优惠卷
    private LabelLine labelInvoice;// 发票
    private LabelLine labelBalance;// 明细
    private LabelLine labelCreditCard;// 信用卡
    /**
     * Recharge button text from the my_account template in initData; when it is empty the layout's
     * own text stays.
     */
    private String btRechargeStr;
    /**
     * Recharge page URL from the my_account template; when empty, onClick builds the default pay
     * URL from the map city instead.
     */
    private String accountUrl;
    /**
     * Set by onResume when it sends a logged-out user to login, so the next onResume (on return
     * from login) finishes this screen instead of loading data.
     */
    private boolean returnFlag = false;
    private ScrollViewTitle scroll;
    private View titleView;
    /**
     * Filled only by mHandler from the locally stored user record; the compensatory row's click
     * reads it, so it is expected to be set before that row becomes visible.
     */
    private UserInfoBean userInfoBean;
    private TextView tv_money_charge; // 充值总额
    private TextView tv_money_give;// 赠送总额
    /**
     * Created only in onWindowFocusChanged; while it is showing, onBackPressed ignores the back
     * key.
     */
    private WalletOverlayDialog mWalletOverLayDialog;
    private MianmiLayout mianmiLy; //免密布局

    /**
     * Set only when getDcToken gets return code 200; the compensatory click needs a non-empty
     * token from it and shows a network-error toast otherwise.
     */
    DcTokenEntity dcTokenEntity;
    /**
     * Replaced on each non-secret-pay response and set to null on error; it is passed as-is to
     * MyMianMiActivity when the MianmiLayout row is clicked, so it may still be null if no
     * response has arrived.
     */
    NonSecrectPayEntity nonSecrectPayEntity;
    private View rl_compensatory;
    /**
     * 待偿平台布局
     */
    private LinearLayout ll_compensatory;
    /**
     * 待偿平台
     */
    private TextView compensatory_num;
    public static final String URL_ZHONGXIN_CARD_AD =
            EnvConfigHolder.isTencentCloudEnv() ? ((!EnvConfigHolder.isTencentCloudEnvNeedHttpProtocal()) ? "https" : "http")
                    + "://www.carservice.example/cms/page/Z_Y_card.html" : "https://www.carservice.example/cms/page/Z_Y_card.html";
    private View dividerAboutYdt;
    private LabelLine labelYdt;
    private LinearLayout group;
    /**
     * Texts from the unbind and binded templates, stored by initData.
     */
    private String unbindCardText;
    private String bindedCardText;

    private static final String YDT_SHOW = "1";

    /**
     * Order matters here: setContentView must come before any findViewById, initView must create
     * the views that initData fills, and the scroll listener is attached last, after the content
     * exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        setTitleStyle(35);
        findViewById(R.id.title_split).setVisibility(View.GONE);
        mBtnTitleMiddle.setText(R.string.my_wallet_title);
        mBtnTitleMiddle.setVisibility(View.GONE);
        mBtnTitleLeft.setVisibility(View.VISIBLE);
        ((RelativeLayout.LayoutParams) mImgLeft.getLayoutParams()).leftMargin = UIUtils.dip2px(this, 8);
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);

        // The left title button goes through onBackPressed, so it obeys the same overlay check and
        // result as the hardware back key.
        mBtnTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onBackPressed();
            }
        });

        // The right title button opens the balance explanation page in the common web view.
        mBtnTitleRight.setVisibility(View.VISIBLE);
        mBtnTitleRight.setText(R.string.my_wallet_balance_tip);
        mBtnTitleRight.setTextColor(Color.parseColor("#323232"));
        mBtnTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mContext != null) {
                    Eganalytics.getStatisticalData(mContext, "BalanceExplain", "wallet", "my_wallet_BalanceExplain_click", "my", "click");
                }

                // start common web view
                String title = getString(R.string.my_wallet_balance_tip);
                // Host is the same in every case; only the scheme changes, plain http being used
                // when the cloud environment reports that it needs it.
                String url = EnvConfigHolder.isTencentCloudEnv() ?
                        ((!EnvConfigHolder.isTencentCloudEnvNeedHttpProtocal()) ? "https" : "http") + "://www.carservice.example/cms/page/balanceIntroduction.html "
                        : "https://www.carservice.example/cms/page/balanceIntroduction.html ";

                LeMessage msg = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                        new CommonWebViewActivityConfig(MyWalletActivity.this).create(title, url));
                LeMessageManager.getInstance().dispatchMessage(msg);
                overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
            }
        });
        // initData reads views and appends rows to layoutContent, so it must run after initView
        // has added the fixed group and the compensatory row.
        initView();
        initData();

        scroll = (ScrollViewTitle) findViewById(R.id.conflictScroll);
        titleView = findViewById(R.id.my_wallet_title);
        // The bar's middle title starts hidden; onHide makes it visible and onShow hides it again,
        // based on the in-page title view that the scroll view watches.
        scroll.setListener(new ScrollViewTitle.ObserverViewListener() {
            @Override
            public void onShow() {
                if (mBtnTitleMiddle != null) {
                    mBtnTitleMiddle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onHide() {
                if (mBtnTitleMiddle != null) {
                    mBtnTitleMiddle.setVisibility(View.VISIBLE);
                }
            }
        }, titleView);
    }

    /**
     * Looks up the header views, inflates the compensatory row, wires the row listeners, builds
     * the fixed label group and applies the travel-card switch to the recharge button.
     */
    @Override
    protected void initView() {
        tvMoneyNum = (TextView) findViewById(R.id.tv_wallet_money_num);
        tvRecharging = (TextView) findViewById(R.id.tv_wallet_recharging);
        layoutAdvertise = (LinearLayout) findViewById(R.id.layout_wallet_advertise);
        tvAdvertise = (TextView) findViewById(R.id.tv_wallet_advertise);
        tvRecharging.setOnClickListener(new NoDoubleClickListener(this));
        layoutContent = (LinearLayout) findViewById(R.id.layout_wallet_content);
        tv_money_charge = (TextView) findViewById(R.id.tv_money_charge);
        tv_money_give = (TextView) findViewById(R.id.tv_money_give);
        mianmiLy = (MianmiLayout) findViewById(R.id.mianmi_ly);
        // Inflated with no parent so it can be appended to layoutContent later in
        // initOriginalLabel, after the label group.
        rl_compensatory = LayoutInflater.from(this).inflate(R.layout.layout_compen_satory, null);
        compensatory_num = (TextView) rl_compensatory.findViewById(R.id.compensatory_num);
        ll_compensatory = (LinearLayout) rl_compensatory.findViewById(R.id.ll_compensatory);
        compensatory_num.setVisibility(View.GONE);
        // The member's level_en_name serves as the page address: empty means the feature is not
        // open, otherwise the web view opens it with the DcToken appended as the debt_token query
        // parameter.
        ll_compensatory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (userInfoBean.getMemberInfo().getLevel_en_name().isEmpty()) {
                    YDToastUtils.showCenterToast(MyWalletActivity.this, "待偿平台尚未开放,敬请期待");
                } else {
                    // The token comes from getDcToken started in initData; if that request failed
                    // or is still running, the click only shows a network-error toast.
                    if (dcTokenEntity == null || TextUtils.isEmpty(dcTokenEntity.getToken())) {
                        YDToastUtils.showCenterToast(MyWalletActivity.this, getResources().getString(R.string.net_error));
                    } else {
                        LeMessageManager.getInstance().dispatchMessage(MyWalletActivity.this, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(MyWalletActivity.this).create("悦行权益保障计划", userInfoBean.getMemberInfo().getLevel_en_name() + "?debt_token=" + dcTokenEntity.getToken())));
                        overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                    }

                }

            }
        });
        // Clicks on the MianmiLayout row log an event and open MyMianMiActivity with whatever
        // non-secret-pay entity the last response left.
        mianmiLy.setOnItemClickListener(new MianmiLayout.OnItemClickListener() {
            @Override
            public void onItemClick() {

                if (mContext != null) {
                    Eganalytics.getStatisticalData(mContext, "NoPasswordPay", "wallet", "my_wallet_NoPasswordPay_click", "my", "click");
                }

                MyMianMiActivity.openMianMiPage(MyWalletActivity.this, nonSecrectPayEntity);
            }
        });
        initOriginalLabel();

        initTravelCardVisible();
    }

    /**
     * The recharge button is shown only when the stored travel-card switch is on.
     */
    private void initTravelCardVisible() {
        tvRecharging.setVisibility(YDSharePreference.getInstance().isShowTravelCard() ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the coupon, invoice, account-detail and credit-card rows, each wrapped in
     * NoDoubleClickListener, plus a Ydt row with no listener, then stacks them with divider lines
     * into one group added to layoutContent.
     */
    private void initOriginalLabel() {
        labelCoupon = LabelLine.newInstance(this, getString(R.string.my_wallet_youhuiquan), getString(R.string.my_wallet_many_page, "0"), new NoDoubleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mContext != null) {
                    Eganalytics.getStatisticalData(mContext, "coupon", "wallet", "my_wallet_coupon_click", "my", "click");
                }

                // umeng统计
                MobclickAgent.onEvent(MyWalletActivity.this, "wallet_coupon");

                // Logged in: clears the stored coupon notice, hides the row's dot and opens
                // CouponActivity marked as coming from MyActivity.
                if (UserCenter.getInstance().isLogin()) {
                    NoticeMessage.deletedMessagesPoint(getApplicationContext(), "coupon");
                    labelCoupon.setVisiblePoint(View.GONE);
                    Intent couponIntent = new Intent(MyWalletActivity.this, CouponActivity.class);
                    couponIntent.putExtra("from", "MyActivity");
                    startActivity(couponIntent);
                    overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                } else {
                    // Logged out: CouponActivity is registered as the page to reach after login
                    // before the login screen is opened.
                    ControlSwitchActivity.getSwitch().putLoginToClass(CouponActivity.class);
                    LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new VerificationLoginActivityConfig(MyWalletActivity.this));
                    LeMessageManager.getInstance().dispatchMessage(message);

                    overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                }
            }
        }));
        // The invoice page opens without a login check; only the host differs between the online
        // and test environments.
        labelInvoice = LabelLine.newInstance(this, getString(R.string.my_wallet_invoice), getString(R.string.my_wallet_many_yuan, "0"), new NoDoubleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mContext != null) {
                    Eganalytics.getStatisticalData(mContext, "bill", "wallet", "my_wallet_bill_click", "my", "click");
                }

                // umeng统计
                MobclickAgent.onEvent(MyWalletActivity.this, "wallet_invoice");

                String url;
                if (EnvConfigHolder.isOnlineEnv()) {
                    url = "https://qa.carservice.example/h5/invoice/eleInvoice.html";
                } else {
                    url = "https://testing.carservice-test.example/h5/invoice/eleInvoice.html";
                }

                LeMessageManager.getInstance().dispatchMessage(
                        MyWalletActivity.this,
                        new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                                new CommonWebViewActivityConfig(MyWalletActivity.this).create("", url)));
                overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
            }
        }));
        // Account detail checks login, but unlike the coupon and credit-card rows it registers no
        // page to return to after login.
        labelBalance = LabelLine.newInstance(this, getString(R.string.my_wallet_account_detail), "", new NoDoubleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mContext != null) {
                    Eganalytics.getStatisticalData(mContext, "AccountDetail", "wallet", "my_wallet_AccountDetail_click", "my", "click");
                }

                // umeng统计
                MobclickAgent.onEvent(MyWalletActivity.this, "wallet_balance_detail");

                if (UserCenter.getInstance().isLogin()) {
                    LeMessage msg;
                    String title = getString(R.string.my_wallet_account_detail);
                    // Example: in the online environment the host segment is carservice, otherwise
                    // carservice-test.
                    String url = "https://pay." + (EnvConfigHolder.isOnlineEnv() ? "carservice" : "carservice-test") + ".example/touch/balance/balancelist";
                    msg = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                            new CommonWebViewActivityConfig(MyWalletActivity.this).create(title, url));
                    LeMessageManager.getInstance().dispatchMessage(msg);
                    overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                } else {
                    LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                            new VerificationLoginActivityConfig(MyWalletActivity.this));
                    LeMessageManager.getInstance().dispatchMessage(message);
                    overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                }

            }
        }));

        // The credit-card row clears the stored credit class map first, then either opens
        // CreditMainActivity or registers it as the after-login target and opens login.
        labelCreditCard = LabelLine.newInstance(this, getString(R.string.my_wallet_credit_card), "", new NoDoubleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mContext != null) {
                    Eganalytics.getStatisticalData(mContext, "CreditCard", "wallet", "my_wallet_CreditCard_click", "my", "click");
                }

                // umeng统计
                MobclickAgent.onEvent(MyWalletActivity.this, "wallet_credit");

                ControlSwitchActivity.getSwitch().clearCreditClassMap();
                if (UserCenter.getInstance().isLogin()) {
                    Intent intent = new Intent(MyWalletActivity.this, CreditMainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                } else {
                    ControlSwitchActivity.getSwitch().putLoginToClass(CreditMainActivity.class);
                    LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new VerificationLoginActivityConfig(MyWalletActivity.this));
                    LeMessageManager.getInstance().dispatchMessage(message);

                    overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                }


            }
        }));

        // The Ydt row starts with default texts and no click listener; onLoadYdtSuccess fills it,
        // makes it visible and attaches a listener.
        labelYdt = LabelLine.newInstance(this,
                getString(R.string.my_wallet_ydt_key_default),
                getString(R.string.my_wallet_ydt_value_default), null);

        // Kept as a field because its visibility is switched together with the Ydt row.
        dividerAboutYdt = LabelLine.createWalletDivideLine(this, true);

        // The group runs: outer divider, coupon, invoice, account detail, credit card, Ydt divider
        // and row (both hidden here), then a closing outer divider; inner dividers pass true.
        group = LabelLine.createLabelGroup(this);
        group.addView(LabelLine.createWalletDivideLine(this));
        group.addView(labelCoupon.getContentView());
        group.addView(LabelLine.createWalletDivideLine(this, true));
        group.addView(labelInvoice.getContentView());
        group.addView(LabelLine.createWalletDivideLine(this, true));
        group.addView(labelBalance.getContentView());
        group.addView(LabelLine.createWalletDivideLine(this, true));
        group.addView(labelCreditCard.getContentView());
        group.addView(dividerAboutYdt);
        group.addView(labelYdt.getContentView());
        dividerAboutYdt.setVisibility(View.GONE);
        labelYdt.setVisibility(View.GONE);
        group.addView(LabelLine.createWalletDivideLine(this));
        layoutContent.addView(group);
        // The compensatory row sits under the group and stays hidden until mHandler sees
        // level_flag equal to 1.
        layoutContent.addView(rl_compensatory);
        rl_compensatory.setVisibility(View.GONE);
        // Must run after labelCoupon exists, because it sets that row's dot.
        initPoint();
    }

    /**
     * Shows the coupon row's dot when any stored notice message has show_where "coupon"; with a
     * null or empty list the row's dot is left unchanged.
     */
    private void initPoint() {
        List<NoticeMessage> point = NoticeMessage.getMessages4Point(getApplicationContext());
        if (point != null && point.size() > 0) {
            boolean need_point = false;
            for (NoticeMessage noticeMessage : point) {
                if ("coupon".equals(noticeMessage.getShow_where())) {
                    need_point = true;
                    break;
                }
            }
            labelCoupon.setVisiblePoint(need_point ? View.VISIBLE : View.GONE);
        }
    }


    // from server config
    @Override
    protected void initData() {
        // Reads the page configuration cached by AssetsDataManager, so nothing here waits on the
        // network except the final DcToken request.
        PageMyData pageMyData = AssetsDataManager.getInstance().queryPageMy();
        if(pageMyData != null){
            LayoutTemplate my_account = pageMyData.getMy_account();
            if(my_account != null){
                btRechargeStr = my_account.getBtn_txt();
                accountUrl = my_account.getUrl();
            }
            LayoutTemplate wallet_ad = pageMyData.getWallet_ad();
            if(wallet_ad != null){
                // The advertisement bar is shown whenever the template exists, but it only gets a
                // click listener when the template's URL is non-empty.
                layoutAdvertise.setVisibility(View.VISIBLE);
                final String url = wallet_ad.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    layoutAdvertise.setOnClickListener(new NoDoubleClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // umeng统计
                            MobclickAgent.onEvent(mContext, "wallet_myprize");

                            if (UserCenter.getInstance().isLogin()) {
                                LeMessageManager.getInstance().dispatchMessage(MyWalletActivity.this,
                                        new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                                                new CommonWebViewActivityConfig(MyWalletActivity.this).create("", url)));
                            } else {
                                // Logged out: CouponActivity is registered as the after-login
                                // target even though this bar opens a configured URL.
                                ControlSwitchActivity.getSwitch().putLoginToClass(CouponActivity.class);
                                LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new VerificationLoginActivityConfig(MyWalletActivity.this));
                                LeMessageManager.getInstance().dispatchMessage(message);
                            }

                        }
                    }));
                }
                tvAdvertise.setText(wallet_ad.getConfig_showname());
            }
            LayoutTemplate unbind = pageMyData.getUnbind();
            if(unbind != null){
                unbindCardText = unbind.getConfig_showname();
            }
            LayoutTemplate binded = pageMyData.getBinded();
            if(binded != null){
                bindedCardText = binded.getConfig_showname();
            }

        }

        // Each configured template with both a name and a URL becomes a row; the first row's
        // leading divider passes false and later ones pass true, and a closing divider is added
        // once any row exists.
        List<LayoutTemplate> list = AssetsDataManager.getInstance().queryAPSWalletList();
        if (list != null && list.size() > 0) {
            LinearLayout ll = LabelLine.createLabelGroup(this);

            boolean hasElement = false;
            for (LayoutTemplate template : list) {
                if (checkLayoutTemplate(template)) {
                    ll.addView(LabelLine.createWalletDivideLine(this, hasElement));
                    hasElement = true;

                    LabelLine label = parseLayoutTemplate(template);
                    ll.addView(label.getContentView());
                }
            }
            if (ll.getChildCount() > 0) {
                ll.addView(LabelLine.createWalletDivideLine(this));
            }
            // Assumes createLabelGroup attached LinearLayout.LayoutParams to the new group; the
            // group is appended with a bottom margin even when no template passed the check.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll.getLayoutParams();
            params.bottomMargin = UIUtils.dip2px(this, 15);
            ll.setLayoutParams(params);
            layoutContent.addView(ll);
        }


        if (!TextUtils.isEmpty(btRechargeStr)) {
            tvRecharging.setText(btRechargeStr);
        }

        // Started last, after the views are ready; the token is needed only later, when the
        // compensatory row is clicked.
        getDcToken();

    }

    /**
     * Shows a blocking progress dialog and requests the DcToken; the dialog is closed on both the
     * response and error paths, and the token is kept only for return code 200.
     */
    private void getDcToken() {
        YDProgress.showProgress(this, "正在加载中,稍后片刻…");
        UserServiceImpl.getInstance().getDcToken(new RequestCallBack<DcTokenEntity>(TAG) {
            @Override
            public void onNext(BaseResult<DcTokenEntity> baseResult) {
                super.onNext(baseResult);
                YDProgress.closeProgress();
                if (baseResult != null && baseResult.getRetCode() == 200) {
                    dcTokenEntity = baseResult.getResult();
                } else {
                    YDToastUtils.showToast(MyWalletActivity.this, getResources().getString(R.string.net_error));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
                YDToastUtils.showToast(MyWalletActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Cancels every pending request tagged with TAG, so no callback updates this screen after it
     * finishes.
     */
    @Override
    protected void onFinish() {
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }


    /**
     * A template is usable only when it is non-null and has both a non-empty display name and a
     * non-empty URL.
     */
    private boolean checkLayoutTemplate(LayoutTemplate template) {
        return template != null && !TextUtils.isEmpty(template.getConfig_showname()) && !TextUtils.isEmpty(template.getUrl());
    }

    /**
     * Builds one label row whose click opens the template's URL when logged in, otherwise
     * registers CouponActivity and opens login; callers pass only templates that passed
     * checkLayoutTemplate.
     */
    private LabelLine parseLayoutTemplate(LayoutTemplate template) {
        final String url = template.getUrl();
        LabelLine label = LabelLine.newInstance(this, 0,
                template.getConfig_showname(), template.getRight_string_desc(),
                new NoDoubleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (UserCenter.getInstance().isLogin()) {
                            LeMessageManager.getInstance().dispatchMessage(MyWalletActivity.this,
                                    new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                                            new CommonWebViewActivityConfig(MyWalletActivity.this).create("", url)));
                            overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                        } else {
                            ControlSwitchActivity.getSwitch().putLoginToClass(CouponActivity.class);
                            LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                                    new VerificationLoginActivityConfig(MyWalletActivity.this));
                            LeMessageManager.getInstance().dispatchMessage(message);
                            overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);

                        }

                    }
                }));
        // A missing font_info yields an empty color string.
        label.setTextColorValue(template.getFont_info() == null ? "" : template.getFont_info().getColor());
        return label;
    }

    /**
     * Runs on every return to the screen, so user info, non-secret-pay data and Ydt data are
     * reloaded each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("wallet"); // “wallet”为页面名称自定义
        MobclickAgent.onResume(this);

        // Second resume after the login redirect: returnFlag is already true, so the screen closes
        // rather than prompting login again.
        if (returnFlag) {
            finish();
        } else {
            if (!UserCenter.getInstance().isLogin()) {
                returnFlag = true;
                ControlSwitchActivity.getSwitch().putLoginToClass(MyWalletActivity.class);
                LeMessageManager.getInstance().dispatchMessage(new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new VerificationLoginActivityConfig(this)));
            } else {
                requestUserInfo(this, mHandler, getString(R.string.my_wallet_data_loading));
            }
        }
        // These two requests run on every branch, including the one that has just called finish.
        getNonSecrectPayList();

        loadYdt(TAG);
    }

    /**
     * Closes the analytics page session opened in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("wallet");
        MobclickAgent.onPause(this);
    }

    /**
     * Created on the thread that constructs the activity, the main thread, so handleMessage runs
     * on the UI thread and may touch views; it may run twice per refresh, once for cached data and
     * once after the network call.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_USERINFO_SUCCESS) {

                // Re-read from the local store on each message, so the second message shows
                // whatever the network refresh saved.
                userInfoBean = UserCenter.getInstance().getUserInfoFromDB();
                if (userInfoBean == null) {//If the user information is null, tell the user
                    toastMsg(R.string.my_wallet_data_error_and_login_again);
                    return;
                }

                // coin
                String coin = TextUtils.isEmpty(userInfoBean.getMemberInfo().getPoints_url()) ? "0" : YDCommonUtils
                        .parseAmount(userInfoBean.getMemberInfo().getPoints_url());

                // 余额
                String amount = TextUtils.isEmpty(userInfoBean.getAmount()) ? "0" :
                        MathUtils.isNegative(BaseTypeUtils.stof(userInfoBean.getAmount())) ?
                                userInfoBean.getAmount() : YDCommonUtils
                                .parseAmount(userInfoBean.getAmount());

                // The headline shows the coin value built from points_url, not the amount; an
                // empty value shows as 0.
                tvMoneyNum.setText(setHighLightText(coin));

                // Only ever made visible here; it starts hidden in initView and no branch hides it
                // again.
                if (!MathUtils.isZero(BaseTypeUtils.stof(userInfoBean.getAmount()))) {
                    compensatory_num.setVisibility(View.VISIBLE);
                }

                String strCouponCount = String.valueOf(userInfoBean.getCoupon_cnt());
                //设置待偿平台金额
                if (userInfoBean.getMemberInfo().getLevel_flag() == 1) {
                    rl_compensatory.setVisibility(View.VISIBLE);
                } else {
                    rl_compensatory.setVisibility(View.GONE);
                }
                compensatory_num.setText(amount + "元");
                labelCoupon.setTextValue(getString(R.string.my_wallet_many_page, strCouponCount));

                // An empty invoiceable amount shows as a bare 0 with no unit; otherwise the
                // converted value gets the yuan suffix.
                String strInvoice = TextUtils.isEmpty(userInfoBean.getInvoiceable_amount()) ? "0" : YDCommonUtils.digitConversion(Double.parseDouble(userInfoBean.getInvoiceable_amount())) + "元";
                labelInvoice.setTextValue(strInvoice);

                // Bind status 2 shows the bound text; every other status shows the unbound text.
                labelCreditCard.setTextValue(userInfoBean.getBind_card_status() == 2 ? getString(R.string.my_wallet_binded) : getString(R.string.my_wallet_no_bind));

                String strSign = getResources().getString(R.string.txt_money_unit);

                // Empty discount or capital amounts show as 0, and both totals end with the money
                // unit string.
                String txt_amount_give = !TextUtils.isEmpty(userInfoBean.getDiscount_amount()) ? YDCommonUtils
                        .parseAmount(userInfoBean.getDiscount_amount()) : "0";
                String txt_amount_charge =
                        TextUtils.isEmpty(userInfoBean.getCapital_amount()) ? "0" : YDCommonUtils.parseAmount(userInfoBean.getCapital_amount());
                tv_money_charge.setText(txt_amount_charge + strSign);
                tv_money_give.setText(txt_amount_give + strSign);

            }
        }
    };
    public static final int REFRESH_USERINFO_ERROR = 17;
    public static final int REFRESH_USERINFO_SUCCESS = 18;

    /**
     * Reports refreshes only through REFRESH_USERINFO_SUCCESS messages: offline it toasts and
     * returns, a stored record triggers an immediate message, then a network refresh sends another
     * on success and only toasts on error.
     */
    public static void requestUserInfo(final Context mContext, final Handler mHandler, String msg) {
        if (!NetUtil.isNetAvaliable(mContext)) {
            YDToastUtils.showToast(mContext, R.string.net_error);
            return;
        }
        // Sending before the network call lets the screen show the stored user data right away
        // instead of waiting for the response.
        if (UserCenter.getInstance().getUserInfoFromDB() != null) {
            Message message = Message.obtain();
            message.what = REFRESH_USERINFO_SUCCESS;
            if (mHandler != null) {
                mHandler.sendMessage(message);
            }
        }

        UserCenter.getInstance().getUserInfoFromNetwork(new RequestCallBack(TAG) {
            @Override
            public void onNext(BaseResult baseResult) {
                super.onNext(baseResult);
                Message message = Message.obtain();
                message.what = REFRESH_USERINFO_SUCCESS;
                if (mHandler != null) {
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                YDToastUtils.showToast(mContext, R.string.loading_failture);
            }
        });
    }

    /**
     * Handles only the recharge button, which initView wires through NoDoubleClickListener.
     */
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.tv_wallet_recharging) {
            if (mContext != null) {
                Eganalytics.getStatisticalData(mContext, "TripCard", "wallet", "my_wallet_TripCard_click", "my", "click");
            }

            // umeng统计
            MobclickAgent.onEvent(MyWalletActivity.this,
                    "wallet_recharge");

            if (UserCenter.getInstance().isLogin()) {
                LeMessage msg = new LeMessage(LeMessageIds.MSG_MAP_INIT);
                // The map protocol from the map message supplies the city short name for the
                // default pay page. The configured accountUrl from initData takes precedence when
                // non-empty.
                YDMapProtocol mapProtocol = (YDMapProtocol) LeMessageManager.getInstance().dispatchMessage(MyWalletActivity.this,
                        msg).getData();
                // Example: with accountUrl empty and a city short name "bj", the page is
                // Constants.pay2H5 followed by "&city=bj".
                String strUrl = TextUtils.isEmpty(accountUrl) ? Constants.pay2H5 + "&city=" + mapProtocol.getEnShort() : accountUrl;
                LeMessageManager.getInstance().dispatchMessage(
                        this,
                        new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                                new CommonWebViewActivityConfig(MyWalletActivity.this)
                                        .create("", strUrl)));
            } else {
                // Logged out: this screen is registered as the after-login target before the login
                // screen opens.
                ControlSwitchActivity.getSwitch().putLoginToClass(MyWalletActivity.class);
                LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new VerificationLoginActivityConfig(MyWalletActivity.this));
                LeMessageManager.getInstance().dispatchMessage(message);
                overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);

            }
        }
    }

    /**
     * While the overlay dialog is showing, the back key does nothing at all; otherwise it logs,
     * returns RESULT_OK and closes with the right-slide animation.
     */
    @Override
    public void onBackPressed() {
        // 浮层显示时不返回
        if (mWalletOverLayDialog == null || !mWalletOverLayDialog.isShowing()) {
            if (mContext != null) {
                Eganalytics.getStatisticalData(mContext, "return", "wallet", "my_wallet_return_click", "my", "click");
            }
            this.setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
        }


    }


    /**
     * 获取免密支付数据
     */
    public void getNonSecrectPayList() {
        // The entity is stored before the return code is checked, so a non-200 response still
        // replaces it; only a 200 response refreshes the MianmiLayout row.
        PaymentServiceImpl.getInstance().getNonsecretPayNew(new RequestCallBack<NonSecrectPayEntity>(TAG) {
            @Override
            public void onNext(BaseResult<NonSecrectPayEntity> nonSecrectPayEntityBaseResult) {
                super.onNext(nonSecrectPayEntityBaseResult);
                nonSecrectPayEntity = nonSecrectPayEntityBaseResult.getResult();
                if (nonSecrectPayEntityBaseResult != null && nonSecrectPayEntityBaseResult.getRetCode() == 200) {
                    refreshMainmi(nonSecrectPayEntityBaseResult.getResult());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                nonSecrectPayEntity = null;
            }
        });
    }

    /**
     * 刷新免密
     * @param entity
     */
    private void refreshMainmi(NonSecrectPayEntity entity) {
        // Uses only the first pay_list entry; a null entity or an empty list leaves the row
        // unchanged.
        if (entity == null) {
            return;
        }
        List<NonSecrectPayEntity.PayListBean> list = entity.getPay_list();
        if (list != null && list.size() > 0) {
            NonSecrectPayEntity.PayListBean bean = list.get(0);
            // Skips view updates when the response arrives after the screen has started finishing.
            if (isFinishing()) {
                return;
            }
            // Status 2 with non-empty index_text uses that entry's icon and content with the
            // modify label; any other case uses the entity's balance icon and content with the
            // open label.
            if (bean != null && !TextUtils.isEmpty(bean.getIndex_text()) && bean.getNspay_status() == 2) {//已开通
                if (null != mianmiLy) {
                    mianmiLy.refreshUI(bean.getNspay_icon(),
                            bean.getIndex_content(), getString(R.string.txt_immediately_modify));
                }
            } else {
                //未开通
                mianmiLy.refreshUI(entity.getBalance_icon(), entity.getBalance_content(),
                        getString(R.string.txt_immediately_open));
            }
        }
    }

    /**
     * 金额文本高亮
     *
     * @param showWalletAmount
     * @return
     */
    public SpannableStringBuilder setHighLightText(String showWalletAmount) {
        // Example: "12.5" becomes "12.5" plus the money unit, with characters 0 to 4 drawn bold at
        // 2.8 times size and the unit at normal size; an empty amount is shown as 0.
        if (TextUtils.isEmpty(showWalletAmount)) {
            showWalletAmount = "0";
        }
        String sign = getResources().getString(R.string.txt_money_unit);
        SpannableStringBuilder ssb = new SpannableStringBuilder(showWalletAmount + sign);
        ssb.setSpan(new RelativeSizeSpan(2.8f), 0, showWalletAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, showWalletAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public void onLoadYdtFail() {
    }

    /**
     * 此处应该对basebean进行判断
     * @param baseResult
     */
    public void onLoadYdtSuccess(final BaseResult<YdtBean> baseResult) {
        // A null result, null payload or return code other than 200 is treated as failure, which
        // leaves the Ydt row as it was.
        if (baseResult == null
                || baseResult.getResult() == null
                || baseResult.getRetCode() != 200) {
            onLoadYdtFail();
            return;
        }


        // Only the exact string "1" shows the row; any other value, including null, hides the row
        // and its divider.
        if (TextUtils.equals("1", baseResult.getResult().getIs_show())) {
            labelYdt.setVisiblePoint(View.GONE);
            dividerAboutYdt.setVisibility(View.VISIBLE);
            labelYdt.setVisibility(View.VISIBLE);
            labelYdt.setTextKey(baseResult.getResult().getYdt_title());
            labelYdt.setTextValue(getString(R.string.my_wallet_many_coin, baseResult.getResult().getYdt_amount()));
            labelYdt.setOnClickListener(new NoDoubleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The URL and title are read from the response captured when the listener was
                    // attached, so a later response replaces the listener with its own values.
                    jumpToH5(baseResult.getResult().getYdt_url(),baseResult.getResult().getYdt_title(),true);

                }
            }));
        } else {
            if (labelYdt != null) {
                labelYdt.setVisibility(View.GONE);
            }
            if (dividerAboutYdt != null) {
                dividerAboutYdt.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Opens a page in the common web view, built with the application context, and plays the push
     * animation only when asked.
     */
    private void jumpToH5(String url, String title, boolean isAnimation) {
        LeMessageManager.getInstance().dispatchMessage(this,
                new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                        new CommonWebViewActivityConfig(getApplicationContext()).create(title, url)));
        if (isAnimation) {
            overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
        }
    }

    /**
     * Called from onResume with TAG, so onFinish can cancel it; errors go to onLoadYdtFail.
     */
    public void loadYdt(String TAG) {
        PaymentServiceImpl.getInstance().getYdtData(new RequestCallBack<YdtBean>(TAG) {
            @Override
            public void onNext(BaseResult<YdtBean> baseResult) {
                super.onNext(baseResult);
                onLoadYdtSuccess(baseResult);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                onLoadYdtFail();
            }
        });
    }

    /**
     * Shows the overlay dialog the first time the window gains focus while the stored tip flag is
     * set, then clears the flag so it is not shown again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && YDSharePreference.getInstance().showMyWalletTip()) {
            mWalletOverLayDialog = new WalletOverlayDialog(this);
            if (mWalletOverLayDialog instanceof Dialog) {
                VdsAgent.showDialog((Dialog) mWalletOverLayDialog);
            } else {
                mWalletOverLayDialog.show();
            }
            YDSharePreference.getInstance().setShowMyWalletTip(false);
        }

    }
}
