package com.zentafen.android.YDBiz.Order.HomePage.MapCenter;

/**
 * Records where a point came from. OperationResult and OtherPointOperation branch on it to choose
 * the address text and the region lookup.
 */
public enum  MovePoiFromTypes {
    BY_POI(),//选择poi后赋值
    BY_CITYORDERSHORT(),//选择城市时赋值
    BY_LOCATION(),//定位
    BY_MOVEMAP(),//拖动地图
    BY_EXTRA_LOCATION_PARSE(),//处理非法定位时的逆地址解析
    BY_SEARCH_ADDRESS(),//通过搜索的地址得到的poi
    BY_SEARCH_ADDRESS_COMMONT(),//通过搜索的地址得到的poi,不提示
    BY_RECOMMAND_START_ADDRESS(),//推荐起点
    BY_REFRESH_POINT()//刷新car level使用
}
