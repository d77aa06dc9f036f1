/*
 * Shows a screen where the user enters or picks a passenger's name, phone number, country dialing
 * code and SMS choice, then returns them to the calling screen as a PassengerModle. initData reads
 * the passenger passed in through the intent, loads the optional icon configuration and calls
 * show, which resets the OSelectPassengerPresenter and asks it for history passengers; the
 * presenter also handles taps on history rows and calls back through ISelectPassengerView.
 * Confirming runs checkForm, sends the name to the sensitive-word service, checks the form again
 * and then calls setResult, which starts the hide animation whose end finishes the activity. The
 * fields sms and tv_tel_code are shared state: sms holds the SMS toggle, the label's text holds
 * "+code" and its tag holds the country short value that goes into the result. The show, hide and
 * list animations each keep their own AnimatorSet, and every start method first ends the sets that
 * could still be moving the same views.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.passenger.View;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.LayoutTemplate;
import com.zentafen.android.BaseData.Model.ConfigModel.PageChoosePassengerData;
import com.zentafen.android.BaseData.Model.ConfigModel.RegionEntity;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.PassengerModle;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.passenger.Presenter.NewHistoryPassengerAdapter;
import com.zentafen.android.YDBiz.Order.DataSubpage.passenger.Presenter.OSelectPassengerPresenter;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.user.entity.PassengerEntity;
import com.zentafen.android.apilib.service.ServiceExecutor;
import com.zentafen.android.apilib.service.sensitiveword.SensitiveWordFilterService;
import com.zentafen.android.commonutils.BaseClass.Activity.ABaseActivity;
import com.zentafen.android.commonutils.CommonView.listview.SwipeXListView;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.PhoneUtils;
import com.zentafen.android.commonutils.Utils.StringUtils;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.my.login.RegionSelectionActivity;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.android.network.service.ServiceGenerator;

import java.util.ArrayList;

/**
 * Passive view for OSelectPassengerPresenter: it owns all widgets and animations, and the
 * presenter drives it through the ISelectPassengerView callbacks implemented below.
 */
public class OOrderCarSelectPassengerActivity extends ABaseActivity implements View.OnClickListener,
        ISelectPassengerView {
    public final static String TAG = OOrderCarSelectPassengerActivity.class.getName();
    /**
     * Extra key under which setResult stores the PassengerModle; the caller must read it with the
     * same key.
     */
    public final static String SELECT_PASSENGER_RESULT = "select_passenger_result";

    /**
     * Request code for the contact-picking screen; onActivityResult matches it together with
     * result code 0x11.
     */
    public static final int PHONE_BOOK_REQUESTCODE = 3222;// 通信录联系人requestcode

    /**
     * Result code passed to Activity.setResult on a confirmed passenger; the caller must compare
     * against this value, not RESULT_OK.
     */
    public static final int OKRESULTCODE = 8947302;
    /**
     * Duration in milliseconds shared by the show, hide and list animators.
     */
    private static final int ANIMATION_TIME = 300;
    /**
     * 外层布局
     */
    private LinearLayout bgLy;

    /**
     * 顶部中间按钮
     */
    private Button mBtnTitleMiddle;
    /**
     * 右上角
     */
    private Button mBtnTitleRight;
    /**
     * 左上角
     */
    private ImageView mImgLeft;

    /**
     * 顶部ui界面，包含姓名和电话
     */
    private LinearLayout topLy;

    /**
     * 姓名
     */
    private EditText ct_passenger_name;

    /***
     * 手机号
     */
    private EditText ct_passenger_phone;

    /**
     * 顶部通讯录布局，输入框右侧部
     */
    private LinearLayout rl_phone_book;

    /**
     * 顶部短信布局，勾选框
     */
    private LinearLayout ll_passenger_sms;

    /**
     * SMS toggle view; its background switches between the open and close drawables to mirror the
     * sms field.
     */
    private View v_passenger_sms_icon;

    /**
     * 顶部短信布局，国家区号布局以及点击事件
     */
    private LinearLayout lay_country_code;

    /**
     * 顶部短信布局，国家区号对应 textview
     */
    private TextView tv_tel_code;

    /**
     * 底部ListView
     */
    private SwipeXListView lv_history;

    /**
     * 顶部ui整体展示动画 组合
     */
    private AnimatorSet startAnimatorSet, stopAnimatorSet;

    /**
     * Animator lists for the show and hide sets; each start method builds a new list and each stop
     * method clears it.
     */
    private ArrayList<Animator> startAnimators, stopAnimators;

    /**
     * 底部历史联系人显示隐藏动画
     */
    private AnimatorSet listViewAnimatorSet;// 动画
    private ArrayList<Animator> listViewAnimators;// 动画数组

    private OSelectPassengerPresenter selectPassengerPresenter;

    /**
     * 1 means SMS is on, any other value shows the close drawable; it stays 0 when no passenger
     * was passed in.
     */
    private int sms;

    private String countryShort;

    private String name;

    private String number;

    private String currTelCode;

    /**
     * Passenger read from the intent, or null; SMS toggles are also written back into it when it
     * is present.
     */
    private PassengerModle passengerModle;

    private LinearLayout viewHeader;
    private ImageView img_u_order_i_pay;//招手国际图标

    /**
     * These three come from the page configuration in handleConfig; the icon's click handler only
     * acts when config_showname and url are both non-null.
     */
    private String config_showname;
    private String url;
    private String icon_url;

    @Override
    public void bindPresenter(Bundle bundle) {
        // The activity is passed twice, as the context and as the view the presenter updates.
        selectPassengerPresenter = new OSelectPassengerPresenter(this, this);
    }

    @Override
    public void setContentView() {
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.change_passenger_header_new);
    }

    @Override
    public void initView() {
        mImgLeft = (ImageView) findViewById(R.id.image_left);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setOnClickListener(this);

        mBtnTitleMiddle = (Button) findViewById(R.id.button_middle);
        mBtnTitleRight = (Button) findViewById(R.id.button_right);

        mBtnTitleMiddle.setText("替人订车");
        mBtnTitleRight.setVisibility(View.VISIBLE);
        mBtnTitleRight.setOnClickListener(this);
        mBtnTitleRight.setText("确定");
        mBtnTitleRight.setTextColor(Color.parseColor("#323232"));

        img_u_order_i_pay = (ImageView) findViewById(R.id.img_u_order_i_pay);
        // Opens the configured page in a web view through the message bus, using config_showname
        // as its title argument; it does nothing until handleConfig has set both values.
        img_u_order_i_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config_showname != null && url != null) {
                    LeMessageManager.getInstance().dispatchMessage(OOrderCarSelectPassengerActivity.this, new
                            LeMessage(1,new CommonWebViewActivityConfig
                            (OOrderCarSelectPassengerActivity.this).create(config_showname, url, false)));
                }
            }
        });

        bgLy = (LinearLayout) findViewById(R.id.change_passenger_bg_ly);
        topLy = (LinearLayout) findViewById(R.id.change_passenger_head_ly);


        ct_passenger_name = (EditText) findViewById(R.id.ct_passenger_name);
        ct_passenger_phone = (EditText) findViewById(R.id.ct_passenger_phone);
        // Numeric input type, so the soft keyboard offers digits for the phone field.
        ct_passenger_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        rl_phone_book = (LinearLayout) findViewById(R.id.rl_phone_book);
        ll_passenger_sms = (LinearLayout) findViewById(R.id.ll_passenger_sms);
        v_passenger_sms_icon = findViewById(R.id.v_passenger_sms_icon);

        lay_country_code = (LinearLayout) findViewById(R.id.lay_country_code);
        lay_country_code.setOnClickListener(this);

        tv_tel_code = (TextView) findViewById(R.id.tv_tel_code);

        lv_history = (SwipeXListView) findViewById(R.id.lv_history);

        ll_passenger_sms.setOnClickListener(this);
        v_passenger_sms_icon.setOnClickListener(this);
        rl_phone_book.setOnClickListener(this);

        // The history list stays hidden until startListAnimation makes it visible.
        lv_history.setVisibility(View.GONE);
        // Inflated with the list as parent so layout params resolve, but not attached, because
        // addHeaderView attaches it.
        viewHeader = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.change_passenger_listview_header,
                lv_history, false);
        TextView textHeader_text = (TextView) viewHeader.findViewById(R.id.tv_headertv);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.START;
        // The margin is given in raw pixels, not dp.
        layoutParams.leftMargin = 15;
        textHeader_text.setLayoutParams(layoutParams);

        lv_history.addHeaderView(viewHeader);
        // Pull-to-refresh, load-more, header/footer swipe and left-slip are all turned off, so the
        // list only shows rows.
        lv_history.setPullRefreshEnable(false);
        lv_history.setPullLoadEnable(false);
        lv_history.setFooterAndHeaderCanSwipe(false, false);
        lv_history.setSupportLeftSlip(false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void setAction() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private DisplayImageOptions options;
    protected ImageLoader imageLoader;

    @Override
    public void initData() {
        // The extra key is this class's simple name; a caller that uses another key leaves
        // passengerModle null and the form empty.
        passengerModle = (PassengerModle) getIntent().getSerializableExtra(OOrderCarSelectPassengerActivity
                .class.getSimpleName());
        // Must come before handleConfig and show, since both reach displayTicket, which uses
        // imageLoader and options.
        initImageLoader();
        if (null != passengerModle) {
            name = passengerModle.getPassenger_name();
            number = passengerModle.getPassenger_phone();
            countryShort = passengerModle.getCountry_short();
            currTelCode = passengerModle.getTel_code();
            sms = passengerModle.getPassenger_sms();
        }
        // Without a passenger, sms is still 0 here, so the toggle shows the close drawable.
        if (sms == 1) {
            v_passenger_sms_icon.setBackgroundResource(R.drawable.open);
        } else {
            v_passenger_sms_icon.setBackgroundResource(R.drawable.close);
        }
        // Row taps go straight to the presenter, which implements the item-click listener.
        lv_history.setOnItemClickListener(selectPassengerPresenter);
        handleConfig();
        // Fields may be null when no passenger was passed; show then falls back to the default
        // code "86" for the label.
        show(name, countryShort, currTelCode, number, sms);
    }

    /**
     * 初始化options
     */
    private void initImageLoader() {
        imageLoader = ImageLoader.getInstance();
        //禁用内存缓存和硬盘缓存
        options = new DisplayImageOptions.Builder().cacheOnDisk(false).cacheInMemory(false).imageScaleType
                (ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .displayer(new BitmapDisplayer() {
                    // Sets the bitmap directly, with no fade or other display effect.
                    @Override
                    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
                        imageAware.setImageBitmap(bitmap);
                    }
                }).build();
    }

    /**
     * 设置结果
     **/
    private void setResult(String name, String countryShort, String tel_code, String number, int sms) {
        // Overload of setResult that builds the result; PassengerModle's constructor takes the
        // values in the order sms, name, tel_code, number, countryShort.
        Intent intent = new Intent();
        PassengerModle passengerModle = new PassengerModle(sms, name, tel_code, number, countryShort);
        intent.putExtra(SELECT_PASSENGER_RESULT, passengerModle);
        setResult(OKRESULTCODE, intent);
        // The hide animation's end listener calls finish, so the result is delivered only after
        // the fade-out.
        startHideAnimation();
    }

    /**
     * 检验乘客信息
     **/
    private boolean checkForm(String passenger_name, String passenger_phone, String tel_code) {

        // Whitespace-only names fail; for example "  " trims to empty and shows the name error
        // toast.
        if (TextUtils.isEmpty(passenger_name.trim())) {
            YDToastUtils.showToast(OOrderCarSelectPassengerActivity.this, "姓名格式不正确");
            return false;
        }

        // Empty, blank or non-numeric phone input fails with the same passenger_tip3 toast as the
        // length rule below.
        if (TextUtils.isEmpty(passenger_phone) || TextUtils.isEmpty(passenger_phone.trim()) || !StringUtils
                .isNumeric(passenger_phone)) {
            YDToastUtils.showToast(OOrderCarSelectPassengerActivity.this, R.string.passenger_tip3);
            return false;
        }
        /**
         * 电话国际区号为中国时，电话号码为11位
         */
        if (!TextUtils.isEmpty(tel_code)) {
            // Only the exact string "86" triggers the 11-digit rule; the first call from
            // filterPassengerName passes the label text "+86", so the rule is applied only on the
            // second call, after the "+" is stripped. Example: "86" with "1380013800" (10 digits)
            // fails.
            if ("86".equals(tel_code) && passenger_phone.trim().length() != 11) {
                YDToastUtils.showToast(this, R.string.passenger_tip3);
                return false;
            }
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm: validates, then checks the name on the server before any result is set.
            case R.id.button_right: {
                filterPassengerName();
            }
            break;
            case R.id.image_left:
                // Back does not finish at once; it plays the hide animation, which finishes on
                // end.
                startHideAnimation();
                break;
            case R.id.ll_passenger_sms:
            case R.id.v_passenger_sms_icon: {
                // Flips 0 to 1 and 1 to 0; any other value becomes 0.
                sms = sms == 0 ? 1 : 0;
                if (sms == 1) {
                    v_passenger_sms_icon.setBackgroundResource(R.drawable.open);
                    if (passengerModle != null) {
                        passengerModle.setPassenger_sms(1);
                    }
                } else {
                    v_passenger_sms_icon.setBackgroundResource(R.drawable.close);
                    if (passengerModle != null) {
                        passengerModle.setPassenger_sms(0);
                    }
                }
            }
            break;
            case R.id.lay_country_code:
                // The chosen region comes back in onActivityResult and updates only the code
                // label, not the phone field.
                startActivityForResult(new Intent(this, RegionSelectionActivity.class), RegionSelectionActivity.QUERY_COUNTRY_CODE_REQUEST_CODE);
                break;
            case R.id.rl_phone_book: {
                Intent intent = new Intent();
                intent.setClass(OOrderCarSelectPassengerActivity.this,
                        ChangePassengerActivitySecond.class);
                startActivityForResult(intent, PHONE_BOOK_REQUESTCODE);
            }
            break;

            default:
                break;
        }

    }

    private void filterPassengerName() {
        final String passenger_name = ct_passenger_name.getText().toString();
        final String passenger_phone = ct_passenger_phone.getText().toString();
        // Country short is read from the label's tag before the request, so a later region change
        // does not alter this submission.
        final String currCountryShort = (String) tv_tel_code.getTag();
        // First pass validates the name, the phone digits and a non-empty phone; the code label
        // still carries its "+".
        if (checkForm(passenger_name, passenger_phone, tv_tel_code.getText().toString())) {
            ServiceExecutor.getInstance().execute(ServiceGenerator.createService
                    (SensitiveWordFilterService.class).filterPassengerName(passenger_name), new
                    RequestCallBack<Object>(TAG) {
                        @Override
                        public void onNext(BaseResult<Object> value) {
                            super.onNext(value);
                            if (null != value) {
                                // The label is read again when the response arrives, so a region
                                // picked while waiting is used for the code.
                                String tel_code = tv_tel_code.getText().toString();
                                // 501 shows the server's message and stops; codes other than 501
                                // and 200 do nothing, leaving the screen open.
                                if (value.getRetCode() == 501) {
                                    YDToastUtils.showToast(OOrderCarSelectPassengerActivity.this, value.getRetMsg());
                                } else if (value.getRetCode() == 200) {
                                    if (!TextUtils.isEmpty(tel_code)) {
                                        // Drops the leading "+": "+86" becomes "86".
                                        tel_code = tel_code.substring(1);
                                    } else {
                                        // An empty label falls back to "86".
                                        tel_code = getDefaultTelCode();
                                    }
                                    // Second check, now with the bare code, is where the 11-digit
                                    // rule for "86" applies.
                                    if (checkForm(passenger_name, passenger_phone, tel_code)) {
                                        setResult(passenger_name, currCountryShort, tel_code, passenger_phone, sms);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Network or parsing failures show a generic error toast and leave the
                            // form as it was.
                            YDToastUtils.showToast(OOrderCarSelectPassengerActivity.this, R.string.net_unknown_error);
                        }
                    });
        }
    }


    /**
     * 展示数据
     **/
    @Override
    public void show(String name, String countryShort, String tel_code, String number, int sms) {
        // Skipped once the activity is finishing, so callbacks that arrive late do not touch the
        // views.
        if (isActivityFinishing())
            return;
        // The presenter is reset before loading history, so each show starts from a fresh
        // presenter state.
        selectPassengerPresenter.reset();
        // Reloads the icon on every show; with caching off this is a new fetch each time.
        displayTicket();
        ct_passenger_name.setText(name);
        // The tag keeps the country short value, while the label text shows "+code" from
        // refreshCountryCodePhoneView.
        tv_tel_code.setTag(countryShort);

        refreshCountryCodePhoneView(tel_code, number);
        // Stores the new value so later toggles flip from it, and repaints the toggle to match.
        this.sms = sms;
        if (sms == 1) {
            v_passenger_sms_icon.setBackgroundResource(R.drawable.open);
        } else {
            v_passenger_sms_icon.setBackgroundResource(R.drawable.close);
        }
        // Asks the presenter for stored passengers; the list itself is filled through setAdapter.
        selectPassengerPresenter.getHistoryPassengers();
    }

    /**
     * 处理招手国际
     **/
    public void handleConfig() {
        // The icon is hidden when the page data, its you_order_i_pay template or its show name is
        // missing.
        PageChoosePassengerData mAssetsDataManager = AssetsDataManager.getInstance().queryPageChoosePassengerData();
        //没有招手国际配置则隐藏图标
        if (mAssetsDataManager != null) {
            if (mAssetsDataManager.getYou_order_i_pay() != null) {
                LayoutTemplate you_order_i_pay = mAssetsDataManager.getYou_order_i_pay();
                config_showname = you_order_i_pay.getConfig_showname();
                url = you_order_i_pay.getUrl();
                icon_url = you_order_i_pay.getIcon_url();

                // Only the show name is checked here; the url is checked in the click handler.
                if (config_showname != null) {
                    displayTicket();
                } else {
                    img_u_order_i_pay.setVisibility(View.GONE);
                }
            } else {
                img_u_order_i_pay.setVisibility(View.GONE);
            }
        } else {
            img_u_order_i_pay.setVisibility(View.GONE);
        }
    }

    @Override
    public void displayTicket() {
        // The icon shows only when loading finishes with a non-null bitmap; a failure hides it,
        // and start or cancel leave its visibility unchanged.
        imageLoader.displayImage(icon_url, img_u_order_i_pay, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                img_u_order_i_pay.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadedImage == null) {
                    img_u_order_i_pay.setVisibility(View.GONE);
                } else {
                    img_u_order_i_pay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    @Override
    public void startShowAnimation() {
        // Ends any running show or hide set first, so two sets never drive the same alpha and
        // translation at once.
        stopShowAnimation();
        stopHideAnimation();
        bgLy.setVisibility(View.VISIBLE);
        topLy.setVisibility(View.VISIBLE);
        startAnimatorSet = new AnimatorSet();
        startAnimators = new ArrayList<>();
        /** 外层alpha动画 **/
        ObjectAnimator backgroundAlphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0, 1);
        backgroundAlphaAnimator.setDuration(ANIMATION_TIME);
        backgroundAlphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The background drawable is applied only after the fade-in ends, including when
                // stopShowAnimation ends the set early.
                bgLy.setBackgroundResource(R.drawable.bg_address_search);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        /** topLy 顶部姓名电话动画 **/
        ObjectAnimator topTranslateAnimator = ObjectAnimator.ofFloat(topLy, "translationY", -400, 0);
        topTranslateAnimator.setDuration(ANIMATION_TIME);
        /** topLy alpha **/
        ObjectAnimator topAlphaAnimator = ObjectAnimator.ofFloat(topLy, "alpha", 0, 1);
        topAlphaAnimator.setDuration(ANIMATION_TIME);
        /** 添加动画 **/
        startAnimators.add(backgroundAlphaAnimator);
        startAnimators.add(topTranslateAnimator);
        startAnimators.add(topAlphaAnimator);
        startAnimatorSet.playTogether(startAnimators);
        startAnimatorSet.start();
    }

    @Override
    public void stopShowAnimation() {
        if (startAnimatorSet != null) {
            // end jumps every child to its final value and runs the end listeners, then the set is
            // dropped so a later stop does nothing.
            startAnimatorSet.end();
            startAnimatorSet = null;
        }
        if (startAnimators != null) {
            startAnimators.clear();
        }
    }

    @Override
    public void startHideAnimation() {
        // Ending a hide set that is still running runs its end listener, which finishes the
        // activity before this new hide is built.
        stopHideAnimation();
        stopListAnimation();
        stopShowAnimation();
        stopAnimatorSet = new AnimatorSet();
        stopAnimators = new ArrayList<>();
        // Fades the activity's "alpha" property from 1 to 0; this animator's end is what closes
        // the screen.
        Animator backgroundAlphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
        backgroundAlphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On normal end the views are hidden, the activity finishes, and the exit
                // transition is turned off with 0, 0.
                bgLy.setVisibility(View.GONE);
                lv_history.setVisibility(View.GONE);
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // On cancel the views are hidden but the activity stays open.
                bgLy.setVisibility(View.GONE);
                lv_history.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        backgroundAlphaAnimator.setDuration(ANIMATION_TIME);
        stopAnimators.add(backgroundAlphaAnimator);
        /** 顶部translate **/
        ObjectAnimator topTranslateAnimator = ObjectAnimator.ofFloat(topLy, "translationY", 0, -400);
        topTranslateAnimator.setDuration(ANIMATION_TIME);
        stopAnimators.add(topTranslateAnimator);


        /** topLy alpha **/
        ObjectAnimator topAlphaAnimator = ObjectAnimator.ofFloat(topLy, "alpha", 1, 0);
        topAlphaAnimator.setDuration(ANIMATION_TIME);
        stopAnimators.add(topAlphaAnimator);
        /** 底部listView 动画 **/
        if (lv_history.getVisibility() == View.VISIBLE) {
            ObjectAnimator listAlphaAnimator = ObjectAnimator.ofFloat(lv_history, "alpha", 1, 0);
            ObjectAnimator listTranslateAnimator = ObjectAnimator.ofFloat(lv_history, "translationY", 0, 100);
            stopAnimators.add(listAlphaAnimator);
            stopAnimators.add(listTranslateAnimator);
        }

        stopAnimatorSet.playTogether(stopAnimators);
        stopAnimatorSet.start();

    }

    @Override
    public void stopHideAnimation() {
        if (stopAnimatorSet != null) {
            stopAnimatorSet.end();
            stopAnimatorSet = null;
        }

        if (stopAnimators != null) {
            stopAnimators.clear();
        }

    }

    /** 动画显示联系人列表 **/
    @Override
    public void startListAnimation() {
        // The list is made visible before the old set is ended, so ending it cannot leave the list
        // hidden.
        lv_history.setVisibility(View.VISIBLE);
        stopListAnimation();
        listViewAnimatorSet = new AnimatorSet();
        listViewAnimators = new ArrayList<>();
        /** 底部listView 动画 **/
        ObjectAnimator listAlphaAnimator = ObjectAnimator.ofFloat(lv_history, "alpha", 0, 1);

        ObjectAnimator listTranslateAnimator = ObjectAnimator.ofFloat(lv_history, "translationY", 100, 0);

        listViewAnimators.add(listAlphaAnimator);
        listViewAnimators.add(listTranslateAnimator);
        listViewAnimatorSet.playTogether(listViewAnimators);

        /** 时间设置 **/
        listViewAnimatorSet.setDuration(ANIMATION_TIME);
        listViewAnimatorSet.start();

    }

    @Override
    public void stopListAnimation() {
        if (listViewAnimatorSet != null) {
            listViewAnimatorSet.end();
            listViewAnimatorSet = null;
        }

        if (listViewAnimators != null) {
            listViewAnimators.clear();
        }

    }

    @Override
    public void setAdapter(NewHistoryPassengerAdapter adapter) {
        lv_history.setAdapter(adapter);
    }

    @Override
    public void setName(String name) {
        ct_passenger_name.setText(name);
    }

    @Override
    public void setTelCodeNumber(String tel_code, String number) {
        // The tag is always set to "CN", whatever tel_code is passed in.
        tv_tel_code.setTag("CN");
        refreshCountryCodePhoneView(tel_code, number);
    }

    @Override
    public String getName() {
        return ct_passenger_name.getText().toString();
    }

    @Override
    public String getNumber() {
        return ct_passenger_phone.getText().toString();
    }

    @Override
    public void resetListView() {
        lv_history.reset();
    }

    /**
     * The screen counts as showing while the outer layer is visible; the hide animation's end or
     * cancel sets it to GONE.
     */
    public boolean isShowing() {
        if (bgLy.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    private boolean isActivityFinishing() {
        return isFinishing();
    }

    /**
     * 获取通讯录中联系人
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x11 is the result code this screen expects from the contact picker.
        if (requestCode == PHONE_BOOK_REQUESTCODE && resultCode == 0x11) {
            if (null != data) {
                PassengerEntity bean = (PassengerEntity) data.getSerializableExtra("passenger");

                // The name is filled in before the phone check, so on the error path below the
                // field keeps the new name with the old phone.
                ct_passenger_name.setText(bean.passenger_name);
                String defaultCode = getDefaultTelCode();
                // formatCountryPhone returns an array; element 1 is used as the local phone
                // number, based on the user's country short.
                String[] codePhoneInfo = PhoneUtils.formatCountryPhone(UserCenter.getInstance().getCountryShort(), bean
                        .passenger_phone);

                // The tag is set to "CN" before the phone check, so it changes even when the
                // import is rejected.
                tv_tel_code.setTag("CN");
                if (TextUtils.isEmpty(codePhoneInfo[1])) {
                    YDToastUtils.showToast(OOrderCarSelectPassengerActivity.this, R.string.passenger_tip6);
                    return;
                }
                // The code shown is always the default "86", whichever country the contact's
                // number was formatted for.
                refreshCountryCodePhoneView(defaultCode, String.valueOf(codePhoneInfo[1]));
            }
        } else if (requestCode == RegionSelectionActivity.QUERY_COUNTRY_CODE_REQUEST_CODE && resultCode == RegionSelectionActivity.QUERY_COUNTRY_CODE_RESULT_CODE) {
            // Region picker extras: the country short goes to the tag and the code is shown as
            // "+code"; the phone text is left unchanged.
            String countryShort = (String) data.getSerializableExtra("country_short");
            String codeTel = (String) data.getSerializableExtra("country_code");
            tv_tel_code.setTag(countryShort);
            tv_tel_code.setText("+" + codeTel);
        }
    }

    /**
     * 获取城市对应区号
     *
     * @param countryShort
     */
    private void bindCountryShort(String countryShort) {
        // countryShort must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException otherwise; when no region matches, the tag is left unchanged.
        if (!TextUtils.isEmpty(countryShort)) {
            RegionEntity bean = AssetsDataManager.getInstance().getRegionBean(Integer.parseInt
                    (countryShort));
            if (bean != null) {
                tv_tel_code.setTag(bean.getCode());
            }
        } else {
            // An empty argument uses the signed-in user's country short instead.
            tv_tel_code.setTag(UserCenter.getInstance().getCountryShort());
        }
    }

    /**
     * An empty or null code becomes "86", so for example (null, "13800138000") shows "+86" and
     * that number.
     */
    private void refreshCountryCodePhoneView(String countryCode, String phoneNumber) {
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = getDefaultTelCode();
        }
        tv_tel_code.setText("+" + countryCode);
        ct_passenger_phone.setText(phoneNumber);
    }

    /**
     * Default dialing code used for empty labels and for contacts imported from the phone book.
     */
    private String getDefaultTelCode() {
        return "86";
    }
}
