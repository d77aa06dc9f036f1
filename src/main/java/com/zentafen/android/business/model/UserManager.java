package com.zentafen.android.business.model;

import android.text.TextUtils;

/**
 * The signed-in user's account data as the older screens read it, taken from the user the user
 * fetch parses (UserCenter.getUserInfoFromNetwork). Fields stay empty ("0" for the counts) until
 * then and again after signing out.
 */
public class UserManager {

    private static UserManager instance;

    public String userId = "";
    public String userName = "";
    public String userPhone = "";
    public String cellphone = "";
    public String enterpriseFlag = "0";
    public String couponCount = "0";
    public String couponAmount = "0";
    public String creditCardStatus = "0";
    public InvoiceInfo invoiceInfo = new InvoiceInfo();
    private long corporateId;
    private long corporateDeptId;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /** Takes the fetched user's fields; null (signing out) empties them. */
    public static synchronized void load(BusinessMyEntity user) {
        instance = new UserManager();
        if (user != null) {
            instance.userId = user.user_id;
            instance.userName = user.name;
            instance.userPhone = user.phone;
            instance.cellphone = user.phone;
            instance.enterpriseFlag = user.has_corporate;
            instance.couponCount = String.valueOf(user.coupon_cnt);
            instance.couponAmount = user.coupon_amount;
            instance.creditCardStatus = String.valueOf(user.bind_card_status);
        }
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(userId);
    }

    /**
     * Remembers the company account and department the last order was paid by.
     */
    public void saveCorporate(long corporateId, long corporateDeptId) {
        this.corporateId = corporateId;
        this.corporateDeptId = corporateDeptId;
    }

    /**
     * The invoice details the user entered last.
     */
    public static class InvoiceInfo {
        private String title = "";
        private String content = "";
        private String address = "";
        private String postcode = "";

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAddress() {
            return address;
        }

        public String getPostcode() {
            return postcode;
        }
    }
}
