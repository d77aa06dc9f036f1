/*
 * Renders each debt order as one list row showing the service type, the date with start and end
 * times, the paid amount, and the start and end addresses. getView inflates a new row on every
 * call and fills a ViewHold that it stores as the row's tag. The list is held by reference, so its
 * size and contents are read live each time the list view asks.
 */
package com.zentafen.android.YDBiz.Order.OrderCreate.windcontrol;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.business.ordercar.windcontrol.DebtOrdersEntity;
import com.zentafen.android.commonutils.Utils.DateUtil;
import com.zentafen.android.commonutils.Utils.MathUtils;

import java.util.List;

public class ArrearageJourneyAdapter extends BaseAdapter {
    private Context context;
    private static final String TAG = ArrearageJourneyAdapter.class.getSimpleName();

    private List<DebtOrdersEntity> adapterData;

    public ArrearageJourneyAdapter(List<DebtOrdersEntity> adapterData, Context context) {
        this.adapterData = adapterData;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read directly.
        return this.adapterData.size();
    }

    @Override
    public Object getItem(int position) {
        return this.adapterData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        final ViewHold viewHold = new ViewHold();
        // The recycled view passed in is overwritten, so every row is inflated afresh. With a null
        // parent, the layout's own root layout parameters are not applied.
        view = inflater.inflate(R.layout.activity_arrearage_journey_item, null);

        viewHold.tv_orderhistory_car_type = (TextView) view.findViewById(R.id.tv_orderhistory_car_type);
        viewHold.tv_order_history_date = (TextView) view.findViewById(R.id.tv_order_history_date);
        viewHold.tv_order_history_state = (TextView) view.findViewById(R.id.tv_order_history_state);
        viewHold.tv_order_history_address_begin = (TextView) view.findViewById(R.id.tv_order_history_address_begin);
        viewHold.tv_order_history_address_end = (TextView) view.findViewById(R.id.tv_order_history_address_end);

        view.setTag(viewHold);
        String serviceType = "";
        // Maps the type code to a label. Codes 10, 40, 50 and 60 have labels; any other code
        // leaves the type text empty.
        switch (adapterData.get(i).getTypedef()) {
            case 10:
                serviceType = "专车";
                break;
            case 40:
                serviceType = "试驾";
                break;
            case 50:
                serviceType = "搭车";
                break;
            case 60:
                serviceType = "公交";
                break;
            default:
                break;
        }

        // Builds "date start-end", for example a date followed by two clock times. All three parts
        // use the entry's own timezone, and both clock times come from secondToStringT.
        String serviceTime = String.format("%s %s-%s", DateUtil.convertOrderBillDateNew(adapterData.get(i).getStart_time(), adapterData.get(i).getTimezone())
                ,DateUtil.secondToStringT(adapterData.get(i).getStart_time(), adapterData.get(i).getTimezone())
                ,DateUtil.secondToStringT(adapterData.get(i).getEnd_time(), adapterData.get(i).getTimezone()));

        viewHold.tv_orderhistory_car_type.setText(serviceType);
        viewHold.tv_order_history_date.setText(serviceTime);
        String pay_amount = adapterData.get(i).getPay_amount();
        // A non-empty amount is parsed as a float and rounded by MathUtils.roundDown2PointStr.
        // Text that is not a number makes Float.parseFloat throw. An empty amount is shown
        // unchanged.
        if (!TextUtils.isEmpty(pay_amount)){
            pay_amount = MathUtils.roundDown2PointStr(Float.parseFloat(pay_amount));
        }
        viewHold.tv_order_history_state.setText("￥" + pay_amount + "元");
        viewHold.tv_order_history_address_begin.setText(adapterData.get(i).getStart_position());
        viewHold.tv_order_history_address_end.setText(adapterData.get(i).getEnd_position());

        return view;
    }

    /**
     * Holds the row's text views. It is set as the row tag but never read back, since getView
     * always builds a new holder.
     */
    static class ViewHold {
        //获取界面上列表显示数据
        public TextView tv_order_history_address_begin, //出发地址
                tv_orderhistory_car_type,
                tv_order_history_date,
                tv_order_history_state,
                tv_order_history_address_end; //目的地地址

    }
}
