/*
 * Holds four display strings for one product on the booking card. They are given once in the
 * constructor and afterwards only read through getters, since the class has no setters. Any of
 * them may be null, because the constructor checks nothing.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder;

import java.io.Serializable;

/**
 * How a product shows on the booking card: its name, background image, hotline card image and
 * description.
 */
public class YCProductInModle implements Serializable {
    private String name;
    private String background_image;
    private String hotline_card_image;
    private String description;

    /**
     * Arguments are stored in the given order: name, background image, hotline card image,
     * description. Swapping two of these strings still compiles.
     */
    public YCProductInModle(String name, String background_image, String hotline_card_image, String description) {
        this.name = name;
        this.background_image = background_image;
        this.hotline_card_image = hotline_card_image;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getBackground_image() {
        return background_image;
    }

    public String getHotline_card_image() {
        return hotline_card_image;
    }

    public String getDescription() {
        return description;
    }
}
