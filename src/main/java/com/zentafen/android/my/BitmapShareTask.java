/*
 * Saves the captured driver card as a PNG in the app cache, off the main thread. It then posts the
 * result to the activity's handler as a CARD_SAVED message. The message carries the file path, or
 * null when writing failed, along with the share type it was made for. The handler picks the share
 * channel from that share type.
 */
package com.zentafen.android.my;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the captured driver card to a PNG in the app's cache and hands its path to ShareHandler
 * (null when it could not be written). The capture is recycled once written.
 */
class BitmapShareTask implements Runnable {

    /**
     * The activity owns the cache directory and the handler that receives the result message.
     */
    private final ShareAppActivity activity;
    private final String shareType;
    /**
     * Owned by this task from construction on: run recycles it, so the caller must not draw it
     * afterwards.
     */
    private final Bitmap bitmap;

    BitmapShareTask(ShareAppActivity activity, String shareType, Bitmap bitmap) {
        this.activity = activity;
        this.shareType = shareType;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        String imagePath = null;
        // One file per share type, so a second share on the same channel overwrites the first,
        // e.g. "driver_share_wx.png".
        File file = new File(activity.getCacheDir(), "driver_share_" + shareType + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // compress returning false leaves imagePath null, so the handler treats it the same as
            // an IOException.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                imagePath = file.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Recycled in finally, so the pixels are freed whether or not writing succeeded.
            bitmap.recycle();
        }
        // The message is sent on every path, so the handler can always close the loading dialog
        // even when saving failed.
        Message msg = new Message();
        msg.what = ShareHandler.CARD_SAVED;
        Bundle b = new Bundle();
        b.putString("imagePath", imagePath);
        b.putString("shareType", shareType);
        msg.setData(b);
        activity.handler.sendMessage(msg);
    }
}
