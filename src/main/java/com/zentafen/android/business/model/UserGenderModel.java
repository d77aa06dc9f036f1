package com.zentafen.android.business.model;

/**
 * Gender values of the user forms: 1 male, 2 female. The shared instance holds the gender picked
 * while registering; an instance of its own holds the gender of the edited profile.
 */
public class UserGenderModel {

    private static UserGenderModel instance;
    private int gender = 1;
    private int selectedGender = 1;

    public static synchronized UserGenderModel getInstance() {
        if (instance == null) {
            instance = new UserGenderModel();
        }
        return instance;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getSelectedGender() {
        return selectedGender;
    }

    public void setSelectedGender(int selectedGender) {
        this.selectedGender = selectedGender;
    }
}
