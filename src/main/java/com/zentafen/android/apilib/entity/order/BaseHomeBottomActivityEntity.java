/*
 * Serializable holder of two ints, a style type and a sort position; both read 0 until set, so 0
 * cannot be told apart from a missing value.
 */
package com.zentafen.android.apilib.entity.order;

import java.io.Serializable;

/**
 * Description  样式基类
 */

public class BaseHomeBottomActivityEntity implements Serializable{

    //样式类型
    private int style_type;
    //序号
    private int sort;

    public int getStyle_type() {
        return style_type;
    }

    public void setStyle_type(int style_type) {
        this.style_type = style_type;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
