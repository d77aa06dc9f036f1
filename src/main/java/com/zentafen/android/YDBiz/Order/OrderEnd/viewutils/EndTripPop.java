/*
 * Builds and shows the drop-down menu of actions for a finished trip, placed under an anchor view
 * near the right edge of the screen. The constructor inflates the layout, and initView fills a
 * ListView from initData. initData pairs the icon and label arrays by index, then drops the
 * options that do not apply to the given order. A tap is routed by icon id to the dialer, a web
 * page, a share dialog, another screen or the blacklist request, and then the popup is dismissed.
 * When a blacklist request succeeds, the shared order is marked, the listener is told and the list
 * is rebuilt in place.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd.viewutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.ConfigSingleAttribute;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderEnd.EndTripCarGroundsActivity;
import com.zentafen.android.YDBiz.Order.OrderEnd.SubscribeOrderDetailActivity;
import com.zentafen.android.YDBiz.Order.OrderService.ChatInfoActivity;
import com.zentafen.android.YDBiz.Order.OrderService.View.AnonymousPhonePop;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.UiUtils.dialog.YCCommonDoubleDialog;
import com.zentafen.android.commonutils.Utils.ContextHolder;
import com.zentafen.android.commonutils.Utils.DateUtil;
import com.zentafen.android.messagebus.callback.YDShareSDKCallback;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.entity.ShareData;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDShareSDKProtocol;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.my.utils.CustomServiceUtils;

import java.util.ArrayList;
import java.util.List;

public class EndTripPop extends PopupWindow implements AdapterView.OnItemClickListener {
    private static final String TAG = EndTripPop.class.getName();
    /**
     * 从原始参数传入,可通过原始实体对象,对特殊情况进行特殊处理
     */
    private OrderInfo orderEntity;
    /**
     * Used as the context for inflating views, dialogs, toasts and analytics events, and to start
     * every screen opened from the menu.
     */
    private Activity mActivity;
    private View contentView;
    /**
     * This is the same list object the adapter holds, so blackDriver's clear and addAll change
     * what the ListView shows once notifyDataSetChanged runs. It stays null when the icon and
     * label arrays differ in length.
     */
    private List<PopItem> mPopItems;

    /**
     * initData finds rows by string equality, so these labels must equal the matching entries in
     * tv_contents.
     */
    private final String mBlackDriver = "加黑名单";
    /**
     * This is read from resources when the popup is built. It must stay declared above
     * tv_contents, whose initializer copies it; declared below, that slot would hold null.
     */
    private final String mCarGrounds = ContextHolder.getContext().getString(R.string.txt_car_grounds);

    /**
     * Every field initializer, including the icon and label arrays, runs before this body, so
     * initView can read them. The width comes from a dimension resource, and initView sets the
     * height later from the row count.
     */
    public EndTripPop(final Activity activity, OrderInfo orderEntity) {
        this.mActivity = activity;
        this.orderEntity = orderEntity;

        contentView = LayoutInflater.from(activity).inflate(
                R.layout.layout_journey_pop, null);
        setWidth(activity.getResources().getDimensionPixelOffset(
                R.dimen.journey_pop_width));

        setContentView(contentView);
        setOutsideTouchable(true);// 点击外部弹出消失
        setFocusable(true);
        // A non-null background is set together with outside-touch and focus, so that a tap
        // outside the popup or the back key can close it.
        setBackgroundDrawable(new BitmapDrawable());
        initView(contentView);
    }

    /**
     * Told once the server accepts a blacklist request. It may be null, which blackDriver checks
     * before calling it.
     */
    OnBlackDriverSucceed mOnBlackDriverSucceed;

    public void setOnBlackDriverSucceed(OnBlackDriverSucceed onBlackDriverSucceed) {
        mOnBlackDriverSucceed = onBlackDriverSucceed;
    }

    private String mNeedHelp = "我要求助";

    private void initView(View contentView) {
        mPopItems = initData();
        // When initData returns null, the ListView gets no adapter and the popup gets no explicit
        // height.
        if (mPopItems == null) {

            return;
        }
        ListView lv = (ListView) contentView.findViewById(R.id.list_view);
        lv.setOnItemClickListener(this);
        adapter = new MyAdapter(mPopItems);
        // After this, the popup is sized at 34 dp per row. A non-taxi order with a station guide
        // keeps eight rows, giving 272 dp. A taxi order keeps five rows, giving 170 dp.
        lv.setAdapter(adapter);
        //这里需要用到itemDip,手动设置高度
        setHeight(UIUtils.dip2px(mActivity, mPopItems.size() * 34));
    }

    /**
     * Public. blackDriver calls notifyDataSetChanged on it after refilling mPopItems.
     */
    public MyAdapter adapter;

    /**
     * 获取item数据
     */
    private List<PopItem> initData() {
        // Starts with every icon and label pair in array order, then filters by the order's state.
        // The result decides both the rows shown and the popup height. Each removal loop deletes
        // matching labels in place, and each label appears once in tv_contents.
        List<PopItem> list = new ArrayList<PopItem>();
        // 判断iv和tv数目一致
        if (iv_ids.length != tv_contents.length) {
            // Icons and labels are paired by index. If the lengths differ, a toast is shown and
            // null is returned instead of a list.
            YDToastUtils.showToast(mActivity, "");
            return null;
        }
        for (int i = 0; i < iv_ids.length; i++) {
            list.add(new PopItem(tv_contents[i], iv_ids[i]));
        }
        //出租车订单、已经收藏的、已经被加黑的,都没有加黑名单选项
        if (orderEntity.isTaxi() || orderEntity.getDriverCollected() == 1 || orderEntity.is_blacked == 1) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getItemName().equals(mBlackDriver)) {
                    list.remove(i);
                }
            }
        }

        if (orderEntity.isTaxi() || orderEntity.corporateId <= 0) {//出租车订单没有进站指引,其他订单corporateId> 0才有进站指引
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getItemName().equals(mCarGrounds)) {
                    list.remove(i);
                }
            }
        }

        //移除 我要求助 选项
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItemName().equals(mNeedHelp)) {
                list.remove(i);
            }
        }
        if (orderEntity.isTaxi()) { //出租车 移除分享司机
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getItemName().equals("分享司机")) {
                    list.remove(i);
                }
            }
        }
        return list;
    }

    /**
     * 显示popWindow
     */
    public void show(View anchor) {
        // Nothing is shown over an Activity that is finishing.
        if (mActivity.isFinishing()) {
            return;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        int WINDOW_WIDTH = wm.getDefaultDisplay().getWidth();

        // Places the popup so its right edge sits popupWindow_margin from the right edge of the
        // screen, and its top 10 px above the anchor's bottom. Example: with a 1080 px screen, a
        // 400 px popup and a 30 px margin, x is 650; an anchor at y 200 with height 100 gives y
        // 290.
        int xOffset = (int) (WINDOW_WIDTH - getWidth() - mActivity.getResources().getDimension(R.dimen.popupWindow_margin));
        int yOffset = location[1] + anchor.getHeight() - 10;
        // With NO_GRAVITY, the offsets are measured from the top-left corner of the screen.
        VdsAgent.showAtLocation(this, contentView, Gravity.NO_GRAVITY, xOffset,
                yOffset);
    }

    /**
     * Parallel to tv_contents: index i pairs an icon with a label. onItemClick dispatches on the
     * icon id, so each icon must stay unique and each case in the switch must match one of these
     * ids.
     */
    private int[] iv_ids = new int[]{R.drawable.icon_need_help,
            R.drawable.journey_more_book, R.drawable.contact_driver,
            R.drawable.journey_more_chat, R.drawable.journey_more_share,
            R.drawable.journey_more_driver_share, R.drawable.journey_more_black,
            R.drawable.journey_more_car_grounds, R.drawable.online_kefu_img};
    private String[] tv_contents = new String[]{"我要求助", "预订信息",
            "联系司机", "聊天信息", "分享行程",
            "分享司机", "加黑名单", mCarGrounds, "客服"};


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this,parent, view, position, id);
        // position indexes mPopItems, which is the adapter's own list, so the filtered order lines
        // up with the rows on screen.
        PopItem popItem = mPopItems.get(position);
        int itemIconId = popItem.getItemIcon();

        // Dispatch uses the icon resource id, not the label text. An id with no case does nothing,
        // but the popup still closes.
        switch (itemIconId) {
            case R.drawable.icon_need_help://我要求助
                needHelp();
                break;
            case R.drawable.contact_driver://联系司机
                MobclickAgent.onEvent(mActivity, "trip_end_common_connectdrive");
                //闪拨密码处理
                if (orderEntity.getAlitongxin_status() == 1) {//闪拨时
                    showAnonymousPhonePop();
                } else if (orderEntity.getAlitongxin_status() == 2) {//闪拨过期
                    showDialog();
                } else {
                    // Any status other than 1 or 2 takes the same path as status 1.
                    showAnonymousPhonePop();
                }
                break;
            case R.drawable.online_kefu_img:
                MobclickAgent.onEvent(mActivity, "trip_end_common_service");
                // Builds the query for the support page: the order id, a fixed status of 1, the
                // expected start time formatted by DateUtil, and the start and end addresses. The
                // addresses are Uri-encoded so that spaces and symbols stay intact in the URL.
                String param = "orderid=" + orderEntity.serviceOrderId + "&status=1" + "&time=" + DateUtil.secondToDate3(orderEntity.getExpectStartTime()) + "&start=" + Uri.encode(orderEntity.startPosition) + "&end=" + Uri.encode(orderEntity.endPosition);
                // The URL is the support base, then the per-order part, then an ampersand and this
                // query. The page opens through the message bus rather than through a direct
                // Intent.
                String url = CustomServiceUtils.customServiceQuestionUrl + CustomServiceUtils.getOpenCustomerServiceUrl(orderEntity.serviceOrderId) + "&" + param;
                LeMessageManager.getInstance().dispatchMessage(mActivity, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(mActivity).create("在线客服", url)));
                break;
            case R.drawable.journey_more_car_grounds://停车指引
                MobclickAgent.onEvent(mActivity, "trip_car_grounds");
                gotoCarGrounds();
                break;
            case R.drawable.journey_more_black://加入黑名单
                MobclickAgent.onEvent(mActivity, "trip_end_common_blacklist");
                // The popup is dismissed right after this dialog appears. Only the confirm button
                // calls blackDriver; the cancel button just closes the dialog.
                YDDialog.show(mActivity, "您确定要将司机加入黑名单吗"
                        , "取消", "确认"
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VdsAgent.onClick(this,v);
                                YDDialog.close();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VdsAgent.onClick(this,v);
                                blackDriver();
                            }
                        });

                break;
            case R.drawable.journey_more_chat://聊天信息
                MobclickAgent.onEvent(mActivity, "trip_end_common_chat");
                gotoChatInfo();
                break;

            case R.drawable.journey_more_driver_share:
                MobclickAgent.onEvent(mActivity, "trip_end_common_charedriver");
                shareDriver();
                break;

            case R.drawable.journey_more_share://分享行程
                MobclickAgent.onEvent(mActivity, "trip_end_common_sharetrip");
                shareJourney();
                break;
            case R.drawable.journey_more_book:
                MobclickAgent.onEvent(mActivity, "trip_end_common_orderinfo");
                // The row label becomes the title of the booking detail screen.
                startActivityToBookCarDetail(popItem.getItemName());
                break;
            default:
                break;
        }
        // Runs after every branch, including those that only open a dialog, so any later work
        // happens with the popup already closed.
        dismiss();
    }

    /**
     * Shown when the masked number has expired. The message text comes from the config attribute,
     * and the second button opens the dialer with a fixed number instead of the driver's.
     */
    private void showDialog() {
        ConfigSingleAttribute attribute = AssetsDataManager.getInstance().queryConfigSingleAttribute();
        YCCommonDoubleDialog mSecretNoOutOfDateDialog;
        mSecretNoOutOfDateDialog = new YCCommonDoubleDialog();
        String des = attribute.getSecret_no_outofdate_prompt();
        // Nothing is shown if the Activity is null or finishing.
        if (mActivity != null && !mActivity.isFinishing()) {
            mSecretNoOutOfDateDialog.show(mActivity, "", des, "取消", "呼叫客服", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this,v);
                            if (mActivity != null && !mActivity.isFinishing()) {
                                dismiss();
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this,v);
                            // ACTION_DIAL only opens the dialer with the number filled in; it does
                            // not place the call.
                            mActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
                        }
                    }
            );
        }
    }

    /**
     * 闪拨到车主
     */
    private void showAnonymousPhonePop() {

        final ConfigSingleAttribute attribute = AssetsDataManager.getInstance().queryConfigSingleAttribute();
        // On the first masked call, AnonymousPhonePop shows the config prompt and dialing waits
        // for its confirm callback. On later calls the dialer opens at once. Both paths prefer the
        // masked number and fall back to the driver's number.
        if (YDSharePreference.getInstance().isFirstCallAnonymousPhone()) {
            AnonymousPhonePop pop;
            String textContents = attribute.getSecret_no_prompt();
            // A null or empty prompt is replaced by an empty string, so AnonymousPhonePop always
            // gets non-null text.
            if (!TextUtils.isEmpty(textContents)) {
                pop = new AnonymousPhonePop(mActivity,
                        attribute.getSecret_no_prompt());
            } else {
                pop = new AnonymousPhonePop(mActivity, "");
            }
            pop.show(new AnonymousPhonePop.AnonymousPhoneCallBack() {
                @Override
                public void onClick() {
                    // Starting the dial Intent can throw, for example when no app handles
                    // ACTION_DIAL. The exception is printed and the tap does nothing more.
                    try {
                        if (!TextUtils.isEmpty(orderEntity.getAlitongxin_secret_no_x())) {
                            mActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderEntity.getAlitongxin_secret_no_x())));

                        } else {
                            // The guard checks the driverPhone field, but the number dialed comes
                            // from getCallDriverPhone(). Dialing is skipped whenever driverPhone
                            // is empty.
                            if (!TextUtils.isEmpty(orderEntity.driverPhone)) {
                                mActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderEntity.getCallDriverPhone())));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            if (!TextUtils.isEmpty(orderEntity.getAlitongxin_secret_no_x())) {
                try {
                    mActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderEntity.getAlitongxin_secret_no_x())));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (!TextUtils.isEmpty(orderEntity.driverPhone)) {
                    try {
                        mActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderEntity.getCallDriverPhone())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 我要求助
     */
    private void needHelp() {
        // Does nothing unless the order carries a help entry with a redirect URL.
        OrderInfo.IsShowHelpBean shareInfo = orderEntity.is_show_help;
        if (shareInfo == null || TextUtils.isEmpty(shareInfo.getRedirect_url())) {
            return;
        }
        // The page opens with the redirect URL followed by "?order_id=" and the service order id.
        LeMessageManager.getInstance().dispatchMessage(mActivity, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY
                , new CommonWebViewActivityConfig(mActivity).create("", shareInfo.getRedirect_url() + "?order_id=" + orderEntity.serviceOrderId, false)));
    }

    /**
     * 拉黑司机
     */
    private void blackDriver() {
        if (orderEntity != null) {
            // Sends the driver id as a string, along with the service order id. The progress
            // spinner is closed in both the success and the error callbacks.
            YDProgress.showProgress(mActivity, "拉黑司机");
            UserServiceImpl.getInstance().blackDriver(orderEntity.getDriverId() + "", orderEntity.getServiceOrderId(), new RequestCallBack(TAG) {
                @Override
                public void onNext(BaseResult result) {
                    super.onNext(result);
                    YDProgress.closeProgress();
                    if (result != null) {
                        // Only retCode 200 counts as success. Any other code shows the server's
                        // message, and a null result shows the generic network error.
                        if (result.getRetCode() == 200) {
                            // Setting is_blacked on the shared OrderInfo makes the initData call
                            // below drop the blacklist row. Any later popup built from the same
                            // order also leaves it out.
                            orderEntity.is_blacked = 1;
                            if (mOnBlackDriverSucceed != null) {
                                mOnBlackDriverSucceed.hasBlackeSucceeded();//拉黑操作执行了该回调
                            }

                            // Clears and refills the list object the adapter holds, so
                            // notifyDataSetChanged redraws the rows without a new adapter.
                            mPopItems.clear();
                            mPopItems.addAll(initData());
                            adapter.notifyDataSetChanged();
                        } else {
                            YDToastUtils.showToast(mActivity, result.getRetMsg());
                        }
                    } else {
                        YDToastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.net_unknown_error));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    YDProgress.closeProgress();
                    YDToastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.net_unknown_error));
                }
            });
        }
    }


    /**
     * 分享行程
     */
    private void shareJourney() {
        // Returns quietly when the order has no share data, so no share dialog appears.
        if (orderEntity == null || orderEntity.getShare_info() == null) {
            return;
        }

        // The title, description, icon and link come from the order's share info. The drawable is
        // the local image passed with them.
        ShareData shareData = new ShareData(orderEntity.getShare_info().share_title, orderEntity.getShare_info().share_desc, orderEntity.getShare_info().share_icon, R.drawable.share_jounery, orderEntity.getShare_info().share_url);
        // The share helper comes from the message bus reply to MSG_SHARE_INIT and is cast to
        // YDShareSDKProtocol. It is destroyed on cancel, success and failure alike, so each share
        // creates and releases its own instance.
        final YDShareSDKProtocol shareSDKProtocol = (YDShareSDKProtocol) LeMessageManager.getInstance().dispatchMessage(mActivity, new LeMessage(LeMessageIds.MSG_SHARE_INIT)).getData();
        shareSDKProtocol.showShareDialog(shareData, new YDShareSDKCallback() {
            @Override
            public void onCanncel() {
                shareSDKProtocol.destroy();
            }

            @Override
            public void onSuccess() {
                shareSDKProtocol.destroy();
            }

            @Override
            public void onFaild() {
                shareSDKProtocol.destroy();
            }
        });

    }

    /**
     * Same flow as shareJourney, but it uses the driver share info and the driver share drawable.
     */
    private void shareDriver() {
        if (orderEntity == null || orderEntity.getShare_driver_info() == null) {
            return;
        }

        ShareData shareData = new ShareData(orderEntity.getShare_driver_info().share_title, orderEntity.getShare_driver_info().share_desc, orderEntity.getShare_driver_info().share_icon, R.drawable.share_sina_driver, orderEntity.getShare_driver_info().share_url);
        final YDShareSDKProtocol shareSDKProtocol = (YDShareSDKProtocol) LeMessageManager.getInstance().dispatchMessage(mActivity, new LeMessage(LeMessageIds.MSG_SHARE_INIT)).getData();
        shareSDKProtocol.showShareDialog(shareData, new YDShareSDKCallback() {
            @Override
            public void onCanncel() {
                shareSDKProtocol.destroy();
            }

            @Override
            public void onSuccess() {
                shareSDKProtocol.destroy();
            }

            @Override
            public void onFaild() {
                shareSDKProtocol.destroy();
            }
        });

    }

    /**
     * 进入聊天界面
     */
    private void gotoChatInfo() {
        Intent intent = new Intent();
        intent.setClass(mActivity, ChatInfoActivity.class);
        // The chat, car-ground and booking screens opened from this popup all receive the order
        // under the same extra key, borderentity_key.
        intent.putExtra("borderentity_key", orderEntity);

        mActivity.startActivity(intent);
    }

    private void gotoCarGrounds() {
        Intent intent = new Intent();
        intent.setClass(mActivity, EndTripCarGroundsActivity.class);
        intent.putExtra("borderentity_key", orderEntity);
        // Started for a result with request code 200, so the outcome goes to the host Activity's
        // onActivityResult, not to this popup.
        mActivity.startActivityForResult(intent, 200);
    }


    /**
     * 去预订详情页面
     *
     * @param title 详情页标题
     */
    private void startActivityToBookCarDetail(String title) {
        Intent intent = new Intent();
        intent.putExtra("borderentity_key", orderEntity);
        intent.putExtra("reserve_titl", title);
        intent.setClass(mActivity, SubscribeOrderDetailActivity.class);
        mActivity.startActivity(intent);
    }


    /**
     * Binds PopItem rows to journey_pop_item views and reuses recycled views through a ViewHolder
     * stored in the view tag.
     */
    public class MyAdapter extends BaseAdapter {

        private List<PopItem> popItems;

        public MyAdapter(List<PopItem> popItems) {
            this.popItems = popItems;
        }

        @Override
        public int getCount() {

            return popItems.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the PopItem. onItemClick reads mPopItems
            // directly instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            PopItem item = popItems.get(position);

            ViewHolder holder = null;

            // A row view is inflated and its holder cached only when the ListView has no view to
            // recycle. A recycled view reuses its stored holder, and the text, icon and size are
            // set again on every bind.
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = LayoutInflater.from(mActivity).inflate(
                        R.layout.journey_pop_item, null);
                holder.tv = (TextView) convertView.findViewById(R.id.tv_text);
                holder.iv = (ImageView) convertView.findViewById(R.id.iv_icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv.setText(item.getItemName());
            holder.iv.setImageResource(item.getItemIcon());
            holder.tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            return convertView;
        }

        private class ViewHolder {
            TextView tv;
            ImageView iv;
        }

    }

    /**
     * Pairs a label with an icon resource id. The label drives filtering and the row text; the
     * icon drives click dispatch.
     */
    public class PopItem {
        private String itemName;
        private int itemIcon;

        public PopItem(String itemName, int itemIcon) {
            this.itemName = itemName;
            this.itemIcon = itemIcon;
        }

        public String getItemName() {
            return itemName;
        }

        public int getItemIcon() {
            return itemIcon;
        }

    }

    /**
     * Lets the host react once the server confirms a blacklist. It is called before the menu list
     * is rebuilt.
     */
    public interface OnBlackDriverSucceed {
        void hasBlackeSucceeded();
    }

}
