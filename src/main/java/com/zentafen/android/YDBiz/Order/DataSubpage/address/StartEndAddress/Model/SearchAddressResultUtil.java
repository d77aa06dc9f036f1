/*
 * Integer codes for kinds of search-result address; the codes skip 3 between history and city-hot.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Model;

public class SearchAddressResultUtil {
    public static final int ADDRESS_TYPE_NEARBY_SERVER = 0;  //附近服务
    public static final int ADDRESS_TYPE_COMMON_SERVER = 1;  //常用目的地推荐
    public static final int ADDRESS_TYPE_HISTORY_SERVER = 2;  //历史日志
    public static final int ADDRESS_TYPE_CITY_HOT_SERVER = 4;  //其余的热门目的地
}
