/*
 * Models a geographic fence as a closed ring of vertices. The inside tests return false here and
 * are overridden by subclasses, while the crossing count and the center work on the ring directly.
 */
package com.zentafen.map.mapcontrol.fence;

import com.talrazo.maptoollib.coordinates.LatLng;
import com.talrazo.maptoollib.coordinates.SphereUtil;

import java.util.ArrayList;

/**
 * Fence Abstract object.
 *
 */
public class Fence implements Cloneable{
    /**
     * 多边形点集合
     */
   protected ArrayList<LatLng> vertices = new ArrayList<>();


   public boolean contains(LatLng latLng) {
      return false;
   }

   public boolean contains(double lat, double lon) {
      return false;
   }

   public final int countCrossings(LatLng p0, LatLng p1) {
      int intersectCount = 0;
      // Each vertex i pairs with vertex (i + 1) % vCount, so the last edge closes the ring back to
      // the first vertex; an empty ring gives 0.
      final int vCount = vertices.size();

      for (int i = 0; i < vCount; ++i) {
         LatLng q0 = vertices.get(i);
         LatLng q1 = vertices.get((i + 1) % vCount);

         // has intersection in spherical line segments.
         if (SphereUtil.lineSegmentIntersect(p0.getLat(), p0.getLon(), p1.getLat(), p1.getLon(),
                 q0.getLat(), q0.getLon(), q1.getLat(), q1.getLon())) {
            ++intersectCount;
         }
      }

      return intersectCount;
   }

   /**
    * Plain arithmetic mean of the vertices, e.g. (10,0), (10,20), (0,20), (0,0) give (5,10); with
    * no vertices both divisions are 0/0 and give NaN.
    */
   public final LatLng getCenter() {
      LatLng center = new LatLng(0, 0);
      double lat = 0, lon = 0;
      for (LatLng v : vertices) {
         lat += v.getLat();
         lon += v.getLon();
      }
      center.setLat(lat / vertices.size());
      center.setLon(lon / vertices.size());
      return center;
   }
}
