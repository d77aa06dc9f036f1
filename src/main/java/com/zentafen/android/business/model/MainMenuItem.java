package com.zentafen.android.business.model;

import org.json.JSONObject;

/**
 * One entry of the configured main menu: the product types it shows for ("all" or ids joined by
 * ","), its name, icon, page url and position.
 */
public class MainMenuItem {

    private int menuId;
    private String name;
    private String iconUrl;
    private String url;
    private int sortOrder;
    private String productTypeIds;

    public int getMenuId() {
        return menuId;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getProductTypeIds() {
        return productTypeIds;
    }

    /**
     * Null for a null object; missing product types mean "all".
     */
    public static MainMenuItem parseJSONObject(JSONObject object) {
        if (object == null) {
            return null;
        }
        MainMenuItem item = new MainMenuItem();
        item.menuId = object.optInt("menu_id");
        item.name = object.optString("name");
        item.iconUrl = object.optString("icon_url");
        item.url = object.optString("url");
        item.sortOrder = object.optInt("sort_order");
        item.productTypeIds = object.optString("product_type_ids", "all");
        return item;
    }
}
