/*
 * Receives callbacks from the WeChat Open SDK. The IWXAPI, built with the configured app id,
 * parses each launch intent and calls onReq or onResp. onResp turns login and share results into
 * LoginSDKEvent and ShareSDKEvent posts on the shared RxBus. A static listener is also notified
 * when a share succeeds. The activity finishes after every response.
 */
package com.zentafen.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.sharelib.event.LoginSDKEvent;
import com.zentafen.android.sharelib.event.ShareSDKEvent;
import com.zentafen.android.sharelib.utils.Constants;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Compared with resp.getType() to tell a login response from a share response; any other type
     * posts nothing.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    /**
     * Static, so it outlives any one activity instance and must be set before the share result
     * arrives; it is called only for successful shares.
     */
    public static OnshareMediaSuccessListener onshareMediaSuccessListener;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The API object is created first so that the launch intent can be dispatched to onReq or
        // onResp during onCreate.
        api = WXAPIFactory.createWXAPI(this, Constants.getWechatAppId(), true);
        api.handleIntent(getIntent(), this);
        super.onCreate(savedInstanceState);
        Logger.i("YDShareSDK", "onCreate");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent being handled when the activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
        Logger.i("YDShareSDK", "onNewIntent");
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are only logged; no event is posted, and the activity does not finish here.
        Logger.i("YDShareSDK", "onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.i("YDShareSDK", "onResp");
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        // Only an auth response carries the authorization code, which is read by
                        // casting to SendAuth.Resp and posted with RESULT_OK for the login flow.
                        String code = ((SendAuth.Resp) resp).code;
                        RxBus.getInstance().send(new LoginSDKEvent.WXLoginEvent(LoginSDKEvent.WXLoginEvent.RESULT_OK, code));
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        RxBus.getInstance().send(new ShareSDKEvent.RespEvent(ShareSDKEvent.RespEvent.RESULT_OK,
                                getString(R.string.share_completed)));
                        // Besides the RxBus event, the static listener is told of the share if one
                        // is set.
                        if (onshareMediaSuccessListener != null) {
                            onshareMediaSuccessListener.onShareMediaSuccess();
                        }
                        break;
                    default:
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        // A cancelled login posts a null code.
                        RxBus.getInstance().send(new LoginSDKEvent.WXLoginEvent(LoginSDKEvent.WXLoginEvent.RESULT_CANCLE, null));
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        RxBus.getInstance().send(new ShareSDKEvent.RespEvent(ShareSDKEvent.RespEvent.RESULT_CANCLE,
                                getString(R.string.share_canceled)));
                        break;
                    default:
                        break;
                }
                break;
            // Denied authorization maps to RESULT_FAIL; any other error code falls to the default
            // case and posts nothing.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        RxBus.getInstance().send(new LoginSDKEvent.WXLoginEvent(LoginSDKEvent.WXLoginEvent.RESULT_FAIL, null));
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        RxBus.getInstance().send(new ShareSDKEvent.RespEvent(ShareSDKEvent.RespEvent.RESULT_FAIL,
                                getString(R.string.share_failed)));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        // Finishes for every response, including unmatched codes and types, so the activity does
        // not stay open after the SDK returns.
        WXEntryActivity.this.finish();
    }

    /**
     * Callback for code outside the event bus that only needs to know that a share succeeded.
     */
    public interface OnshareMediaSuccessListener {
        void onShareMediaSuccess();
    }

}
