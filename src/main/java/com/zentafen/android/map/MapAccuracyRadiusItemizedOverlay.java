/*
 * Keeps a list of accuracy items and, before the base ItemizedOverlay draws their markers, fills a
 * circle around each item whose radius is positive. createItem and size both read that list, so
 * every change to it is followed by populate() to rebuild the base class's cached items.
 */
package com.zentafen.android.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.mapabc.mapapi.core.GeoPoint;
import com.mapabc.mapapi.map.ItemizedOverlay;
import com.mapabc.mapapi.map.MapView;
import com.mapabc.mapapi.map.Projection;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图的 精度半径叠加物
 */
public class MapAccuracyRadiusItemizedOverlay extends ItemizedOverlay<AccuracyRadiusOverlayItem> 
{
	private List<AccuracyRadiusOverlayItem> mOverlays = new ArrayList<AccuracyRadiusOverlayItem>();
	
	@SuppressWarnings("deprecation")
	public MapAccuracyRadiusItemizedOverlay(Drawable defaultMarker) {
		// boundCenter anchors each marker's centre on its point, so the marker sits in the middle
		// of its circle.
		super(boundCenter(defaultMarker));
		populate();
	}

	@Override
	protected AccuracyRadiusOverlayItem createItem(int i) 
	{
		return mOverlays.get(i);
	}

	@Override
	public int size() {
		return mOverlays.size();
	}

	public void addOverlay(AccuracyRadiusOverlayItem overlay, boolean clear) 
	{
		if(clear)
		{
			if (mOverlays != null && mOverlays.size() > 0) 
			{
				mOverlays.clear();
			}
		}
		
	    mOverlays.add(overlay);
	    
	    // Without populate() the base class would keep its old item count and miss the new item.
	    populate();
	}
	
	public void removeAllOverlay() 
	{
        mOverlays.clear();
		    
	    populate();
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) 
	{
		Projection projection = mapView.getProjection();
		for (AccuracyRadiusOverlayItem item : mOverlays) 
		{
			// Circles are drawn only in the non-shadow pass, so each one is drawn once per frame.
			// A radius of 0, the default, draws no circle.
			if(!shadow && item.getAccuracyRadius() > 0)
			{
				GeoPoint gpt = item.getPoint();
				Point pt = new Point();
				projection.toPixels(gpt, pt);
				
				// 墨卡托投影下按纬度修正半径
				double fTemp = Math.cos(Math.toRadians(gpt.getLatitudeE6()/1E6));
				
				Paint agPen = item.getRadiusPen();
				if(agPen == null)
				{
					// A new default pen is made on every draw for items that have no pen of their
					// own.
					agPen = AccuracyRadiusOverlayItem.getDefaultRadiusPen();
				}
				
				// Under Mercator, a ground distance at latitude φ covers 1/cos φ times as many
				// equator metres. At 60°, cos is 0.5, so a 100 m radius becomes 200 equator metres
				// before it is converted to pixels.
				canvas.drawCircle(pt.x, pt.y, projection.metersToEquatorPixels(Math.round(item.getAccuracyRadius()/fTemp)), agPen);
			}
		}
		
		// 绘制标记图标
		super.draw(canvas, mapView, shadow);
	}
	
	@Override
	protected boolean onTap(int index) 
	{
		return super.onTap(index);
	}
}
