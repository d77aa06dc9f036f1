/*
 * Drives the personal-center screen, which shows either a logged-out layout (login prompt, paged
 * member-rights cards and a configurable balance row) or a logged-in layout (avatar, name, grade
 * card, points, balance, coupons, trip total and labels). refreshUserView picks the layout on
 * every onResume. Data comes from three places: MyPresenter, which is given this activity as its
 * IMyView; the user record UserCenter keeps locally; and page configuration from
 * AssetsDataManager. Most taps go through the single onClick switch. Entries that need an account
 * hand their target class to ControlSwitchActivity and then open login through a LeMessageManager
 * dispatch. A delayed Handler message and the clickCount field let repeated taps on the More row
 * toggle a debug section instead of opening the More page.
 */
package com.zentafen.android.my.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.BannerRecharge;
import com.zentafen.android.BaseData.Model.ConfigModel.ImageGroupBean;
import com.zentafen.android.BaseData.Model.ConfigModel.LayoutTemplate;
import com.zentafen.android.BaseData.Model.ConfigModel.PageMyData;
import com.zentafen.android.BaseData.Model.ConfigModel.ROLevelRights;
import com.zentafen.android.BaseData.Model.MessageModel.AccountMessageEntity;
import com.zentafen.android.BaseData.Model.MessageModel.NoticeMessage;
import com.zentafen.android.BaseData.Model.UserModel.LabelEntity;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.CommonView.ViewPageAdapter;
import com.zentafen.android.commonutils.CommonView.YDBitmapDisplayerCircleImageview;
import com.zentafen.android.commonutils.UiUtils.ControlSwitchActivity;
import com.zentafen.android.commonutils.UiUtils.NoDoubleClickListener;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.EnvConfigHolder;
import com.zentafen.android.commonutils.Utils.LeakUtil;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.configs.app.NotificationCenterConfig;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.configs.my.VerificationLoginActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDMapProtocol;
import com.zentafen.android.my.DeBugPageActivity;
import com.zentafen.android.my.R;
import com.zentafen.android.my.coupon.CouponActivity;
import com.zentafen.android.my.more.MoreActivity;
import com.zentafen.android.my.order.MyOrderActivity;
import com.zentafen.android.my.utils.Constants;
import com.zentafen.android.my.utils.CustomServiceUtils;
import com.zentafen.android.my.utils.LabelLine;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.android.my.utils.UserSharePreference;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IMyView for MyPresenter, acts as the shared click listener for most views, and
 * listens to the rights ViewPager so its page dots stay in step.
 */
public class MyActivity extends YDTitleActivity implements IMyView, View.OnClickListener, ViewPager.OnPageChangeListener {
    public static final String BUSSINESSMYENTITY = "bussinessmyentity";
    /**
     * Page the rights pager should open on. memberRightsPaiXu honours it only when it lies from 0
     * to totalpage, so the initial -1 makes the pager start at page 0.
     */
    private int numPage = -1;
    private ImageView[] dots;// 存放引导页面的数组图片

    /**
     * Inflated rights pages, five rights each. memberRightsPaiXu clears and refills this same list
     * and hands it to mAdapter, which initView builds over it.
     */
    private ArrayList<View> listview = new ArrayList<View>();

    private int currentIndex;// 当前选中的位置

    /**
     * Number of rights pages from the last memberRightsPaiXu call. setCurrentDot uses it as the
     * upper bound for a selectable dot.
     */
    private int totalpage = 1;

    /**
     * Count of rights drawn in colour: those the user holds, or every right while logged out. It
     * is reset in memberRightsPaiXu, raised by initViewByLevelInfo, and shown in tv_card as count
     * over total.
     */
    private int level_num;

    MembershipLabelAdapter mMembershipLabelAdapter;
    /**
     * These view references are looked up once in initView and are null until it runs, so every
     * method below assumes onCreate has finished.
     */
    ImageView iv_user_login_photo;
    RelativeLayout rltop_unlogin_layout;
    TextView user_name;
    LinearLayout blew_photo_market_ll;
    ImageView iv_activitys_tips;
    RelativeLayout lay_card;
    RelativeLayout tv_login_title_content;
    ImageView tv_grade_card;
    TextView tv_accumulatepoints;
    LinearLayout ll_accumulatepoints;
    RecyclerView rv_membership_label;
    private TextView tv_card;

    ViewPager viewpage;
    private ViewPageAdapter mAdapter;

    RelativeLayout rl_my_msg_layout;
    ImageView rl_my_msg_red_tip;

    RelativeLayout rl_my_wallet_layout;
    TextView tv_my_account_title;
    TextView tv_my_account_tips;

    LinearLayout ll_my_balance_layout;
    TextView tv_my_balance_name_string;
    TextView tv_my_balance_tips;
    TextView tv_my_balance;
    TextView bt_recharge;
    TextView tv_purchase_amount_details;
    TextView tv_donation_amount_details;

    RelativeLayout rl_my_coupon_layout;
    TextView tv_my_coupon_name_string;
    TextView tv_my_coupon_tips;
    TextView tv_my_coupon;

    RelativeLayout rl_my_trip_layout;
    TextView tv_my_trip_name_string;
    TextView tv_my_trip_tips;
    TextView tv_my_trip;

    RelativeLayout my_return_layout;

    TextView tv_my_pay_return_value;

    LinearLayout ll_activitys_list;

    RelativeLayout rl_my_more_layout;

    /**
     * The account link and recharge button text are read from the page config in initData. An
     * empty accountUrl makes recharge build a fallback link instead.
     */
    private String accountUrl;
    private String btRechargeStr;

    /**
     * Created in bindPresenter before the layout exists. The activity's onFinish, onResume and
     * onPause hooks are forwarded to it.
     */
    MyPresenter mMyPresenter;

    /**
     * Backing list of the label RecyclerView. The adapter holds this very instance, so setUserInfo
     * refills it in place and then notifies the adapter instead of replacing it.
     */
    private List<LabelEntity> mLabelEntities = new ArrayList<>();

    /**
     * The order of calls matters. initView must look up the views before initData writes to
     * bt_recharge and the activity list, and setAction needs those same views to attach its
     * listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindPresenter();
        setContentView(R.layout.activity_my_new);
        initView();
        initData();
        setAction();
        Logger.d("devlog", "user id:" + UserCenter.getInstance().getUserId());
    }


    /**
     * Creates the presenter with this activity as both context and view and starts its data
     * loading. onCreate calls this before setContentView, so nothing here may touch views.
     */
    public void bindPresenter() {
        mMyPresenter = new MyPresenter(this, this);
        mMyPresenter.initData();
    }

    /**
     * Sets up the inherited title bar (back icon, title, customer-service button), then finds
     * every content view and wires the header, grade card and label list. Click handlers for the
     * account rows are added later in setAction.
     */
    @Override
    public void initView() {
        mImgLeft.setImageResource(R.drawable.my_back);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(new NoDoubleClickListener(MyActivity.this));
        vg_title.setBackgroundColor(getResources().getColor(R.color.cor_242f40));
        mBtnTitleMiddle.setVisibility(View.VISIBLE);
        mBtnTitleMiddle.setText("个人中心");
        mBtnTitleMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mBtnTitleMiddle.setTextColor(Color.parseColor("#FFFFFF"));
        mBtnTitleRight.setVisibility(View.VISIBLE);
        mBtnTitleRight.setText("客服中心");
        mBtnTitleRight.setTextColor(Color.WHITE);
        mBtnTitleRight.setOnClickListener(new NoDoubleClickListener(MyActivity.this));
        mImgPushEntrance.setVisibility(View.GONE);
        titleSplitView.setVisibility(View.GONE);

        iv_user_login_photo = (ImageView) findViewById(R.id.iv_user_login_photo);
        iv_user_login_photo.setOnClickListener(this);

        rltop_unlogin_layout = (RelativeLayout) findViewById(R.id.rltop_unlogin_layout);
        // Tapping the logged-out header logs an analytics event and opens login directly, without
        // first handing a target class to ControlSwitchActivity.
        rltop_unlogin_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                MobclickAgent.onEvent(mContext, "my_unlogin_loginregister");
                startLoginActivity();
            }
        });

        tv_login_title_content = (RelativeLayout) findViewById(R.id.tv_login_title_content);
        tv_grade_card = (ImageView) findViewById(R.id.tv_grade_card);
        tv_accumulatepoints = (TextView) findViewById(R.id.tv_accumulatepoints);
        ll_accumulatepoints = (LinearLayout) findViewById(R.id.ll_accumulatepoints);
        user_name = (TextView) findViewById(R.id.user_name);
        blew_photo_market_ll = (LinearLayout) findViewById(R.id.blew_photo_market_ll);
        iv_activitys_tips = (ImageView) findViewById(R.id.iv_activitys_tips);
        rv_membership_label = (RecyclerView) findViewById(R.id.rv_membership_label);
        // Nested scrolling is turned off for the horizontal label strip. SpacesItemDecoration(8)
        // gives each label 8 px on its left and on its right.
        rv_membership_label.setNestedScrollingEnabled(false);
        rv_membership_label.addItemDecoration(new SpacesItemDecoration(8));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_membership_label.setLayoutManager(layoutManager);
        mMembershipLabelAdapter = new MembershipLabelAdapter(mLabelEntities, this);
        rv_membership_label.setAdapter(mMembershipLabelAdapter);
        // The grade card opens the user-level web page. The host depends on whether the build runs
        // against the online environment; within online, the cloud-environment flags decide the
        // host and also choose between http and https.
        tv_grade_card.setOnClickListener(new NoDoubleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                MobclickAgent.onEvent(mContext, "my_login_status");
                String url = EnvConfigHolder.isOnlineEnv()
                        ? (EnvConfigHolder.isTencentCloudEnv()
                        ? (EnvConfigHolder.isTencentCloudEnvNeedHttpProtocal() ? "http" : "https")
                        + "://agent.example/h5/userLevel/index.html"
                        : "https://agent.example/h5/userLevel/index.html")
                        : "https://testing-agent.example/h5/userLevel/index.html";
                LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(MyActivity.this).create("", url, false));
                LeMessageManager.getInstance().dispatchMessage(MyActivity.this, message);
            }
        }));
        lay_card = (RelativeLayout) findViewById(R.id.lay_card);
        viewpage = (ViewPager) findViewById(R.id.viewpage);

        // Page changes reach onPageSelected, which moves the focused dot.
        viewpage.setOnPageChangeListener(this);

        tv_card = (TextView) findViewById(R.id.tv_card);
        tv_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                MobclickAgent.onEvent(mContext, "my_unlogin_rights");
            }
        });

        rl_my_wallet_layout = (RelativeLayout) findViewById(R.id.rl_my_wallet_layout);

        tv_my_account_title = (TextView) findViewById(R.id.tv_my_account_title);
        tv_my_account_tips = (TextView) findViewById(R.id.tv_my_account_tips);

        ll_my_balance_layout = (LinearLayout) findViewById(R.id.ll_my_balance_layout);
        tv_my_balance_name_string = (TextView) findViewById(R.id.tv_my_balance_name_string);
        tv_my_balance_tips = (TextView) findViewById(R.id.tv_my_balance_tips);
        tv_my_balance = (TextView) findViewById(R.id.tv_my_balance);

        bt_recharge = (Button) findViewById(R.id.bt_recharge);
        tv_purchase_amount_details = (TextView) findViewById(R.id.tv_purchase_amount_details);
        tv_donation_amount_details = (TextView) findViewById(R.id.tv_donation_amount_details);


        rl_my_coupon_layout = (RelativeLayout) findViewById(R.id.rl_my_coupon_layout);
        tv_my_coupon_name_string = (TextView) findViewById(R.id.tv_my_coupon_name_string);
        tv_my_coupon_tips = (TextView) findViewById(R.id.tv_my_coupon_tips);
        tv_my_coupon = (TextView) findViewById(R.id.tv_my_coupon);

        rl_my_trip_layout = (RelativeLayout) findViewById(R.id.rl_my_trip_layout);
        tv_my_trip_name_string = (TextView) findViewById(R.id.tv_my_trip_name_string);
        tv_my_trip_tips = (TextView) findViewById(R.id.tv_my_trip_tips);
        tv_my_trip = (TextView) findViewById(R.id.tv_my_trip);

        my_return_layout = (RelativeLayout) findViewById(R.id.my_return_layout);
        tv_my_pay_return_value = (TextView) findViewById(R.id.tv_my_pay_return_value);

        ll_activitys_list = (LinearLayout) findViewById(R.id.ll_activitys_list);

        rl_my_more_layout = (RelativeLayout) findViewById(R.id.rl_my_more_layout);

        // The adapter is built over listview here, but memberRightsPaiXu attaches it to the pager
        // only once there are rights pages.
        mAdapter = new ViewPageAdapter(listview);

        rl_my_msg_layout = (RelativeLayout) findViewById(R.id.rl_my_msg_layout);
        rl_my_msg_red_tip = (ImageView) findViewById(R.id.iv_my_msg_red_tip);

        // Outside the online environment the developer-options row is always visible. Online, it
        // follows the persisted debug switch that onClickMore toggles. The divider line is shown
        // exactly when the row is hidden.
        if (EnvConfigHolder.isOnlineEnv()) {
            if (YDSharePreference.getInstance().getHasOpenDebugSwitch()) {
                findViewById(R.id.layout_my_dev_option).setVisibility(View.VISIBLE);
                findViewById(R.id.line_my_dev_options).setVisibility(View.GONE);
            } else {
                findViewById(R.id.layout_my_dev_option).setVisibility(View.GONE);
                findViewById(R.id.line_my_dev_options).setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.layout_my_dev_option).setVisibility(View.VISIBLE);
            findViewById(R.id.line_my_dev_options).setVisibility(View.GONE);
        }
    }

    /**
     * Asks the presenter for free-ride counts, reads the account entry from page config into
     * accountUrl and btRechargeStr, and builds the configurable activity list. The recharge button
     * keeps its layout text when no button text is configured.
     */
    @Override
    public void initData() {
        mMyPresenter.loadFreeRideTimes();
        PageMyData myPrize = AssetsDataManager.getInstance().queryPageMy();
        if (myPrize != null) {
            LayoutTemplate balanceRecharge = myPrize.getMy_account();
            if (balanceRecharge != null) {
                btRechargeStr = balanceRecharge.getBtn_txt();
                accountUrl = balanceRecharge.getUrl();
            }
        }

        addActivitysView();
        if (!TextUtils.isEmpty(btRechargeStr))
            bt_recharge.setText(btRechargeStr);
    }

    /**
     * Passes the base class's finish hook on to the presenter. The null check covers a finish
     * before bindPresenter has run.
     */
    @Override
    protected void onFinish() {
        if (mMyPresenter != null) mMyPresenter.onFinish();
    }

    /**
     * Picks the logged-in or logged-out layout on every resume. Logged in, the message entry shows
     * a red dot when the stored unread count for the user is above zero, and the More row gets a 0
     * dp top margin. Logged out, the message entry and dot are hidden and More gets a 10 dp gap,
     * which dip2px converts to pixels.
     */
    private void refreshUserView() {
        if (UserCenter.getInstance().isLogin()) {
            loadLoginView();
            if (AccountMessageEntity.getUnReadData(UserCenter.getInstance().getUserId()) > 0) {
                rl_my_msg_red_tip.setVisibility(View.VISIBLE);
            } else {
                rl_my_msg_red_tip.setVisibility(View.GONE);
            }
            rl_my_msg_layout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_my_more_layout.getLayoutParams();
            layoutParams.setMargins(0, UIUtils.dip2px(getApplicationContext(), 0), 0, 0);
            rl_my_more_layout.setLayoutParams(layoutParams);
        } else {
            loadUnLoginView();
            rl_my_msg_layout.setVisibility(View.GONE);
            rl_my_msg_red_tip.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_my_more_layout.getLayoutParams();
            layoutParams.setMargins(0, UIUtils.dip2px(getApplicationContext(), 10), 0, 0);
            rl_my_more_layout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Attaches click handling for the wallet, message, balance, coupon, trip and recharge entries,
     * all routed to onClick. Within this method the More row is the only one registered without
     * the NoDoubleClickListener wrapper, so every quick repeat tap reaches onClickMore's counter.
     */
    public void setAction() {
        rl_my_wallet_layout.setOnClickListener(new NoDoubleClickListener(MyActivity.this));
        rl_my_more_layout.setOnClickListener(MyActivity.this);
        rl_my_msg_layout.setOnClickListener(new NoDoubleClickListener(MyActivity.this));

        ll_my_balance_layout.setOnClickListener(new NoDoubleClickListener(MyActivity.this));
        rl_my_coupon_layout.setOnClickListener(new NoDoubleClickListener(MyActivity.this));
        rl_my_trip_layout.setOnClickListener(new NoDoubleClickListener(MyActivity.this));

        bt_recharge.setOnClickListener(new NoDoubleClickListener(MyActivity.this));
    }

    /**
     * Shows the promotion banner under the avatar only after its Android image has loaded. A
     * missing banner, a missing image group or an empty image URL keeps it hidden, and the load
     * listener hides it again on start, failure or cancellation.
     */
    @Override
    public void loadBannerRecharge(final BannerRecharge bannerRecharge) {
        if (null == bannerRecharge) {
            blew_photo_market_ll.setVisibility(View.GONE);
        } else {
            ImageGroupBean imageGroupBean = bannerRecharge.getImage_group();
            if (null == imageGroupBean) {
                blew_photo_market_ll.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(imageGroupBean.getAndroid())) {
                    blew_photo_market_ll.setVisibility(View.GONE);
                } else {
                    //加载图片
                    ImageLoader.getInstance().loadImage(imageGroupBean.getAndroid(), new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            blew_photo_market_ll.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            blew_photo_market_ll.setVisibility(View.GONE);
                        }

                        // Only this completion callback makes the container visible, sets the
                        // fetched bitmap and attaches the click handler, so a banner whose image
                        // never arrives is never tappable.
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            blew_photo_market_ll.setVisibility(View.VISIBLE);
                            iv_activitys_tips.setImageBitmap(loadedImage);
                            // The handler captures bannerRecharge, so a tap uses the banner passed
                            // to this call. An empty redirect URL makes the tap log the analytics
                            // event and nothing more.
                            blew_photo_market_ll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    if (UserCenter.getInstance().isLogin())
                                        MobclickAgent.onEvent(MyActivity.this, "my_login_banner");
                                    else MobclickAgent.onEvent(MyActivity.this, "my_unlogin_banner");
                                    if (!TextUtils.isEmpty(bannerRecharge.getRedirect_url())) {
                                        mMyPresenter.jumpToWebAct(MyActivity.this, bannerRecharge.getRedirect_url(), bannerRecharge.getType_name(), false);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            blew_photo_market_ll.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }
    }

    /**
     * Switches to the logged-out layout. It hides the title service button, the name and the grade
     * row, shows the login prompt, the rights card and the configurable balance row, and resets
     * the avatar to the default image. refreshUserView calls it on each resume while logged out,
     * so the activity list is rebuilt and level info requested each time.
     */
    @Override
    public void loadUnLoginView() {
        mBtnTitleRight.setVisibility(View.GONE);
        rltop_unlogin_layout.setVisibility(View.VISIBLE);
        user_name.setVisibility(View.GONE);
        tv_login_title_content.setVisibility(View.GONE);

        lay_card.setVisibility(View.VISIBLE);
        rl_my_trip_layout.setVisibility(View.GONE);
        ll_my_balance_layout.setVisibility(View.GONE);
        rl_my_coupon_layout.setVisibility(View.GONE);
        my_return_layout.setVisibility(View.VISIBLE);

        iv_user_login_photo.setImageResource(R.drawable.icon_user_head_login_my);

        addActivitysView();

        PageMyData myPrize = AssetsDataManager.getInstance().queryPageMy();
        if (myPrize != null) {
            // When page config exists, the balance row shows the account entry's right-hand text
            // in its configured colour, and a tap opens its URL as a page titled with the config
            // name. If the URL is missing, the tap only logs the analytics event.
            final LayoutTemplate balanceTip = myPrize.getMy_account();
            if (null != balanceTip) {
                tv_my_pay_return_value.setText(balanceTip.getRight_string_desc());
                if (null != balanceTip.getFont_info() && !TextUtils.isEmpty(balanceTip.getFont_info().getColor())) {
                    tv_my_pay_return_value.setTextColor(Color.parseColor(balanceTip.getFont_info().getColor()));
                }
                my_return_layout.setOnClickListener(new NoDoubleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        MobclickAgent.onEvent(mContext, "my_unlogin_balance");
                        if (!TextUtils.isEmpty(balanceTip.getUrl())) {
                            mMyPresenter.jumpToWebAct(MyActivity.this, balanceTip.getUrl(), balanceTip.getConfig_showname(), true);
                        }
                    }
                }));
            }
        } else {
            // Without page config, the balance row becomes a login shortcut that names this
            // activity as the target. If the user is already logged in, the tap does nothing.
            my_return_layout.setOnClickListener(new NoDoubleClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            if (!UserCenter.getInstance().isLogin()) {
                                ControlSwitchActivity.getSwitch().putLoginToClass(
                                        MyActivity.class);
                                startLoginActivity();
                            }
                        }
                    }));
        }

        // Requests member-level data from the presenter. loadUserLevelView is the view entry that
        // renders a rights list.
        mMyPresenter.getUserLevelInfo();
    }

    /**
     * Rebuilds the configurable activity rows from scratch on each call. It adds a leading
     * divider, then, for each entry that is non-null, has a non-empty name and URL and carries
     * font info, a LabelLine row followed by another divider. For example, three entries where one
     * lacks font info give five children: divider, row, divider, row, divider. An empty or null
     * list hides the container instead.
     */
    private void addActivitysView() {
        ll_activitys_list.removeAllViews();
        List<LayoutTemplate> aPSMyItemEntities = AssetsDataManager.getInstance().queryAPSMyList();
        if (aPSMyItemEntities != null && aPSMyItemEntities.size() > 0) {
            ll_activitys_list.addView(LabelLine.createDivideLine(this));
            for (int n = 0; n < aPSMyItemEntities.size(); n++) {
                // Each row's listener captures its own final template, so a tap opens that entry's
                // URL with its name as the page title.
                final LayoutTemplate mLayoutTemplate = aPSMyItemEntities.get(n);
                if (null != mLayoutTemplate && !mLayoutTemplate.getConfig_showname().equals("") && !mLayoutTemplate.getUrl().equals("") && mLayoutTemplate.getFont_info() != null) {
                    ll_activitys_list.addView(LabelLine.newInstance(this, mLayoutTemplate.getConfig_showname(), mLayoutTemplate.getRight_string_desc(),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    if (!UserCenter.getInstance().isLogin())
                                        MobclickAgent.onEvent(MyActivity.this, "my_unlogin_operation");
                                    else MobclickAgent.onEvent(MyActivity.this, "my_login_operation");
                                    if (!TextUtils.isEmpty(mLayoutTemplate.getUrl())) {
                                        mMyPresenter.jumpToWebAct(MyActivity.this, mLayoutTemplate.getUrl(), mLayoutTemplate.getConfig_showname(), false);
                                    }
                                }
                            }).setTextColorValue(mLayoutTemplate.getFont_info().getColor()).getContentView());
                    ll_activitys_list.addView(LabelLine.createDivideLine(this));
                }
            }
        } else {
            ll_activitys_list.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to the logged-in layout, the mirror of loadUnLoginView. It fills the layout from
     * the user record UserCenter stores locally rather than from a fresh request; setUserInfo
     * ignores a null record and leaves the previous texts in place.
     */
    @Override
    public void loadLoginView() {
        mBtnTitleRight.setVisibility(View.VISIBLE);
        rltop_unlogin_layout.setVisibility(View.GONE);
        user_name.setVisibility(View.VISIBLE);
        tv_login_title_content.setVisibility(View.VISIBLE);

        lay_card.setVisibility(View.GONE);
        rl_my_trip_layout.setVisibility(View.VISIBLE);
        ll_my_balance_layout.setVisibility(View.VISIBLE);
        rl_my_coupon_layout.setVisibility(View.VISIBLE);
        my_return_layout.setVisibility(View.GONE);

        setUserInfo(UserCenter.getInstance().getUserInfoFromDB());
    }

    /**
     * Renders the rights list by splitting it into pages in memberRightsPaiXu.
     */
    @Override
    public void loadUserLevelView(List<ROLevelRights> list) {
        memberRightsPaiXu(list);
    }

    /**
     * Fills the logged-in header and account rows from one user record. The grade card image is
     * chosen by exact match of the member level name against four names. Any other name, or no
     * member info (which gives the empty string), leaves the current image unchanged. Points show
     * as the label plus the number, or 0 when there is no member info.
     */
    @Override
    public void setUserInfo(final UserInfoBean user) {
        if (user != null) {
            setUserPhoto(user);
            user_name.setText(user.getName());
            String viplevel = "";
            if (user.getMemberInfo() != null) {
                viplevel = user.getMemberInfo().getLevel_name();
            }
            switch (viplevel) {
                case "白金卡":
                    tv_grade_card.setImageResource(R.drawable.platinumcard);
                    break;
                case "银卡":
                    tv_grade_card.setImageResource(R.drawable.silvercard);
                    break;
                case "金卡":
                    tv_grade_card.setImageResource(R.drawable.goldencard);
                    break;
                case "钻石卡":
                    tv_grade_card.setImageResource(R.drawable.diamondcard);
                    break;
            }

            tv_accumulatepoints.setText(user.getMemberInfo() != null ? "积分 " + user.getMemberInfo().getPoints() : "积分 0");
            setBalance(user);
            setPurchaseAmountDetails(user);
            // Prefixing an empty string turns the coupon count and total kilometres into text for
            // the views.
            tv_my_coupon.setText("" + user.getCoupon_cnt());
            tv_my_trip.setText("" + user.getTotal_km());

            // The points row opens the member's points page only when member info and a non-empty
            // points URL exist at tap time. The listener keeps the user record passed to this
            // call.
            ll_accumulatepoints.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (user.getMemberInfo() != null) {
                        if (!TextUtils.isEmpty(user.getMemberInfo().getPoints_url())) {
                            Logger.d("devlog", "url---->" + user.getMemberInfo().getPoints_url());
                            LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(MyActivity.this).create("", user.getMemberInfo().getPoints_url(), false));
                            LeMessageManager.getInstance().dispatchMessage(MyActivity.this, message);
                        }
                    }
                }
            });

            // Label chips are replaced only when the record has at least one label. An empty or
            // null list keeps whatever labels were shown before.
            mMyPresenter.getUserLevelInfoLogin(user);
            if (user.getLabel_list() != null && user.getLabel_list().size() > 0) {
                mLabelEntities.clear();
                mLabelEntities.addAll(user.getLabel_list());
                mMembershipLabelAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Formats the capital and discount amounts with digitConversion. Each must be either empty
     * (shown as 0) or text Double.parseDouble accepts. The result is appended to its resource
     * label with a yuan suffix.
     */
    private void setPurchaseAmountDetails(UserInfoBean user) {
        String capitalAmount = TextUtils.isEmpty(user.getCapital_amount()) ? "0"
                : YDCommonUtils.digitConversion(Double.parseDouble(user.getCapital_amount()));
        String discountAmount = TextUtils.isEmpty(user.getDiscount_amount()) ?
                "0" : YDCommonUtils.digitConversion(Double.parseDouble(user.getDiscount_amount()));
        tv_purchase_amount_details.setText(getResources().getString(R.string.purchase_amount) + capitalAmount + "元");
        tv_donation_amount_details.setText(getResources().getString(R.string.donation_amount) + discountAmount + "元");
    }

    /**
     * Applies the same mapping from level name to card image as setUserInfo, for a user record
     * from the presenter. The rights list is only logged here, not drawn.
     */
    @Override
    public void setUserLevelsLogin(UserInfoBean user, List<ROLevelRights> list) {
        Logger.i(user + "" + list);

        if (user != null) {
            String viplevel = "";
            if (user.getMemberInfo() != null) {
                viplevel = user.getMemberInfo().getLevel_name();
            }
            switch (viplevel) {
                case "白金卡":
                    tv_grade_card.setImageResource(R.drawable.platinumcard);
                    break;
                case "银卡":
                    tv_grade_card.setImageResource(R.drawable.silvercard);
                    break;
                case "金卡":
                    tv_grade_card.setImageResource(R.drawable.goldencard);
                    break;
                case "钻石卡":
                    tv_grade_card.setImageResource(R.drawable.diamondcard);
                    break;
            }
        }
    }

    /**
     * Shows the balance with the same rule that an empty value means 0. Then, if page config
     * exists, it shows the balance tip text and its optional colour. Without config the method
     * returns after the amount is set, and the tip keeps its previous text.
     */
    private void setBalance(UserInfoBean user) {
        String amount = TextUtils.isEmpty(user.getAmount()) ? "0"
                : YDCommonUtils.digitConversion(Double.parseDouble(user.getAmount()));
        tv_my_balance.setText(amount + "元");
        PageMyData pageMyData = AssetsDataManager.getInstance().queryPageMy();
        if (null == pageMyData)
            return;
        LayoutTemplate balanceTip = pageMyData.getBalance_tip();

        if (null != balanceTip) {
            tv_my_balance_tips.setText(balanceTip.getConfig_showname());
            if (null != balanceTip.getFont_info()) {
                if (!TextUtils.isEmpty(balanceTip.getFont_info().getColor())) {
                    tv_my_balance_tips.setTextColor(Color.parseColor(balanceTip
                            .getFont_info().getColor()));
                }
            }
        }
    }

    /**
     * 头像设置方法
     */
    @Override
    public void setUserPhoto(UserInfoBean userInfo) {
        // Avatar options: the default head drawable covers both a failed load and an empty URL.
        // Images are cached in memory and on disk, decoded as RGB_565, scaled exactly to the view
        // and drawn by the circle displayer.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.icon_user_head_login_my)
                .showImageForEmptyUri(R.drawable.icon_user_head_login_my)
                .resetViewBeforeLoading(false).cacheOnDisk(true)
                .cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .displayer(new YDBitmapDisplayerCircleImageview())
                .build();
        ImageLoader.getInstance().displayImage(userInfo.getHead_image(),
                iv_user_login_photo, options);
    }

    /**
     * Central click dispatcher keyed on view id. Any click dispatched here other than the More row
     * resets clickCount, so the debug toggle needs unbroken repeated taps on More. Entries that
     * need an account check login first; when logged out, they hand their target activity to
     * ControlSwitchActivity before opening login.
     */
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int n = v.getId();
        if (n != R.id.rl_my_more_layout) {
            clickCount = 0;
        }
        if (n == mImgLeft.getId()) {
            exit();
        } else if (n == mBtnTitleRight.getId()) {
            MobclickAgent.onEvent(MyActivity.this, "my_login_service");
            // The title-bar button appears only in the logged-in layout. It opens customer service
            // in a web page titled for online service.
            final String url = CustomServiceUtils.customServiceUrl + CustomServiceUtils.getOpenCustomerServiceUrl("0");
            LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(this).create("在线客服", url));
            LeMessageManager.getInstance().dispatchMessage(this, message);
            overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
        } else if (n == R.id.lay_card || n == R.id.power_0 || n == R.id.power_1
                || n == R.id.power_2 || n == R.id.power_3 || n == R.id.power_4) {
            startLoginActivity();
        } else if (n == R.id.rl_my_wallet_layout) {
            if (!UserCenter.getInstance().isLogin()) {
                MobclickAgent.onEvent(this, "my_unlogin_wallet");
                ControlSwitchActivity.getSwitch().putLoginToClass(MyWalletActivity.class);
                startLoginActivity();
            } else {
                MobclickAgent.onEvent(this, "my_login_wallet");
                startActivity(new Intent(MyActivity.this, MyWalletActivity.class));
                overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
            }
        } else if (n == R.id.rl_my_more_layout) {
            onClickMore();
        } else if (n == R.id.ll_my_balance_layout) {
            recharge();
        } else if (n == R.id.rl_my_coupon_layout) {
            MobclickAgent.onEvent(MyActivity.this, "my_login_coupon");
            if (!UserCenter.getInstance().isLogin()) {
                ControlSwitchActivity.getSwitch().putLoginToClass(CouponActivity.class);
                startLoginActivity();
            } else {
                // 删除消息小红点
                NoticeMessage.deletedMessagesPoint(getApplicationContext(), "coupon");
                Intent intent = new Intent(MyActivity.this, CouponActivity.class);
                intent.putExtra("from", "MyActivity");
                startActivity(intent);
                overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
            }
        } else if (n == R.id.rl_my_trip_layout) {
            MobclickAgent.onEvent(this, "my_login_stroke");
            if (!UserCenter.getInstance().isLogin()) {
                ControlSwitchActivity.getSwitch().putLoginToClass(MyOrderActivity.class);
                startLoginActivity();
            } else {
                // 删除消息小红点
                NoticeMessage.deletedMessagesPoint(getApplicationContext(), "list");
                Intent intent = new Intent(MyActivity.this, MyOrderActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
            }
        } else if (n == R.id.iv_user_login_photo) {
            MobclickAgent.onEvent(this, "my_login_head");
            if (!UserCenter.getInstance().isLogin()) {
                ControlSwitchActivity.getSwitch().putLoginToClass(MyActivity.class);
                startLoginActivity();
            } else {
                // A logged-in tap on the avatar opens the profile screen only if the local user
                // record exists; otherwise nothing happens.
                if (UserCenter.getInstance().getUserInfoFromDB() != null) {
                    Intent intent = new Intent(MyActivity.this, MyInfoActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                }
            }
        } else if (n == R.id.bt_recharge) {
            recharge();
        } else if (n == R.id.rl_my_msg_layout) {
            MobclickAgent.onEvent(this, "my_message");
            // The notification center is reached through the single-argument dispatch, unlike the
            // web-page messages, which also pass this activity.
            LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new NotificationCenterConfig(this));
            LeMessageManager.getInstance().dispatchMessage(message);
            overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
        }
    }

    /**
     * Shared by the balance row and the recharge button. The chosen link opens in a web page with
     * an empty title.
     */
    private void recharge() {
        LeMessage le = new LeMessage(LeMessageIds.MSG_MAP_INIT);
        // The map message is answered with the current city, which is used only when no account
        // URL came from config, to build the fallback pay link.
        YDMapProtocol mapProtocol = (YDMapProtocol) LeMessageManager.getInstance().dispatchMessage(this, le).getData();
        String url = "";
        if (TextUtils.isEmpty(accountUrl)) {
            // For example, a city short name of "bj" yields pay2H5 followed by "&city=bj".
            url = Constants.pay2H5 + "&city=" + mapProtocol.getEnShort();
        } else {
            url = accountUrl;
        }

        LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(this).create("", url));
        LeMessageManager.getInstance().dispatchMessage(this, message);
    }

    /**
     * Number of quick taps on More counted by onClickMore. It is reset by any other click through
     * onClick, by the delayed handler message, after a toggle or a logged-out sixth tap, and in
     * onResume.
     */
    private int clickCount;
    /**
     * The what code of the delayed More message, kept so a newer tap can remove the pending one.
     */
    final int MESSAGE_ONCLICK_ID = 3;

    /**
     * Created with the activity on its thread's looper, it handles a single message code. That
     * message opens the More page, or login with More as the target, once taps on More have paused
     * for 500 ms. It also clears the counter so the next tap starts a fresh sequence.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_ONCLICK_ID) {
                clickCount = 0;
                MobclickAgent.onEvent(MyActivity.this, "my_more");
                if (!UserCenter.getInstance().isLogin()) {
                    ControlSwitchActivity.getSwitch().putLoginToClass(MoreActivity.class);
                    startLoginActivity();
                } else {
                    Intent intent = new Intent(MyActivity.this, MoreActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                }
            }
        }
    };

    // 快速连续点击多次时切换开发者选项，否则延时打开更多页面
    public void onClickMore() {
        // Taps one to five each raise the counter and restart the 500 ms timer, so More opens 500
        // ms after the last of them. A sixth tap inside that window finds the counter at 5,
        // cancels the pending open and toggles the debug switch instead. Example: taps at 0, 200,
        // 400, 600, 800 and 1000 ms toggle; a 500 ms pause after the third tap opens More and
        // resets the count.
        if (clickCount < 5) {
            clickCount++;
            // The first tap has nothing to cancel. Each later tap replaces the pending message, so
            // only one open is ever queued.
            if (clickCount > 1) {
                mHandler.removeMessages(MESSAGE_ONCLICK_ID);
            }
            mHandler.sendEmptyMessageDelayed(MESSAGE_ONCLICK_ID, 500);
        } else {
            mHandler.removeMessages(MESSAGE_ONCLICK_ID);
            // Logged-out users cannot toggle. The sequence is simply reset and nothing opens.
            if (!UserCenter.getInstance().isLogin()) {
                clickCount = 0;
                return;
            }
            // Flips the persisted switch, showing the row when it was off and hiding it when it
            // was on. The divider line is not changed here; only initView sets it.
            boolean hasOpen = YDSharePreference.getInstance().getHasOpenDebugSwitch();
            YDSharePreference.getInstance().setHasOpenDebugSwitch(!hasOpen);
            findViewById(R.id.layout_my_dev_option).setVisibility(hasOpen ? View.GONE : View.VISIBLE);
            clickCount = 0;
        }
    }

    /**
     * Opens the debug page; the View parameter is not read.
     */
    public void openDevOptionsPage(View view) {
        Intent intent = new Intent(this, DeBugPageActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the login page through the message bus without naming a target class. Callers that
     * want one set it with putLoginToClass first.
     */
    private void startLoginActivity() {
        LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new VerificationLoginActivityConfig(this));
        LeMessageManager.getInstance().dispatchMessage(message);
        overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
    }

    /**
     * Resets the More tap counter and redraws for the current login state each time the screen
     * returns, so logging in or out elsewhere is picked up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        clickCount = 0;
        refreshUserView();
        if (mMyPresenter != null) mMyPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMyPresenter != null) mMyPresenter.onPause();
    }

    //会员权益
    public void memberRightsPaiXu(List<ROLevelRights> userRights) {
        // Splits the rights into pages of five: totalpage is the size divided by 5, rounded up.
        // For 12 rights that gives 3 pages, and the third page fills the cells for positions 10
        // and 11 while positions 12 to 14 are hidden. An empty or null list hides the rights card
        // instead.
        if (userRights == null || userRights.size() == 0) {
            lay_card.setVisibility(View.GONE);
            return;
        }
        lay_card.setVisibility(View.VISIBLE);
        listview.clear();

        totalpage = userRights.size() % 5 == 0 ? userRights.size() / 5
                : userRights.size() / 5 + 1;

        level_num = 0;// 用户获得的权益数
        for (int i = 0; i < totalpage; i++) {
            View view = getLayoutInflater().inflate(
                    R.layout.layout_my_view_page, null);
            View power = view.findViewById(R.id.power_0);
            initViewByLevelInfo(power, i * 5 + 0, userRights.size(), userRights);

            power = view.findViewById(R.id.power_1);
            initViewByLevelInfo(power, i * 5 + 1, userRights.size(), userRights);

            power = view.findViewById(R.id.power_2);
            initViewByLevelInfo(power, i * 5 + 2, userRights.size(), userRights);

            power = view.findViewById(R.id.power_3);
            initViewByLevelInfo(power, i * 5 + 3, userRights.size(), userRights);

            power = view.findViewById(R.id.power_4);
            initViewByLevelInfo(power, i * 5 + 4, userRights.size(), userRights);

            listview.add(view);
        }
        // When there are pages, the adapter is attached, the pager moves to numPage if it lies
        // from 0 to totalpage, the dots are drawn, and tv_card shows the coloured count over the
        // total, for example 7/12.
        if (mAdapter == null) return;
        if (listview.size() > 0) {
            lay_card.setVisibility(View.VISIBLE);
            mAdapter.setListView(listview);
            viewpage.setAdapter(mAdapter);
            if (numPage <= totalpage && numPage >= 0) {
                viewpage.setCurrentItem(numPage);
                initDots(totalpage, numPage);
            } else {
                initDots(totalpage, 0);
            }
            tv_card.setText("示例出行会员特权（" + level_num + "/" + userRights.size()
                    + ")");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the indicator row with one unfocused dot per page and focuses the one at
     * selectIndex. With one page or none it returns at once and leaves the row as it was.
     */
    private void initDots(int pindex, int selectIndex) {
        if (pindex <= 1) {
            return;
        }
        LinearLayout dotsLayout = (LinearLayout) findViewById(R.id.dots);
        dotsLayout.removeAllViews();
        dots = new ImageView[pindex];
        for (int i = 0; i < pindex; i++) {
            // 循环取得小点图片
            dots[i] = new ImageView(this);

            dots[i].setImageResource(R.drawable.rights_page_indicator_unfocused);// 都设为灰色
            // Padding is in raw pixels: 5 on the left, right and bottom, 0 on top.
            dots[i].setPadding(5, 0, 5, 5);
            dots[i].setScaleType(ImageView.ScaleType.FIT_XY);
            dotsLayout.addView(dots[i]);
        }

        currentIndex = 0;
        dots[selectIndex].setImageResource(R.drawable.rights_page_indicator_focused);
    }

    /**
     * 初始化单个权益view
     *
     * @param view      view
     * @param pos       位置
     * @param listCount 数量
     * @param level     权限
     */
    public void initViewByLevelInfo(View view, int pos, int listCount,
                                    List<ROLevelRights> level) {
        // Fills one of a page's five cells or hides it. Hidden cells use INVISIBLE rather than
        // GONE, so they keep their space in the page layout. Any exception while filling is
        // printed and swallowed.
        try {
            if (level == null) {
                view.setVisibility(View.INVISIBLE);
                return;
            }

            if (pos < listCount) {
                ROLevelRights levelInfo = level.get(pos);
                if (levelInfo == null) {
                    view.setVisibility(View.INVISIBLE);
                    return;
                }
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                        .cacheOnDisc(true).build();
                TextView power_name = (TextView) view
                        .findViewById(R.id.power_name);
                TextView power_tip = (TextView) view
                        .findViewById(R.id.power_tip);
                ImageView power_img = (ImageView) view
                        .findViewById(R.id.power_img);
                ImageView new_image = (ImageView) view
                        .findViewById(R.id.new_image);
                // A right is drawn in colour and counted in level_num when the user holds it, or
                // for every right while logged out. Otherwise it gets its gray logo and light gray
                // text.
                if (levelInfo.isHas() || !UserCenter.getInstance().isLogin()) {
                    ImageLoader.getInstance().displayImage(levelInfo.getLogo(),
                            power_img, options);
                    power_name.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cor_4c5070));
                    power_tip.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cor_7c7c7c));
                    level_num++;
                } else {
                    ImageLoader.getInstance().displayImage(
                            levelInfo.getGray_logo(), power_img, options);
                    power_name.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cor_d7d7d7));
                    power_tip.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cor_d7d7d7));
                }
                power_name.setText(levelInfo.getTitle());
                power_tip.setText(levelInfo.getSubtitle());

                // The tags store the description URL, the name and the flag (as a string) on the
                // cell. The tap itself goes to onClick, which sends power-cell taps to login.
                view.setTag(R.id.tag_third, levelInfo.getDesc_url());
                view.setTag(R.id.tag_first, levelInfo.getName());
                view.setTag(R.id.tag_second, levelInfo.getFlag() + "");
                view.setOnClickListener(new NoDoubleClickListener(MyActivity.this));

                // The new badge appears only when the right's flag is 1 and the preference stored
                // under its description URL equals "1".
                String user_tag = UserSharePreference.getInstance()
                        .getMyPrivilege(levelInfo.getDesc_url());
                if (levelInfo.getFlag() == 1 && user_tag.equals("1")) {
                    new_image.setVisibility(View.VISIBLE);
                } else {
                    new_image.setVisibility(View.GONE);
                }
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置当前选中页对应的指示点
     *
     * @param position 选中页的位置
     */
    private void setCurrentDot(int position) {
        // Ignores positions outside 0 to totalpage-1 and a repeat of the current dot, then moves
        // the focused image from currentIndex to position. dots stays null until initDots has
        // built a row.
        if (position < 0 || position > totalpage - 1 || currentIndex == position) {
            return;
        }
        if (dots != null) {
            dots[currentIndex].setImageResource(R.drawable.rights_page_indicator_unfocused);
            currentIndex = position;
            dots[currentIndex].setImageResource(R.drawable.rights_page_indicator_focused);
        }
    }

    @Override
    public void showRedTips(boolean money, boolean trip, boolean help, boolean packet) {
        findViewById(R.id.coupon_red_tips).setVisibility(View.GONE);
        findViewById(R.id.iv_my_journey_red_tip).setVisibility(View.GONE);

        if (money) {
            findViewById(R.id.coupon_red_tips).setVisibility(View.VISIBLE);
        }
        if (trip||packet) {
            findViewById(R.id.iv_my_journey_red_tip).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 按下返回键时回调
     */
    @Override
    public void onBackPressed() {
        // Back behaves like the title-bar back icon.
        exit();
    }

    /**
     * 退出时回调
     */
    private void exit() {
        // Finishes with no enter animation for the screen below and with the slide-up exit
        // animation. The transition is set right after finish so that it applies to this close.
        finish();
        this.overridePendingTransition(0, R.anim.anim_up_out);
    }

    /**
     * Scroll progress and scroll state are not needed; only onPageSelected drives the dots.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDestroy() {
        // The input-method helper runs before super.onDestroy. Afterwards the pending More message
        // is removed, so it cannot open a page after the activity is gone, and network requests
        // tagged "MyPresenter" are cancelled.
        LeakUtil.fixInputMethodManagerLeak(this);
        super.onDestroy();
        if (mHandler != null) mHandler.removeMessages(MESSAGE_ONCLICK_ID);
        YDNetworkUtils.getInstance().cancelRequestWithTag("MyPresenter");
    }

    /**
     * Gives every label item the same horizontal inset, in pixels. With a space of 8, two
     * neighbouring labels are 16 px apart and the first and last sit 8 px from the list edges; the
     * top and bottom insets are zero.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {

            outRect.left = space;
            outRect.right = space;
            outRect.bottom = 0;
            outRect.top = 0;
        }
    }
}
