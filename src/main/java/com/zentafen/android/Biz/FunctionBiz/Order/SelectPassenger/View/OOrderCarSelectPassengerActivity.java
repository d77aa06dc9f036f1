/*
 * Runs an animated panel where the user enters a passenger's name and phone, toggles an SMS flag,
 * picks a contact from a second screen or a history list, and sees an optional pay image.
 * createPresenter and initViews must run before initData, because initData reads the intent extras
 * into the fields and the presenter, then calls loadPayInfo and fillPassenger, which touch views.
 * The presenter handles history-row clicks and drives the view through the SelectPassengerView
 * callbacks such as showPanel and setNameText. Confirming returns name, number and SMS flag
 * through setResult with code 8947302. Both back and confirm run hidePanel.
 */
package com.zentafen.android.Biz.FunctionBiz.Order.SelectPassenger.View;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.Biz.FunctionBiz.Base.View.BaseCityActivity;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectPassenger.Presenter.SelectPassengerPresenter;
import com.zentafen.android.R;
import com.zentafen.android.business.journey.ChangePassengerActivitySecond;
import com.zentafen.android.business.journey.PassengerEntity;
import com.zentafen.android.business.journey.PassengerAdapter;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.model.OrderPayInfoSet;
import com.zentafen.android.model.PayInfo;
import com.zentafen.android.my.manager.UserConfigManager;
import com.zentafen.android.view.SwipeXListView;

import java.util.ArrayList;

@NBSInstrumented
public class OOrderCarSelectPassengerActivity extends BaseCityActivity implements View.OnClickListener,SelectPassengerView,TraceFieldInterface{

    private ImageView leftImage;
    private Button middleButton;
    private Button rightButton;


    /**
     * payTip, payLabel, payImageUrl and payHint are filled by loadPayInfo from the pay-info entry
     * keyed you_order_i_pay. payTip alone decides whether the image is shown there.
     */
    ImageView payImage;
    private String payImageUrl;
    String payTip;
    String payLabel;
    private String payHint;

    LinearLayout bgLayout;
    private LinearLayout headLayout;

    private LinearLayout phoneBookLayout;
    private LinearLayout smsLayout;
    private View smsIcon;
    private EditText nameEdit;
    private EditText phoneEdit;
    SwipeXListView historyList;

    /**
     * There is one list and one set per animation kind: history list, show and hide. The cancel
     * methods end and null each set, so a new run never overlaps the previous one.
     */
    private ArrayList<Animator> listAnimators, showAnimators,hideAnimators;
    private AnimatorSet listAnimatorSet, showAnimatorSet,hideAnimatorSet;

    /**
     * smsFlag 1 shows the open icon and any other value shows the closed one. The toggle turns 0
     * into 1 and every other value into 0.
     */
    private int smsFlag;
    private boolean hasCorporate;
    private String initialName;
    private String initialNumber;

    private LinearLayout historyHeader;
    private TextView noHistoryText;

    /**
     * When fragment is non-null, the contact picker is started through it, so the picker's result
     * goes to the fragment's onActivityResult instead of this activity's.
     */
    private Fragment fragment;


    private SelectPassengerPresenter presenter;

    private BOrderEntity orderEntity;


    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Caching is off in memory and on disk, so each showPayImage call loads the image from its URL
     * again. RGB_565 stores two bytes per pixel and drops transparency.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheOnDisk(false).cacheInMemory(false).imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
            .displayer(new PayImageDisplayer(this)).build();

    @Override
    public void createPresenter() {
        // The presenter must exist before initData, which hands it the initial name and number and
        // registers it as the history click listener.
        presenter = new SelectPassengerPresenter(this, this);
    }

    @Override
    public void setContentLayout() {
        // Android requires the no-title feature to be requested before setContentView, or it
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.change_passenger_header_new);

    }

    @Override
    public void initViews() {
        leftImage= (ImageView) findViewById(R.id.image_left);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setImageResource(R.drawable.icon_back_black);
        leftImage.setOnClickListener(this);
        middleButton= (Button) findViewById(R.id.button_middle);
        rightButton= (Button) findViewById(R.id.button_right);
        // The title reads as booking a car for someone else, and the right button reads as
        // confirm. Clicks on the right button reach the confirm branch of onClick.
        middleButton.setText("替人订车");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(this);
        rightButton.setText("确定");
        rightButton.setTextColor(Color.parseColor("#323232"));




        payImage = (ImageView) findViewById(R.id.img_u_order_i_pay);
        payImage.setOnClickListener(new PayImageClickListener(this));


        bgLayout = (LinearLayout) findViewById(R.id.change_passenger_bg_ly);
        headLayout = (LinearLayout) findViewById(R.id.change_passenger_head_ly);
        nameEdit = (EditText) findViewById(R.id.ct_passenger_name);
        phoneEdit = (EditText) findViewById(R.id.ct_passenger_phone);

        // The number input type limits the phone field's keyboard to digits.
        phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);


        phoneBookLayout = (LinearLayout) findViewById(R.id.rl_phone_book);
        smsLayout = (LinearLayout) findViewById(R.id.ll_passenger_sms);
        smsIcon = findViewById(R.id.v_passenger_sms_icon);

        noHistoryText = (TextView) findViewById(R.id.tv_no_history);
        historyList = (SwipeXListView) findViewById(R.id.lv_history);




        smsLayout.setOnClickListener(this);
        smsIcon.setOnClickListener(this);
        phoneBookLayout.setOnClickListener(this);

        // history list init
        historyList.setVisibility(View.GONE);
        // Inflating with the list as parent but attachToRoot false gives the header list-suited
        // layout params without attaching it. addHeaderView below is what adds it.
        historyHeader = (LinearLayout) LayoutInflater.from(OOrderCarSelectPassengerActivity.this).inflate(
                R.layout.change_passenger_listview_header, historyList, false);
        TextView labelTextView = (TextView)historyHeader.findViewById(R.id.tv_headertv);
        // -1 is MATCH_PARENT for both width and height. leftMargin is in pixels, so 15 means 15 px
        // on any screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        params.leftMargin = 15;
        labelTextView.setLayoutParams(params);
        historyList.addHeaderView(historyHeader);
        historyList.setPullRefreshEnable(false);
        historyList.setPullLoadEnable(false);
        historyList.setFooterAndHeaderCanSwipe(false, false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initData() {





        // A missing sms extra defaults to 1, meaning SMS on. Missing name and number come back
        // null and are passed as null to the presenter and fillPassenger.
        initialName = getIntent().getStringExtra("name");
        initialNumber = getIntent().getStringExtra("number");
        smsFlag = getIntent().getIntExtra("sms", 1);
        hasCorporate = getIntent().getBooleanExtra("has_corporte", false);

        if (smsFlag == 1) {
            smsIcon.setBackgroundResource(R.drawable.open);
        } else {
            smsIcon.setBackgroundResource(R.drawable.closed);
        }

        presenter.setInitialNumber(initialNumber);
        presenter.setInitialName(initialName);

        historyList.setOnItemClickListener(presenter);

        // loadPayInfo runs before fillPassenger, so payImageUrl is already set when fillPassenger
        // calls showPayImage.
        loadPayInfo();

        fillPassenger(initialName, initialNumber, smsFlag);

    }




    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 处理点击事件
     */
    @Override
    public void onClick(View v) {
        // Every path out of onClick must call onClickEventExit to pair with this enter call, which
        // is why the early return below calls it first.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.image_left:
                hidePanel();
                break;
            case R.id.button_right:
                String username = nameEdit.getText().toString();
                String phone = phoneEdit.getText().toString();
                // With an empty name or phone the click does nothing: no result is set and the
                // panel stays open.
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(phone)) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Intent i = new Intent();
                i.putExtra("name", username);
                i.putExtra("number", phone);
                i.putExtra("sms", smsFlag);
                // The result is set before hidePanel starts the closing animation, so the caller
                // receives name, number and sms once this activity finishes.
                this.setResult(8947302, i);
                hidePanel();

                break;
            case R.id.ll_passenger_sms:
            case R.id.v_passenger_sms_icon:
                // Flips the flag and repaints the icon. The new value is what a later confirm
                // returns.
                smsFlag = (smsFlag == 0 ? 1 : 0);
                if (smsFlag == 1) {
                    smsIcon.setBackgroundResource(R.drawable.open);
                } else {
                    smsIcon.setBackgroundResource(R.drawable.closed);
                }
                break;
            case R.id.rl_phone_book:
                // Request code 3222 is the one onActivityResult matches to read the picked
                // contact.
                if (fragment != null) {
                    Intent pi = new Intent();
                    pi.setClass(fragment.getActivity(), ChangePassengerActivitySecond.class);
                    fragment.startActivityForResult(pi, 3222);
                } else {
                    Intent sIntent = new Intent();
                    sIntent.setClass(this, ChangePassengerActivitySecond.class);
                    startActivityForResult(sIntent, 3222);
                }
                break;


        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 展示乘车人
     * 填写乘客信息
     */
    public void fillPassenger(String name, String phone, int sms) {
        // Skips all view updates once the activity is finishing.
        if (isFinishingActivity())
            return;

        // The setText and icon updates sit between presenter.beginFill and presenter.endFill. Keep
        // any new field updates inside that bracket.
        presenter.beginFill();
        showPayImage();
        // When orderEntity is set, its passenger name and phone win over the arguments, and
        // smsFlag and the icon are left unchanged.
        if (orderEntity != null) {
            nameEdit.setText(orderEntity.passengerName);
            phoneEdit.setText(orderEntity.passengerPhone);
        } else {
            nameEdit.setText(name);
            phoneEdit.setText(phone);
            smsFlag = sms;
            if (smsFlag == 1) {
                smsIcon.setBackgroundResource(R.drawable.open);
            } else {
                smsIcon.setBackgroundResource(R.drawable.closed);
            }
        }

        presenter.endFill();
    }

    /**
     * 加载支付信息
     */
    public void loadPayInfo() {
        OrderPayInfoSet orderPayInfoSet = UserConfigManager.getInstance().getOrderPayInfoSet();
        // With no pay-info set, or no you_order_i_pay entry, the image is hidden and the pay
        // fields keep their earlier values, which are null on the first load.
        if (orderPayInfoSet == null || orderPayInfoSet.getPayInfo("you_order_i_pay") == null) {
            payImage.setVisibility(View.GONE);

            return;
        }

        PayInfo payInfo = orderPayInfoSet.getPayInfo("you_order_i_pay");
        payTip = payInfo.getPayTip();
        payLabel = payInfo.getLabel();
        payImageUrl = payInfo.getImageUrl();
        payHint = payInfo.getHint();

        // A missing tip hides the image even when a URL is present.
        if (payTip != null) {
            showPayImage();
        } else {
            payImage.setVisibility(View.GONE);
        }
    }

    /**
     * 加载图片
     */
    public void showPayImage() {

        // payImageUrl is null here when loadPayInfo found no pay info, and the load is still
        // requested.
        imageLoader.displayImage(payImageUrl, payImage, displayOptions, new PayImageLoadingListener(this));
    }

    /**
     * 显示乘客面板
     */
    @Override
    public void showPanel() {
        // Ending any running show and hide sets first jumps them to their final values and, per
        // AnimatorSet.end, fires their end listeners before the new run starts.
        cancelShowAnimation();
        cancelHideAnimation();
        // Both layouts are made visible before animating, so the fade-in and slide can be seen.
        bgLayout.setVisibility(View.VISIBLE);
        headLayout.setVisibility(View.VISIBLE);
        showAnimatorSet = new AnimatorSet();
        showAnimators = new ArrayList<Animator>();
        // This animator targets the activity itself, so ObjectAnimator looks up a setAlpha(float)
        // on this class by reflection. ShowAnimatorListener is attached to this animator only, and
        // all three animators run together for 300 ms.
        ObjectAnimator animatorTransBg=ObjectAnimator.ofFloat(OOrderCarSelectPassengerActivity.this,"alpha",0f,1f);
        animatorTransBg.setDuration(300);
        animatorTransBg.addListener(new ShowAnimatorListener(this));
        // The head starts 400 px above its place and slides down while fading in.
        ObjectAnimator animatorHead=ObjectAnimator.ofFloat(headLayout,"translationY",-400f,0f);
        animatorHead.setDuration(300);
        ObjectAnimator animatorHeadAlpha=ObjectAnimator.ofFloat(headLayout,"alpha",0f,1f);
        animatorHeadAlpha.setDuration(300);
        showAnimators.add(animatorTransBg);
        showAnimators.add(animatorHead);
        showAnimators.add(animatorHeadAlpha);
        showAnimatorSet.playTogether(showAnimators);
        showAnimatorSet.start();
    }

    /**
     * 取消显示
     */
    public void cancelShowAnimation() {
        if (showAnimatorSet != null) {
            showAnimatorSet.end();
            showAnimatorSet = null;
        }
        if (showAnimators != null) {
            showAnimators.clear();
        }
    }

    /**
     * 隐藏面板
     */
    public void hidePanel() {
        // Ending any show, hide or history animation first keeps an older run from finishing after
        // this one starts.
        cancelHideAnimation();
        cancelHistoryAnimation();
        cancelShowAnimation();
        hideAnimatorSet = new AnimatorSet();
        hideAnimators = new ArrayList<Animator>();
        ObjectAnimator animatorTransBg=ObjectAnimator.ofFloat(OOrderCarSelectPassengerActivity.this,"alpha",1f,0f);
        animatorTransBg.addListener(new HideAnimatorListener(this));
        animatorTransBg.setDuration(300);
        hideAnimators.add(animatorTransBg);
        ObjectAnimator animatorHead=ObjectAnimator.ofFloat(headLayout,"translationY",0f,-400f);
        animatorHead.setDuration(300);
        hideAnimators.add(animatorHead);
        ObjectAnimator animatorHeadAlpha=ObjectAnimator.ofFloat(headLayout,"alpha",1f,0f);
        animatorHeadAlpha.setDuration(300);
        hideAnimators.add(animatorHeadAlpha);

        // The history list is faded out and moved down 100 px only when it is showing. These two
        // animators get no duration of their own, so they run the ValueAnimator default of 300 ms,
        // matching the others.
        if (historyList.getVisibility() == View.VISIBLE) {
            ObjectAnimator animatorListAlpha=ObjectAnimator.ofFloat(historyList,"alpha",1f,0f);
            ObjectAnimator animatorListTrans=ObjectAnimator.ofFloat(historyList,"translationY",0f,100f);
            hideAnimators.add(animatorListAlpha);
            hideAnimators.add(animatorListTrans);
        }

        hideAnimatorSet.playTogether(hideAnimators);
        hideAnimatorSet.start();

    }

    /**
     * 取消隐藏
     */
    public void cancelHideAnimation() {
        if (hideAnimatorSet != null) {
            hideAnimatorSet.end();
            hideAnimatorSet = null;
        }
        if (hideAnimators != null) {
            hideAnimators.clear();
        }
    }

    /**
     * 显示列表
     */
    @Override
    public void showHistoryList() {
        // The list is made visible before its animation so the fade from 0 can be seen. Calling
        // this again restarts the animation from alpha 0.
        historyList.setVisibility(View.VISIBLE);

        cancelHistoryAnimation();
        listAnimatorSet = new AnimatorSet();
        listAnimators = new ArrayList<Animator>();
        ObjectAnimator alphaAnimator=ObjectAnimator.ofFloat(historyList,"alpha",0f,1f);
        ObjectAnimator transAnimator=ObjectAnimator.ofFloat(historyList,"translationY",100f,0f);
        listAnimators.add(alphaAnimator);
        listAnimators.add(transAnimator);
        listAnimatorSet.playTogether(listAnimators);

        // setDuration on the set overrides each child's duration, giving both animators 300 ms.
        listAnimatorSet.setDuration(300);
        listAnimatorSet.start();

    }

    /**
     * 取消动画
     */
    public void cancelHistoryAnimation() {
        // end() jumps the running list animation to its final alpha and position instead of
        // leaving it half done.
        if (listAnimatorSet != null) {
            listAnimatorSet.end();
            listAnimatorSet = null;
        }
        if (listAnimators != null) {
            listAnimators.clear();
        }
    }


    @Override
    public void setAdapter(PassengerAdapter adapter) {
        historyList.setAdapter(adapter);
    }

    @Override
    public void setNameText(String s) {
        nameEdit.setText(s);
    }

    @Override
    public void setPhoneText(String s) {
        phoneEdit.setText(s);
    }

    @Override
    public String getNameText() {
        return nameEdit.getText().toString();
    }

    @Override
    public String getPhoneText() {
        return phoneEdit.getText().toString();
    }

    @Override
    public void refreshHistory() {
        historyList.notifyScrollUpdate();
    }

    @Override
    public void clickConfirm() {
        // Goes through onClick's confirm branch, so the same empty-field check and result code
        // apply.
        rightButton.performClick();
    }

    public boolean isPanelVisible() {
        // The panel counts as visible based on bgLayout alone.
        return bgLayout.getVisibility() == View.VISIBLE;
    }

    private boolean isFinishingActivity() {
        return isFinishing();
    }










    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the phone-book request 3222 with result code 17 and non-null data fills the fields.
        // Any other result leaves them as typed.
        if (requestCode == 3222 && resultCode == 17 && data != null) {
            PassengerEntity passenger = (PassengerEntity) data.getSerializableExtra("passenger");
            nameEdit.setText(passenger.name);
            phoneEdit.setText(passenger.number);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each of these lifecycle overrides reports to the monitoring agent before calling super.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
