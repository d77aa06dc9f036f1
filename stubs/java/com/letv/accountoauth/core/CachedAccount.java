// Stand-in for the Le account OAuth SDK's record of a signed-in account.
package com.letv.accountoauth.core;

import java.io.Serializable;

public class CachedAccount implements Serializable {

    public String uid;
    public String accessToken;
    public String refreshToken;
    public String nickname;
    public String avatarUrl;
}
