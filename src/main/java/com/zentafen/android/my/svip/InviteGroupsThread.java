package com.zentafen.android.my.svip;

import java.util.Collections;

/**
 * Once every number group is answered: orders the invitable contacts by initial, indexes where
 * each letter starts, and lets InviteHandler show the list.
 */
class InviteGroupsThread extends Thread {

    private final SVIPClubInviteActivity activity;

    InviteGroupsThread(SVIPClubInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Collections.sort(activity.passengerList);
        activity.buildSectionIndex();
        activity.handler.sendEmptyMessage(InviteHandler.LIST_READY);
    }
}
