/*
 * Holds the user's point count, a list of products that reuses the nested ProductsBean type of
 * HomeBottomActivitiesEntity, and a link address. Every field has a plain getter and setter with
 * no checks, so products is null until it is set.
 */
package com.zentafen.android.apilib.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * A home bottom activity showing the user's points and the mall's products.
 */
public class HomeBottomActivityPointMallEntity implements Serializable {
    private int points;

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    private List<HomeBottomActivitiesEntity.ProductsBean> products;

    public List<HomeBottomActivitiesEntity.ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<HomeBottomActivitiesEntity.ProductsBean> products) {
        this.products = products;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
