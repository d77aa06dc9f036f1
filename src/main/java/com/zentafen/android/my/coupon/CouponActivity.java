/*
 * Shows the signed-in user's coupons as a paged list with pull-to-refresh and load-more, a summary
 * of coupon count and amount, and a box for redeeming an exchange code. onCreate builds the views
 * and then calls initData, which starts a page-1 request and fills the summary from the user info
 * stored on the device. Each getCoupon response replaces or extends list_data, moves pageNum
 * forward, switches load-more on or off and chooses between the list, the empty view and the
 * network-error view. onRefresh and onLoadMore share pageNum and isLoading with those callbacks,
 * and every request carries NETWORK_TAG so onFinish can cancel it.
 */
package com.zentafen.android.my.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.user.UserCouponBean;
import com.zentafen.android.apilib.entity.user.entity.UserCouponEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.CommonView.ScrollViewConflict;
import com.zentafen.android.commonutils.CommonView.ScrollViewTitle;
import com.zentafen.android.commonutils.CommonView.listview.RollConflictListView;
import com.zentafen.android.commonutils.CommonView.listview.XListView;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.BaseTypeUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.configs.app.YDMainPageActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.my.R;
import com.zentafen.android.my.coupon.adapter.CouponAdapter;
import com.zentafen.android.my.credit.CreditAddSecondActivity;
import com.zentafen.android.my.utils.ExtraName;
import com.zentafen.android.my.utils.UserCenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CouponActivity extends YDTitleActivity implements View.OnClickListener, XListView.IXListViewListener {

    private static final String TAG = CouponActivity.class.getSimpleName();

    private LinearLayout layout_coupon_exists;

    private TextView couponNumber;

    private Button creditVerify;

    private EditText inputExchangeCode;

    /**
     * The same list instance is handed to CouponAdapter, so the callbacks change it in place and
     * then call notifyDataSetChanged.
     */
    private List<UserCouponEntity> list_data = new ArrayList<UserCouponEntity>();

    private ViewGroup vg_no_data;

    private CouponAdapter adapter;

    /**
     * The full class name tags the coupon and exchange requests, and onFinish cancels by this tag.
     */
    private static final String NETWORK_TAG = CouponActivity.class.getName();

    private ViewGroup vg_net_error;

    /**
     * The page that the next getCoupon asks for. onRefresh resets it to 1, and onNext advances it
     * once the list has caught up with the server total.
     */
    private int pageNum = 1;

    /**
     * Set when getCoupon starts and cleared in both callbacks. While it is set, onRefresh and
     * onLoadMore start nothing.
     */
    private boolean isLoading = false;

    private ImageView ivBgIcon;

    private RollConflictListView listView;

    private ScrollViewConflict scroll;

    private TextView tvFirstContent;

    private TextView tvTitle;

    /**
     * The "from" extra. When it is null or empty, leaving this screen also dispatches a message
     * that opens the main page.
     */
    private String from;

    /**
     * Request code for the credit-verify screen. A RESULT_OK return reloads the list from page 1.
     */
    public static final int SHOW_REQUEST = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_main);

        initView();
        initData();
        // Read after initData, which is safe because only the back handlers use it.
        from = getIntent().getStringExtra("from");

    }

    @Override
    protected void initData() {
        // The network refresh starts first. The summary then shows cached DB values until a
        // response with count data replaces them.
        onRefresh();

        UserInfoBean userInfo = UserCenter.getInstance().getUserInfoFromDB();

        // With no stored user, the count is 0 and the amount is "0". That hides the summary and
        // shows the empty view until the response arrives.
        long coupon_count = userInfo == null ? 0 : userInfo.getLongCoupon_cnt();
        String couponAmount = userInfo == null ? "0" : userInfo.getCoupon_amount();

        showCoupon(coupon_count, couponAmount);

    }

    @Override
    protected void onFinish() {
        // Cancels every pending request tagged NETWORK_TAG, including an exchange still in flight.
        YDNetworkUtils.getInstance().cancelRequestWithTag(NETWORK_TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("coupon");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("coupon");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initView() {
        vg_no_data = (ViewGroup) findViewById(R.id.vg_no_data);
        vg_net_error = (ViewGroup) findViewById(R.id.vg_net_error);
        listView = (RollConflictListView) findViewById(R.id.lv_coupon_list);
        couponNumber = (TextView) findViewById(R.id.couponNumber);
        layout_coupon_exists = (LinearLayout) findViewById(R.id.layout_coupon_exists);

        creditVerify = (Button) findViewById(R.id.creditVerify);
        creditVerify.setOnClickListener(this);

        ivBgIcon = (ImageView) findViewById(R.id.iv_bg_icon);
        tvFirstContent = (TextView) findViewById(R.id.tv_first_content);
        ivBgIcon.setImageResource(R.drawable.icon_no_have_coupon);
        ivBgIcon.setVisibility(View.VISIBLE);
        tvFirstContent.setText(R.string.txt_no_have_coupon_content);
        tvFirstContent.setVisibility(View.VISIBLE);

        scroll = (ScrollViewConflict) findViewById(R.id.conflictScroll);
        tvTitle = (TextView) findViewById(R.id.coupon_title);
        findViewById(R.id.title_split).setVisibility(View.GONE);
        scroll.setView(listView);
        // When the listener reports that tvTitle is shown, the title-bar text is hidden, and the
        // reverse, so the title appears in one place at a time.
        scroll.setListener(new ScrollViewTitle.ObserverViewListener() {
            @Override
            public void onShow() {
                mBtnTitleMiddle.setVisibility(View.GONE);

            }

            @Override
            public void onHide() {
                mBtnTitleMiddle.setVisibility(View.VISIBLE);
            }
        }, tvTitle);

        mBtnTitleMiddle.setText(R.string.couponTitile);
        // Starts hidden. Only the scroll listener above shows it again.
        mBtnTitleMiddle.setVisibility(View.GONE);
        // 左边的按钮
        mImgLeft.setOnClickListener(this);
        mImgLeft.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImgLeft.getLayoutParams();
        // Sets an 8dp left margin, converted to pixels, on the back icon's existing RelativeLayout
        // params.
        params.leftMargin = UIUtils.dip2px(this, 8);
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        // 右边的按钮
        mBtnTitleRight.setOnClickListener(this);
        mBtnTitleRight.setVisibility(View.VISIBLE);
        mBtnTitleRight.setTextColor(getResources().getColor(R.color.cor_323232));
        mBtnTitleRight.setText(R.string.couponTitleIntroduce);
        // 兑换码
        inputExchangeCode = (EditText) findViewById(R.id.et_input_coupon_code);
        inputExchangeCode.clearFocus();
        // The cursor stays hidden until the box is tapped, and the click listener below turns it
        // on.
        inputExchangeCode.setCursorVisible(false);
        inputExchangeCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mContext != null) {
                    Eganalytics.getStatisticalData(mContext, "InputBox", "coupon", "my_coupon_InputBox_click", "my",
                            "click");
                }
                inputExchangeCode.setCursorVisible(true);
            }
        });
        findViewById(R.id.tv_duihuan).setOnClickListener(this);
        vg_net_error.setOnClickListener(this);
        adapter = new CouponAdapter(this, list_data);
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);
        // Load-more stays off until a response shows that rows exist or more pages remain.
        listView.setPullLoadEnable(false);
        listView.setHeaderBackground(0);
        listView.setFooterBackground(0);
    }

    /**
     * Updates the summary line and the empty view from a count and an amount string, using cached
     * values from initData or server values from getCoupon.
     */
    private void showCoupon(long coupon_cnt, String coupon_amount) {
        if (0 == coupon_cnt) {
            layout_coupon_exists.setVisibility(View.GONE);
        } else {
            layout_coupon_exists.setVisibility(View.VISIBLE);
        }
        String icoupon_amount = coupon_amount;
        // Only the part before the first dot is shown, so "12.50" is displayed as "12".
        String[] couponAmountStr = coupon_amount.split("\\.");
        if (couponAmountStr.length > 0) {
            icoupon_amount = couponAmountStr[0];
        }
        couponNumber.setText(String.format(getResources().getString(R.string.couponNumberAndBalance), "" + coupon_cnt,
                icoupon_amount) + "  ");
        UserInfoBean user = UserCenter.getInstance().getUserInfoFromDB();
        // A bind_card_status of 2 hides the credit-verify button. Any other status, or no stored
        // user, shows it.
        if (user != null && user.getBind_card_status() == 2) {
            creditVerify.setVisibility(View.GONE);
        } else {
            creditVerify.setVisibility(View.VISIBLE);
        }

        // A count below 1 forces the empty view. A positive count does not show the list here; the
        // request callbacks do that.
        if (coupon_cnt < 1) {
            listView.setVisibility(View.GONE);
            vg_net_error.setVisibility(View.GONE);
            vg_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求可用优惠券
     */
    public void getCoupon() {
        isLoading = true;
        // The page number is sent as a string. The callback is bound to NETWORK_TAG so onFinish
        // can cancel it.
        UserServiceImpl.getInstance().getUserCoupon(pageNum + "", new RequestCallBack<UserCouponBean>(NETWORK_TAG) {
            @Override
            public void onNext(BaseResult<UserCouponBean> baseResult) {
                super.onNext(baseResult);
                // If rows are already shown, load-more is turned back on before the response is
                // examined. The branches below may switch it off again.
                if (!(list_data.size() == 0)) {
                    listView.setPullLoadEnable(true);
                }
                isLoading = false;
                listView.stopRefresh();
                listView.stopLoadMore();
                // The pull header gets the current time in "yyyy-MM-dd HH:mm" form.
                listView.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                // A missing result or an empty page ends paging. On page 1 this also wipes the old
                // rows, so a refresh that returns nothing empties the list. A later empty page
                // keeps the rows already loaded.
                if (baseResult.getResult() == null || BaseTypeUtils.isListEmpty(baseResult.getResult().getList())) {
                    listView.setPullLoadEnable(false);
                    if (pageNum == 1) {
                        list_data.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (list_data.size() == 0) {
                        vg_no_data.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        vg_net_error.setVisibility(View.GONE);
                    } else {
                        vg_no_data.setVisibility(View.GONE);
                        vg_net_error.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                } else {
                    List<UserCouponEntity> listTemp = baseResult.getResult().getList();
                    // When the response carries counts, they overwrite the summary that initData
                    // drew from the cached user.
                    UserCouponBean.CountEntity count_entity = baseResult.getResult().getCoupon();
                    if (count_entity != null) {
                        showCoupon(count_entity.getIntCoupon_cnt(), count_entity.getCoupon_amount());
                    }
                    // Page 1 replaces the list, and any later page is appended.
                    if (pageNum == 1) {
                        list_data.clear();
                    }
                    list_data.addAll(listTemp);
                    adapter.notifyDataSetChanged();
                    // Paging compares the rows held with the server total, which is 0 when no
                    // counts came back. For example, with a total of 25 and 10 rows per page, page
                    // 1 leaves 10 rows, so load-more turns on and pageNum becomes 2. Page 3 brings
                    // the count to 25, which equals the total, so load-more turns off and pageNum
                    // becomes 4. If the list has more rows than the total, load-more turns off and
                    // pageNum stays put.
                    int total_num = 0;
                    if (count_entity != null) {
                        total_num = count_entity.getIntCoupon_cnt();
                    }
                    if (list_data.size() < total_num) {
                        listView.setPullLoadEnable(true);
                        pageNum++;
                    } else {
                        if (list_data.size() == total_num) {
                            listView.setPullLoadEnable(false);
                            pageNum++;
                        } else {
                            listView.setPullLoadEnable(false);
                        }
                    }
                    if (list_data.size() == 0) {
                        vg_no_data.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        vg_net_error.setVisibility(View.GONE);
                    } else {
                        vg_no_data.setVisibility(View.GONE);
                        vg_net_error.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!(list_data.size() == 0)) {
                    listView.setPullLoadEnable(true);
                }
                isLoading = false;
                listView.stopRefresh();
                listView.stopLoadMore();
                if (list_data.size() == 0) {
                    vg_no_data.setVisibility(View.GONE);
                    vg_net_error.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    vg_no_data.setVisibility(View.GONE);
                    vg_net_error.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    YDToastUtils.showToast(CouponActivity.this, R.string.net_unknown_error);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A call made while a request is pending is dropped, pageNum reset included.
        if (!isLoading) {
            pageNum = 1;
            getCoupon();
        }
    }

    @Override
    public void onLoadMore() {
        // Requests whichever page the last successful response left in pageNum.
        if (!isLoading) {
            getCoupon();
        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.image_left) {
            // Without a "from" extra, the main page is opened through the message bus before this
            // activity finishes.
            if (from == null || from.isEmpty()) {
                LeMessageManager.getInstance().dispatchMessage(this, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new YDMainPageActivityConfig(this)));
            }

            // Analytics events are sent only when mContext is set.
            if (mContext != null) {
                Eganalytics.getStatisticalData(mContext, "return", "coupon", "my_coupon_return_click", "my",
                        "click");
            }
            finish();
            overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
        } else if (id == R.id.button_right) {
            if (mContext != null) {
                Eganalytics.getStatisticalData(mContext, "UseExplain", "coupon", "my_coupon_UseExplain_click",
                        "my", "click");
            }
            MobclickAgent.onEvent(this, "coupon_intro");
            startActivity(new Intent(this, CouponIntroductionActivity.class));
            overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
        } else if (id == R.id.tv_duihuan) {
            if (mContext != null) {
                Eganalytics
                        .getStatisticalData(mContext, "exchange", "coupon", "my_coupon_exchange_click", "my",
                                "click");
            }
            MobclickAgent.onEvent(this, "coupon_exchange");

            exchangeCoupon();
        } else if (id == R.id.vg_net_error) {
            // Retries through getCoupon directly, so the current pageNum is kept and isLoading is
            // not checked.
            vg_net_error.setVisibility(View.GONE);
            getCoupon();
        } else if (id == R.id.creditVerify) {
            Intent marystartIntent = new Intent(CouponActivity.this, CreditAddSecondActivity.class);
            // Opens the credit screen with ExtraName.RESULT set to 1 and waits for a SHOW_REQUEST
            // result.
            marystartIntent.putExtra(ExtraName.RESULT, 1);
            startActivityForResult(marystartIntent, SHOW_REQUEST);
            overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is logged. Other request codes, and results other than RESULT_OK, trigger
        // nothing else.
        Logger.i(TAG,
                "onActivityResult-->requestCode:" + requestCode + ",resultCode:" + resultCode + "");
        if (requestCode == SHOW_REQUEST && resultCode == RESULT_OK) {
            Logger.i(TAG, "SHOW_REQUEST");
            // Reloads from page 1 through onRefresh.
            onRefresh();
        }
    }

    @Override
    public void onBackPressed() {
        // Same behaviour as the title-bar back icon: it may open the main page, logs the return
        // click, and finishes with the slide-right animation.
        if (from == null || from.isEmpty()) {
            LeMessageManager.getInstance().dispatchMessage(this, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new YDMainPageActivityConfig(this)));
        }

        if (mContext != null) {
            Eganalytics.getStatisticalData(mContext, "return", "coupon", "my_coupon_return_click", "my", "click");
        }
        finish();
        overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
    }

    /**
     * Sends the typed exchange code to the server. On success, the list is reloaded so that a
     * newly redeemed coupon appears.
     */
    public void exchangeCoupon() {
        // Blank input is rejected after trimming, and the code is sent trimmed.
        if (VdsAgent.trackEditTextSilent(inputExchangeCode).toString().trim().equals("")) {
            YDToastUtils.showToast(this, getResources().getString(R.string.inputExchange));
            return;
        }

        UserServiceImpl.getInstance().userCouponExchange(
                VdsAgent.trackEditTextSilent(inputExchangeCode).toString().trim(), new RequestCallBack(NETWORK_TAG) {
                    @Override
                    public void onNext(BaseResult result) {
                        super.onNext(result);

                        String reault_tip = result.getRetMsg();

                        // A return code of 200 counts as success. The server message is shown if
                        // present, otherwise the default success text, then the box is cleared and
                        // the list is reloaded from page 1.
                        if (result.getRetCode() == 200) {

                            String tip = TextUtils.isEmpty(reault_tip) ? CouponActivity.this.getResources().getString(
                                    R.string.exchangeSuccess) : reault_tip;

                            YDToastUtils.showToast(CouponActivity.this, tip);
                            inputExchangeCode.setText("");
                            inputExchangeCode.clearFocus();
                            // 刷新一下数据
                            onRefresh();
                        } else {
                            // On failure, feedback appears only if the server sent a non-empty
                            // message.
                            if (!TextUtils.isEmpty(reault_tip)) {
                                YDToastUtils.showToast(CouponActivity.this, reault_tip);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to the base callback, and no view changes here.
                        super.onError(e);
                    }
                });
    }
}
