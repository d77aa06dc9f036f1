package com.zentafen.android.business.model;

import java.util.ArrayList;

/**
 * The company accounts of the user, as last parsed from the server; null until then.
 */
public class CorporateManager {

    private static CorporateManager instance;
    private ArrayList<CorporateEntity> corporates;

    public static synchronized CorporateManager getInstance() {
        if (instance == null) {
            instance = new CorporateManager();
        }
        return instance;
    }

    public ArrayList<CorporateEntity> getCorporates() {
        return corporates;
    }

    public void setCorporateList(ArrayList<CorporateEntity> corporates) {
        this.corporates = corporates;
    }
}
