/*
 * Shows the credit cards from CityCodeUtil in a list, each row with the card name and a bank icon
 * fetched by URL. initViews builds the adapter and attaches it to the list. It then hands the
 * adapter the card list and calls notifyDataSetChanged so the rows are drawn. Row taps go to
 * CreditItemClickListener, and the left title button finishes the activity.
 */
package com.zentafen.android.my.credit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.CityCodeUtil;
import com.zentafen.android.config.CreditCard;
import com.zentafen.android.utils.AppLog;
import com.zentafen.android.utils.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class CreditSelectActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_select);
        initViews();
    }

    @Override
    protected void initViews() {
        rightTextView.setText("");
        titleView.setText("信用卡");
        leftButton.setOnClickListener(this);
        creditListView = (ListView) findViewById(R.id.lv_credit_select);
        creditListView.setOnItemClickListener(new CreditItemClickListener(this));
        // setItems keeps this list itself rather than a copy.
        List<CreditCard> creditCards = CityCodeUtil.getCreditCards();
        AppLog.info("menu", "............." + creditCards);
        CreditAdapter creditAdapter = new CreditAdapter(this);
        creditListView.setAdapter(creditAdapter);
        creditAdapter.setItems(creditCards);
        // Needed because the items are set after the adapter is already attached to the list.
        creditAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
    }

    public class CreditAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        /**
         * Starts empty; setItems may replace it with null, which getCount treats as zero rows.
         */
        private List<CreditCard> items = new ArrayList<CreditCard>();
        private Context context;


        public CreditAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(this.context);
        }

        public void setItems(List<CreditCard> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // No null or range check, so callers must pass a position below getCount.
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CreditViewHolder holder;
            // Inflates and caches child views only for new rows; recycled rows get their holder
            // back from the tag, avoiding repeated findViewById calls.
            if (convertView == null) {
                holder = new CreditViewHolder();
                // Inflated with a null parent, so the layout root's own layout params are not
                // applied.
                convertView = inflater.inflate(R.layout.credit_select_item, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_credit_select_name);
                holder.iconView = (ImageView) convertView.findViewById(R.id.iv_credit_select_icon);
                convertView.setTag(holder);
            } else {
                holder = (CreditViewHolder) convertView.getTag();
            }
            holder.nameView.setText(items.get(position).getName());
            // The icon URL is the fixed prefix plus the card's bank code plus ".png?1". The bitmap
            // returned by ImageLoaderHelper is set directly, with the resource id my_nav1_black
            // passed along.
            holder.iconView.setImageBitmap(ImageLoaderHelper.loadImage(new ImageLoadListener(this), holder.iconView,
                    "http://i1.rides.example/images/app/m/bank/" + items.get(position).getBankCode() + ".png?1", R.drawable.my_nav1_black));
            return convertView;
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.button_left:
                finish();
                break;

            default:
                break;
        }
    }


    /**
     * Holds a row's two child views in that row's tag.
     */
    static class CreditViewHolder {
        public TextView nameView;
        public ImageView iconView;
    }

    private ListView creditListView;//支付方式列表

}
