/*
 * Keeps a title and message pair as a Realm-persistable, Serializable object. Accessors route
 * through realmGet$/realmSet$ for proxy support, and clone copies both strings into a detached
 * instance.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.HomeMarkupRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class HomeMarkup extends RealmObject implements Serializable, HomeMarkupRealmProxyInterface {
    String title;
    String message;

    /**
     * Sets no defaults, so title and message stay null until assigned; the proxy check only
     * injects Realm's object context.
     */
    public HomeMarkup() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public HomeMarkup clone() {
        HomeMarkup homeMarkup = new HomeMarkup();
        homeMarkup.realmSet$title(realmGet$title());
        homeMarkup.realmSet$message(realmGet$message());
        return homeMarkup;
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getMessage() {
        return realmGet$message();
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
