// Stand-in for the UnionPay callback that answers an SE pay (phone wallet) query.
package com.unionpay;

import android.os.Bundle;

public interface UPQuerySEPayInfoCallback {

    void onResult(String tokenId, String tn, int status, Bundle bundle);

    void onError(String errCode, String errDesc, String tokenId, String gotoPage);
}
