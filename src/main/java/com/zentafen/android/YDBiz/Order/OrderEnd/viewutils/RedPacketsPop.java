/*
 * Shows a full-screen popup of share buttons built from an order's red-packet share settings, and
 * runs the share the user picks. The constructor inflates the layout and gets a share protocol
 * object by dispatching a share-init message through LeMessageManager. It then builds one
 * icon-and-label button for each enabled channel in initView. A tap on a channel builds ShareData
 * from the same settings, passes it to the matching share protocol method, reports the share
 * through OrderServiceImpl and dismisses the popup. Dismissing also calls destroy on the share
 * protocol, and the cancel text only dismisses.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd.viewutils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.messagebus.callback.YDShareSDKCallback;
import com.zentafen.android.messagebus.entity.ShareData;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDShareSDKProtocol;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

import java.util.ArrayList;

public class RedPacketsPop extends PopupWindow implements View.OnClickListener, YDShareSDKCallback {

    private Activity mContext;
    private LinearLayout ll_share_root;
    private TextView tv_cancle;
    /**
     * Drawable ids of the enabled channels, always added in the fixed order weibo, wechat,
     * timeline, sms; initView relies on both the ids and their positions in this list.
     */
    private ArrayList<Integer> iconIds = new ArrayList<>();
    private OrderInfo orderDetailModle;
    private YDShareSDKProtocol shareSDKProtocol;

    /**
     * View ids given to the generated channel buttons; the label switch and the click listener
     * both match on them, so the four values must stay distinct.
     */
    private static final int WEIBO = 10000;
    private static final int WECHAT = 10001;
    private static final int TIMELINE = 10002;
    private static final int SMS = 10003;

    public RedPacketsPop(Activity context, OrderInfo orderDetailModle) {
        mContext = context;
        this.orderDetailModle = orderDetailModle;
        View rootView = LayoutInflater.from(context).inflate(R.layout.red_packets_layout, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(rootView);
        setFocusable(true);
        setTouchable(true);
        // A non-null background together with outside touchable lets a touch outside the content
        // dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        // The message bus returns the share protocol as the message data; every share method and
        // dismiss call into this object.
        shareSDKProtocol = (YDShareSDKProtocol) LeMessageManager.getInstance()
                .dispatchMessage(context, new LeMessage(LeMessageIds.MSG_SHARE_INIT))
                .getData();
        initView(rootView);
    }

    private void initView(View rootView) {
        ll_share_root = (LinearLayout) rootView.findViewById(R.id.ll_share_root);
        tv_cancle = (TextView) rootView.findViewById(R.id.tv_cancel);
        tv_cancle.setOnClickListener(this);

        // Without an order or its share settings no channel buttons are built, and only the cancel
        // text responds.
        if (orderDetailModle != null && orderDetailModle.redpackets_share != null) {
            OrderInfo.RedpacketsShareBean share = orderDetailModle.redpackets_share;
            // A channel counts as enabled only when its flag equals 1; any other value leaves it
            // out.
            if (share.share_weibo == 1) {
                iconIds.add(R.drawable.icon_red_packets_weibo);
            }
            if (share.share_weixin == 1) {
                iconIds.add(R.drawable.icon_red_packets_wechat);
            }
            if (share.share_friends == 1) {
                iconIds.add(R.drawable.icon_red_packets_timeline);
            }
            if (share.share_sms == 1) {
                iconIds.add(R.drawable.icon_red_packets_sms);
            }
            for (int i = 0; i < iconIds.size(); i++) {
                TextView tv = new TextView(mContext);
                Drawable drawable = mContext.getResources().getDrawable(iconIds.get(i));
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv.setCompoundDrawables(null, drawable, null, null);
                // The view is added before its layout params are read because the LinearLayout
                // assigns LinearLayout.LayoutParams on addView; before that, getLayoutParams
                // returns null.
                ll_share_root.addView(tv);
                // Maps the drawable back to a channel view id, which the label switch and the
                // click listener below then use.
                switch (iconIds.get(i)) {
                    case R.drawable.icon_red_packets_weibo:
                        tv.setId(WEIBO);
                        break;
                    case R.drawable.icon_red_packets_wechat:
                        tv.setId(WECHAT);
                        break;
                    case R.drawable.icon_red_packets_timeline:
                        tv.setId(TIMELINE);
                        break;
                    case R.drawable.icon_red_packets_sms:
                        tv.setId(SMS);
                        break;
                }
                tv.setTextSize(14f);
                tv.setTextColor(mContext.getResources().getColor(R.color.cor_666666));
                // margins depend on how many share entries are shown
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
                // Margins in dp keep the row balanced for each count. Four buttons get left
                // margins of 19, 33, 33 and 33, plus 19 on the right of the last, 137 dp in all.
                // Three get 47, 49 and 49 plus 47 on the right, 192 dp. Two get 92 and 65 plus 92
                // on the right, 249 dp. A single button is centred by weight instead, and no list
                // means no buttons.
                if (iconIds.size() == 4) {
                    if (i == 0) {
                        params.leftMargin = UIUtils.dip2px(mContext, 19);
                    } else if (i == 1) {
                        params.leftMargin = UIUtils.dip2px(mContext, 33);
                    } else if (i == 2) {
                        params.leftMargin = UIUtils.dip2px(mContext, 33);
                    } else {
                        params.leftMargin = UIUtils.dip2px(mContext, 33);
                        params.rightMargin = UIUtils.dip2px(mContext, 19);
                    }
                } else if (iconIds.size() == 3) {
                    if (i == 0) {
                        params.leftMargin = UIUtils.dip2px(mContext, 47);
                    } else if (i == 1) {
                        params.leftMargin = UIUtils.dip2px(mContext, 49);
                    } else {
                        params.leftMargin = UIUtils.dip2px(mContext, 49);
                        params.rightMargin = UIUtils.dip2px(mContext, 47);
                    }
                } else if (iconIds.size() == 2) {
                    if (i == 0) {
                        params.leftMargin = UIUtils.dip2px(mContext, 92);
                    } else {
                        params.leftMargin = UIUtils.dip2px(mContext, 65);
                        params.rightMargin = UIUtils.dip2px(mContext, 92);
                    }
                } else if (iconIds.size() == 1) {
                    params.weight = 1;
                    params.gravity = Gravity.CENTER;
                }
                tv.setLayoutParams(params);
                switch (tv.getId()) {
                    case WEIBO:
                        tv.setText("微博");
                        tv.setGravity(Gravity.CENTER);
                        break;
                    case WECHAT:
                        tv.setText("微信");
                        tv.setGravity(Gravity.CENTER);
                        break;
                    case TIMELINE:
                        tv.setText("朋友圈");
                        tv.setGravity(Gravity.CENTER);
                        break;
                    case SMS:
                        tv.setText("信息");
                        tv.setGravity(Gravity.CENTER);
                        break;
                }
                // Each channel runs its share before dismiss, because dismiss destroys the share
                // protocol the share call needs.
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        switch (v.getId()) {
                            case WEIBO:
                                shareToWeibo();
                                dismiss();
                                break;
                            case WECHAT:
                                shareToWechat();
                                dismiss();
                                break;
                            case TIMELINE:
                                shareToTimeLine();
                                dismiss();
                                break;
                            case SMS:
                                shareToSms();
                                dismiss();
                                break;
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Shows the popup centred in the window holding the given view, and skips showing when the
     * activity is null or finishing.
     */
    public void show(View view) {
        if (mContext != null && !mContext.isFinishing()) {
            if (!(this instanceof PopupWindow)) {
                showAtLocation(view, Gravity.CENTER, 0, 0);
            } else {
                VdsAgent.showAtLocation((PopupWindow) this, view, Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * 分享到微信朋友圈
     */
    public void shareToTimeLine() {
        // Shares to WeChat moments with this popup as callback, then reports the share for the
        // order's serviceOrderId with the codes "2" and "3"; each channel sends "2" first and its
        // own second code.
        ShareData shareData = getShareData();
        shareSDKProtocol.share2WeChatMoments(shareData, this);
        OrderServiceImpl.getInstance()
                .shareRedPacktes(orderDetailModle.serviceOrderId, "2", "3", null);

    }

    /**
     * 分享到微信好友
     */
    public void shareToWechat() {
        ShareData shareData = getShareData();
        shareSDKProtocol.share2Wechat(shareData, this);
        OrderServiceImpl.getInstance()
                .shareRedPacktes(orderDetailModle.serviceOrderId, "2", "2", null);
    }

    /**
     * 分享到微博
     */
    public void shareToWeibo() {
        ShareData shareData = getShareData();
        shareSDKProtocol.share2Weibo(shareData, this);
        OrderServiceImpl.getInstance()
                .shareRedPacktes(orderDetailModle.serviceOrderId, "2", "1", null);
    }

    /**
     * 分享到信息
     */
    public void shareToSms() {
        ShareData shareData = getShareData();
        // The SMS share takes no callback, unlike the other three channels.
        shareSDKProtocol.share2sms(shareData);
        OrderServiceImpl.getInstance()
                .shareRedPacktes(orderDetailModle.serviceOrderId, "2", "4", null);
    }

    /**
     * Builds the share payload from the title, description, icon and url of the red-packet
     * settings; returns null when the order or its settings are absent.
     */
    public ShareData getShareData() {
        if (orderDetailModle != null && orderDetailModle.redpackets_share != null) {
            OrderInfo.RedpacketsShareBean share = orderDetailModle.redpackets_share;
            return new ShareData(share.share_title,
                    share.share_desc, share.share_icon, share.share_url);
        }
        return null;
    }

    @Override
    public void dismiss() {
        // Closes the window first, then releases the share protocol.
        super.dismiss();
        shareSDKProtocol.destroy();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onCanncel() {

    }

}
