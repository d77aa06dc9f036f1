package com.zentafen.android.apilib.entity.driver.entity;

import java.io.Serializable;

/**
 * An uploaded driver document: its file id and where it can be seen.
 */
public class UpLoadDriverInfo implements Serializable {
    private String file_id;

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
