package com.zentafen.android.callback;

/**
 * Callbacks that list screens hand to their adapters.
 */
public class ApiCallbacks {

    /**
     * A row's own action (the button revealed beside it) was tapped.
     */
    public interface ListCallback {
        void onItemAction(int position);
    }
}
