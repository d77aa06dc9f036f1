/*
 * Wraps a single image string in a Realm-persistable, Serializable object; it is stored in the
 * field android_2 and exposed through getAndroid and setAndroid.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.ImageGroupBeanRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ImageGroupBean extends RealmObject implements Serializable, ImageGroupBeanRealmProxyInterface {
    private String android_2;
    public ImageGroupBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAndroid() {
        return realmGet$android();
    }

    public void setAndroid(String android) {
        realmSet$android(android);
    }

    /**
     * The interface method name uses android while the field is android_2. These two methods are
     * the only link between the two names, so renaming the field means changing both.
     */
    @Override
    public String realmGet$android() {
        return android_2;
    }

    @Override
    public void realmSet$android(String android_2) {
        this.android_2 = android_2;
    }
}
