/*
 * Lets the user question an order's charges by ticking at most one reason from a configured list,
 * typing free text, or both. Submit stays disabled until a reason is ticked or the text box is
 * non-empty. Both the text watcher and the checkbox handler recompute that state from the
 * adapter's isSelected map. Submitting sends the service order id, the comma-joined tip codes of
 * ticked reasons and the trimmed text. On success a non-cancelable dialog appears, and its confirm
 * button refetches the order, opens EndTripActivity with the fresh copy, then finishes a
 * CostDetailActivity and this screen.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd.abnormal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.ROOrder;
import com.zentafen.android.BaseData.Model.ConfigModel.RoMap;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderEnd.CostDetailActivity;
import com.zentafen.android.YDBiz.Order.OrderEnd.EndTripActivity;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.ActivityControl;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行程费用对计费有疑问
 *
 */

public class PaymentDoubtActivity extends YCActivity implements View.OnClickListener {
    /**
     * The reason list comes from the asset config. It stays empty when no ROOrder is stored.
     * Adapter positions index into it.
     */
    List<RoMap> roOrderAbnormal = new ArrayList<RoMap>();

    /**
     * Read from the "borderentity_key" extra. Its service order id is used both for the submission
     * and for the refetch after success.
     */
    private OrderInfo orderDetail;
    private Intent intent;
    private EditText otherEdit;
    private Button commitBtn;
    private ListView listView;
    /**
     * Created in initView. getHasSelected and assembleData read its map, so they can only run
     * after initView.
     */
    private MyAdapter myAdapter = null;
    private static final String TAG = PaymentDoubtActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_doubt);
        intent = getIntent();
        orderDetail = (OrderInfo) intent.getSerializableExtra("borderentity_key");
        // The reasons must be loaded before initView, because the adapter constructor seeds one
        // flag for each reason present at that moment.
        ROOrder roOrder = AssetsDataManager.getInstance().queryROOrder();
        if (roOrder != null) {
            roOrderAbnormal = roOrder.getAbnormal();
        }
        initView();
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // button_left is the base title's back button, set to this listener in initView.
        switch (v.getId()) {
            case R.id.button_left:
                onBackPressed();
                break;
            case R.id.commitBtn:
                commitDoubt();
                break;
        }
    }

    private void commitDoubt() {
        String content = otherEdit.getText().toString().trim();
        String tips = "";
        // When no reason is ticked, tips stays an empty string and only the text is sent.
        if (getHasSelected()) {
            tips = assembleData();
        }
        // The progress indicator opened here is closed in both onNext and onError.
        YDProgress.showProgress(this, "请稍候...");
        OrderServiceImpl.getInstance().commitOrderAbnormal(orderDetail.getServiceOrderId(), tips, content, new RequestCallBack(TAG) {
            @SuppressWarnings("unchecked")
            @Override
            public void onNext(BaseResult result) {
                super.onNext(result);
                YDProgress.closeProgress();
                if (result != null && result.getRetCode() == 200) {
                    // Whether a reason is ticked is read again when the response arrives, and it
                    // decides whether the dialog shows checkoutTv.
                    showSuccessDialog(getHasSelected());
                } else if (result != null) {
                    YDToastUtils.showToast(PaymentDoubtActivity.this, result.getRetMsg());
                } else {
                    YDToastUtils.showToast(PaymentDoubtActivity.this, R.string.common_commit_fail);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
                YDToastUtils.showToast(PaymentDoubtActivity.this, R.string.common_commit_fail);
            }
        });
    }

    private void showSuccessDialog(Boolean isCheckout) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final YDDialog dialog = new YDDialog(PaymentDoubtActivity.this, R.style.CustomDialogTheme);
        View layout = inflater.inflate(R.layout.layout_abnormal_submitdialog, null);
        TextView checkoutTv = (TextView) layout.findViewById(R.id.tv_abnormal_checkouttv);
        if (isCheckout) {
            checkoutTv.setVisibility(View.VISIBLE);
        } else {
            checkoutTv.setVisibility(View.GONE);
        }
        Button sureBtn = (Button) layout.findViewById(R.id.btn_right);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Refetches the order with the current city's coordinate type so that
                // EndTripActivity receives fresh data. On any failure only a toast appears and the
                // dialog stays open.
                OrderServiceImpl.getInstance().getOrderInfo(orderDetail.getServiceOrderId(), MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(), new RequestCallBack<OrderInfo>(TAG) {
                    @Override
                    public void onNext(BaseResult<OrderInfo> result) {
                        super.onNext(result);
                        if (result != null && result.getRetCode() == 200 && result.getResult() != null) {
                            OrderInfo orderInfo = result.getResult();
                            Intent intent = new Intent();
                            intent.setClass(PaymentDoubtActivity.this, EndTripActivity.class);
                            intent.putExtra("borderentity_key", orderInfo);
                            startActivity(intent);
                            // Order of steps: open EndTripActivity, close a cost-detail screen,
                            // dismiss the dialog, then finish this activity.
                            finshCostDetailActivity();
                            dialog.dismiss();
                            PaymentDoubtActivity.this.finish();
                        } else if (result != null) {
                            YDToastUtils.showToast(PaymentDoubtActivity.this, result.getRetMsg());
                        } else {
                            YDToastUtils.showToast(PaymentDoubtActivity.this, "获取订单失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        YDToastUtils.showToast(PaymentDoubtActivity.this, "获取订单失败");
                    }
                });
            }
        });
        dialog.setContentView(layout);
        // Back presses and outside taps cannot dismiss the dialog; it closes only on the confirm
        // button's success path.
        dialog.setCancelable(false);
        // A Dialog is shown through the GrowingIO agent; anything else is shown directly.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    /**
     * Walks ActivityControl's list and finishes only the first CostDetailActivity found. If there
     * is none, nothing happens.
     */
    private void finshCostDetailActivity() {
        List<Activity> activities = ActivityControl.getInstance().getListActivitys();
        int activitleSize = activities.size();
        for (int i = 0; i < activitleSize; i++) {
            Activity activity = activities.get(i);
            if (activity instanceof CostDetailActivity) {
                activities.get(i).finish();
                return;
            }
        }
    }

    /**
     * 拼接列表选中项
     */
    private String assembleData() {
        // Appends the tip code of each ticked position followed by a comma, then drops the last
        // character. For example, a ticked reason with code "a" gives "a," and then "a".
        String temp = "";
        for (Map.Entry<Integer, Boolean> entry : myAdapter.isSelected.entrySet()) {
            if (entry.getValue()) {
                Integer key = entry.getKey();
                temp += roOrderAbnormal.get(key).getTip_code() + ",";
            }
        }
        // The emptiness check avoids substring(0, -1) when nothing was ticked.
        if (!TextUtils.isEmpty(temp)) {
            temp = temp.substring(0, temp.length() - 1);
        }
        return temp;
    }

    /**
     * Creates the adapter first, because the text watcher and the click handlers read its map.
     */
    protected void initView() {
        myAdapter = new MyAdapter();
        mBtnTitleLeft.setText("");
        mBtnTitleLeft.setBackgroundResource(R.drawable.back_arrow);
        mBtnTitleLeft.setOnClickListener(this);
        mBtnTitleMiddle.setText("对费用有疑问");
        mBtnTitleLeft.setVisibility(View.VISIBLE);
        commitBtn = (Button) findViewById(R.id.commitBtn);
        commitBtn.setOnClickListener(this);
        // Recolours the button's background drawable in place; the colour and setEnabled are
        // always changed together, here to the disabled pair.
        GradientDrawable mColorDrawable = (GradientDrawable) commitBtn.getBackground();
        mColorDrawable.setColor(Color.parseColor("#c8c8c8"));
        commitBtn.setEnabled(false);
        otherEdit = (EditText) findViewById(R.id.otherEdit);
        listView = (ListView) findViewById(R.id.lv_abnormallist);
        listView.setAdapter(myAdapter);
        otherEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text always enables submit. Clearing the text disables it only when no
                // reason is ticked, so a ticked reason keeps it enabled.
                if (!TextUtils.isEmpty(otherEdit.getText().toString())) {
                    GradientDrawable mColorDrawable = (GradientDrawable) commitBtn.getBackground();
                    mColorDrawable.setColor(Color.parseColor("#ff5252"));
                    commitBtn.setEnabled(true);
                } else {
                    if (!getHasSelected()) {
                        GradientDrawable mColorDrawable = (GradientDrawable) commitBtn.getBackground();
                        mColorDrawable.setColor(Color.parseColor("#c8c8c8"));
                        commitBtn.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Backs the list with roOrderAbnormal and keeps one checked flag per position in isSelected.
     */
    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return roOrderAbnormal.size();
        }

        @Override
        public RoMap getItem(int position) {
            return roOrderAbnormal.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            LayoutInflater mInflater = LayoutInflater.from(PaymentDoubtActivity.this);
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.layout_abnormallist_item, null);
                viewHolder = new ViewHolder();
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.abnormal_cb);
                viewHolder.tv = (TextView) convertView.findViewById(R.id.abnormal_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv.setText(roOrderAbnormal.get(position).getText());

            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The unboxed get relies on init having stored a flag for every position.
                    if (getIsSelected().get(position)) {
                        getIsSelected().put(position, false);
                        setIsSelected(getIsSelected());
                    } else {
                        // Ticking one reason clears all the others, which makes the list
                        // single-choice. For example, with three reasons and position 1 ticked,
                        // tapping 2 leaves {0:false, 1:false, 2:true}.
                        getIsSelected().put(position, true);
                        for (int i = 0; i < roOrderAbnormal.size(); i++) {
                            if (i != position) {
                                getIsSelected().put(i, false);
                            }
                        }
                        setIsSelected(getIsSelected());
                    }
                    // Redraws the rows so that checkboxes whose flags were just cleared are shown
                    // unchecked.
                    notifyDataSetChanged();
                    // Recomputes the submit state: enabled if any reason is ticked or the text box
                    // is non-empty, otherwise disabled.
                    if (!getHasSelected()) {
                        if (!TextUtils.isEmpty(otherEdit.getText().toString())) {
                            GradientDrawable mColorDrawable = (GradientDrawable) commitBtn.getBackground();
                            mColorDrawable.setColor(Color.parseColor("#ff5252"));
                            commitBtn.setEnabled(true);
                        } else {
                            GradientDrawable mColorDrawable = (GradientDrawable) commitBtn.getBackground();
                            mColorDrawable.setColor(Color.parseColor("#c8c8c8"));
                            commitBtn.setEnabled(false);
                        }
                    } else {
                        GradientDrawable mColorDrawable = (GradientDrawable) commitBtn.getBackground();
                        mColorDrawable.setColor(Color.parseColor("#ff5252"));
                        commitBtn.setEnabled(true);
                    }
                }
            });
            // Sets the checkbox from its flag on every bind, because a recycled view still carries
            // the checked state of its earlier row.
            viewHolder.checkBox.setChecked(getIsSelected().get(position));
            return convertView;
        }

        class ViewHolder {
            CheckBox checkBox;
            TextView tv;
        }

        /**
         * Maps a list position to whether that reason is ticked. It is read outside the adapter by
         * getHasSelected and assembleData.
         */
        public HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();

        public MyAdapter() {
            init();
        }

        /**
         * Seeds false for each reason present when the adapter is built; positions added later
         * would have no entry.
         */
        public void init() {
            for (int i = 0; i < roOrderAbnormal.size(); i++) {
                getIsSelected().put(i, false);
            }
        }

        public HashMap<Integer, Boolean> getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
            this.isSelected = isSelected;
        }
    }

    /**
     * Returns true as soon as any flag is true, and false for a null or all-false map.
     */
    public Boolean getHasSelected() {
        boolean flag = false;
        if (myAdapter.isSelected == null) {
            return flag;
        }
        for (Map.Entry<Integer, Boolean> entry : myAdapter.isSelected.entrySet()) {
            if (entry.getValue()) {
                flag = true;
                break;
            }
        }
        return flag;
    }
}
