/*
 * Shows the cost breakdown of a finished trip order, plus a map of the route it drove. onCreate
 * reads the OrderInfo from the launching intent and then runs three steps in order: initView adds
 * the map fragment, sets up the title bar and finds the views; initClick binds the title buttons;
 * initData fills the views from the order's fee data. When the map reports that it has loaded, the
 * route track is fetched and handed back to the fragment for drawing. The right title button asks
 * the server whether a fee complaint may be raised, then opens PaymentDoubtActivity for a result.
 * The flags set from the returned results decide which result code onBackPressed sends back to the
 * caller.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.CostDetailRechargeEntity;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderEnd.abnormal.PaymentDoubtActivity;
import com.zentafen.android.view.ListViewForScrollView;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.order.TrackLatLngEntity;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.UiUtils.YCFragmentManager;
import com.zentafen.android.commonutils.Utils.BaseTypeUtils;
import com.zentafen.android.commonutils.Utils.DateUtil;
import com.zentafen.android.commonutils.Utils.EnvConfigHolder;
import com.zentafen.android.commonutils.Utils.MathUtils;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapClickListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapLoadedListener;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.lbs.YcMapUtils.MapUtils;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.my.utils.UserCenter;

import java.util.List;

/**
 * 行程结束页面--》费用明细
 **/
public class CostDetailActivity extends YCActivity implements
        View.OnClickListener {

    /**
     * Request code used when starting PaymentDoubtActivity; onActivityResult only records a
     * submitted complaint when the result comes back under this code with RESULT_OK.
     */
    public static final int DOUBT_ORDER_REQUEST = 1002;
    private static final String TAG = CostDetailActivity.class.getName();
    /**
     * Tag under which addMapFragment adds the map fragment and under which initFragmentManager
     * looks it up again after recreation.
     */
    private static final String FRAGMENT_MAP = "FRAGMENT_MAP";
    private Context mContext;

    /**
     * The launching intent is kept because jumpToPaymentDoubtActivity reuses it, changing only its
     * target class, so every extra received here passes on to the complaint page.
     */
    private Intent intent;

    private OrderInfo orderEntity;

    // 显示费用明细ListView
    private ListViewForScrollView costFeeDetailLiView;
    // 显示优惠详情ListView
    private ListViewForScrollView costCouponDetailLiView;
    //显示套餐详情ListView
    private ListViewForScrollView costComboDetailLiView;
    //显示附加费ListView
    private ListViewForScrollView costAddpriceDetailLiView;

    /**
     * Set in onActivityResult and read by onBackPressed to choose the result code handed back to
     * the caller.
     */
    private boolean isAbnormal;
    private boolean isPaySuccess;

    // 临时变量，储存数据
    private List<OrderInfo.FeeDataInfo.FeeData> details, discounts, origins,
            combos, addprices;
    /**
     * Only the first element is ever read; it fills both the real-pay row and the second total
     * row.
     */
    private List<OrderInfo.FeeDataInfo.RealPayBean> realPays;
    // 总价
    private TextView costTotalTextView, costTotal2TextView;
    // 应付金额 数字
    private TextView costTotalShuziTextView;
    /**
     * Shows the same first real-pay fee as costShijiShuziTextView, next to costTotal2TextView.
     */
    private TextView costTotalShuziTextView2;
    // 企业月结
    private TextView costQiYeTextView;
    // 实际付款
    private TextView costShijiTextView;
    // 实付数字
    private TextView costShijiShuziTextView;
    // 行程
    private TextView xingchengTextView;
    // 时段
    private TextView shiduanTextView;

    // 企业，实际付款，应付金额 三个须调整显示顺序的rl
    private RelativeLayout costTotalRl,costQiyeRl,costShiJiRl;

    /**
     * Created in initFragmentManager, which runs before the layout is set, so addMapFragment can
     * rely on it being non-null.
     */
    private YCFragmentManager fragmentManager;
    /**
     * Either found again by tag after recreation or created fresh in addMapFragment; initMap and
     * the track callback both check it for null before use.
     */
    private CostDetailMapFragment mapFragment;
    /**
     * Taken from the "url" intent extra and opened as the detailed pricing page; in environments
     * that are not online it is also shown in a toast first.
     */
    private String url;
    /**
     * Copy of the order's activity_desc; when both of its lines are present, initData uses it to
     * build the two-line banner in recharge_rl.
     */
    private CostDetailRechargeEntity costDetailRechargeEntity;
    private RelativeLayout recharge_rl;
    private TextView detailRechargeTV1;
    private TextView detailRechargeTV2;


    /**
     * super is not called, so neither view nor fragment state is written into outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, because addMapFragment uses fragmentManager and decides from
        // mapFragment whether a new fragment is needed.
        initFragmentManager(savedInstanceState);
        // The layout must be set before addMapFragment adds the fragment into
        // R.id.cost_detail_map_fl and executes that transaction straight away.
        setContentView(R.layout.cost_detail_activity);
        mContext = this;

        intent = getIntent();
        // initView and initData dereference orderEntity without a null check, so every caller must
        // put an OrderInfo under "borderentity_key".
        orderEntity = (OrderInfo) intent.getSerializableExtra("borderentity_key");
        url = intent.getStringExtra("url");
        // mInflater is not declared in this class; it is an inherited field filled here.
        mInflater = LayoutInflater.from(mContext);
        initView();
        initClick();
        initData();
    }

    /**
     * Adds the map fragment before initMap attaches listeners to it, then sets up the title bar
     * and caches the views that initData fills.
     */
    protected void initView() {
        addMapFragment();

        // 设置默认状态
        mBtnTitleLeft.setText("");
        mBtnTitleLeft
                .setBackgroundResource(R.drawable.back_arrow);
        mBtnTitleMiddle.setText("费用明细");
        // 用户未曾打开异常单
        if (orderEntity.abnormalMark == 1) {
            mBtnTitleRight.setVisibility(View.GONE);
        } else {
            // 费用异常
            mBtnTitleRight.setVisibility(View.VISIBLE);
            mBtnTitleRight.setText("对费用有疑问");
        }
        mBtnTitleLeft.setVisibility(View.VISIBLE);

        // 不是用户，不能对费用有疑问
        if (String.valueOf(orderEntity.userId).equals(
                UserCenter.getInstance().getUserId())) {
            if(orderEntity.getIs_facepayd() == 1){
                //是否需要face2payd状态，需要就显示对费用有异议，不需要就隐藏
                if(orderEntity.payStatus != 3){
                    mBtnTitleRight.setVisibility(View.GONE);
                }else{
                    mBtnTitleRight.setVisibility(View.VISIBLE);
                }
            }else{
                mBtnTitleRight.setVisibility(View.VISIBLE);
            }

        } else {
            mBtnTitleRight.setVisibility(View.GONE);
        }

        // Runs after addMapFragment, so mapFragment is already non-null when the map listeners are
        // attached.
        initMap();

        costFeeDetailLiView = (ListViewForScrollView) findViewById(R.id.cost_feeDetail);
        costCouponDetailLiView = (ListViewForScrollView) findViewById(R.id.cost_couponDetail);
        costComboDetailLiView = (ListViewForScrollView) findViewById(R.id.cost_comboDetail);
        costAddpriceDetailLiView = (ListViewForScrollView) findViewById(R.id.cost_addpriceDetail);
        costTotalTextView = (TextView) findViewById(R.id.cost_total);
        costTotal2TextView = (TextView) findViewById(R.id.cost_total2);
        costTotalShuziTextView = (TextView) findViewById(R.id.cost_total_shuzi);
        costTotalShuziTextView2 = (TextView) findViewById(R.id.cost_total_shuzi2);
        costQiYeTextView = (TextView) findViewById(R.id.cost_qiye);
        costShijiTextView = (TextView) findViewById(R.id.cost_shiji);
        costShijiShuziTextView = (TextView) findViewById(R.id.cost_shiji_shuzi);
        xingchengTextView = (TextView) findViewById(R.id.xingcheng);
        shiduanTextView = (TextView) findViewById(R.id.shiduan);

       costQiyeRl = (RelativeLayout) findViewById(R.id.cost_qiye_rl);//企业
       costShiJiRl = (RelativeLayout) findViewById(R.id.cost_shiji_rl);//实际付款
       costTotalRl = (RelativeLayout) findViewById(R.id.cost_total_rl);//应付

        recharge_rl = (RelativeLayout) findViewById(R.id.recharge_rl);
        detailRechargeTV1 = (TextView) findViewById(R.id.costdetail_recharge1);
        detailRechargeTV2 = (TextView) findViewById(R.id.costdetail_recharge2);

        findViewById(R.id.recharge_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner click opens activity_desc.url in the shared web page through the
                // message bus, and only when that URL is non-empty.
                if(orderEntity !=null && orderEntity.activity_desc != null && !TextUtils.isEmpty(orderEntity.activity_desc.url)){
                    LeMessageManager.getInstance().dispatchMessage(CostDetailActivity.this
                            , new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(CostDetailActivity.this)
                            .create("", orderEntity.activity_desc.url, false)));
                }

            }
        });

        findViewById(R.id.tv_charging_shows).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In environments that are not online the raw URL is toasted before the pricing
                // page opens.
                if (!EnvConfigHolder.isOnlineEnv()){
                    Toast.makeText(CostDetailActivity.this, url, Toast.LENGTH_LONG).show();
                }
                LeMessageManager.getInstance().dispatchMessage(CostDetailActivity.this
                        , new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(CostDetailActivity.this)
                        .create("详细计价说明", url)));
            }
        });

    }

    /**
     * After recreation the fragment manager may already hold the map fragment, so it is found by
     * FRAGMENT_MAP and reused instead of a second one being added.
     */
    public void initFragmentManager(Bundle savedInstanceState) {

        fragmentManager = new YCFragmentManager(getSupportFragmentManager());

        if (savedInstanceState != null && fragmentManager != null) {
            //获取已存在的Fragment
            mapFragment = (CostDetailMapFragment) fragmentManager.findFragmentByTag(FRAGMENT_MAP);

        }
    }

    /**
     * Creates the fragment only if none was recovered and adds it only if it is not yet attached.
     * executePendingTransactions runs the add at once rather than on a later pass of the main
     * loop.
     */
    public void addMapFragment() {
        if (mapFragment == null) {
            mapFragment = new CostDetailMapFragment();
        }

        if (mapFragment != null && !mapFragment.isAdded()) {
            fragmentManager.beginTransaction()
                    .add(R.id.cost_detail_map_fl, mapFragment, FRAGMENT_MAP)
                    .commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * A tap on the map opens FullScreenMapActivity with the whole order. The track request waits
     * for the load callback and is sent only when loading succeeded, so the fragment has a map to
     * draw on.
     */
    public void initMap() {
        if (mapFragment != null) {

            mapFragment.setOnMapClickListener(new OnMapClickListener() {
                @Override
                public void onClick(YCLatLng ycLatLng) {
                    //地图被点击
                    Intent intent = new Intent(CostDetailActivity.this, FullScreenMapActivity.class);
                    intent.putExtra("orderEntity", orderEntity);
                    startActivity(intent);
                }
            });

            mapFragment.setOnMapLoadedListener(new OnMapLoadedListener() {
                @Override
                public void onMapLoaded(boolean isLoaded) {
                    // 地图加载完成
                    if (isLoaded) {
                        // 获取行程轨迹，画路线
                        getOrderTranck("" + orderEntity.serviceOrderId);
                    }
                }
            });

        }
    }

    /**
     * Both title buttons are routed to onClick(View) below, which tells them apart by view id.
     */
    private void initClick() {
        // 绑定处理事件
        mBtnTitleLeft.setOnClickListener(this);
        mBtnTitleRight.setOnClickListener(this);
    }

    protected void initData() {

        // getFee_data() is dereferenced with no check, so the order must carry fee data. The
        // detail, discount, combo and addprice lists themselves may be null.
        details = orderEntity.getFee_data().getDetail();
        discounts = orderEntity.getFee_data().getDiscount();
        combos = orderEntity.getFee_data().getCombo();
        addprices = orderEntity.getFee_data().getAddprice();
        //活动获赠
        costDetailRechargeEntity = orderEntity.activity_desc;


        // The banner is shown only when activity_desc and both of its lines exist; otherwise
        // recharge_rl is hidden.
        if (costDetailRechargeEntity != null && costDetailRechargeEntity.line_up != null && costDetailRechargeEntity.line_bottom != null) {

            recharge_rl.setVisibility(View.VISIBLE);
            String upText = costDetailRechargeEntity.line_up.font_content;
            String bottomText = costDetailRechargeEntity.line_bottom.font_content;
            //统一设置大小，先设置全文，在层层更改
            detailRechargeTV1.setTextSize(BaseTypeUtils.stoi(costDetailRechargeEntity.line_up.font_size, 12));
            detailRechargeTV1.setTextColor(Color.parseColor(costDetailRechargeEntity.line_up.font_color));
            detailRechargeTV2.setTextSize(BaseTypeUtils.stoi(costDetailRechargeEntity.line_bottom.font_size, 12));
            detailRechargeTV2.setTextColor(Color.parseColor(costDetailRechargeEntity.line_bottom.font_color));

            // Both lines are given their text inside this branch, and it needs special_font on
            // both lines.
            if(costDetailRechargeEntity.line_up.special_font != null && costDetailRechargeEntity.line_bottom.special_font != null){
                //找到第一行的特殊文字
                int upStartInt = upText.indexOf(costDetailRechargeEntity.line_up.special_font.font_content);

                SpannableString styledText = new SpannableString(upText);
                //当前是否有特殊字段
                if(costDetailRechargeEntity.line_up.special_font.font_content.length()>0 && upStartInt >= 0){
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(costDetailRechargeEntity.line_up.special_font.font_color));
                    int length = costDetailRechargeEntity.line_up.special_font.font_content.length();
                    //只处理颜色变化
                    if (upStartInt>=0){
                        styledText.setSpan(foregroundColorSpan, upStartInt, upStartInt+length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // The true flag makes the size a dip value; 17 is the fallback when font_size
                    // cannot be parsed.
                    styledText.setSpan(new AbsoluteSizeSpan(BaseTypeUtils.stoi(costDetailRechargeEntity.line_up.special_font.font_size, 17), true), upStartInt, upStartInt+length,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                }

                detailRechargeTV1.setText(styledText );

                //找到第二行的特殊文字
                SpannableString styledTex2 = new SpannableString(bottomText);
                // The second line is styled the same way as the first, with its own start index
                // and a fallback size of 17.
                int bottomStartInt = bottomText.indexOf(costDetailRechargeEntity.line_bottom.special_font.font_content);



                //当前是否有特殊字段
                if(costDetailRechargeEntity.line_bottom.special_font.font_content.length()>0 && bottomStartInt >= 0 ){
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(costDetailRechargeEntity.line_bottom.special_font.font_color));
                    int length = costDetailRechargeEntity.line_bottom.special_font.font_content.length();
                    //只处理颜色变化
                    if (bottomStartInt>=0){
                        styledTex2.setSpan(foregroundColorSpan, bottomStartInt, bottomStartInt+length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    styledTex2.setSpan(new AbsoluteSizeSpan(BaseTypeUtils.stoi(costDetailRechargeEntity.line_bottom.special_font.font_size, 17), true), bottomStartInt, bottomStartInt+length,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
                detailRechargeTV2.setText(styledTex2);
            }
        }else{
            recharge_rl.setVisibility(View.GONE);
        }


        // 基本费用明细
        FeeDetailAdapter details_adapter = new FeeDetailAdapter(details, false);
        if (details != null && details.size() > 0) {
            costFeeDetailLiView.setAdapter(details_adapter);
        }

        //套餐信息
        FeeDetailAdapter combo_adapter = new FeeDetailAdapter(combos, false);
        if (combos != null && combos.size() > 0) {
            costComboDetailLiView.setAdapter(combo_adapter);
            costComboDetailLiView.setVisibility(View.VISIBLE);
        } else {
            costComboDetailLiView.setVisibility(View.GONE);
        }

        //附加费信息
        FeeDetailAdapter addprice_adapter = new FeeDetailAdapter(addprices, true);
        if (addprices != null && addprices.size() > 0) {
            costAddpriceDetailLiView.setAdapter(addprice_adapter);
            costAddpriceDetailLiView.setVisibility(View.VISIBLE);
        } else {
            costAddpriceDetailLiView.setVisibility(View.GONE);
        }

        // 优惠明细
        FeeDetailAdapter discounts_adapter = new FeeDetailAdapter(discounts, false);
        // Discount rows show the notice label and draw their fee in red.
        discounts_adapter.setShowNotice(true);
        if (discounts != null && discounts.size() > 0) {
            costCouponDetailLiView.setAdapter(discounts_adapter);
        }
        // 总费用
        origins = orderEntity.getFee_data().getOrigin();
        realPays = orderEntity.getFee_data().getRealPay();

        // 设置总费用数组
        if (origins != null && origins.size() > 0) {
            costTotalShuziTextView.setText(origins.get(0).fee);
            costTotalTextView.setText(origins.get(0).title);
        }

        // 设置实付金额
        if (realPays != null && realPays.size() > 0) {
            costShijiShuziTextView.setText(realPays.get(0).fee);
            costShijiTextView.setText(realPays.get(0).title);

            costTotalShuziTextView2.setText(realPays.get(0).fee);
            costTotal2TextView.setText(realPays.get(0).title);
        }

        // 设置行程

        if (orderEntity != null) {
            // The layout text acts as a template. The literal "%s" becomes actual_kilometer (or
            // "0"), and "%d" becomes MathUtils.getTimeLength of whole minutes times 60. The (int)
            // cast drops any fraction left after roundDown2Point, so a value of 12.5 becomes 12
            // and 720 is passed.
            xingchengTextView.setText(xingchengTextView.getText().toString()
                    .replace("%s", orderEntity.getPrice() != null && !TextUtils.isEmpty(orderEntity.getPrice().actual_kilometer) ? orderEntity.getPrice().actual_kilometer : "0")
                    .replace("%d", MathUtils.getTimeLength(60 * (int) MathUtils.roundDown2Point(orderEntity.getPrice() != null && !TextUtils.isEmpty(orderEntity.getPrice().actual_minute) ? BaseTypeUtils.stof(orderEntity.getPrice().actual_minute): 0.0F))) + "");
        }

        // 设置应付金额样式
        if (orderEntity.payStatus != 3) {
            costTotalShuziTextView.setTextSize(35);
            setGoneView();
            //若有优惠信息，显示优惠相关信息
            if(discounts != null && discounts.size() > 0){
                setVisiCouponView();
            }
        } else
        {
            // With payStatus 3, the coupon list follows whether there are discounts, and the rows
            // below depend on corporateId.
            if(discounts != null && discounts.size() > 0){
                setVisiCouponView();
            }else{
                setGoneCouponView();
            }

            // A positive corporateId shows the corporate row in place of the payable and real-pay
            // rows; otherwise only the real-pay row stays.
            if (orderEntity.corporateId > 0) { // 如果是企业自付
                costTotalRl.setVisibility(View.GONE);
                costQiyeRl.setVisibility(View.VISIBLE);
                costQiYeTextView.setVisibility(View.VISIBLE);
                costShiJiRl.setVisibility(View.GONE);
            } else {
                costTotalRl.setVisibility(View.GONE);
                costQiyeRl.setVisibility(View.GONE);
                costQiYeTextView.setVisibility(View.GONE);
                costShiJiRl.setVisibility(View.VISIBLE);
                costTotalShuziTextView.setTextSize(15);
            }

        }

        // 设置时段
        String startTime_day = DateUtil.secondToDate(MapUtils.mLastLocation.getPoi().getRegion().timezone, orderEntity.startTime*1000L);
        String stargetTime_time = DateUtil.secondToStringT(orderEntity.startTime*1000L, MapUtils.mLastLocation.getPoi().getRegion().timezone);
        String endTime_time = DateUtil.secondToStringT(orderEntity.endTime*1000L, MapUtils.mLastLocation.getPoi().getRegion().timezone);
        // Shown as the start day followed by "start-end" clock times.
        shiduanTextView.setText(startTime_day + " " + stargetTime_time + "-"
                + endTime_time);

    }

    private void setVisiCouponView() {
        costCouponDetailLiView.setVisibility(View.VISIBLE);
    }

    private void setGoneCouponView() {
        costCouponDetailLiView.setVisibility(View.GONE);
    }

    /**
     * Used for orders not yet paid: hides the coupon list, the real-pay row and both corporate
     * views.
     */
    private void setGoneView() {
        costCouponDetailLiView.setVisibility(View.GONE);
        costShiJiRl.setVisibility(View.GONE);
        costQiyeRl.setVisibility(View.GONE);
        costQiYeTextView.setVisibility(View.GONE);
    }

    /**
     * Sends the current city's coordinate type along with the order id. A result with retCode 200
     * hands the track list and the order to the fragment; errors go only to the base callback.
     */
    private void getOrderTranck(String order_id) {
        // 获取行程轨迹
        OrderServiceImpl.getInstance().getOrderTrack(order_id,MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(),
                new RequestCallBack<List<TrackLatLngEntity>>(TAG){
                    @Override
                    public void onNext(BaseResult<List<TrackLatLngEntity>> result) {
                        super.onNext(result);
                        if (result!=null&&result.getRetCode()==200){
                            List<TrackLatLngEntity> tracks = result.getResult();
                            //填充行程轨迹 在地图中心
                            if (mapFragment != null){
                                mapFragment.setOrderTranck(tracks, orderEntity);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: button_left leaves through onBackPressed, so result codes still
        // get set; button_right logs an analytics event and starts the complaint check.
        final int viewId = v.getId();
        switch (viewId) {
            case R.id.button_left: {

                onBackPressed();
                break;
            }

            case R.id.button_right: {
                MobclickAgent.onEvent(mContext, "feedetail_fee_uestion");
                // 提交异常问题
                doubtSubmit(orderEntity);
                break;
            }

            default:
                break;
        }

    }

    // 提交异常问题
    public void doubtSubmit(OrderInfo orderEntity) {

        // Asks the server whether a complaint can be committed. retCode 200 opens the complaint
        // page; any other code shows the server's message, and a null result or a failed request
        // shows a network error dialog.
        OrderServiceImpl.getInstance().hasCommitOrderAbnormal(orderEntity.getServiceOrderId(), new RequestCallBack(TAG){

            @Override
            public void onNext(BaseResult baseResult) {
                super.onNext(baseResult);
                if (baseResult!=null&&baseResult.getRetCode()==200) {
                jumpToPaymentDoubtActivity();

                } else {
                    if (baseResult!=null) {
                        showMsgDialog(baseResult.getRetMsg());
                    } else {
                        showMsgDialog("网络异常,请稍候再试");
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showMsgDialog("网络异常,请稍候再试");
            }
        });

    }

    private void jumpToPaymentDoubtActivity() {
        // Reusing the launching intent carries its extras to PaymentDoubtActivity; the result
        // comes back under DOUBT_ORDER_REQUEST.
        intent.setClass(this, PaymentDoubtActivity.class);
        startActivityForResult(intent, DOUBT_ORDER_REQUEST);
    }

    /**
     * Builds a dialog that cannot be cancelled and closes only through its right button. It is
     * shown only while the activity is not finishing, because the network callbacks that call this
     * can arrive after finish.
     */
    private void showMsgDialog(String text) {
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final YDDialog yDDialog = new YDDialog(this,
                R.style.CustomDialogTheme);
        View abnormalView = inflater.inflate(R.layout.layout_abnormal_dialog,
                null);
        TextView main_info = (TextView) abnormalView
                .findViewById(R.id.tv_abnormaldialog);
        main_info.setText(text);
        Button butr_go = (Button) abnormalView.findViewById(R.id.btn_right);

        butr_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        yDDialog.dismiss();
            }
        });

        yDDialog.setContentView(abnormalView);
        yDDialog.setCancelable(false);
        if (!isFinishing()) {
            yDDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 用户已提交异常，不做其他处理
        if (requestCode == DOUBT_ORDER_REQUEST
                && resultCode == RESULT_OK) {
            // Once a complaint is submitted, abnormalMark is set to 2 and isAbnormal makes
            // onBackPressed return result code 18.
            orderEntity.abnormalMark = 2;
            isAbnormal = true;
        }
        // A RESULT_OK arriving under request code 214 marks payment as successful, so
        // onBackPressed returns 214.
        if (requestCode == 214 && resultCode == RESULT_OK) {
            isPaySuccess = true;
        }
    }

    /**
     * 返回时带回异常提交或支付成功的结果
     */
    @Override
    public void onBackPressed() {
        // A submitted complaint takes priority: when both flags are set, the result is 18. With
        // neither flag set, the page finishes without setting a result, and super is never called.
        if (isAbnormal) {
            setResult(18);
            finish();
        } else if(isPaySuccess){
            setResult(214);
            finish();
        }else {
            finish();
        }
    }

    /**
     * Binds one row per FeeData: title, optional description, subtitle, fee with its unit, and a
     * nested list of segment rows that is rebuilt on every bind.
     */
    class FeeDetailAdapter extends BaseAdapter {
        private List<OrderInfo.FeeDataInfo.FeeData> feeDatas;
        //在ViewHold中共享字段
        private boolean setSubTitleCol; //subtitle是否相应点击
        /**
         * Set only on the discount adapter; it shows the notice label and switches the fee color
         * to red.
         */
        private boolean showNotice; //隐藏掉退款通知 url 解析出来的退款信息

        public void setShowNotice(boolean showNotice) {
            this.showNotice = showNotice;
        }

        public FeeDetailAdapter(List<OrderInfo.FeeDataInfo.FeeData> costDatas, boolean setSubTitleCol) {
            this.feeDatas = costDatas;
            this.setSubTitleCol = setSubTitleCol;
        }

        @Override
        public int getCount() {
            // Throws on a null list, which is why initData attaches an adapter only when its list
            // is non-empty.
            return feeDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return feeDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHoler hoder;
            View rowView = convertView;
            // New rows cache their views in a ViewHoler tag. The default title and subtitle sizes
            // are recorded in pixels at inflation so that rows enlarged to 15 can be restored when
            // they are reused.
            if (rowView == null) {
                hoder = new ViewHoler();
                rowView = LayoutInflater.from(mContext).inflate(R.layout.endtrip_cost_detail_item_activity, null);
                hoder.titleLy = (LinearLayout) rowView.findViewById(R.id.cost_detail_title_ly);
                hoder.costTitleTextView = (TextView) rowView.findViewById(R.id.cost_detail_title);
                hoder.costDescTextView = (TextView) rowView.findViewById(R.id.cost_detail_desc);
                hoder.costSubTitleTextView = (TextView) rowView.findViewById(R.id.cost_detail_subTitle);
                hoder.defaultTitleSize = hoder.costTitleTextView.getTextSize();
                hoder.defaultSubTitleSize = hoder.costSubTitleTextView.getTextSize();
                hoder.costFeeTextView = (TextView) rowView.findViewById(R.id.cost_detail_fee);
                hoder.secItemLy = (LinearLayout) rowView.findViewById(R.id.cost_detail_secitem);

                //添加退款通知标签
                hoder.cost_detail_notice = (TextView) rowView.findViewById(R.id.cost_detail_notice);
                rowView.setTag(hoder);
            } else {
                hoder = (ViewHoler) convertView.getTag();
            }

            // Visibility is reapplied on every bind so that reused rows follow this adapter's
            // setting.
            hoder.cost_detail_notice.setVisibility(showNotice ? View.VISIBLE : View.GONE);

            final OrderInfo.FeeDataInfo.FeeData costData = feeDatas.get(position);
            hoder.costTitleTextView.setText(costData.title);

            // The segment container's BELOW rule is rewritten on every bind: it sits under the
            // title row when there is no description, and under the description otherwise. This
            // keeps reused rows laid out correctly.
            if (costData.desc == null || costData.desc.isEmpty()) {
                ((RelativeLayout.LayoutParams) hoder.secItemLy.getLayoutParams()).addRule(RelativeLayout.BELOW, hoder.titleLy.getId());
                hoder.costDescTextView.setVisibility(View.GONE);
            } else {
                ((RelativeLayout.LayoutParams) hoder.secItemLy.getLayoutParams()).addRule(RelativeLayout.BELOW, hoder.costDescTextView.getId());
                hoder.costDescTextView.setText(costData.desc);
                hoder.costDescTextView.setVisibility(View.VISIBLE);
            }

            // The subtitle is tappable only for adapters with setSubTitleCol and rows with a
            // non-empty subtitle_url. The blue span skips the first and last character, so "(详情)"
            // colors only "详情". Such a subTitle needs at least two characters, or setSpan rejects
            // the range.
            if (setSubTitleCol && costData.subtitle_url != null && !costData.subtitle_url.isEmpty())
            {
                SpannableString ss = new SpannableString(costData.subTitle);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#1e82e6")), 1, costData.subTitle.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                hoder.costSubTitleTextView.setText(ss);
                // setTextSize(float) takes scaled pixels, so both texts become 15sp here.
                hoder.costSubTitleTextView.setTextSize(15);
                hoder.costTitleTextView.setTextSize(15);
                // 添加subTitle点击事件
                hoder.costSubTitleTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LeMessageManager.getInstance().dispatchMessage(CostDetailActivity.this
                                , new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(CostDetailActivity.this).create("疑义", costData.subtitle_url,false)));
                    }
                });
            }else
            {
                // Restores the recorded pixel sizes and clears the click listener, so a reused row
                // that was once tappable does not keep the old state.
                hoder.costSubTitleTextView.setText(costData.subTitle);
                hoder.costSubTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hoder.defaultSubTitleSize);
                hoder.costTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hoder.defaultTitleSize);
                hoder.costSubTitleTextView.setOnClickListener(null);
                hoder.costSubTitleTextView.setClickable(false);
            }
            // Discount rows draw the fee in red and all other lists in dark gray.
            hoder.costFeeTextView.setTextColor(Color.parseColor(showNotice? "#FF5252":"#323232"));//指定显示颜色
            hoder.costFeeTextView.setText(costData.fee + costData.unit);
            // remove all subviews,add new subviews
            hoder.secItemLy.removeAllViews();
            addSegmentsDataItems(hoder.secItemLy, costData.getSegments());

            return rowView;
        }

        /**
         * Caches one row's views and their default text sizes so that getView avoids repeated
         * lookups.
         */
        class ViewHoler {

            private LinearLayout titleLy;
            // 显示费用明细Title
            private TextView costTitleTextView;
            // 显示费用明细Desc
            private TextView costDescTextView;
            // 显示费用明细subTitle
            private TextView costSubTitleTextView;
            // 显示费用明细Fee
            private TextView costFeeTextView;
            private LinearLayout secItemLy;
            //退款通知按钮
            private TextView cost_detail_notice;
            /**
             * Raw pixel sizes read by getTextSize, later applied with COMPLEX_UNIT_PX to restore
             * the original look.
             */
            private float defaultTitleSize;
            private float defaultSubTitleSize;
        }

    }

    // 添加segment的Summmary的内容
    private void addSegmentsDataItems(ViewGroup viewGroup,
                                      List<OrderInfo.FeeDataInfo.FeeData> segments) {

        // Appends one inflated row to the container for each non-null segment. It returns early
        // when the container or its context is missing, and a null or empty list adds nothing.
        if (viewGroup == null) {
            return;
        }

        Context context = viewGroup.getContext();

        if (context == null) {
            return;
        }

        if (segments != null && segments.size() > 0) {

            for (int i = 0; i < segments.size(); i++) {
                final OrderInfo.FeeDataInfo.FeeData costData = segments.get(i);
                if (costData == null) {
                    continue;
                }

                // 设置时段计费明细
                View segmenSummarytView = LayoutInflater.from(context).inflate(
                        R.layout.endtrip_computcost_listview_second_item, null);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each segment row fills the container's width and wraps its height.
                viewGroup.addView(segmenSummarytView, lp);
                // 设置Title
                TextView titleTextView = (TextView) segmenSummarytView
                        .findViewById(R.id.tv_computecost_secitem_name);
                // Title and subtitle are joined into one label, the description is always cleared,
                // and the fee is shown with its unit.
                titleTextView.setText(costData.getTitle() + costData.getSubTitle());
                TextView descTextView = (TextView) segmenSummarytView
                        .findViewById(R.id.tv_computecost_secitem_desc);
                descTextView.setText("");
                TextView chargeTextView = (TextView) segmenSummarytView
                        .findViewById(R.id.tv_computecost_secitem_value);
                chargeTextView.setText(costData.fee + costData.unit);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page "feedetail" is started here and ended in onPause, so the two calls stay
        // paired.
        MobclickAgent.onPageStart("feedetail");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("feedetail");
        MobclickAgent.onPause(this);
    }
}
