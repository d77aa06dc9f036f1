/*
 * Title and url pair with public fields and no accessors.
 */
package com.zentafen.android.apilib.entity.order;

import java.io.Serializable;

public class CreateOrderAccountButton implements Serializable {
    public String title;
    public String url;
}
