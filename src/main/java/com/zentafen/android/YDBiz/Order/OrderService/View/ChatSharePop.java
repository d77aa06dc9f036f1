/*
 * Bottom-sheet popup that shares ShareData to three social targets or by SMS, next to an
 * EmergencyContactsPanel that receives an order id and plate number through setters. The
 * constructor gets the share protocol from the message bus with MSG_SHARE_INIT. Each share button
 * first logs an analytics event tagged with a stage derived from the order status, then calls the
 * protocol. The protocol reports back to this popup as its YDShareSDKCallback. Every protocol
 * result shows a toast and dismisses. dismiss plays fade and slide-out animations and closes the
 * window and destroys the protocol only when the fade ends.
 */
package com.zentafen.android.YDBiz.Order.OrderService.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.messagebus.callback.YDShareSDKCallback;
import com.zentafen.android.messagebus.entity.ShareData;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDShareSDKProtocol;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

public class ChatSharePop extends PopupWindow implements View.OnClickListener, YDShareSDKCallback {


    Activity mContext;

    ShareData shareData;

    /**
     * Its status, departed flag and ASAP flag are read on every click to derive the analytics
     * stage.
     */
    private OrderInfo mBorderEntity;

    View view;

    private View view_bg;

    private LinearLayout ll_content;

    private EmergencyContactsPanel emergency_contacts_panel;

    /**
     * Obtained once in the constructor and destroyed at the end of the dismiss animation.
     */
    private YDShareSDKProtocol shareSDKProtocol;

    public ChatSharePop(Activity context, ShareData shareData, OrderInfo entity) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mContext = context;
        this.shareData = shareData;
        mBorderEntity = entity;

        // The bus response's data is cast to YDShareSDKProtocol, so a handler for MSG_SHARE_INIT
        // must return that type.
        shareSDKProtocol = (YDShareSDKProtocol) LeMessageManager.getInstance()
                .dispatchMessage(mContext, new LeMessage(LeMessageIds.MSG_SHARE_INIT)).getData();

        LayoutInflater mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mLayoutInflater.inflate(R.layout.layout_chat_share_pop, null);
        setContentView(view);

        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());

        // initView runs after inflation because it looks up children of view.
        initView();
    }

    /**
     * 设置订单号
     *
     * @param orderId
     */
    public void setOrderId(String orderId) {
        // Forwarded to the panel that initView found.
        emergency_contacts_panel.setOrderId(orderId);
    }

    /**
     * 设置车牌号
     *
     * @param vehicleNumber
     */
    public void setVehicleNumber(String vehicleNumber) {
        emergency_contacts_panel.setVehicleNumber(vehicleNumber);
    }

    /**
     * 紧急联系人添加监听
     *
     * @return
     */
    public EmergencyContactsPanel.EmergencyContactAddedLisetner getEmergencyContactAddedLisetner() {
        return emergency_contacts_panel.getEmergencyContactAddedLisetner();
    }

    private void initView() {
        view_bg = view.findViewById(R.id.view_bg);
        emergency_contacts_panel = (EmergencyContactsPanel) view.findViewById(R.id.emergency_contacts_panel);

        ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        view.findViewById(R.id.weibo).setOnClickListener(this);
        view.findViewById(R.id.wechat).setOnClickListener(this);
        view.findViewById(R.id.wechatmoments).setOnClickListener(this);
        view.findViewById(R.id.button_cancle).setOnClickListener(this);
        view.findViewById(R.id.sms).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // 统计用的订单状态
        int status = mBorderEntity.getStatus();
        String resultStatus = null;
        if (status == 4) {
            if (mBorderEntity.getIs_departed() == 1 || mBorderEntity.getBooleanIsAsap()) {
                resultStatus = "DecisionWaiting";
            }
        } else if (status >= 5) {
            resultStatus = status == 5 ? "DecisionArrived" : "serving";
        }

        switch (v.getId()) {

            case R.id.weibo:

                if (mContext != null && !TextUtils.isEmpty(resultStatus)) {
                    Eganalytics.getStatisticalData(mContext,
                            "Weibo",
                            "share",
                            "serving_share_Weibo_click",
                            resultStatus,
                            "click");
                }
                shareSDKProtocol.share2Weibo(shareData, this);
                break;
            case R.id.wechat:

                if (mContext != null && !TextUtils.isEmpty(resultStatus)) {
                    Eganalytics.getStatisticalData(mContext,"WeChat"
                            , "share"
                            , "serving_share_WeChat_click"
                            , resultStatus
                            , "click");
                }
                shareSDKProtocol.share2Wechat(shareData, this);
                break;

            case R.id.wechatmoments:

                if (mContext != null && !TextUtils.isEmpty(resultStatus)) {
                    Eganalytics.getStatisticalData(mContext,"CircleOfFriends"
                            , "share"
                            , "serving_share_CircleOfFriends_click"
                            , resultStatus
                            , "click");
                }
                shareSDKProtocol.share2WeChatMoments(shareData, this);

                break;

            // Cancel only logs and dismisses; no protocol callback follows.
            case R.id.button_cancle:

                if (mContext != null && !TextUtils.isEmpty(resultStatus)) {
                    Eganalytics.getStatisticalData(mContext,"cancel"
                            , "share"
                            , "serving_share_cancel_click"
                            , resultStatus
                            , "click");
                }
                this.dismiss();
                break;

            case R.id.sms:

                if (mContext != null && !TextUtils.isEmpty(resultStatus)) {
                    Eganalytics.getStatisticalData(mContext,"message"
                            , "share"
                            , "serving_share_message_click"
                            , resultStatus
                            , "click");
                }
                // SMS bypasses the protocol, so no toast or dismiss follows and the popup stays
                // open.
                shareSMS(shareData);
                break;
        }
    }

    private void shareSMS(ShareData shareData) {
        try {
            // An smsto: URI with no recipient opens a compose screen with only the body filled in.
            Uri uri = Uri.parse("smsto:");
            Intent it = new Intent(Intent.ACTION_SENDTO, uri);

            String bodyStr;
            // The body uses text when it is non-empty, else mainTitle, followed by a fixed suffix;
            // the url, after addUrlParams(url, 4), is appended on its own line only when it is
            // non-empty. For example, text "A" with url "u" gives "A", the suffix, a newline,
            // addUrlParams("u", 4) and a final newline.
            if (!TextUtils.isEmpty(shareData.text)) {
                if (shareData.url != null && !"".equals(shareData.url)) {
                    bodyStr = shareData.text + " @易到用车 \n" + ShareData.addUrlParams(shareData.url, 4) + "\n";
                } else {
                    bodyStr = shareData.text + " @易到用车 \n";
                }
            } else {
                if (shareData.url != null && !"".equals(shareData.url)) {
                    bodyStr = shareData.mainTitle + " @易到用车 \n" + ShareData.addUrlParams(shareData.url, 4) + "\n";
                } else {
                    bodyStr = shareData.mainTitle + " @易到用车 \n";
                }
            }
            it.putExtra("sms_body", bodyStr);
            mContext.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show() {
        // The background fades in while the content slides up from the bottom; both animations
        // start before showAtLocation attaches the window.
        Animation fadeInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.pop_fade_in);
        view_bg.startAnimation(fadeInAnimation);

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.translate_bottom_in);
        ll_content.startAnimation(animation);

        View parent = mContext.getWindow().getDecorView();
        VdsAgent.showAtLocation(this, parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        Animation fadeInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.pop_fade_out);
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // super.dismiss is used because calling this.dismiss would start the animation
                // again instead of closing.
                ChatSharePop.super.dismiss();
                if (shareSDKProtocol != null) {
                    shareSDKProtocol.destroy();
                }
            }
        });
        view_bg.startAnimation(fadeInAnimation);

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.translate_bottom_out);
        ll_content.startAnimation(animation);
    }


    /**
     * Each share result from the protocol shows a toast with a matching message and then runs the
     * animated dismiss.
     */
    @Override
    public void onCanncel() {
        Toast toast = Toast.makeText(mContext, R.string.share_canceled, Toast.LENGTH_LONG);
        VdsAgent.showToast(toast);
        dismiss();
    }

    @Override
    public void onSuccess() {
        Toast toast = Toast.makeText(mContext, R.string.share_completed, Toast.LENGTH_LONG);
        VdsAgent.showToast(toast);
        dismiss();
    }

    @Override
    public void onFaild() {
        Toast toast = Toast.makeText(mContext, R.string.share_failed, Toast.LENGTH_LONG);
        VdsAgent.showToast(toast);
        dismiss();
    }

}
