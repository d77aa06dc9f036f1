package com.zentafen.android.business.model;

import java.io.Serializable;

/**
 * A place picked on the address screens; coordinates are kept as text.
 */
public class AddressInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;
    public String address;
    public String city;
    public String latitude;
    public String longitude;
}
