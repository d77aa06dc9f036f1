package com.zentafen.android.business.assess;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The page of the comment pager where the passenger writes the comment text.
 */
public class CommentInputView extends LinearLayout {

    private final EditText editText;

    public CommentInputView(Context context) {
        super(context);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.LEFT);
        editText.setHint("请输入评价内容");
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public EditText getEditText() {
        return editText;
    }

    public String getEditContent() {
        return editText.getText().toString().trim();
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        editText.clearFocus();
    }
}
