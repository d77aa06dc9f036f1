/*
 * Response model for a bound card lookup: the public result field carries one BindCredit, whose
 * fields are all plain strings that callers read and write directly, with no accessors or checks.
 */
package com.zentafen.android.apilib.entity.payment;

import com.zentafen.android.BaseData.Model.BaseResult;

import java.io.Serializable;

public class BindCardInfoResult extends BaseResult {
    public BindCredit result;

    public static class BindCredit implements Serializable {
        public String bound_id;
        public String bank_name;
        public String bank_code;
        public String card_no;
        public String name;
        public String show_card_no;
        public String show_name;
        public String sort;
        public String bound_type;
        public String status;
        public String mark;
        public String pay_channel;
    }

}
