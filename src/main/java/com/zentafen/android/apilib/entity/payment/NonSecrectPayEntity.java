/*
 * Carries prompt texts and images, an instruction url, balance text and icon, and a list of
 * PayListBean pay entries. The status constants give three signing states in the order signing,
 * signed, terminated, and each entry keeps its own status as an int beside a display text. Most
 * fields are read-only; only the balance fields and a few entry fields have setters.
 */
package com.zentafen.android.apilib.entity.payment;

import java.io.Serializable;
import java.util.List;

public class NonSecrectPayEntity implements Serializable {

    public static final int DEFAULT_MIAN_MI_PAY_TYPE = 255;

    /**
     * 正在签约
     */

    public static final int NSPAY_SIGNING_STATUS = 1;

    /**
     * 已经签约
     */
    public static final int NSPAY_SIGNED_STATUS = 2;
    /**
     * 已经解约
     */
    public static final int NSPAY_TERMINATION_STATUS = 3;

    private String prompt_title;
    private String prompt_desc;
    private String prompt_icon;
    private String prompt_img;
    private String pay_ins_url;
    private String balance_content;
    private String balance_icon;

    public String getPay_ins_url() {
        return pay_ins_url;
    }

    /**
     * Returns the stored list itself, which is null until it is filled.
     */
    public List<PayListBean> getPay_list() {
        return pay_list;
    }

    private List<PayListBean> pay_list;

    public String getPrompt_title() {
        return prompt_title;
    }

    public String getPrompt_desc() {
        return prompt_desc;
    }

    public String getPrompt_icon() {
        return prompt_icon;
    }

    public String getPrompt_img() {
        return prompt_img;
    }

    public String getBalance_content() {
        return balance_content;
    }

    public void setBalance_content(String balance_content) {
        this.balance_content = balance_content;
    }

    public String getBalance_icon() {
        return balance_icon;
    }

    public void setBalance_icon(String balance_icon) {
        this.balance_icon = balance_icon;
    }

    /**
     * One pay entry: id, icon, sort order and status each come with display text, and pay_type is
     * a String while pay_channel is an int. method_type and is_choose are its only fields with
     * setters, so they can change after loading.
     */
    public static class PayListBean implements Serializable {
        private String index_content;
        private int nspay_id;
        private String nspay_icon;
        private String index_text;
        private int nspay_sort;
        private String nspay_sort_text;
        private int nspay_status;
        private String nspay_status_text;
        private String pay_type;
        private int pay_channel;
        private String pay_type_text;

        //支付方式类型  方便操作的
        public final static int METHOD_TYPE_WEIXIN = 2;
        public final static int METHOD_TYPE_ALIPAY = 3;
        public final static int METHOD_TYPE_YUE = 4;
        private int method_type;
        /**
         * Int selection flag with a setter and no boolean helper, so callers decide which value
         * means chosen.
         */
        private int is_choose;

        public String getNspay_sort_text() {
            return nspay_sort_text;
        }

        public String getNspay_status_text() {
            return nspay_status_text;
        }

        public String getPay_type() {
            return pay_type;
        }


        public int getPay_channel() {
            return pay_channel;
        }

        public String getPay_type_text() {
            return pay_type_text;
        }

        public int getNspay_status() {
            return nspay_status;
        }

        public int getNspay_sort() {
            return nspay_sort;
        }

        public int getNspay_id() {
            return nspay_id;
        }

        public String getNspay_icon() {
            return nspay_icon;
        }

        public String getIndex_text() {
            return index_text;
        }

        public String getIndex_content() {
            return index_content;
        }

        public void setIndex_content(String index_content) {
            this.index_content = index_content;
        }

        public int getMethod_type() {
            return method_type;
        }

        public void setMethod_type(int method_type) {
            this.method_type = method_type;
        }

        public int getIs_choose() {
            return is_choose;
        }

        public void setIs_choose(int is_choose) {
            this.is_choose = is_choose;
        }
    }
}
