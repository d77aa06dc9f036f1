package com.zentafen.android.my.manager;

import com.zentafen.android.model.OrderPayInfoSet;

/**
 * The user's order settings the server configures, from the user-centre entries.
 */
public class UserConfigManager {

    private static final UserConfigManager INSTANCE = new UserConfigManager();

    public static UserConfigManager getInstance() {
        return INSTANCE;
    }

    /** The pay options of an order (empty before the entries have arrived). */
    public OrderPayInfoSet getOrderPayInfoSet() {
        return OrderPayInfoSet.parse(MyInfoManager.getInstance().getOrderPayInfo());
    }
}
