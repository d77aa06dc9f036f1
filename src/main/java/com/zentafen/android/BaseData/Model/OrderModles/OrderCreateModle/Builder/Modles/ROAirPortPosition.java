/*
 * Holds a named sub-position of an airport as a Realm object that is also Serializable;
 * AirportModle keeps a list of these and copies them through clone. Public getters and setters go
 * through realmGet$ and realmSet$, which read and write the fields.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles;

import com.zentafen.android.BaseData.Model.ConfigModel.ROPosition;

import io.realm.ROAirPortPositionRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ROAirPortPosition extends RealmObject implements Serializable, ROAirPortPositionRealmProxyInterface {
    private String name;
    private ROPosition position;

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public ROPosition getPosition() {
        return realmGet$position();
    }

    public void setPosition(ROPosition position) {
        realmSet$position(position);
    }

    /**
     * Injects the Realm context only when the instance is a RealmObjectProxy; a plain new instance
     * skips that step.
     */
    public ROAirPortPosition() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The position is copied through ROPosition.clone, so the copy does not share it; position
     * must be non-null, or this throws NullPointerException.
     */
    @Override
    public ROAirPortPosition clone()  {
        ROAirPortPosition roAirPortPosition = new ROAirPortPosition();
        roAirPortPosition.setName(realmGet$name());
        roAirPortPosition.setPosition(realmGet$position().clone());
        return roAirPortPosition;
    }

    @Override
    public String toString() {
        return "ROAirPortPosition{" +
                "name='" + realmGet$name() + '\'' +
                ", position=" + realmGet$position() +
                '}';
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public ROPosition realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$position(ROPosition position) {
        this.position = position;
    }
}
