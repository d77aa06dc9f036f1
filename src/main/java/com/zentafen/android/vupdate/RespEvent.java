/*
 * RxBus event: action names it, object holds a payload, and public fields carry update details.
 */
package com.zentafen.android.vupdate;

import java.io.Serializable;

public class RespEvent implements Serializable {

    public RespEvent(Object object, String action) {
        this.object = object;
        this.action = action;
    }
    public Object object;
    public String action;
    public String content;
    public String http_url;
    public boolean isMust;

}
