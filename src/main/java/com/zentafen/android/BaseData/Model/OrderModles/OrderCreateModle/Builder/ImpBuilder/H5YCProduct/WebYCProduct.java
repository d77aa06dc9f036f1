/*
 * Defines a product that carries only a web URL and an input model, with no addresses or car
 * model. WebYCProductBuilder stores the URL. create stamps a fixed product ID, then the
 * constructor copies the URL into the base web_url field and keeps the builder's inModle. The
 * address getters return null, and the address and car-model setters do nothing.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.H5YCProduct;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProductBuilder;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProductInModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.CarModle;

//待定
public class WebYCProduct extends YCProduct {

    public YCProductInModle mYCProductInModle;

    public WebYCProduct(WebYCProductBuilder builder) {
        super(builder);

        super.web_url = builder.url;

        this.mYCProductInModle = builder.inModle;
    }


    @Override
    public AddressModle getmStartAddress() {
        return null;
    }

    @Override
    public AddressModle getmEndAddress() {
        return null;
    }

    @Override
    public void setStartAddress(Object address) {

    }

    @Override
    public void setEndAddress(Object address) {

    }

    @Override
    public void setCarModle(CarModle carmodle) {

    }


    public static final class WebYCProductBuilder  extends YCProductBuilder {

        public String url;


        public YCProductBuilder buildWebUrl(String url) {

            this.url = url;

            return this;
        }

        @Override
        public WebYCProduct create() {

            // Any product ID set earlier on the builder is overwritten here, so every WebYCProduct
            // gets the same ID.
            this.mProductID = 6666;

            return new WebYCProduct(this);
        }

        // 网页产品不使用地址，返回 null
        @Override
        public YCProductBuilder buildEndAddress(Object estimatedEndAddress) {
            // Because null is returned, this must be the last call in a builder chain; any call
            // made on its result throws NullPointerException.
            return null;
        }

        @Override
        public YCProductBuilder buildStartAddress(Object startAddress) {
            // Same as buildEndAddress: the address is discarded and null is returned, so no
            // builder call can follow it in a chain.
            return null;
        }
    }

}
