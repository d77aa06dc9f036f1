/*
 * Shows a popup covering the visible window that displays a red-packet image and one share icon
 * for each channel the order enables. The constructor sizes and configures the window, obtains a
 * share protocol through the message bus, then builds the icon row from the order's share
 * settings. Tapping an icon calls that channel's share method. Each share method builds ShareData
 * from the same share settings, passes it to the protocol and reports the channel to the order
 * service. Tapping the root view dismisses the popup, and every dismissal destroys the share
 * protocol.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd.viewutils;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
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

public class PaymentAfterRedPacketsPop extends PopupWindow implements View.OnClickListener, YDShareSDKCallback {
    private Activity mContext;
    private ImageView iv_red_packtes_icon;
    private LinearLayout ll_root;
    private LinearLayout ll_second_root;
    private LinearLayout ll_share_root;
    /**
     * Holds the drawable ids of the enabled channels. Their insertion order sets the left-to-right
     * order of the icons.
     */
    private ArrayList<Integer> iconIds = new ArrayList<>();
    private OrderInfo orderDetailModle;
    private YDShareSDKProtocol shareSDKProtocol;

    public PaymentAfterRedPacketsPop(Activity mContext, OrderInfo orderDetailModle) {
        this.mContext = mContext;
        this.orderDetailModle = orderDetailModle;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_red_packets, null);
        Rect rect = new Rect();
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Width and height are the right and bottom edges of the visible display frame, so the
        // popup spans from the origin to those edges.
        int w = rect.right;
        int h = rect.bottom;
        setWidth(w);
        setHeight(h);
        //设置PopupWindow布局
        setContentView(contentView);
        //点击外围消失
        setFocusable(true);
        setTouchable(true);
        // A background drawable is set together with outside-touchable so taps outside the content
        // can close the window.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);


        // The protocol is requested once here and reused by every share method until dismiss
        // destroys it.
        shareSDKProtocol = (YDShareSDKProtocol) LeMessageManager.getInstance().dispatchMessage(mContext, new LeMessage(LeMessageIds.MSG_SHARE_INIT)).getData();

        initView(contentView);
    }

    private void initView(View contentView) {
        ll_root = (LinearLayout) contentView.findViewById(R.id.ll_root);
        ll_second_root = (LinearLayout) contentView.findViewById(R.id.ll_second_root);
        ll_share_root = (LinearLayout) contentView.findViewById(R.id.ll_share_root);
        iv_red_packtes_icon = (ImageView) contentView.findViewById(R.id.iv_red_packtes_icon);

        // Only ll_root acts in onClick. Giving ll_second_root and the image a listener makes them
        // consume their own taps, so those taps never reach ll_root and close the popup.
        ll_root.setOnClickListener(this);
        ll_second_root.setOnClickListener(this);
        iv_red_packtes_icon.setOnClickListener(this);

        // With a null order, no image is loaded and no share icons are added.
        if (orderDetailModle != null) {
            ImageLoader.getInstance().displayImage(orderDetailModle.redpackets_pop_icon, iv_red_packtes_icon);
            OrderInfo.RedpacketsShareBean share = orderDetailModle.redpackets_share;
            if (share != null) {
                // Each channel is enabled only when its flag equals exactly 1. Any other value
                // leaves that icon out.
                if (share.share_friends == 1) {
                    iconIds.add(R.drawable.icon_red_packets_timeline);
                }
                if (share.share_weixin == 1) {
                    iconIds.add(R.drawable.icon_red_packets_wechat);
                }
                if (share.share_weibo == 1) {
                    iconIds.add(R.drawable.icon_red_packets_weibo);
                }
                if (share.share_sms == 1) {
                    iconIds.add(R.drawable.icon_red_packets_sms);
                }
                for (int i = 0; i < iconIds.size(); i++) {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageResource(iconIds.get(i));
                    ll_share_root.addView(imageView);
                    // Each id is 10000 plus the channel's index (timeline, WeChat, Weibo, SMS), and
                    // the click handler below switches on these ids.
                    int iconId = iconIds.get(i);
                    imageView.setId(iconId == R.drawable.icon_red_packets_timeline ? 10000
                            : iconId == R.drawable.icon_red_packets_wechat ? 10001
                            : iconId == R.drawable.icon_red_packets_weibo ? 10002 : 10003);
                    // addView has already given the child default LinearLayout.LayoutParams, so
                    // this cast and the field writes below rely on it running first.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.width = UIUtils.dip2px(mContext, 56);
                    layoutParams.height = UIUtils.dip2px(mContext, 56);
                    // Every icon is 56 dp wide, and for each count the margins add up to the same
                    // row width. Four icons: 15+56+12+56+12+56+12+56+15 = 290 dp. Two icons:
                    // 64+56+50+56+64 = 290 dp. One icon: 117+56+117 = 290 dp.
                    if (iconIds.size() == 4) {
                        if (i == 0) {
                            layoutParams.leftMargin = UIUtils.dip2px(mContext, 15);
                        } else if (i == 1) {
                            layoutParams.leftMargin = UIUtils.dip2px(mContext, 12);
                        } else if (i == 2) {
                            layoutParams.leftMargin = UIUtils.dip2px(mContext, 12);
                        } else {
                            layoutParams.leftMargin = UIUtils.dip2px(mContext, 12);
                            layoutParams.rightMargin = UIUtils.dip2px(mContext, 15);
                        }
                    } else if (iconIds.size() == 3) {
                        if (i == 0) {
                            layoutParams.leftMargin = UIUtils.dip2px(mContext, 34);
                        } else if (i == 1) {
                            layoutParams.leftMargin = UIUtils.dip2px(mContext, 27);
                        } else {
                            layoutParams.leftMargin = UIUtils.dip2px(mContext, 27);
                            layoutParams.rightMargin = UIUtils.dip2px(mContext, 34);
                        }
                    } else if (iconIds.size() == 2) {
                        if (i == 0) {
                            layoutParams.leftMargin = UIUtils.dip2px(mContext, 64);
                        } else {
                            layoutParams.leftMargin = UIUtils.dip2px(mContext, 50);
                            layoutParams.rightMargin = UIUtils.dip2px(mContext, 64);
                        }
                    } else if (iconIds.size() == 1) {
                        layoutParams.leftMargin = UIUtils.dip2px(mContext, 117);
                        layoutParams.rightMargin = UIUtils.dip2px(mContext, 117);
                    }
                    imageView.setLayoutParams(layoutParams);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Icons exist only when redpackets_share is non-null, so the share
                            // methods reached from here get non-null ShareData.
                            switch (v.getId()) {
                                case 10000:
                                    shareToTimeLine();
                                    break;
                                case 10001:
                                    shareToWechat();
                                    break;
                                case 10002:
                                    shareToWeibo();
                                    break;
                                case 10003:
                                    shareToSms();
                                    break;
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Besides dismissing, a close event is logged to Umeng.
        if (v.getId() == R.id.ll_root) {
            MobclickAgent.onEvent(mContext, "trip_end_shareWindow_close");
            dismiss();
        }
    }

    public void show(View view) {
        // The popup is not shown when the Activity is null or finishing.
        if (mContext != null && !mContext.isFinishing()) {
            if (!(this instanceof PopupWindow)) {
                showAtLocation(view, 17, 0, 0);
            } else {
                VdsAgent.showAtLocation((PopupWindow) this, view, 17, 0, 0);
            }
        }
    }


    public void shareToTimeLine() {
        ShareData shareData = getShareData();
        shareSDKProtocol.share2WeChatMoments(
                shareData,
                this);
        // Each channel reports a different code in the third argument: timeline 3, WeChat 2, Weibo
        // 1, SMS 4. The second argument is always "2".
        OrderServiceImpl.getInstance().shareRedPacktes(orderDetailModle.serviceOrderId, String.valueOf(2), "3", null);
    }

    public void shareToWechat() {
        ShareData shareData = getShareData();
        shareSDKProtocol.share2Wechat(
                shareData,
                this);
        OrderServiceImpl.getInstance().shareRedPacktes(orderDetailModle.serviceOrderId, String.valueOf(2), "2", null);
    }

    public void shareToWeibo() {
        ShareData shareData = getShareData();
        shareSDKProtocol.share2Weibo(
                shareData,
                this);
        OrderServiceImpl.getInstance().shareRedPacktes(orderDetailModle.serviceOrderId, String.valueOf(2), "1", null);
    }

    public void shareToSms() {
        ShareData shareData = getShareData();
        // SMS sharing passes no callback, unlike the other three channels.
        shareSDKProtocol.share2sms(shareData);
        OrderServiceImpl.getInstance().shareRedPacktes(orderDetailModle.serviceOrderId, String.valueOf(2), "4", null);
    }

    public ShareData getShareData() {
        // Returns null when the order or its redpackets_share is null. Otherwise it returns the
        // title, description, icon and link from the share settings.
        ShareData shareData = null;
        if (orderDetailModle != null) {
            OrderInfo.RedpacketsShareBean share = orderDetailModle.redpackets_share;
            if (share != null) {
                shareData = new
                        ShareData(
                        share.share_title,
                        share.share_desc,
                        share.share_icon,
                        share.share_url);
                return shareData;
            }
        }
        return shareData;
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

    @Override
    public void dismiss() {
        // Runs on every dismissal, including the ll_root close tap. After this the protocol is
        // destroyed, so no further shares should be started through it.
        super.dismiss();
        shareSDKProtocol.destroy();
    }
}
