package com.zentafen.android.business.ordercar;

/**
 * The tool below the car choice's map is shown or hidden.
 */
public class ToolClickListener implements UserDecideViewTool.ToolListener {

    private final UserDecideActivity activity;

    public ToolClickListener(UserDecideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        activity.viewTool.switchToMap();
    }

    @Override
    public void onHide() {
        activity.viewTool.switchToList();
    }
}
