/*
 * Collects the details for a new invoice: amount, content, heading, receiver, phone, address and
 * postal code. It prefills them from UserManager and takes the amount limit from the "amount"
 * extra. AmountTextWatcher parses the amount field into the amount field on every edit and rejects
 * values above the limit. Submit checks the fields in a fixed order and posts them with
 * HttpRequestTask. Choosing the content first fetches the list with ApiRequestTask, then opens
 * SelectInvoiceTypeActivity with request code 101 and writes the returned item into contentText. A
 * CloseReceiver listens for a close broadcast from onCreate until onDestroy.
 */
package com.zentafen.android.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.model.UserManager;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.http.HttpRequestTask;
import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 开发票编辑页面
 */
public class InvoiceEditActivity extends BaseActivity implements View.OnClickListener {

    static final String TAG = InvoiceEditActivity.class.getSimpleName();
    // 默认开票金额textView
    private TextView limitText;
    // 开票金额editText
    private EditText amountEdit;
    public TextView contentText;
    private LinearLayout contentLayout;
    private EditText headingEdit;
    private EditText receiverEdit;
    private EditText phoneEdit;
    private EditText addressEdit;
    private EditText postalCodeEdit;

    private String userId;
    private Context context;
    /**
     * Null or empty until a content list is available; while it is, tapping the content row starts
     * a fetch instead of opening the picker.
     */
    ArrayList<String> invoiceContents;
    /**
     * Last value parsed by AmountTextWatcher. It is 0 whenever the field is empty or a value was
     * rejected, and submit checks this number, not the text.
     */
    private long amount;
    /**
     * Upper bound for the typed amount. It stays 0 when the extra is missing or userId is null.
     */
    private Float maxAmount = 0f;
    public String remark = "";
    private BroadcastReceiver closeReceiver = new CloseReceiver(this);

    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.invoice_edit);
        context = this;
        initViews();
        loadAmount();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zentafen.android.ui.business.InvoiceEditActivity.close");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(closeReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(closeReceiver);
    }

    protected void initViews() {
        this.titleText.setText("开票信息");
        this.leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        this.leftImage.setVisibility(View.VISIBLE);
        this.leftImage.setOnClickListener(this);
        this.rightButton.setText("提交");
        this.rightButton.setVisibility(View.VISIBLE);
        this.rightButton.setOnClickListener(this);

        this.limitText = (TextView) findViewById(R.id.invoice_edit_limit);
        this.amountEdit = (EditText) findViewById(R.id.invoice_edit_amount);
        this.contentText = (TextView) findViewById(R.id.invoice_edit_content);
        this.contentLayout = (LinearLayout) findViewById(R.id.invoice_content_layout);
        this.headingEdit = (EditText) findViewById(R.id.invoice_edit_heading);
        this.postalCodeEdit = (EditText) findViewById(R.id.invoice_edit_postalcode);
        this.receiverEdit = (EditText) findViewById(R.id.invoice_edit_receiver);
        this.addressEdit = (EditText) findViewById(R.id.invoice_edit_address);
        this.phoneEdit = (EditText) findViewById(R.id.invoice_edit_phone);

        this.amountEdit.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
        this.contentLayout.setOnClickListener(this);
        this.amountEdit.addTextChangedListener(new AmountTextWatcher());
        // Runs after every findViewById above, because it writes into those views.
        fillUserInfo();
    }

    protected void loadAmount() {

        userId = UserManager.getInstance().userId;
        if (userId != null) {
            String amount = this.getIntent().getStringExtra("amount");
            if (!TextUtils.isEmpty(amount)) {
                this.limitText.setText(amount);
                // substring(1) drops the leading currency character, e.g. "￥200" gives 200.0f. The
                // branch runs only when UserManager holds a userId.
                this.maxAmount = Float.parseFloat(amount.substring(1));
            } else {
                this.limitText.setText("￥0");
                this.maxAmount = 0f;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101 matches the request code used in showContentPicker. An empty returned item keeps the
        // previous content text.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            String item = data.getStringExtra(SelectInvoiceTypeActivity.extraSelectedItem);
            if (!TextUtils.isEmpty(item)) {
                this.contentText.setText(item);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_left:
                finish();
                break;
            case R.id.button_right:
                // All fields are trimmed. The amount string sent is the typed text, while the
                // minimum check below uses the parsed long.
                String amount = amountEdit.getText().toString().trim();
                String content = contentText.getText().toString().trim();
                String heading = this.headingEdit.getText().toString().trim();
                String receiver = this.receiverEdit.getText().toString().trim();
                String postalCode = this.postalCodeEdit.getText().toString().trim();
                String address = this.addressEdit.getText().toString().trim();
                String phone = this.phoneEdit.getText().toString().trim();

                // Checks run in order and stop at the first failure with a toast: amount, minimum,
                // content, heading, receiver, phone, address, postal code. Example: typing "30"
                // sets amount to 30, so submit fails the minimum check and the field is cleared.
                if (TextUtils.isEmpty(amount)) {
                    showToast("请填写开票金额");
                    return;
                }
                if (this.amount < 50) {
                    showToast(getString(R.string.invoice_amount_too_small));
                    this.amountEdit.setText("");
                    return;
                }

                if (TextUtils.isEmpty(content)) {
                    showToast("请选择发票内容");
                    return;
                }

                if (TextUtils.isEmpty(heading)) {
                    showToast("请填写发票抬头");
                    return;
                }
                if (TextUtils.isEmpty(receiver)) {
                    showToast("请填写接收人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请填写联系电话");
                    return;
                }

                if (TextUtils.isEmpty(phone)) {
                    showToast("联系电话不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    showToast("请填写接收发票地址");
                    return;
                }
                if (TextUtils.isEmpty(postalCode)) {
                    showToast("请填写邮政编码");
                    return;
                }
                HashMap<String, String> postParams = buildParams(content, heading, amount, postalCode,
                        receiver, address, phone);
                submitInvoice(postParams);
                break;
            case R.id.invoice_content_layout:// 发票内容设置
                // This tap starts the fetch and returns without opening the picker.
                if (invoiceContents == null || invoiceContents.size() == 0) {
                    requestContents();
                    return;
                }
                showContentPicker();
                break;
            default:
                break;
        }
    }

    private void requestContents() {
        ApiRequestTask task = new ApiRequestTask(context, new ContentRequestCallback(this));
        task.setParams(ApiUrls.INVOICE_CONTENTS_URL, null);
        task.setShowProgress(true);
        // GET with no parameters; the request task shows its own progress indicator.
        task.execute(new String[]{"get"});
    }

    protected void showContentPicker() {
        Intent intent = new Intent(this, SelectInvoiceTypeActivity.class);
        intent.putExtra(SelectInvoiceTypeActivity.extraListData, invoiceContents);
        // The current content text is passed as the preselected item, so the picker marks it.
        intent.putExtra(SelectInvoiceTypeActivity.extraSelectedItem, contentText.getText().toString().trim());
        startActivityForResult(intent, 101);
    }

    private void submitInvoice(HashMap<String, String> params) {
        // The progress dialog is shown before the POST starts; the task is given an
        // InvoiceSubmitCallback built with this activity.
        ProgressDialogUtils.show(context, this.getString(R.string.loading));
        HttpRequestTask task = new HttpRequestTask(new InvoiceSubmitCallback(this));
        task.setParams(ApiUrls.INVOICE_SUBMIT_URL, params);
        task.execute(new String[]{"post"});
    }

    /**
     * @param content    发票内容
     * @param heading    发票抬头
     * @param amount     开票金额
     * @param postalCode 邮政编码
     * @param receiver   接收人
     * @param address    接收地址
     * @param phone      联系电话
     * @return 提交参数
     */
    public HashMap<String, String> buildParams(String content, String heading, String amount,
                                               String postalCode, String receiver, String address, String phone) {
        // Keys are the server's receipt_* field names; each value is the trimmed string from
        // submit, e.g. receipt_amount gets the typed amount text.
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("receipt_amount", amount);
        map.put("receipt_title", heading);
        map.put("receipt_content", content);
        map.put("receipt_postcode", postalCode);
        map.put("receipt_name", receiver);// 收件人
        map.put("receipt_address", address);
        map.put("receipt_cellphone", phone);

        return map;
    }

    // 对编辑框中输入的数值进行判定
    class AmountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
            // Reset first, so cleared or rejected text never keeps an old value.
            amount = 0;
            // A leading zero is rejected. setText("") fires this method again with empty text,
            // which leaves amount at 0.
            if (arg0.toString().startsWith("0")) {
                amountEdit.setText("");
                showToast(getString(R.string.invoice_amount_error));
            } else {
                if (!TextUtils.isEmpty(arg0)) {
                    // Example with a limit of 200: typing "250" parses 2, then 25, then 250. Since
                    // 250 is above 200, the toast shows and the field is cleared, which resets
                    // amount to 0. The long is compared with the unboxed float limit.
                    amount = Long.parseLong(arg0.toString().trim());
                    if (amount > maxAmount) {
                        showToast(getString(R.string.invoice_amount_too_large));
                        amountEdit.setText("");
                    }
                }
            }

        }

        @Override
        public void afterTextChanged(Editable arg0) {

        }

    }

    private void fillUserInfo() {
        // Content, heading, postcode and address come from the stored invoice info, while receiver
        // and phone come from the user's name and cellphone.
        String content = UserManager.getInstance().invoiceInfo.getContent();
        String heading = UserManager.getInstance().invoiceInfo.getTitle();
        String receiver = UserManager.getInstance().userName;
        String postalCode = UserManager.getInstance().invoiceInfo.getPostcode();
        String address = UserManager.getInstance().invoiceInfo.getAddress();
        String phone = UserManager.getInstance().cellphone;

        this.contentText.setText(content);
        this.headingEdit.setText(heading);
        this.receiverEdit.setText(receiver);
        this.postalCodeEdit.setText(postalCode);
        this.addressEdit.setText(address);
        this.phoneEdit.setText(phone);
    }


}
