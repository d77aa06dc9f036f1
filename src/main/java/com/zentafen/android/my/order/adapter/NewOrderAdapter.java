/*
 * Drives a list of orders in which each row's layout is picked by its order_group: 3 is a history
 * trip, 1 an unfinished order, 4 a header row and 5 a footer row. Pages are added through
 * appendToList. In invoice mode, groups 1, 4 and 5 are removed first, and each new position gets
 * an unselected entry in a static map that the checkbox click writes back to. getView reuses a
 * ViewHolder and resets the views that rows share. MyOrderLogic then fills the group-specific
 * content, and getView wires clicks to the listeners, to RxBus and to a customer-service web page
 * message.
 */
package com.zentafen.android.my.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.commonutils.Utils.DateUtil;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.my.R;
import com.zentafen.android.my.order.MyOrderLogic;
import com.zentafen.android.my.utils.CustomServiceUtils;
import com.zentafen.android.my.utils.MyEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Description：订单列表适配器
 */
public class NewOrderAdapter extends BaseAdapter {

    /**
     * Set only through setmIOnItemContentClickListener. While it is null, getView attaches no
     * content click handler.
     */
    IOnItemContentClickListener mIOnItemContentClickListener;
    private Context mContext;
    /**
     * Fixed at construction. It decides whether appendToList filters rows and fills the selection
     * map, and whether getView wires the payment button or the checkbox toggle.
     */
    private boolean isInvoice;
    /**
     * Compared with the row position in non-invoice checkbox mode. Nothing here changes it from
     * -1, so no row matches it.
     */
    private int selectedPosition = -1;
    public int rightWidth = 0;
    public boolean isShowCustomerOrEvaluate = true;


    /**
     * Receives the payment button click with the row's order and position. getView wires it only
     * when the adapter is not in invoice mode.
     */
    public interface IOnItemClickListener {
        public void on_Order_history_payment(OrderInfo orderinfo, int position);
    }

    public void setmIOnItemContentClickListener(
            IOnItemContentClickListener onItemContentClickListener) {
        this.mIOnItemContentClickListener = onItemContentClickListener;
    }

    /**
     * getView reads this on every bind, so rows already on screen change only after the list is
     * redrawn, for example through notifyDataSetChanged.
     */
    public void setShowCheckBox(boolean isShow) {
        isShowCheckBox = isShow;
    }

    public void setShowCustomerOrEvaluate(boolean isShow){
        isShowCustomerOrEvaluate = isShow;
    }

    public interface IOnItemContentClickListener {
        public void onContentClick(OrderInfo orderinfo, int position);
    }

    /**
     * Grows through appendToList and shrinks through removeCanceledOrder. getAllData returns this
     * same list, so callers that change it change the rows.
     */
    private ArrayList<OrderInfo> adapterData = new ArrayList<>();
    private IOnItemClickListener itemListener;
    /**
     * 默认关闭的checkbox
     */
    private boolean isShowCheckBox = false;
    /**
     * Static, so all adapter instances share it. Only an invoice-mode constructor creates it. Keys
     * are list positions rather than order ids, and removeCanceledOrder does not re-key them when
     * a row is dropped.
     */
    private static HashMap<Integer, Boolean> isSelected;
    /**
     * Static, and every constructor replaces it with a new empty map. Nothing in this class writes
     * to it.
     */
    private static HashMap<Integer, Integer> isShow;

    /**
     * Creating a second adapter resets isShow for every holder of the earlier map. An invoice-mode
     * adapter also replaces isSelected.
     */
    public NewOrderAdapter(IOnItemClickListener _itemListener, Context ctx, boolean isInvoice) {
        itemListener = _itemListener;
        this.mContext = ctx;
        this.isInvoice = isInvoice;
        isShow = new HashMap<Integer, Integer>();

        if (this.isInvoice) {
            // 初始化数据
            isSelected = new HashMap<Integer, Boolean>();
        }
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static HashMap<Integer, Integer> getIsShow() {
        return isShow;
    }

    public void setRightWidth(int w) {
        rightWidth = w;
    }

    /**
     * contentCount works as a page index: initData starts at contentCount * 10. For example, with
     * contentCount 2 and 27 rows after adding, keys 20 to 26 are set to false.
     */
    public void appendToList(ArrayList<OrderInfo> list, int contentCount) {
        // A null page is ignored, and no redraw is requested.
        if (list == null)
            return;

        // The filter removes entries from the caller's own list before its remaining items are
        // copied in.
        if (isInvoice) {
            removeUnfinishedData(list);
        }

        adapterData.addAll(list);

        if (isInvoice) {
            initData(contentCount);
        }
        notifyDataSetChanged();
    }

    private void initData(int contentCount) {
        // Existing keys in the range are overwritten with false, so an earlier selection at those
        // positions is cleared.
        for (int i = contentCount * 10; i < adapterData.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    /**
     * Keeps group 3 and any other group, and drops 1, 4 and 5. iterator.remove is used so the list
     * can shrink while it is being walked.
     */
    private void removeUnfinishedData(ArrayList<OrderInfo> list) {
        Iterator<OrderInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            OrderInfo info = iterator.next();
            if (info.order_group == 1
                    || info.order_group == 4
                    || info.order_group == 5) {
                iterator.remove();
            }
        }
    }

    public ArrayList<OrderInfo> getAllData() {
        return adapterData;
    }

    /**
     * The loop does not stop at the first match, so if several entries share the id, only the last
     * one is removed. A null ID throws when the list is non-empty, because equals is called on it.
     */
    public void removeCanceledOrder(String ID) {
        OrderInfo removeInfo = null;

        if (adapterData != null && adapterData.size() > 0) {
            for (OrderInfo info : adapterData) {
                if (ID.equals(info.serviceOrderId)) {
                    removeInfo = info;
                }
            }
        }

        // When nothing matched, the list is left as it is and no redraw is requested.
        if (removeInfo != null) {
            adapterData.remove(removeInfo);
            notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return adapterData.size();
    }

    @Override
    public Object getItem(int position) {
        return adapterData.get(position);
    }

    /**
     * The id is just the position, so it changes for every row after one that is removed.
     */
    @Override
    public long getItemId(int position) {

        return position;
    }

    /**
     * The fields are public because MyOrderLogic receives the holder and fills group-specific
     * views through them.
     */
    public static class ViewHolder {
        public TextView badger;// 徽章

        public View item_right;// 右侧对应屏幕
        public RelativeLayout rl_order_all;
        public LinearLayout orderll, ll_myorder_top_bg, ll_myorder_footer_bg;// 历史记录订单list
        public RelativeLayout rl_order_history;// 历史记录订单list
        public TextView tv_order_history_date;// 历史记录订单list
        public RelativeLayout rl_order_unfinished_tip;// 历史记录订单list
        public TextView tv_order_history_state;// 历史记录订单list
        public LinearLayout ll_car_brand_and_num;// 历史记录订单list 车型

        public TextView tv_car_brand; // 历史纪录订单车牌描述
        public TextView tv_car_number; // 历史纪录订单车牌号
        public View v_line_history_order;// 历史记录订单list
        public Button btn_order_history_payment;// 历史记录订单list
        public TextView btn_order_history_doubt_tv;// 历史记录订单list
        public TextView tv_order_history_address_begin, tv_order_history_address_end;// 历史记录订单list
        public View tv_order_history_address_end_layout;// 历史记录订单list
        public ImageView img_checkbox_order;// 历史记录订单list
        public ImageView imgTaxiTag, yg_icon;
        public LinearLayout rl_order_unfinished;// 未完成的订单list
        public TextView tv_order_state;// 未完成订单list 状态
        public Button ll_trip_customerservice; // 历史记录订单list 行程异议入口按钮
        public TextView tv_alpa;
        public TextView tv_month; // 历史记录订单list 月份显示
        public View content;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled view that is scrolled horizontally is not reused. A fresh one is inflated
        // instead, so the row starts at scroll 0.
        if (convertView == null || (convertView != null && convertView.getScrollX() > 0)) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_order_new_journey, null);
            holder.content = convertView.findViewById(R.id.content);
            holder.rl_order_all = (RelativeLayout) convertView.findViewById(R.id.rl_order_all);
            holder.badger = (TextView) convertView.findViewById(R.id.badger);
            holder.tv_alpa = (TextView) convertView.findViewById(R.id.tv_alpa);
            holder.tv_month = (TextView) convertView.findViewById(R.id.tv_month);
            holder.orderll = (LinearLayout) convertView
                    .findViewById(R.id.orderll);
            holder.img_checkbox_order = (ImageView) convertView
                    .findViewById(R.id.img_checkbox_order);
            // This is only the first visibility set. The group switch below sets it again for
            // groups 1, 3 and 4.
            holder.img_checkbox_order
                    .setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);
            holder.item_right = convertView.findViewById(R.id.chat_item_right);
            holder.ll_myorder_top_bg = (LinearLayout) convertView
                    .findViewById(R.id.ll_myorder_top_bg);
            holder.ll_myorder_footer_bg = (LinearLayout) convertView
                    .findViewById(R.id.ll_myorder_footer_bg);
            holder.rl_order_history = (RelativeLayout) convertView
                    .findViewById(R.id.rl_order_history);
            holder.tv_order_history_date = (TextView) convertView
                    .findViewById(R.id.tv_order_history_date);
            holder.rl_order_unfinished_tip = (RelativeLayout) convertView
                    .findViewById(R.id.rl_order_unfinished_tip);
            holder.tv_order_history_state = (TextView) convertView
                    .findViewById(R.id.tv_order_history_state);
            holder.ll_car_brand_and_num = (LinearLayout) convertView
                    .findViewById(R.id.ll_car_brand_and_num);
            holder.tv_car_brand = (TextView) convertView
                    .findViewById(R.id.tv_car_brand);
            holder.tv_car_number = (TextView) convertView
                    .findViewById(R.id.tv_car_number);
            holder.v_line_history_order = convertView
                    .findViewById(R.id.v_line_history_order);
            holder.btn_order_history_payment = (Button) convertView
                    .findViewById(R.id.btn_order_history_payment);
            holder.btn_order_history_doubt_tv = (TextView) convertView
                    .findViewById(R.id.btn_order_history_doubt_tv);
            holder.tv_order_history_address_begin = (TextView) convertView
                    .findViewById(R.id.tv_order_history_address_begin);
            holder.tv_order_history_address_end = (TextView) convertView
                    .findViewById(R.id.tv_order_history_address_end);
            holder.tv_order_history_address_end_layout = convertView
                    .findViewById(R.id.tv_order_history_address_end_layout);
            holder.imgTaxiTag = (ImageView) convertView
                    .findViewById(R.id.img_taxi);
            holder.yg_icon = (ImageView) convertView
                    .findViewById(R.id.yg_icon);
            holder.rl_order_unfinished = (LinearLayout) convertView
                    .findViewById(R.id.rl_order_unfinished);
            holder.tv_order_state = (TextView) convertView
                    .findViewById(R.id.tv_order_state);
            holder.ll_trip_customerservice = (Button) convertView.findViewById(R.id.ll_trip_customerservice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderInfo entity = adapterData.get(position);
        // Taxi rows get the taxi tag. A non-empty last operator then overrides it with the
        // yg_angle_mark image, so a taxi order with an operator shows yg_angle_mark. A row hides
        // the tag only when it is neither.
        if (entity.isTaxi()) {
            holder.imgTaxiTag.setVisibility(View.VISIBLE);
            holder.imgTaxiTag.setImageDrawable(convertView.getResources()
                    .getDrawable(R.drawable.icon_taxi_tag));
        } else {
            holder.imgTaxiTag.setVisibility(View.GONE);
        }

        // 优加标签
        if (!TextUtils.isEmpty(entity.getLast_operator())) {
            holder.imgTaxiTag.setVisibility(View.VISIBLE);
            holder.imgTaxiTag.setImageDrawable(convertView.getResources()
                    .getDrawable(R.drawable.yg_angle_mark));

        } else if (!entity.isTaxi()) {
            holder.imgTaxiTag.setVisibility(View.GONE);
        }

        if (mIOnItemContentClickListener != null) {
            holder.content.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    mIOnItemContentClickListener.onContentClick(entity, position);
                }
            });
        }

        if (entity.is_show_service_btn == 1) {
            holder.ll_trip_customerservice.setVisibility(View.VISIBLE);
            // The click handler casts mContext to Activity for the transition animation, so the
            // adapter must be built with an Activity context or this click throws.
            holder.ll_trip_customerservice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // status is fixed at 1. The start and end addresses are URI-encoded because
                    // place names may hold characters such as & or spaces that would split the
                    // query.
                    String param = "orderid=" + entity.serviceOrderId + "&status=" + 1 + "&time=" + DateUtil.secondToDate3(entity.getExpectStartTime())
                            + "&start=" + Uri.encode(entity.startPosition) + "&end=" + Uri.encode(entity.endPosition);

                    // The extra parameters are joined with "&", so the string from
                    // getOpenCustomerServiceUrl is expected to already carry a query part.
                    String url = CustomServiceUtils.customServiceQuestionUrl + CustomServiceUtils.getOpenCustomerServiceUrl(entity.serviceOrderId) + "&" + param;

                    LeMessageManager.getInstance().dispatchMessage(
                            mContext,
                            new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(mContext).create("在线客服", url)));
                    ((Activity) mContext).overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                }
            });
        } else {
            holder.ll_trip_customerservice.setVisibility(View.GONE);
        }
        final int order_group = entity.order_group;
        // Non-invoice mode marks at most the row at selectedPosition. Invoice mode reads the
        // per-position map instead.
        if (isShowCheckBox) {
            if (!isInvoice) {
                holder.img_checkbox_order.setSelected(selectedPosition == position);
            } else {
                // This reads the stored Boolean that initData put for this position. A position
                // with no entry counts as not selected.
                holder.img_checkbox_order.setSelected(Boolean.TRUE.equals(getIsSelected().get(position)));
            }
        }
        // 右侧按钮显示与否
        if (isShowCheckBox) {
            // This is a default that depends only on the checkbox. Groups 1, 3, 4 and 5, and
            // invoice mode, set item_right again below.
            holder.item_right.setVisibility(View.GONE);
        } else {
            holder.item_right.setVisibility(View.VISIBLE);
        }
        // The swipe tag is cleared first because views are recycled. Without this, a history row
        // could keep the "cannot" tag that an earlier header or footer row left on the same view.
        convertView.setTag(R.string.id_can_swipe, null);
        // These resets undo what case 4 hides or shows, so a view reused from a header row shows
        // full content again.
        holder.tv_alpa.setVisibility(View.GONE);
        holder.ll_myorder_top_bg.setVisibility(View.GONE);
        holder.orderll.setVisibility(View.VISIBLE);
        holder.content.setVisibility(View.VISIBLE);
        holder.btn_order_history_doubt_tv.setVisibility(View.GONE);
        MyOrderLogic mol = new MyOrderLogic(entity, holder, mContext, isInvoice);
        // A group outside 1, 3, 4 and 5 runs no case. Such a row keeps the resets above, and
        // ll_myorder_footer_bg and rl_order_all keep whatever the recycled view had.
        switch (order_group) {
            case 3://历史行程
                holder.ll_myorder_footer_bg.setVisibility(View.GONE);
                holder.rl_order_all.setVisibility(View.VISIBLE);
                if (isShowCheckBox) {
                    holder.img_checkbox_order.setVisibility(View.VISIBLE);
                } else {
                    holder.img_checkbox_order.setVisibility(View.GONE);
                }
                showItemOfMonth(position, holder, entity);
                mol.order_group_history();
                // History rows show item_right even in checkbox mode. In invoice mode the block
                // after the switch hides it again.
                holder.item_right.setVisibility(View.VISIBLE);
                break;
            case 1://未完成的订单
                holder.ll_myorder_footer_bg.setVisibility(View.GONE);
                holder.rl_order_all.setVisibility(View.VISIBLE);
                if (isShowCheckBox) {
                    holder.img_checkbox_order.setVisibility(View.VISIBLE);
                } else {
                    holder.img_checkbox_order.setVisibility(View.GONE);
                }
                mol.order_group_unfinished();
                holder.item_right.setVisibility(View.GONE);
                convertView.setTag(R.string.id_can_swipe, "cannot");
                break;
            // A header row: its order content is hidden, and only the tv_alpa label, plus the top
            // background outside invoice mode, is shown. appendToList removes these rows in
            // invoice mode, so this case does not run for them there.
            case 4:
                holder.ll_myorder_footer_bg.setVisibility(View.GONE);
                holder.rl_order_all.setVisibility(View.VISIBLE);
                // 如果显示checkbox 让隐藏
                if (isShowCheckBox) {
                    holder.img_checkbox_order.setVisibility(View.GONE);
                }
                holder.rl_order_history.setVisibility(View.GONE);
                holder.orderll.setVisibility(View.GONE);
                holder.content.setVisibility(View.GONE);
                holder.tv_alpa.setVisibility(View.VISIBLE);
                holder.tv_month.setVisibility(View.GONE);
                if (!isInvoice) {
                    holder.tv_alpa.setText("历史行程");
                    holder.ll_myorder_top_bg.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_myorder_top_bg.setVisibility(View.GONE);
                }
                holder.item_right.setVisibility(View.GONE);
                convertView.setTag(R.string.id_can_swipe, "cannot");
                break;
            // A footer row shows only the footer background. showItemOfMonth can still set the
            // month label for it.
            case 5:
                //空页面
                holder.ll_myorder_footer_bg.setVisibility(View.VISIBLE);
                holder.ll_myorder_top_bg.setVisibility(View.GONE);
                holder.rl_order_all.setVisibility(View.GONE);
                holder.item_right.setVisibility(View.GONE);
                showItemOfMonth(position, holder, entity);
                convertView.setTag(R.string.id_can_swipe, "cannot");
                break;
        }
        // Posts the row position on the RxBus for whoever handles the right-side action. Invoice
        // mode removes this handler a few lines below.
        holder.item_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                RxBus.getInstance().send(new MyEvent.OnRightItemClickEvent(position));
            }
        });

        final ViewHolder finalHolder = holder;
        if (!isInvoice) {
            // The button is hidden on each bind. Its handler forwards to itemListener, which must
            // not be null if the button is ever shown.
            holder.btn_order_history_payment.setVisibility(View.GONE);
            holder.btn_order_history_payment.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    itemListener.on_Order_history_payment(entity, position);
                }
            });
        } else {
            // Invoice rows have no right-side action: the view is hidden and its click handler is
            // removed.
            holder.item_right.setVisibility(View.GONE);
            holder.item_right.setOnClickListener(null);
            // 当checkbox或item发生变化时，调用getView方法
            holder.img_checkbox_order.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The click flips the checkbox state and stores it under the row position. The
                    // redraw then makes getView read the same value back from the map, keeping the
                    // view and the map in step.
                    if (finalHolder.img_checkbox_order.isSelected()) {
                        finalHolder.img_checkbox_order.setSelected(false);
                    } else {
                        finalHolder.img_checkbox_order.setSelected(true);
                    }
                    getIsSelected().put(position, finalHolder.img_checkbox_order.isSelected());
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    /**
     * Decides whether a row starts a new month by comparing its expected start time with the row
     * before it.
     */
    private void showItemOfMonth(int position, ViewHolder holder, OrderInfo entity) {
        // At position 0 tv_month is hidden, since there is no earlier row to compare with.
        if (position > 0 && entity != null) {

            // The previous row may be of any group. Its expected start time is compared even if it
            // is 0.
            OrderInfo pre = adapterData.get(position - 1);

            // 与上一条不同月且不是当前月时显示月份
            if (entity.getExpectStartTime() != 0 && !DateUtil.getMonth(pre.getExpectStartTime()).equals(DateUtil.getMonth(entity.getExpectStartTime())) && !DateUtil.getMonth(entity.getExpectStartTime()).equals(DateUtil.getMonth())) {
                // For example, if the previous row falls in March and this row in February while
                // the current month is May, the label shows February. A row in the current month,
                // or one with a start time of 0, shows no label.
                holder.tv_month.setText(DateUtil.getMonth(entity.getExpectStartTime()));
                holder.tv_month.setVisibility(View.VISIBLE);
            } else {
                holder.tv_month.setVisibility(View.GONE);
            }
        } else {
            holder.tv_month.setVisibility(View.GONE);
        }
    }
}
