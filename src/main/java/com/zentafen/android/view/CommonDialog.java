/*
 * Builds its whole view in code: a vertical root padded 16 dp, holding a centred message and a row
 * of two equal-width buttons. Text and listeners are set after construction. The click handlers
 * read the listener fields at click time, so setting them any time before a tap works.
 */
package com.zentafen.android.view;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with a left and a right button; each button runs its listener and closes the dialog.
 */
public class CommonDialog extends Dialog {

    private final TextView messageView;
    private final Button leftButton;
    private final Button rightButton;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;

    public CommonDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, also used as the gap under the message; at density 3.0 that is 48 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, 0, 0, padding);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        leftButton = new Button(context);
        rightButton = new Button(context);
        // Width 0 with weight 1 splits the row evenly between the two buttons, and the right
        // button gets its own copy of these params.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(leftButton, lp);
        buttons.addView(rightButton, new LinearLayout.LayoutParams(lp));
        root.addView(buttons);
        setContentView(root);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, and a tap with no listener only
                // closes it.
                dismiss();
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
            }
        });
    }

    /**
     * Wraps the text in a SpannableString so callers can add spans before setMessage; null becomes
     * an empty string.
     */
    public CharSequence buildText(String text) {
        return new SpannableString(text == null ? "" : text);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setLeftButton(CharSequence text) {
        leftButton.setText(text);
    }

    public void setRightButton(CharSequence text) {
        rightButton.setText(text);
    }

    public void setLeftListener(View.OnClickListener listener) {
        leftListener = listener;
    }

    public void setRightListener(View.OnClickListener listener) {
        rightListener = listener;
    }
}
