/*
 * Declares the contract for an engine that moves the driver's car smoothly along a route on a
 * Baidu map. It covers feeding location fixes (with or without predicted points), loading the
 * route and fitting it on screen, animating the car and its bubble markers, and teardown when the
 * screen closes. startEngine and setDestination return a SmoothCarManager, so setup calls can be
 * chained.
 */
package com.zentafen.android.YDBiz.Order.OrderService.DriverMap;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.lbs.Entity.YCLatLng;

import java.util.List;

public interface ISmoothCarManager {

    // 开启平滑引擎
    SmoothCarManager startEngine();

    // 根据地图状态加载路线规划
    void handleLoadRoute(BDLocation point);

    // 动态描点时判断显示的点情况（带预测点）
    boolean handleDriverPoint(BDLocation point);

    // 动态描点时判断显示的点情况（不带预测点）
    boolean handlePointHit(BDLocation point);

    // 移动司机位置进入屏幕
    void moveToPassenger(BDLocation mBDLocation);

    // 移动目的地位置进入屏幕
    void moveToDestination(BDLocation mLastBDLocation);

    // 选择下一个靠近的点画点
    void handleNextPoints();

    // 路线全部显示在屏幕内
    void handleRouteInScreen();

    // 清除各种手动绘制的Marker
    void clearCarTextPopMarker();

    // 清除司机位置图标Marker
    void clearCarMarker();

    // 停止平滑引擎
    void stopEngine();

    // 界面退出削毁时注销一些操作
    void clearAllDataOnDestroy();

    // 界面是否结束
    void isFinishing();

    // 处理小车动画
    void handleCarAnim(List<LatLng> pointsArray);

    // 需要知道目的地
    SmoothCarManager setDestination(LatLng order);

    // 根据传进来的两个点计算出小车速度
    void handleCarSpeed(LatLng lastPoint, LatLng carPoint);

    // 请求路线规划，当页面需要手动规划加载路线时调用
    // lastPoint为需要传进来的其中一个点
    void requestLoadRoute(LatLng lastPoint);

    /**
     * Returns the car position as the app's own YCLatLng type, while most other members here use
     * the Baidu LatLng.
     */
    YCLatLng getCarPoint();

    /**
     * Spells out the full Baidu LatLng class name, which is the same type as the imported LatLng.
     */
    List<com.baidu.mapapi.model.LatLng> getRoundPoints();

    // 获取司机图标Marker
    Marker getCarMarker();

    // 手动设置司机图标Marker
    void setCarMarker(Marker marker);

    /**
     * Overload that takes the car marker together with its bubble background and bubble text
     * markers, plus a starting point.
     */
    void initAnim(Marker carMarker, Marker meterBgMarker, Marker meterMarker, LatLng point);

    /**
     * Overload that takes only the car marker and a starting point.
     */
    void initAnim(Marker carMarker, LatLng point);

    // 司机图标气泡Marker
    Marker getMeterBgMarker();

    // 手动设置司机图标气泡Marker
    void setMeterBgMarker(Marker markerBg);

    void setMeterMarker(Marker meterMarker);

    Marker getMeterMarker();

    /**
     * Tags where a dynamic point came from; PointEntity pairs one of these tags with a location
     * fix.
     */
    enum PointType {
        API,    // 接口动态描点
        MC,
        CACHE   // 从缓存获取的动态描点
    }

    /**
     * Nested callback for the car animation: one method sets its speed, the other clears it.
     */
    public interface CarAnimUtil {

        void setAnimSpeed(float speed);

        /**
         * The flag tells the implementation whether the route has ended at the time of clearing.
         */
        void animClear(boolean isRouteOver);

    }


}
