/*
 * Screen where the user views or enters the reason for a trip's car use, working on an OrderInfo
 * passed in the intent. If the order already has a reason, it is shown read-only, with its time,
 * and the submit button is hidden. Otherwise an input field strips all whitespace as the user
 * types, caps the text at 50 characters and shows a live count. Submitting sends the text as
 * feedback, updates the order in memory, and returns result code 100 with the content and time in
 * seconds.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.DateUtil;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;

import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class EndTripCarGroundsActivity extends YCActivity {
    private static final String TAG = EndTripCarGroundsActivity.class.getName();
    private EditText et_car_grounds_content;
    private LinearLayout lay_has_car_grounds_content, lay_no_car_grounds_content;
    private TextView tv_car_grounds_content_count, tv_car_grounds_content;
    private OrderInfo orderEntity;
    /**
     * Result code set on a successful submit, together with the two extras below.
     */
    public static final int RESULT_CODE = 100;
    public static final String EXTRA_RESULT_CAR_GROUNDS_CONTENT = "extra_result_car_grounds_content";
    public static final String EXTRA_RESULT_CAR_GROUNDS_TIME = "extra_result_car_grounds_time";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, because getCarGroundsContent reads orderEntity. A missing
        // extra leaves it null, and initView then fails.
        getTranIntentData();
        setContentView(R.layout.activity_tripend_car_grounds);
        initView();
        initData();
        addEvent();
    }


    private void getTranIntentData() {
        Intent inent = getIntent();
        orderEntity = (OrderInfo) inent.getSerializableExtra("borderentity_key");
    }

    protected void initView() {
        initTitleView();
        et_car_grounds_content = (EditText) findViewById(R.id.et_car_grounds_content);
        tv_car_grounds_content_count = (TextView) findViewById(R.id.tv_car_grounds_content_count);
        tv_car_grounds_content = (TextView) findViewById(R.id.tv_car_grounds_content);
        lay_no_car_grounds_content = (LinearLayout) findViewById(R.id.lay_no_car_grounds_content);
        lay_has_car_grounds_content = (LinearLayout) findViewById(R.id.lay_has_car_grounds_content);

        // No reason text yet, so the screen opens in entry mode with the keyboard forced visible.
        if (TextUtils.isEmpty(getCarGroundsContent())) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            mBtnTitleRight.setVisibility(View.VISIBLE);
            lay_no_car_grounds_content.setVisibility(View.VISIBLE);
            lay_has_car_grounds_content.setVisibility(View.GONE);
        } else {
            mBtnTitleRight.setVisibility(View.GONE);
            lay_no_car_grounds_content.setVisibility(View.GONE);
            lay_has_car_grounds_content.setVisibility(View.VISIBLE);
            tv_car_grounds_content.setText(getCarGroundsContent());
        }
    }

    /**
     * The stored time is in seconds. When it is above 0, the text starts with that time formatted
     * in the current city's time zone (or the device default if the zone ID is empty) and two
     * newlines, followed by the reason. A time of 0 gives the reason alone.
     */
    private String getCarGroundsContent() {
        StringBuilder builder = new StringBuilder();
        if (orderEntity.getCorp_yc_reason().getTime() > 0) {
            String mCityTimeZoneID = MapCurrentInfo.getInstance().getCurrentLocationCityRegion().timezone;
            // Multiplying by 1000L makes the product a long, so seconds turn into milliseconds
            // without int overflow.
            builder.append(DateUtil.dateFormatDate(orderEntity.getCorp_yc_reason().getTime() * 1000L,
                    "yyyy年MM月dd日 HH:mm", TextUtils.isEmpty(mCityTimeZoneID) ? TimeZone.getDefault() : TimeZone.getTimeZone(mCityTimeZoneID)))
                    .append("\n").append("\n");
        }
        builder.append(orderEntity.getCorp_yc_reason().getReason());
        return builder.toString();
    }

    private void addEvent() {
        et_car_grounds_content.addTextChangedListener(new EditTextWatcher(et_car_grounds_content, 50, tv_car_grounds_content_count));
    }

    private void initTitleView() {
        mBtnTitleMiddle.setText(R.string.txt_car_grounds);
        mBtnTitleRight.setText(R.string.my_submit_coupon);
        // Grey until the field holds non-blank text; refreshTitileRightButtonStatus switches it to
        // red.
        mBtnTitleRight.setTextColor(getResources().getColor(R.color.cor_888888));
        mBtnTitleRight.setVisibility(View.VISIBLE);
        mBtnTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                String content = VdsAgent.trackEditTextSilent(et_car_grounds_content).toString().trim();
                // Blank input is ignored: no request is sent and the keyboard stays open.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                YDCommonUtils.hideInputMethod(EndTripCarGroundsActivity.this);
                submitContent(content.trim());
            }
        });

        mBtnTitleLeft.setBackgroundResource(R.drawable.back_arrow_normal);
        mBtnTitleLeft.setVisibility(View.VISIBLE);
        mBtnTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                onBackPressed();
            }
        });
    }

    /**
     * Checks the network first and closes the progress dialog with a toast if it is offline. On a
     * 200 reply, the reason and time on the in-memory order are updated, a result is set and the
     * screen finishes. Any other reply only closes the dialog and leaves the user on the screen.
     * An error logs each stack frame and closes the dialog.
     */
    private void submitContent(final String content) {
        YDProgress.showProgress(this, getString(R.string.loading));
        if (!NetUtil.isNetAvaliable(this)) {
            YDProgress.closeProgress();
            YDToastUtils.showToast(this, "网络连接不给力，请您稍后重试");
            return;
        }
        OrderServiceImpl.getInstance().getOrderFeedback(String.valueOf(orderEntity.serviceOrderId), "1", content, new RequestCallBack(TAG) {
            @Override
            public void onNext(BaseResult t) {
                super.onNext(t);
                YDProgress.closeProgress();
                if (null != t && t.getRetCode() == 200) {
                    orderEntity.getCorp_yc_reason().setReason(content);
                    // The time is stored as int seconds, while the extra below is a long taken
                    // from a separate clock read, so the caller must read it as a long. The two
                    // values can differ by a second.
                    orderEntity.getCorp_yc_reason().setTime((int) (System.currentTimeMillis() / 1000));
                    YDToastUtils.showToast(EndTripCarGroundsActivity.this, R.string.txt_submit_car_grounds_success);

                    Intent mIntent = new Intent();
                    mIntent.putExtra(EXTRA_RESULT_CAR_GROUNDS_CONTENT, content);
                    mIntent.putExtra(EXTRA_RESULT_CAR_GROUNDS_TIME, System.currentTimeMillis() / 1000);
                    setResult(RESULT_CODE, mIntent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                StackTraceElement[] data = e.getStackTrace();
                for (StackTraceElement lineData : data) {
                    Log.i("popo", lineData.getClassName() + "." + lineData.getMethodName() + ":" + lineData.getLineNumber());
                }
                YDProgress.closeProgress();
            }
        });
    }


    /**
     * Removes every newline, tab and other whitespace character; for example "a b\nc" becomes
     * "abc". The pattern is compiled again on each call.
     */
    public static String stringFilter(String str)
            throws PatternSyntaxException {
        String regEx = "[\n\t\\s]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    /**
     * onTextChanged strips whitespace and updates the counter. afterTextChanged cuts the text to
     * the limit and recolours the submit button.
     */
    private final class EditTextWatcher implements TextWatcher {
        private EditText watchedEditText;
        private TextView tv_count;
        private int maxContentNumLimit;
        int selectionEnd = 0;
        private int currentCount = 0;

        public EditTextWatcher(EditText watchedEditText, int maxNums, TextView tv_count) {
            this.maxContentNumLimit = maxNums;
            this.watchedEditText = watchedEditText;
            this.tv_count = tv_count;
        }

        public void afterTextChanged(Editable s) {
            try {
                // The delete changes the text again, so the watcher runs once more and the counter
                // shows exactly the limit.
                if (currentCount > maxContentNumLimit) {
                    selectionEnd = watchedEditText.getSelectionEnd();
                    // Example: with limit 50 and 53 characters after a paste, characters 50 to
                    // 53 are cut.
                    s.delete(maxContentNumLimit, s.length());
                }
                refreshTitileRightButtonStatus(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Provisional value only; it is replaced by the real field length after filtering, and
            // that is the value afterTextChanged checks.
            currentCount = before + count;
            String strSrc = VdsAgent.trackEditTextSilent(watchedEditText).toString();
            String filteredStr = stringFilter(strSrc);
            if (!strSrc.equals(filteredStr)) {
                // setTextKeepState starts this watcher again. The filtered text has no whitespace,
                // so the nested call does not reset it and the recursion stops after one level.
                watchedEditText.setTextKeepState(filteredStr);
            }
            currentCount = watchedEditText.length();
            tv_count.setText(currentCount + "/" + maxContentNumLimit);
        }

    }

    private void refreshTitileRightButtonStatus(Editable s) {
        String textForShow = s.toString().trim();
        if (!TextUtils.isEmpty(textForShow)) {
            mBtnTitleRight.setTextColor(getResources().getColor(R.color.cor_ec4949));
        } else {
            mBtnTitleRight.setTextColor(getResources().getColor(R.color.cor_888888));
        }
    }


    protected void initData() {

    }

}
