/*
 * The popup's content is one dark TextView. With no journey or no driver name it shows a waiting
 * notice and is not clickable. Otherwise it shows the name, plus the car number when present, and
 * a tap closes the popup and opens the dialer with the driver's phone.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zentafen.android.business.model.JourneyModel;

/**
 * A bubble over the "contact driver" button: the driver's name and car; tapping it dials the
 * driver. Before a driver is assigned (stage 1 of a booked trip without driver) it says so.
 */
public class ContactDriverPopupWindow extends PopupWindow {

    public ContactDriverPopupWindow(final Context context, final JourneyModel journey, int stage) {
        super(context);
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundColor(0xEE333333);
        view.setTextColor(0xFFFFFFFF);
        // The phone is read once at construction, so later changes to the journey are not seen.
        final String phone = journey == null ? null : journey.driverPhone;
        if (journey == null || TextUtils.isEmpty(journey.driverName)) {
            view.setText("司机确认后可联系司机");
        } else {
            // For name X and car A1 the text is "呼叫司机 X(A1)"; with no car number it is just "呼叫司机
            // X".
            view.setText("呼叫司机 " + journey.driverName + (TextUtils.isEmpty(journey.carNumber) ? "" : "(" + journey.carNumber + ")"));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // A null phone gives an empty tel: URI, which opens the dialer with no number.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone)));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
        setContentView(view);
        setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background plus the outside-touchable and focusable flags let a touch
        // outside, or back, close the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
