package com.zentafen.android.my.svip;

import android.database.Cursor;
import android.text.TextUtils;

import com.zentafen.android.business.journey.PassengerEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the phone's contacts (name, number) off the main thread into the page's passengers, their
 * numbers without spaces, dashes or the +86 prefix, and splits the numbers into groups of groupSize;
 * InviteHandler then asks which of them can be invited.
 */
class ContactsLoadThread extends Thread {

    private final SVIPClubInviteActivity activity;
    private final Cursor cursor;

    ContactsLoadThread(SVIPClubInviteActivity activity, Cursor cursor) {
        this.activity = activity;
        this.cursor = cursor;
    }

    @Override
    public void run() {
        List<PassengerEntity> contacts = new ArrayList<PassengerEntity>();
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String number = cursor.getString(1);
                    if (TextUtils.isEmpty(number)) {
                        continue;
                    }
                    number = number.replace(" ", "").replace("-", "");
                    if (number.startsWith("+86")) {
                        number = number.substring(3);
                    }
                    String name = cursor.getString(0);
                    contacts.add(new PassengerEntity(TextUtils.isEmpty(name) ? number : name, number));
                }
            } finally {
                cursor.close();
            }
        }
        activity.passengers = contacts.toArray(new PassengerEntity[contacts.size()]);
        activity.groupCount = (contacts.size() + activity.groupSize - 1) / activity.groupSize;
        String[] groups = activity.buildNumberGroups(Arrays.asList(activity.passengers));
        activity.handler.obtainMessage(InviteHandler.CONTACTS_LOADED, groups).sendToTarget();
    }
}
