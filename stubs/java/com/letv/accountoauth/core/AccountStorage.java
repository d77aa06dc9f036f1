// Stand-in for the Le account OAuth SDK's store of signed-in accounts. No sign-in completes here,
// so it holds none.
package com.letv.accountoauth.core;

import android.content.Context;

import java.util.ArrayList;

public class AccountStorage {

    private static final AccountStorage INSTANCE = new AccountStorage();

    public static AccountStorage getInstance() {
        return INSTANCE;
    }

    public ArrayList<CachedAccount> getAccounts(Context context) {
        return new ArrayList<CachedAccount>();
    }
}
