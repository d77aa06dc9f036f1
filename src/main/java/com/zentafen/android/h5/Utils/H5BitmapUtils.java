/*
 * Builds bitmaps for sharing from an H5 page and writes them to files. getWebViewScreen captures a
 * WebView, and getQrCode draws a QR code with two text lines and an optional logo on a white card.
 * mergeImage stacks one bitmap below another with an overlap, and convertBitmapToFileUri saves a
 * bitmap as PNG and returns a file Uri. Several methods recycle bitmaps through releaseBitmap, so
 * a caller must not use a bitmap after passing it to mergeImage as fg or to
 * convertBitmapToFileUri.
 */
package com.zentafen.android.h5.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;

import com.google.zxing.WriterException;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.h5.R;

import java.io.File;
import java.io.FileOutputStream;

public class H5BitmapUtils {

    /**
     * 截取webView可视区域的屏
     */
    public static Bitmap getWebViewScreen(float bitmapZoom, WebView v) {
        // The capture uses the view's measured size, so the view must already be measured; a width
        // or height of 0 makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint paint = new Paint();

        v.draw(c);
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Bitmap zoomedBitmap = null;
        if (b != null) {
            // Only a factor strictly between 0 and 1 shrinks the capture; for example, 0.5 turns
            // 1080x1920 into 540x960. Any other factor returns the full-size bitmap.
            if (bitmapZoom > 0 && bitmapZoom < 1) {
                Matrix matrix = new Matrix();
                matrix.postScale(bitmapZoom, bitmapZoom); //长和宽放大缩小的比例
                zoomedBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
                if (zoomedBitmap != null) {
                    // The full-size capture is recycled once the scaled copy exists.
                    releaseBitmap(b);
                }
            }
        }

        return zoomedBitmap != null ? zoomedBitmap : b;
    }


    public static Bitmap getQrCode(Context context, int bitmapWidth, String url, Bitmap logoBitmap) {
        Bitmap qrBitmap = null;
        Bitmap mergeBitmap = null;

        try {

            qrBitmap = EncodingHandler.createQRCode(url, UIUtils.dip2px(context, 125));

            int qrWidth = qrBitmap.getWidth();
            int qrHeight = qrBitmap.getHeight();
            if (qrWidth != 0 && qrHeight != 0) {
                // The card is bitmapWidth wide and 93dp taller than the QR code, which is
                // requested at 125dp, to leave room for the two text lines below it.
                mergeBitmap = Bitmap.createBitmap(bitmapWidth, qrHeight + UIUtils.dip2px(context, 93), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(mergeBitmap);
                canvas.drawColor(Color.WHITE);
                Paint paint = new Paint();
                paint.setAntiAlias(true);

                paint.setTextAlign(Paint.Align.CENTER);
                //最上层行字
                paint.setTextSize(38);
                paint.setColor(context.getResources().getColor(R.color.cor_585858));
                Paint.FontMetrics fm = paint.getFontMetrics();
                // This is the baseline that centres the first line vertically in a 36dp box. The
                // box starts 3dp below the QR code, which sits 19dp from the top. The baseline is
                // the box centre plus half the text height minus the descent.
                float x = qrHeight + UIUtils.dip2px(context, 19) + UIUtils.dip2px(context, 3) + UIUtils.dip2px(context, 36) / 2 + (fm.descent - fm.ascent) / 2 - fm.descent;
                canvas.drawText(context.getString(R.string.recharge_back_share_text1), bitmapWidth * 1f / 2, x, paint);
                //最上层又一行字
                paint.setTextSize(42);
                paint.setColor(context.getResources().getColor(R.color.cor_222222));


                // The second line is centred the same way in a 40dp box 25dp below the QR code,
                // reusing the font metrics measured at the first text size.
                float y = qrHeight + UIUtils.dip2px(context, 19) + UIUtils.dip2px(context, 25) + UIUtils.dip2px(context, 40) / 2 + (fm.descent -
                        fm.ascent) / 2 - fm.descent;
                canvas.drawText(context.getString(R.string.recharge_back_share_text2), bitmapWidth * 1f / 2, y, paint);
                // Clips drawing to the QR code's rectangle, centred horizontally and 19dp from the
                // top, so the logo drawn afterwards cannot spill outside the code.
                canvas.clipRect((bitmapWidth - qrWidth) * 1f / 2, UIUtils.dip2px(context, 19), (bitmapWidth - qrWidth) * 1f / 2 + qrWidth, qrHeight + UIUtils.dip2px(context, 19));
                canvas.drawBitmap(qrBitmap, (bitmapWidth - qrWidth) * 1f / 2, UIUtils.dip2px(context, 19), paint);

                if (logoBitmap != null) {
                    int logoWidth = logoBitmap.getWidth();
                    int logoHeight = logoBitmap.getHeight();
                    if (logoWidth > 0 && logoHeight > 0) {
                        // Scales the logo to a quarter of the QR width; a 400px code and a 200px
                        // logo give 0.5, so the logo is drawn 100px wide. Scaling about the code's
                        // centre keeps the centred logo centred.
                        float scaleBig = qrWidth * 1f / 4 / logoWidth;

                        canvas.scale(scaleBig, scaleBig, bitmapWidth / 2, UIUtils.dip2px(context, 19) + qrHeight / 2);

                        canvas.drawBitmap(logoBitmap, (bitmapWidth - logoWidth) / 2, UIUtils.dip2px(context, 19) + (qrHeight - logoHeight) / 2, paint);
                    }
                }


                canvas.save();

                canvas.restore();
            }


        } catch (WriterException e) {
            e.printStackTrace();
        } finally {
            // The QR bitmap is recycled in every case. On a WriterException or a zero-size code,
            // the method returns null.
            releaseBitmap(qrBitmap);
        }
        return mergeBitmap;
    }

    public static Bitmap mergeImage(Bitmap bg, Bitmap fg, int b3Height) {
        // Null or empty inputs return null without recycling anything.
        if (bg == null || fg == null) {
            return null;
        }
        int bgWidth = bg.getWidth();
        int bgHeight = bg.getHeight();
        int fgWidth = fg.getWidth();
        int fgHeight = fg.getHeight();
        if (bgWidth == 0 || bgHeight == 0 || fgWidth == 0 || fgHeight == 0) {
            return null;
        }
        // fg overlaps the bottom b3Height pixels of bg. For example, a 1080x1500 bg, a 1000x400 fg
        // and a b3Height of 100 give a 1080x1800 result with fg placed at x 40, y 1400.
        Bitmap mergeBitmap = Bitmap.createBitmap(bgWidth, bgHeight + fgHeight - b3Height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(mergeBitmap);
        canvas.drawBitmap(bg, 0, 0, null);
        canvas.drawBitmap(fg, (bgWidth - fgWidth) * 1f / 2, bgHeight - b3Height, null);

        canvas.save();

        canvas.restore();
        // Only fg is recycled here; bg is left to the caller.
        releaseBitmap(fg);
        return mergeBitmap;
    }

    public static Uri convertBitmapToFileUri(Context context, String fileName, Bitmap bitmap) {
        if (bitmap == null)
            return null;

        FileOutputStream out = null;
        File file;
        Uri uri;
        try {
            String dirPath;
            // Uses the app's external files directory when storage is mounted or not removable,
            // and the internal files directory otherwise.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable())
                dirPath = context.getExternalFilesDir(null).getAbsolutePath();
            else {
                dirPath = context.getFilesDir().getAbsolutePath();
            }

            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }


            // fileName gets a .png suffix, and an existing file of that name is overwritten.
            file = new File(dir, fileName + ".png");
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            uri = Uri.fromFile(file);
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The input bitmap is recycled on success and failure alike. Any exception is printed
            // and the method returns null.
            releaseBitmap(bitmap);
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    public static void releaseBitmap(Bitmap bitmap) {
        // Skips null and already recycled bitmaps, so calling it twice on the same bitmap is
        // harmless.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
