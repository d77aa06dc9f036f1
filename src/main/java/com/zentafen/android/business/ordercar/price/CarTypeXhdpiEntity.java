/*
 * Plain holder for an image value and a URL parsed from JSON.
 */
package com.zentafen.android.business.ordercar.price;

import java.io.Serializable;

import org.json.JSONObject;

public class CarTypeXhdpiEntity implements Serializable {

    private String image;
    
    private String url;

    /**
     * Returns null for a null object; missing keys become empty strings through optString, not
     * null.
     */
    public static CarTypeXhdpiEntity parseCarTypeXhdpiEntity(JSONObject jsonobj) {
        CarTypeXhdpiEntity entity = null;
        if (jsonobj != null) {
            entity = new CarTypeXhdpiEntity();
            entity.setImage(jsonobj.optString("image"));
            entity.setUrl(jsonobj.optString("url"));
        }
        return entity;
    }


    public String getImage() {
        return image;
    }
    
    public String getUrl() {
        return url;
    }

    public void setImage(String image) {
        this.image = image;
    }
    
    public void setUrl(String url) {
        this.url = url;
    }

}
