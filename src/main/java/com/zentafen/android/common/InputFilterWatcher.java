/*
 * Text watcher that enforces the filter after each edit: afterTextChanged removes every regex
 * match of pattern, truncates to maxLength, writes the result back if it changed, then reports.
 * The watcher detaches itself while writing, so setText does not re-enter afterTextChanged. Each
 * constructor sets at most one of callBack and tipsListener.
 */
package com.zentafen.android.common;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入过滤：删去匹配 pattern 的字符，并把长度截到 maxLength（0 或负数表示不限）。
 * 过滤后的文字交给 InputWatchCallBack；删过非法字符时 TipsListener.showTips，否则 hideTips。
 */
public class InputFilterWatcher implements TextWatcher {

    public interface InputWatchCallBack {
        void onInputCallBack(String txt);
    }

    public interface TipsListener {
        void showTips();

        void hideTips();
    }

    private final EditText editText;
    private final int maxLength;
    private final String pattern;
    /**
     * Both are optional; a null one is simply not called.
     */
    private InputWatchCallBack callBack;
    private TipsListener tipsListener;

    public InputFilterWatcher(EditText editText, int maxLength, String pattern) {
        this.editText = editText;
        this.maxLength = maxLength;
        this.pattern = pattern;
    }

    public InputFilterWatcher(EditText editText, int maxLength, String pattern, InputWatchCallBack callBack) {
        this(editText, maxLength, pattern);
        this.callBack = callBack;
    }

    public InputFilterWatcher(EditText editText, int maxLength, String pattern, TipsListener tipsListener) {
        this(editText, maxLength, pattern);
        this.tipsListener = tipsListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // pattern is a regular expression for String.replaceAll, e.g. "[^0-9]" turns "a1b2" into
        // "12".
        String filtered = TextUtils.isEmpty(pattern) ? text : text.replaceAll(pattern, "");
        // Measured before truncation, so only removed characters show the tips; text that is only
        // too long hides them.
        boolean illegal = !filtered.equals(text);
        if (maxLength > 0 && filtered.length() > maxLength) {
            // e.g. maxLength 4 turns "123456" into "1234".
            filtered = filtered.substring(0, maxLength);
        }
        if (!filtered.equals(text)) {
            // Without detaching, setText would call afterTextChanged again on the written text.
            editText.removeTextChangedListener(this);
            editText.setText(filtered);
            // The caret moves to the end of the filtered text.
            editText.setSelection(filtered.length());
            editText.addTextChangedListener(this);
        }
        if (tipsListener != null) {
            if (illegal) {
                tipsListener.showTips();
            } else {
                tipsListener.hideTips();
            }
        }
        if (callBack != null) {
            // The callback receives the filtered text on every change, whether or not it was
            // altered.
            callBack.onInputCallBack(filtered);
        }
    }
}
