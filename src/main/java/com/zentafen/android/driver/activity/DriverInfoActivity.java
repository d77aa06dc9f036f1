/*
 * Shows one driver's profile loaded from the server, lets a logged-in user add the driver to or
 * remove them from favourites, and turns the page into a shareable image. initData reads the
 * driver id and options from the intent, requestDriverInfo fetches a DriverInfo, and setDriverInfo
 * stores it in the driver field and fills the stats, labels, car, verification, comment, haunt and
 * registration-number sections. The share button opens a dialog from the share protocol, and the
 * chosen type comes back as a ShareEvent over RxBus, which is subscribed in onResume.
 * createQrBitmaps then draws a QR code into the page, snapshots the scroll view with a logo, saves
 * it as a PNG and hands its path to the matching share call. Click handlers and the exit result
 * read the driver field, which stays null until the request succeeds.
 */
package com.zentafen.android.driver.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.driver.entity.DriverInfo;
import com.zentafen.android.apilib.entity.order.UserDecideData;
import com.zentafen.android.apilib.entity.user.entity.CollectDriverEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.driver.DriverServiceImpl;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.ControlSwitchActivity;
import com.zentafen.android.commonutils.UiUtils.CreateQRImageUtils;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.driver.R;
import com.zentafen.android.driver.view.FlowNewLayout;
import com.zentafen.android.messagebus.callback.YDShareSDKCallback;
import com.zentafen.android.messagebus.configs.journey.ShowBigImageActivityConfig;
import com.zentafen.android.messagebus.configs.my.VerificationLoginActivityConfig;
import com.zentafen.android.messagebus.entity.ShareData;
import com.zentafen.android.messagebus.entity.share.ShareEvent;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDShareSDKProtocol;
import com.zentafen.android.messagebus.protocols.YDUserCenterProtocol;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * onClick dispatches by view id for the head image, the collect area, the submit button and the
 * more-comments row; initView and setDriverInfo register this activity as the listener for those
 * views.
 */
public class DriverInfoActivity extends YDTitleActivity implements View.OnClickListener {

    private static final String TAG = "DriverInfoActivity";
    /**
     * Every RequestCallBack here is created with this tag, so onFinish can cancel all of this
     * page's pending requests with one call.
     */
    private static final String NETWORK_TAG = DriverInfoActivity.class.getName();

    //name in the intent
    public static final String USER_DECIDE_DATA = "user_decide_data";
    public static final String EXTRASERILZBALE = "extraserilizable";
    /**
     * Holds the same text as the literal key initCarFacilities uses when it passes the driver to
     * VerifiedCarActivity.
     */
    public static final String EXTRADATA = "extradata";
    //data
    private String driverId;
    /**
     * Set only by setDriverInfo after a successful response; until then it is null, and
     * shareActivity, onClick, exit and the RxBus handler branch on that.
     */
    private DriverInfo driver;

    /**
     * Present only when the caller passed a user_decide_data extra. Its presence makes the
     * selection bar visible, and onClick sends it back in the choice_driver broadcast.
     */
    private UserDecideData userDecideData;

    //control
    private TextView tvServerCount30;
    private TextView tvPercent;
    private TextView tvAge;
    private ImageView imgHead;
    private TextView tvName;
    private ImageView imgCollect;
    private TextView tvCollectCount;
    private LinearLayout llCollect;
    private LinearLayout llLabel;
    private TextView tv_driver_info_label;
    private TextView tvBrand;
    private TextView tvSeat;
    private TextView tvPlate;
    private ImageView imgCarIcon;
    private LinearLayout ll_driver_vehicle_number;
    private LinearLayout llCommentMore;
    private FlowNewLayout flCommentLabel;
    private TextView tv_driver_info_car_comment_label;

    /**
     * Source of the share snapshot. loadBitmapFromView draws its whole content height, not only
     * the part on screen.
     */
    public ScrollView scrollView;


    private ImageView[] dots;

    private LinearLayout llComment, llCarFacility;

    //Gets the image loader
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Index of the focused indicator dot, which setCurrentDot moves.
     */
    private int currentIndex;
    private int perPageItemSize = 4;
    /**
     * Upper bound for setCurrentDot. While it is 0, item > pageSize - 1 holds for every item from
     * 0 up, so every call returns early.
     */
    private int pageSize = 0;

    private TextView submit;
    private LinearLayout selected;
    /**
     * Visible only while a share image is being built, so the logo row appears in the snapshot;
     * reset makes it invisible again but keeps its space.
     */
    public LinearLayout lay_logo;
    private String orderId = "";
    /**
     * Obtained through LeMessageManager in initData; onClick treats a null protocol the same as a
     * logged-out user.
     */
    private YDUserCenterProtocol userCenterProtocol;
    private String fromActivity;
    /**
     * Optional extra, read only by getHeadImageUrl as a fallback photo source.
     */
    private CollectDriverEntity collectDriverEntity;
    private YDShareSDKProtocol shareSDKProtocol;

    // 常去地点
    private LinearLayout driver_info_favourite_location_layout;
    private FlowNewLayout flHauntLabel;
    /**
     * Loaded lazily by hauntLabel and shared by every haunt label view.
     */
    private Drawable icon_haunt;


    private TextView tv_network_driver_no;
    private TextView tv_network_transport_no;
    private LinearLayout ll_network_driver_no;
    private LinearLayout ll_network_transport_no;

    private TextView tv_veryfied_service;
    private ImageView iv_veryfied_pay;
    private TextView tv_veryfied_pay;
    private ImageView iv_veryfied_car;
    private TextView tv_veryfied_car;
    private ImageView iv_veryfied_driver;
    private TextView tv_veryfied_driver;

    private ImageView iv_veryfied_service;
    private ImageView iv_verified_pic;

    /**
     * Normally hidden; createQrBitmaps shows it so the QR image is part of the snapshot, and reset
     * hides it again.
     */
    public LinearLayout driver_info_qr_code_layout;

    public ImageView img_driver_info_qr_code;

    /**
     * The title bar is styled first, then initView binds the views, then initData runs; initData
     * needs selected and submit to be bound already and starts the network request.
     */
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        this.setContentView(R.layout.activity_driver_info);
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("来源",
                "司机卡片");
        setTitleStyle(35);
        this.mBtnTitleMiddle.setText("司机详情");

        this.mBtnTitleLeft.setVisibility(View.VISIBLE);
        this.mBtnTitleLeft.setBackgroundResource(R.drawable.back_arrow_normal);
        this.mBtnTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The back arrow goes through exit, like the back key, so the caller always gets
                // the collected state as a result.
                exit();
            }
        });

        this.mBtnTitleRight.setVisibility(View.VISIBLE);
        this.mBtnTitleRight.setText("分享");
        this.mBtnTitleRight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                MobclickAgent.onEvent(mContext, "driver_share");
                // The actual share happens later, once the dialog's choice comes back over RxBus.
                shareActivity();
            }
        });
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unRegisterRxBus();
        if (shareSDKProtocol != null) {
            // onFinish also destroys the share protocol, so it can be destroyed twice on the way
            // out.
            this.shareSDKProtocol.destroy();
        }
    }


    /**
     * Holds the single RxBus subscription. unRegisterRxBus sets it to null so the next
     * registerRxBus builds a fresh one.
     */
    private CompositeSubscription mSubscription;

    /**
     * Called on every onResume. The hasSubscriptions check keeps repeated resumes from adding a
     * second listener. Events are observed on the main thread because the handler touches views
     * and starts createQrBitmaps.
     */
    private void registerRxBus() {
        Logger.d("RxBus", "DriverInfoActivity注册RxBus");
        // An unsubscribed CompositeSubscription unsubscribes anything added to it later, so a new
        // instance is needed after unRegisterRxBus.
        if (mSubscription == null) {
            this.mSubscription = new CompositeSubscription();
        }
        if (!mSubscription.hasSubscriptions()) {
            Logger.d("RxBus", "DriverInfoActivity添加RxBus Event");
            mSubscription.add(RxBus.getInstance().toObserverable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object event) {
                            // Only share-type events matter here; every other object posted on the
                            // bus is ignored.
                            if (event instanceof ShareEvent.ShareTypeEvent) {
                                Logger.d("RxBus", "DriverInfoActivity接收到" + event.getClass().getName());
                                ShareEvent.ShareTypeEvent shareTypeEventvent = (ShareEvent.ShareTypeEvent) event;
                                String shareType = shareTypeEventvent.type;
                                // For sms, ShareData is built from the share_info text and URL
                                // with no image path, so no QR card is made.
                                if (shareType == "sms") {
                                    ShareData data = new ShareData(driver.share_info.share_title, driver.share_info.share_desc, null, driver.share_info.share_url);
                                    shareSDKProtocol.share2sms(data);
                                } else {
                                    // The image-based types need the loaded share_info for the QR
                                    // URL and the final ShareData, so the event is dropped while
                                    // the driver has not loaded.
                                    if (driver != null && driver.share_info != null) {
                                        createQrBitmaps(shareType);
                                    }
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // An error terminates an Rx subscription, so the handler logs it and
                            // then unsubscribes and resubscribes to keep receiving later share
                            // events.
                            if (throwable != null) {
                                Logger.d("RxBus", throwable.getMessage());
                                System.out.println(throwable.getMessage());
                            }
                            unRegisterRxBus();
                            registerRxBus();
                        }
                    })
            );
        }
    }

    private void unRegisterRxBus() {
        Logger.d("RxBus", "DriverInfoActivity取消注册RxBus");
        // After unsubscribing, or when there was nothing to unsubscribe, the field is cleared so
        // registerRxBus starts again from a new composite.
        if (mSubscription != null && mSubscription.hasSubscriptions()) {
            mSubscription.unsubscribe();
        }
        mSubscription = null;
    }


    /**
     * Returns quietly until the driver and its share_info are loaded, so the share button does
     * nothing while the request is pending or after it failed.
     */
    private void shareActivity() {
        if (driver == null || driver.share_info == null) {
            return;
        }
        if (shareSDKProtocol != null) {
            shareSDKProtocol.showShareDialog(null);
        }
    }

    /**
     * Binds each view once. Only the head image, the more-comments row and the submit button get
     * this as their click listener here; the collect area gets it later in setDriverInfo, and only
     * for drivers that are not blacked.
     */
    @Override
    protected void initView() {
        tvServerCount30 = (TextView) super.findViewById(R.id.driver_info_server_count_30);
        tvPercent = (TextView) super.findViewById(R.id.driver_info_percent);
        tvAge = (TextView) super.findViewById(R.id.driver_info_server_age);

        imgHead = (ImageView) super.findViewById(R.id.driver_info_head);
        imgHead.setOnClickListener(this);
        tvName = (TextView) super.findViewById(R.id.driver_info_name);

        imgCollect = (ImageView) super.findViewById(R.id.driver_info_collect_img);
        tvCollectCount = (TextView) super.findViewById(R.id.driver_info_collect_count);
        llCollect = (LinearLayout) super.findViewById(R.id.driver_info_collect);
        // 司机参数
        llLabel = (LinearLayout) super.findViewById(R.id.driver_info_label);
        tv_driver_info_label = (TextView) findViewById(R.id.tv_driver_info_label);

        tvBrand = (TextView) super.findViewById(R.id.driver_info_brand);
        tvSeat = (TextView) super.findViewById(R.id.driver_info_seat);
        tvPlate = (TextView) super.findViewById(R.id.driver_info_plate);
        ll_driver_vehicle_number = (LinearLayout) super.findViewById(R.id.ll_driver_vehicle_number);

        imgCarIcon = (ImageView) super.findViewById(R.id.driver_info_car_icon);
        scrollView = (ScrollView) super.findViewById(R.id.scrollView);

        // 车辆认证
        llCarFacility = (LinearLayout) super.findViewById(R.id.driver_info_car_facility_layout);

        iv_verified_pic = (ImageView) super.findViewById(R.id.iv_verified_pic);

        tv_veryfied_car = (TextView) super.findViewById(R.id.tv_veryfied_car);
        tv_veryfied_driver = (TextView) super.findViewById(R.id.tv_veryfied_driver);
        tv_veryfied_pay = (TextView) super.findViewById(R.id.tv_veryfied_pay);
        tv_veryfied_service = (TextView) super.findViewById(R.id.tv_veryfied_service);
        iv_veryfied_car = (ImageView) super.findViewById(R.id.iv_veryfied_car);
        iv_veryfied_driver = (ImageView) super.findViewById(R.id.iv_veryfied_driver);

        iv_veryfied_pay = (ImageView) super.findViewById(R.id.iv_veryfied_pay);
        iv_veryfied_service = (ImageView) super.findViewById(R.id.iv_veryfied_service);


        // 评论

        llComment = (LinearLayout) super.findViewById(R.id.tv_driver_info_car_comment_ll);

        llCommentMore = (LinearLayout) super.findViewById(R.id.driver_info_car_comment_more);
        llCommentMore.setOnClickListener(this);
        flCommentLabel = (FlowNewLayout) super.findViewById(R.id.driver_info_car_comment_label);
        flCommentLabel.setDoubleLine().setMore(false);

        tv_driver_info_car_comment_label = (TextView) findViewById(R.id.tv_driver_info_car_comment_label);

        // 常去地点
        driver_info_favourite_location_layout = (LinearLayout) super.findViewById(R.id.driver_info_favourite_location_layout);
        flHauntLabel = (FlowNewLayout) this
                .findViewById(R.id.driver_info_favourite_location_label);
        flHauntLabel.setDoubleLine().setMore(false);

        driver_info_qr_code_layout = (LinearLayout) findViewById(R.id.driver_info_qr_code_layout);

        img_driver_info_qr_code = (ImageView) findViewById(R.id.img_driver_info_qr_code);

        lay_logo = (LinearLayout) super.findViewById(R.id.lay_logo);

        selected = (LinearLayout) super.findViewById(R.id.selected);
        submit = (TextView) super.findViewById(R.id.submit);
        submit.setOnClickListener(this);


        ll_network_transport_no = (LinearLayout) findViewById(R.id.ll_network_transport_no);
        ll_network_driver_no = (LinearLayout) findViewById(R.id.ll_network_driver_no);
        tv_network_driver_no = (TextView) findViewById(R.id.tv_network_driver_no);
        tv_network_transport_no = (TextView) findViewById(R.id.tv_network_transport_no);

    }

    /**
     * Reads the intent and sets up the selection bar, then requires a non-blank driver_id: for
     * null or whitespace-only ids it shows a toast and finishes before any request is made.
     */
    @Override
    protected void initData() {
        // Both protocols are fetched by dispatching init messages and taking the returned data;
        // either may be null, and the later users check for that.
        userCenterProtocol = (YDUserCenterProtocol) LeMessageManager.getInstance().dispatchMessage(new LeMessage(LeMessageIds.MSG_USERCENTER_INIT)).getData();
        shareSDKProtocol = (YDShareSDKProtocol) LeMessageManager.getInstance().dispatchMessage(this, new LeMessage(LeMessageIds.MSG_SHARE_INIT)).getData();
        Intent intent = getIntent();
        driverId = intent.getStringExtra("driver_id");
        orderId = intent.getStringExtra("order_id");

        // The key matches USER_DECIDE_DATA. A missing extra leaves userDecideData null, which
        // hides the selection bar below.
        userDecideData = intent.hasExtra("user_decide_data") ? (UserDecideData) intent.getSerializableExtra("user_decide_data") : null;


        fromActivity = intent.getStringExtra("from");
        collectDriverEntity = (CollectDriverEntity) intent.getSerializableExtra("CollectDriverEntity");
        // 设置按钮背景
        if (null == userDecideData) {
            if (fromActivity != null && fromActivity.equals("CollectedDriversActivity")) {
                selected.setVisibility(View.GONE);
                submit.setOnClickListener(null);
            } else {
                selected.setVisibility(View.GONE);
            }
        } else {
            // With decide data the page is used to pick a driver, so the submit button is shown
            // with its own background color.
            submit.setBackgroundColor(Color.parseColor("#d73c3c"));
            selected.setVisibility(View.VISIBLE);
        }

        if (driverId == null || driverId.trim().length() <= 0) {
            toastMsg("司机信息" + getString(R.string.data_error));
            this.finish();
            return;
        }
        requestDriverInfo(driverId);
    }

    /**
     * Runs when the page finishes. It closes any progress dialog, destroys the share protocol,
     * cancels every request tagged with NETWORK_TAG and stops a QR pipeline still in flight, so no
     * callback reaches a finished page.
     */
    @Override
    protected void onFinish() {
        YDProgress.closeProgress();
        if (shareSDKProtocol != null) {
            shareSDKProtocol.destroy();
        }
        YDNetworkUtils.getInstance().cancelRequestWithTag(NETWORK_TAG);
        if (mQRSubscription != null && !mQRSubscription.isUnsubscribed()) {
            mQRSubscription.unsubscribe();
        }
    }

    /**
     * 获取司机基本信息
     */
    private void requestDriverInfo(String driverId) {
        // Shows progress and fetches the driver with the order id from the intent. Only a non-null
        // result with retCode 200 and a non-null body reaches setDriverInfo; every other outcome
        // shows the same data-error toast and leaves the page unfilled.
        YDProgress.showProgress(this, "");
        DriverServiceImpl.getInstance().getDriverInfo(driverId, orderId, new RequestCallBack<DriverInfo>(NETWORK_TAG) {
            @Override
            public void onNext(BaseResult<DriverInfo> baseResult) {
                super.onNext(baseResult);
                YDProgress.closeProgress();
                if (baseResult != null && baseResult.getRetCode() == 200) {
                    YDProgress.closeProgress();
                    DriverInfo driverInfo = baseResult.getResult();
                    if (driverInfo == null) {
                        toastMsg("获取司机信息" + getString(R.string.data_error));
                        return;
                    }
                    setDriverInfo(driverInfo);
                } else {
                    toastMsg("获取司机信息" + getString(R.string.data_error)
                    );
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
                toastMsg("获取司机信息" + getString(R.string.data_error));
            }
        });
    }


    /**
     * 设置司机信息
     */
    private void setDriverInfo(DriverInfo info) {

        // Fills the whole page from one response, and stores it first because addLabel reads the
        // driver field instead of its argument.
        this.driver = info;
        DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.default_driver_head)
                .showImageForEmptyUri(R.drawable.default_driver_head)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(360)).considerExifParams(true)
                .build();
        // Prefers the thumbnail when it is non-blank and falls back to the full photo_id; the
        // options show the default head image for an empty URI or a failed load.
        if (info.photo_id_thumbnail != null && !TextUtils.isEmpty(info.photo_id_thumbnail.trim())) {
            imageLoader.displayImage(info.photo_id_thumbnail, imgHead, imageOptions);
        } else {
            imageLoader.displayImage(info.photo_id, imgHead, imageOptions);
        }

        tvName.setText(info.name);

        // Each stat and its tip label is shown only for values of 0 or more; a negative value
        // leaves the text unset and the tip in its layout state.
        if (info.service_times_in_thirty_days >= 0) {
            tvServerCount30.setText(info.service_times_in_thirty_days + "");
            findViewById(R.id.driver_info_server_count_30_tip).setVisibility(View.VISIBLE);
        }
        if (info.score >= 0) {
            tvPercent.setText(info.score + "");
            findViewById(R.id.driver_info_percent_tip).setVisibility(View.VISIBLE);
        }
        if (info.driving_years >= 0) {
            tvAge.setText(info.driving_years + "");
            findViewById(R.id.driver_info_server_age_tip).setVisibility(View.VISIBLE);
        }

        // 年龄、星座、行业等标签
        List<String> list = info.label;
        // label may be null; addLabel merges it after the age, constellation and industry fields.
        addLabel(list);

        // 司机收藏
        if (info.getIs_blacked()) {
            llCollect.setClickable(false);
            llCollect.setVisibility(View.INVISIBLE);
        } else {
            llCollect.setOnClickListener(this);
            imgCollect.setImageResource(info.getIs_collected() ? R.drawable.small_red_heart : R.drawable.small_red_heart_empty);
            // Keeps the shown count consistent with the heart: a collected driver reported with 0
            // collections is shown as 1, and changeCollected later counts from that adjusted
            // value.
            if (info.getIs_collected() && info.collect_times < 1) {
                info.collect_times = 1;
            }
            tvCollectCount.setText(info.collect_times + "");
        }

        // 司机车型信息
        String carIconUrl = info.car_type_xhdpi;
        // Only a non-blank URL is loaded; otherwise the image view keeps whatever the layout gives
        // it.
        if (carIconUrl != null && !TextUtils.isEmpty(carIconUrl.trim())) {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnFail(R.drawable.driver_info_car_icon)
                    .showImageForEmptyUri(R.drawable.driver_info_car_icon)
                    .cacheOnDisk(true)
                    .cacheInMemory(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .build();

            imageLoader.displayImage(carIconUrl, imgCarIcon, options);
        }
        // For car_type T, brand B and color_name C this gives "T・B (C色)"; a non-empty car_age A
        // then appends "・A".
        String carInfo = String.format("%s・%s (%s色)", info.car_type, info.brand, info.color_name);
        String carAge = "";
        if (!TextUtils.isEmpty(info.car_age)) {
            carAge = "・" + info.car_age;
        }
        tvBrand.setText(carInfo + carAge);
        tvSeat.setText("可乘" + info.seat_num + "人");

        if (info != null && !TextUtils.isEmpty(info.vehicle_number)) {
            tvPlate.setText(info.vehicle_number);
        } else {
            ll_driver_vehicle_number.setVisibility(View.GONE);
        }
        // 车辆认证信息
        initCarFacilities(info);

        // 评论提示更换
        if (info.count_comment < 1) {
            llComment.setVisibility(View.GONE);

        } else {
            llComment.setVisibility(View.VISIBLE);
            if (info.count_comment > 100) {
                tv_driver_info_car_comment_label.setText("最近100条用户评价");
            } else {
                tv_driver_info_car_comment_label.setText(String.format(
                        getString(R.string.txt_driver_info_car_comment_label), info.count_comment));
            }

            // 加上用户评论的标签
            if (info.comment_tags_stat != null) {
                commentLabel(info.comment_tags_stat);
            }

        }

        // The haunt section is shown only for a non-empty list, so hauntLabel's own empty branch
        // is not reached from here.
        if (info.haunt != null && info.haunt.size() > 0) {
            driver_info_favourite_location_layout.setVisibility(View.VISIBLE);
            hauntLabel(info.haunt);
        } else {
            driver_info_favourite_location_layout.setVisibility(View.GONE);
        }

        // Each registration-number row appears only when its value is non-empty, and is removed
        // from layout otherwise.
        if (!TextUtils.isEmpty(info.network_driver_no)) {
            ll_network_driver_no.setVisibility(View.VISIBLE);
            tv_network_driver_no.setText(info.network_driver_no);
        } else {
            ll_network_driver_no.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(info.network_transport_no)) {
            ll_network_transport_no.setVisibility(View.VISIBLE);
            tv_network_transport_no.setText(info.network_transport_no);
        } else {
            ll_network_transport_no.setVisibility(View.GONE);
        }

    }

    /**
     * Builds one line joined by " | ". With age_decade A, an empty constellation, industry B and
     * list [C], the builder holds "A | B | C | ", and deleting the last three characters leaves "A
     * | B | C". With nothing to show, the label row is removed from layout.
     */
    private void addLabel(List<String> list) {
        List<String> dataList = new ArrayList<>();
        if (!TextUtils.isEmpty(driver.age_decade)) {
            dataList.add(driver.age_decade);
        }
        if (!TextUtils.isEmpty(driver.constellation)) {
            dataList.add(driver.constellation);
        }
        if (!TextUtils.isEmpty(driver.industry)) {
            dataList.add(driver.industry);
        }
        if (list != null) {
            dataList.addAll(list);
        }
        if (dataList.size() > 0) {
            StringBuilder buffer = new StringBuilder();
            for (int i = 0; i < dataList.size(); i++) {
                buffer.append(dataList.get(i));
                buffer.append(" | ");
            }
            buffer.delete(buffer.length() - 3, buffer.length());
            tv_driver_info_label.setText(buffer.toString());
            llLabel.setVisibility(View.VISIBLE);
        } else {
            llLabel.setVisibility(View.GONE);
        }
    }

    /**Verified**/

    public void initCarFacilities(final DriverInfo element) {
       // Entries of certified_car_info_msg are read by position: 0 to 3 fill the driver, car,
       // service and pay slots in that order, so a shown list must hold at least four. The image
       // options fall back to a default drawable for empty or failed URLs.
       final DisplayImageOptions options = new DisplayImageOptions.Builder()
               .showImageOnFail(R.drawable.driver_info_default)
               .showImageForEmptyUri(R.drawable.driver_info_default)
               .cacheOnDisk(true)
               .cacheInMemory(true)
               .imageScaleType(ImageScaleType.EXACTLY)
               .bitmapConfig(Bitmap.Config.RGB_565)
               .build();

        if(null == element || element.is_certified_car != 1) {
            llCarFacility.setVisibility(View.GONE);
            return;
        }
        if (null == element.certified_car_info_msg || element.certified_car_info_msg.size() == 0) {
            llCarFacility.setVisibility(View.GONE);
            return;
        }
        llCarFacility.setVisibility(View.VISIBLE);
        iv_verified_pic.setVisibility(View.VISIBLE);
        // The details link passes the whole DriverInfo to VerifiedCarActivity under the extradata
        // key; the final parameter lets the listener capture it.
        findViewById(R.id.tv_verified_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.setClass(DriverInfoActivity.this, VerifiedCarActivity.class);
                intent.putExtra("extradata", element);
                startActivity(intent);
            }
        });
        imageLoader.displayImage(element.certified_car_info_msg.get(0).img_inner, iv_veryfied_driver, options);
        imageLoader.displayImage(element.certified_car_info_msg.get(1).img_inner, iv_veryfied_car, options);
        imageLoader.displayImage(element.certified_car_info_msg.get(2).img_inner, iv_veryfied_service, options);
        imageLoader.displayImage(element.certified_car_info_msg.get(3).img_inner, iv_veryfied_pay, options);

        tv_veryfied_driver.setText(element.certified_car_info_msg.get(0).title);
        tv_veryfied_car.setText(element.certified_car_info_msg.get(1).title);
        tv_veryfied_service.setText(element.certified_car_info_msg.get(2).title);
        tv_veryfied_pay.setText(element.certified_car_info_msg.get(3).title);

    }

    /**
     * Fills one facility cell from car_facility_tag[index], or removes the cell from layout when
     * the list is shorter. For example, with three tags, index 3 is hidden. The width is written
     * straight into the existing layout params in pixels.
     */
    public void initCarFacilityView(View view, final int width,
                                    DisplayImageOptions options, final int index) {
        if (driver.car_facility_tag.size() > index) {
            view.setVisibility(View.VISIBLE);
            DriverInfo.CarFacilityTagBean bean = driver.car_facility_tag
                    .get(index);

            ImageView imgIcon = (ImageView) view
                    .findViewById(R.id.driver_info_car_facility_img);
            TextView tvName = (TextView) view
                    .findViewById(R.id.driver_info_car_facility_txt);

            imageLoader.displayImage(bean.image_id, imgIcon, options);
            tvName.setText(bean.tag_text);
            view.getLayoutParams().width = width;
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Ignores indexes outside 0 to pageSize - 1 and the already focused index; otherwise it
     * unfocuses the old dot, then focuses the new one.
     */
    private void setCurrentDot(int item) {
        if (item < 0 || item > pageSize - 1 || currentIndex == item) {
            return;
        }
        dots[currentIndex].setImageResource(R.drawable.rights_page_indicator_unfocused);
        currentIndex = item;
        dots[item].setImageResource(R.drawable.rights_page_indicator_focused);
    }

    /**
     * 评价文字标签
     *
     * @param label
     */
    private void commentLabel(List<DriverInfo.CommentLabelEntity> label) {
        // Clearing first keeps labels from piling up if the page is filled again. The density is
        // read once and shared by every label's margin.
        flCommentLabel.removeAllViews();
        if (label != null && label.size() > 0) {
            DisplayMetrics display = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(display);
            for (DriverInfo.CommentLabelEntity comment : label) {
                flCommentLabel.addView(createCommentLabel(
                        this , display.density, comment));
            }
        } else {
            flCommentLabel.setVisibility(View.GONE);
        }

    }

    /**
     * Static and public, so it relies only on its arguments. Text is the tag and its count, for
     * example tag X with count 12 gives "X 12". Type 1 picks the positive color and background and
     * any other type the negative ones; long tags are cut to nine ems with a trailing ellipsis.
     */
    public static TextView createCommentLabel(Context context, float density, DriverInfo.CommentLabelEntity comment) {
        int padding = UIUtils.dip2px(context, 10);
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(comment.tag_text + " " + comment.count);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setMaxEms(9);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // TODO getColor is Deprecate
        textView.setTextColor(context.getResources().getColor(comment.type == 1 ? R.color.cor_ff5252 : R.color.cor_646464));
        textView.setAlpha(0.8f);

        textView.setBackgroundResource(comment.type == 1 ? R.drawable.driver_info_positive_bg :
                R.drawable.driver_info_negative_bg);


        // 对评论标签添加margin，java代码改变xml的属性必须使用未挂在到parent的实例
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Converts dp to pixels with rounding: at density 2.0 the side margins are (int) 10.5 = 10
        // px and the top margin (int) 20.5 = 20 px; at density 1.5 they are 8 px and 15 px.
        layoutParams.leftMargin = layoutParams.rightMargin = (int) (density * 5 + 0.5f);
        layoutParams.topMargin = (int) (density * 10 + 0.5f);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * 司机常去地点标签
     *
     * @param label
     */
    private void hauntLabel(List<String> label) {
        // setCompoundDrawables draws a drawable at its bounds, so the bounds are set once to the
        // icon's minimum size; without them the icon would have empty bounds.
        if (icon_haunt == null) {
            icon_haunt = getResources().getDrawable(R.drawable.icon_haunt);
            icon_haunt.setBounds(0, 0, icon_haunt.getMinimumWidth(),
                    icon_haunt.getMinimumHeight());
        }

        // Clears old labels first, then adds one label per haunt in list order, all sharing the
        // same density value and icon instance.
        flHauntLabel.removeAllViews();
        if (label != null && label.size() > 0) {
            DisplayMetrics display = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(display);
            for (int i = 0; i < label.size(); i++) {
                flHauntLabel.addView(createHauntLabel(
                        this, display.density, label.get(i)));
            }
        } else {
            flHauntLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Same shape as a comment label, with a fixed text color, the haunt icon on the left 7 dp from
     * the text and the same rounded margin rule (10 px sides and 20 px top at density 2.0).
     */
    private TextView createHauntLabel(Context context, float density, String haunt) {
        int padding = UIUtils.dip2px(context, 10);
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(haunt);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setMaxEms(9);
        textView.setSingleLine(true);
        textView.setCompoundDrawablePadding(UIUtils.dip2px(DriverInfoActivity.this, 7));
        textView.setCompoundDrawables(icon_haunt, null, null, null);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(Color.parseColor("#647081"));
        textView.setBackgroundResource(R.drawable.driver_info_haunt_label_shape);
        // 对标签添加margin，java代码改变xml的属性必须使用未挂在到parent的实例
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = layoutParams.rightMargin = (int) (density * 5 + 0.5f);
        layoutParams.topMargin = (int) (density * 10 + 0.5f);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * The receiver and the RxBus subscription are both attached here; the receiver is detached
     * again in onPause, but the bus stays until onDestroy.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("driver");
        MobclickAgent.onResume(this);
        YDCommonUtils.registerOrderTimeUpReceiver(this, receiver);
        this.registerRxBus();
    }

    /**
     * Detaching the receiver here means a broadcast arriving while the page is paused does not
     * close it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("driver");
        MobclickAgent.onPause(this);
        YDCommonUtils.unregisterOrderTimeUpReceiver(this, receiver);
    }

    /**
     * Any intent delivered through the order-time-up registration finishes the page; its contents
     * are not read.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Each branch first logs an analytics event.
     */
    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.driver_info_collect) {
            MobclickAgent.onEvent(mContext, "driver_favorite");
            // A missing protocol counts as logged out. DriverInfoActivity is recorded as the class
            // to return to, and then the login page is opened.
            if (userCenterProtocol == null || !userCenterProtocol.isLogin()) {
                ControlSwitchActivity.getSwitch().putLoginToClass(DriverInfoActivity.class);
                LeMessageManager.getInstance().dispatchMessage(new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new VerificationLoginActivityConfig(DriverInfoActivity.this)));

            } else {
                // The current state picks the request; the driver field is updated only after a
                // successful response.
                if (driver != null && driver.getIs_collected()) {
                    cancelStore();
                } else {
                    collectDriver();
                }
            }
        } else if (id == R.id.submit) {
            // From CollectedDriversActivity the submit press only shows the selection bar. In
            // every other case the page finishes and broadcasts choice_driver with the decide
            // data, which may be null.
            if (TextUtils.isEmpty(fromActivity) == false && fromActivity.equals("CollectedDriversActivity")) {
                selected.setVisibility(View.VISIBLE);
                return;
            } else {
                finish();
                Intent intent = new Intent("choice_driver");
                intent.putExtra("user_decide_data", userDecideData);
                sendBroadcast(intent);
            }
        } else if (id == R.id.driver_info_car_comment_more) {
            MobclickAgent.onEvent(mContext, "driver_fcomment_all");
            if (driver != null && !TextUtils.isEmpty(driverId)) {
                Intent intent = new Intent(this, DriverInfoCommentActivity.class);
                // The id from the intent is written into the driver before it is passed, so the
                // comment page gets the id even if the response lacked it.
                driver.id = driverId;
                intent.putExtra(DriverInfo.class.getSimpleName(), driver);
                startActivity(intent);
            }
        } else if (id == R.id.driver_info_head) {
            MobclickAgent.onEvent(mContext, "driver_avatar");
            // The big-image page opens only for a non-blank photo_id, which also guarantees
            // getHeadImageUrl's first branch returns.
            if (driver == null || driver.photo_id == null || TextUtils.isEmpty(driver.photo_id.trim())) {
                return;
            }
            LeMessageManager.getInstance().dispatchMessage(this,
                    new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                            new ShowBigImageActivityConfig(this).create(getHeadImageUrl(), driver.name)));
        }
    }

    /**
     * Picks the first available URL: trimmed photo_id, then the collected-driver entity's photo,
     * then the thumbnail. The last two are tried only when collectDriverEntity is non-null, and
     * the result is an empty string if none applies.
     */
    private String getHeadImageUrl() {
        String url;
        if (!TextUtils.isEmpty(driver.photo_id.trim())) {
            url = driver.photo_id.trim();
            return url;
        }
        url = "";
        if(collectDriverEntity != null) {
            if ((collectDriverEntity.getPhoto_id() != null) && !TextUtils.isEmpty(collectDriverEntity.getPhoto_id())) {
                url = collectDriverEntity.getPhoto_id();
                return url;
            }
            if(!TextUtils.isEmpty(driver.photo_id_thumbnail)) {
                url = driver.photo_id_thumbnail;
                return url;
            }
        }

        return url;
    }

    /**
     * 收藏司机
     */
    public void collectDriver() {
        // On a null result or a retCode other than 200 the progress closes with no message. On
        // success the count is increased before is_collected is set, and the toast uses
        // Html.fromHtml so the <br/> becomes a line break.
        YDProgress.showProgress(this, "正在收藏...");
        UserServiceImpl.getInstance().collectDriver(driverId, new RequestCallBack<String>(NETWORK_TAG) {
            @Override
            public void onNext(BaseResult<String> baseResult) {
                super.onNext(baseResult);
                YDProgress.closeProgress();
                if (baseResult == null || baseResult.getRetCode() != 200) {
                    return;
                }
                changeCollected(true);
                driver.is_collected = 1;
                VdsAgent. showToast(Toast.makeText(DriverInfoActivity.this, Html.fromHtml("收藏成功！<br/>订车时，我们会优先指派收藏的司机为您服务"),  Toast.LENGTH_SHORT));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
            }
        });
    }

    /**
     * 取消收藏司机
     */
    private void cancelStore() {
        // Unlike collecting, failures are reported: a non-200 result shows the server's message,
        // and a null result or error shows the failure string.
        YDProgress.showProgress(this, "正在取消...");
        UserServiceImpl.getInstance().deleteCollectDriver(driverId, new RequestCallBack(NETWORK_TAG) {
            @Override
            public void onNext(BaseResult baseResult) {
                super.onNext(baseResult);
                YDProgress.closeProgress();
                if (baseResult != null) {
                    if (baseResult.getRetCode() == 200) {
                        changeCollected(false);
                        driver.is_collected = 0;
                        toastMsg(R.string.txt_driver_info_cancel_collect_success);
                    } else {
                        toastMsg(baseResult.getRetMsg());
                    }
                } else {
                    toastMsg(R.string.txt_driver_info_cancel_collect_failed);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toastMsg(R.string.txt_driver_info_cancel_collect_failed);
                YDProgress.closeProgress();
            }
        });
    }

    /**
     * 改变收藏状态
     */
    private void changeCollected(boolean collected) {
        // Updates the heart and moves the count by one. For example, a count of 5 becomes 6 when
        // collecting, and the count of 1 forced by setDriverInfo becomes 0 when cancelling.
        imgCollect.setImageResource(collected ? R.drawable.small_red_heart : R.drawable.small_red_heart_empty);
        int count = driver.collect_times;
        if (collected) {
            count++;
        } else {
            count--;
        }
        driver.collect_times = count;
        tvCollectCount.setText(driver.collect_times + "");
    }


    /**
     * 退出
     */
    private void exit() {
        // With an intent, the result is RESULT_OK with driver_id and isCollected; isCollected is
        // true when the driver never loaded. The second branch, used only without an intent and
        // with a loaded driver, returns _collected with result code 85.
        if (getIntent() != null) {
            Intent intent = new Intent();
            intent.putExtra("driver_id", driverId);
            if (driver == null) {
                intent.putExtra("isCollected", true);
            } else {
                intent.putExtra("isCollected", driver.getIs_collected());
            }
            setResult(RESULT_OK, intent);
        } else if (driver != null) {
            Intent intent = new Intent();
            intent.putExtra("_collected", driver.getIs_collected());
            setResult(85, intent);
        }
        finish();
    }

    /**
     * Routes the back key through exit so the result is set before finishing.
     */
    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Hides the QR layout entirely and makes the logo row invisible, which undoes what
     * createQrBitmaps shows for the snapshot.
     */
    private void reset() {
        driver_info_qr_code_layout.setVisibility(View.GONE);
        lay_logo.setVisibility(View.INVISIBLE);
    }

    /**
     * Kept so onFinish can stop a share image build that is still running.
     */
    private Subscription mQRSubscription;

    /**
     * 生成二维码
     */
    private void createQrBitmaps(final String shareType) {
        // No subscribeOn is used, so makeShareBitmap runs on the calling thread, which is the main
        // thread for RxBus events. The QR image is then placed and the page snapshotted on the
        // main thread, the PNG is written on an io thread, and the share call runs back on the
        // main thread. A null bitmap at either filter ends the stream without onNext, so
        // onCompleted closes the progress and calls reset.
        driver_info_qr_code_layout.setVisibility(View.VISIBLE);
        lay_logo.setVisibility(View.VISIBLE);
        YDProgress.showProgress(this, "");
        mQRSubscription = Observable.just(shareType).map(new Func1<String, Bitmap>() {
            @Override
            public Bitmap call(String s) {
                return makeShareBitmap(s);
            }
        }).filter(new Func1<Bitmap, Boolean>() {
            @Override
            public Boolean call(Bitmap bitmap) {
                return bitmap != null;
            }
        }).observeOn(AndroidSchedulers.mainThread()).map(new Func1<Bitmap, Bitmap>() {
            @Override
            public Bitmap call(Bitmap codeBitmap) {
                // The QR image must be in its view before the snapshot, because loadBitmapFromView
                // draws the live scroll view.
                driver_info_qr_code_layout.setVisibility(View.VISIBLE);
                lay_logo.setVisibility(View.VISIBLE);
                img_driver_info_qr_code.setImageBitmap(codeBitmap);
                Bitmap bitmap = loadBitmapFromView();
                if (bitmap == null) {
                    toastMsg("分享失败,请重试!");
                    reset();
                }
                return bitmap;
            }
        }).filter(new Func1<Bitmap, Boolean>() {
            @Override
            public Boolean call(Bitmap bitmap) {
                return bitmap != null;
            }
        }).observeOn(Schedulers.io()).map(new Func1<Bitmap, String>() {
            @Override
            public String call(Bitmap bitmap) {
                String shareCardFilePath = generateLocalFilePath(bitmap, shareType);
                if (bitmap != null) {
                    // The full-page bitmap is recycled once written, because only the file path is
                    // passed on.
                    bitmap.recycle();
                }
                return shareCardFilePath;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                YDProgress.closeProgress();
                reset();

            }

            @Override
            public void onError(Throwable e) {
                YDProgress.closeProgress();
                reset();

            }

            @Override
            public void onNext(String shareCardFilePath) {
                YDProgress.closeProgress();
                // Only wb, wx and circle dispatch a share, to share2Weibo, share2Wechat and
                // share2WeChatMoments; any other type builds the file and does nothing further.
                // The callbacks have empty bodies.
                ShareData data = new ShareData(driver.share_info.share_title, driver.share_info.share_desc, shareCardFilePath, driver.share_info.share_url);
                if (shareType.equals("wb")) {

                    shareSDKProtocol.share2Weibo(data, new YDShareSDKCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFaild() {

                        }

                        @Override
                        public void onCanncel() {

                        }
                    });
                } else if (shareType.equals("wx")) {

                    shareSDKProtocol.share2Wechat(data, new YDShareSDKCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFaild() {

                        }

                        @Override
                        public void onCanncel() {

                        }
                    });
                } else if (shareType.equals("circle")) {

                    shareSDKProtocol.share2WeChatMoments(data, new YDShareSDKCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFaild() {

                        }

                        @Override
                        public void onCanncel() {

                        }
                    });
                }
            }
        });
    }


    /**
     * 制作分享图
     *
     * @param shareType
     * @return
     */
    private Bitmap makeShareBitmap(String shareType) {
        // Builds only the QR bitmap for the share URL, which carries the share type. For type wx
        // and share URL U, the encoded text is U&s=wx&e=1. Returns null when the scroll view is
        // not bound or the QR step fails.
        if (scrollView == null) {
            Logger.i("mylocation", "makeShareBitmap 111");
            return null;
        }
        String url = "";
        if (driver != null && driver.share_info != null) {
            url = driver.share_info.share_url;
        }
        // 带上分享类型参数s和参数e
        url += "&s=" + shareType + "&e=1";
        Bitmap qrBitmap = createQRImage(url);
        if (qrBitmap == null) {
            return null;
        }

        return qrBitmap;
    }


    /**
     * Returns a square QR code of 150 dp per side, converted with UIUtils.dip2px. An empty URL or
     * any exception from the generator gives null, which the pipeline filters out.
     */
    private Bitmap createQRImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            final int QR_WIDTH = UIUtils.dip2px(this, 150);
            final int QR_HEIGHT = UIUtils.dip2px(this, 150);

            Bitmap bitmap = CreateQRImageUtils.getQRImage(QR_WIDTH, QR_HEIGHT, url);

            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取view视图快照截图
     *
     * @return
     */
    public Bitmap loadBitmapFromView() {
        // Draws the scroll view's full content into a new RGB_565 bitmap as wide as the view and
        // as tall as its children, then paints the logo scaled to 40 by 50 dp at 20 dp from the
        // top-left corner. Any exception, such as a zero width or height rejected by
        // Bitmap.createBitmap, makes it return null, and the caller then shows a retry toast.
        try {
            View v = scrollView;
            Logger.i("mylocation", "loadBitmapFromView aaaa");
            if (v == null) {
                Logger.i("mylocation", "loadBitmapFromView 333");
                return null;
            }
            v.setDrawingCacheEnabled(true);
            Logger.i("mylocation", "loadBitmapFromView bbbb");
            v.buildDrawingCache(true);
            Logger.i("mylocation", "loadBitmapFromView cccc");
            int height = getScrollviewHeight((ScrollView) v);
            Logger.i("mylocation", "loadBitmapFromView dddd");
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), height,
                    Bitmap.Config.RGB_565);
            Logger.i("mylocation", "loadBitmapFromView eeee");
            Canvas canvas = new Canvas(bitmap);
            v.draw(canvas);

            Logger.i("mylocation", "loadBitmapFromView ffff");

            //原始logo图片
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.icon_driver_info_logo);

            //缩放之后的logo图片
            Bitmap scalelogo = Bitmap.createScaledBitmap(logo,
                    UIUtils.dip2px(this, 40),
                    UIUtils.dip2px(this, 50), true);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            canvas.drawBitmap(scalelogo,
                    UIUtils.dip2px(this, 20),
                    UIUtils.dip2px(this, 20),
                    paint);//画图片

            // Both logo bitmaps are freed once drawn, because the pixels are now copied into the
            // snapshot.
            scalelogo.recycle();
            logo.recycle();
            Logger.i("mylocation", "loadBitmapFromView 4444");
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sums the heights of all direct children to get the content height, which can exceed the
     * visible height. As a side effect it sets each child's background to white, and that change
     * stays on the live views after the snapshot.
     */
    public int getScrollviewHeight(ScrollView scrollView) {
        // 获取ScrollView 的child。
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // 累加高度
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        return h;
    }

    /**
     * 生成分享内容图片的本地文件路径
     *
     * @param bitmap
     * @return file path
     */
    private String generateLocalFilePath(Bitmap bitmap, String shareType) {
        String imageLocalPath = null;
        try {
            // 生成文件保存的目录路径
            File saveFileDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".yidaoyongche");
            if (!saveFileDir.exists()) {
                saveFileDir.mkdirs();
            }

            File saveFile = new File(saveFileDir, shareType + ".png");
            FileOutputStream outStream = new FileOutputStream(saveFile);
            try {
                // PNG is lossless, so the quality value has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, outStream);       //将bitmap压缩成PNG文件，并存储到文件流outStream中
                outStream.flush();
            } finally {
                outStream.close();
            }

            // The absolute path already starts with "/", and it is appended directly after
            // "file://".
            imageLocalPath = "file://" + saveFile.getAbsolutePath();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return imageLocalPath;
    }
}
