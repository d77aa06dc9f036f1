/*
 * Phone-number input that formats digits into groups of three, four and four, separated by spaces,
 * as the user types. A country-code selector, a left icon and a delete icon sit alongside it. The
 * view is its own TextWatcher: beforeTextChanged predicts where the cursor should land once a
 * space is added or removed. onTextChanged checks whether the spacing breaks the pattern, rebuilds
 * the text into sb and writes it back; the nested change caused by that write then places the
 * cursor. The layout comes from getLayoutResId, which subclasses override.
 */
package com.zentafen.android.my.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.my.R;

public class RegistModelEditText extends LinearLayout implements TextWatcher {

    private EditText et;
    private ImageView iv_left, iv_right;
    private View ll_select_country_code_layout;
    private TextView tv_select_country_code;
    private Context mContext;
    private TextWatcher textWatcher = null;
    /**
     * Holds the last formatted text written back. onTextChanged compares against it, so the change
     * caused by its own setText stops there instead of formatting again.
     */
    private StringBuilder sb = new StringBuilder();
    /**
     * True from the formatting setText until the nested onTextChanged it causes; while it is true,
     * beforeTextChanged leaves cursor_location unchanged.
     */
    private boolean hasSetText = false;
    private int cursor_location = 0;  //光标的位置
    /**
     * Starts at 0, and then no cursor position is computed; a deletion outside the listed ranges
     * keeps the previous value.
     */
    private int type = 0;   // 1,正常输入; 2,需矫正光标位置

    public RegistModelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context.getApplicationContext();
        initView();
    }

    public void setTextWatcher(TextWatcher watcher) {
        this.textWatcher = watcher;
    }

    /**
     * 设置edittext是否可编辑
     *
     * @param enabled
     */
    public void setEditTextAble(boolean enabled) {
        et.setEnabled(enabled);
    }

    /**
     * 设置edittext颜色
     *
     * @param color
     */
    public void setEditTextColor(int color) {
        et.setTextColor(mContext.getResources().getColor(color));
    }

    /**
     * 设置电话号码前缀
     *
     * @param countryCode
     */
    public void setCountryCodeText(String countryCode) {
        tv_select_country_code.setText(countryCode);
    }

    /**
     * 设置电话号前缀的点击是否可用
     *
     * @param groupVisible
     */
    public void setCountryCodeEnableClick(boolean groupVisible) {
        ll_select_country_code_layout.setClickable(groupVisible);
        // Disabling also hides the selector with GONE, which frees its space.
        ll_select_country_code_layout.setVisibility(groupVisible ? VISIBLE : GONE);
    }

    /**
     * 设置国家code的点击监听器
     *
     * @param countryOnClickListener
     */
    public void setCountryCodeClick(OnClickListener countryOnClickListener) {
        ll_select_country_code_layout.setOnClickListener(countryOnClickListener);
    }

    private void initView() {
        // Called from the constructor, so a subclass's getLayoutResId runs before that subclass's
        // fields are initialised. The layout must provide et, iv_left and iv_right, which are used
        // at once.
        LayoutInflater.from(mContext).inflate(getLayoutResId(), this);
        ll_select_country_code_layout = findViewById(R.id.ll_select_country_code_layout);
        tv_select_country_code = (TextView) findViewById(R.id.tv_select_country_code);
        et = (EditText) this.findViewById(R.id.et);
        et.setHint("请输入手机号");
        et.setHintTextColor(mContext.getResources().getColor(R.color.cor_c8c8c8));
        et.addTextChangedListener(this);
        et.setTextColor(mContext.getResources().getColor(R.color.cor_323232));
        iv_left = (ImageView) this.findViewById(R.id.iv_left);
        iv_left.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_login_phone));
        iv_right = (ImageView) this.findViewById(R.id.iv_right);
        iv_right.setImageDrawable(mContext.getResources().getDrawable(R.drawable.edit_delete));
        iv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                et.setText("");
            }
        });
    }

    protected int  getLayoutResId(){
        return R.layout.layout_login_model_edittext;
    }

    public void hideLeftImg() {
        iv_left.setVisibility(GONE);
    }

    public void hideRightImg() {
        iv_right.setVisibility(GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (textWatcher != null) {
            textWatcher.beforeTextChanged(s, start, count, after);
        }
        //在此处调整光标的位置
        if (after > count) {      //正常输入
            // Positions 2, 3, 7 and 8 sit next to where spaces go, after the third and seventh
            // digits. Inserting there can add a space, so the cursor needs one extra step.
            if (start == 2 || start == 3 || start == 7 || start == 8) {
                type = 2;
            } else {
                type = 1;
            }
        } else {   //退格
            // 删除的时候要考虑把空格的这一位删除掉
            // 所以这个时候这里要单独处理一下
            if ((start > 0 && start < 4) || (start > 5 && start < 9) || (start > 9 && start < 13)) {
                type = 2;
            }
        }
        if (!hasSetText) {
            if (type == 1) {
                // Example: with "13" in the field, typing "8" gives start 2, count 0 and after 1,
                // so type is 2 and cursor_location is 2+1-0+1 = 4; typing "1" next gives start 3
                // and cursor_location 5.
                cursor_location = start + after - count;
            } else if (type == 2) {
                cursor_location = start + after - count + 1;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textWatcher != null) {
            textWatcher.afterTextChanged(s);
        }
    }

    @Override
    public void onTextChanged(CharSequence ss, int start, int before, int count) {
        if (textWatcher != null) {
            textWatcher.onTextChanged(ss, start, before, count);
        }
        // The delete icon follows the text length only while the field is enabled.
        if (et.isEnabled()) {
            iv_right.setVisibility(ss.length() > 0 ? View.VISIBLE : View.GONE);
        }
        try {
            // This branch runs in the nested call triggered by setText below and places the cursor
            // computed in beforeTextChanged. A negative position is clamped to 0; an out-of-range
            // one throws, and the cursor falls back to the end of the text.
            if (hasSetText) {
                hasSetText = false;
                et.setSelection(cursor_location<0?0:cursor_location);
            }
        } catch (Exception e) {
            et.setSelection(getText().toString().length());
        }
        if (ss.toString().equals(sb.toString())) {
            return;
        }
        // Only spaces are stripped, so any other character still counts as a position in the
        // grouping.
        String s = ss.toString().replace(" ", "");
        int len = s.length();
        boolean isModifyR = false;
        // Formatting is redone only when the space-separated groups break the 3-4-4 pattern. That
        // means a first group longer than 3, any group longer than 4, a first group shorter than 3
        // followed by another group, or a middle group shorter than 4. Example: "138" passes and
        // is left alone, while "1381" has a four-character first group and is rebuilt.
        String[] strings = ss.toString().split(" ");
        for (int i = 0; i < strings.length; i++) {
            if (strings.length > 0 && strings[0].length() > 3) {
                isModifyR = true;
                break;
            }
            if (strings[i].length() > 4) {
                isModifyR = true;
                break;
            }
            if (strings.length > 1 && strings[0].length() < 3) {
                isModifyR = true;
                break;
            }
            if (i > 0 && i < strings.length - 1) {
                if (strings[i].length() < 4) {
                    isModifyR = true;
                    break;
                }
            }
        }
        if (!isModifyR) return;
        sb.delete(0, sb.length());
        //对字符串对规则处理
        for (int i = 0; i < len; i++) {
            if (i == 3 || i == 7) sb.append(" ");
            sb.append(s.charAt(i));
        }
        hasSetText = true;
        setText(sb.toString());
    }

    public void clearLLCodeMargin() {
        if (ll_select_country_code_layout != null) {
            // Changes the existing layout params object in place; the cast requires these params
            // to be LinearLayout.LayoutParams.
            LayoutParams layoutParams = (LayoutParams) ll_select_country_code_layout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
        }
    }

    public void clearDelMargin() {
        if (iv_right != null) {
            LayoutParams layoutParams = (LayoutParams) iv_right.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
        }
    }

    public void clearEtMargin() {
        if (et != null) {
            LayoutParams layoutParams = (LayoutParams) et.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
        }
    }

    public String getText() {
        return VdsAgent.trackEditTextSilent(et).toString();
    }

    /**
     * The text goes through onTextChanged like typed input, so it is regrouped if it breaks the
     * pattern.
     */
    public void setText(String s) {
        et.setText(s);
    }

    public void setHint(String s) {
        if (et != null) {
            et.setHint(s);
        }
    }

    public void setInputType(int type) {
        et.setInputType(type);
    }

    public void setMaxLength(int length) {
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

}
