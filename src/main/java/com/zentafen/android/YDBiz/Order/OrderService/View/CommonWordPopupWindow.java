/*
 * Collects one short common phrase in a centered popup and hands the trimmed text to an
 * IAddCommonWordListener. The constructor shows the window at once and then binds the views. A
 * text watcher enables the OK button only when the field is not empty, and it shows a counter out
 * of 50 once 40 or more characters are typed. OK passes the text to the listener without closing.
 * Cancel and the close area dismiss the window, and every dismiss calls the listener's close and
 * hides the keyboard half a second later.
 */
package com.zentafen.android.YDBiz.Order.OrderService.View;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;

public class CommonWordPopupWindow extends PopupWindow implements View.OnClickListener {
    private View view;
    private EditText addCommonWordEdit;
    private TextView add_common_word_num;
    private View add_common_word_cancel;
    private View add_common_word_ok;
    private Activity mActivity;

    public CommonWordPopupWindow(Activity mActivity, IAddCommonWordListener iAddCommonWordListener) {
        super(mActivity);
        this.mActivity = mActivity;
        // The listener is assigned before the window can be dismissed, because dismiss calls it
        // without a null check.
        this.iAddCommonWordListener = iAddCommonWordListener;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        view = ((LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.add_common_word_dialog, null);
        view.findViewById(R.id.v_close_space).setOnClickListener(this);
        this.setContentView(view);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        // Adjust-resize lets the content shrink when the soft keyboard opens instead of being
        // covered by it.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        this.setAnimationStyle(R.style.dialogWindowAnim);
        // The popup is shown inside the constructor, anchored to its own content view, before
        // initView binds the editor and buttons.
        showAtLocation(view, Gravity.CENTER, 0, 0);
        initView();
    }

    IAddCommonWordListener iAddCommonWordListener;

    //接口事件
    public interface IAddCommonWordListener {
        /**
         * Called from every dismiss, whether it comes from cancel, the close area, or the caller.
         */
        void close();

        /**
         * Receives the trimmed text. Whitespace-only input still enables OK, so this can receive
         * an empty string.
         */
        void addCommonWord(String word);
    }

    private void initView() {
        addCommonWordEdit = (EditText) view.findViewById(R.id.add_common_word_et);
        add_common_word_num = (TextView) view.findViewById(R.id.add_common_word_num);
        add_common_word_cancel = view.findViewById(R.id.add_common_word_cancel);
        add_common_word_ok = view.findViewById(R.id.add_common_word_ok);

        addCommonWordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is read from the editor itself rather than from the Editable argument.
                String str = VdsAgent.trackEditTextSilent(addCommonWordEdit).toString();
                int num = 0;
                if (!TextUtils.isEmpty(str)) {
                    num = str.length();
                    add_common_word_ok.setEnabled(true);
                } else {
                    add_common_word_ok.setEnabled(false);
                }
                // The counter appears only when 10 or fewer characters remain; 42 characters shows
                // "42/50", while 39 hides it.
                if (50 - num <= 10) {
                    add_common_word_num.setText(num + "/50");
                    add_common_word_num.setVisibility(View.VISIBLE);
                } else {
                    add_common_word_num.setVisibility(View.GONE);
                }
            }
        });

        add_common_word_cancel.setOnClickListener(this);
        add_common_word_ok.setOnClickListener(this);
    }

    private void showSoftInput() {
        // A zero delay still posts the call to the current thread's queue, so the keyboard opens
        // after show has finished.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                YDCommonUtils.openInputMethod(mActivity, addCommonWordEdit);
            }

        }, 0);
    }

    private void hideSoftInput() {
        // Hiding the keyboard is deferred by 500 ms after dismiss.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                YDCommonUtils.hideInputMethod(mActivity);
            }

        }, 500);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_common_word_cancel:
            case R.id.v_close_space:
                dismiss();
                break;
            // The window stays open after OK; closing it is left to the caller or to the cancel
            // controls.
            case R.id.add_common_word_ok:
                if (iAddCommonWordListener != null) {
                    iAddCommonWordListener.addCommonWord(VdsAgent.trackEditTextSilent(addCommonWordEdit).toString().trim());
                }
                break;
        }
    }

    public void show(View parent) {
        // Returns silently when there is no live activity to attach the window to.
        if (mActivity == null || mActivity.isFinishing()) return;
        showAtLocation(parent, Gravity.TOP, 0, 0);
        // Clearing the text fires afterTextChanged, which disables OK and hides the counter for
        // the new entry.
        addCommonWordEdit.setText("");
        showSoftInput();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The listener is called after the window is already removed, then the delayed keyboard
        // hide is scheduled.
        iAddCommonWordListener.close();
        hideSoftInput();
    }
}
