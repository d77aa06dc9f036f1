/*
 * Lazily created shared holder of the register form's gender, starting at 1 until set; only
 * getInstance is synchronized, the getter and setter are not.
 */
package com.zentafen.android.business.model;

/**
 * The gender picked on the register form: 1 male, 2 female.
 */
public class GenderManager {

    private static GenderManager instance;
    private int gender = 1;

    public static synchronized GenderManager getInstance() {
        if (instance == null) {
            instance = new GenderManager();
        }
        return instance;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
