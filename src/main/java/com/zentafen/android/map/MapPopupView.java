/*
 * Shows at most one info bubble on the map. addOverlay puts the title and detail into the inflated
 * overlay_popup layout, renders it to a bitmap, and uses that bitmap as the marker of a single
 * OverlayItem at the given point. size reports 0 or 1 depending on whether that item exists, and
 * createItem returns it for any index. draw places the bitmap at the projected point itself
 * instead of calling the base draw, and dismiss clears the item again. A tap on the bubble goes to
 * the PopupViewTapListener, so setPopupViewListener must be called before the bubble can be
 * tapped.
 */
package com.zentafen.android.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mapabc.mapapi.core.OverlayItem;
import com.mapabc.mapapi.map.ItemizedOverlay;
import com.mapabc.mapapi.map.MapView;
import com.mapabc.mapapi.map.Projection;
import com.zentafen.android.R;

/**
 * 地图图钉，改进了itemizedOverlay
 *
 */
public class MapPopupView extends ItemizedOverlay<OverlayItem>{
	
	OverlayItem mOverlayItem;	
	
	Context mContext;
	
	LinearLayout mPopupView;
	
	TextView mPopTitle;
	TextView mPopDetail;
	Paint	mPaint;
	int	mIconHeight;
	PopupViewTapListener listener;
	public MapPopupView(Context pContext , Drawable pDefaultMarker) {
		super(boundCenterBottom(pDefaultMarker));
		mContext = pContext;
		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mPopupView = (LinearLayout) inflater.inflate(R.layout.overlay_popup, null);
		mPopTitle = (TextView) mPopupView.findViewById(R.id.popView_title);
		mPopDetail = (TextView) mPopupView.findViewById(R.id.popView_info);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		// The pin's height is kept so the bubble can be raised above the pin rather than drawn
		// over it.
		mIconHeight = pDefaultMarker.getIntrinsicHeight();
		populate();
	}
	
	public void setPopupViewListener(PopupViewTapListener l){
		listener = l;
	}
	
	@Override
	protected OverlayItem createItem(int i) {
		return mOverlayItem;
	}

	@Override
	public int size() {
		return(mOverlayItem == null) ? 0 : 1;
	}
	
	public void addOverlay(OverlayItem pOverlayItem , String pTitle , String pDetail){
		if(pOverlayItem != null){
			mPopTitle.setText(pTitle);
			mPopDetail.setText(pDetail);
			mPopupView.setDrawingCacheEnabled(true);
			// UNSPECIFIED lets the layout take its natural size. measure and layout must run
			// before buildDrawingCache, or there is nothing to render.
			mPopupView.measure(
					View.MeasureSpec.makeMeasureSpec(0 , View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0 , View.MeasureSpec.UNSPECIFIED));
			mPopupView.layout(0 , 0 , mPopupView.getMeasuredWidth(), mPopupView.getMeasuredHeight());
			mPopupView.buildDrawingCache();
			Bitmap mBitmap = mPopupView.getDrawingCache();

			Drawable d = new BitmapDrawable(mBitmap);
			// Bounds are relative to the point: centred horizontally, with the bottom edge
			// mIconHeight above it. A 200x80 bitmap with a 40 px pin gets (-100, -120, 100, -40).
			d.setBounds(-mBitmap.getWidth()/2,  -mBitmap.getHeight()-mIconHeight,
					mBitmap.getWidth()/2, -mIconHeight);
			
			// Only the position is taken from the given item. The title and snippet are empty
			// because the text is already inside the bitmap.
			mOverlayItem = new OverlayItem(pOverlayItem.getPoint() , "" , "");
			mOverlayItem.setMarker(d);
			populate();
		}
	}
	
	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if(mOverlayItem != null){
			Projection projection = mapView.getProjection();
			Point p = projection.toPixels(mOverlayItem.getPoint(), null);
			drawAt(canvas, mOverlayItem.getMarker(0), p.x, p.y, false);
		}
	}
	
	public void dismiss(){
		mOverlayItem = null;
		mPopupView.setDrawingCacheEnabled(false);
		// Clearing the focused index before populate() stops the base class from referring to the
		// removed item now that size is 0.
		setLastFocusedIndex(-1);
        populate();
	}
	
	public interface PopupViewTapListener{
		public void onPopupViewTap();
	}
	
	@Override
	protected boolean onTap(int index) {
		// Returning true consumes the tap so it does not reach overlays below.
		listener.onPopupViewTap();
		return true;
	}

}
