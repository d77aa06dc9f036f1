package com.zentafen.android.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;
import com.zentafen.android.h5.Utils.EncodingHandler;

/**
 * A square black-on-white QR code of the text, size pixels wide.
 */
public class QrCodeEncoder {

    public static Bitmap encode(String text, int size) throws WriterException {
        return EncodingHandler.createQRCode(text, size);
    }
}
