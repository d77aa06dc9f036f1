package com.zentafen.android.Biz.FunctionBiz.Chat.Model;

import java.io.Serializable;

/**
 * 活动信息BEAN
 */
public class ImActivityInfo implements Serializable {

    /**
     * Unset fields keep Java defaults: null strings and zero numbers.
     */
    public String title; //页签标题
    public String link; //页签链接地址
    public String icon_link; //图标存放地址
    public int is_show; //是否显示
    public long icon_version; //图标版本
    public int tab_index; //页签顺序
}
