/*
 * Shows the user's bound credit card: either an add-card entry or a single swipeable row with the
 * masked number and bank icon, plus a status line. checkCardOrder fetches the binding from the
 * server into mBindCredit and patches the locally cached user record, then initData rebuilds the
 * header and card views from that field and the cache. Tapping add opens the add-card screen,
 * optionally for a result that closes this screen; swiping the row offers unbinding, which on
 * success refreshes the user and re-runs checkCardOrder. Requests carry TAG so onFinish can cancel
 * them.
 */
package com.zentafen.android.my.credit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.payment.BindCredit;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.CommonView.listview.SwipeXListView;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.my.R;
import com.zentafen.android.my.utils.ExtraName;
import com.zentafen.android.my.utils.Stopwatch;
import com.zentafen.android.my.utils.UserCenter;

/**
 * 常用信用卡列表画面
 */
public class CreditMainActivity extends YDTitleActivity implements View.OnClickListener {
    private static final String TAG = CreditMainActivity.class.getName();
    /**
     * Side length in pixels of the square arrow drawable; read in initView before any addDrawable
     * call needs it.
     */
    private int iDrawableWidth = 0;
    private TextView tv_credit_status;
    private ViewGroup vg_add_forein_credit_card;
    /**
     * Arrow shown at the status text's right end; loaded once and then reused.
     */
    private Drawable mDrawable;
    private ViewGroup layout_credit_card_exists;
    private ViewGroup layout_add_credit_card;
    private UserInfoBean mUserInfoBean;
    private MyAdapter adapter;
    /**
     * Latest binding returned by the server; null before a reply, after a failed or non-200 one,
     * or after an unbind, which makes setCreditView show the add-card layout.
     */
    private BindCredit mBindCredit = null;
    /**
     * Launching intent, later retargeted to the add-card screen so its extras travel along.
     */
    private Intent intent;
    DisplayImageOptions options;

    /**
     * Bank icon address for the adapter row; null until a binding with a bank-specific type
     * arrives, and otherwise kept at its last value.
     */
    private String credit_card_icon_url;

    {
        // Failed and empty icon addresses both fall back to the same placeholder drawable; RGB_565
        // uses two bytes per pixel instead of four for ARGB_8888.
        options = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.my_nav1_black)
                .showImageForEmptyUri(R.drawable.my_nav1_black).resetViewBeforeLoading(false)
                .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)//考虑Exif信息
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_add);
        intent = getIntent();
        // initView must run first because initEvents and initData use the views it looks up; this
        // initData draws from the cached user alone, before any server reply.
        initView();
        initEvents();
        initData();
        checkCardOrder();
    }

    private void checkCardOrder() {
        // Clearing the old binding first means an error or non-200 reply leaves the screen in its
        // add-card state.
        mBindCredit = null;
        YDProgress.showProgress(this, getString(R.string.data_get_ing));
        UserServiceImpl.getInstance().getBindCardInfo("",
                new RequestCallBack<BindCredit>(TAG) {
                    @Override
                    public void onNext(BaseResult<BindCredit> t) {
                        super.onNext(t);
                        // On 200 the cached user gets the bound id, a count of 1 and the status
                        // parsed from the string field, e.g. "2" becomes 2.
                        if (t != null && t.getRetCode() == 200) {
                            mBindCredit = t.getResult();
                            UserInfoBean userInfo = UserCenter.getInstance().getUserInfoFromDB();
                            if (userInfo != null) {
                                userInfo.setBound_id(mBindCredit.bound_id);
                                userInfo.setBind_card_count(1);
                                userInfo.setBind_card_status(Integer.valueOf(mBindCredit.status));
                            }
                        }
                        // Redraw after every reply, 200 or not, so the views always match
                        // mBindCredit.
                        initData();
                        YDProgress.closeProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        initData();
                        YDProgress.closeProgress();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start and end calls bracket the time this credit page is visible for analytics.
        MobclickAgent.onPageStart("credit");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("credit");
        MobclickAgent.onPause(this);
    }

    private void initEvents() {
        mImgLeft.setOnClickListener(this);
        mImgRight.setOnClickListener(this);
        this.findViewById(R.id.vg_add_credit_card).setOnClickListener(this);
        vg_add_forein_credit_card.setOnClickListener(this);
        tv_credit_status.setOnClickListener(this);
    }

    private SwipeXListView listView;

    protected void initView() {
        mBtnTitleMiddle.setText(R.string.credit_card);
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgRight.setImageResource(R.drawable.title_right_introduction_selector);
        mImgRight.setVisibility(View.VISIBLE);
        tv_credit_status = (TextView) this.findViewById(R.id.tv_credit_status);
        vg_add_forein_credit_card = (ViewGroup) this.findViewById(R.id.vg_add_forein_credit_card);
        layout_credit_card_exists = (ViewGroup) this.findViewById(R.id.layout_credit_card_exists);
        layout_add_credit_card = (ViewGroup) this.findViewById(R.id.layout_add_credit_card);

        listView = (SwipeXListView) findViewById(R.id.list_view);
        // The swipe-revealed area is one sixth of the screen width, e.g. 180 px on a 1080 px
        // screen; the adapter reads this width back for its right view.
        listView.setRightViewWidth(UIUtils.getScreenWidth(this) / 6);
        // Neither pull gesture is used because the list holds one fixed row.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
        listView.setCanSwipe(true);

        iDrawableWidth = getResources().getDimensionPixelOffset(R.dimen.arrow_width);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        // A new intent to this running screen reloads the user first, which then re-runs
        // checkCardOrder.
        refershUserInfo();
        super.onNewIntent(intent);
    }

    /**
     * 更新UserBean信息
     */
    private void refershUserInfo() {
        // Without a network nothing is requested and no progress dialog is shown.
        if (!NetUtil.isNetAvaliable(this)) {
            return;
        }
        YDProgress.showProgress(this, "");
        UserCenter.getInstance().getUserInfoFromNetwork(new RequestCallBack(TAG) {
            @Override
            public void onNext(BaseResult t) {
                super.onNext(t);
                YDProgress.closeProgress();
                // Only success chains into the card reload; on error just the progress dialog
                // closes.
                checkCardOrder();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
            }
        });
    }

    @Override
    protected void initData() {
        // Order matters: the binding's status is copied into the cached user before setHeadView
        // reads it back.
        setUserInfo();
        reView();
    }

    @Override
    protected void onFinish() {
        // Every request in this class is created with TAG, so cancelling by that tag covers all of
        // them.
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }

    private void reView() {
        // setCreditView runs last, so a binding with a card number shows the card row even after
        // setHeadView's default branch has shown the add layout.
        setHeadView();
        setCreditView();
    }

    private void setHeadView() {
        mUserInfoBean = UserCenter.getInstance().getUserInfoFromDB();
        if (mUserInfoBean != null) {
            int status = mUserInfoBean.getBind_card_status();
            // Status 2 shows the bound text with no arrow and no tap target; -2 shows the invalid
            // text with an arrow and makes the text tappable for re-adding; any other value falls
            // to the unbound layout.
            switch (status) {
                case 2:
                    tv_credit_status.setText(R.string.credit_card_bind_succ);
                    addDrawable(false);
                    break;
                case -2:
                    tv_credit_status.setText(R.string.credit_card_bind_invalid);
                    addDrawable(true);
                    break;
                default:
                    setCardNo();
                    break;
            }
        }
    }

    private void setUserInfo() {
        UserInfoBean userInfoFromDB = UserCenter.getInstance().getUserInfoFromDB();
        // Nothing changes without both a server binding and a cached user; the count is set to 1
        // only for the two statuses setHeadView handles, other statuses leave it as it was.
        if (mBindCredit != null && userInfoFromDB != null) {
            int status = Integer.valueOf(mBindCredit.status);
            userInfoFromDB.setBind_card_status(status);
            if (status == -2 || status == 2) {
                userInfoFromDB.setBind_card_count(1);
            }
        }
    }

    private void setCardNo() {
        tv_credit_status.setText(R.string.credit_card_bind_no);
        addDrawable(false);
        layout_add_credit_card.setVisibility(View.VISIBLE);
        layout_credit_card_exists.setVisibility(View.GONE);
        // Also hides the foreign-card entry, which no other branch here shows or hides.
        vg_add_forein_credit_card.setVisibility(View.GONE);
    }

    private void addDrawable(boolean hasDrawable) {
        // Clickability follows the arrow: the status text acts as a button only while the arrow is
        // shown.
        tv_credit_status.setClickable(hasDrawable);
        if (hasDrawable) {
            if (mDrawable == null) {
                mDrawable = getResources().getDrawable(R.drawable.arrow_grey);
                if (mDrawable != null) {
                    // setCompoundDrawables draws nothing for a drawable without bounds, hence the
                    // square bounds from iDrawableWidth.
                    mDrawable.setBounds(0, 0, iDrawableWidth, iDrawableWidth);
                }
            }
            tv_credit_status.setCompoundDrawables(null, null, mDrawable, null);
        } else {
            tv_credit_status.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.image_left) {
            // A null context skips only the analytics event, not the close.
            if (mContext != null) {
                Eganalytics.getStatisticalData(mContext, "return", "CreditCard", "my_CreditCard_return_click", "my", "click");

            }
            finish();
        } else if (id == R.id.image_right) {
            if (mContext != null) {
                Eganalytics.getStatisticalData(mContext, "AboutInfo", "CreditCard", "my_CreditCard_AboutInfo_click", "my", "click");

            }
            MobclickAgent.onEvent(this, "credit_info");
            Intent intent = new Intent(this, CreditIntroductionActivity.class);
            startActivity(intent);
        } else if (id == R.id.vg_add_credit_card) {
            if (mContext != null) {
                Eganalytics.getStatisticalData(mContext, "BindCard", "CreditCard", "my_CreditCard_BindCard_click", "my", "click");

            }
            addCreditCard();
            // Removing first means an earlier stopwatch under the same key is not reused for this
            // tap.
            Stopwatch.remove("addcredit_ConfirmAddcredit");
            Stopwatch.instance("addcredit_ConfirmAddcredit").press(false);
        } else if (id == R.id.tv_credit_status) {
            addCreditCard();
        }
    }

    private void setCreditView() {
        if (mBindCredit != null && !TextUtils.isEmpty(mBindCredit.card_no)) {
            // Bound types "2" and "0" leave the icon address as it was, null showing the
            // placeholder; other types build a PNG path from the bank code with a fixed query
            // suffix.
            if (!mBindCredit.bound_type.equals("2") && !mBindCredit.bound_type.equals("0")) {
                credit_card_icon_url = "http://img.company.example/images/app/m/bank/" + mBindCredit.bank_code + ".png?1";
            }
            layout_add_credit_card.setVisibility(View.GONE);
            layout_credit_card_exists.setVisibility(View.VISIBLE);
            // Makes the single row pick up the new number and icon.
            adapter.notifyDataSetChanged();
        } else {
            layout_add_credit_card.setVisibility(View.VISIBLE);
            layout_credit_card_exists.setVisibility(View.GONE);
        }
    }

    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Always one row: its content comes from mBindCredit and credit_card_icon_url, not
            // from the position.
            return 1;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is ignored, so listeners and
            // sizes are set again each time.
            View v = LayoutInflater.from(CreditMainActivity.this).inflate(R.layout.item_valid_credit_card, null);
            TextView tv_content = (TextView) v.findViewById(R.id.tv_credit_card_num);
            ImageView iv_credit_card_icon = (ImageView) v.findViewById(R.id.iv_credit_card_icon);
            if (mBindCredit != null) {
                tv_content.setText(mBindCredit.show_card_no);
            }

            ImageLoader.getInstance().displayImage(credit_card_icon_url, iv_credit_card_icon, options);
            View rightView = v.findViewById(R.id.item_right);
            // The hidden action area matches the width the list reveals on swipe, set in initView.
            rightView.setLayoutParams(new LinearLayout.LayoutParams(listView.getRightViewWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
            rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    MobclickAgent.onEvent(mContext, "credit_unbundling");
                    // Closes the swiped row before the confirm dialog opens; only the unbind
                    // button gets a listener, the hold button passes null.
                    listView.reset();
                    YDDialog.show(CreditMainActivity.this, getString(R.string.credit_car_unbind_hint), getString(R.string.hold),
                            getString(R.string.unbind), null, new
                                    View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            VdsAgent.onClick(this, view);
                                            Stopwatch.remove("discredit_Delete");
                                            Stopwatch.instance("discredit_Delete").press(false);
                                            unbindCreditCard();
                                        }
                                    });
                }
            });
            return v;
        }

        /**
         * 发送删除信用卡请求
         */
        protected void unbindCreditCard() {
            // A missing network shows a toast; a missing cached user returns silently, since the
            // bound id to unbind comes from that record.
            if (!NetUtil.isNetAvaliable(CreditMainActivity.this)) {
                toastMsg(R.string.net_unknown_error);
                return;
            }
            UserInfoBean userInfo = UserCenter.getInstance().getUserInfoFromDB();
            if (userInfo == null) {
                return;
            }
            YDProgress.showProgress(CreditMainActivity.this, getString(R.string.credit_card_unbind_ing));
            UserServiceImpl.getInstance().unBindCard(userInfo.getBound_id(),
                    new RequestCallBack(TAG) {
                        @Override
                        public void onNext(BaseResult t) {
                            super.onNext(t);
                            YDProgress.closeProgress();
                            if (t != null) {
                                // On 200 the binding is cleared and the user refreshed, which
                                // chains into checkCardOrder and redraws; on 450 the server
                                // message is shown, or a default has-order text when it is empty;
                                // other codes only close the progress dialog.
                                if (t.getRetCode() == 200) {
                                    toastMsg(R.string.credit_card_unbind_succ);
                                    mBindCredit = null;
                                    refershUserInfo();
                                } else if (t.getRetCode() == 450) {
                                    String msg = t.getRetMsg();
                                    if (!TextUtils.isEmpty(msg)) {
                                        toastMsg(msg);
                                    } else {
                                        toastMsg(R.string.credit_card_unbind_fail_has_order);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            YDProgress.closeProgress();
                        }
                    });
        }
    }

    /**
     * 添加信用卡
     */
    private void addCreditCard() {
        if (!NetUtil.isNetAvaliable(this)) {
            YDToastUtils.toastMsg(this, R.string.net_error);
            return;
        }
        // The launching intent is reused, so its extras, such as the IDENTIFY flag and the source
        // name, reach the add screen.
        intent.setClass(this, CreditAddSecondActivity.class);
        // IDENTIFY equal to 1 starts the add screen for a result with request code 17, which
        // onActivityResult matches; RESULT is added only when the caller named itself
        // BookPageFragment.
        if (getIntent().getIntExtra(ExtraName.IDENTIFY, 0) == 1) {
            // 判断是否需要返回结果
            if ("BookPageFragment".equals(getIntent().getStringExtra("from"))) {
                intent.putExtra(ExtraName.RESULT, 1);
            }
            startActivityForResult(intent, 17);
        } else {
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A card added in the for-result flow also closes this screen.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            MobclickAgent.onEvent(CreditMainActivity.this, "determine_balance_ball", "5");
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logs the same return event as the back image in the title bar.
        if (mContext != null) {
            Eganalytics.getStatisticalData(mContext, "return", "CreditCard", "my_CreditCard_return_click", "my", "click");

        }
        finish();
    }
}
