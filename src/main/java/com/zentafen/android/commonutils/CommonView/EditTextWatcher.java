/*
 * Watches an EditText to cap its length, strip characters matching a regex, and reject
 * multi-character inserts holding characters outside an allowed set, forwarding each event to an
 * optional callback. beforeTextChanged snapshots the text and cursor. onTextChanged either
 * restores that snapshot or filters the text and records its length. afterTextChanged then trims
 * anything beyond the limit just before the cursor. The resetText flag spans the nested callbacks
 * caused by the watcher's own restoring setText.
 */
package com.zentafen.android.commonutils.CommonView;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.growingio.android.sdk.agent.VdsAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class EditTextWatcher implements TextWatcher {
    private int        maxContentNumLimit = 0;//最多输入的字符数
    private EditText   watchedEditText;//需要被监听的EditText
    private int        currentCount = 0;
    private String     stringPattern;//过滤的正则表达式
    private int        selectionEnd = 0;//光标的位置
    private int        cursorPos;
    private String     inputAfterText;
    private boolean    resetText;
    private EditTextWatcherCallBack editTextWatcherCallBack;

    public EditTextWatcher(EditText watchedEditText, int maxContentNumLimit, String stringPattern) {
        this(watchedEditText,maxContentNumLimit,stringPattern,null);
    }

    public EditTextWatcher(EditText watchedEditText, int maxContentNumLimit, String stringPattern,EditTextWatcherCallBack editTextWatcherCallBack) {
        this.maxContentNumLimit = maxContentNumLimit;
        this.watchedEditText = watchedEditText;
        this.stringPattern = stringPattern;
        this.editTextWatcherCallBack = editTextWatcherCallBack;
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Trims the overflow ending at the cursor: with a limit of 10, 12 characters and the
            // cursor at 12, it deletes positions 10 to 12. A zero or negative limit disables this,
            // and an out-of-range delete is caught and printed.
            if (maxContentNumLimit > 0 && currentCount > maxContentNumLimit) {
                selectionEnd = watchedEditText.getSelectionEnd();
                s.delete(selectionEnd - (currentCount - maxContentNumLimit),selectionEnd);
            }
        }catch (Exception e1) {
            e1.printStackTrace();
        }
        if(editTextWatcherCallBack!=null){
            editTextWatcherCallBack.afterTextChanged(s);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Skipped during the nested call from the restoring setText, so the snapshot stays the
            // pre-insert text.
            if(!resetText) {
            cursorPos = watchedEditText.getSelectionEnd();
            inputAfterText = s.toString();
            }
        if(editTextWatcherCallBack!=null){
            editTextWatcherCallBack.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start,int before, int count) {

       if(!resetText){
            if (count >= 2) {//表情符号的字符长度最小为2
                CharSequence input;
                try {
                    // The inserted text starts at the start of the change. If
                    // that range is invalid, the input counts as empty and is not treated as
                    // emoji.
                    input = s.subSequence(start, start + count);
                } catch (Exception e) {
                    input = "";
                    e.printStackTrace();
                }
                if (containsEmoji(input.toString())) {
                    // Set before setText because setText re-enters this watcher; the nested
                    // onTextChanged clears the flag and then calls the callback for the restore,
                    // while this outer call returns without calling it.
                    resetText = true;
                    //是表情符号就将文本还原为输入表情符号之前的内容
                    watchedEditText.setText(inputAfterText);
                    CharSequence text = VdsAgent.trackEditTextSilent(watchedEditText);
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        try {
                            // Puts the cursor where the rejected insert began.
                            Selection.setSelection(spanText, start);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            }
            currentCount = before + count;
            String resultStr = VdsAgent.trackEditTextSilent(watchedEditText).toString();
            // An invalid pattern throws PatternSyntaxException out of onTextChanged, since
            // stringFilter does not catch it.
            String str = stringFilter(resultStr, stringPattern);//过滤正则表达式
            if (!resultStr.equals(str)) {
                watchedEditText.setTextKeepState(str);
            }
            // This filtered length is what afterTextChanged compares with the limit.
            currentCount = watchedEditText.length();
        }else{
            resetText = false;
        }
        if(editTextWatcherCallBack!=null && !resetText){
            editTextWatcherCallBack.onTextChanged(s,start,before,count);
        }
    }

    private static String stringFilter(String str, String stringPattern) throws PatternSyntaxException {
        // An empty or null pattern falls back to removing newlines, tabs and whitespace, so "a
        // b\n" becomes "ab".
        stringPattern = TextUtils.isEmpty(stringPattern) ? "[\n\t\\s]" : stringPattern;
        Pattern p = Pattern.compile(stringPattern);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    /**
     * 检测是否包含表情
     *
     * @param source
     * @return 检测到emoji表情返回true,否则返回false
     */
    public static boolean containsEmoji(String source) {
        // Checks UTF-16 units one at a time, so a character above U+FFFF, stored as two units in
        // 0xD800–0xDFFF, falls outside every range in isEmojiCharacter and makes this return true.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) {//如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是非Emoji的普通字符
     *
     * @param codePoint 比较的单个字符
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // True for NUL, tab, newline, carriage return and the listed ranges; other control
        // characters, 0xFFFE and 0xFFFF count as outside.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA)
                || (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    public interface  EditTextWatcherCallBack{
         void onTextChanged(CharSequence s, int start,int before, int count);
         void beforeTextChanged(CharSequence s, int start,int count,int after);
         void afterTextChanged(Editable s);
    }
}
