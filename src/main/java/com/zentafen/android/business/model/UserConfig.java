package com.zentafen.android.business.model;

import java.io.Serializable;

/**
 * The signed-in user's profile as the older screens read it. getCurrent and getInstance give the
 * same shared profile; isBound tells whether a credit card is bound (creditCardState 2).
 */
public class UserConfig implements Serializable {

    private static final long serialVersionUID = 1L;
    private static UserConfig instance;

    public String userId = "";
    public String name = "";
    public String phone = "";
    public String headUrl = "";
    public String headImageUrl = "";
    public String accountEnabled = "0";
    public int creditCardState;
    public int cardStatus;

    public static synchronized UserConfig getInstance() {
        if (instance == null) {
            instance = new UserConfig();
        }
        return instance;
    }

    public static UserConfig getCurrent() {
        return getInstance();
    }

    public static boolean isBound() {
        return getInstance().creditCardState == 2;
    }
}
