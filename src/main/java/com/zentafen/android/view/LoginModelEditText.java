/*
 * Combines an inflated text field with a left icon and a right icon into one login input. The
 * constructor reads the hint, colours and drawables from XML attributes, and initView then
 * inflates the layout and applies them. The view registers itself as the field's watcher and
 * passes onTextChanged and afterTextChanged on to an optional outer watcher. It shows the right
 * icon only while the field holds text, unless a pin or hide call has taken over, and clicking
 * that icon empties the field before any extra click listener runs.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zentafen.android.R;

public class LoginModelEditText extends LinearLayout implements TextWatcher {
    EditText editText;
    ImageView rightIcon;
    View.OnClickListener rightIconClickListener;
    private Context context;
    private String hint;
    private int hintColor;
    private int textColor;
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private int leftIconSize;
    private int rightIconSize;
    private ImageView leftIcon;
    private TextWatcher textWatcher = null;
    // 右边图标显示开关标志
    private boolean rightIconPinned = false;
    private boolean rightIconHidden = false;

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public void setTextWatcher(final TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public LoginModelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.login_model_et);
        this.hint = typedArray.getString(R.styleable.login_model_et_lme_hint);
        this.textColor = typedArray.getColor(R.styleable.login_model_et_lme_text_color, context.getResources().getColor(R.color.black));
        this.hintColor = typedArray.getColor(R.styleable.login_model_et_lme_hint_color, context.getResources().getColor(R.color.text_666666));
        this.leftDrawable = typedArray.getDrawable(R.styleable.login_model_et_lme_left_drawable);
        this.rightDrawable = typedArray.getDrawable(R.styleable.login_model_et_lme_right_drawable);
        // getDimension returns pixels, so the fallback 14 is used as raw pixels without scaling.
        this.leftIconSize = (int) typedArray.getDimension(R.styleable.login_model_et_lme_left_icon_size, 14);
        this.rightIconSize = (int) typedArray.getDimension(R.styleable.login_model_et_lme_right_icon_size, 14);
        typedArray.recycle();
        // Must run after the attributes are read, because it applies them to the inflated
        // children.
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(this.context).inflate(R.layout.layout_login_model_edittext, this);
        editText = (EditText) findViewById(R.id.et);
        // The hint colour is applied only together with a hint attribute.
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
            editText.setHintTextColor(hintColor);
        }
        editText.addTextChangedListener(this);
        editText.setTextColor(textColor);
        //左侧图标
        leftIcon = (ImageView) findViewById(R.id.iv_left);
        leftIcon.setImageDrawable(leftDrawable);

        //右侧图标
        rightIcon = (ImageView) findViewById(R.id.iv_right);
        rightIcon.setImageDrawable(rightDrawable);
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with empty text, which hides this icon
                // unless it is pinned or hidden, and only then does the extra listener run.
                editText.setText("");
                if (rightIconClickListener != null) {
                    rightIconClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The outer watcher hears of the change before the icon is toggled; beforeTextChanged is
        // not passed on to it.
        if (textWatcher != null) {
            textWatcher.onTextChanged(s, start, before, count);
        }
        // Both flags are only ever set to true, so after either call the icon stays as that call
        // left it.
        if (!rightIconPinned && !rightIconHidden) {
            rightIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        dispatchAfterTextChanged();
    }

    /**
     * Public so callers can resend the field's current text to the outer watcher without an edit.
     */
    public void dispatchAfterTextChanged() {
        if (textWatcher != null) {
            textWatcher.afterTextChanged(editText.getText());
        }
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String txt) {
        // Null or empty input clears the field.
        String text = TextUtils.isEmpty(txt) ? "" : txt;
        editText.setText(text);
        // Moves the cursor to the end. A length filter can shorten the stored text, e.g. a
        // 13-character string under an 11 limit, and selecting past the end throws; the catch
        // absorbs that.
        try {
            editText.setSelection(text.length());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    /**
     * Replaces every filter on the field, so an earlier setDigits or setFilters call stops
     * applying; whichever of the three runs last wins.
     */
    public void setMaxLength(int length) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void showRightIconPinned() {
        rightIconPinned = true;
        rightIcon.setVisibility(VISIBLE);
    }

    public void hideRightIconPinned() {
        rightIconHidden = true;
        rightIcon.setVisibility(GONE);
    }

    public void setEditTextEnable(boolean e){
        editText.setEnabled(e);
    }

    public void setRightIvClickListener(View.OnClickListener onClickListener) {
        this.rightIconClickListener = onClickListener;
    }

    public void setFilters(InputFilter[] filters) {
        editText.setFilters(filters);
    }

    public void setDigits(final String digits) {
        InputFilter filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
                // One disallowed character drops the whole insertion: with digits "0123456789",
                // pasting "12a" inserts nothing. Returning null keeps the input as typed.
                for (int i = start; i < end; i++) {
                    if (digits.indexOf(src.charAt(i)) < 0) {
                        return "";
                    }
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{
                filter
        });
    }
}
