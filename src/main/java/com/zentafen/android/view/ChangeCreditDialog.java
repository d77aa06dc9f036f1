/*
 * Builds a bottom-anchored dialog with no title, whose content is a white vertical list of
 * TextViews. Callers make each row with createOption, then add it with addOption (numbered) or
 * setCancelOption (not numbered). Rows appear in the order they are added. The listener is read at
 * tap time, so it may be set any time before a tap.
 */
package com.zentafen.android.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sheet of options at the bottom of the screen (such as "change card" and "try again") and a
 * cancel option. Tapping an option closes the sheet and tells the confirm listener which one, by
 * the order it was added in (0 first).
 */
public class ChangeCreditDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm(int index);
    }

    private final LinearLayout options;
    private int optionCount;
    private OnConfirmListener confirmListener;

    public ChangeCreditDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        options = new LinearLayout(context);
        options.setOrientation(LinearLayout.VERTICAL);
        options.setBackgroundColor(0xFFFFFFFF);
        setContentView(options);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public TextView createOption(String text) {
        TextView option = new TextView(getContext());
        // 14 dp converted to pixels, so at density 2.0 each side gets 28 px.
        int padding = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        option.setPadding(padding, padding, padding, padding);
        option.setGravity(Gravity.CENTER);
        option.setText(text);
        return option;
    }

    public void addOption(TextView option) {
        // The index is fixed when the option is added: the first addOption gets 0 and the second
        // 1. Cancel options do not advance the count, so an option added after one still gets the
        // next number.
        final int index = optionCount++;
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed first, and with no listener set a tap only closes it.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm(index);
                }
            }
        });
        options.addView(option);
    }

    public void setCancelOption(TextView option) {
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel row only dismisses and never reaches the confirm listener.
                dismiss();
            }
        });
        options.addView(option);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
    }
}
