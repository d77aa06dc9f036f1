/*
 * Adds and removes animated objects and starts, stops or destroys the animation driver.
 */
package com.zentafen.map.mapcontrol;

public interface IMarkerAnimateApi {
    boolean addAnimateObj(IAnimateObject object);
    boolean removeAnimateObj(IAnimateObject object);

    boolean start();
    boolean stop();

    void destroy();
}
