/*
 * Builds a horizontal row in code: a borderless, single-line EditText that takes all spare width,
 * followed by a small delete icon. A text watcher shows the icon only while the field is enabled
 * and holds text, and tapping the icon empties the field. Accessors set the hint, the length cap
 * and password input type, expose the inner EditText, and enable or disable both children
 * together.
 */
package com.zentafen.android.my.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.my.R;

import java.lang.reflect.Field;

/**
 * 介绍：没有任何边框的一个EditText
 */
public class PwdEditTextView extends LinearLayout {
    /**
     * Shared empty filter array; setMaxLength uses it to remove every length cap when given a
     * negative value.
     */
    private static final InputFilter[] NO_FILTERS = new InputFilter[0];
    private EditText editText;
    private ImageView deleteView;

    public PwdEditTextView(Context context) {
        super(context);
        init(context);
    }

    public PwdEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PwdEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        //1.editText
        editText = new EditText(context);
        // Width 0 with weight 1 makes the EditText take the width left over after the fixed-size
        // delete icon.
        android.widget.LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.weight = 1;
        addView(editText, params1);
        // Replacing the default background with a flat colour drawable removes the standard
        // EditText underline.
        Drawable drawable = new ColorDrawable(getResources().getColor(R.color.cor_00000000));
        editText.setBackgroundDrawable(drawable);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setSaveEnabled(true);
        editText.setSingleLine(true);
        editText.setTextColor(getResources().getColor(R.color.cor_323232));
        editText.setHintTextColor(getResources().getColor(R.color.cor_e1e1e1));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

        try {
            // The cursor drawable field is private in TextView, so it is set by reflection. If the
            // field is missing or access fails, the exception is swallowed and the default cursor
            // stays.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(editText, R.drawable.text_cursor);  //设置文本光标
        } catch (Exception e2) {
        }

        editText.setPadding(0, 0, 0, 0);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher is attached before deleteView is created, so the null check covers
                // any text change that happens before then.
                if (editText != null && deleteView != null) {
                    // While the field is disabled, the icon keeps whatever visibility it had.
                    if (editText.isEnabled()) {
                        deleteView.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //2.deleteView
        deleteView = new ImageView(context);
        // Fixed 15-by-15 size converted through UIUtils.dip2px; the icon has no weight, so it
        // keeps that size.
        LayoutParams params2 = new LinearLayout.LayoutParams(UIUtils.dip2px(context, 15), UIUtils.dip2px(context, 15));
        addView(deleteView, params2);
        deleteView.setImageDrawable(getResources().getDrawable(R.drawable.edit_delete));
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (editText != null) {
                    editText.setText("");
                }
            }
        });
        // Starts hidden because the field starts empty.
        deleteView.setVisibility(GONE);
    }

    public void setEditHint(String hint){
        if(editText != null){
            editText.setHint(hint);
        }
    }

    public void setEditHint(int resId){
        if(editText != null){
            editText.setHint(resId);
        }
    }

    public void setMaxLength(int length){
        if(editText != null){
            // Example: setMaxLength(11) caps input at 11 characters, and setMaxLength(-1) clears
            // all filters; both replace any filters set earlier.
            if(length >= 0){
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
            }else{
                editText.setFilters(NO_FILTERS);
            }
        }
    }

    public void setInputTypePWD() {
        if (editText != null) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText(){
        // Returns an empty string rather than null when the EditText is absent.
        if(editText != null){
            return VdsAgent.trackEditTextSilent(editText).toString();
        }else {
            return "";
        }
    }

    /**
     * Disabling also turns off the icon's clicks but leaves its visibility unchanged.
     */
    public void setViewEnabled(boolean isEnabled) {
        if (null != editText) {
            editText.setEnabled(isEnabled);
        }
        if (null != deleteView) {
            deleteView.setEnabled(isEnabled);
        }
    }

}
