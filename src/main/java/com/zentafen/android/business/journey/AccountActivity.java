/*
 * Shows the user's balance and a grid of fixed recharge amounts, and starts an Alipay or WeChat
 * payment for the chosen amount. onCreate reads the launch intent (source, preset pay method,
 * order) and the cached balance. When the order's minimum charge exceeds the balance, it
 * preselects the first amount larger than the shortfall, and the grid then greys out and refuses
 * smaller amounts. A payment outcome arrives through the static payState and payResult fields:
 * onResume handles it once, resets payState, and posts a handler message chosen by source. Every
 * resume also requests the balance from the server again.
 */
package com.zentafen.android.business.journey;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.ordercar.UserDecideActivity;
import com.zentafen.android.business.ordercar.fragment.FollowOrderFragment;
import com.zentafen.android.config.RechargeConfig;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.ActivityResultManager;
import com.zentafen.android.utils.AlipayUtil;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.NetworkUtils;
import com.zentafen.android.view.RechargeDialog;
import com.zentafen.android.wxapi.WeChatPayUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 账户
 */
public class AccountActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    final static String TAG = AccountActivity.class.getSimpleName();

    /**
     * Shared by the grid, its labels and both payment methods, which all index it with
     * selectedIndex.
     */
    private static int[] amounts = RechargeConfig.AMOUNTS;
    /**
     * Built by initData with one entry per amount, so getView can read it at the same position as
     * amounts.
     */
    private ArrayList<String> amountLabels = new ArrayList<String>();
    /**
     * Index into amounts. It starts at 0 and may be moved by the shortfall scan in onCreate or by
     * a grid tap.
     */
    private int selectedIndex = 0;
    private AmountAdapter adapter;

    /**
     * Parsed from the cached user info in onCreate; an empty amount string gives 0.
     */
    double balance = 0;
    /**
     * Holds -1 when no order is passed, and the shortfall scan in onCreate runs only when this is
     * 0 or more.
     */
    private float minCharge = -1;
    TextView moneyText;
    private String amount;
    boolean commitOrder = false;

    private RechargeDialog rechargeDialog;

    private Context context;

    String source = "none";
    String orderId;
    Intent intent;
    /**
     * Stays 0 unless the order's minimum exceeds the balance, so by default no grid cell is greyed
     * out or refused.
     */
    float shortfall = 0; // 差的钱
    /**
     * onResume acts only when this equals 1, and then reads payResult: 0 is success, -2 is cancel,
     * and anything else is failure.
     */
    public static int payState = -1;
    public static int payResult;
    int payType = 0;
    int identifyType = 0;

    /**
     * Receives what codes 100, 101 and 102 from notifyPayResult.
     */
    Handler handler = new AccountHandler(AccountActivity.this);

    BOrderEntity order;

    AlertDialog dialog = null;

    /**
     * Read from the intent only when _source is present. A value of 1 goes straight to Alipay and
     * 2 straight to WeChat; any other value opens the recharge dialog.
     */
    private int payWhat = -1;
    /**
     * Kept in a field so that queryOrder can cancel a query that is still running before it starts
     * a new one.
     */
    private HttpRequestTask2 requestTask = null;

    private String selectedAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        context = this;
        // Cleared on every creation so that onResume does not act on a payment finished by an
        // earlier instance.
        payState = -1;
        intent = getIntent();
        if (intent.hasExtra("_source")) {
            source = intent.getStringExtra("_source");
            payWhat = intent.getIntExtra("payWhat", -1);
        }

        identifyType = intent.getIntExtra("identify", 0);

        amount = BusinessMyEntity.getUserInfo().amount;
        if (!TextUtils.isEmpty(amount)) {
            balance = Double.valueOf(amount);
        } else {
            balance = 0;
        }

        // initData runs first so that amountLabels is filled before initViews attaches the adapter
        // that reads it.
        initData();
        initViews();
        if (intent != null) {
            order = (BOrderEntity) intent.getSerializableExtra("data");
            commitOrder = intent.getBooleanExtra("IS_COMMIT_ORDER_KEY", false);
            if (order != null) {
                long id = order.serviceOrderId;
                // An order being committed uses minAmount as its floor; any other order uses
                // minimumCharge.
                if (commitOrder) {
                    minCharge = order.minAmount;
                } else {
                    minCharge = order.minimumCharge;
                }
                // orderId stays null when the id is 0 or less, and notifyPayResult then sends
                // nothing for the none, user_select and FollowOrderFragment sources.
                if (id > 0) orderId = id + "";
            }
        }
        // Example: with a minimum of 50, a balance of 20 and amounts such as 20, 50, 100, the
        // shortfall is 30 and index 1 is chosen. The comparison is strict, so an amount equal to
        // the shortfall is skipped, and if no amount exceeds it the index stays 0.
        if (minCharge >= 0) {
            if (minCharge > balance) {
                shortfall = (float) (minCharge - balance);
                for (int i = 0; i < amounts.length; i++) {
                    if (shortfall < amounts[i]) {
                        selectedIndex = i;
                        break;
                    }
                }
            }
        }

        selectedAmount = String.valueOf(amounts[0]);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The result is consumed once: payState is reset before dispatching, so a later resume
        // does not repeat the toast or the message.
        if (payState == 1) {
            payState = -1;
            switch (payResult) {
                case 0:
                    notifyPayResult(payType);
                    break;
                case -2:
                    showToast("取消支付");
                    break;
                default:
                    showToast("支付失败");
                    break;
            }
        }
        // Runs on every resume, including right after a payment, and quietly does nothing when
        // offline.
        fetchBalance();
    }

    /**
     * Routes by source. none, user_select and FollowOrderFragment post 101, but only when an
     * orderId exists. UserDecideActivity posts 100. AccountActivity posts 102 with payType in
     * arg1. Any other source posts nothing.
     */
    void notifyPayResult(int payType) {
        if (source.equals("none") || source.equals("user_select") || FollowOrderFragment.class.getSimpleName().equals(source)) {
            if (orderId != null && !"".equals(orderId)) {
                handler.sendEmptyMessage(101);
            }

        } else if (UserDecideActivity.class.getSimpleName().equals(source)) {
            Message msg = Message.obtain();
            msg.what = 100;
            handler.sendMessage(msg);
        } else if (AccountActivity.class.getSimpleName().equals(source)) {
            Message msg = Message.obtain();
            msg.what = 102;
            msg.arg1 = payType;
            handler.sendMessage(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 carries a picked value under selected_content. Every other request code
        // is passed on to ActivityResultManager.
        if (requestCode == 0) {
            if (data != null) {
                selectedAmount = data.getStringExtra("selected_content");
            }
        } else {
            ActivityResultManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void initData() {
        // Cleared first so that a repeated call does not append a second set of labels.
        amountLabels.clear();
        for (int i = 0; i < amounts.length; i++) {
            amountLabels.add(String.valueOf(amounts[i]));
        }
    }

    @Override
    protected void initViews() {
        titleText.setText("余额");
        leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);

        moneyText = (TextView) findViewById(R.id.tv_money);
        findViewById(R.id.btn_recharge).setOnClickListener(this);
        GridView gridView = (GridView) findViewById(R.id.gridview);

        adapter = new AmountAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        // Shows the cached balance formatted by CommonUtils.formatMoney, or "0" when the cached
        // value is empty.
        String amount = BusinessMyEntity.getUserInfo().amount;
        if (!TextUtils.isEmpty(amount)) {
            moneyText.setText(String.valueOf(CommonUtils.formatMoney(Double.parseDouble(amount))));
        } else {
            moneyText.setText("0");
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.btn_recharge:
                onRechargeClick();
                break;

            case R.id.image_left:
                this.finish();
                break;

            default:
                break;
        }
    }

    private void dismissDialog() {
        if (rechargeDialog != null) {
            rechargeDialog.dismiss();
        }

    }

    private void onRechargeClick() {
        // A preset method of 1 or 2 skips the chooser dialog; any other value falls through to it.
        if (payWhat != -1) {
            if (payWhat == 1) {
                payByAlipay();
                return;
            } else if (payWhat == 2) {
                payByWeChat();
                return;
            }
        }

        // The dialog is created lazily on the first tap and reused afterwards, and it is always
        // shown with the currently selected amount.
        if (rechargeDialog == null) {
            rechargeDialog = new RechargeDialog(this, new RechargeTypeListener(this));
        }
        rechargeDialog.showWithAmount(amounts[selectedIndex]);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the current cell does nothing. An amount below the shortfall is refused because
        // balance plus that amount would still be under the order minimum.
        if (selectedIndex == position) return;
        if (amounts[position] < shortfall) {
            return;
        }
        selectedIndex = position;
        adapter.notifyDataSetChanged();
    }

    /**
     * Draws one cell per amount. getItem and getItemId both return the position, since the data
     * lives in amounts and amountLabels.
     */
    class AmountAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return amounts.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Uses view recycling: the ViewHolder saved in the tag lets a reused cell skip its
            // findViewById calls.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(AccountActivity.this).inflate(R.layout.layout_select_money_item, null);
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_pic);
                holder.desc = (TextView) convertView.findViewById(R.id.tv_des);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both branches set the icon and background, because a recycled cell may still carry
            // the previous cell's selected or greyed state.
            if (position == selectedIndex) {
                holder.icon.setVisibility(View.VISIBLE);
                convertView.setBackgroundResource(R.drawable.btn_red_edge);
            } else {
                if (amounts[position] < shortfall) {
                    convertView.setBackgroundResource(R.color.gray_dark);
                } else {
                    convertView.setBackgroundResource(R.drawable.btn_gray_edge);
                }
                holder.icon.setVisibility(View.GONE);
            }
            holder.desc.setText(amountLabels.get(position) + "元");
            return convertView;
        }

        private class ViewHolder {
            ImageView icon;
            TextView desc;
        }
    }

    /**
     * 调用微信进行充值
     */
    public void payByWeChat() {
        dismissDialog();

        // The int amount is widened to float for the payment call; the result comes back through
        // WechatPayListener.
        float amount = amounts[selectedIndex];

        WeChatPayUtil.pay(context, amount, orderId, new WechatPayListener(this, amount), AccountActivity.class.getSimpleName());
    }

    /**
     * 调用支付宝进行充值
     */
    public void payByAlipay() {
        dismissDialog();
        try {
            float amount = amounts[selectedIndex];

            // A NumberFormatException raised during the call shows the no_values_msg toast instead
            // of paying.
            AlipayUtil.pay(this, amount, orderId, new AlipayListener(this, amount));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            showToast(getString(R.string.no_values_msg));
            return;
        }
    }

    /**
     * Cancels any earlier query, shows a loading dialog, then sends a GET to ApiUrls.ORDER with
     * order_id. OrderQueryListener receives the response.
     */
    final void queryOrder(String orderId) {
        final String query_url = ApiUrls.ORDER;

        if (requestTask != null && !requestTask.isCancelled()) {
            requestTask.cancel(true);
        }
        LoadingDialogUtil.show(this, "");
        requestTask = new HttpRequestTask2(this, new OrderQueryListener(this));
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("order_id", orderId);
        requestTask.setRequest(query_url, map);
        HttpRequestTask2 task = requestTask;
        String[] methods = {"get"};
        // When the task is an AsyncTask it is started through the monitoring agent's
        // instrumentation; otherwise it is executed directly.
        if (!(task instanceof AsyncTask)) {
            task.execute(methods);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) task, methods);
        }
    }

    /**
     * Skips the request when there is no network. It uses no loading dialog and sends a GET with
     * no parameters, and BalanceListener handles the reply.
     */
    private void fetchBalance() {
        boolean isConnected = NetworkUtils.isNetworkAvailable(this);
        if (!isConnected) {
            return;
        }

        HttpRequestTask2 balanceTask = new HttpRequestTask2(new BalanceListener(this));

        HashMap<String, String> params = new HashMap<String, String>();
        balanceTask.setRequest(ApiUrls.ACCOUNT_BALANCE, params);
        String[] methods = {"get"};
        if (!(balanceTask instanceof AsyncTask)) {
            balanceTask.execute(methods);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) balanceTask, methods);
        }
    }

}
