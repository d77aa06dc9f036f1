/*
 * Moves and turns a map marker between two coordinates, treating latitude and longitude as the y
 * and x of a flat plane. getSlope and getInterception describe the straight line through both
 * points. getXMoveDistance turns a fixed step length along that line into a latitude step, and
 * twoPointsCarMove walks the marker along the line, sleeping between steps. getAngle and
 * calculateRotateAngle both turn the direction of travel into a rotation in degrees with north as
 * 0, and their results agree modulo 360.
 */
package com.zentafen.android.lbs.YcMapUtils.CarAnim;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

public class CarAnimUtils {

    /**
     * Step length in degrees along the path, so a move of 0.0001 degrees takes about 1000 steps.
     */
    private static double DISTANCE = 0.0000001;
    /**
     * Pause in milliseconds between steps; at 1000 steps the calling thread is held for about 120
     * seconds.
     */
    public static int TIME_INTERVAL = 120;

    /**
     * Blocks the calling thread for the whole animation, because each step calls Thread.sleep. The
     * marker is first placed on nowPoint and turned toward movePoint. It then moves one
     * DISTANCE-long step at a time until its latitude passes the target. Longitudes come from the
     * line equation, or stay fixed when the line is vertical.
     */
    @Deprecated
    public static void twoPointsCarMove(MapView ycMapView, LatLng nowPoint, LatLng movePoint, Marker oldMarker) {
        if (oldMarker == null || nowPoint == null || movePoint == null) {
            return;
        }

        Marker myMarker = null;
        try {
            myMarker = oldMarker;
            myMarker.setPosition(nowPoint);
            myMarker.setRotate(getAngle(nowPoint, movePoint));
        } catch (NullPointerException e) {
            myMarker = MarkerFactory.createMarker(ycMapView, nowPoint);
            return;
        }
        double slope = getSlope(nowPoint, movePoint);
        LatLng newMarkerLatlng;
        if (nowPoint.latitude > movePoint.latitude) {//如果起始纬度>终止纬度	   说明是从上至下移动
            double baseLat = nowPoint.latitude;//基准纬度即起始点纬度
            double y_intercept = getInterception(slope, nowPoint);//求出纵轴截距
            double moveX = getXMoveDistance(slope);//纬度每次减moveX得到新的基准纬度baseLat
            while (baseLat > movePoint.latitude) {//未越过终点纬度时继续移动
                if (slope != Double.MAX_VALUE) {
                    // Solves lat = slope * lng + intercept for the longitude.
                    newMarkerLatlng = new LatLng(baseLat, (baseLat - y_intercept) / slope);
                } else {
                    newMarkerLatlng = new LatLng(baseLat, nowPoint.longitude);//求出新的位置移动
                }

                myMarker.setPosition(newMarkerLatlng);

                try {
                    Thread.sleep(TIME_INTERVAL);//每步移动的间隔
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag and stops, leaving the marker at its last step.
                    Thread.currentThread().interrupt();
                    return;
                }
                baseLat -= moveX;//纬度每次递减moveX
            }
        } else {//否则（起始纬度<=终点纬度） 说明正从下至上移动
            double baseLat = nowPoint.latitude;
            double y_intercept = getInterception(slope, nowPoint);
            double moveX = getXMoveDistance(slope);
            moveX = -1 * moveX;
            // Equal latitudes give slope 0, so moveX is 0 and the latitude loop below could not
            // advance; this case steps the longitude instead.
            if (slope == 0) {
                double lngStep = movePoint.longitude > nowPoint.longitude ? DISTANCE : -DISTANCE;
                // The product stays non-negative until lng passes the target longitude in the step
                // direction.
                for (double lng = nowPoint.longitude; (movePoint.longitude - lng) * lngStep >= 0; lng += lngStep) {
                    myMarker.setPosition(new LatLng(baseLat, lng));
                    try {
                        Thread.sleep(TIME_INTERVAL);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
                return;
            }
            while (baseLat <= movePoint.latitude) {//未越过终点纬度时继续移动
                if (slope != Double.MAX_VALUE) {
                    newMarkerLatlng = new LatLng(baseLat, (baseLat - y_intercept) / slope);
                } else {
                    newMarkerLatlng = new LatLng(baseLat, nowPoint.longitude);
                }
                myMarker.setPosition(newMarkerLatlng);

                try {
                    Thread.sleep(TIME_INTERVAL);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    return;
                }
                baseLat -= moveX;//moveX为负数，纬度每次递增
            }
        }
    }

    /**
     * 计算小车旋转角度
     *
     * @param nowPoint  当前点
     * @param movePoint 移动点
     */
    public static float calculateRotateAngle(LatLng nowPoint, LatLng movePoint) {
        double fromX = nowPoint.latitude;
        double fromY = nowPoint.longitude;

        double toX = movePoint.latitude;
        double toY = movePoint.longitude;


        // atan2 of latitude change over longitude change gives the heading counter-clockwise from
        // east in (-180, 180]. Adding 270 maps north (90) to 0, east (0) to 270 and west (180) to
        // 90.
        double angle = 180 * Math.atan2(toX - fromX, toY - fromY) / Math.PI;

        //旋转角度
        double rotateAngle = (270 + angle) % 360;
        return (float) rotateAngle;
    }


    /**
     * Returns 0 for due north, and 180 for due south or identical points. Otherwise it returns
     * atan(k) minus 90 degrees, plus 180 when moving west; due east (k = 0) gives -90 and due west
     * gives 90.
     */
    public static float getAngle(LatLng nowPoint, LatLng movePoint) {
        double k = CarAnimUtils.getSlope(nowPoint, movePoint);
        if (k == Double.MAX_VALUE) {
            if (movePoint.latitude > nowPoint.latitude) {// 点是在nowPoint的上方
                return 0;
            } else {
                return 180;
            }
        }


        float angle = 0;
        // The flip applies when longitude decreases. A 180 degree
        // turn then points the car west. For example, north-east with k = 1 gives 45 - 90 = -45.
        if (movePoint.longitude < nowPoint.longitude) {
            angle = 180;
        }

        double r = Math.atan(k);
        return (float) (angle + 180 * (r / Math.PI) - 90);

    }

    /**
     * 计算两点连线的斜率，经度相同时返回Double.MAX_VALUE
     *
     * @param nowPoint  当前点
     * @param movePoint 移动点
     * @return 斜率
     */
    public static double getSlope(LatLng nowPoint, LatLng movePoint) {
        // Callers compare against Double.MAX_VALUE exactly, so this sentinel must stay unchanged.
        if (movePoint.longitude == nowPoint.longitude) {
            return Double.MAX_VALUE;
        } else {
            return ((movePoint.latitude - nowPoint.latitude) / (movePoint.longitude - nowPoint.longitude));
        }
    }

    /**
     * 求纵轴截距
     */
    public static double getInterception(double slope, LatLng point) {
        // Latitude where the line crosses longitude 0; for slope 2 through latitude 3, longitude
        // 1, it is 1.
        return (point.latitude - slope * point.longitude);
    }

    /**
     * Latitude change for one DISTANCE-long step along the line: DISTANCE times the sine of the
     * line's angle, made positive so that callers pick the sign. Slope 1 gives about 0.0000000707,
     * a vertical line moves the full DISTANCE, and slope 0 gives 0.
     */
    public static double getXMoveDistance(double slope) {
        if (slope == Double.MAX_VALUE) {
            return DISTANCE;
        }
        return Math.abs((DISTANCE * slope) / Math.sqrt(1 + slope * slope));
    }


}
