/*
 * Runs the in-trip operation panel shown over the map while an order is being served: a scrolling
 * list whose header holds the status banner, the driver and car card, an unread-message preview,
 * the common action bar and a video entry. onCreateView takes the order model from the hosting
 * TravelActivity, wires the views and listeners, then initData fills the banner, driver card,
 * coupon state, unread preview and status line in that order. The shared orderDetailModle is read
 * by most handlers and is replaced only through getOrderDetailModleSuccess or
 * getOrderDetailModleSuccessIsBroad. Coupon fetching and binding, video loading and the help-page
 * location flow finish in asynchronous callbacks. onDestroyView unregisters the chat observer and
 * the help receiver, cancels requests tagged NETWORK_TAG and removes the location listener.
 */
package com.zentafen.android.YDBiz.Order.OrderService.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.BannerRecharge;
import com.zentafen.android.BaseData.Model.ConfigModel.ConfigSingleAttribute;
import com.zentafen.android.BaseData.Model.MessageModel.ChatEntity;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.SqliteDB.ChatColumn;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationInterface;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationManager;
import com.zentafen.android.YDBiz.Order.OrderEnd.SubscribeOrderDetailActivity;
import com.zentafen.android.YDBiz.Order.OrderService.IM.IMActivity;
import com.zentafen.android.YDBiz.Order.OrderService.OnChooseMileageComboCouponCallBack;
import com.zentafen.android.YDBiz.Order.OrderService.TravelActivity;
import com.zentafen.android.YDBiz.Order.OrderService.View.AnonymousPhonePop;
import com.zentafen.android.YDBiz.Order.OrderService.View.ChatSharePop;
import com.zentafen.android.YDBiz.Order.OrderService.View.ChooseCouponPopupWindow;
import com.zentafen.android.YDBiz.Order.OrderService.View.EmergencyContactTipPop;
import com.zentafen.android.YDBiz.Order.OrderService.View.TravelCommonFunctionsPop;
import com.zentafen.android.YDBiz.Order.OrderService.View.TravelCommonOperation;
import com.zentafen.android.YDBiz.Order.OrderService.View.TravelDriverCarInfoView;
import com.zentafen.android.YDBiz.Order.OrderService.View.TravelTopStatusPanel;
import com.zentafen.android.YDBiz.Order.OrderService.cancelorder.CancelManager;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.order.ComboCouponEntity;
import com.zentafen.android.apilib.entity.order.OrderOnKeyUploadCarInfoEntity;
import com.zentafen.android.apilib.entity.user.entity.MileageComboCoupon;
import com.zentafen.android.apilib.entity.user.entity.SubCoupon;
import com.zentafen.android.apilib.entity.user.entity.SubMileageCombo;
import com.zentafen.android.apilib.entity.user.entity.TypeResult;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.commonutils.BaseClass.Fragment.YDBaseFragment;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.BaseTypeUtils;
import com.zentafen.android.commonutils.Utils.DateUtil;
import com.zentafen.android.commonutils.Utils.EnvConfigHolder;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.StringUtils;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;
import com.zentafen.android.messagebus.configs.driver.DriverInfoActivityConfig;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.configs.my.coupon.CouponSelectActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.my.coupon.CouponSelectActivity;
import com.zentafen.android.my.emergencyContactPerson.EmergencyContactPersonActivity;
import com.zentafen.android.my.more.VideoListActivity;
import com.zentafen.android.my.utils.CustomServiceUtils;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.videofragmentlib.VideoListBean;
import com.zentafen.videofragmentlib.VideoResult;
import com.zentafen.videofragmentlib.net.VideoUtils;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class TravelOperatorFragment extends YDBaseFragment implements View.OnClickListener {

    /**
     * Tag given to the order-service request callbacks built here and to CancelManager, so
     * cancelRequests can drop all of them in one call when the view is destroyed.
     */
    public static final java.lang.String NETWORK_TAG = TravelOperatorFragment.class.getName();
    private static final java.lang.String TAG = TravelOperatorFragment.class.getSimpleName();

    public static final java.lang.String MCCOUPON = "mc_coupon";
    /**
     * Intent extra key that doSendMsg sets on the IMActivity intent; true only when the
     * unread-message preview asks for its voice message to play.
     */
    public static final java.lang.String IS_VOICE_MSG_AUTO_PLAY = "is_voice_msg_auto_play";
    /**
     * Static, so every instance of this fragment shares one formatter; refreshTravelStatus resets
     * its time zone from the current order before each format, and the zone stays set afterwards.
     */
    private static final java.text.SimpleDateFormat waitTimeSimpleDateFormat = new SimpleDateFormat("HH:mm");

    /**
     * Request code handed to the driver-info screen config in startActivityToDriverInfo.
     */
    public static final int REQ_DRIVER_INFO = 0x55;
    /**
     * Request code for the coupon picker; onActivityResult matches on it to read the chosen coupon
     * and bind it.
     */
    public static final int REQ_ACCOUNT_COUPON = 254;

    private TravelActivity travelActivity;
    private com.zentafen.android.YDBiz.Order.OrderService.Fragment.TravelOperatorListAdapter travelOperatorListAdapter;

    private com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeListView homeListView;
    private com.zentafen.android.YDBiz.Order.OrderService.View.TravelTopStatusPanel lay_travel_top_status;
    private android.widget.ImageView img_traffic;
    private android.widget.ImageView img_location;
    private android.widget.ImageView img_back;
    private android.widget.TextView prepayTextView;
    private android.widget.LinearLayout lay_travel_bottom_panel;
    private OrderInfo orderDetailModle;
    private com.zentafen.android.YDBiz.Order.OrderService.View.TravelCommonOperation lay_travel_common_operation;
    private com.zentafen.android.YDBiz.Order.OrderService.View.TravelLastUnReadMsgPopView lay_travel_last_un_read_msg_pop;
    private com.zentafen.android.YDBiz.Order.OrderService.View.TravelDriverCarInfoView lay_travel_driver_car_info;
    private com.zentafen.android.YDBiz.Order.OrderService.View.TravelCommonFunctionsPop travelCommonFunctionsPop;
    private android.view.View headerView;
    private android.view.View backView;
    private BannerRecharge bannerRecharge;
    /**
     * Set to true once refreshCouponView accepts a coupon with a positive id; the
     * recommended-coupon popup reads it so that "choose this way" does not bind a second time.
     */
    private boolean hasChooseCoupon = false;
    /**
     * True between onStop and the next onResume; the callback variant of bindCoupon skips the
     * progress dialog while it is set.
     */
    private boolean isBackstage = false;

    private android.widget.RelativeLayout rl_video;
    private android.widget.TextView tv_video_title;
    private android.widget.ImageView iv_qq_video_ad;
    /**
     * Holds the last video list fetched, with its most-commented entry moved to index 0; it stays
     * null until processVideo succeeds and is serialized to JSON for VideoListActivity.
     */
    private com.zentafen.videofragmentlib.VideoResult videoResult;

    /**
     * Taken from the share popup in shareJourney; onActivityResult calls it when request 253
     * returns result 23.
     */
    private com.zentafen.android.YDBiz.Order.OrderService.View.EmergencyContactsPanel.EmergencyContactAddedLisetner emergencyContactAddedLisetner;

    /**
     * Parsed coupon and mileage-combo options from the latest coupon fetch; gotoSelectCoupon
     * passes its list on, and the recommended-coupon flow reads getRecommend from it.
     */
    private TypeResult mileageComboCouponTypeResult;
    private com.zentafen.android.YDBiz.Order.OrderService.Fragment.TravelOperatorFragment.OnTravelOperatorListener onTravelOperatorListener;

    public void setOnTravelOperatorListener(com.zentafen.android.YDBiz.Order.OrderService.Fragment.TravelOperatorFragment.OnTravelOperatorListener onTravelOperatorListener) {
        this.onTravelOperatorListener = onTravelOperatorListener;
    }

    /**
     * Called when the chat content provider reports a change under ChatColumn.CONTENT_URI, and
     * rebuilds the unread badge and preview through refreshUnReadMessage.
     */
    private android.database.ContentObserver observer = new android.database.ContentObserver(new android.os.Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            refreshUnReadMessage();
        }
    };


    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        android.view.View rootView = android.view.LayoutInflater.from(getActivity()).inflate(R.layout.fragment_travel_opera_list_layout, container, false);
        // Must run first, since initViews, initListeners and initData all read the order model and
        // the TravelActivity reference that it sets.
        initVariables();
        homeListView = (com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeListView) rootView.findViewById(R.id.fm_travel_list_lv);
        backView = rootView.findViewById(R.id.list_back_view);
        backView.setOnClickListener(backOnClickListener);
        // The panel content is inflated as a list header rather than in the root layout, so it
        // scrolls with the list and HomeListView can animate it.
        headerView = android.view.View.inflate(getActivity(), R.layout.fragment_travel_operator_layout , null);
        homeListView.setmHeaderView(headerView);
        homeListView.setTopStartAnimatorView(rootView.findViewById(R.id.lay_travel_top_status));
        // Starts with no data; setAdapter fills it later with the uploaded car info entity.
        travelOperatorListAdapter =
                new
                        com.zentafen.android.YDBiz.Order.OrderService.Fragment.TravelOperatorListAdapter(getActivity(), null);
        homeListView.setAdapter(travelOperatorListAdapter);
        homeListView.setOnTitleVisibileListener(onTitleVisibileListener);
        homeListView.setStartAnimationHeight(UIUtils.dip2px(getActivity(), -5));
        // homeListView must already be assigned here, because initViews registers the header's
        // touch views with it.
        initViews(headerView);
        initListeners();
        initData();
        return rootView;
    }

    /**
     * Called by HomeListView when the header title shows or hides; it swaps the floating back view
     * against the header icons, then logs an analytics event for the current trip stage.
     */
    private com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeListView.OnTitleVisibileListener onTitleVisibileListener =
            new com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeListView.OnTitleVisibileListener() {
        @Override
        public void onTitleVisibile(boolean visibile) {
            if (backView != null){
                backView.setVisibility(visibile ? View.GONE : View.VISIBLE);
            }

            if (img_back != null ){
                // The back icon turns INVISIBLE rather than GONE so it keeps its space in the
                // header layout, while the traffic and location icons collapse.
                img_back.setVisibility(visibile? View.VISIBLE: View.INVISIBLE);
            }

            if (img_traffic != null ){
                img_traffic.setVisibility(visibile? View.VISIBLE: View.GONE);
            }

            if (img_location != null ){
                img_location.setVisibility(visibile? View.VISIBLE: View.GONE);
            }

            // Stage mapping: status 4 counts only when the driver has departed (is_departed 1) or
            // the order is ASAP, giving DriverHasStarted/DecisionWaiting; status 5 gives
            // CarHasArrive/DecisionArrived; any higher status gives serving for both. Any other
            // status leaves eventID null, and no event is sent.
            String eventID = null;
            String upSlide = "UpSlide";
            String stage = null;
            if (orderDetailModle.getStatus() == 4) {
                final int is_wait_time = orderDetailModle.getIs_departed();
                final boolean isAsap = orderDetailModle.getBooleanIsAsap();
               if (is_wait_time == 1 || isAsap) {
                   stage = "DriverHasStarted";
                   eventID = "DecisionWaiting";

               }
            } else if(orderDetailModle.getStatus() >= 5){
                if (orderDetailModle.getStatus() == 5) {
                    stage = "CarHasArrive";
                    eventID = "DecisionArrived";
                } else {
                    eventID = stage = "serving";
                }
            }
            if (getContext() != null && !TextUtils.isEmpty(eventID)) {
                Eganalytics.getStatisticalData(getContext(), "module", stage, "serving_serving_module_" + upSlide,  eventID, upSlide);
            }

        }
    };

    /**
     * The host activity must be a TravelActivity; the cast and getOrderDetails both rely on it.
     */
    private void initVariables() {
        travelActivity = (com.zentafen.android.YDBiz.Order.OrderService.TravelActivity) getActivity();
        orderDetailModle = travelActivity.getOrderDetails();
    }

    private void initViews(android.view.View rootHeaderView) {
        lay_travel_top_status = rootHeaderView.findViewById(R.id.lay_travel_top_status);
        lay_travel_bottom_panel = rootHeaderView.findViewById(R.id.lay_travel_bottom_panel);
        img_traffic = rootHeaderView.findViewById(R.id.img_traffic);
        img_location = rootHeaderView.findViewById(R.id.img_location);
        img_back = rootHeaderView.findViewById(R.id.img_back);
        prepayTextView = rootHeaderView.findViewById(R.id.prepayTipTextView);
        // Shown only for a prepaid order with a non-empty prepayment amount; an empty amount also
        // leaves the text empty.
        prepayTextView.setVisibility((orderDetailModle != null && orderDetailModle.isPrePayed() && !TextUtils.isEmpty(orderDetailModle.prepayment_amount)) ? View.VISIBLE : View.GONE);
        prepayTextView.setText(TextUtils.isEmpty(orderDetailModle.prepayment_amount) ? "" : ("已支付预付金" + orderDetailModle.prepayment_amount + "元"));

        lay_travel_common_operation = rootHeaderView.findViewById(R.id.lay_travel_common_operation);
        lay_travel_common_operation.setOrderDetailModle(orderDetailModle);
        lay_travel_last_un_read_msg_pop = rootHeaderView.findViewById(R.id.lay_travel_last_un_read_msg_pop);
        lay_travel_driver_car_info = rootHeaderView.findViewById(R.id.lay_travel_driver_car_info);
        lay_travel_driver_car_info.setOrderDetailModle(orderDetailModle);

        // Views registered here get their touches handled by the list's scroll logic, so taps on
        // the floating icons and panels reach them instead of being taken as list drags.
        homeListView.addTouchScrollView(img_traffic);
        homeListView.addTouchScrollView(img_location);
        homeListView.addTouchScrollView(img_back);
        homeListView.addTouchScrollView(lay_travel_last_un_read_msg_pop);
        homeListView.addTouchScrollView(rootHeaderView.findViewById(R.id.lay_travel_bottom_content));
        homeListView.addTouchScrollView(lay_travel_top_status);

        rl_video = rootHeaderView.findViewById(R.id.rl_video);
        iv_qq_video_ad = rootHeaderView.findViewById(R.id.iv_qq_video_ad);
        tv_video_title = rootHeaderView.findViewById(R.id.tv_video_title);

        // Opening the video list uses whatever videoResult holds at click time, which is null
        // before the first successful fetch.
        rl_video.setOnClickListener(videoclickListener);
    }

    /**
     * Passes the fetched video list to VideoListActivity as a JSON extra under "videoData".
     */
    private View.OnClickListener videoclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            Intent intent = new Intent(getContext(), VideoListActivity.class);
            intent.putExtra("videoData", new Gson().toJson(videoResult));
            startActivity(intent);
        }
    };

    /**
     * 判断是否显示视频
     */
    private void shouldShowVideo() {
        // Only a stored flag value of exactly 1 shows the video entry and starts a fetch; any
        // other value hides it, so each resume can flip it.
        if (YDSharePreference.getInstance().getIsShowOrderVideos() == 1) {
            rl_video.setVisibility(View.VISIBLE);
            processVideo();
        } else {
            rl_video.setVisibility(View.GONE);
        }
    }

    /**
     * 视频处理
     */
    private void processVideo() {
        // Fetches the video list, shows the most-commented video's image and title, and keeps the
        // list with that video moved to the front.
        VideoUtils.getVideoData(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response can arrive after the view is gone; without a context and view,
                // Glide and the text view must not be touched.
                if (getContext() == null || getView() == null) {
                    return;
                }
                String s = response.body();
                Log.i("返回Str", s);
                if (!TextUtils.isEmpty(s)) {
                    Gson gson = new Gson();
                    VideoResult videoResult = gson.fromJson(s, VideoResult.class);
                    // num starts at 0 and a strict ">" keeps the first maximum: comment counts [3,
                    // 7, 7] pick index 1, while all-zero counts keep index 0.
                    int num = 0;
                    int position = 0;
                    if (videoResult.getCode() == 0) {
                        List<VideoListBean> result = videoResult.getResult();
                        if (result.size() > 0) {
                            VideoListBean videoListBean = result.get(0);
                            for (int i = 0; i < result.size(); i++) {
                                VideoListBean tempBean = result.get(i);
                                if (tempBean.getComment_num() > num){
                                    num = tempBean.getComment_num();
                                    videoListBean = tempBean;
                                    position = i;
                                }
                            }
                            /** 展示最多评论的视频信息*/
                            Glide.with(getContext()).load(videoListBean.getImg()).into(iv_qq_video_ad);
                            tv_video_title.setText(videoListBean.getTitle());
                            // Swaps the chosen video into slot 0: [3, 7, 7] becomes [7, 3, 7], so
                            // the list screen opens on the video shown here.
                            if (position != 0) {
                                VideoListBean tempBean = result.get(position);
                                result.set(position, result.get(0));
                                result.set(0 ,tempBean);
                            }
                            TravelOperatorFragment.this.videoResult = videoResult;
                        }
                    }
                }
            }
        });
    }

    /**
     * Hooks the banner, icons, action bar, driver card and unread preview to their handlers, and
     * starts watching chat changes.
     */
    private void initListeners(){
        lay_travel_top_status.setOnBannerClosedListener(new TravelTopStatusPanel.OnBannerClosedListener() {
            @Override
            public void onBannerClosed() {

                if (orderDetailModle != null) {
                    SharedPreferences sharedPreferences = YDSharePreference.getInstance().getSharedPreferences();
                    // Writing false under the per-order key makes initRechargeBanner hide the
                    // banner for this order from then on, across later refreshes and relaunches;
                    // commit writes synchronously.
                    sharedPreferences.edit().putBoolean("im_show_banner_" + orderDetailModle.serviceOrderId, false).commit();
                }
                if (onTravelOperatorListener != null) {
                    onTravelOperatorListener.onTopPannelStatusChanged();
                }
            }

            @Override
            public void onBannerClicked() {
                // A tap opens the banner's redirect URL in the common web view only when a banner
                // was loaded and has a URL.
                if (bannerRecharge != null && !TextUtils.isEmpty(bannerRecharge.getRedirect_url()) && getContext() != null){
                    LeMessageManager.getInstance().dispatchMessage(getContext(), new com.zentafen.android.messagebus.lib.message.LeMessage(1, new CommonWebViewActivityConfig(getContext()).create(bannerRecharge.getTitle(), bannerRecharge.getRedirect_url(), false)));
                }
            }
        });
        img_traffic.setOnClickListener(this);
        img_location.setOnClickListener(this);
        img_back.setOnClickListener(this);
        lay_travel_common_operation.setOnTravelCommonOperatorListener(new TravelCommonOperation.OnTravelCommonOperatorListener() {
            @Override
            public void orderDetail() {
                startActivityToBookCarDetail();
            }

            @Override
            public void customService() {
                contactService();
            }

            @Override
            public void emergencyContact() {
                Intent intent = new Intent(getActivity(), EmergencyContactPersonActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
            }

            @Override
            public void shareTrip() {
                shareJourney();
            }

            @Override
            public void onCancelJourneyClick() {
                if (getActivity() != null && orderDetailModle != null){
                    // Cancelling goes through CancelManager with NETWORK_TAG, so any request it
                    // starts is dropped along with this fragment's other requests.
                    CancelManager.getOrderPrequit(getActivity(), orderDetailModle, NETWORK_TAG);
                }
            }

            @Override
            public void onSelectCouponClick() {
                if (getActivity() == null) {
                    return;
                }
                gotoSelectCoupon();
            }

            @Override
            public void onSelectEmergencyHelpClick() {
                needHelp();
            }

            @Override
            public void onCommonFunctionsClick() {
                if(getActivity() == null){
                    return;
                }
                showTravelCommonFunctionsPop();
            }
        });

        lay_travel_driver_car_info.setOnTravelDriverCarInfoViewListener(new TravelDriverCarInfoView.OnTravelDriverCarInfoViewListener() {
            @Override
            public void onDriverPhotoClick() {
                startActivityToDriverInfo();
            }

            @Override
            public void onPhoneCallClick() {
                callDriverPhone();
            }

            @Override
            public void onSendMsgClick() {
                // Tag 10 links this microphone request to handleBusinessByGrantedPerm, which opens
                // the chat, and to handlePermFailed, which shows a toast.
                requestSomePermissions(10, Manifest.permission.RECORD_AUDIO);
            }
        });

        // Registered here and unregistered in onDestroyView, so the observer lives exactly as long
        // as the view.
        registerMsgConterObserver();
        lay_travel_last_un_read_msg_pop.setOnTravelLastUnReadMsgPopViewListener(new com.zentafen.android.YDBiz.Order.OrderService.View.TravelLastUnReadMsgPopView.OnTravelLastUnReadMsgPopViewListener() {
            @Override
            public void onLastUnreadMsgPopClick(boolean isAutoPlayVoiceMsg) {
                // The preview passes its own auto-play choice on, while the send-message button
                // always opens the chat with auto-play off.
                doSendMsg(isAutoPlayVoiceMsg);
            }
        });

        // A click listener makes the bottom panel clickable, so it takes taps itself; onClick's
        // switch has no case for its id and only works out the analytics stage.
        lay_travel_bottom_panel.setOnClickListener(this);
    }

    private void registerMsgConterObserver(){
        if (getContext() == null) {
            return;
        }
        // notifyForDescendants is true, so changes to any URI under the chat content URI trigger
        // the observer, including ones for other orders.
        getContext().getContentResolver().registerContentObserver(ChatColumn.CONTENT_URI, true, observer);
    }

    private void unRegisterMsgConterObserver(){
        if (getContext() == null) {
            return;
        }
        getContext().getContentResolver().unregisterContentObserver(observer);
    }


    private void cancelRequests(){
        YDNetworkUtils.getInstance().cancelRequestWithTag(NETWORK_TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterMsgConterObserver();
        unRegisterRequestLocationBroadcast();
        cancelRequests();
        if(locationPoiListener != null){
            YCLocationManager.getInstance().removeLocationListener(locationPoiListener);
        }
    }


    /**
     * Runs once from onCreateView; a fresh order model later re-runs only the banner, driver and
     * status parts, through getOrderDetailModleSuccess.
     */
    private void initData() {
        initRechargeBanner();
        initDriverInfo();
        initCouponStatus();
        refreshUnReadMessage();
        refreshTravelStatus();

    }

    private void initRechargeBanner(){
        // The per-order preference defaults to true, so the banner shows until the user closes it;
        // setBannerData gets null when the banner or its image group is missing.
        if(orderDetailModle != null && YDSharePreference.getInstance().getSharedPreferences().getBoolean("im_show_banner_" + orderDetailModle.serviceOrderId, true)){
            bannerRecharge = AssetsDataManager.getInstance().queryBannerRecharge(1);
            lay_travel_top_status.setBannerData((bannerRecharge == null || bannerRecharge.getImage_group() == null) ? null : bannerRecharge.getImage_group().getAndroid());
        }
        else{
            lay_travel_top_status.hideBanner();
        }
    }

    private void initDriverInfo(){
        if (orderDetailModle != null && lay_travel_driver_car_info != null) {
            lay_travel_driver_car_info.refreshDriverHead(orderDetailModle.getDriverHead());
            if (!TextUtils.isEmpty(orderDetailModle.getPhoto_label_image())) {
                lay_travel_driver_car_info.refreshDriverTag(orderDetailModle.getPhoto_label_image());
            }
            if (!TextUtils.isEmpty(orderDetailModle.getLast_operator())) {
                lay_travel_driver_car_info.refreshPlatformTag(orderDetailModle.getLast_operator());
            }
            // Wraps a non-empty color in parentheses, e.g. "White" becomes "(White)", and appends
            // it only to non-taxi car names.
            String carColor = TextUtils.isEmpty(orderDetailModle.getCarColor()) ? "" : String.format("(%s)", orderDetailModle.getCarColor());
            if (orderDetailModle.isTaxi()) {
                if (!TextUtils.isEmpty(orderDetailModle.taxi_company)) {
                    // Names longer than 10 characters are cut to their first 10 plus "...": a
                    // 12-character company name shows as 10 characters followed by "...".
                    lay_travel_driver_car_info.refreshDriverCarName((orderDetailModle.taxi_company.length() > 10 ? orderDetailModle.taxi_company.substring(0, 10) + "..." : orderDetailModle.taxi_company));
                } else {
                    lay_travel_driver_car_info.refreshDriverCarName(null);
                }
            } else {
                // The same cut applies to the brand before the color is added, so a 12-letter
                // brand with color White shows as its first 10 letters, then "...(White)".
                lay_travel_driver_car_info.refreshDriverCarName((orderDetailModle.getCarBrand().length() > 10 ? orderDetailModle.getCarBrand().substring(0, 10) + "..." : orderDetailModle.getCarBrand()) + carColor);
            }
            lay_travel_driver_car_info.refreshDriverCarPlateNumber(orderDetailModle.vehicle_number);
        }
    }

    /**
     * Fetches coupons with showOntherCoupon false, which still allows the recommended coupon to be
     * bound automatically.
     */
    private void initCouponStatus() {
        if (orderDetailModle == null) {
            return;
        }
        getCoupon(false);
    }

    /**
     * An empty zone id falls back to the device zone; otherwise TimeZone.getTimeZone resolves the
     * order's id.
     */
    private static void setTimeZone(java.text.SimpleDateFormat simpleDateFormat, String str) {
        simpleDateFormat.setTimeZone(TextUtils.isEmpty(str) ?  TimeZone.getDefault() : TimeZone.getTimeZone(str));
    }

    /**
     * Updates the top status text and the action bar for an order status, then tells the listener
     * that the top panel changed so the host can re-layout around it.
     */
    public void refreshTravelStatus(String mainStatusStr, String subStatusStr, int orderStatus) {

        // A negative status means "use the model's status", which is how the no-argument
        // refreshTravelStatus calls it with -1.
        if(orderStatus < 0){
            if(orderDetailModle != null){
                orderStatus = orderDetailModle.getStatus();
            }
        }

        if(lay_travel_top_status != null){
            String waitTime = null;
            //增加等待时间
            if (orderStatus == 5 && orderDetailModle != null){
                int productTypeId = orderDetailModle.getProductTypeId();
                long arrivalTime = orderDetailModle.arrivalTime ;
                long startTime = orderDetailModle.getExpectStartTime();
                long deltaTime = orderDetailModle.delta_time;
                // Taxis, the listed product type ids and orders with no positive delta_time never
                // show a wait time.
                if(orderDetailModle.isTaxi()  || productTypeId == 7 || productTypeId == 8 ||  productTypeId == 11   || productTypeId == 12   || productTypeId == 13 || deltaTime <= 0) {
                    waitTime = null;
                }else{
                    setTimeZone(waitTimeSimpleDateFormat, orderDetailModle.timezone);
                    // Times are in seconds. For an ASAP order with arrivalTime 1000 and delta 300,
                    // it formats 1300*1000 ms as HH:mm. A booked order shows startTime+delta only
                    // when the car arrived before the booked start, and nothing otherwise.
                    if(!orderDetailModle.getBooleanIsAsap()){
                        if (arrivalTime < startTime) {
                            waitTime = waitTimeSimpleDateFormat.format(new java.util.Date((startTime + deltaTime) * 1000));
                        } else {
                            waitTime = null;
                        }
                    }else{
                        waitTime = waitTimeSimpleDateFormat.format(new java.util.Date((arrivalTime + deltaTime) * 1000));
                    }
                }
            }
            lay_travel_top_status.setTravelStatus(mainStatusStr, subStatusStr, waitTime);
        }
        //刷新底部控制按钮面板
        refreshTravelCommonOperatorViewStatus(orderStatus);

        //回调 顶部面板状态变化
        if(onTravelOperatorListener!= null){
            // Fires after every status refresh, even when the top panel view is null.
            onTravelOperatorListener.onTopPannelStatusChanged();
        }
    }

    /**
     * Reads the title and subtitle prepared by TravelActivity; it does nothing when there are
     * none, so the status line keeps its previous text.
     */
    private void refreshTravelStatus() {
        if (getActivity() == null) {
            return;
        }

        String[] titleAndSubstr = travelActivity.getTitleAndSubstr();
        if(titleAndSubstr == null || titleAndSubstr.length == 0 ){
            return;
        }
        // A one-element array gives a null subtitle; the length checks guard each index on its
        // own.
        String mainStatusStr = titleAndSubstr.length < 1 ? null : titleAndSubstr[0];
        String subStatusStr = titleAndSubstr.length < 2 ? null : titleAndSubstr[1];

        refreshTravelStatus(mainStatusStr, subStatusStr, -1);

    }



    private void refreshTravelCommonOperatorViewStatus(int orderStatus){
         if(lay_travel_common_operation != null){
             lay_travel_common_operation.setOrderStatus(orderStatus);
         }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The video setting is checked again on every resume, so the entry follows changes to the
        // stored flag.
        shouldShowVideo();
        isBackstage = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isBackstage = true;
    }


    @Override
    public void onClick(View v) {
        // Computes the same stage and event mapping as onTitleVisibile before dispatching on the
        // clicked view; an analytics event is sent only when a stage was found.
        VdsAgent.onClick(this, v);
        String eventID = null;
        String stage = null;
        if (orderDetailModle.getStatus() == 4) {
            final boolean driverArrived = orderDetailModle.getIs_departed() == 1;
            final boolean isAsap = orderDetailModle.getBooleanIsAsap();
            if (isAsap || driverArrived) {
                stage = "DriverHasStarted";
                eventID = "DecisionWaiting";
            }

        } else if(orderDetailModle.getStatus() >= 5){
            if (orderDetailModle.getStatus() == 5) {
                eventID = "DecisionArrived";
                stage = "CarHasArrive";
            } else {
                eventID = stage = "serving";
            }
        }

        switch (v.getId()) {
            case R.id.img_traffic:
                if(getActivity() != null && !TextUtils.isEmpty(eventID)){
                    Eganalytics.getStatisticalData(getContext(), "RoadCondition", stage, "serving_serving_RoadCondition_" + "click", eventID, "click");
                }
                doTrafficClick();
                break;
            case R.id.img_location:
                if(getActivity() != null && !TextUtils.isEmpty(eventID)){
                    Eganalytics.getStatisticalData(getContext(), "location", stage, "serving_serving_location_" + "click", eventID, "click");
                }
                if(onTravelOperatorListener != null) {
                    onTravelOperatorListener.onLocationClicked();
                }
                break;
            case R.id.img_back:
                if(getActivity() != null && !TextUtils.isEmpty(eventID)){
                    Eganalytics.getStatisticalData(getActivity(), "return", stage, "serving_serving_return_" + "click", eventID, "click");
                }
                // Back closes the whole TravelActivity, not just this fragment.
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Flips the activity's traffic layer and keeps the icon in step: off shows place_off, on shows
     * place.
     */
    private void doTrafficClick(){
        if(getActivity() == null){
            return;
        }

        if(travelActivity.isTrafficEnable()){
            travelActivity.setTrafficEnabled(false);
            img_traffic.setImageResource(R.drawable.place_off);
        }
        else{
            travelActivity.setTrafficEnabled(true);
            img_traffic.setImageResource(R.drawable.place);
        }
    }


    private void startActivityToDriverInfo(){
        // Taxi orders have no driver-info screen, so the photo tap is ignored for them.
        if(getContext() == null || orderDetailModle == null || orderDetailModle.isTaxi()){
            return;
        }
        MobclickAgent.onEvent(getContext(), "IM_driverdetail");
        // The driver id goes through string concatenation, so a numeric id is sent as its decimal
        // text.
        LeMessageManager.getInstance().dispatchMessage(getContext(), new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, (new DriverInfoActivityConfig(getContext())).create(orderDetailModle.driverId + "", orderDetailModle.serviceOrderId, REQ_DRIVER_INFO)));
    }

    /**
     * 给司机打电话
     */
    public void callDriverPhone() {
        telDriverPhone();
    }

    @Override
    protected void handleBusinessByGrantedPerm(int tag) {
        super.handleBusinessByGrantedPerm(tag);
        if(tag == 10){
            doSendMsg(false);
        }
    }

    @Override
    protected void handlePermFailed(int tag, List<String> deniedPerms) {
        super.handlePermFailed(tag, deniedPerms);
        if(tag == 10){
            YDToastUtils.showToast(getActivity(), "获取麦克风权限失败，请前往系统设置开启麦克风权限");
        }
    }

    /**
     * Chooses the number to dial: the masked number when the current user is the order's passenger
     * and masking is active, otherwise the driver number from getCallDriverPhone.
     */
    public void telDriverPhone() {
        ConfigSingleAttribute configSingleAttribute = AssetsDataManager.getInstance().queryConfigSingleAttribute();
        if (getActivity() == null) {
            return;
        }
        if (orderDetailModle != null) {
            // Masking applies only when isOwnSeatCar is true, alitongxin_status is 1 and a masked
            // number is present.
            if (isOwnSeatCar(orderDetailModle) && orderDetailModle.getAlitongxin_status() == 1 && !TextUtils.isEmpty(orderDetailModle.getAlitongxin_secret_no_x())) {

                // On the first masked call a popup with the configured prompt, or an empty one, is
                // shown, and the dial intent fires only from its button.
                if (Boolean.valueOf(YDSharePreference.getInstance().isFirstCallAnonymousPhone())) {
                    AnonymousPhonePop anonymousPhonePop = null;
                    if (!TextUtils.isEmpty(configSingleAttribute.getSecret_no_prompt())) {
                        anonymousPhonePop = new AnonymousPhonePop(travelActivity, configSingleAttribute.getSecret_no_prompt());
                    } else {
                        anonymousPhonePop = new AnonymousPhonePop(travelActivity, "");
                    }
                    anonymousPhonePop.show(new AnonymousPhonePop.AnonymousPhoneCallBack() {
                        @Override
                        public void onClick() {
                            try {
                                if (!TextUtils.isEmpty(orderDetailModle.getAlitongxin_secret_no_x())) {
                                    // ACTION_DIAL opens the dialer with the number filled in and
                                    // needs no call permission; exceptions from startActivity are
                                    // caught and logged.
                                    travelActivity.startActivity(new Intent(
                                            Intent.ACTION_DIAL, Uri.parse("tel:" + orderDetailModle.getAlitongxin_secret_no_x())));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    if (!TextUtils.isEmpty(orderDetailModle.getAlitongxin_secret_no_x())) {
                        try {
                            travelActivity.
                                    startActivity(new Intent(
                                            Intent.ACTION_DIAL, Uri.parse("tel:" + orderDetailModle.getAlitongxin_secret_no_x())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

            } else {
                try {
                    // The emptiness check reads driverPhone, while the number dialed comes from
                    // getCallDriverPhone.
                    if (travelActivity != null && orderDetailModle != null && !StringUtils.isEmpty(orderDetailModle.driverPhone)) {
                        travelActivity.
                                startActivity(new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + orderDetailModle.getCallDriverPhone())));
                    }
                } catch (Exception e) {

                }
            }

        } else {
            try {
                if (travelActivity != null && orderDetailModle != null && !StringUtils.isEmpty(orderDetailModle.driverPhone)) {
                    travelActivity.
                            startActivity(new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + orderDetailModle.getCallDriverPhone())));
                }
            } catch (Exception e) {

            }
        }
    }

    private boolean isOwnSeatCar(OrderInfo orderDetailModel) {
        // True only when the logged-in user's phone equals the order's passenger phone; a null
        // user phone counts as someone else.
        String cellphone = UserCenter.getInstance().getUserInfoFromDB().getCellphone();
        if (cellphone != null) {
            return orderDetailModel.passengerPhone.equals(cellphone);
        } else {
            return false;
        }
    }

    /**
     * Loads the order's coupon options and passes them to refreshMileageComboCoupon. Every
     * outcome, including errors, a null result and non-200 codes, ends there, so the
     * emergency-contact tip logic always runs.
     */
    public void getCoupon(final boolean showOntherCoupon) {
        com.zentafen.android.apilib.service.order.OrderServiceImpl.getInstance().getCoupon(orderDetailModle.serviceOrderId, orderDetailModle.corporateId + "", new com.zentafen.android.apilib.callback.RequestCallBack<com.zentafen.android.apilib.entity.order.ComboCouponEntity>(NETWORK_TAG) {
            @Override
            public void onNext(com.zentafen.android.BaseData.Model.BaseResult<com.zentafen.android.apilib.entity.order.ComboCouponEntity> comboCouponEntityBaseResult) {
                super.onNext(comboCouponEntityBaseResult);
                if (comboCouponEntityBaseResult != null) {
                    if (comboCouponEntityBaseResult.getRetCode() == 200) {
                        com.zentafen.android.apilib.entity.order.ComboCouponEntity comboCouponEntity = comboCouponEntityBaseResult.getResult();
                        if (comboCouponEntity != null) {
                            refreshMileageComboCoupon(comboCouponEntityBaseResult.getRetCode(), comboCouponEntityBaseResult.getRetMsg(), comboCouponEntity, showOntherCoupon);

                        } else {
                            refreshMileageComboCoupon(comboCouponEntityBaseResult.getRetCode(), comboCouponEntityBaseResult.getRetMsg(), null, showOntherCoupon);
                        }
                    } else {
                        refreshMileageComboCoupon(comboCouponEntityBaseResult.getRetCode(), comboCouponEntityBaseResult.getRetMsg(), null, showOntherCoupon);
                    }
                } else {
                    // A null wrapper is treated as a failed call: code 0 and an empty message.
                    refreshMileageComboCoupon(0, "", null, showOntherCoupon);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // A network error also becomes code 0, which refreshMileageComboCoupon handles
                // like any non-200 code.
                refreshMileageComboCoupon(0, "", null, showOntherCoupon);

            }
        });
    }

    private void gotoSelectCoupon(){
        // corporateId is turned into text and parsed back with a default of 0, so a positive id
        // marks the order as account-paid ("1") and anything else sends "0".
        int isAccountPay = BaseTypeUtils.stoi("" + orderDetailModle.corporateId, 0);
        LeMessageManager.getInstance().dispatchMessage(getContext(), new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                new CouponSelectActivityConfig(getContext()).create(orderDetailModle.getCoupon_member_id(), REQ_ACCOUNT_COUPON, (isAccountPay > 0 ? "1" : "0"), mileageComboCouponTypeResult.getMileageComboCouponList(), orderDetailModle)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_ACCOUNT_COUPON && data != null) {
            MileageComboCoupon mileageComboCoupon = (MileageComboCoupon) data.getSerializableExtra(CouponSelectActivity.class.getSimpleName());
            // Binds only when the picked coupon differs from the one already on the order, so
            // picking the current coupon makes no request.
            if (orderDetailModle.coupon_member_id != mileageComboCoupon.getId()) {
                bindCoupon(mileageComboCoupon);
            }
        }else if(requestCode == 253 && resultCode == 23){
            if(emergencyContactAddedLisetner != null){
                emergencyContactAddedLisetner.onEmergencyContactAdded();
            }
        }
    }

    /**
     * Binds a coupon to the order with a progress dialog and sends the server's answer to
     * refreshCouponView; on error it refreshes with code 0 instead.
     */
    public void bindCoupon(final MileageComboCoupon couponAvailableEntity) {
        YDProgress.showProgress(getContext(), "绑定中");
        // Preference type 7, the member mileage combo, is sent as coupon type "2"; every other
        // type is sent as "1".
        String userCouponType = couponAvailableEntity.getPreference_type() == 7 ? "2" : "1";
        com.zentafen.android.apilib.service.order.OrderServiceImpl.getInstance().orderChooseCoupon(userCouponType, orderDetailModle.serviceOrderId, couponAvailableEntity.getId() + "", new RequestCallBack(NETWORK_TAG) {
            @Override
            public void onNext(BaseResult baseResult) {
                super.onNext(baseResult);
                YDProgress.closeProgress();
                refreshCouponView(baseResult.getRetCode(), baseResult.getRetMsg(), couponAvailableEntity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
                refreshMileageComboCoupon(0, "", null, false);
            }
        });
    }

    /**
     * Same bind request, but the caller's callback handles the result and must close the progress
     * dialog; while the fragment is stopped no dialog is opened.
     */
    public void bindCoupon(final MileageComboCoupon couponAvailableEntity,RequestCallBack requestCallBack){
        if(!isBackstage){
            YDProgress.showProgress(getContext(), "绑定中");
        }
        String userCouponType = couponAvailableEntity.getPreference_type() == 7 ? "2" : "1";
        com.zentafen.android.apilib.service.order.OrderServiceImpl.getInstance().orderChooseCoupon(userCouponType, orderDetailModle.serviceOrderId, couponAvailableEntity.getId() + "",requestCallBack );
    }

    /**
     * Applies a bind result to the order model and the action bar. Any code other than 200 also
     * shows the server message in a dialog.
     */
    private void refreshCouponView(int retCode, String retMsg, MileageComboCoupon couponAvailableEntity) {
        if (getContext() == null || getActivity() == null) {
            return;
        }
        switch (retCode) {
            case 200:
                // An id below 1 means "no coupon": the order's coupon id is reset to 0 and the bar
                // shows the select-coupon prompt.
                if (couponAvailableEntity != null && (couponAvailableEntity.getId() == 0 || couponAvailableEntity.getId() == -1 || couponAvailableEntity.getId() < 1)) {
                    orderDetailModle.setCoupon_member_id(0);
                    lay_travel_common_operation.refreshCouponSelectStatus(getString(R.string.txt_travel_select_coupon), TravelCommonOperation.CoupleStatus.HASH_COUPON_NO_SELECTED);
                }
                if (couponAvailableEntity != null && couponAvailableEntity.getId() > 0) {
                    hasChooseCoupon = true;
                    orderDetailModle.preference_type = couponAvailableEntity.getPreference_type();
                    orderDetailModle.coupon_member_id = couponAvailableEntity.getId();
                    // Ordinary coupons copy face value, type and name from the SubCoupon promotion
                    // into the model, while type 7 takes its name from the SubMileageCombo
                    // promotion.
                    if (couponAvailableEntity.getPreference_type() != 7 ) {
                        SubCoupon mSubCoupon = (SubCoupon) couponAvailableEntity.getPromotion();
                        if (mSubCoupon != null) {
                            orderDetailModle.coupon_facevalue = mSubCoupon.getFacevalue();
                            orderDetailModle.coupon_type = mSubCoupon.getCoupon_type() + "";
                            orderDetailModle.couponName=mSubCoupon.getCoupon_name();
                        }
                        // An empty coupon_type is treated as type 0 before building the display
                        // text; empty display text is shown as NO_COUPON.
                        String couponText = com.zentafen.android.commonutils.UiUtils.YDCommonUtils.couponName2ShowText(orderDetailModle.coupon_type.equals("") ? 0 : Integer.parseInt(orderDetailModle.coupon_type), orderDetailModle.coupon_facevalue);
                        lay_travel_common_operation.refreshCouponSelectStatus(couponText, TextUtils.isEmpty(couponText) ? TravelCommonOperation.CoupleStatus.NO_COUPON : TravelCommonOperation.CoupleStatus.HASH_COUPON_SELECTED);
                    } else {
                        SubMileageCombo mileageCombo = (SubMileageCombo) couponAvailableEntity.getPromotion();
                        if (mileageCombo != null) {
                            orderDetailModle.couponName = mileageCombo.getMileage_combo_name();
                        }
                        lay_travel_common_operation.refreshCouponSelectStatus("已选会员套餐", TravelCommonOperation.CoupleStatus.HASH_COUPON_SELECTED);
                    }

                }
                break;
            case 400:
                // A 400 result clears the order's coupon id, and the dialog below still shows the
                // server message.
                orderDetailModle.setCoupon_member_id(0);
                break;
            default:
                break;
        }
        if(retCode != 200){
            if (getContext() != null) {
                com.zentafen.android.commonutils.CommonView.YDDialog.show(getContext(), retMsg,"好的");
            }
        }


    }

    /**
     * 处理紧急联系人pop提示展示逻辑
     */
    private void procEmergencyContactPopShow() {
        // Shows the emergency-contact tip at most once, as tracked by a stored flag, and only
        // while the activity is alive and not finishing.
        if (!YDSharePreference.getInstance().getIsEmergencyContactPopShown()) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                EmergencyContactTipPop emergencyContactTipPop = new EmergencyContactTipPop(getActivity());
                // The cast through Object lets the instanceof test apply to any popup type; Dialog
                // instances are shown through VdsAgent.showDialog, and everything else through its
                // own show.
                if (!((Object) emergencyContactTipPop instanceof Dialog)) {
                    emergencyContactTipPop.show();
                } else {
                    VdsAgent.showDialog((Dialog) (Object) emergencyContactTipPop);
                }
            }
        }
    }


    /**
     * Parses the coupon options and, on code 200, may bind the recommended coupon automatically
     * before it updates the coupon label in the action bar. The emergency-contact tip is shown at
     * the end unless an automatic bind took over showing it.
     */
    private void refreshMileageComboCoupon(int retCode, String retMsg, ComboCouponEntity comboCouponEntity, boolean showOntherCoupon) {
        if (getContext() == null || getActivity() == null) {
            return;
        }
        // Runs before the retCode switch, so a failed fetch also replaces the stored options with
        // whatever parseTypeResult returns for null.
        mileageComboCouponTypeResult = ComboCouponEntity.parseTypeResult(comboCouponEntity);
        boolean needShowEmergencyContactPopLayout = true;//是否显示紧急联系人的pop提示
        switch (retCode) {
            case 200:
                if (mileageComboCouponTypeResult != null) {
                    // Automatic binding needs all of: no coupon chosen yet, coupon choice allowed,
                    // a launch from the order-decide flow, at least one available coupon, and a
                    // call that is not a refresh (showOntherCoupon false).
                    if (orderDetailModle.coupon_member_id <= 0
                            && orderDetailModle.can_choose_coupon == 1
                            && getActivity().getIntent().hasExtra(TravelActivity.COME_FROM_ORDER_DECIDE) && orderDetailModle.available_coupon_num > 0 && !showOntherCoupon) {
                        // The bind callback shows the tip itself, after the coupon popup closes or
                        // right away when the bind fails, so the tip does not overlap the popup.
                        needShowEmergencyContactPopLayout = false;
                        bindCoupon(mileageComboCouponTypeResult.getRecommend(), new RequestCallBack(NETWORK_TAG) {
                            @Override
                            public void onNext(BaseResult baseResult) {
                                super.onNext(baseResult);
                                YDProgress.closeProgress();
                                // This is set only on 200, and refreshCouponView below keeps it.
                                if(baseResult.getRetCode() == 200){
                                    orderDetailModle.setCoupon_member_id(mileageComboCouponTypeResult.getRecommend().getId());
                                    // After a successful bind, the popup lets the user keep the
                                    // recommended coupon or open the full picker through
                                    // gotoSelectCoupon.
                                    final ChooseCouponPopupWindow popupWindow = new ChooseCouponPopupWindow(getActivity(), mileageComboCouponTypeResult, new OnChooseMileageComboCouponCallBack() {
                                        @Override
                                        public void onChooseThisWay() {
                                            // By the time the popup is answered, refreshCouponView
                                            // below has usually set hasChooseCoupon, and then
                                            // "choose this way" makes no second request.
                                            if(!hasChooseCoupon) {
                                                bindCoupon(mileageComboCouponTypeResult.getRecommend());
                                            }
                                        }

                                        @Override
                                        public void onChooseOtherWay() {
                                            gotoSelectCoupon();
                                        }
                                    });

                                    // The emergency-contact tip is chained to the coupon popup's
                                    // dismissal.
                                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            procEmergencyContactPopShow();
                                        }
                                    });
                                    /*********~展示优惠券弹出框~~*********/
                                    if (!((Object) popupWindow instanceof Dialog)) {
                                        popupWindow.show();
                                    } else {
                                        VdsAgent.showDialog((Dialog) (Object) popupWindow);
                                    }
                                }
                                else{
                                    procEmergencyContactPopShow();
                                }
                                // Runs for every bind result, so a successful bind also fills the
                                // coupon label, and a failed one shows the server message.
                                refreshCouponView(baseResult.getRetCode(), baseResult.getRetMsg(), mileageComboCouponTypeResult.getRecommend());
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                YDProgress.closeProgress();
                                // A bind error falls back to a refresh with code 0, which skips
                                // binding and only shows the emergency-contact tip.
                                refreshMileageComboCoupon(0, "", null, showOntherCoupon);
                            }
                        });
                    }

                    // This label update runs at once, even while an automatic bind is in flight,
                    // so it reflects the coupon state before the bind; refreshCouponView later
                    // overwrites it.
                    if (orderDetailModle.coupon_member_id > 0) {
                        if (orderDetailModle.preference_type == 7) {
                            lay_travel_common_operation.refreshCouponSelectStatus("已选会员套餐", TravelCommonOperation.CoupleStatus.HASH_COUPON_SELECTED);
                        } else {
                            String couponText = com.zentafen.android.commonutils.UiUtils.YDCommonUtils.couponName2ShowText(orderDetailModle.coupon_type.equals("") ? 0 : Integer.parseInt(orderDetailModle.coupon_type), orderDetailModle.coupon_facevalue);
                            lay_travel_common_operation.refreshCouponSelectStatus(couponText, TextUtils.isEmpty(couponText) ? TravelCommonOperation.CoupleStatus.NO_COUPON : TravelCommonOperation.CoupleStatus.HASH_COUPON_SELECTED);
                        }
                    } else if (orderDetailModle.can_choose_coupon == 1){
                        if(orderDetailModle.available_coupon_num > 0){
                            lay_travel_common_operation.refreshCouponSelectStatus(getString(R.string.txt_travel_select_coupon), TravelCommonOperation.CoupleStatus.HASH_COUPON_NO_SELECTED);
                        }
                        else if(orderDetailModle.available_coupon_num == 0 && orderDetailModle.unavailable_coupon_num > 0){
                            lay_travel_common_operation.refreshCouponSelectStatus("无可用优惠", TravelCommonOperation.CoupleStatus.HASH_COUPON_NO_USE);
                        }
                        else{
                            lay_travel_common_operation.refreshCouponSelectStatus("无可用优惠", TravelCommonOperation.CoupleStatus.NO_COUPON);
                        }
                    }
                    else{
                        if(orderDetailModle.available_coupon_num > 0){
                            lay_travel_common_operation.refreshCouponSelectStatus(getString(R.string.txt_travel_select_coupon), TravelCommonOperation.CoupleStatus.HASH_COUPON_NO_SELECTED);
                        }
                        else if(orderDetailModle.available_coupon_num == 0 && orderDetailModle.unavailable_coupon_num > 0){
                            lay_travel_common_operation.refreshCouponSelectStatus("无可用优惠", TravelCommonOperation.CoupleStatus.HASH_COUPON_NO_USE);
                        }
                        else{
                            lay_travel_common_operation.refreshCouponSelectStatus("无可用优惠", TravelCommonOperation.CoupleStatus.NO_COUPON);
                        }
                    }
                }
                break;
            default:
                break;
        }

        if(needShowEmergencyContactPopLayout){
            procEmergencyContactPopShow();
        }

    }

    /**
     * Tapping the floating back view scrolls the list to the top, which brings the header title
     * back into view.
     */
    private View.OnClickListener backOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if(homeListView != null ){
                homeListView.smoothScrollToPosition(0);
            }
        }
    };

    /**
     * Opens the in-app customer-service page for this order in the common web view.
     */
    private void contactService() {
        if (getContext() == null || orderDetailModle == null) {
            return;
        }
        // Query values: order id, status fixed at 0, the expected start time formatted by
        // DateUtil, and URI-encoded start and end positions, joined to the service URL with "&".
        String query = "orderid=" + orderDetailModle.serviceOrderId + "&status=0&time=" + DateUtil.secondToDate3(orderDetailModle.getExpectStartTime()) + "&start=" + Uri.encode(orderDetailModle.startPosition) + "&end=" + Uri.encode(orderDetailModle.endPosition);
        /*****用户中心的问题列表*****/
        String url = CustomServiceUtils.getCustomServiceQuestionUrl() + CustomServiceUtils.getOpenCustomerServiceUrl(orderDetailModle.serviceOrderId) + "&" + query;

        LeMessageManager.getInstance().dispatchMessage(getContext(), new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(getContext()).create("在线客服", url)));
    }

    /**
     * Builds share data from the order's share info and opens the share popup; orders without
     * share info do nothing.
     */
    private void shareJourney() {
        if (getContext() == null || orderDetailModle == null) {
            return;
        }
        OrderInfo.ShareInfoBean shareDetailBean = orderDetailModle.getShare_info();
        if (shareDetailBean != null) {
            com.zentafen.android.messagebus.entity.ShareData shareData = new com.zentafen.android.messagebus.entity.ShareData(shareDetailBean.share_title, shareDetailBean.share_desc, shareDetailBean.share_icon, R.drawable.share_jounery, shareDetailBean.share_url);
            ChatSharePop chatSharePop = new ChatSharePop(getActivity(), shareData, orderDetailModle);
            chatSharePop.setOrderId(orderDetailModle.getServiceOrderId());
            chatSharePop.setVehicleNumber(orderDetailModle.getVehicle_number());
            // Keeps the popup's emergency-contact listener so onActivityResult can report a
            // contact added from the share flow.
            emergencyContactAddedLisetner = chatSharePop.getEmergencyContactAddedLisetner();
            if (!((Object) chatSharePop instanceof Dialog)) {
                chatSharePop.show();
            } else {
                VdsAgent.showDialog((Dialog) (Object) chatSharePop);
            }

        }
    }

    /**
     * Opens the order detail screen with the whole order model under "borderentity_key".
     */
    private void startActivityToBookCarDetail(){
        if (getContext() == null || orderDetailModle == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("borderentity_key", orderDetailModle);
        intent.putExtra("reserve_titl", getString(R.string.txt_travel_order_info));
        intent.setClass(getContext(), SubscribeOrderDetailActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * Returns fresh location parameters to the help page; setPackage limits delivery to receivers
     * in this app.
     */
    private void sendBroadcastReceiveLocation(String paramsJson){
        Intent intent = new Intent();
        intent.setAction("need_help_receive_location");
        intent.setPackage(getActivity().getPackageName());
        intent.putExtra("paramsJson", paramsJson);
        getActivity().sendBroadcast(intent);
    }

    /**
     * Registered when the help page opens, so later location requests from that page reach
     * broadcastReceiver.
     */
    private void registerRequestLocationBroadcast(){
        IntentFilter intentFilter =new IntentFilter();
        intentFilter.addAction("need_help_request_location");
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    private void unRegisterRequestLocationBroadcast(){
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            // 求助页面未打开过时接收器尚未注册
        }
        broadcastReceiver = null;
    }

    /**
     * Each "need_help_request_location" broadcast fetches the location again and answers through
     * sendBroadcastReceiveLocation rather than opening a new page.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            OrderInfo.IsShowHelpBean help = orderDetailModle.is_show_help;
            if(help != null && !TextUtils.isEmpty(help.getRedirect_url())){
                requestLastLocation(help.getRedirect_url(), true);
            }
        }
    };

    /**
     * Only the most recent listener is kept, and onDestroyView removes that one.
     */
    private YCLocationInterface.LocationPoiListener locationPoiListener;
    /**
     * Builds the help page URL and JSON parameters from the location result and order data; it
     * opens the page on the first call and rebroadcasts the parameters on refresh calls.
     */
    private void toNeedHelpWeb(String needHelpUrl, int locationResult, String positionText, String address, String longitude, String latitude, boolean isFailRefresh) {
        String carNumber = orderDetailModle.getVehicle_number();
        String carBrand = orderDetailModle.getCarBrand();
        String carColor = orderDetailModle.getCarColor();
        String driverName = orderDetailModle.getDriverName();
        String orderId = orderDetailModle.serviceOrderId;
        // Text values are URL-encoded, while longitude and latitude are appended raw and are empty
        // strings when location failed.
        String targetUrl = needHelpUrl + "?order_id=" + orderId +
                "&longitude=" + longitude +
                "&latitude=" + latitude +
                "&address=" + URLEncoder.encode(address) +
                "&positionText=" + URLEncoder.encode(positionText) +
                "&carNumber=" + URLEncoder.encode(carNumber) +
                "&carBrand=" + URLEncoder.encode(carBrand) +
                "&carColor=" + URLEncoder.encode(carColor) +
                "&driverName=" + URLEncoder.encode(driverName);

        //sos传参
        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("longitude", longitude);
        infoMap.put("latitude", latitude);
        infoMap.put("address", address);
        infoMap.put("positionText", positionText);
        infoMap.put("carNumber", carNumber);
        infoMap.put("carBrand", carBrand);
        infoMap.put("carColor", carColor);
        infoMap.put("driverName", driverName);
        Gson gson = new Gson();
        // JSON shape: orderId, alarmInfo holding the location and car fields, and code, which is 0
        // for a located fix and 1 for a failure.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("alarmInfo", infoMap);
        paramsMap.put("code", locationResult);

        String paramsJson = gson.toJson(paramsMap);
        // The URL scheme comes from two environment flags: https unless both flags ask for plain
        // http.
        String alarm_note_url = "";
        if (!EnvConfigHolder.isTencentCloudEnv()){
            alarm_note_url = "https://www.zentafen.biz/cms/page/alarm_note.html";
        }else if(!EnvConfigHolder.isTencentCloudEnvNeedHttpProtocal()){
            alarm_note_url = "https://www.zentafen.biz/cms/page/alarm_note.html";
        }else{
            alarm_note_url = "http://www.zentafen.biz/cms/page/alarm_note.html";
        }
        // A refresh only broadcasts new parameters to the page that is already open; a first call
        // opens the web view and starts listening for further location requests.
        if(isFailRefresh){
            sendBroadcastReceiveLocation(paramsJson);
        }else{
            LeMessageManager.getInstance().dispatchMessage(getActivity(), new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(getActivity()).create("", targetUrl, paramsJson, alarm_note_url, false)));
            registerRequestLocationBroadcast();
        }
    }

    /**
     * Registers a one-shot location listener and asks for the latest fix; both outcomes remove the
     * listener before calling toNeedHelpWeb.
     */
    private void requestLastLocation(String needHelpUrl, boolean isFailRefresh){
        locationPoiListener = new YCLocationInterface.LocationPoiListener() {
            @Override
            public String getObserverTag() {
                return TAG;
            }

            @Override
            public void onSuccess(YCLatLngPoi latLng, String cityCode) {
                // Removing first keeps later location updates from reopening the page or
                // broadcasting again.
                YCLocationManager.getInstance().removeLocationListener(locationPoiListener);
                String address = "未知位置";
                String positionText = "未知描述";
                String longitude = "";
                String latitude = "";
                // A null fix keeps the default address and description texts with empty
                // coordinates, yet still reports code 0.
                if (latLng != null) {
                    address = latLng.address;
                    positionText = latLng.address_desc;
                    longitude = latLng.getLatlng().getLongitude() + "";
                    latitude = latLng.getLatlng().getLatitude() + "";
                }
                toNeedHelpWeb(needHelpUrl, 0, positionText, address, longitude, latitude, isFailRefresh);
            }

            @Override
            public void onFailed(int i, String s) {
                YCLocationManager.getInstance().removeLocationListener(locationPoiListener);
                // A failure sends empty strings for every location field together with code 1.
                toNeedHelpWeb(needHelpUrl, 1, "", "", "", "", isFailRefresh);

            }
        };
        YCLocationManager.getInstance().addLocationListener(locationPoiListener);
        YCLocationManager.getInstance().getLatestLocation();
    }

    /**
     * Help is offered only when the order carries a help redirect URL; otherwise the tap does
     * nothing.
     */
    private void needHelp() {
        if (getContext() == null || orderDetailModle == null || orderDetailModle.is_show_help == null || TextUtils.isEmpty(orderDetailModle.is_show_help.getRedirect_url())) {
            return;
        }
        String needHelpUrl = orderDetailModle.is_show_help.getRedirect_url();
        requestLastLocation(needHelpUrl, false);
    }

    /**
     * Opens the chat screen with the order and the voice auto-play flag, using the push-in
     * animation.
     */
    private void doSendMsg(boolean auto_play) {
        Intent intent = new Intent(getActivity(), IMActivity.class);
        intent.putExtra("borderentity_key", orderDetailModle);
        intent.putExtra(IS_VOICE_MSG_AUTO_PLAY, auto_play);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
    }

    /**
     * Updates the driver card's unread badge and the last-message preview from the per-order
     * unread count.
     */
    private void refreshUnReadMessage(){
        if(getContext() == null || orderDetailModle == null){
            return;
        }

        // The order id is parsed to a long with a default of 0 to look up the stored count; a
        // count of 0 hides the preview.
        final int unReadCount =  YDSharePreference.getInstance().getChatCountByOrder(BaseTypeUtils.stol(orderDetailModle.serviceOrderId, 0L));
        if(unReadCount > 0){

            final Activity activity = getActivity();
            // The database query runs on a plain background thread, while the badge below updates
            // at once on the calling thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final ChatEntity chatEntity = getLastUnReadChatMsg();
                    // System messages and messages of chat type 1001 with no positive media length
                    // never reach the preview.
                    if(chatEntity != null && !chatEntity.isFromSystem && !(1001 == chatEntity.chatType && chatEntity.mediaTimeLength <= 0)){
                        // Uses the activity captured before the thread started, and re-checks
                        // getActivity on the UI thread in case the fragment detached meanwhile.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(getActivity() == null){
                                    return;
                                }
                                lay_travel_last_un_read_msg_pop.refreshPage(chatEntity);
                                showUnReadLastTips();
                            }
                        });
                    }

                }
            }).start();

            if (lay_travel_driver_car_info != null) {
                lay_travel_driver_car_info.refreshUnReadMessageView(unReadCount);
            }
        }
        else{
            if (lay_travel_driver_car_info != null) {
                lay_travel_driver_car_info.refreshUnReadMessageView(0);
            }
            hideUnReadLastTips();
        }
    }

    /**
     * 得到最新的一条聊天记录(未读的一条)
     */
    private ChatEntity getLastUnReadChatMsg() {
        // Returns the newest chat row for this order that parses into a ChatEntity, or null when
        // there is none or the query throws.
        Cursor cursor = null;
        ChatEntity entity = null;
        try {
            // Rows for this order are sorted by _id descending, so the first row is the newest
            // one.
            String selection = String.format("%s='%s'", "service_order_id", orderDetailModle.serviceOrderId);
            String sortOrder = String.format("%s DESC", "_id");
            cursor = getContext().getContentResolver().query(ChatColumn.CONTENT_URI, null, selection, null, sortOrder);
            // Rows that parse to null are skipped until a row parses or the cursor runs out.
            if(cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()){
                do{
                    entity = com.zentafen.android.BaseData.Model.MessageModel.ChatEntity.parseCursor(cursor);
                }while(entity == null && cursor.moveToNext());
            }

        } catch (Exception e) {
            if(entity != null){
                cursor.close();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return entity;
    }

    private void showUnReadLastTips(){

        // Changes visibility only when needed, so repeated refreshes do not re-set an unchanged
        // state.
        if(lay_travel_last_un_read_msg_pop != null && lay_travel_last_un_read_msg_pop.getVisibility() != View.VISIBLE){
            lay_travel_last_un_read_msg_pop.setVisibility(View.VISIBLE);
        }

    }

    private void hideUnReadLastTips(){

        if(lay_travel_last_un_read_msg_pop != null && lay_travel_last_un_read_msg_pop.getVisibility() == View.VISIBLE){
            lay_travel_last_un_read_msg_pop.setVisibility(View.GONE);
        }

    }

    /**
     * 获取司机信息模块上边与地图上部状态栏的距离
     */
    public int getHeightBetweenDriverInfoPanelAndTopPanel(){
        // Returns 0 until both panels exist.
        if(lay_travel_bottom_panel == null || lay_travel_top_status == null){
            return 0;
        }

        int travelBottomPanelTop ;
        int lobationInWorld[] = new int[2];
        lay_travel_bottom_panel.getLocationInWindow(lobationInWorld);
        // The bottom panel's window y is reduced by 50 px before use.
        travelBottomPanelTop = lobationInWorld[1] - 50;


        Logger.e(TAG, "TravelOperatorFragment.getHeightBetweenDriverInfoPanelAndTopPanel() travelBottomPanelTop:" + travelBottomPanelTop);

        int topStatusPanelTop = lobationInWorld[1];
        lay_travel_top_status.getLocationInWindow(lobationInWorld);
        topStatusPanelTop = lobationInWorld[1];
        // measure(0, 0) passes UNSPECIFIED specs, so the height is the panel's natural content
        // height rather than its laid-out height.
        lay_travel_top_status.measure(0, 0);
        Logger.e(TAG, "TravelOperatorFragment.getHeightBetweenDriverInfoPanelAndTopPanel() topStatusPanelTop:" + topStatusPanelTop + ";topViewHeight:" + lay_travel_top_status.getMeasuredHeight());

        // Example: bottom panel at y 900 becomes 850; top panel at y 100 with measured height 200
        // gives 850 - (100 + 200) = 550.
        int HeightBetweenDriverInfoPanelAndTopPanel = travelBottomPanelTop - (topStatusPanelTop + lay_travel_top_status.getMeasuredHeight());

        return HeightBetweenDriverInfoPanelAndTopPanel;
    }

    /**
     * 获取司机信息模块与顶部状态栏之间中心位置的y
     */
    public int getScreenCenterBetweenDriverInfoPanelAndTopPanel(){
        // Gives a y coordinate halfway between the top status panel's bottom edge and the driver
        // panel, or 0 until both panels exist.
        int screenCenterY = 0;
        if(lay_travel_bottom_panel == null || lay_travel_top_status == null){
            return screenCenterY;
        }

        // getTop is relative to the parent, unlike the window coordinates used by
        // getHeightBetweenDriverInfoPanelAndTopPanel.
        int topStatusPanelScreenY = lay_travel_top_status.getTop();
        lay_travel_top_status.measure(0, 0);

        Logger.e(TAG, "TravelOperatorFragment.getScreenCenterBetweenDriverInfoPanelAndTopPanel() topStatusPanelScreenY:" + topStatusPanelScreenY + ";lay_travel_top_status.getMeasuredHeight():" + lay_travel_top_status.getMeasuredHeight() + ";" +
                "getHeightBetweenDriverInfoPanelAndTopPanel() / 2:" + (getHeightBetweenDriverInfoPanelAndTopPanel() / 2));

        // With top 100, measured height 200 and a gap of 550, the result is 100 + 200 + 275 = 575.
        return topStatusPanelScreenY + lay_travel_top_status.getMeasuredHeight() + (getHeightBetweenDriverInfoPanelAndTopPanel() / 2);

    }

    /**
     * Ignored until onCreateView has created the adapter.
     */
    public void setAdapter(OrderOnKeyUploadCarInfoEntity entity) {
        if(travelOperatorListAdapter != null){
            travelOperatorListAdapter.setData(entity);
        }
    }

    /**
     * Replaces the order model after a detail refresh and redraws the banner, driver card and
     * status; the coupon state is left alone.
     */
    public void getOrderDetailModleSuccess(com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo orderDetailModle) {
        if (orderDetailModle != null) {
            // Keeps a coupon id already chosen here when the new model reports 0, so a refresh
            // does not clear a coupon bound in this fragment.
            if (orderDetailModle.getCoupon_member_id() == 0 && this.orderDetailModle.getCoupon_member_id() > 0) {
                orderDetailModle.setCoupon_member_id(this.orderDetailModle.getCoupon_member_id());
            }
            this.orderDetailModle = orderDetailModle;
            initRechargeBanner();
            initDriverInfo();
            refreshTravelStatus();
        }
    }

    public void getOrderDetailModleSuccessIsBroad(com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo orderDetailModle) {
        if (orderDetailModle != null) {
            this.orderDetailModle = orderDetailModle;
        }
        // Passes true so this refresh never binds the recommended coupon automatically; it runs
        // even when no new model came in.
        getCoupon(true);
    }

    public void showTravelCommonFunctionsPop(){
        // Built once and reused, so its taxi flag is fixed by the order model present at first
        // use.
        if(travelCommonFunctionsPop == null){
            travelCommonFunctionsPop = new TravelCommonFunctionsPop(getActivity(), (orderDetailModle != null && orderDetailModle.isTaxi()));
            travelCommonFunctionsPop.setOnTravelCommonFunctionsOperatorListener(new TravelCommonFunctionsPop.OnTravelCommonFunctionsOperatorListener() {
                @Override
                public void onContactUsClick() {
                    contactService();
                }

                @Override
                public void onBookDetailClick() {
                    startActivityToBookCarDetail();
                }
            });
        }
        if (!((Object) travelCommonFunctionsPop instanceof Dialog)) {
            travelCommonFunctionsPop.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) travelCommonFunctionsPop);
        }
    }

    /**
     * Implemented by the host to re-layout when the top panel changes and to handle the location
     * button.
     */
    public interface OnTravelOperatorListener {
        void onTopPannelStatusChanged();

        void onLocationClicked();
    }

}
