/*
 * Maps an order status code to the end-of-trip view that renders it. Status 1 gives the bill
 * confirmation view, 2, 3 and 6 the before-payment view, and 4, 5 and 7 the after-payment view.
 * Status 8, 9, 16 and 17 give the doubt view, which also receives the status, and 19 and 20 the
 * taxi view. Any other status returns null, so callers must check the result.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd.viewutils;

import android.content.Context;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;

public class TripEndFactory {
    public static ITripEndView produce(int status, Context context, OrderInfo orderDetail) {
        switch (status) {
            case 1:
                return new BillConfirmView(context, orderDetail);

            case 2:
            case 3:
            case 6:
                return new NewPayMentBeforeView(context, orderDetail);

            case 4:
            case 5:
            case 7:
                return new NewPayMentAfterView(context, orderDetail);

            case 8:
            case 9:
            case 16:
            case 17:
                return new NewPayMentDoubtView(context, orderDetail, status);

            case 19:
            case 20:
                return new TaxiEndTripView(context, orderDetail);
            default:
                break;
        }

        return null;
    }
}
