/*
 * Holds five public string fields for material, anchor and program details, without behavior.
 */
package com.zentafen.broadcastandlive.bean;

public class ShareInfo {
    public String material_name;
    public String material_image;
    public String anchor_name;
    public String anchor_id;
    public String program_id;
}
