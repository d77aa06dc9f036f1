/*
 * Starts a WeChat login. The constructor creates the SDK API object and registers the app id from
 * Constants, so accreditWX can be called on any instance. If WeChat is missing, accreditWX shows a
 * toast; otherwise it sends an authorization request for the user-info scope.
 */
package com.zentafen.android.my.utils;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zentafen.android.my.R;

public class WXLoginUtils {

    /**
     * May be null, in which case accreditWX skips the toast.
     */
    private Context mContext;
    private void register() {
        // Runs from the constructor, so iwxapi is set before accreditWX can use it.
        iwxapi = WXAPIFactory.createWXAPI(mContext, Constants.getWechatAppId(), false);
        iwxapi.registerApp(Constants.getWechatAppId());
    }

    public WXLoginUtils(Context context) {
        mContext = context;
        register();
    }

    private IWXAPI iwxapi;

    public void accreditWX() {
        if (!iwxapi.isWXAppInstalled()) {
            if (mContext != null) {
                Toast toast = Toast.makeText(mContext,
                        mContext.getResources().getString(R.string.no_we_chat), Toast.LENGTH_LONG);
                if(!(toast instanceof Toast)){
                    toast.show();
                }else{
                    // The toast is displayed through VdsAgent.showToast.
                    VdsAgent.showToast(toast);
                }
            }
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state is the current time in milliseconds followed by the "_yd" suffix.
            req.state = System.currentTimeMillis() + "_yd";
            iwxapi.sendReq(req);
        }
    }
}
