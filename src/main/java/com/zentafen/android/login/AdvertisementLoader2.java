package com.zentafen.android.login;

import android.text.TextUtils;

/**
 * Loads the sign-up advertisement for the last sign-up step off the main thread and hands it to
 * the step's handler.
 */
class AdvertisementLoader2 implements Runnable {

    private final RegisterActivityFourth activity;

    AdvertisementLoader2(RegisterActivityFourth activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String xml = AdvertisementLoader.fetch();
        if (xml == null) {
            return;
        }
        try {
            String[] ad = activity.parseXml(xml);
            if (ad != null && !TextUtils.isEmpty(ad[1])) {
                activity.handler.obtainMessage(FourthActivityHandler.SHOW_AD, ad).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
