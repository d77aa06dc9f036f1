package com.zentafen.android.view.panel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zentafen.android.R;

/**
 * A bar shown over a chat message with two actions: copy the text (tv_action_left) and keep it as
 * a common phrase (tv_action_right). The listener gets the tapped action view.
 */
public class CommonTextPanel extends PopupWindow implements View.OnClickListener {

    public interface OnActionClickListener {
        void onActionClick(View view);
    }

    private OnActionClickListener listener;
    private String selectedText;

    public CommonTextPanel(Context context) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xEE333333);
        bar.addView(action(context, R.id.tv_action_left, "复制"));
        bar.addView(action(context, R.id.tv_action_right, "添加到常用语"));
        setContentView(bar);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private TextView action(Context context, int id, String text) {
        TextView view = new TextView(context);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(0xFFFFFFFF);
        view.setId(id);
        view.setText(text);
        view.setOnClickListener(this);
        return view;
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.listener = listener;
    }

    /**
     * The text of the message the panel was last shown for.
     */
    public String getSelectedText() {
        return selectedText;
    }

    /**
     * Shows the panel over the message view for its text.
     */
    public void show(View anchor, String text) {
        selectedText = text;
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        showAsDropDown(anchor, 0, -anchor.getHeight() - getContentView().getMeasuredHeight());
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onActionClick(v);
        }
    }
}
