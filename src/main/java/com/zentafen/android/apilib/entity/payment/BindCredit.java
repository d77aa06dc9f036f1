/*
 * Holds one bound card record as public String fields with no logic; even sort and status are kept
 * as text.
 */
package com.zentafen.android.apilib.entity.payment;

import java.io.Serializable;

public class BindCredit implements Serializable {

    public String bank_code;
    public String bound_id;
    public String bound_type;
    public String card_no;
    public String mark;
    public String name;
    public String show_card_no;
    public String sort;
    public String status;

}
