/*
 * Provides geometry helpers for snapping a position onto a route polyline and for turning two
 * coordinates into a rotation angle for the car or bubble icons.
 */
package com.zentafen.android.YDBiz.Order.OrderService.DriverMap;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.SpatialRelationUtil;

import java.util.List;

public class Utils {

	/**
	 * Returns null for a null or empty line. Otherwise it returns a three-slot array: [0] is the
	 * Integer segment index of the snapped point (-1 if no segment matches), [1] is the Double
	 * distance in metres from origin to that point, and [2] is the snapped LatLng.
	 */
	public static Object[] getHitPointDistance( List< com.baidu.mapapi.model.LatLng> lines,
			com.baidu.mapapi.model.LatLng origin ) throws Exception{
		Object[] ob = new Object[3];
		if ( lines != null && lines.size() > 0 ) {
			try {
				LatLng latLng = SpatialRelationUtil.getNearestPointFromLine( lines, origin );

				int index = getPointInRouteLineIndex( 0, lines, latLng );
				double relToStart = DistanceUtil.getDistance( latLng, origin );

				ob[0] = index;
				ob[1] = relToStart;
				ob[2] = latLng;

			} catch ( Exception e ) {
				throw e;
			}
			return ob;
		} else {
			return null;
		}
	}

	/**
	 * @param x x轴
	 * @param y y轴
	 * @param z z轴
	 * @param w w轴
	 *
	 * @return 返回的角度是小车或者气泡的旋转角
	 */
	public static float calculateRotateAngle( double x, double y, double z, double w ) {
		// atan2 gives degrees in (-180, 180]. Adding 270 and taking modulo 360 maps this into [0,
		// 360). For example, x=0, y=0, z=1, w=0 gives 90, then 360, then 0.
		double tempRotate = Math.atan2( z - x, w - y ) * 180 / Math.PI + 270;
		return (float)( tempRotate % 360 );
	}

	/**
	 * @param startIndex 某点再路线中的index
	 * @param lines      交点与起点的路线
	 * @param destIndex  交点
	 */
	public static int getPointInRouteLineIndex( int startIndex,
			List< com.baidu.mapapi.model.LatLng> lines, LatLng destIndex ) {

		if ( lines != null && lines.size() > 0 ) {
			int endIndex = lines.size() - 1;
			// Returns the first segment i, scanning from startIndex, whose endpoints enclose the
			// point. The final vertex only matches on an exact toString equality.
			for ( int i = startIndex; i < lines.size(); i++ ) {
				if ( i != endIndex ) {
					if ( isBetweenTwoPoints( lines.get( i ), lines.get( i + 1 ), destIndex ) ) {
						return i;
					}
				} else if ( lines.get( endIndex ).toString().equals( String.valueOf( destIndex ) ) ) {
					return endIndex;
				}
			}
		}
		return -1;
	}

	/**
	 * 判断一个点在两个点之间
	 */
	private static boolean isBetweenTwoPoints( LatLng p1, LatLng p2, LatLng p3 ) {
		if ( ( p3 == null ) || ( p2 == null ) || ( p3 == null ) ) {
			return false;
		} else {
			// A point whose text equals the segment start counts as inside, because
			// isBetweenNumber excludes the end value.
			if (p3.toString().equals(p1.toString())) {
				return true;
			}
			boolean res;
			double subX = p2.latitude - p1.latitude;
			double subY = p2.longitude - p1.longitude;
			double subX2 = p2.latitude - p3.latitude;
			double subY2 = p2.longitude - p3.longitude;
			if ( ( subX == 0 && subX2 != 0 ) || ( subY == 0 && subY2 != 0 ) ) {
				//如果x坐标，或者y坐标中有一个相等，并且另外一个不相等，则一定不在这两个点之间。
				res = false;
			} else {
				boolean xBool = isBetweenNumber( p1.latitude, p2.latitude, p3.latitude ),
						yBool = isBetweenNumber( p1.longitude, p2.longitude, p3.longitude );
				// When the latitudes are equal, the earlier branch has already required p3 to
				// share that latitude, so only longitude needs testing. The same holds for equal
				// longitudes.
				if ( subX == 0 && yBool || subY == 0 && xBool || xBool && yBool ) {
					//如果x坐标等于0，那么看p3的y坐标是否在0，y坐标之间。……其他的情况同理；
					res = true;
				} else {
					res = false;
				}
			}
			return res;
		}
	}

	/**
	 * Half-open range in either direction: start=1, end=3 accepts 1 and 2 but rejects 3; when
	 * start equals end, nothing is accepted.
	 */
	private static boolean isBetweenNumber( double start, double end, double number ) {
		return ( ( number >= start ) && ( number < end ) ) ||
				( ( number <= start ) && ( number > end ) );
	}
}
