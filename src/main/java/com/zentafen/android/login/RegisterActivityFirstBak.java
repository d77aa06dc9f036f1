/*
 * Validates a mobile number and requests a registration SMS code for it, then opens
 * RegisterActivitySecondBak. The invite code and source key received from the launching intent are
 * passed along. When that step returns result 17 it reports the phone it used and the seconds left
 * before another code may be sent. onNextClick uses these values to send at once, make the user
 * wait, or count a change of number against retryCount. A Timer lowers remainingSeconds once per
 * second. onCreate also starts AdvertisementLoader on a background thread. parseXmlResult turns an
 * XML reply with root, thumb and test elements into a two-element array.
 */
package com.zentafen.android.login;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.my.MyView.MyAct;
import com.zentafen.android.net.http.HttpRequestTask;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.NetworkUtils;
import com.zentafen.android.view.DialogUtils;
import com.zentafen.android.view.RegistModelEditText;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class RegisterActivityFirstBak extends BaseActivity implements TextWatcher, View.OnClickListener {
    private RegistModelEditText phoneEditText;
    TextView advertisementText;
    /**
     * Starts at 3 and drops each time a code is requested for a number that differs from the one
     * the second step returned. Reaching 0 shows the too-frequent notice instead of sending; for
     * example, three number changes give 2, 1, then 0 and the notice.
     */
    private int retryCount = 3;
    String phoneNum;
    /**
     * Phone reported back by the second step; while it is null or empty, onNextClick requests a
     * code straight away.
     */
    private String returnedPhone;
    PopupWindow popupWindow;

    Button findPwdButton, reloginButton, cancelButton;

    private String inviteCode;
    private String sourceKey;

    private final int modeFirst = 1;
    private final int modeSecond = 2;

    Handler messageHandler = new ResendMessageHandler(this);

    private final int timerRequestCode = 123;
    Handler countdownHandler = new CountdownHandler(this);

    /**
     * -1 means no countdown is known, 0 means the wait is over, and a positive value is the number
     * of seconds still to wait.
     */
    int remainingSeconds = -1;

    /**
     * Set only while a countdown runs; CountdownTask and the number-change branch cancel it and
     * set it back to null.
     */
    Timer countdownTimer = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_first);
        loadIntentExtras();
        initViews();
        loadAdvertisement();
    }

    @Override
    protected void releaseResources() {

    }

    private void loadIntentExtras() {
        // Both extras must be present for either to be used; with only one present, both fall back
        // to empty strings.
        if (getIntent().hasExtra("found_source_key") && getIntent().hasExtra("found_invite_code")) {
            sourceKey = getIntent().getStringExtra("found_source_key");
            inviteCode = getIntent().getStringExtra("found_invite_code");
        } else {
            inviteCode = "";
            sourceKey = "";
        }
    }

    @Override
    protected void initViews() {
        titleTextView.setText("注册");
        leftImageView.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        leftImageView.setVisibility(View.VISIBLE);
        leftImageView.setOnClickListener(this);

        rightButton.setText("下一步");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(this);

        phoneEditText = (RegistModelEditText) findViewById(R.id.et_phone_num);
        // Numeric keyboard, at most 13 characters; spaces are removed later in validatePhone.
        phoneEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneEditText.setMaxLength(13);
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(phoneEditText, 0);

        advertisementText = (TextView) findViewById(R.id.register_advertisment);
    }

    private void loadAdvertisement() {
        // Starts AdvertisementLoader on a new plain thread each time onCreate runs.
        new Thread(new AdvertisementLoader(this)).start();
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.button_right:
                onNextClick();
                break;

            case R.id.image_left:
                // The back arrow finishes this screen without asking for confirmation.
                finish();
                break;

            default:
                break;
        }
    }

    private void onNextClick() {
        if (validatePhone()) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                Toast.makeText(RegisterActivityFirstBak.this,
                        RegisterActivityFirstBak.this.getString(R.string.net_error), Toast.LENGTH_LONG).show();
            } else if (returnedPhone == null || "".equals(returnedPhone)) {
                LoadingDialogUtil.showLoading(RegisterActivityFirstBak.this, "正在获取验证码");
                sendVerifyCode(phoneNum);
            } else if (phoneNum.equals(returnedPhone)) {
                if (remainingSeconds != -1) {
                    if (remainingSeconds == 0) {
                        LoadingDialogUtil.showLoading(RegisterActivityFirstBak.this, "正在获取验证码");
                        sendVerifyCode(phoneNum);
                    } else {
                        DialogUtils.showMessageDialog(RegisterActivityFirstBak.this, "您需要" + remainingSeconds + "秒后重试", "确定");
                    }
                } else {
                    LoadingDialogUtil.showLoading(RegisterActivityFirstBak.this, "正在获取验证码");
                    sendVerifyCode(phoneNum);
                }
            } else {
                // A different number stops the old countdown, which belonged to the previous
                // number, and uses up one retry.
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }

                retryCount--;
                if (retryCount == 0) {
                    DialogUtils.showNoticeDialog(RegisterActivityFirstBak.this, "您操作太频繁，请稍后再试", "确定",
                            new TooFrequentDialogListener(this));
                } else {
                    LoadingDialogUtil.showLoading(RegisterActivityFirstBak.this, "正在获取验证码");
                    sendVerifyCode(phoneNum);
                }
            }
        }
    }

    private boolean validatePhone() {
        // Trims the input, then removes every space, so "1 2 3" becomes "123". The checks then run
        // in order: empty, fewer than 11 characters, not a mobile number, no network. The first
        // failure shows its message and returns false.
        phoneNum = phoneEditText.getText().toString().trim().replace(" ", "");
        if (("".equals(phoneNum)) || null == phoneNum) {
            showMessage("手机号码不能为空");
            return false;
        } else if (phoneNum.length() < 11) {
            showMessage("手机号码格式不正确");
            return false;
        } else if (!CommonUtils.isMobileNumber(phoneNum)) {
            showMessage("请输入正确的手机号码");
            return false;
        } else if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage("网络不稳定，稍后再试");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 跳转到注册页面2
     */
    final void goToSecondStep() {
        // Passes phoneNumber, source and invite_code to the second step and forwards the MyAct
        // extra if this screen received one. Request code 17 is the one onActivityResult checks.
        Intent intent = new Intent();

        intent.putExtra("phoneNumber", phoneNum);
        intent.putExtra("source", sourceKey);
        intent.putExtra("invite_code", inviteCode);

        intent.setClass(RegisterActivityFirstBak.this, RegisterActivitySecondBak.class);

        Intent intent_ = getIntent();
        if (intent_ != null && intent_.hasExtra(MyAct.class.getSimpleName())) {
            intent.putExtra(MyAct.class.getSimpleName(), intent_.getStringExtra(MyAct.class.getSimpleName()));
        }

        this.startActivityForResult(intent, 17);
    }

    /**
     * The parser must sit on the named start tag. If text follows, it is read and the parser moves
     * to the end tag; an element without text returns an empty string. For example,
     * <thumb>a.png</thumb> gives a.png and <thumb/> gives an empty string, while a nested element
     * makes the end-tag check throw XmlPullParserException.
     */
    private String readXmlText(XmlPullParser parser, String name) throws XmlPullParserException, IOException {
        String result = "";

        parser.require(XmlPullParser.START_TAG, null, name);
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            parser.nextTag();
        }
        parser.require(XmlPullParser.END_TAG, null, name);
        return result;
    }

    /**
     * The array is created at the root start tag; thumb text goes to index 0 and test text to
     * index 1, and other elements are skipped. It stays null when no root start tag is seen, and a
     * missing child leaves its entry null; for example, <root><thumb>t</thumb></root> gives {t,
     * null}.
     */
    final String[] parseXmlResult(String result) throws XmlPullParserException, IOException {
        String[] re = null;
        ByteArrayInputStream buffer = new ByteArrayInputStream(result.getBytes("UTF-8"));
        if (buffer != null) {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

            XmlPullParser myParser = factory.newPullParser();
            myParser.setInput(buffer, "UTF-8");
            int eventType = myParser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if ("root".equals(myParser.getName())) {
                            re = new String[2];
                        } else if ("thumb".equals(myParser.getName())) {
                            re[0] = readXmlText(myParser, "thumb");
                        } else if ("test".equals(myParser.getName())) {
                            re[1] = readXmlText(myParser, "test");
                        }
                        break;
                }
                eventType = myParser.next();
            }

        }

        return re;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 17 from the second step carries timeNum and phoneNum; timeNum defaults to -1 when
        // it is absent.
        if (requestCode == 17 && resultCode == 17 && data != null) {
            remainingSeconds = data.getIntExtra("timeNum", -1);
            returnedPhone = data.getStringExtra("phoneNum");
            if (remainingSeconds != -1) {
                // 倒计时
                if (remainingSeconds > 0) {
                    // The first tick runs immediately and then every 1000 ms. For example, timeNum
                    // 3 becomes 2 at once, 1 after one second and 0 after two seconds, when the
                    // timer stops.
                    countdownTimer = new Timer();
                    countdownTimer.schedule(new CountdownTask(), 0, 1000);
                }
            }
        }
        // Result 18 from the second step closes this screen as well.
        if (requestCode == 17 && resultCode == 18) {
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 获取验证码
     * 
     * @param phone
     */
    private void sendVerifyCode(String phone) {

        LoadingDialogUtil.showLoading(this, "正在获取验证码");

        ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("cellphone", phone));
        // Requests a code of type reg for the given phone; the reply is handled by
        // SmsSendCallback.
        params.add(new BasicNameValuePair("type", "reg"));

        HttpRequestTask mPendingTask = new HttpRequestTask(this, new SmsSendCallback(this));
        mPendingTask.setRequest(ApiUrls.URL_SEND_CODE, params);
        mPendingTask.start();
    }

    /**
     * Builds a new popup from register_new_dialog on every call and wires its three buttons to
     * listeners that receive this activity. The popup is focusable, so it takes input while shown.
     */
    final void showPopup() {
        LayoutInflater inflate = getLayoutInflater();
        View v = inflate.inflate(R.layout.register_new_dialog, null);

        findPwdButton = (Button) v.findViewById(R.id.find_pwd);
        reloginButton = (Button) v.findViewById(R.id.relogin);
        cancelButton = (Button) v.findViewById(R.id.cancel);

        findPwdButton.setOnClickListener(new FindPwdClickListener(this));
        reloginButton.setOnClickListener(new ReloginClickListener(this));
        cancelButton.setOnClickListener(new PopupCancelClickListener(this));

        popupWindow = new PopupWindow(v, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.PopupAnimation);

        // The popup is placed at the bottom center, relative to a freshly inflated register_first
        // view.
        View parent = inflate.inflate(R.layout.register_first, null);

        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.update();
    }

    /**
     * Does nothing when no popup has been built or when it is already hidden.
     */
    final void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Runs on the Timer's thread rather than the main thread. When the count reaches 0 it cancels
     * and clears the timer, and 0 is also the value that lets onNextClick send a new code.
     */
    class CountdownTask extends TimerTask {
        @Override
        public void run() {
            remainingSeconds--;

            if (remainingSeconds == 0) {
                countdownTimer.cancel();
                countdownTimer = null;
            }
        }
    }
}
