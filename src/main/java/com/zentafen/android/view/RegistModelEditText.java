/*
 * Places an EditText between a left icon and a clear button, regroups typed characters into a
 * 3-4-4 spaced pattern and forwards each text change to an optional external TextWatcher. The
 * constructor reads the hint, colours, icons and icon sizes from XML and then inflates the row.
 * beforeTextChanged records where the cursor should land. onTextChanged rebuilds the spaced text
 * and writes it back through setText with isSettingText raised. The nested callback that setText
 * fires then restores the cursor and finds the text already formatted.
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

public class RegistModelEditText extends LinearLayout implements TextWatcher{

    EditText editText;
    private Context context;
    private String hint;
    private int hintTextColor;
    private int textColor;
    private Drawable leftIcon;
    private Drawable rightIcon;
    private int leftIconSize;
    private int rightIconSize;
    private TextWatcher textWatcher=null;
    /**
     * Holds the last formatted string. When the incoming text equals it, onTextChanged skips
     * reformatting, which ends the nested callback that setText sets off.
     */
    private StringBuilder textBuffer = new StringBuilder();
    /**
     * True only between a formatting setText and the onTextChanged it triggers. This restores the
     * cursor once and stops beforeTextChanged from overwriting the saved position.
     */
    private boolean isSettingText = false;
    private int cursorPosition = 0;
    private int cursorDelta = 0;


    public RegistModelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.login_model_et);
        hint=typedArray.getString(R.styleable.login_model_et_lme_hint);
        textColor=typedArray.getColor(R.styleable.login_model_et_lme_text_color,context.getResources().getColor(R.color.black));
        hintTextColor=typedArray.getColor(R.styleable.login_model_et_lme_hint_color,context.getResources().getColor(R.color.text_666666));
        leftIcon=typedArray.getDrawable(R.styleable.login_model_et_lme_left_drawable);
        rightIcon=typedArray.getDrawable(R.styleable.login_model_et_lme_right_drawable);
        // getDimension returns pixels, and the fallback 14 is treated as pixels too.
        leftIconSize= (int) typedArray.getDimension(R.styleable.login_model_et_lme_left_icon_size,14);
        rightIconSize= (int) typedArray.getDimension(R.styleable.login_model_et_lme_right_icon_size,14);
        typedArray.recycle();
        initView(context);
    }


    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    private void initView(Context context){
        LayoutInflater.from(this.context).inflate(R.layout.layout_login_model_edittext,this);
        editText=(EditText)findViewById(R.id.et);
        if (!TextUtils.isEmpty(hint)){
            editText.setHint(hint);
            editText.setHintTextColor(hintTextColor);
        }
        editText.addTextChangedListener(this);
        editText.setTextColor(textColor);
        leftImageView=(ImageView)findViewById(R.id.iv_left);
        leftImageView.setImageDrawable(leftIcon);
        rightImageView=(ImageView)findViewById(R.id.iv_right);
        rightImageView.setImageDrawable(rightIcon);
        // Clearing goes through setText, so the watchers run and hide this button again.
        rightImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });

    }

    private ImageView leftImageView;
    private ImageView rightImageView;


    @Override
    public void afterTextChanged(Editable s) {
        if (textWatcher!=null){
            textWatcher.afterTextChanged(s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

        if (textWatcher!=null){
            textWatcher.beforeTextChanged(s, start, count, after);
        }

        /* 增加或修改 */
        if (after > count) {
            // Insertions at these starts add 2 so the cursor steps over the space that formatting
            // inserts.
            if (start == 2 || start == 3 || start == 7 || start == 8) {
                cursorDelta = 2;
            } else {
                cursorDelta = 1;
            }
        }

        /* 删除 */
        else {
            // For deletions only these ranges set cursorDelta; any other start keeps the value the
            // previous edit left.
            if ((start > 0 && start < 4) || (start > 5 && start < 9)
                    || (start > 9 && start < 13)) {
                cursorDelta = 2;
            }
        }

        if (!isSettingText) {
            if (cursorDelta == 1) {
                // Example: typing a fourth digit after "123" gives start 3, count 0 and after 1.
                // The target is 3 + 1 - 0 + 1 = 5, the end of the reformatted "123 4".
                cursorPosition = start + after - count;
            } else if (cursorDelta == 2) {
                cursorPosition = start + after - count + 1;
            }
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        if (textWatcher!=null){
            textWatcher.onTextChanged(s, start, before, count);
        }
        // The clear button is shown only while there is text.
        rightImageView.setVisibility(s.length()>0?VISIBLE:GONE);
        /* 重新格式化后恢复光标位置 */
        try {
            if (isSettingText) {
                isSettingText = false;
                editText.setSelection(cursorPosition < 0 ? 0
                        : cursorPosition);
            }
        } catch (Exception e) {
            // If the saved position is out of range, setSelection throws and the cursor goes to
            // the end of the text instead.
            editText.setSelection(getText().toString().length());
        }

        String snew = s.toString();
        if (!snew.equals(textBuffer.toString())) {
            String sOld = s.toString().replace(" ", "");

            int sNewLength = sOld.length();
            // 需要设置字符串的flag
            boolean needToSetString = false;

            // 检查各段长度是否符合 3-4-4 的分组
            String temp_str = s.toString();
            String[] strlist = temp_str.split(" ");
            // Example: deleting from "123 4567 8" to "12 4567 8" splits into "12", "4567" and "8".
            // The short first group sets the flag, and the rebuild gives "124 5678".
            for (int i = 0; i < strlist.length; i++) {
                if ((strlist.length > 0 && strlist[0].length() > 3)
                        || (strlist[i].length() > 4)) {
                    needToSetString = true;
                    break;
                }
                if ((strlist.length > 1 && strlist[0].length() < 3)
                        || (i > 0 && i < strlist.length - 1 && strlist[i]
                        .length() < 4)) {
                    needToSetString = true;
                    break;
                }
            }

            if (needToSetString) {
                textBuffer.delete(0, textBuffer.length());
                int index = 0;
                while (index < sNewLength) {
                    // Spaces go before the 4th and 8th plain characters, so "12345678901" becomes
                    // "123 4567 8901". Characters past the 11th are appended with no more spaces.
                    if (index == 3 || index == 7) {
                        textBuffer.append(" ");
                    }
                    textBuffer.append(sOld.charAt(index));
                    index++;
                }
                isSettingText = true;
                setText(textBuffer.toString());
            }
        }

    }
    public String getText(){
        return editText.getText().toString();
    }

    public void setText(String text){
        editText.setText(text);
    }

    public void setInputType(int type){
        editText.setInputType(type);
    }

    public void setMaxLength(int length){
        // setFilters replaces the whole filter array, so this and setDigits undo each other and
        // the last call wins.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setDigits(final String inputList){
        editText.setFilters(new InputFilter[]{
                new InputFilter() {
                    // 只保留 inputList 中出现的字符
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {
                        StringBuilder accepted = new StringBuilder();
                        for (int index = start; index < end; index++) {
                            char ch = source.charAt(index);
                            if (inputList != null && inputList.indexOf(ch) >= 0) {
                                accepted.append(ch);
                            }
                        }
                        // Returning null keeps the source as typed when every character is
                        // allowed. Otherwise only allowed characters go in, so "12a3" against
                        // digits becomes "123". A null inputList drops every character.
                        if (accepted.length() == end - start) {
                            return null;
                        }
                        return accepted.toString();
                    }
                }
        });
    }

}
