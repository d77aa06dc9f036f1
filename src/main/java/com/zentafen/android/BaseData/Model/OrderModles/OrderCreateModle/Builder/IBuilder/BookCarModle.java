package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder;

import java.io.Serializable;
import java.util.List;

/**
 * One business of the home page: its name, tag, red dot and icon, the products it books, which of
 * them is shown, and the kind of booking card it uses.
 */
public class BookCarModle implements Serializable {

    public enum ProductType {
        ASAP, YYYC, RMLX, JSZ, JSJ, BSYC
    }

    private String name;
    private String introduction;
    private int show_red_dot;
    private String iconUrl;
    private List<YCProduct> ycProductList;
    private ProductType mType;
    private int currIndex;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setShow_red_dot(int show_red_dot) {
        this.show_red_dot = show_red_dot;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public List<YCProduct> getYcProductList() {
        return ycProductList;
    }

    public void setYcProductList(List<YCProduct> ycProductList) {
        this.ycProductList = ycProductList;
    }

    public ProductType getmType() {
        return mType;
    }

    public void setmType(ProductType mType) {
        this.mType = mType;
    }

    /** The position in getYcProductList of the product shown. */
    public int getCurrIndex() {
        return currIndex;
    }

    public void setCurrIndex(int currIndex) {
        this.currIndex = currIndex;
    }
}
