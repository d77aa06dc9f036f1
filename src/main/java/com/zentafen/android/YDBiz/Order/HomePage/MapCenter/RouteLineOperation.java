/*
 * Forwards the received point unchanged to MapResponseCenter as OPERATION_ROUTELINE unless
 * cancelled; error delivery, resolve and finish do nothing.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter;

public class RouteLineOperation extends BaseOperation<MapCenter.ReceiverLocationPoint> {

    @Override
    protected void handleOperation(MapCenter.ReceiverLocationPoint param) {
        if(this.isCancel())return;
        MapResponseCenter.getInstance().postNotificationName(MapResponseCenter.OPERATION_ROUTELINE, param);
    }

    @Override
    public void finish() {

    }

    @Override
    protected void deliverError(OperationError error) {

    }

    @Override
    protected void handleResolve() {

    }

}
