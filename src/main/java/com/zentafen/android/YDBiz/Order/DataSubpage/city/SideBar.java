/*
 * Draws a vertical column of index labels and reports which one the finger is over. The label list
 * is built from a head plus the upper-cased strings given to setSlidString or setAroundSlidString.
 * The head is either a custom label or the labels for the current mode. onDraw and touch handling
 * both split the view height evenly among the labels, and the touched slot is highlighted and
 * shown in the floating text view until the finger lifts.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表右侧的字母索引条。Normal 模式在字母前加“常”“热”，Hot 模式只加“热”；
 * setAroundSlidString 在有周边城市时加“周边”。按下时在 setTextView 给出的浮层中显示所选字母。
 */
public class SideBar extends View {

    public enum Mode {
        Normal, Hot
    }

    /**
     * 当前模式，选城市页面按它换算头部行号
     */
    public static Mode mode = Mode.Normal;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener listener;
    private List<String> letters = new ArrayList<>();
    private List<String> slid = new ArrayList<>();
    private int choose = -1;
    private Paint paint = new Paint();
    private TextView textDialog;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void changeMode(Mode newMode) {
        // mode is static, so this changes it for every SideBar; other instances use the new mode
        // on their next rebuild.
        mode = newMode;
        rebuild(null);
    }

    public void setSlidString(List<String> list) {
        slid = list;
        rebuild(null);
    }

    public void setAroundSlidString(List<String> list, boolean noAround) {
        slid = list;
        rebuild(noAround ? null : "周边");
    }

    private void rebuild(String head) {
        letters = new ArrayList<>();
        if (head != null) {
            letters.add(head);
        } else if (mode == Mode.Normal) {
            letters.add("常");
            letters.add("热");
        } else {
            letters.add("热");
        }
        // Head labels come first, then the upper-cased strings; for example, Normal mode with slid
        // [a, b] gives 常, 热, A, B.
        for (String s : slid) {
            letters.add(s.toUpperCase());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        // Each label owns an equal slice of the height. Its text size is 70% of the slice, capped
        // at 32, and its baseline sits at the slice middle plus half the text size. For example,
        // 600 px over 20 labels gives 30 px slices and 21 px text.
        float each = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setTextSize(Math.min(each * 0.7f, 32));
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            float x = getWidth() / 2f - paint.measureText(letters.get(i)) / 2;
            canvas.drawText(letters.get(i), x, each * i + each / 2 + paint.getTextSize() / 2, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return false;
        }
        // The slot uses the same even split as drawing; for example, y 95 on a 600 px view with 20
        // labels gives 95/600*20 = 3.16, which truncates to slot 3.
        int c = (int) (event.getY() / getHeight() * letters.size());
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
        } else if (c != choose && c >= 0 && c < letters.size()) {
            // The listener and overlay fire only when the slot changes and lies inside the list,
            // so dragging within one label or past either end reports nothing new.
            choose = c;
            if (listener != null) {
                listener.onTouchingLetterChanged(letters.get(c));
            }
            if (textDialog != null) {
                textDialog.setText(letters.get(c));
                textDialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }
}
