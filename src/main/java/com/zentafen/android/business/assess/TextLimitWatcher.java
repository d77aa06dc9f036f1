package com.zentafen.android.business.assess;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.zentafen.android.business.model.CommentEntity;
import com.zentafen.android.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Keeps the comment text within maxLength characters and marks the submit button as ready while
 * there is text or a chosen tag.
 */
public class TextLimitWatcher implements TextWatcher {

    private final int maxLength;
    private final EditText editText;
    private final Button submitButton;
    private final ArrayList<CommentEntity> comments;

    public TextLimitWatcher(int maxLength, EditText editText, Button submitButton, ArrayList<CommentEntity> comments) {
        this.maxLength = maxLength;
        this.editText = editText;
        this.submitButton = submitButton;
        this.comments = comments;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            s.delete(maxLength, s.length());
            editText.setSelection(maxLength);
            ToastUtil.show("评价内容最多" + maxLength + "个字");
        }
        submitButton.setSelected(s.toString().trim().length() > 0 || CommentEntity.hasChoice(comments));
    }
}
