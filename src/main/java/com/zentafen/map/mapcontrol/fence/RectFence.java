/*
 * A rectangular fence built from its top-left and bottom-right corners, answering inside tests by
 * comparing against those two corners only.
 */
package com.zentafen.map.mapcontrol.fence;

import com.talrazo.maptoollib.coordinates.LatLng;

import java.util.Locale;

/**
 * 矩形围栏.
 *
 */
public final class RectFence extends Fence {

   public RectFence(LatLng topLeft, LatLng bottomRight) {
      vertices.add(topLeft);
      // Order is top-left, top-right, bottom-right, bottom-left, which forms a ring for
      // countCrossings and keeps the given corners at indexes 0 and 2.
      vertices.add(new LatLng(topLeft.getLat(), bottomRight.getLon()));
      vertices.add(bottomRight);
      vertices.add(new LatLng(bottomRight.getLat(), topLeft.getLon()));
   }

   @Override
   public final boolean contains(LatLng latLng) {
      return contains(latLng.getLat(), latLng.getLon());
   }

   @Override
   public final boolean contains(double lat, double lon) {
      final LatLng tl = vertices.get(0);
      final LatLng br = vertices.get(2);

      // Strict comparisons put points on an edge outside: with corners (40, 116) and (39, 117),
      // (39.5, 116.5) is inside and (40, 116.5) is not.
      return lat < tl.getLat() && lat > br.getLat()
              && lon > tl.getLon() && lon < br.getLon();
   }

   public final LatLng getTopLeft() {
      return vertices.get(0);
   }

   public final LatLng getBottomRight() {
      return vertices.get(2);
   }

   @Override
   public final String toString() {
      return String.format(Locale.CHINA,"RectFence[%f,%f - %f,%f]",
              vertices.get(0).getLat(),
              vertices.get(0).getLon(),
              vertices.get(2).getLat(),
              vertices.get(2).getLon()
      );
   }
}
