/*
 * Chat screen for one order: it takes the order from the launching intent or saved state, hosts a
 * ContactDriverFragment that shows the messages, and builds an IMLoadMessagePresenter that reads
 * the order's messages from the chat content provider and hands them back through updateChatView.
 * An ImManager listens for order-status broadcasts and calls onOrderStatusChange, which pushes the
 * refreshed order into the presenter, the fragment's adapter and the fragment's send presenter. On
 * resume it reloads messages and marks them read, and on destroy it removes the observer and the
 * receiver. The title bar's right button sends a location, and a picked address comes back through
 * onActivityResult as a location message.
 */
package com.zentafen.android.YDBiz.Order.OrderService.IM;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.MessageModel.ChatEntity;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.Model.address.AddressFromWebEntity;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.YDBiz.Order.OrderService.Adapter.MsgAdapter;
import com.zentafen.android.YDBiz.Order.OrderService.Fragment.ContactDriverFragment;
import com.zentafen.android.commonutils.BaseClass.Activity.ABaseActivity;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YCFragmentManager;
import com.zentafen.android.commonutils.Utils.StringUtils;
import com.zentafen.android.lbs.YcMapUtils.MapUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class IMActivity extends ABaseActivity implements View.OnClickListener, ImChatVIew, ImManager.OnOrderStatusChangeListener {

    /**
     * Created only after an order is found in bindPresenter, so it is null when the activity
     * finishes early; initData, setAction and onResume guard on mBorderEntity for that reason.
     */
    IMLoadMessagePresenter imLoadMessagePresenter;

    private ImageView btn_left; // 标题栏：返回按钮
    private Button btn_middle; // 标题栏：中间按钮
    private Button btn_right; // 标题栏：发送位置

    private YCFragmentManager fragmentManager;

    private ContactDriverFragment contactDriverFragment;
    private OrderInfo mBorderEntity;
    /**
     * Read from the intent and passed to the presenter, which marks the newest message for
     * autoplay on the first load only.
     */
    private Boolean is_auto_play = false;// 是否需要自动播放

    private ImManager imManager;

    private Boolean isTaxi = false;

    @Override
    public void onClick(View v) {
        // The click is handed to VdsAgent before the id dispatch; the button_right branch relies
        // on contactDriverFragment having been created in initView.
        VdsAgent.onClick(this, v);
        int i = v.getId();
        if (i == R.id.image_left) {
            onBackPressed();
        } else if (i == R.id.button_right) {
            contactDriverFragment.sendLocation();

        }
    }

    @Override
    public void bindPresenter(Bundle savedInstanceState) {
        // Intent extras come first; saved state is read only when the intent carried no order, and
        // without either the activity finishes, because every later step reads the order.
        if (getIntent().hasExtra("borderentity_key")) {
            mBorderEntity = (OrderInfo) getIntent().getSerializableExtra("borderentity_key");
        }
        if (getIntent().hasExtra("is_voice_msg_auto_play")) {
            is_auto_play = (Boolean) getIntent().getSerializableExtra("is_voice_msg_auto_play");
        }

        if (mBorderEntity == null) {
            if (savedInstanceState != null && savedInstanceState.containsKey("key_im_OrderDetail")) {
                mBorderEntity = (OrderInfo) savedInstanceState.getSerializable("key_im_OrderDetail");
            }
            if (mBorderEntity == null) {
                finish();
                return;
            }
        }
        // Captured once here; onOrderStatusChange does not refresh it, so getIsTaxi reports the
        // order as it was at start.
        isTaxi = mBorderEntity.isTaxi();
        imLoadMessagePresenter = new IMLoadMessagePresenter(this, mBorderEntity, this, is_auto_play);


    }

    @Override
    public void setContentView() {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_im_chat);

    }

    @Override
    public void initView() {
        initTitleView();


        fragmentManager = new YCFragmentManager(getSupportFragmentManager());
        // executePendingTransactions runs the add at once, so the fragment is attached before the
        // presenter pushes messages to it.
        fragmentManager.beginTransaction().add(R.id.fl_im_chat, getContactDriverFragment()).commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();

        // Assigned only here, so showPopWindowBG and hidePopWindowBG must not run before initView.
        vPopWindowBG = findViewById(R.id.v_popwindow_bg);


    }

    private void initTitleView() {
        btn_left = (ImageView) findViewById(R.id.image_left);
        RelativeLayout.LayoutParams back_layout = (RelativeLayout.LayoutParams) btn_left.getLayoutParams();
        back_layout.leftMargin = UIUtils.dip2px(this, 8);

        btn_left.setImageResource(R.drawable.icon_back_black);
        btn_left.setVisibility(View.VISIBLE);
        btn_middle = (Button) findViewById(R.id.button_middle);
        btn_middle.setText("发送消息");
        btn_middle.setTextAppearance(this, R.style.TitleMiddleTextBtnStyle);
        btn_right = (Button) findViewById(R.id.button_right);
        btn_right.setText("发送位置");
        btn_right.setVisibility(View.VISIBLE);
        btn_right.setTextSize(14);
        btn_right.setTextColor(getResources().getColor(R.color.cor_323232));

    }

    public void showPopWindowBG() {
        vPopWindowBG.setVisibility(View.VISIBLE);
    }

    public void hidePopWindowBG() {
        vPopWindowBG.setVisibility(View.GONE);
    }

    private View vPopWindowBG;

    @Override
    public void initData() {
        if (mBorderEntity == null)
            return;
        // The application-wide chat flag set here is cleared again in onDestroy.
        ZentafenApplication.getInstance().setOnChatActivity(true);
        //信息初始化
        imLoadMessagePresenter.updateReadMsg();
        imManager = new ImManager(this, mBorderEntity);
        imManager.registerOrderStatusReceiver();
        imManager.setChangeListener(this);

        // The key is "count_" plus the order id, e.g. id 123 gives "count_123"; removing it here
        // means onDestroy will mark the messages read unless the key was written again meanwhile.
        if (mBorderEntity != null && YDSharePreference.getInstance().getSharedPreferences().contains("count_" + mBorderEntity.serviceOrderId)) {

            YDSharePreference.getInstance().getSharedPreferences().edit().remove("count_" + mBorderEntity.serviceOrderId).commit();
        }
    }

    @Override
    public void setAction() {
        if (mBorderEntity == null)
            return;
        // Listeners are attached only when an order exists; otherwise the activity is already
        // finishing.
        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);
    }

    /**
     * Lazily creates the fragment once; initView and the presenter's tips entry both go through
     * here, so they share one instance.
     */
    public ContactDriverFragment getContactDriverFragment() {
        if (contactDriverFragment == null) {
            contactDriverFragment = ContactDriverFragment.newInstance();
        }
        return contactDriverFragment;
    }

    public OrderInfo getmBorderEntity() {
        return mBorderEntity;
    }

    public IMLoadMessagePresenter getimLoadMessagePresenter() {
        return imLoadMessagePresenter;
    }

    @Override
    public void updateChatView(ArrayList<ChatEntity> listData) {

        // Hands the presenter's freshly built list to the fragment, which initView has already
        // attached.
        contactDriverFragment.updateChatList(listData);

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mBorderEntity == null) {
            return;
        }
        // Order matters: the list is reloaded first, then played voice rows and send states are
        // rewritten, then every row of the order is marked read.
        imLoadMessagePresenter.loadMessage();
        imLoadMessagePresenter.initUnReadMsg();
        imLoadMessagePresenter.updateReadMsg();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZentafenApplication.getInstance().setOnChatActivity(false);

        // Both fields are checked because bindPresenter may finish the activity before the
        // presenter exists; read state is written only when no "count_" key for this order is
        // present.
        if (imLoadMessagePresenter != null && mBorderEntity != null) {

            imLoadMessagePresenter.unregisterContentObserver();
            if (!YDSharePreference.getInstance().getSharedPreferences().contains("count_" + mBorderEntity.serviceOrderId)) {
                imLoadMessagePresenter.updateReadMsg();
            }
        }
        if (imManager != null) {
            // The receiver is unregistered before Clear, because Clear drops the context that the
            // unregister call uses.
            imManager.unregisterOrderStatusReceiver();
            imManager.Clear();
        }

    }


    @Override
    public void onOrderStatusChange(OrderInfo orderInfo) {
        // A null order leaves all state unchanged; otherwise the new order reaches the activity,
        // the load presenter, the adapter and the send presenter.
        if (orderInfo != null) {
            mBorderEntity = orderInfo;
            imLoadMessagePresenter.setmBorderEntity(orderInfo);

            MsgAdapter msgadapter = contactDriverFragment.getAdapter();
            if (msgadapter != null) {
                msgadapter.setDriverName(mBorderEntity.driverName);
                // The head URL is applied only when it is non-blank after trimming, so a blank
                // value keeps the adapter's previous picture.
                if (mBorderEntity.getDriverHead() != null && !TextUtils.isEmpty(mBorderEntity.getDriverHead().trim())) {
                    msgadapter.setDriverHeaderUrl(mBorderEntity.getDriverHead());
                }
                msgadapter.notifyDataSetChanged();
            }

            if (contactDriverFragment.getiSendMessagePresenter() != null) {
                contactDriverFragment.getiSendMessagePresenter().setmBorderEntity(mBorderEntity);
            }
        }
    }

    public boolean getIsTaxi() {
        return isTaxi;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the fragment is cleaned up at once and the activity
        // finishes 300 ms later with a slide transition.
        if (contactDriverFragment != null) {
            contactDriverFragment.destroyClear();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                IMActivity.this.finish();
                overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
            }
        }, (long) 300);

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Stored under the same key that bindPresenter reads when the intent has no order.
        outState.putSerializable("key_im_OrderDetail", mBorderEntity);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after creation and replaces only this field; the presenter keeps the order it
        // already holds.
        mBorderEntity = (OrderInfo) savedInstanceState.getSerializable("key_im_OrderDetail");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {// 输详细地址
            AddressFromWebEntity addressFromWebEntity = (AddressFromWebEntity) data.getSerializableExtra("address");
            // The address text, latitude and longitude must all be non-empty, or nothing is sent
            // and the location is not cleaned up.
            if (addressFromWebEntity == null || StringUtils.isEmpty(addressFromWebEntity.address)
                    || StringUtils.isEmpty(addressFromWebEntity.lat) || StringUtils.isEmpty(addressFromWebEntity.lng)) {
                return;
            }

            JSONObject jsObj = null;
            try {
                jsObj = new JSONObject();
                // The message is a JSON object with a coordinate type, the address text, numeric
                // longitude and latitude, and the country of the last shown map position.
                jsObj.put("coord_type", 10);
                jsObj.put("location", addressFromWebEntity.address);
                jsObj.put("lng", Double.valueOf(addressFromWebEntity.lng));
                jsObj.put("lat", Double.valueOf(addressFromWebEntity.lat));
                jsObj.put("country", MapUtils.initLastShow(YDSharePreference.getInstance().getSharedPreferences()).getPoi().getRegion().country);
            } catch (JSONException e) {
                // On a JSON failure the object is discarded, so no message is sent.
                jsObj = null;
                e.printStackTrace();
            }
            if (jsObj != null) {

                // The index passed is the last position of the current chat list, e.g. 5 when the
                // list holds 6 entries.
                contactDriverFragment.getiSendMessagePresenter().sendLocTextMsg(jsObj.toString(), contactDriverFragment.getListChatData().size() - 1);

            }
            // Cleanup runs whether or not a message was sent.
            if (contactDriverFragment != null && contactDriverFragment.getmChatHelper() != null) {
                contactDriverFragment.getmChatHelper().cleanUpLocation();
            }
        }
    }
}
