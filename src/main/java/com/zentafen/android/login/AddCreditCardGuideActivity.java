/*
 * Post-registration screen that invites the user to bind a credit card. onCreate reads message
 * texts and a coupon flag from the launching intent and calls initViews. initViews binds the views
 * and calls initData, which sets default texts and then calls applyServerConfig so that non-empty
 * server MessageGroup values override them. The bind button opens CreditAddSecondActivity for a
 * result. A RESULT_OK from it, the skip button or Back each end this screen with RESULT_OK. The
 * order button opens MainActivity and finishes without setting a result.
 */
package com.zentafen.android.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.R;
import com.zentafen.android.constant.IntentKeys;
import com.zentafen.android.image.CircleBitmapDisplayer;
import com.zentafen.android.model.MessageGroup;
import com.zentafen.android.model.MessageItem;
import com.zentafen.android.my.credit.CreditAddSecondActivity;
import com.zentafen.android.my.manager.MyInfoManager;

public class AddCreditCardGuideActivity extends BaseActivity implements
        View.OnClickListener {

    private TextView registerSuccessTip;
    private TextView couponTip;

    private Button guideBindButton;
    private Button guideOrderButton;

    private ImageView iconImage;

    private String regSuccessMsg;
    private String firstOrderMsg;
    private String couponMsg;
    private int canGetCoupon;

    /**
     * Request code 255 is used to recognise the reply from CreditAddSecondActivity in
     * onActivityResult.
     */
    private int requestCode = 0xff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_credit_card_guide);
        Intent intent = getIntent();
        if (intent != null) {
            regSuccessMsg = intent.getStringExtra("reg_success_msg");
            couponMsg = intent.getStringExtra("coupon_msg");
            firstOrderMsg = intent.getStringExtra("first_order_msg");
            // This defaults to 1 when the extra is missing, which selects the welcome text that
            // also announces the coupon.
            canGetCoupon = intent.getIntExtra("can_get_coupon", 1);
        }
        initViews();
    }

    @Override
    protected void initViews() {
        titleText.setText("注册成功");
        rightButton.setText("跳过");
        rightButton.setTextColor(Color.BLACK);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(this);

        registerSuccessTip = (TextView) findViewById(R.id.register_success_tip);
        couponTip = (TextView) findViewById(R.id.coupon_tip);

        guideBindButton = (Button) findViewById(R.id.guide_to_bind);
        guideOrderButton = (Button) findViewById(R.id.guide_to_order);

        iconImage = (ImageView) findViewById(R.id.img_icon_order_to_add_credit_card);

        // initData runs from inside initViews, after every view it fills has been bound. onCreate
        // calls only initViews.
        initData();
    }

    @Override
    protected void initData() {
        // A non-empty reg_success_msg wins. Otherwise canGetCoupon 0 gives the plain welcome, and
        // any other value (for example the default 1) adds the coupon-received clause.
        if (!TextUtils.isEmpty(regSuccessMsg)) {
            registerSuccessTip.setText(regSuccessMsg);
        } else {
            if(canGetCoupon == 0){
                registerSuccessTip.setText("欢迎加入畅途大家庭");
            }else{
                registerSuccessTip.setText("欢迎加入畅途大家庭，优惠券已到账");
            }
        }
        if (!TextUtils.isEmpty(firstOrderMsg)) {
            couponTip.setText(firstOrderMsg);
        }
        // couponMsg is applied after firstOrderMsg, so when both are non-empty the coupon text is
        // the one left on screen.
        if (!TextUtils.isEmpty(couponMsg)) {
            couponTip.setText(couponMsg);
        }

        guideOrderButton.setOnClickListener(this);
        guideBindButton.setOnClickListener(this);

        // This runs last, so server values overwrite both the intent texts and the defaults set
        // above.
        applyServerConfig();
    }

    public void applyServerConfig() {
        // Only non-empty server fields replace anything. A null group, a missing item or a blank
        // field leaves the text already set.
        MessageGroup group = MyInfoManager.getInstance().getMessageGroup();
        if (group != null) {
            if (group.getTitleItem() != null
                    && !TextUtils.isEmpty(group.getTitleItem().getTitle())) {
                titleText.setText(group.getTitleItem().getTitle());
            }
            // The item register_success_desc supplies the tip title, the coupon line and the icon
            // URL. The item register_success_btn supplies the bind button label here and the link
            // that onClick forwards.
            MessageItem item = group.getItem("register_success_desc");
            if (item != null) {
                if (!TextUtils.isEmpty(item.getTitle())) {
                    registerSuccessTip.setText(item.getTitle());
                }
                if (!TextUtils.isEmpty(item.getDescription())) {
                    couponTip.setText(item.getDescription());
                }
                if (!TextUtils.isEmpty(item.getImageUrl())) {
                    loadIcon(item.getImageUrl(), iconImage);
                }
            }
            item = group.getItem("register_success_btn");
            if (item != null
                    && !TextUtils.isEmpty(item.getTitle())) {
                guideBindButton.setText(item.getTitle());
            }
        }
    }

    private void loadIcon(String url, ImageView view) {
        if (!TextUtils.isEmpty(url) && view != null) {
            // The image is drawn as a circle and cached in memory and on disk, decoded as RGB_565.
            // The local credit-card icon shows if the load fails or the URI is empty.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnFail(R.drawable.icon_order_to_add_credit_card)
                    .showImageForEmptyUri(R.drawable.icon_order_to_add_credit_card)
                    .resetViewBeforeLoading(false).cacheOnDisk(true)
                    .cacheInMemory(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true).displayer(new CircleBitmapDisplayer())
                    .build();
            ImageLoader.getInstance().displayImage(url, view, options);
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        Intent intent = null;
        switch (v.getId()) {
            case R.id.guide_to_bind:
                com.umeng.analytics.MobclickAgent.onEvent(
                        AddCreditCardGuideActivity.this, "bindcard_go");
                intent = new Intent(this, CreditAddSecondActivity.class);
                // KEY_SOURCE is always set to 1. KEY_LINK is added only when the server item has a
                // non-empty link.
                intent.putExtra(IntentKeys.KEY_SOURCE, 1);
                MessageGroup group = MyInfoManager.getInstance().getMessageGroup();
                if (group != null) {
                    MessageItem item = group.getItem("register_success_btn");
                    if (item != null
                            && !TextUtils.isEmpty(item.getLink())) {
                        intent.putExtra(IntentKeys.KEY_LINK,
                                item.getLink());
                    }
                }
                // The card screen is started for a result so that its RESULT_OK can close this
                // screen through onActivityResult.
                startActivityForResult(intent, requestCode);
                break;
            case R.id.guide_to_order:
                com.umeng.analytics.MobclickAgent.onEvent(
                        AddCreditCardGuideActivity.this, "bindcard_order");
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                // No setResult is called on this path, so the caller receives the activity's
                // default result rather than RESULT_OK.
                finish();
                break;
            case R.id.button_right:
                com.umeng.analytics.MobclickAgent.onEvent(
                        AddCreditCardGuideActivity.this, "bindcard_jump");
                // Skipping reports RESULT_OK, the same result as a completed bind.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is routed through the skip button, so it logs the skip event and returns
            // RESULT_OK. Returning true stops the default back handling.
            rightButton.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result leaves this screen open, so the user can pick again.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
