/*
 * Holds the integer car type id constants and a source-retained annotation type with no members.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BookCenter {

    /**
     * CarTypeId 定义
     */
    public static final int TAXI = 78, YIDA = 37, COMFORT = 2, COMFORT_PLUS = 80, LUXURY = 3, BUSINESS_PLUS = 5;

    /**
     * CarTypeId 限定
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EstimateCarTypeId {
    }
}
