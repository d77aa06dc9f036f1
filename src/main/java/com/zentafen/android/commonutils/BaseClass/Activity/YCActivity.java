/*
 * Wraps each content view passed to setContentView in a vertical LinearLayout, optionally topped
 * by the shared title layout whose buttons, images and split line are stored in fields for
 * subclasses. It also offers startActivity shortcuts by action or class, and a way to recolor the
 * split line. EditTextWatcher snapshots the text before each edit and restores it when the
 * inserted chars fall outside letters, digits, CJK ideographs and punctuation. It also strips a
 * regex from the text and cuts it at a length limit. On resume the activity title is copied from
 * the middle title button.
 */
package com.zentafen.android.commonutils.BaseClass.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class YCActivity extends YDBaseActivity {

    protected Button mBtnTitleMiddle;

    protected View mTitleView;
    /**
     * These title views are null until a setContentView overload runs with a title, and they stay
     * null when content is only ever set with hasTitle false.
     */
    protected Button mBtnTitleLeft, mBtnTitleRight;
    public Button button_right_info;

    protected ImageView mImgLeft;
    protected ImageView mImgRight;
    protected RelativeLayout left;

    protected View titleSplitView;

    //设置新样式
    protected static final int STYLE_TITLE_C8 = 34;
    /**
     * The only two values setTitleStyle(int) reacts to; any other number leaves the split line
     * color unchanged.
     */
    protected static final int STYLE_TITLE_DC = 35;
    protected TextView closeTv;

    /**
     * Holds the same view as mTitleView once a title has been inflated, and is read through
     * getTitleView.
     */
    private View titleView;

    public View getTitleView() {
        return titleView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Placed before super.onCreate so the feature is requested before any content is added;
        // the platform throws if a feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

    }

    /**
     * 该activiy设置setContentView（）时确认采用公共的头部样式，否则请用下面定义的两个
     */
    public void setContentView(int id) {
        // Inflating with a null parent drops the layout params of the XML root; setTitleStyle then
        // gives the content MATCH_PARENT in both directions.
        View v_content = mInflater.inflate(id, null);
        setTitleStyle(true, v_content, null);
    }

    /**
     *
     * @param id
     * @param hasTitle
     * true表示有标题，false表示无标题;
     */
    protected void setContentView(int id,boolean hasTitle) {
        View v_content = mInflater.inflate(id, null);
        setTitleStyle(hasTitle, v_content, null);
    }
    /**
     * 该activiy setContentView（）时采用自定义的头部样式
     */
    public void setContentView(View v) {
        setTitleStyle(true, v, null);
    }

    protected void setContentView(View v, boolean hasTitle) {
        setTitleStyle(hasTitle, v, null);
    }

    /**
     * params is handed to setTitleStyle, but setTitleStyle never applies it, so the content still
     * gets MATCH_PARENT in both directions.
     */
    public void setContentView(View v, ViewGroup.LayoutParams params) {
        setTitleStyle(true, v, params);
    }

    protected void setContentView(View v, ViewGroup.LayoutParams params, boolean hasTitle) {
        setTitleStyle(hasTitle, v, params);
    }

    /**
     * Builds the real root layout and hands it to the platform setContentView. Each call inflates
     * a new title layout and overwrites every title field.
     */
    private void setTitleStyle(boolean showTitle, View content, ViewGroup.LayoutParams params) {
        LinearLayout ll = new LinearLayout(this);
        ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ll.setOrientation(LinearLayout.VERTICAL);
        if (showTitle) {
            titleView = mInflater.inflate(R.layout.layout_login_title, null);
            ll.addView(titleView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            mBtnTitleLeft = (Button) titleView.findViewById(R.id.button_left);

            mBtnTitleRight = (Button) titleView.findViewById(R.id.button_right);
            mBtnTitleMiddle = (Button) titleView.findViewById(R.id.button_middle);
            titleSplitView = titleView.findViewById(R.id.title_split);
            mImgLeft = (ImageView) titleView.findViewById(R.id.image_left);
            mImgRight = (ImageView) titleView.findViewById(R.id.image_right);
            closeTv = (TextView) titleView.findViewById(R.id.closeTv);

            left = (RelativeLayout) titleView.findViewById(R.id.left);

            mTitleView = titleView;
            mTitleView.setVisibility(View.VISIBLE);
        }
        ll.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setRootView(ll);
    }

    private void setRootView(View v) {
        // Calls the inherited setContentView directly, which avoids the overloads above that would
        // wrap the view again.
        super.setContentView(v);
    }

    /**
     * Implicit launch: the intent carries only the action, so the system resolves the target
     * activity. Extras are copied only when bundle is non-null.
     */
    protected void startActivity(String action, Bundle bundle) {
        Intent _intent = new Intent();
        _intent.setAction(action);
        if (bundle != null)
            _intent.putExtras(bundle);
        startActivity(_intent);
    }

    /**
     * 设置标题分割线颜色 C8 灰色，DC 浅灰色
     */
    protected void setTitleStyle(int style) {
        // Needs a title layout to have been inflated, because titleSplitView is null otherwise.
        if (style == STYLE_TITLE_C8) {
            titleSplitView.setBackgroundColor(getResources().getColor(R.color.cor_c8c8c8));
        } else if (style == STYLE_TITLE_DC) {
            titleSplitView.setBackgroundColor(getResources().getColor(R.color.cor_dcdcdc));
        }
    }

    protected void startActivity(Class _class) {
        startActivity(_class, null);
    }

    /**
     * Explicit launch of the given class from this activity; a null bundle means no extras are
     * added.
     */
    protected void startActivity(Class _class, Bundle bundle) {
        Intent _intent = new Intent();
        _intent.setClass(this, _class);
        if (bundle != null)
            _intent.putExtras(bundle);
        startActivity(_intent);
    }

    /**
     * Removes every match of reg from str. With a null or empty reg it falls back to a whitespace
     * class, so "a b\tc" becomes "abc". An invalid reg throws PatternSyntaxException.
     */
    private static String stringFilter(String str, String reg) throws PatternSyntaxException {
        String useReg = "[\n\t\\s]";
        if (!TextUtils.isEmpty(reg)) {
            useReg = reg;
        }
        Pattern pattern = Pattern.compile(useReg);
        Matcher matcher = pattern.matcher(str);
        return matcher.replaceAll("");
    }

    /**
     * 检测是否有emoji表情
     *
     * @param source
     * @return
     */
    public static boolean containsEmoji(String source) {
        // Checks each UTF-16 char on its own and returns true at the first one that fails
        // isEmojiCharacter. An empty string returns false. Each half of a surrogate pair is tested
        // alone, and neither half matches the allowed set.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (isEmojiCharacter(codePoint)) {
                // 判断到了这里表明，确认有表情字符
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiCharacter(char codePoint) {
        // Allowed set: ASCII letters, digits, CJK U+4E00 to U+9FA5, Unicode punctuation and curly
        // quotes. Any other char, including a space or a '+' (a math symbol, not punctuation),
        // makes this return true. The pattern is compiled again for every char checked.
        final String emojiItems = "^[A-Za-z\\d\\u4E00-\\u9FA5\\p{P}‘’“”]+$";
        Pattern pattern = Pattern.compile(emojiItems);
        Matcher matcher = pattern.matcher(String.valueOf(codePoint));
        return !matcher.matches();
    }

    /**
     * The TextWatcher callbacks work together as follows. beforeTextChanged snapshots the text.
     * onTextChanged restores that snapshot when the inserted slice fails containsEmoji, otherwise
     * it strips stringPattern matches. afterTextChanged then cuts text beyond maxContentNumLimit.
     */
    public final class EditTextWatcher implements TextWatcher {
        /**
         * A value of 0 or less turns the length limit off.
         */
        private int maxContentNumLimit = 0;
        /**
         * Holds the field's length after the filtering in onTextChanged; afterTextChanged compares
         * it with the limit.
         */
        private int currentCount = 0;
        private int selectionEnd = 0;
        private String stringPattern;
        private EditText watchedEditText = null;
        private String inputAfterText;
        /**
         * True while the watcher is restoring inputAfterText itself, so the events fired by that
         * setText neither take a new snapshot nor filter again.
         */
        private boolean resetText;
        private int cursorPos;
        private EditTextWatcherCallBack editTextWatcherCallBack;

        public EditTextWatcher(EditText et, int maxContentNumLimit, String stringPattern) {
            this(et, maxContentNumLimit, stringPattern, null);
        }

        public EditTextWatcher(EditText et, int maxContentNumLimit, String stringPattern, EditTextWatcherCallBack editTextWatcherCallBack) {
            this.maxContentNumLimit = maxContentNumLimit;
            this.watchedEditText = et;
            this.stringPattern = stringPattern;
            this.editTextWatcherCallBack = editTextWatcherCallBack;
        }

        @Override
        public void afterTextChanged(Editable mEditable) {

            try {

                // 如果字符的个数如果超过了规定的数量，则进行处理
                if (maxContentNumLimit > 0 && currentCount > maxContentNumLimit) {

                    // Deletes from the limit up to the cursor. For example, with limit 5, text
                    // "abcdefg" and the cursor at 7, the result is "abcde". If the cursor is
                    // before the limit, delete throws; the exception is caught and the text is
                    // left as it was.
                    selectionEnd = watchedEditText.getSelectionEnd();
                    // 删除 maxContentNumLimit~ selectionEnd 区间的字符
                    mEditable.delete(maxContentNumLimit, selectionEnd);

                    // setText makes this watcher run its events again on the shortened text.
                    watchedEditText.setText(mEditable.toString());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The callback runs whether or not trimming took place or threw.
            if (editTextWatcherCallBack != null) {
                editTextWatcherCallBack.afterTextChanged(mEditable);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            if (!resetText) {

                // The snapshot is taken only for user edits; during a self-triggered restore the
                // earlier snapshot has to survive.
                cursorPos = watchedEditText.getSelectionEnd();
                // 这里用s.toString()而不直接用s是因为如果用s，
                // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                // inputAfterText也就改变了，那么表情过滤就失败了
                inputAfterText = s.toString();

            }

            if (editTextWatcherCallBack != null) {
                editTextWatcherCallBack.beforeTextChanged(s, start, count, after);
            }
        }

        /**
         * CharSequence s输入后的所有字符，
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            CharSequence newInput = null;

            if (resetText) {

                resetText = false;

            } else {
                // count is the number of chars just inserted. When nothing is inserted (a pure
                // deletion) the emoji check is skipped.
                if (count >= 1) {
                    try {
                        // The new text starts at start; an out-of-range slice is caught and
                        // treated as empty input.
                        newInput = s.subSequence(start, start + count);
                    } catch (Exception e) {
                        e.printStackTrace();
                        newInput = "";
                    }


                    if (containsEmoji(newInput.toString())) {

                        // Set before setText so that the nested events from the restore are
                        // ignored; the nested onTextChanged clears it again.
                        resetText = true;
                        // 不支持输入Emoji表情符号，恢复输入前的内容
                        watchedEditText.setText(inputAfterText);
                        // The Editable returned here is used to put the cursor back at start,
                        // where the rejected insertion began.
                        final Editable _editable = VdsAgent.trackEditTextSilent(watchedEditText);// 获得文字输入框的内容
                        if (_editable instanceof Spannable) {
                            Spannable spanText = _editable;// 这句是关键，需要使用Spannable类来强制转换_editable，才能获得全部选中焦点的功能
                            try {
                                // start can exceed the restored text's length; the resulting
                                // exception is caught and the cursor is left where setText put it.
                                Selection.setSelection(spanText, start);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Returns before the callback, so a listener never sees the rejected
                        // input.
                        return;
                    } else {

                        // A provisional value, replaced below by the field's real length after
                        // filtering.
                        currentCount = before + count;
                        String _input = VdsAgent.trackEditTextSilent(watchedEditText).toString();
                        // For example, with a null pattern, "a b" becomes "ab" and is written back
                        // with setTextKeepState. The nested event pass then finds the text already
                        // filtered and makes no further change.
                        String _newInput = stringFilter(_input, stringPattern);

                        if (!_input.equals(_newInput)) {
                            watchedEditText.setTextKeepState(_newInput);
                        }

                        currentCount = watchedEditText.length();

                    }

                } else {
                    // Deletions get only the pattern filter and the recount.
                    currentCount = before + count;
                    String _input = VdsAgent.trackEditTextSilent(watchedEditText).toString();
                    String _newInput = stringFilter(_input, stringPattern);

                    if (!_input.equals(_newInput)) {
                        watchedEditText.setTextKeepState(_newInput);
                    }

                    currentCount = watchedEditText.length();
                }

            }

            if (editTextWatcherCallBack != null && !resetText) {
                // The callback receives the original s, start, before and count, not the filtered
                // text.
                editTextWatcherCallBack.onTextChanged(s, start, before, count);
            }
        }
    }

    ;

    /**
     * Lets a caller observe the three TextWatcher events after EditTextWatcher has done its own
     * handling for each one.
     */
    public interface EditTextWatcherCallBack {

        void onTextChanged(CharSequence s, int start, int before, int count);

        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void afterTextChanged(Editable s);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the middle title button text to Activity.setTitle. This is skipped when no title
        // layout was inflated or when the text is empty.
        if (mBtnTitleMiddle != null && !TextUtils.isEmpty(mBtnTitleMiddle.getText())) {
            setTitle(mBtnTitleMiddle.getText().toString());
        }
    }
}
