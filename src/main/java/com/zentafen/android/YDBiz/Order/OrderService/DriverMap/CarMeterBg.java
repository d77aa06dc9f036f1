/*
 * Stretches a nine-patch background drawable into one reusable ARGB bitmap and hands it out as a
 * Baidu map BitmapDescriptor. The constructor decodes the drawable and builds the NinePatch from
 * its chunk, while init only reallocates the target bitmap and canvas at a new size. Both getters
 * erase the bitmap and redraw the same nine-patch across its full size, so they produce the same
 * image. getBgWidth and getBgHeight return that size in pixels.
 */
package com.zentafen.android.YDBiz.Order.OrderService.DriverMap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.Utils.ContextHolder;

public class CarMeterBg {
    private Bitmap mBackGround = null;// new 9-patch bg
    private NinePatch mBackGroundNinePatch = null;// ninepatch
    private int bgWidth;
    private int bgHeight;

    private Bitmap hint;
    private Canvas mCanvas = null;//中层canvas

    public CarMeterBg(int width, int height) {
        // Sizes go through the same divide-by-three, dp-to-pixel conversion as CarMeter, e.g. 300
        // gives 100 dp.
        bgHeight = getHeight(height);
        bgWidth = getWidth(width);
        mBackGround = BitmapFactory.decodeResource(ContextHolder.getContext().getResources(), R.drawable.bg_distance_time_pop);
        byte[] chunk = mBackGround.getNinePatchChunk();
        // The NinePatch is built only when the decoded bitmap carries a valid nine-patch chunk;
        // otherwise the field stays null.
        if (NinePatch.isNinePatchChunk(chunk)) {
            mBackGroundNinePatch = new NinePatch(mBackGround, chunk, null);
        }
        hint = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(hint);
    }
    public void init(int width, int height) {
        bgHeight = getHeight(height);
        bgWidth = getWidth(width);
        hint = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(hint);
    }
    
    /**
     * 计价器背景图
     */
    public BitmapDescriptor getMarkerIconBillingBg() {
        if (mCanvas != null) {
            // The bitmap is cleared first, so the nine-patch is drawn onto a transparent bitmap.
            hint.eraseColor(Color.TRANSPARENT);
            // The nine-patch is stretched to fill a rect covering the whole bitmap.
            mBackGroundNinePatch.draw(mCanvas, new Rect(0, 0, bgWidth, bgHeight));
        }
       return BitmapDescriptorFactory.fromBitmap(hint);
    }
    public BitmapDescriptor getMarkerIconSingleDistanceAndTimeBg() {
        if (mCanvas != null) {
            hint.eraseColor(Color.TRANSPARENT);
            mBackGroundNinePatch.draw(mCanvas, new Rect(0, 0, bgWidth, bgHeight));
        }
        return BitmapDescriptorFactory.fromBitmap(hint);
    }
    public int getBgWidth() {
        return bgWidth;
    }
	public int getBgHeight() {
        return bgHeight;
    }
	
    /**
     * Integer division drops the remainder before conversion, so 31 and 30 both give 10 dp.
     */
    private int getWidth(int w) {
        return UIUtils.dip2px(ContextHolder.getContext(), w/3);
    }
	
	private int getHeight(int w) {
	    return UIUtils.dip2px(ContextHolder.getContext(), w/3);
	}
    
}
