/*
 * Declares three point types, API, MC and OLD, with no attached behaviour.
 */
package com.zentafen.android.YDBiz.Order.OrderService.DriverMap;

public interface ICarAnimManager {
    enum PointType {
        API_TYPE,
        MC_TYPE,
        OLD_TYPE
    }
}
