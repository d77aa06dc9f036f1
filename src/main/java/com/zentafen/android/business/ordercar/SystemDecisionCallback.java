package com.zentafen.android.business.ordercar;

/**
 * The system gave the order to a driver: the order's state is followed until he has it; when it
 * found none the user may cancel.
 */
public class SystemDecisionCallback implements SystemDecisionTask.Callback {

    private final UserDecideActivity activity;

    public SystemDecisionCallback(UserDecideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDecided(boolean decided, String message) {
        if (activity.isFinishing()) {
            return;
        }
        if (decided) {
            activity.showLoadingDialog();
            activity.requestOrderState(activity.order.serviceOrderId);
        } else {
            activity.showErrorDialog(message);
        }
    }
}
