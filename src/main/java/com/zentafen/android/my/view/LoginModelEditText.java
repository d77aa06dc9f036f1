/*
 * Wraps an inflated layout holding an EditText between a left icon and a right delete icon, and
 * acts as the EditText's own TextWatcher. Text-change callbacks are first passed to the
 * textWatcher field when it is non-null. They then drive the delete icon, which shows only while
 * the field holds text; tapping the icon empties the field. Callers read and write the text, input
 * type and length cap through this wrapper rather than through the inner EditText.
 */
package com.zentafen.android.my.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.my.R;

public class LoginModelEditText extends LinearLayout implements TextWatcher {

    private EditText et;
    private ImageView iv_left, iv_right;
    private Context mContext;
    private TextWatcher textWatcher = null;
    /**
     * When either flag is true, onTextChanged leaves the delete icon's visibility as it is; with
     * both false the icon follows the text length.
     */
    private boolean isRightIvAlwaysVisible = false;
    private boolean isRightIvAlwaysInvisible = false;

    public LoginModelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context.getApplicationContext();
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_login_model_edittext, this);
        et = (EditText) this.findViewById(R.id.et);
        et.setHint("请输入验证码");
        et.setHintTextColor(mContext.getResources().getColor(R.color.cor_c8c8c8));
        // Registering this view as the watcher routes every edit through onTextChanged and
        // afterTextChanged below.
        et.addTextChangedListener(this);
        et.setTextColor(mContext.getResources().getColor(R.color.cor_222222));
        iv_left = (ImageView) this.findViewById(R.id.iv_left);
        iv_left.setImageDrawable(mContext.getResources().getDrawable(R.drawable.mima));
        iv_right = (ImageView) this.findViewById(R.id.iv_right);
        iv_right.setImageDrawable(mContext.getResources().getDrawable(R.drawable.edit_delete));
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                et.setText("");
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textWatcher != null) {
            textWatcher.afterTextChanged(s);
        }
        // After the real Editable is passed on, the no-argument overload makes one more
        // afterTextChanged call on the same watcher with a null argument, so a non-null watcher
        // receives two calls per edit.
        afterTextChanged();
    }

    public void afterTextChanged(){
        if (textWatcher != null) {
            textWatcher.afterTextChanged(null);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textWatcher != null) {
            textWatcher.onTextChanged(s, start, before, count);
        }
        if(isRightIvAlwaysVisible == true || isRightIvAlwaysInvisible == true){

        }else {
            // Example: clearing the field gives length 0 and hides the icon with GONE, which also
            // frees its space; typing one character shows it again.
            iv_right.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public String getText() {
        return VdsAgent.trackEditTextSilent(et).toString();
    }

    public void setText(String s) {
        if (TextUtils.isEmpty(s)) {
            s = "";
        }
        et.setText(s);
        // A length filter from setMaxLength can shorten the stored text, so s.length() may be
        // larger than it. For example, a 4-character cap with "123456" stores "1234", so
        // setSelection(6) throws, and the exception is only printed.
        try {
            et.setSelection(s.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setInputType(int type) {
        et.setInputType(type);
    }

    public void setMaxLength(int length) {
        // Replaces every existing input filter with a single length cap.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }
}
