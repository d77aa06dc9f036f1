/*
 * Runs the personal-center side drawer of a main screen: the user's avatar, name, member badge,
 * points, trip distance, wallet balance, label icons, a grid of configured entries and a video
 * card, plus the click handling that opens the related screens. UserPresenter is created in
 * bindPresenter and reports back through the IUserView callbacks (setUserInfo, setUserLevelsLogin,
 * showRedTips, setVideoImg, setVideoList), each of which writes straight into the views. initView
 * must run before initData, setAction and any callback, because those use the views and lists it
 * assigns. activityList and bannerList are shared by reference with ActivityAdapter, so they are
 * changed in place and then the adapter is notified. The drawer stays locked closed except between
 * openDrawer and the next close.
 */
package com.zentafen.android.YDBiz.Order.HomePage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lzf.easyfloat.EasyFloat;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zentafen.android.BaseData.Model.ConfigModel.LayoutTemplate;
import com.zentafen.android.BaseData.Model.ConfigModel.ROLevelRights;
import com.zentafen.android.BaseData.Model.MessageModel.AccountMessageEntity;
import com.zentafen.android.BaseData.Model.MessageModel.NoticeMessage;
import com.zentafen.android.BaseData.Model.UserModel.BannerBean;
import com.zentafen.android.BaseData.Model.UserModel.LabelEntity;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.Utils.AppFloatUtils;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.commonutils.BaseClass.Activity.ABaseActivity;
import com.zentafen.android.commonutils.CommonView.YDBitmapDisplayerCircleImageview;
import com.zentafen.android.commonutils.UiUtils.NoDoubleClickListener;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.Utils.EnvConfigHolder;
import com.zentafen.android.commonutils.Utils.LeakUtil;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.config.YDConfig;
import com.zentafen.android.h5.View.CommonWebViewActivity;
import com.zentafen.android.messagebus.configs.app.NotificationCenterConfig;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.my.more.MoreActivity;
import com.zentafen.android.my.more.UserSafeActivity;
import com.zentafen.android.my.more.VideoListActivity;
import com.zentafen.android.my.my.MyInfoActivity;
import com.zentafen.android.my.my.MyWalletActivity;
import com.zentafen.android.my.order.MyOrderActivity;
import com.zentafen.android.my.utils.Constants;
import com.zentafen.android.my.utils.CustomServiceUtils;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.broadcastandlive.Activity.MyFavoriteListActivity;
import com.zentafen.videofragmentlib.VideoListBean;
import com.zentafen.videofragmentlib.VideoResult;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Subclasses must inflate a layout that has every view id looked up in initView. The activity is
 * also the single OnClickListener behind most drawer rows, and onClick picks the action by view
 * id.
 */
public abstract class AMainActivity extends ABaseActivity implements IUserView, View.OnClickListener {

    /**
     * Protected so subclasses can reach it; its left-edge lock mode is LOCKED_CLOSED by default,
     * switched to UNLOCKED only in openDrawer, and reset when the drawer closes.
     */
    protected DrawerLayout drawerLayout;
    private RelativeLayout rl_slidebar_header, ll_membership;
    private ImageView iv_user_login_photo, tv_grade_card, icon_member_one, icon_member_two;
    private ScrollView sv_slidebar;
    private TextView user_name, tv_accumulatepoints;
    private LinearLayout ll_accumulatepoints;
    private RelativeLayout rl_user_wallet_layout, rl_user_setting_layout, rl_my_task_layout, rl_user_trip_layout,
            safeLayout, rl_my_service_layout;
    private RelativeLayout rl_user_replay, rl_video;
    private GridView gv_activity;
    private ImageView iv_video_ad;
    /**
     * Built over activityList and bannerList in initView; it only sees new content when those same
     * list objects are refilled and notifyDataSetChanged is called, so replacing the lists with
     * new objects would leave the grid showing the old ones.
     */
    private ActivityAdapter activityAdapter;
    private List<LayoutTemplate> activityList;
    private List<BannerBean> bannerList;
    private TextView tv_video_title;
    private ImageView tv_my_wallet_point;
    private TextView tv_my_trip;
    private TextView tv_user_balance;
    /**
     * Holds the last bean passed to setVideoImg.
     */
    private VideoListBean videoListBean;

    /**
     * Stays null until setVideoList runs; when the video image is tapped it is serialized with
     * Gson and passed as the "videoData" extra.
     */
    private VideoResult videoResult;// 广播我的点播列表

    /**
     * Matched in onActivityResult so that a RESULT_OK from the wallet screen reloads the red-dot
     * data.
     */
    public static final int MY_WALLET_REQUEST_CODE = 1000;

    /**
     * Created in bindPresenter; setUserInfo and onActivityResult call it without a null check, so
     * bindPresenter has to run before them.
     */
    private UserPresenter mMyPresenter;

    /**
     * True while this screen is in the foreground, from onResume to onPause.
     */
    public boolean isWakeUp;

    @Override
    public void bindPresenter(Bundle savedInstanceState) {
        // Passes this activity for both constructor arguments, then starts the presenter's data
        // loading straight away.
        mMyPresenter = new UserPresenter(this, this);
        mMyPresenter.initData();
    }

    @Override
    public void initView() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_main);
        // Locked closed so an edge swipe cannot open the drawer; openDrawer unlocks it and
        // onDrawerClosed locks it again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);// 设置手势关闭

        rl_slidebar_header = (RelativeLayout) findViewById(R.id.rl_slidebar_header);
        iv_user_login_photo = (ImageView) findViewById(R.id.iv_user_login_photo);
        // The avatar and the name share one case in onClick, which opens the profile screen only
        // when a stored user exists.
        iv_user_login_photo.setOnClickListener(this);
        user_name = (TextView) findViewById(R.id.user_name);
        user_name.setOnClickListener(this);

        tv_grade_card = (ImageView) findViewById(R.id.tv_grade_card);

        tv_accumulatepoints = (TextView) findViewById(R.id.tv_accumulatepoints);
        ll_accumulatepoints = (LinearLayout) findViewById(R.id.ll_accumulatepoints);

        ll_membership = (RelativeLayout) findViewById(R.id.ll_membership);
        icon_member_one = (ImageView) findViewById(R.id.icon_member_one);
        icon_member_two = (ImageView) findViewById(R.id.icon_member_two);
        sv_slidebar = (ScrollView) findViewById(R.id.sv_slidebar);
        //关闭水平方向的渐隐边缘
        sv_slidebar.setHorizontalFadingEdgeEnabled(false);

        rl_user_trip_layout = (RelativeLayout) findViewById(R.id.rl_user_trip_layout);
        tv_my_trip = (TextView) findViewById(R.id.tv_my_trip);
        safeLayout = (RelativeLayout) findViewById(R.id.rl_safe_layout);
        rl_user_wallet_layout = (RelativeLayout) findViewById(R.id.rl_user_wallet_layout);
        tv_user_balance = (TextView) findViewById(R.id.tv_user_balance);

        tv_my_wallet_point = (ImageView) findViewById(R.id.tv_my_wallet_point);
        rl_my_service_layout = (RelativeLayout) findViewById(R.id.rl_user_service_layout);
        rl_user_setting_layout = (RelativeLayout) findViewById(R.id.rl_user_setting_layout);
        rl_my_task_layout = (RelativeLayout) findViewById(R.id.rl_my_task);
        rl_user_replay = findViewById(R.id.rl_user_replay);//我的收藏

        rl_video = findViewById(R.id.rl_video);//广播卡片
        iv_video_ad = findViewById(R.id.iv_video_ad);//广播直播
        tv_video_title = findViewById(R.id.tv_video_title);//广播直播标题

        gv_activity = (GridView) findViewById(R.id.gv_activity);
        // The lists are created here and handed to the adapter; setBusinessArea and setUserInfo
        // later refill these same instances.
        activityList = new ArrayList<>();
        bannerList = new ArrayList<>();
        activityAdapter = new ActivityAdapter(this, activityList, bannerList);
        gv_activity.setAdapter(activityAdapter);
    }

    @Override
    public void initData() {

        // Fills the grid from the stored layout configuration once the views exist.
        setBusinessArea();
    }

    @Override
    public void setAction() {
        // The wallet, trip, safety and service rows wrap this activity in NoDoubleClickListener,
        // while settings, tasks and favorites call onClick directly; both paths end in the same
        // switch.
        rl_user_wallet_layout.setOnClickListener(new NoDoubleClickListener(this));
        rl_user_setting_layout.setOnClickListener(this);
        rl_my_task_layout.setOnClickListener(this);
        rl_user_replay.setOnClickListener(this);
        rl_user_trip_layout.setOnClickListener(new NoDoubleClickListener(this));// 点击我的行程
        safeLayout.setOnClickListener(new NoDoubleClickListener(this));// 点击安全
        rl_my_service_layout.setOnClickListener(new NoDoubleClickListener(this));// 在线客服

        // Position 0 of the grid is the placeholder added by setBusinessArea and opens the notice
        // center; every other position opens a configured page.
        gv_activity.setOnItemClickListener(new BusinessClickListener());
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Each time the drawer opens, the video card's visibility is re-read from the
                // stored flag (1 shows it, any other value hides it) and the presenter's onResume
                // runs to refresh its data.
                if (null != mMyPresenter) {
                    //判断视频模块是否展示 0为不展示 1展示
                    if (YDSharePreference.getInstance().getIsShowMyCenterVideos() == 1) {
                        rl_video.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE, so the hidden card still takes up its space
                        // and the rows below it do not move.
                        rl_video.setVisibility(View.INVISIBLE);
                    }
                    mMyPresenter.onResume();
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // On close, a return event is logged, the drawer is locked again and the list
                // scrolls back to the top, so the next open starts at the header.
                if (mContext != null) {
                    Eganalytics.getStatisticalData(mContext, "return", "My", "my_my_return_click", "my", "click");
                }
                if (drawerLayout != null) {
                    // Without this relock, the UNLOCKED mode set in openDrawer would let a swipe
                    // reopen the drawer.
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
                }
                if (null != sv_slidebar) {
                    sv_slidebar.scrollTo(0, 0);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        tv_grade_card.setOnClickListener(new NoDoubleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click handler in this class calls VdsAgent first, before doing its own
                // work.
                VdsAgent.onClick(this, v);
                if (mContext != null) {
                    Eganalytics.getStatisticalData(mContext, "MemberGrade", "My", "my_my_MemberGrade_click", "my", "click");
                }
                // Picks the member-level H5 page by environment: online and not the cloud env uses
                // the fixed secure address; online cloud env uses the same host with http or https
                // as isTencentCloudEnvNeedHttpProtocal decides; any non-online env uses the
                // testing host.
                LeMessageManager.getInstance().dispatchMessage(AMainActivity.this, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                        new CommonWebViewActivityConfig(AMainActivity.this).create("", EnvConfigHolder.isOnlineEnv() ? !EnvConfigHolder.isTencentCloudEnv() ?
                                "https://agent.example/h5/userLevel/index.html"
                                : (EnvConfigHolder.isTencentCloudEnvNeedHttpProtocal() ? "http" : "https") + "://agent.example/h5/userLevel/index.html" : "https://testing-agent.example/h5/userLevel/index.html", false)));
                // The same push-in/push-out animation pair follows every navigation in this class.
                overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
            }
        }));
    }

    /**
     * 打开视频合辑详情页
     */
    private void openAlbumDetailActivity(Long albmId) {
        // The album id is joined with "&", so the configured base URL must already carry a query
        // string; for example, albmId 42 gives base + "&source_album_id=42", and a null id becomes
        // the text "null".
        String url = YDConfig.H5_URL_MY_ALBUM_DETAIL + "&source_album_id=" + albmId;
        LeMessageManager.getInstance().dispatchMessage(this, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                new CommonWebViewActivityConfig(this).create("专辑详情", url)));
        overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
    }

    /**
     * 打开我的订阅H5页面
     */
    private void openMySubscribeActivity() {
        // Opens a fixed H5 address titled "我的订阅" in the shared web view.
        String url = YDConfig.H5_URL_MY_SUBSCRIBE;
        LeMessageManager.getInstance().dispatchMessage(this, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                new CommonWebViewActivityConfig(this)
                        .create("我的订阅", url)));
        overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Re-reads the stored user every time the screen becomes visible, so the header matches
        // what is stored locally even before the presenter reports anything.
        setUserInfo(UserCenter.getInstance().getUserInfoFromDB());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart only runs after the activity was stopped, so onWakeUp is not called on first
        // launch.
        onWakeUp();
    }

    /**
     * Called when the screen comes back after it was stopped.
     */
    protected void onWakeUp() {
    }

    /**
     * Counts unread account messages for the current user id; any count above zero turns on the
     * grid's red dot, and zero turns it off.
     */
    private void refreshRedPoint() {
        final int unreadCount = AccountMessageEntity.getUnReadData(UserCenter.getInstance().getUserId());
        if (activityAdapter != null) {
            activityAdapter.showRedPoint(unreadCount > 0);
        }
    }

    /**
     * 跳转到小程序
     */
    private void clickMall() {
        // The path gets "?person_type=1" added, so the configured applet path must not already
        // have a query string.
        String appId = Constants.getWechatAppId(); // 填应用AppId
        String path = Constants.getWechatAppletPath();
        path += "?person_type=1";
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = Constants.getWechatAppletsId(); // 填小程序原始 id
        req.path = path; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType =0; // 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set true here and false in onPause, which makes it a foreground flag for subclasses and
        // callers.
        isWakeUp = true;
        // Only closes the drawer for a logged-out user; for a logged-in user, an open drawer stays
        // open across resume.
        closeDrawerLayout();
        setTitle("个人中心");
    }

    @Override
    public void setUserInfo(UserInfoBean userInfoBean) {
        // A null user leaves every header view as it was.
        if (userInfoBean != null) {
            setUserPhoto(userInfoBean);
            user_name.setText(userInfoBean.getName());
            // The default is an empty name, which matches no case, so the badge keeps its previous
            // image; setUserLevelsLogin uses the same mapping.
            String level_name = "";

            if (userInfoBean.getMemberInfo() != null) {
                level_name = userInfoBean.getMemberInfo().getLevel_name();
            }
            switch (level_name) {
                case "银卡":
                    tv_grade_card.setImageResource(R.drawable.slide_bar_silvercard);
                    break;
                case "金卡":
                    tv_grade_card.setImageResource(R.drawable.slide_bar_goldencard);
                    break;
                case "白金卡":
                    tv_grade_card.setImageResource(R.drawable.slide_bar_platinumcard);
                    break;
                case "钻石卡":
                    tv_grade_card.setImageResource(R.drawable.slide_bar_diamondcard);
                    break;
            }
            // For example, points 120 shows "积分 120", and a user without member info shows "积分 0".
            String points = "";
            if (userInfoBean.getMemberInfo() != null) {
                points = "积分 " + userInfoBean.getMemberInfo().getPoints();
            } else {
                points = "积分 " + 0;
            }
            tv_accumulatepoints.setText(points);
            // The listener is replaced on every call and captures this particular userInfoBean; a
            // tap always logs the event, but it opens the points page only when a non-empty
            // points_url exists.
            ll_accumulatepoints.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mContext != null) {
                        Eganalytics.getStatisticalData(mContext, "score", "My", "my_my_score_click", "my", "click");
                    }
                    if (null != userInfoBean.getMemberInfo() && !TextUtils.isEmpty(userInfoBean.getMemberInfo().getPoints_url())) {
                        LeMessageManager.getInstance().dispatchMessage(AMainActivity.this, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                                new CommonWebViewActivityConfig(AMainActivity.this).create("",
                                        userInfoBean.getMemberInfo().getPoints_url(), false)));
                        overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                    }
                }
            });
            // For example, a total_km of 12 shows "12" followed by the unit string; zero or less
            // shows an empty text.
            String total_km = "";
            if (userInfoBean.getTotal_km() > 0) {
                total_km = String.valueOf(userInfoBean.getTotal_km()) + getResources().getString(R.string.slide_bar_user_trip_unit);
            }
            tv_my_trip.setText(total_km);
            // The amount string is parsed; for example, "35.5" shows the balance label, then
            // "35.50", then the unit. Zero, negative, null or unparseable values leave the text
            // empty, since the parse exceptions are caught. Locale.CHINA keeps "." as the decimal
            // separator.
            try {
                double amount = Double.parseDouble(userInfoBean.getAmount());
                if (amount > 0) {
                    String total_km_yuan = getResources().getString(R.string.slide_bar_user_wallet_balance) + String.format(Locale.CHINA, "%.2f", amount) + getResources().getString(R.string.slide_bar_user_wallet_unit);
                    tv_user_balance.setText(total_km_yuan);
                } else {
                    tv_user_balance.setText("");
                }
            } catch (Exception exception) {
                tv_user_balance.setText("");
            }

            // A null banner list keeps the previous banners; otherwise the shared list's contents
            // are replaced in place.
            RealmList<BannerBean> banner = userInfoBean.getBanner();
            if (banner != null) {
                bannerList.clear();
                bannerList.addAll(banner);
            }

            // The red dot is refreshed first, and then one notifyDataSetChanged also covers the
            // banner change.
            refreshRedPoint();
            if (activityAdapter != null) {
                activityAdapter.notifyDataSetChanged();
            }
            // Asks the presenter for the level information of this user each time the header is
            // filled.
            mMyPresenter.getUserLevelInfoLogin(userInfoBean);
            // With at least one label, the membership row is shown and the header gets a 36dp top
            // margin; without labels, the row is GONE and the top margin is 44dp. Both cases use a
            // 26dp left and 20dp bottom margin.
            if (userInfoBean.getLabel_list() != null && userInfoBean.getLabel_list().size() > 0) {
                List<LabelEntity> label_list = new ArrayList<>();
                label_list.clear();
                label_list.addAll(userInfoBean.getLabel_list());
                // New params are copied from the header's current ones, so only the margins
                // change.
                RelativeLayout.LayoutParams Params = new RelativeLayout.LayoutParams(rl_slidebar_header.getLayoutParams());
                Params.setMargins(UIUtils.dip2px(this, 26), UIUtils.dip2px(this, 36), 0, UIUtils.dip2px(this, 20));
                rl_slidebar_header.setLayoutParams(Params);
                ll_membership.setVisibility(View.VISIBLE);
                icon_member_one.setVisibility(View.VISIBLE);
                icon_member_two.setVisibility(View.VISIBLE);

                // One label hides the second icon but keeps its space; two or more labels show
                // only the first two icons.
                if (label_list.size() == 1) {
                    icon_member_two.setVisibility(View.INVISIBLE);
                    setImageByUrl(label_list.get(0).getIcon(), icon_member_one);
                } else {
                    setImageByUrl(label_list.get(0).getIcon(), icon_member_one);
                    setImageByUrl(label_list.get(1).getIcon(), icon_member_two);
                }

            } else {
                RelativeLayout.LayoutParams Params = new RelativeLayout.LayoutParams(rl_slidebar_header.getLayoutParams());
                Params.setMargins(UIUtils.dip2px(this, 26), UIUtils.dip2px(this, 44), 0, UIUtils.dip2px(this, 20));
                rl_slidebar_header.setLayoutParams(Params);
                ll_membership.setVisibility(View.GONE);
            }

        }
    }

    /**
     * No placeholder is set for failed or empty URIs, and the view is made visible before loading
     * starts, which undoes the INVISIBLE set for a single label.
     */
    private void setImageByUrl(String url, ImageView imagView) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(null)
                .showImageForEmptyUri(null).cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();
        imagView.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(url, imagView, options);
    }

    /**
     * Failed or empty avatar URLs fall back to the default header drawable;
     * resetViewBeforeLoading(false) keeps the previous image on screen while the new one loads,
     * and the circle displayer draws it round.
     */
    private void setUserPhoto(UserInfoBean userInfoBean) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.slidebar_user_header_photo)
                .showImageForEmptyUri(R.drawable.slidebar_user_header_photo)
                .resetViewBeforeLoading(false)
                .cacheOnDisk(true)  //缓存到磁盘
                .cacheInMemory(true)//缓存到内存
                .imageScaleType(ImageScaleType.EXACTLY)//按比例缩小  图片size加在控件之上
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new YDBitmapDisplayerCircleImageview())
                .build();

        ImageLoader.getInstance().displayImage(userInfoBean.getHead_image(), iv_user_login_photo, options);
    }

    @Override
    public void setUserLevelsLogin(UserInfoBean userInfoBean, List<ROLevelRights> rightsList) {

        // Logs the user and the rights list joined into one string; rightsList is not otherwise
        // used here.
        Logger.i(String.valueOf(userInfoBean) + rightsList);
        if (userInfoBean != null) {
            String level_name = "";
            if (userInfoBean.getMemberInfo() != null) {
                level_name = userInfoBean.getMemberInfo().getLevel_name();
            }
            // The same level-name-to-badge mapping as in setUserInfo; a name that matches no case
            // leaves the badge unchanged.
            switch (level_name) {

                case "银卡":
                    tv_grade_card.setImageResource(R.drawable.slide_bar_silvercard);
                    break;
                case "金卡":
                    tv_grade_card.setImageResource(R.drawable.slide_bar_goldencard);
                    break;
                case "白金卡":
                    tv_grade_card.setImageResource(R.drawable.slide_bar_platinumcard);
                    break;
                case "钻石卡":
                    tv_grade_card.setImageResource(R.drawable.slide_bar_diamondcard);
                    break;
            }

        }
    }


    //展示页面layout配置
    private void setBusinessArea() {
        // Index 0 is always an empty LayoutTemplate placeholder for the notice center, and stored
        // blocks follow it; for example, 3 stored blocks give 4 items, and grid position 2 is
        // stored block 1. Null blocks leave only the placeholder.
        List<LayoutTemplate> blocks = AssetsDataManager.getInstance().queryAPSMyList();
        activityList.clear();
        activityList.add(new LayoutTemplate());
        if (blocks != null) {
            activityList.addAll(blocks);
        }
        if (null != activityAdapter) {
            activityAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            //个人信息
            case R.id.iv_user_login_photo:
            case R.id.user_name:
                // Opens the profile only when a stored user exists; the empty Bundle adds no
                // extras.
                if (UserCenter.getInstance().getUserInfoFromDB() != null) {

                    if (mContext != null) {
                        Eganalytics.getStatisticalData(mContext, "HeadPortrait", "My", "my_my_HeadPortrait_click", "my", "click");
                    }
                    Intent intent = new Intent(this, MyInfoActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                }
                break;
            // Only reachable after setVideoImg has registered this listener on the video image.
            case R.id.iv_video_ad:
                //广播直播详情
                startActivity(new Intent(getApplicationContext(), VideoListActivity.class).putExtra("videoData", new Gson().toJson(videoResult)));
                break;
            case R.id.rl_user_replay:
                // Started from the application context, with no transition animation, unlike most
                // rows.
                startActivity(new Intent(getApplicationContext(), MyFavoriteListActivity.class));
                break;
            case R.id.rl_safe_layout: //安全
                startActivity(new Intent(this, UserSafeActivity.class));
                overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                break;
            case R.id.rl_user_setting_layout://我的设置
                if (mContext != null) {
                    Eganalytics.getStatisticalData(mContext, "set", "My", "my_my_set_click", "my", "click");
                }
                startActivity(new Intent(this, MoreActivity.class));
                overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                break;
            case R.id.rl_my_task:
                // Records whether the "float" window is showing into
                // CommonWebViewActivity.isShowFloat before hiding it, so the web screen can read
                // the earlier state.
                CommonWebViewActivity.isShowFloat = EasyFloat.appFloatIsShow("float");
                AppFloatUtils.showFloat(false);
                // Online environments use the release task page, and every other environment uses
                // the debug one.
                String url = EnvConfigHolder.isOnlineEnv() ? YDConfig.H5_URL_MY_TASK : YDConfig.H5_URL_MY_TASK_DEBUG;
                LeMessageManager.getInstance().dispatchMessage(AMainActivity.this, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                        new CommonWebViewActivityConfig(AMainActivity.this)
                                .create("我的任务", url)));
                overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                break;
            case R.id.rl_user_service_layout:  //客服页面
                if (mContext != null) {
                    Eganalytics.getStatisticalData(mContext, "CustomerService", "My", "my_my_CustomerService_click", "my", "click");
                }
                // Builds the service page from a base URL plus the suffix returned for the
                // argument "0".
                String serviceUrl = CustomServiceUtils.customServiceUrl + CustomServiceUtils.getOpenCustomerServiceUrl("0");
                LeMessageManager.getInstance().dispatchMessage(AMainActivity.this, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                        new CommonWebViewActivityConfig(AMainActivity.this)
                                .create("在线客服", serviceUrl)));
                overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                break;
            case R.id.rl_user_trip_layout://我的行程
                if (mContext != null) {
                    Eganalytics.getStatisticalData(mContext, "Route", "My", "my_my_MyRoute_click", "my", "click");
                }
                // Clears the "list" red point before opening the order list.
                NoticeMessage.deletedMessagesPoint(getApplicationContext(), "list");//点击行程的时候删除小红点
                startActivity(new Intent(this, MyOrderActivity.class));
                overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                break;
            case R.id.rl_user_wallet_layout://我的钱包
                if (mContext != null) {
                    Eganalytics.getStatisticalData(mContext, "wallet", "My", "my_my_wallet_click", "my", "click");
                }
                // Started for a result so that onActivityResult can refresh the red-dot data when
                // the wallet returns OK.
                startActivityForResult(new Intent(this, MyWalletActivity.class), AMainActivity.MY_WALLET_REQUEST_CODE);
                overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the foreground flag and pauses the presenter; onResume sets the flag again.
        isWakeUp = false;
        if (mMyPresenter != null) {
            mMyPresenter.onPause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled wallet result, or any other request code, skips the refresh.
        if (requestCode == MY_WALLET_REQUEST_CODE && resultCode == RESULT_OK) {
            mMyPresenter.initRedRotNoticeData();
            mMyPresenter.showRedPoint();
        }

    }

    @Override
    public void showRedTips(boolean haveCoupon) {
        // Shows the wallet red dot when there is a coupon and removes it from the layout (GONE)
        // otherwise.
        if (haveCoupon) {
            tv_my_wallet_point.setVisibility(View.VISIBLE);
        } else {
            tv_my_wallet_point.setVisibility(View.GONE);
        }

    }

    @Override
    public void setVideoImg(VideoListBean videoListBeanBean) {
        // The video image only becomes clickable here, so no tap is possible before the first bean
        // arrives.
        this.videoListBean = videoListBeanBean;
        Glide.with(this).load(videoListBeanBean.getImg()).into(iv_video_ad);
        tv_video_title.setText(videoListBeanBean.getTitle());
        iv_video_ad.setOnClickListener(this);//点击直播图片
    }

    @Override
    public void setVideoList(VideoResult videoResult) {
        this.videoResult = videoResult;
    }

    @Override
    protected void onDestroy() {
        // The input-method leak fix runs before super.onDestroy; afterwards, network requests
        // tagged "MyPresenter" are cancelled.
        LeakUtil.fixInputMethodManagerLeak(this);
        super.onDestroy();
        YDNetworkUtils.getInstance().cancelRequestWithTag("MyPresenter");
    }

    /**
     * Opens the drawer first and then unlocks it, so the user can swipe it closed; onDrawerClosed
     * locks it again.
     */
    public void openDrawer() {
        if (null != drawerLayout) {
            drawerLayout.openDrawer(Gravity.LEFT);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
        }
    }


    /**
     * 初始化侧边栏内容
     */
    public void initSideBar() {
        // Closes the drawer if the user is logged out, then refills the header from the stored
        // user.
        closeDrawerLayout();
        setUserInfo(UserCenter.getInstance().getUserInfoFromDB());
    }

    private void closeDrawerLayout() {

        // Does nothing for a logged-in user, even when the drawer is open.
        if (!UserCenter.getInstance().isLogin()) {
            if (null != drawerLayout && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
        }
    }


    /**
     * Handles grid taps, using position as an index into activityList, where index 0 is the
     * placeholder added in setBusinessArea.
     */
    private final class BusinessClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            VdsAgent.onItemClick(this, parent, view, position, id);
            if (position == 0) {
                if (mContext != null) {
                    Eganalytics.getStatisticalData(mContext, "NoticeCenter", "My", "my_my_NoticeCenter_click", "my", "click");
                }
                // The notice center is opened through NotificationCenterConfig, without the
                // activity argument that the other dispatches pass.
                LeMessageManager.getInstance().dispatchMessage(new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY
                        , new NotificationCenterConfig(AMainActivity.this)));
                overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
            } else {
                LayoutTemplate blockTemplate = activityList.get(position);
                String url = blockTemplate.getUrl();
                // Only the entry whose show name is "注册车主" logs an analytics event; every non-zero
                // entry opens its URL in the web view with an empty title.
                if (blockTemplate.getConfig_showname().equals("注册车主")) {
                    if (mContext != null) {
                        Eganalytics.getStatisticalData(mContext, "RegisterDriver", "My", "my_my_RegisterDriver_click", "my", "click");
                    }
                }
                LeMessageManager.getInstance().dispatchMessage(AMainActivity.this, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                        new CommonWebViewActivityConfig(AMainActivity.this).create("", url)));
                overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
            }
        }
    }

    @Override
    public void finish() {
        // The presenter's onFinish runs after super.finish, and only when bindPresenter has
        // created the presenter.
        super.finish();
        if (mMyPresenter != null) {
            mMyPresenter.onFinish();
        }
    }
}
