/*
 * EditText that shows a clear icon on its right while it has focus and contains text. Tapping the
 * icon empties the field. It acts as its own focus and text listener, and both callbacks switch
 * the icon through setClearIconVisible.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zentafen.android.R;

public class ClearEditText
        extends EditText
        implements TextWatcher, View.OnFocusChangeListener {
    private Drawable clearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon();
    }

    private void initClearIcon() {
        // Index 2 is the right drawable, so a drawableRight set in XML is used as the clear icon.
        this.clearDrawable = getCompoundDrawables()[2];
        if (this.clearDrawable == null) {
            this.clearDrawable = getResources().getDrawable(R.drawable.edit_delete);
        }
        // Bounds are needed because setCompoundDrawables uses the drawable's existing bounds, and
        // a drawable without bounds would not be drawn.
        this.clearDrawable.setBounds(0, 0, this.clearDrawable.getIntrinsicWidth(), this.clearDrawable.getIntrinsicHeight());
        // Hidden at first; it appears only once focus and text are both present.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_UP is checked only while the icon is shown.
        if ((event.getAction() == MotionEvent.ACTION_UP) && (getCompoundDrawables()[2] != null)) {
            boolean touchedIcon;
            // The hit area is the strip between the total right padding and the plain right
            // padding, which is where the icon is drawn.
            if ((event.getX() > getWidth() - getTotalPaddingRight()) && (event.getX() < getWidth() - getPaddingRight())) {
                touchedIcon = true;
            } else {
                touchedIcon = false;
            }
            if (touchedIcon) {
                setText("");
            }
        }
        // The event is passed on even after clearing, so the normal cursor and focus handling
        // still take place.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        this.hasFocus = focused;
        if (focused) {
            setClearIconVisible(getText().length() > 0);
            return;
        }
        setClearIconVisible(false);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable localDrawable = visible ? this.clearDrawable : null;
        // Only the right slot changes; the left, top and bottom drawables are kept.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], localDrawable, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // While unfocused the icon stays hidden, including when text is set from code.
        if (this.hasFocus) {
            setClearIconVisible(text.length() > 0);
        }
    }
}
