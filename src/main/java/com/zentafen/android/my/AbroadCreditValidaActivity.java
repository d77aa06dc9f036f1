/*
 * Collects foreign credit card details (number, CVV and expiry) and posts them to the card-binding
 * URL. At start the first bank from BankRepository decides which of the three inputs are shown and
 * how long they may be; submitCard validates only the visible inputs and bindCard sends only
 * those. CardNumberWatcher regroups the number into blocks of four while typing, and a touch
 * outside both text fields hides the keyboard. CreditPollTask queries card status on a Timer and
 * stops on its third run, while cancelPendingTasks, run on back and on destroy, cancels the bind
 * and status tasks and the timer and resets the poll count.
 */
package com.zentafen.android.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.bank.BankRepository;
import com.zentafen.android.bank.CreditConfigField;
import com.zentafen.android.bank.CreditConfigGroup;
import com.zentafen.android.business.model.CreditCardInfo;
import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.ProgressDialogUtils;
import com.zentafen.android.view.CvvHintDialog;
import com.zentafen.android.view.wheelview.dialog.WheelDatePickerDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AbroadCreditValidaActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = AbroadCreditValidaActivity.class.getSimpleName();
    EditText cardNumberEdit;
    private ViewGroup cardNumberLayout;
    private CvvHintDialog cvvHintDialog;
    private EditText cvvEdit;
    // the CVV's digit count: 3 unless the bank's form sets its own
    private int cvvLength = 3;
    private ViewGroup cvvLayout;
    private CvvHintDialog validDateHintDialog;
    TextView validDateText;
    private ViewGroup validDateLayout;
    Intent intent = null;
    /**
     * Stays empty unless the intent's data extra holds a CreditCardInfo; bindCard sends order_id
     * only when this is non-empty.
     */
    String orderId = "";
    String source = "none";
    Timer pollTimer = null;
    CreditPollTask pollTask = null;
    /**
     * Counts CreditPollTask runs; onResume and cancelPendingTasks set it back to 0.
     */
    private int pollCount = 0;
    /**
     * Taken from the first bank configuration; bindCard puts it in every request as bank_code.
     */
    private String bankCode = "";
    private WheelDatePickerDialog wheelPicker = null;
    private List<List<CreditConfigField>> cardInfoGroups = null;
    ApiRequestTask bindTask = null;
    /**
     * Value sent as expire_date; the shown date text is only checked for a slash, so this field,
     * not the text, is what goes to the server.
     */
    String expireDate = null;
    int pendingCount = 0;
    Handler handler = new CreditCheckHandler(this);
    private ApiRequestTask orderTask = null;
    ApiRequestTask statusTask = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abroad_credit_validation);
        readIntent();
        initView();
    }

    protected void readIntent() {
        this.intent = getIntent();
        CreditCardInfo creditCard = (CreditCardInfo) this.intent.getSerializableExtra("data");
        if (creditCard != null) {
            this.orderId = new StringBuilder(String.valueOf(creditCard.orderId)).toString();
        }
        if (this.intent.hasExtra("_source")) {
            this.source = this.intent.getStringExtra("_source");
        }
    }

    protected void initView() {
        this.titleText.setText("国外信用卡信息");
        this.leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        this.leftImage.setVisibility(0);
        this.leftImage.setOnClickListener(this);
        this.rightButton.setText("验证");
        this.rightButton.setTextColor(-1291959);
        this.rightButton.setVisibility(0);
        this.rightButton.setOnClickListener(this);
        this.cardNumberEdit = (EditText) findViewById(R.id.et_my_abroad_credit_no_validation_num);
        this.validDateText = (TextView) findViewById(R.id.tv_my_abroad_credit_no_validation_time);
        this.cvvEdit = (EditText) findViewById(R.id.et_my_abroad_credit_no_validation_cvv);
        this.cardNumberLayout = (ViewGroup) findViewById(R.id.ll_abroad_credit_bank_num);
        this.validDateLayout = (ViewGroup) findViewById(R.id.ll_abroad_credit_time);
        this.cvvLayout = (ViewGroup) findViewById(R.id.ll_abroad_credit_cvv);
        this.validDateText.setOnClickListener(this);
        this.cardNumberEdit.setOnClickListener(this);
        findViewById(R.id.iv_ask_ccv2).setOnClickListener(this);
        findViewById(R.id.iv_ask_valid_date).setOnClickListener(this);
        this.cardNumberEdit.addTextChangedListener(new CardNumberWatcher());
        // Runs last because it sets visibility and filters on the views looked up above.
        applyBankFormFields();
    }

    // Shows or hides each input according to the first bank's field configuration
    private void applyBankFormFields() {
        List<CreditConfigGroup> bankList = BankRepository.getBankList();
        if (bankList != null) {
            // Only the first bank and its first field group are read, and fields other than
            // card_no, pin and expire_date are skipped.
            CreditConfigGroup bankInfo = bankList.get(0);
            this.bankCode = bankInfo.getBankCode();
            this.cardInfoGroups = bankInfo.getFieldGroups();
            List<CreditConfigField> group = this.cardInfoGroups.get(0);
            int i = 0;
            while (i < group.size()) {
                CreditConfigField filed = group.get(i);
                if (filed.getName().equals("card_no")) {
                    if (filed.getVisible() == 1) {
                        this.cardNumberLayout.setVisibility(0);
                        // The length limit applies to the shown text, which includes the spaces
                        // CardNumberWatcher inserts.
                        this.cardNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(filed.getMaxLength() + 7)});
                    } else {
                        // 8 is GONE, so the row takes no space, and submitCard and bindCard skip a
                        // field whose row is not visible.
                        this.cardNumberLayout.setVisibility(8);
                    }
                }
                if (filed.getName().equals("pin")) {
                    if (filed.getVisible() == 1) {
                        this.cvvLayout.setVisibility(0);
                        // cvvLength drives both this filter and the exact-length check in
                        // submitCard.
                        this.cvvLength = filed.getMaxLength();
                        this.cvvEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(filed.getMaxLength())});
                    } else {
                        this.cvvLayout.setVisibility(8);
                    }
                }
                if (filed.getName().equals("expire_date")) {
                    if (filed.getVisible() == 1) {
                        this.validDateLayout.setVisibility(0);
                    } else {
                        this.validDateLayout.setVisibility(8);
                    }
                }
                i++;
            }
        }
    }

    private void showValidDatePicker() {
        this.wheelPicker = new WheelDatePickerDialog(this, new DatePickedCallback(this));
        this.wheelPicker.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ask_ccv2:
                // Each hint dialog is built on first use and then reused.
                if (this.cvvHintDialog == null) {
                    this.cvvHintDialog = new CvvHintDialog(this, true);
                }
                // The keyboard is hidden through the card number field's window token before the
                // hint shows.
                hideKeyboard(this.cardNumberEdit, this);
                this.cvvHintDialog.showHint();
                return;
            case R.id.iv_ask_valid_date:
                if (this.validDateHintDialog == null) {
                    this.validDateHintDialog = new CvvHintDialog(this, false);
                }
                hideKeyboard(this.cardNumberEdit, this);
                this.validDateHintDialog.showHint();
                return;
            case R.id.tv_my_abroad_credit_no_validation_time:
                showValidDatePicker();
                return;
            case R.id.image_left:
                finish();
                return;
            case R.id.button_right:
                submitCard(this.cardNumberEdit.getText().toString());
                return;
            default:
                return;
        }
    }

    private void submitCard(String cardNo) {
        // Goes on when the number row is hidden or the number is non-empty; otherwise the else
        // branch asks for a number.
        if (this.cardNumberLayout.getVisibility() != 0 || !this.cardNumberEdit.getText().toString().trim().equals("")) {
            char[] chares = this.cardNumberEdit.getText().toString().trim().toCharArray();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < chares.length; i++) {
                if (!(chares[i] == ' ')) {
                    buffer.append(chares[i]);
                }
            }
            // Spaces from the watcher are dropped before counting, so 4111 1111 1111 1111 counts
            // as 16 and passes the 13 to 19 range.
            int carNumberLenth = buffer.toString().trim().length();
            if (this.cardNumberLayout.getVisibility() == 0 && (carNumberLenth < 13 || carNumberLenth > 19)) {
                showToast("您的信用卡输入有误,请重新输入");
                return;
            } else if (this.cvvLayout.getVisibility() == 0 && TextUtils.isEmpty(this.cvvEdit.getText().toString().trim())) {
                showToast("请输入CVV2号");
                return;
            } else if (this.cvvLayout.getVisibility() == 0 && this.cvvEdit.getText().toString().trim().length() != this.cvvLength) {
                showToast("CVV2号输入错误，请重新输入");
                return;
            } else if (this.validDateLayout.getVisibility() == 0 && !this.validDateText.getText().toString().contains("/")) {
                showToast("请输入有效期");
                return;
            } else if (!CommonUtils.isNetworkAvailable(this)) {
                showToast("网络有问题，请检查后重试");
                return;
            } else {
                bindCard();
            }
        } else {
            showToast("请输入信用卡卡号");
        }
    }

    private void bindCard() {
        Log.v("LM", "checkMyCredit");
        ProgressDialogUtils.showProgressDialog(this, "绑定中，请稍后...");
        // A bind still running is cancelled, so bindTask always refers to the newest request.
        if (this.bindTask != null && !this.bindTask.isCancelled()) {
            this.bindTask.cancel(true);
        }
        this.bindTask = new ApiRequestTask(new BindCallback(this));
        Map<String, String> parameters = new HashMap<>();
        parameters.put("bank_code", this.bankCode);
        if (this.cardNumberLayout.getVisibility() == 0) {
            // Spaces from the watcher are stripped so that only the digits are sent.
            parameters.put("card_no", this.cardNumberEdit.getText().toString().replaceAll(" ", ""));
        }
        if (this.validDateLayout.getVisibility() == 0) {
            parameters.put("expire_date", this.expireDate);
        }
        if (this.cvvLayout.getVisibility() == 0) {
            parameters.put("pin", this.cvvEdit.getText().toString());
        }
        if (!TextUtils.isEmpty(this.orderId)) {
            parameters.put("order_id", this.orderId);
        }
        this.bindTask.setRequest(ApiUrls.CREDIT_CARD_BIND_URL, parameters);
        this.bindTask.execute("post");
    }

    // Polls the card status; gives up on the third run
    class CreditPollTask extends TimerTask {
        @Override
        public void run() {
            AbroadCreditValidaActivity.this.pollCount++;
            // Runs one and two each send a status request; run three dismisses the dialog, posts
            // 1004 to the handler and cancels everything, which also resets the count.
            if (AbroadCreditValidaActivity.this.pollCount == 3) {
                ProgressDialogUtils.dismissProgressDialog();
                AbroadCreditValidaActivity.this.handler.sendEmptyMessage(1004);
                AbroadCreditValidaActivity.this.cancelPendingTasks();
                return;
            }
            // Any status request still running is cancelled before it is replaced.
            if (!(AbroadCreditValidaActivity.this.statusTask == null || AbroadCreditValidaActivity.this.statusTask.isCancelled())) {
                AbroadCreditValidaActivity.this.statusTask.cancel(true);
            }
            // StatusCallback receives this timer task, not the activity.
            AbroadCreditValidaActivity.this.statusTask = new ApiRequestTask(new StatusCallback(this));
            AbroadCreditValidaActivity.this.statusTask.setRequest(ApiUrls.CREDIT_CARD_STATUS_URL, null);
            AbroadCreditValidaActivity.this.statusTask.execute("get");
        }
    }

    private void queryOrder(String order_id) {
        // Same cancel-then-replace pattern as bindCard, here for the order lookup by order_id,
        // answered through OrderCallback.
        if (!(this.orderTask == null || this.orderTask.isCancelled())) {
            this.orderTask.cancel(true);
        }
        this.orderTask = new ApiRequestTask(new OrderCallback(this));
        Map<String, String> parameters = new HashMap<>();
        parameters.put("order_id", order_id);
        this.orderTask.setRequest(ApiUrls.ORDER_URL, parameters);
        this.orderTask.execute("get");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back and destroy both run this, so it may run twice; tasks already cancelled are
        // skipped, and Timer.cancel may be called again.
        cancelPendingTasks();
        this.handler.removeMessages(1001);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelPendingTasks();
        this.handler.removeMessages(1001);
    }

    /**
     * Resetting pollCount lets a later poll run its full three counts.
     */
    public void cancelPendingTasks() {
        if (!(this.bindTask == null || this.bindTask.isCancelled())) {
            this.bindTask.cancel(true);
        }
        if (!(this.statusTask == null || this.statusTask.isCancelled())) {
            this.statusTask.cancel(true);
        }
        if (this.pollTimer != null) {
            // A cancelled Timer cannot schedule again, so any later poll needs a new Timer.
            this.pollTimer.cancel();
        }
        this.pollCount = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen starts the poll count from zero.
        this.pollCount = 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before any view sees the event, for every touch event including moves, and the
        // event is still passed on afterwards.
        if (isTouchOutside(ev, this.cardNumberEdit, this.cvvEdit)) {
            hideKeyboard(this.cardNumberEdit, this);
            clearFocus(getCurrentFocus());
        }
        return super.dispatchTouchEvent(ev);
    }

    // True when the touch lies outside every one of the given views
    private boolean isTouchOutside(MotionEvent event, View... views) {
        // Edges are exclusive: for a view at left 100 and width 200, x must lie strictly between
        // 100 and 300 to count as inside. With no views it returns true.
        for (View v : views) {
            int[] loc = new int[2];
            v.getLocationOnScreen(loc);
            int top = loc[1];
            int bottom = top + v.getHeight();
            int left = loc[0];
            int right = left + v.getWidth();
            // Tests the pointer of the current action, so a second finger going down is tested,
            // not the first.
            int index = event.getActionIndex();
            if (event.getX(index) > ((float) left) && event.getX(index) < ((float) right) && event.getY(index) > ((float) top) && event.getY(index) < ((float) bottom)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS and input_method is the input method service
     * name; the field only supplies the window token.
     */
    public static void hideKeyboard(EditText input, Context context) {
        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(input.getWindowToken(), 2);
    }

    /**
     * Moves focus to the focused view's parent so the text field loses it; a null view or a parent
     * that is not a ViewGroup does nothing.
     */
    public void clearFocus(View curentViewsFocus) {
        if (curentViewsFocus == null || !(curentViewsFocus.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) curentViewsFocus.getParent();
        viewGroup.setFocusable(true);
        viewGroup.setFocusableInTouchMode(true);
        viewGroup.requestFocus();
    }

    // Groups the card number in blocks of four digits separated by spaces
    class CardNumberWatcher implements TextWatcher {
        private char[] chars;
        private StringBuffer digits;
        int cursorPos = 0;
        int lastLength = 0;
        int unusedCount = 0;
        int newLength = 0;
        boolean formatting = false;
        int spaceCount = 0;

        CardNumberWatcher() {
            this.digits = new StringBuffer();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int unusedI, int unusedJ, int unusedK) {
            // Records the old length and counts the old spaces, which afterTextChanged uses to
            // move the cursor.
            this.lastLength = s.length();
            if (this.digits.length() > 0) {
                this.digits.delete(0, this.digits.length());
            }
            this.spaceCount = 0;
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == ' ') {
                    this.spaceCount++;
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int unusedStart, int unusedBv, int unusedLs) {
            this.newLength = s.length();
            // digits was emptied in beforeTextChanged, so it now holds exactly the new text,
            // spaces included.
            this.digits.append(s.toString());
            // Formatting is skipped when the length is unchanged or at most 3, and it also toggles
            // off when formatting is already set, which stops the nested change from setText below
            // from formatting again.
            if (this.newLength == this.lastLength || this.newLength <= 3 || this.formatting) {
                this.formatting = false;
            } else {
                this.formatting = true;
            }
        }

        @Override
        public void afterTextChanged(Editable editText) {
            if (this.formatting) {
                this.cursorPos = AbroadCreditValidaActivity.this.cardNumberEdit.getSelectionEnd();
                int i = 0;
                // No i++ after a delete, so the character shifted into position i is checked too.
                while (i < this.digits.length()) {
                    if (this.digits.charAt(i) == ' ') {
                        this.digits.deleteCharAt(i);
                        continue;
                    }
                    i++;
                }
                int addSpaceCount = 0;
                for (int i2 = 0; i2 < this.digits.length(); i2++) {
                    // Insert points count the spaces already added: 123456789 gets a space at 4,
                    // giving 1234 56789, then at 9, giving 1234 5678 9.
                    if (i2 == 4 || i2 == 9 || i2 == 14 || i2 == 19) {
                        this.digits.insert(i2, ' ');
                        addSpaceCount++;
                    }
                }
                // The cursor moves forward only by the net added spaces: typing 5 after 1234 adds
                // one space, so the cursor goes from 5 to 6, after 1234 5.
                if (addSpaceCount > this.spaceCount) {
                    this.cursorPos += addSpaceCount - this.spaceCount;
                }
                this.chars = new char[this.digits.length()];
                this.digits.getChars(0, this.digits.length(), this.chars, 0);
                String str = this.digits.toString();
                // Clamps the cursor into the range 0 to the new length before it is set.
                if (this.cursorPos > str.length()) {
                    this.cursorPos = str.length();
                } else if (this.cursorPos < 0) {
                    this.cursorPos = 0;
                }
                // setText calls this watcher again; since formatting is still true, the nested
                // onTextChanged clears it and the nested afterTextChanged does nothing.
                AbroadCreditValidaActivity.this.cardNumberEdit.setText(str);
                Selection.setSelection(AbroadCreditValidaActivity.this.cardNumberEdit.getText(), this.cursorPos);
                this.formatting = false;
            }
        }
    }
}
