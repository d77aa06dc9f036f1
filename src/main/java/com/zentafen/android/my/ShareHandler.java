package com.zentafen.android.my;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zentafen.android.R;
import com.zentafen.android.business.driver.DriverInfoActivity;
import com.zentafen.android.utils.LoadingDialogUtil;

/**
 * Steps of sharing the driver card, on the main thread. 200 brings the QR code ("qrBitmap"): it is
 * put on the driver page, the page is captured and the capture saved. 201 brings the saved card
 * ("imagePath", null when saving failed), which is shared on the channel of "shareType" (wb, wx or
 * circle).
 */
class ShareHandler extends Handler {

    static final int CARD_SAVED = 201;

    private final ShareAppActivity activity;

    ShareHandler(ShareAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing()) {
            return;
        }
        Bundle b = msg.getData();
        String shareType = b.getString("shareType");
        if (msg.what == 200) {
            DriverInfoActivity.qrCodeImage.setImageBitmap((Bitmap) b.getParcelable("qrBitmap"));
            Bitmap card = activity.captureShareBitmap();
            if (card != null) {
                activity.saveShareBitmap(card, shareType);
            } else {
                endDriverCard();
            }
        } else if (msg.what == CARD_SAVED) {
            String imagePath = b.getString("imagePath");
            if (imagePath == null) {
                endDriverCard();
                return;
            }
            LoadingDialogUtil.dismissLoading();
            hideCardParts();
            activity.shareData.imageUrl = "file://" + imagePath;
            if ("wb".equals(shareType)) {
                activity.weiboShareHelper.share();
            } else {
                activity.wechatShareHelper.setScene("wx".equals(shareType) ? 1 : 2);
                activity.wechatShareHelper.share();
            }
        }
    }

    private void endDriverCard() {
        LoadingDialogUtil.dismissLoading();
        hideCardParts();
        Toast.makeText(activity, R.string.share_failed, Toast.LENGTH_LONG).show();
    }

    /** The QR block and logo are shown on the driver page only for the capture. */
    private void hideCardParts() {
        DriverInfoActivity.qrCodeLayout.setVisibility(View.GONE);
        DriverInfoActivity.logoLayout.setVisibility(View.INVISIBLE);
    }
}
