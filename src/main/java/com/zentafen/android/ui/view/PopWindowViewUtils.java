/*
 * Shows a two-layer choice popup over the host activity and sends each choice on to another
 * screen. showAlertDialog_popWindow first sets up a full-screen shadow window from popview_shadow,
 * then a narrower prepaid window, and wires that window's three buttons and the back key. Every
 * path calls dismissAlertDialog_popWindow before it starts an activity. The order fields passed on
 * come from the second constructor or, when index is 1000, are copied from the OrderEntry of the
 * third constructor at click time. When index is 1001, cancel and back open HomeActivity with
 * order_id.
 */
package com.zentafen.android.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.zentafen.android.R;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.ui.HomeActivity;
import com.zentafen.android.ui.selectcar.CardAndAccountActivity;
import com.zentafen.android.ui.selectcar.CreditCardVerify;
import com.zentafen.android.utils.Logger;

public class PopWindowViewUtils {
    private static final String TAG = "PopWindowViewUtils";

    /**
     * The prepaid dialog window, created anew on each showAlertDialog_popWindow call, so only the
     * latest pair of windows can be dismissed through this object.
     */
    private PopupWindow popupWindow;
    /**
     * Full-screen backdrop that sits under popupWindow and is dismissed together with it.
     */
    private PopupWindow popupWindow_shadow;
    private OrderEntry mOrderEntry;
    private Activity mActivity;
    private int layoutId;
    private long order_id;
    private String city;
    private String car_type_id;
    private int mProductTypeValue;
    /**
     * Selects the routing: 1000 reads the order data from mOrderEntry on click, and 1001 sends
     * cancel and back to HomeActivity; any other value uses the fields as they were given.
     */
    private int index = 0;
    private float min_amount;

    public PopWindowViewUtils(Activity activity, int layoutId) {
        this.mActivity = activity;
        this.layoutId = layoutId;
    }

    /**
     * Supplies the order fields directly, for use when index is not 1000, since those clicks send
     * these values unchanged.
     */
    public PopWindowViewUtils(Activity activity, long order_id, String city, String car_type_id, int productType, float min_amount, int index) {
        this.mActivity = activity;
        this.order_id = order_id;
        this.city = city;
        this.car_type_id = car_type_id;
        this.index = index;
        this.mProductTypeValue = productType;
        this.min_amount = min_amount;
    }

    /**
     * Only the entry and index are stored; the other order fields stay at their defaults until a
     * button click with index 1000 copies them from entry, so entry must be non-null in that case.
     */
    public PopWindowViewUtils(Activity activity, OrderEntry entry, int index) {
        this.mActivity = activity;
        this.index = index;
        this.mOrderEntry = entry;
    }

    public void showAlertDialog_popWindow() {
        LayoutInflater inflate = LayoutInflater.from(mActivity);
        View popview = inflate.inflate(R.layout.popview_shadow, null);
        // The backdrop is built and handed to PopWindowView before the dialog window, with the
        // decor view as anchor, centred gravity and zero offsets; the final true makes the window
        // focusable.
        popupWindow_shadow = new PopupWindow(popview, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
        PopWindowView.getDialogAlertPopupWindow(popupWindow_shadow, popview, mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        int width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        View view = inflate.inflate(R.layout.popview_prepaid, null);
        // The dialog is 40 pixels narrower than the display and wraps its content height; for
        // example, a 1080 px wide screen gives a 1040 px window.
        popupWindow = new PopupWindow(view, width - 40, LayoutParams.WRAP_CONTENT, true);
        PopWindowView.getDialogAlertPopupWindow(popupWindow, view, mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        Button mBtn_pop_checkout_card = (Button) view.findViewById(R.id.btn_checkout_card);
        Button mBtn_pop_checkout_recharge = (Button) view.findViewById(R.id.btn_checkout_recharge);
        Button mBtn_pop_cancel = (Button) view.findViewById(R.id.btn_checkout_cancel);
        // The content view must be focusable and hold focus to receive the key events handled by
        // the listener below.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        view.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Logger.e(TAG, "11111111111111111");
                // Back closes both windows; only index 1001 then goes on to HomeActivity, passing
                // order_id in a bundle.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissAlertDialog_popWindow();

                    if (index == 1001) {
                        OrderComfirmInfoEntry.getinstance().clear();
                        Intent it = new Intent();
                        it.setClass(mActivity, HomeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("order_id", order_id);
                        it.putExtras(bundle);
                        mActivity.startActivity(it);
                    }

                }
                // The event is never reported as consumed, whichever key it was.
                return false;
            }
        });
        mBtn_pop_checkout_card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAlertDialog_popWindow();

                // The order fields are refreshed from the entry at click time, so the values sent
                // are whatever the entry holds at that moment.
                if (index == 1000) {
                    order_id = mOrderEntry.getServiceOrderId();
                    city = mOrderEntry.getCity();
                    car_type_id = String.valueOf(mOrderEntry.getCarTypeId());
                    mProductTypeValue = mOrderEntry.getProductType().getValue();
                }
                Intent intent = new Intent(mActivity, CreditCardVerify.class);
                intent.putExtra("checkout_key", "checkout_value_card");

                intent.putExtra("order_id", order_id);
                intent.putExtra("city", city);
                intent.putExtra("car_type_id", car_type_id);
                intent.putExtra("productType", mProductTypeValue);
                intent.putExtra("comming", "jouneyCard");

                mActivity.startActivity(intent);
            }
        });
        mBtn_pop_checkout_recharge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAlertDialog_popWindow();

                if (index == 1000) {
                    order_id = mOrderEntry.getServiceOrderId();
                    city = mOrderEntry.getCity();
                    car_type_id = String.valueOf(mOrderEntry.getCarTypeId());
                    mProductTypeValue = mOrderEntry.getProductType().getValue();
                    // Only the recharge path copies min_amount; the card path neither reads nor
                    // sends it.
                    min_amount = mOrderEntry.getMinAmount();
                }

                Intent intent = new Intent(mActivity, CardAndAccountActivity.class);
                intent.putExtra("checkout_key", "checkout_value_recharge");
                intent.putExtra("order_id", order_id);
                intent.putExtra("city", city);
                intent.putExtra("min_amount", min_amount);
                Logger.d(TAG, "----------- : " + min_amount);
                intent.putExtra("car_type_id", car_type_id);
                intent.putExtra("productType", mProductTypeValue);
                mActivity.startActivity(intent);
            }
        });
        mBtn_pop_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAlertDialog_popWindow();

                // Cancel only dismisses the windows, except with index 1001, where it acts the
                // same as the back key.
                if (index == 1001) {
                    OrderComfirmInfoEntry.getinstance().clear();
                    Intent it = new Intent();
                    it.setClass(mActivity, HomeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("order_id", order_id);
                    it.putExtras(bundle);
                    mActivity.startActivity(it);
                }
            }
        });
    }

    /**
     * Each window is checked for null and for being shown, so this can run before the popup was
     * ever shown, or twice in a row, without error.
     */
    public void dismissAlertDialog_popWindow() {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();

        if (popupWindow_shadow != null && popupWindow_shadow.isShowing())
            popupWindow_shadow.dismiss();
    }
}
