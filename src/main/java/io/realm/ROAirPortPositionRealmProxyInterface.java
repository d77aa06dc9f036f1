/*
 * A named airport position. The coordinates themselves are in a linked ROPosition object.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.ROPosition;

public interface ROAirPortPositionRealmProxyInterface {
    public String realmGet$name();
    public ROPosition realmGet$position();
    public void realmSet$name(String value);
    public void realmSet$position(ROPosition value);
}
