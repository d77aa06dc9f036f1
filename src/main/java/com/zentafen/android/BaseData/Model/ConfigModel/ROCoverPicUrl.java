/*
 * Serializable holder for one string, android; unlike its neighbours it is not a Realm object.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import java.io.Serializable;

public class ROCoverPicUrl implements Serializable {
    String android;

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }
}
