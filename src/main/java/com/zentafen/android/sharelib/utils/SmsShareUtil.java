/*
 * Opens the device's SMS composer with a prefilled body built from the share data, leaving the
 * user to pick a recipient and send.
 */
package com.zentafen.android.sharelib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zentafen.android.messagebus.entity.ShareData;

public class SmsShareUtil {
    public void share(Context context,ShareData shareData) {
        try {
            // The bare "smsto:" scheme with no number lets ACTION_SENDTO target messaging apps
            // without a recipient.
            Uri uri = Uri.parse("smsto:");
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            // The body uses text, or mainTitle when text is empty, then " @ExampleApp \n", then
            // the URL tagged by addUrlParams with 4 plus a newline if url is non-empty; e.g. empty
            // text, title "Hi" and no url give "Hi @ExampleApp \n".
            String url = TextUtils.isEmpty(shareData.text)?
                    (shareData.url==null || "".equals(shareData.url)?shareData.mainTitle + " @ExampleApp \n":shareData.mainTitle+ " @ExampleApp \n" + ShareData.addUrlParams(shareData.url,4) + "\n"):
                    (shareData.url==null||"".equals(shareData.url)?shareData.text + " @ExampleApp \n":shareData.text+ " @ExampleApp \n" + ShareData.addUrlParams(shareData.url,4) + "\n");
            intent.putExtra("sms_body",url);
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no app handling the intent, is only printed, so the caller gets
            // no signal that nothing opened.
            e.printStackTrace();
        }
    }
}
