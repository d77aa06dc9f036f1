/*
 * Builds a phone-login card entirely in code: a 300dp-wide vertical layout centered over a
 * translucent background, holding a title with a close button, an error line, a phone field, three
 * sections added hidden (numeric code, character code, welcome), and a bottom button that can show
 * a spinning loader. Construction goes initView, buildLayout, then addPhoneWatcher and
 * resetToNextStep, which sets the NEXT step. A text watcher on the phone field toggles the
 * button's selected and clickable state by length, and the button's handler re-validates the
 * number before spinning and notifying. All user actions reach the caller only through the
 * LoginListener given to setLogin_delagte.
 */
package com.zentafen.android.my.view;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zentafen.android.commonutils.Utils.UiUtils.DimensionUtils;
import com.zentafen.android.commonutils.Utils.UiUtils.KeyboardUtils;
import com.zentafen.android.commonutils.Utils.UiUtils.LayoutParamsUtils;
import com.zentafen.android.commonutils.Utils.UiUtils.RealmObjectContextHolder;
import com.zentafen.android.commonutils.Utils.YDCommonUtils;
import com.zentafen.android.my.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;

/**
 * Material design Authenticaiton class
 *
 */
public class MaterialLoginLayout extends FrameLayout {

    public static final String TAG = MaterialLoginLayout.class.getSimpleName();
    /**
     * Stored by each constructor before initView, because buildLayout creates every child view
     * with it and validatePhone shows its messages with it.
     */
    private Context context;

    private LinearLayout rootLayout;

    // title
    private TextView titleText;
    private ImageView closeButton;

    // next error hint
    private TextView errorText;

    // next operator area
    private EditText phoneEditText;
    /**
     * Right-aligned label sharing a RelativeLayout with codeEditText; tapping it reports
     * OPERATOR.RESENDER with the current phone number.
     */
    private TextViewTimer resendTimer;
    private EditText codeEditText;
    /**
     * Character-code field, capped at 6 characters and given an id so that codeResetImage can
     * align to it.
     */
    private EditText cpCodeEditText;
    /**
     * Image pinned to the right edge of cpCodeEditText through that field's generated id.
     */
    private ImageView codeResetImage;
    /**
     * Tapping it reports OPERATOR.VOICE; it starts hidden because CallTickView sets itself GONE.
     */
    private CallTickView callTickView;

    /**
     * One-pixel line under the phone field, standing in for the EditText underline that
     * buildLayout removes.
     */
    private View divider;

    /**
     * Each section is added to rootLayout and then set to GONE within buildLayout.
     */
    private LinearLayout phoneLayout, welcomeLayout, codeLayout;
    // welcome hello
    private ImageView headImage;
    private TextView welcomeTitle, welcomeText;

    /**
     * May be null; every call site checks first, so events that happen before setLogin_delagte is
     * called are dropped.
     */
    private LoginListener loginListener;

    /**
     * Current step of the flow; resetToNextStep writes NEXT here.
     */
    private STATUS status = STATUS.NEXT; // default status
    /**
     * Plain TextView used as the main button; resetToNextStep installs its click handler and
     * setNextEnabled drives its selected and clickable state.
     */
    private TextView nextButton;
    /**
     * Added after nextButton in the same RelativeLayout, so it draws centered over the button; it
     * stays hidden until startLoading.
     */
    private ImageView loadingImage;

    public enum STATUS {
        NEXT, IMAGE_CDOE, CHAR_CODE, BIND_LETV
    }

    /**
     * Tells the listener which control fired: NEXT from the next button, RESENDER from
     * resendTimer, VOICE from callTickView.
     */
    public enum OPERATOR {
        //客户端写死的可响应操作
        NEXT, RESENDER, VOICE, COMMIT
    }

    /**
     * Kept so startLoading can cancel a running spin before creating a new one, leaving only one
     * animator on loadingImage at a time.
     */
    private ObjectAnimator rotateAnimator;

    public MaterialLoginLayout(Context context) {
        super(context);
        // Must come before initView, which reads context while building every view.
        this.context = context;
        initView();
    }

    public MaterialLoginLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public MaterialLoginLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        // Semi-transparent backdrop behind the centered card, taken from a color resource.
        setBackgroundColor(context.getResources().getColor(R.color.transparent_80));
        buildLayout();
    }

    /**
     * Creating dynamic main UI
     */
    private void buildLayout() {
        // ********************** Root layout **************************
        rootLayout = new LinearLayout(context);
        // Card background drawable; the whole form lives inside this vertical LinearLayout.
        rootLayout.setBackgroundResource(R.drawable.border_login_bg);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        // *********************** Title **********************
        RelativeLayout titleLayout = new RelativeLayout(context);
        titleText = new TextView(context);
        titleText.setTextColor(0xff323232);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
        // Title centered horizontally in titleLayout, with the close button pinned to its right
        // edge.
        titleLayout.addView(titleText,
                LayoutParamsUtils.create(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, 0, DimensionUtils.dpToPx(context, 20f), 0, 0,
                        RelativeLayout.CENTER_HORIZONTAL));
        // close button
        closeButton = new ImageView(context);
        // Padding mixes a raw 3px on the left and bottom with 15dp on the top and right, which
        // offsets the icon from the corner and enlarges its tap area.
        closeButton.setPadding(3, DimensionUtils.dpToPx(context, 15f),
                DimensionUtils.dpToPx(context, 15f), 3);
        closeButton.setImageResource(R.drawable.closed);
        titleLayout.addView(closeButton,
                LayoutParamsUtils.create(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, 0, 0, 0, 0, RelativeLayout.ALIGN_PARENT_RIGHT));
        // -1 is LayoutParams.MATCH_PARENT for both width and height.
        rootLayout.addView(titleLayout, LayoutParamsUtils.create(-1, -1));

        // event
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // The tracking enter and exit calls bracket every click handler in this class;
                // handler logic goes between them.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                if (loginListener != null) {
                    // Closing is left to the listener; this view does not hide itself.
                    loginListener.onClose();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // *********************** Register More Section **********************
        errorText = new TextView(context);
        // Red, single line and initially GONE; it sits between the title and the phone field.
        errorText.setTextColor(0xffff5252);
        errorText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        errorText.setSingleLine(true);
        errorText.setVisibility(GONE);
        rootLayout.addView(errorText,
                LayoutParamsUtils.createWithGravity(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, Gravity.CENTER,
                        0, DimensionUtils.dpToPx(context, 10f), 0, 0));


        // *********************** Next Step default layout **********************
        phoneEditText = new EditText(context);
        // Dropping the default background removes the EditText underline; the divider view below
        // draws the line instead.
        phoneEditText.setBackgroundDrawable(null);
        phoneEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        KeyboardUtils.showKeyboard(phoneEditText);
        phoneEditText.setHint("请输入您的手机号");
        phoneEditText.setMaxLines(1);
        // Caps input at 11 characters, spaces included, which matches the exact-length test in the
        // watcher.
        phoneEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(11)
        });
        phoneEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        phoneEditText.setHintTextColor(0xffc8c8c8);
        // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening its full-screen editor in
        // landscape.
        phoneEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        phoneEditText.setPadding(DimensionUtils.dpToPx(context, 5f), 0, 0, DimensionUtils.dpToPx(context, 10f));
        rootLayout.addView(phoneEditText,
                LayoutParamsUtils.createWithGravity(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT, Gravity.CENTER,
                        DimensionUtils.dpToPx(context, 20f), DimensionUtils.dpToPx(context, 35f),
                        DimensionUtils.dpToPx(context, 20f), 0));

        divider = new View(context);
        divider.setBackgroundColor(0xffcacaca);
        // A height of 1 is a raw pixel, not dp, so the line stays one pixel thick on every screen
        // density.
        rootLayout.addView(divider, LayoutParamsUtils.createWithGravity(LayoutParams.MATCH_PARENT,
                1, Gravity.CENTER_HORIZONTAL,
                DimensionUtils.dpToPx(context, 20f), 0, DimensionUtils.dpToPx(context, 20f), 0));


        // *********************** Phone layout **********************
        phoneLayout = new LinearLayout(context);
        phoneLayout.setOrientation(LinearLayout.VERTICAL);

        // Holds resendTimer and codeEditText overlapped in a single row.
        RelativeLayout eidtLayout = new RelativeLayout(context);

        codeEditText = new EditText(context);
        codeEditText.setBackgroundDrawable(null);
        // Numeric keyboard for the code; unlike the other two fields, this one has no length
        // filter.
        codeEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        KeyboardUtils.showKeyboard(codeEditText);
        codeEditText.setHint("请输入您的验证码");
        codeEditText.setMaxLines(1);
        codeEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        codeEditText.setHintTextColor(0xffc8c8c8);
        codeEditText.setTextColor(0xff323232);
        codeEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        codeEditText.setPadding(DimensionUtils.dpToPx(context, 5f), 0, 0, DimensionUtils.dpToPx(context, 10f));

        // View.generateViewId exists only from API 17 (JELLY_BEAN_MR1), so older devices fall back
        // to the helper in YDCommonUtils.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            codeEditText.setId(YDCommonUtils.generateViewId());
        } else {
            codeEditText.setId(View.generateViewId());
        }

        resendTimer = new TextViewTimer(context);
        resendTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                if (loginListener != null) {
                    // Sends the phone number as trimmed by getPhoneNum, not the code.
                    loginListener.onResend(getPhoneNum(), OPERATOR.RESENDER);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            resendTimer.setId(YDCommonUtils.generateViewId());
        } else {
            resendTimer.setId(View.generateViewId());
        }
        // The timer is added first at full width with right-aligned text, then the code field on
        // top of it, so the field draws above the timer and the timer text shows at the row's
        // right end.
        eidtLayout.addView(resendTimer, LayoutParamsUtils.createWithGravity(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_VERTICAL));
        eidtLayout.addView(codeEditText, LayoutParamsUtils.createWithGravity(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_VERTICAL));

        phoneLayout.addView(eidtLayout,
                LayoutParamsUtils.create(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT,
                        DimensionUtils.dpToPx(context, 20f), DimensionUtils.dpToPx(context, 20f),
                        DimensionUtils.dpToPx(context, 20f), 0));

        // Same 1px divider pattern, placed under the code row.
        View phoneDivider = new View(context);
        phoneDivider.setBackgroundColor(0xffcacaca);
        phoneLayout.addView(phoneDivider,
                LayoutParamsUtils.createWithGravity(LayoutParams.MATCH_PARENT, 1,
                        Gravity.CENTER_HORIZONTAL, DimensionUtils.dpToPx(context, 20f),
                        0, DimensionUtils.dpToPx(context, 20f), 0));

        callTickView = new CallTickView(context);
        callTickView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                if (loginListener != null) {
                    // Reports the current phone number with OPERATOR.VOICE.
                    loginListener.onVoice(getPhoneNum(), OPERATOR.VOICE);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Right-aligned under the code row.
        phoneLayout.addView(callTickView, LayoutParamsUtils.createWithGravity(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, Gravity.RIGHT,
                DimensionUtils.dpToPx(context, 20f), DimensionUtils.dpToPx(context, 15f),
                DimensionUtils.dpToPx(context, 20f), 0));

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; hiding the section right after adding it
        // keeps it out of the initial layout.
        rootLayout.addView(phoneLayout, LayoutParamsUtils.create(-1, -2));
        phoneLayout.setVisibility(GONE);

        // *********************** Character Code layoout **********************
        codeLayout = new LinearLayout(context);
        codeLayout.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout cpCodeRelative = new RelativeLayout(context);

        // No input type is set, so the field accepts letters as well as digits, up to 6
        // characters.
        cpCodeEditText = new EditText(context);
        cpCodeEditText.setBackgroundDrawable(null);
        cpCodeEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        KeyboardUtils.showKeyboard(cpCodeEditText);
        cpCodeEditText.setHint("请输入您的验证码");
        cpCodeEditText.setMaxLines(1);
        cpCodeEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        cpCodeEditText.setHintTextColor(0xffc8c8c8);
        cpCodeEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(6)
        });
        cpCodeEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        cpCodeEditText.setPadding(DimensionUtils.dpToPx(context, 5f), 0, 0, DimensionUtils.dpToPx(context, 10f));
        // This id must exist before codeResetImage's layout params are built, since ALIGN_RIGHT
        // refers to it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            cpCodeEditText.setId(YDCommonUtils.generateViewId());
        } else {
            cpCodeEditText.setId(View.generateViewId());
        }

        codeResetImage = new ImageView(context);
        codeResetImage.setImageResource(R.drawable.code_reset);

        // Added before codeResetImage so that the image draws on top of the field's right end.
        cpCodeRelative.addView(cpCodeEditText, LayoutParamsUtils.createWithGravity(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_VERTICAL));

        // 75x40dp image, vertically centered and right-aligned with cpCodeEditText through its id.
        cpCodeRelative.addView(codeResetImage,
                LayoutParamsUtils.create(DimensionUtils.dpToPx(context, 75f),
                        DimensionUtils.dpToPx(context, 40f), 0, 0,
                        DimensionUtils.dpToPx(context, 5f), DimensionUtils.dpToPx(context, 7f),
                        RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_RIGHT,
                        cpCodeEditText.getId()));

        codeLayout.addView(cpCodeRelative,
                LayoutParamsUtils.create(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT,
                        DimensionUtils.dpToPx(context, 20f), DimensionUtils.dpToPx(context, 20f),
                        DimensionUtils.dpToPx(context, 20f), 0));

        // 1px divider under the character-code row.
        View cpCodeDivider = new View(context);
        cpCodeDivider.setBackgroundColor(0xffcacaca);
        codeLayout.addView(cpCodeDivider,
                LayoutParamsUtils.createWithGravity(LayoutParams.MATCH_PARENT, 1,
                        Gravity.CENTER_HORIZONTAL, DimensionUtils.dpToPx(context, 20f),
                        0, DimensionUtils.dpToPx(context, 20f), 0));

        rootLayout.addView(codeLayout, LayoutParamsUtils.create(-1, -2));
        codeLayout.setVisibility(GONE);

        // *********************** Welcome layout **********************
        welcomeLayout = new LinearLayout(context);
        welcomeLayout.setOrientation(LinearLayout.VERTICAL);
        headImage = new ImageView(context);
        headImage.setImageResource(R.drawable.default_head);
        welcomeLayout.addView(headImage,
                LayoutParamsUtils
                        .createWithGravity(DimensionUtils.dpToPx(context, 55f),
                                DimensionUtils.dpToPx(context, 55f),
                                Gravity.CENTER_HORIZONTAL,
                                0, DimensionUtils.dpToPx(context, 20f), 0, 0));

        welcomeTitle = new TextView(context);
        // Fixed welcome title and body text; nothing in this class changes them.
        welcomeTitle.setText("星途");
        welcomeTitle.setTextColor(0xff323232);
        welcomeTitle.setPadding(0, DimensionUtils.dpToPx(context, 6f), 0, 0);
        welcomeLayout.addView(welcomeTitle,
                LayoutParamsUtils.createWeighted(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        welcomeText = new TextView(context);
        welcomeText.setText("亲爱的会员，星途将联合云帆给您更多的优惠，玩转所有云帆服务");
        welcomeText.setTextColor(0xff666666);
        welcomeLayout.addView(welcomeText,
                LayoutParamsUtils.createWithGravity(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL,
                        DimensionUtils.dpToPx(context, 20f), 0, DimensionUtils.dpToPx(context, 20f), 0));

        rootLayout.addView(welcomeLayout, LayoutParamsUtils.create(-1, -2));
        // Hidden at build time like the other two sections.
        welcomeLayout.setVisibility(GONE);

        // *********************** Button control layout **********************
        RelativeLayout buttonControlLayout = new RelativeLayout(context);

        nextButton = new TextView(context);
        // The selector shows the unselected look until setNextEnabled marks the button selected.
        nextButton.setBackgroundResource(R.drawable.login_next_btn_selector);
        nextButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
        nextButton.setGravity(Gravity.CENTER);
        nextButton.setTextColor(Color.WHITE);
        nextButton.setClickable(false); // next btn default set false
        loadingImage = new ImageView(context);
        loadingImage.setImageResource(R.drawable.login_loading);
        loadingImage.setVisibility(GONE);

        // The button fills the 45dp bar; the loader is added second so it is centered on top.
        buttonControlLayout.addView(nextButton, LayoutParamsUtils.createWithGravity(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, RelativeLayout.CENTER_IN_PARENT));
        buttonControlLayout.addView(loadingImage, LayoutParamsUtils.createWithGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_IN_PARENT));

        // Bar height is fixed at 45dp.
        rootLayout.addView(buttonControlLayout,
                LayoutParamsUtils.createWithGravity(LayoutParams.MATCH_PARENT,
                        DimensionUtils.dpToPx(context, 45f),
                        Gravity.CENTER,
                        DimensionUtils.dpToPx(context, 20f),
                        DimensionUtils.dpToPx(context, 26f),
                        DimensionUtils.dpToPx(context, 20f),
                        DimensionUtils.dpToPx(context, 25f)));

        // Adding rootLayout to main layout
        addView(rootLayout,
                LayoutParamsUtils.create(DimensionUtils.dpToPx(context, 300f),
                        LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        // Adding animation to rootLayout
        LayoutTransition lt = new LayoutTransition();

        // One duration of 1000 ms applies to every transition type, so showing or hiding a section
        // animates over one second.
        lt.setDuration(1000);

        lt.setAnimator(LayoutTransition.DISAPPEARING, lt.getAnimator(LayoutTransition.DISAPPEARING));
        lt.setAnimator(LayoutTransition.APPEARING, lt.getAnimator(LayoutTransition.APPEARING));
        lt.setAnimator(LayoutTransition.CHANGE_APPEARING, lt.getAnimator(LayoutTransition.CHANGE_APPEARING));
        lt.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, lt.getAnimator(LayoutTransition.CHANGE_DISAPPEARING));
        // Applied to rootLayout, so changes in its direct children, such as a section going
        // VISIBLE or GONE, are animated.
        rootLayout.setLayoutTransition(lt);
        // Order matters: both calls use views created above, and resetToNextStep also requests
        // focus on phoneEditText.
        addPhoneWatcher();
        resetToNextStep();
    }


    /**
     * 重置到下一步
     */
    private void resetToNextStep() {
        // Can be called again to return to the first step; each call sets status, the title and
        // button text, and a fresh click handler.
        status = STATUS.NEXT;
        titleText.setText("验证手机");
        nextButton.setText("下一步");
        // The handler reads the number; if validatePhone rejects it, a message is shown and
        // nothing else happens, otherwise the loader spins and onNext2 gets the number with
        // OPERATOR.NEXT.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // 简单的验证
                if (validatePhone(getPhoneNum())) {
                    // 开始转圈加载
                    startLoading();
                    // 监听器通知
                    if (loginListener != null)
                        loginListener.onNext2(getPhoneNum(), OPERATOR.NEXT);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Focus is taken at once; the keyboard is requested 200 ms later through showKeyboard.
        phoneEditText.requestFocus();
        showKeyboard(phoneEditText);
    }

    /**
     * 转圈加载 loading
     */
    private void startLoading() {
        loadingImage.setVisibility(VISIBLE);

        // Cancel before replacing, or the old infinite animator would keep rotating the same view.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        // One full turn takes 2700 ms; the accelerate interpolator starts each turn slow and ends
        // it fast, and RESTART jumps back to 0 degrees, which looks the same as 360.
        rotateAnimator = ObjectAnimator.ofFloat(loadingImage, "rotation", 0.0F, 360.0F);
        rotateAnimator.setDuration(2700);
        rotateAnimator.setInterpolator(new AccelerateInterpolator());
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.start();
    }

    /**
     * Observable.empty emits only completion, so delay(200 ms) postpones onCompleted, where the
     * keyboard is requested; onNext and onError do nothing.
     */
    private void showKeyboard(final View view) {
        // shows the keyboard once the 200 ms delay completes
        Observable.empty().delay(200L, TimeUnit.MILLISECONDS).subscribe(new Observer() {
            @Override
            public void onCompleted() {
                KeyboardUtils.showKeyboard(view);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

    /**
     * Add watcher to phone edit box
     */
    private void addPhoneWatcher() {
        // Only afterTextChanged is used; the other two callbacks are left empty.
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editStr = VdsAgent.trackEditTextSilent(phoneEditText).toString();
                // True only for exactly 11 characters: 10 characters gives false and 11 gives
                // true, while the filter stops a 12th.
                boolean cond = !TextUtils.isEmpty(editStr) && editStr.length() == 11;
                // Runs on every edit, so deleting a digit disables the button again.
                setNextEnabled(cond);
            }
        });
    }

    /**
     * Enable/Disable next btn and set proper icon
     */
    private void setNextEnabled(boolean isEnable) {
        // Selected switches the selector drawable; clickable decides whether taps reach the
        // handler.
        if (isEnable) {
            nextButton.setSelected(true);
            nextButton.setClickable(true);
        } else {
            nextButton.setSelected(false);
            nextButton.setClickable(false);
        }
    }


    /**
     * Method allows us to set listener from caller class
     *
     * @param l
     */
    public void setLogin_delagte(LoginListener l) {
        // Replaces any earlier listener; passing null silences every callback.
        this.loginListener =  l;
    }

    /**
     * 获取输入的手机号码
     *
     * @return
     */
    private String getPhoneNum() {
        // Trims the ends and removes every inner space, e.g. "123 456 78" becomes "12345678".
        return VdsAgent.trackEditTextSilent(phoneEditText).toString().trim().replace(" ", "");
    }

    /**
     * 获取输入的验证码
     *
     * @return String
     */
    private String getCodeNum() {
        // Same trimming as getPhoneNum, applied to codeEditText.
        return VdsAgent.trackEditTextSilent(codeEditText).toString().trim().replace(" ", "");
    }

    /**
     * 获取字母验证码
     *
     * @return String
     */
    private String getCpCode() {
        // Same trimming, applied to cpCodeEditText.
        return VdsAgent.trackEditTextSilent(cpCodeEditText).toString().trim().replace(" ", "");
    }


    /**
     * Empty input gives the empty-number message; otherwise a length under 11 or a failed
     * YDCommonUtils.isMobileNumber check gives the format message. Because spaces count toward the
     * 11-character filter but are stripped here, "123 456 78" shrinks to 8 characters and fails.
     */
    private boolean validatePhone(String account) {
        boolean status = true;
        if (TextUtils.isEmpty(account)) {
            status = false;
            RealmObjectContextHolder.show(context, "手机号码不能为空");
        } else {
            int len = account.length();
            if (len < 11 || !YDCommonUtils.isMobileNumber(account)) {
                status = false;
                RealmObjectContextHolder.show(context, "手机号码格式不正确");
            }
        }
        return status;
    }

    /**
     * Called from the click handlers above; every method except onClose also receives the phone
     * number from getPhoneNum.
     */
    public interface LoginListener {
        public void onClose();

        public void onVoice(String phoneNum, MaterialLoginLayout.OPERATOR operator);

        public void onNext2(String phoneNum, OPERATOR operate);

        public void onResend(String phoneNum, OPERATOR operate);
    }
}
