/*
 * Builds a focusable bubble whose only content is a padded dark text view. It lists a journey's
 * time, start address, vehicle and car name, one per line, skipping any that are missing.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zentafen.android.business.model.JourneyModel;

/**
 * A bubble over the "journey info" button: when, from where and with which car the trip runs.
 */
public class JourneyInfoPopupWindow extends PopupWindow {

    public JourneyInfoPopupWindow(Context context, JourneyModel journey, int stage) {
        super(context);
        TextView view = new TextView(context);
        // A padding of 12 density-independent units becomes pixels, so it is 24 px at density 2.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundColor(0xEE333333);
        view.setTextColor(0xFFFFFFFF);
        StringBuilder text = new StringBuilder();
        if (journey != null) {
            append(text, journey.timeText);
            append(text, journey.startAddress);
            append(text, journey.vehicleDesc);
            append(text, journey.carName);
        }
        // With a null journey, or every field empty, the text is still empty here, so the fallback
        // message is shown instead.
        view.setText(text.length() == 0 ? "暂无行程信息" : text);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background drawable, outside-touchable and focusable settings let a tap
        // outside the bubble close it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Skips null or empty lines and adds a newline only before a line that follows another, so
     * time and car alone give "time\ncar".
     */
    private static void append(StringBuilder text, String line) {
        if (!TextUtils.isEmpty(line)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(line);
        }
    }
}
