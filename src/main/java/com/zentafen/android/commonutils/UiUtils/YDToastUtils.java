/*
 * Shows short toasts on the application context: plain, centred, with an icon, or through one
 * reused toast. The String paths return without showing for a null context or empty text, while
 * showImageToastNew checks only the context. The int overloads resolve a string resource first and
 * then take the matching String path.
 */
package com.zentafen.android.commonutils.UiUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentafen.android.R;

/**
 * Toast 提示
 */
public class YDToastUtils {

    /**
     * Created from the first caller's application context and kept for the life of the process.
     * Later calls reuse it even when they pass a different context.
     */
    private static Toast onceToast;

    public static void showToast(Context context, String msg) {
        toastMsg(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void toastMsg(Context context, String msg) {
        toastMsg(context, msg, Toast.LENGTH_SHORT);
    }

    public static void toastMsg(Context context, int resId) {
        toastMsg(context, context.getString(resId));
    }

    /**
     * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1); empty text shows nothing.
     */
    public static void toastMsg(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Using the application context keeps the toast from holding a reference to an activity
        // that may finish while the toast is showing.
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }

    /**
     * Reuses one toast, so repeated calls replace the text instead of queueing toasts.
     */
    public static void toastMsgOnce(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (onceToast == null) {
            onceToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            onceToast.setText(msg);
        }
        onceToast.show();
    }

    public static void toastMsgOnce(Context context, int resId) {
        toastMsgOnce(context, context.getString(resId));
    }

    public static void showCenterToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        // Gravity CENTER with zero offsets puts the toast in the middle of the screen instead of
        // the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * The centred picture toast shown after a comment is sent.
     */
    public static void showImageToast(Context context) {
        showImageToastNew(context, R.drawable.toast_comment_success_common_a, context.getString(R.string.toast_comment_success_common_a));
    }

    public static void showImageToast(Context context, int iconRes, String msg) {
        showImageToastNew(context, iconRes, msg);
    }

    /**
     * A centred toast with an icon above the text.
     */
    public static void showImageToastNew(Context context, int iconRes, String msg) {
        if (context == null) {
            return;
        }
        // Inflating with a null root means the layout's own root layout_ attributes are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_image_common_a, null);
        ((ImageView) view.findViewById(R.id.toast_image_icon)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.toast_image_text)).setText(msg);
        // A Toast built with new has no default view, so setView must be called before show.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
