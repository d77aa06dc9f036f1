/*
 * Shows a fare breakdown screen. It reads a serialized billing model and a URL from the launching
 * intent, merges the detail, extra-price and combo entries into one list shown by an inner
 * adapter, and displays the total followed by the yuan character. Each row can carry nested
 * segments, which addSegmentsDataItems renders as extra rows inside the row's container. A
 * subtitle that has a link becomes tappable and opens a web page through the message manager, as
 * does the instructions text with the intent URL.
 */
package com.zentafen.android.YDBiz.Order.OrderService;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderBillingModel;
import com.zentafen.android.R;
import com.zentafen.android.view.ListViewForScrollView;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.Utils.EnvConfigHolder;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

import java.util.List;

public class BillingDetailActivity extends YCActivity implements View.OnClickListener{
    private ListViewForScrollView lvBillingDetail;
    private TextView tvBillingSum;
    private TextView tvBillingInstructions;
    private OrderBillingModel mOrderBillingModel;
    /**
     * Holds the list returned by getDetail(); initData appends the extra-price and combo entries
     * to this same list, and the adapter reads it directly.
     */
    private List<OrderBillingModel.InfoBean.DetailBean> details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.traveling_cost_detail_activity);
        // initView must run first, because initData sets the adapter and text on the views that
        // initView looks up.
        initView();
        initData();
    }

    private void initData() {
        mOrderBillingModel = (OrderBillingModel) getIntent().getSerializableExtra("info");
        final String url = getIntent().getStringExtra("url");
        details = mOrderBillingModel.getInfo().getDetail();
        // Rows appear in this order: base details, then extra-price entries, then combo entries; a
        // null or empty extra list adds nothing.
        if (mOrderBillingModel.getInfo().getAddprice()!=null && mOrderBillingModel.getInfo().getAddprice().size()>0){
            details.addAll(mOrderBillingModel.getInfo().getAddprice());
        }
        if (mOrderBillingModel.getInfo().getCombo()!=null && mOrderBillingModel.getInfo().getCombo().size()>0){
            details.addAll(mOrderBillingModel.getInfo().getCombo());
        }
        BillingDetailAdapter detailAdapter = new BillingDetailAdapter(details);
        // With no entries the list view is left without an adapter, so it shows no rows.
        if (details!= null && details.size() > 0){
            lvBillingDetail.setAdapter(detailAdapter);
        }
        // The size span covers exactly the one character after the fee text, the yuan suffix; for
        // a fee of "35.5" it spans index 4 to 5 and enlarges only that character to 24 px.
        SpannableString span = new SpannableString(mOrderBillingModel.getFee() + "元");
        //大小
        span.setSpan(new AbsoluteSizeSpan(24), mOrderBillingModel.getFee().length(),
                mOrderBillingModel.getFee().length() + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBillingSum.setText(span);

        tvBillingInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Outside the online environment the target URL is first shown in a long toast;
                // navigation happens in every environment.
                if (!EnvConfigHolder.isOnlineEnv()) {
                    Toast toast = Toast.makeText(BillingDetailActivity.this, url,
                            Toast.LENGTH_LONG);
                    VdsAgent.showToast(toast);
                }

                // Navigation is a MSG_ACTION_GO_ACTIVITY message carrying a web view config titled
                // "billing instructions" for the intent URL.
                LeMessageManager.getInstance().dispatchMessage(BillingDetailActivity.this,
                        new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                                new CommonWebViewActivityConfig(BillingDetailActivity.this).create("计费说明", url)));

            }
        });

    }

    private void initView() {
        mBtnTitleLeft.setVisibility(View.VISIBLE);
        mBtnTitleLeft.setText("");
        mBtnTitleLeft.setBackgroundResource(R.drawable.back_arrow);
        mBtnTitleMiddle.setText("车费详情");
        mBtnTitleRight.setVisibility(View.GONE);
        mBtnTitleLeft.setOnClickListener(this);
        lvBillingDetail = (ListViewForScrollView) findViewById(R.id.lv_billing_detail);
        tvBillingSum = (TextView) findViewById(R.id.tv_billing_sum);
        tvBillingInstructions = (TextView) findViewById(R.id.tv_billing_instructions);
    }

    /**
     * Only the left title button is handled; it closes this screen.
     */
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.button_left:
                finish();
                break;
        }
    }

    /**
     * Adapter over the merged fee list; it keeps the list it is given rather than copying it.
     */
    class BillingDetailAdapter extends BaseAdapter{
        private List<OrderBillingModel.InfoBean.DetailBean> feeData;

        /**
         * 构造函数
         * */
        public BillingDetailAdapter(List<OrderBillingModel.InfoBean.DetailBean> order) {
            super();
            this.feeData = order;
        }

        @Override
        public int getCount() {
            return feeData.size();
        }

        @Override
        public Object getItem(int position) {
            return feeData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: the holder is built once per inflated view and stored in its tag,
            // so every field below must be reset on each bind.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.cost_detail_item_activity, null);
                holder.costTitleTextView = (TextView) convertView
                        .findViewById(R.id.cost_detail_title);
                holder.costDescTextView = (TextView) convertView
                        .findViewById(R.id.cost_detail_desc);
                holder.costSubTitleTextView = (TextView) convertView
                        .findViewById(R.id.cost_detail_subTitle);
                holder.costFeeTextView = (TextView) convertView
                        .findViewById(R.id.cost_detail_fee);
                holder.secItemLy = (LinearLayout) convertView.findViewById(R.id.cost_detail_secitem);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Text size 13 sp and the grey colour are reapplied on each bind, since a recycled
            // view may carry other settings.
            setTextCol(holder.costTitleTextView);
            setTextCol(holder.costSubTitleTextView);
            setTextCol(holder.costFeeTextView);
            final OrderBillingModel.InfoBean.DetailBean tmpFeeData = feeData.get(position);
            holder.costTitleTextView.setText(tmpFeeData.getTitle());
            holder.costDescTextView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.secItemLy.getLayoutParams();
            // Places the segment container below the title; the rule is added to the existing
            // layout params object, so nothing else needs to be set.
            params.addRule(RelativeLayout.BELOW,holder.costTitleTextView.getId());
            // With a subtitle link, the colour span runs from index 1 to length minus 1, leaving
            // the first and last characters in the default colour; a six-character subtitle
            // colours characters two to five. Tapping then opens the link in a web page titled
            // "billing rules".
            if (!TextUtils.isEmpty(tmpFeeData.getSubtitle_url())) {
                SpannableString span = new SpannableString(tmpFeeData.getSubTitle());
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#1e82e6")), 1, tmpFeeData.getSubTitle().length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.costSubTitleTextView.setText(span);
                holder.costSubTitleTextView.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        LeMessageManager.getInstance().dispatchMessage(BillingDetailActivity.this,
                                new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                                        new CommonWebViewActivityConfig(BillingDetailActivity.this).create("计费规则", tmpFeeData.getSubtitle_url(), false)));
                    }
                });
            }else {
                holder.costSubTitleTextView.setText(tmpFeeData.getSubTitle());
            }
            // Fee and unit are joined with no separator, so fee "12" and unit "元" show as "12元".
            holder.costFeeTextView.setText(tmpFeeData.getFee() + tmpFeeData.getUnit());

            // Clearing is needed because a recycled container still holds the previous row's
            // segment views.
            holder.secItemLy.removeAllViews();

            addSegmentsDataItems(holder.secItemLy, tmpFeeData.getSegments());
            return convertView;
        }
        /**
         * Shared styling for the title, subtitle and fee texts of a row.
         */
        private void setTextCol(TextView textView) {
            textView.setTextSize(13);
            textView.setTextColor(getResources().getColor(R.color.cor_585858));
        }
    }

    /**
     * Caches a row's child views so getView skips findViewById on recycled rows.
     */
    private class ViewHolder {

        public TextView costTitleTextView;

        public TextView costDescTextView;
        public TextView costSubTitleTextView;
        public TextView costFeeTextView;
        public LinearLayout secItemLy;
    }

    /**
     * Appends one full-width row per non-null segment, showing title plus subtitle as the name, an
     * empty description and fee plus unit as the value. A null container, a null context or a null
     * or empty list adds nothing.
     */
    private void addSegmentsDataItems(ViewGroup view, List<OrderBillingModel.InfoBean.DetailBean> segmentsData){
        if(view == null){
            return;
        }
        Context context = view.getContext();
        if(context == null){
            return;
        }
        if(segmentsData != null && segmentsData.size()>0){
            for (int index = 0; index < segmentsData.size(); index++) {
                if (segmentsData.get(index) == null) {
                    continue;
                }
                // Inflated without a parent, so the layout params are given explicitly when the
                // row is added.
                View convertView = LayoutInflater.from(context).inflate(R.layout.computcost_listview_second_item, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                view.addView(convertView, params);
                ((TextView)convertView.findViewById(R.id.tv_computecost_secitem_name)).setText(segmentsData.get(index).getTitle() + segmentsData.get(index).getSubTitle());
                ((TextView)convertView.findViewById(R.id.tv_computecost_secitem_desc)).setText("");
                ((TextView)convertView.findViewById(R.id.tv_computecost_secitem_value)).setText(segmentsData.get(index).getFee() + segmentsData.get(index).getUnit());
            }
        }

    }
}
