/*
 * Lets the user view, or submit once, a short text note for the order passed in the intent, stored
 * on the order as carGroundsContent and carGroundsContentTime. If the order already has text, it
 * is shown read-only with the submit action hidden; otherwise an empty editor opens with the
 * keyboard forced up. While typing, the editor strips every whitespace character, caps the text at
 * 50 characters, updates a "count/50" label and turns the submit label red once the text is not
 * empty. Submitting checks the network and then posts type "1", the order id and the text to
 * carGroundsUrl, with CarGroundsSubmitCallback receiving the response.
 */
package com.zentafen.android.business.ordercar.tripend;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.DateFormatUtil;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class EndTripCarGroundsActivity extends BaseActivity {

    private LinearLayout emptyLayout;
    private LinearLayout contentLayout;
    private TextView contentView;
    private TextView countView;

    BOrderEntity orderEntity;

    EditText contentEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order must be read before bindViews, which builds the display text from it.
        loadOrder();
        setContentView(R.layout.activity_tripend_car_grounds);
        bindViews();
        populateViews();
        bindTextWatcher();


    }

    private void loadOrder() {
        orderEntity = (BOrderEntity) getIntent().getSerializableExtra("borderentity_key");
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        
        contentEditText = (EditText) findViewById(R.id.et_car_grounds_content);
        countView = (TextView) findViewById(R.id.tv_car_grounds_content_count);
        contentView = (TextView) findViewById(R.id.tv_car_grounds_content);
        emptyLayout = (LinearLayout) findViewById(R.id.lay_no_car_grounds_content);
        contentLayout = (LinearLayout) findViewById(R.id.lay_has_car_grounds_content);
        // Empty text means neither a stored time nor stored content produced any characters, so
        // the editor path is taken.
        if (TextUtils.isEmpty(buildCarGroundsText())) {
            // The keyboard is forced up only on the editor path; the read-only path leaves the
            // window's default.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            rightView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);

        } else {
            // With content present the submit action is hidden, leaving only the read-only view.
            rightView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            contentView.setText(buildCarGroundsText());
        }
    }

    @Override
    protected void populateViews() {
    }

    /**
     * 拼接已提交的内容，有提交时间时带上时间
     */
    private String buildCarGroundsText() {
        StringBuilder query = new StringBuilder();
        // A time of 0 or below adds no date line. The stored value is multiplied by 1000 before
        // formatting, and the date is followed by a blank line before the content.
        if (orderEntity.carGroundsContentTime > 0) {
            query.append(DateFormatUtil.format(orderEntity.carGroundsContentTime * 1000, "yyyy年MM月dd日 HH:mm") + "\n\n");
        }
        query.append(orderEntity.carGroundsContent);
        return query.toString();
    }


    private void bindTextWatcher() {
        // 50 is the maximum length and also the denominator shown in the count label.
        contentEditText
                .addTextChangedListener(new CarGroundsLengthWatcher(
                        contentEditText, 50, countView));
    }

    private void initTitleBar() {
        titleView.setText(R.string.txt_car_grounds);

        rightView.setText(R.string.my_submit_coupon);
        rightView.setTextColor(getResources().getColor(R.color.gray_deep));
        rightView.setVisibility(View.VISIBLE);
        rightView.setOnClickListener(new CarGroundsSubmitClickListener(this));

        backView.setBackgroundResource(R.drawable.back_arrow_normal);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new CarGroundsBackClickListener(this));
    }

    /**
     * 提交内容
     */
    void submitCarGrounds(String corp_yc_reason) {
        // The loading dialog is shown before the network check, so the offline branch has to
        // dismiss it itself.
        LoadingDialogUtil.show(EndTripCarGroundsActivity.this, getString(R.string.loading));
        if (!NetworkUtils.isNetworkAvailable(EndTripCarGroundsActivity.this)) {
            LoadingDialogUtil.dismiss();
            showMessage("网络不稳定，稍后再试");
        } else {
            HttpRequestTask2 requestTask = new HttpRequestTask2(new CarGroundsSubmitCallback(this, corp_yc_reason));
            Map<String, String> params = new HashMap<String, String>();
            params.put("type", "1");
            params.put("order_id", orderEntity.serviceOrderId + "");
            // The typed text goes to the server as corp_yc_reason and is also handed to the
            // callback.
            params.put("corp_yc_reason", corp_yc_reason);
            requestTask.setRequestParams(ApiUrls.carGroundsUrl, params);
            String[] methods = {"post"};
            if (!(requestTask instanceof AsyncTask)) {
                requestTask.execute(methods);
            } else {
                NBSAsyncTaskInstrumentation.execute((AsyncTask) requestTask, methods);
            }
        }
    }

    /**
     * 去空格
     *
     * @param str
     * @return
     * @throws PatternSyntaxException
     */
    public static String removeWhitespace(String str)
            throws PatternSyntaxException {
        // Removes every whitespace character, not just the ends; for example "a b\tc\n" becomes
        // "abc".
        Pattern p = Pattern.compile("[\n\t\\s]");
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    /**
     * 监控内容长度 编辑框
     */
    private final class CarGroundsLengthWatcher implements TextWatcher {
        private int maxLength;
        private EditText editText;
        private TextView countView;
        /**
         * After each change this holds the editor's length once whitespace is stripped;
         * afterTextChanged compares it with maxLength.
         */
        private int lastLength = 0;

        public CarGroundsLengthWatcher(EditText editText,
                                       int maxLength, TextView countView) {
            this.maxLength = maxLength;
            this.editText = editText;
            this.countView = countView;
        }

        int selectionEnd = 0;

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            lastLength = before + count;
            // 判断是否有空格才去空格
            String s1 = editText.getText().toString();
            String s2 = removeWhitespace(editText.getText().toString());
            boolean flag = s1.equals(s2);
            if (!flag)
                editText.setTextKeepState(s2);

            // Counts the text after stripping, so the label shows what will actually be kept.
            lastLength = editText.length();

            countView.setText(lastLength + "/" + maxLength);


        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Trims from maxLength to the end. Example: 48 characters, paste 5: characters 50
                // to 53 are deleted, leaving 50.
                if (lastLength > maxLength) {
                    selectionEnd = editText.getSelectionEnd();
                    s.delete(maxLength, s.length());
                }
                // Runs on every change, so the submit colour follows the current text even when
                // nothing was trimmed.
                updateSubmitColor(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * 编辑框内容是否为空设置保存按钮颜色
     */
    private void updateSubmitColor(Editable s) {
        // Text that is empty after trim leaves the submit label grey; any other text turns it red.
        boolean isEmpty = TextUtils.isEmpty(s.toString().trim());
        if (!isEmpty) {
            rightView.setTextColor(getResources().getColor(R.color.cor_ec4949));
        } else {
            rightView.setTextColor(getResources().getColor(R.color.gray_deep));
        }
    }
}
