package com.zentafen.android.my.svip;

import android.os.Handler;
import android.os.Message;

/**
 * Steps of the invite list on the main thread: the contacts are read (obj: their number groups,
 * null when there are none), then the list of invitable contacts is ready.
 */
class InviteHandler extends Handler {

    static final int CONTACTS_LOADED = 1;
    static final int LIST_READY = 2;

    private final SVIPClubInviteActivity activity;

    InviteHandler(SVIPClubInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing()) {
            return;
        }
        if (msg.what == CONTACTS_LOADED) {
            String[] groups = (String[]) msg.obj;
            if (groups == null) {
                activity.refreshList();
                return;
            }
            activity.resetGroupFlags();
            // Flag 0 is the user's own request (loadInviteInfo), so group i goes as flag i + 1.
            for (int i = 0; i < groups.length; i++) {
                activity.postPhoneRequest(groups[i], i + 1);
            }
        } else if (msg.what == LIST_READY) {
            activity.refreshList();
        }
    }
}
