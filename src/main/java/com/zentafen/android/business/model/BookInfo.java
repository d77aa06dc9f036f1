/*
 * A plain serializable holder for a title, content and description, each settable and readable
 * through accessors. No field has a default, so each stays null until set.
 */
package com.zentafen.android.business.model;

import java.io.Serializable;

public class BookInfo implements Serializable {
    private String title;
    private String content;
    private String desc;


    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getDesc() {
        return desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }

}
