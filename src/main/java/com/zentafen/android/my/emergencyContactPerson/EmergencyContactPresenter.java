/*
 * Wraps three user-service calls (fetch the emergency contact list, save one contact, delete one
 * contact) in one shared pattern. Each call checks network availability, shows a full-screen
 * progress, sends the request tagged with TAG, then closes the progress and reports to a callback
 * supplied by the caller. A retCode of 200 counts as success. Any other code passes the server's
 * retMsg to onFailed, and a transport error passes an empty string. If the network check fails, no
 * request is sent and onFailed gets the localized net_error text.
 */
package com.zentafen.android.my.emergencyContactPerson;

import android.content.Context;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.user.entity.EmergencyContactEntity;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.my.R;

import java.util.List;

public class EmergencyContactPresenter {

    /**
     * The value is the class name of AddEmergencyContactActivity, not of this class. Every
     * RequestCallBack here is built with it, so all three requests carry that one tag.
     */
    public static final String TAG = AddEmergencyContactActivity.class.getName();

    /**
     * The list handed to onSuccess is exactly what getResult() returns, with no copying or null
     * substitution. Any callback argument may be null, and then the outcome is silently dropped.
     */
    public void getEnergencyContacts(final Context context, final ECListRequestCallBack callBack) {
        // The method returns before the progress is shown, so this early exit needs no matching
        // closeFullScreenProgress call.
        if (!NetUtil.isNetAvaliable(context)) {
            if (callBack != null) {
                callBack.onFailed(context.getResources().getString(R.string.net_error));
            }
            return;
        }

        YDProgress.showFullScreenProgress(context);
        UserServiceImpl.getInstance().getEmergencyContacts(new RequestCallBack<List<EmergencyContactEntity>>(TAG) {
            @Override
            public void onNext(BaseResult<List<EmergencyContactEntity>> baseResult) {
                super.onNext(baseResult);
                // The progress is closed before branching so that it is hidden on both the success
                // path and the failure path.
                YDProgress.closeFullScreenProgress();
                // A null baseResult fails this test and falls into the else branch.
                if (baseResult != null && baseResult.getRetCode() == 200) {
                    if (callBack != null) {
                        callBack.onSuccess(baseResult.getResult());
                    }
                } else {
                    if (callBack != null) {
                        // The message stays empty when baseResult is null, so the caller then sees
                        // "" just as it would for a transport error.
                        String errorMsg = "";
                        if (null != baseResult && baseResult.getRetCode() != 200) {
                            errorMsg = baseResult.getRetMsg();
                        }
                        callBack.onFailed(errorMsg);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeFullScreenProgress();
                if (callBack != null) {
                    // A thrown error carries no server message, so the callback gets an empty
                    // string and must supply its own text.
                    callBack.onFailed("");
                }
            }
        });
    }

    /**
     * The name, phone and relation strings are passed to saveEmergencyContact unchanged. They are
     * not checked here.
     */
    public void addEmergencyContact(final Context context, String name, String phone, String relation, final ECRequestCallBack ecRequestCallBack) {
        if (!NetUtil.isNetAvaliable(context)) {
            if (ecRequestCallBack != null) {
                ecRequestCallBack.onFailed(context.getResources().getString(R.string.net_error));
            }
            return;
        }
        YDProgress.showFullScreenProgress(context);
        UserServiceImpl.getInstance().saveEmergencyContact(name, phone, relation, new RequestCallBack<String>(TAG) {
            @Override
            public void onNext(BaseResult<String> baseResult) {
                super.onNext(baseResult);
                YDProgress.closeFullScreenProgress();
                int code = baseResult.getRetCode();
                String msg = baseResult.getRetMsg();
                if (ecRequestCallBack != null) {
                    if (code == 200) {
                        // At this point code is always 200. It is forwarded together with the
                        // server's retMsg.
                        ecRequestCallBack.onSuccess(code, msg);
                    } else {
                        ecRequestCallBack.onFailed(msg);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeFullScreenProgress();
                if (ecRequestCallBack != null) {
                    ecRequestCallBack.onFailed("");
                }
            }
        });
    }

    /**
     * The contactId is passed unchanged to the service. The result handling matches
     * addEmergencyContact.
     */
    public void deleteEmergencyContact(final Context context, String contactId, final ECRequestCallBack ecRequestCallBack) {
        if (!NetUtil.isNetAvaliable(context)) {
            if (ecRequestCallBack != null) {
                ecRequestCallBack.onFailed(context.getResources().getString(R.string.net_error));
            }
            return;
        }
        YDProgress.showFullScreenProgress(context);
        UserServiceImpl.getInstance().deleteEmergencyContact(contactId, new RequestCallBack<String>(TAG) {
            @Override
            public void onNext(BaseResult<String> baseResult) {
                super.onNext(baseResult);
                YDProgress.closeFullScreenProgress();
                int code = baseResult.getRetCode();
                String msg = baseResult.getRetMsg();
                if (ecRequestCallBack != null) {
                    if (code == 200) {
                        ecRequestCallBack.onSuccess(code, msg);
                    } else {
                        ecRequestCallBack.onFailed(msg);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeFullScreenProgress();
                if (ecRequestCallBack != null) {
                    ecRequestCallBack.onFailed("");
                }
            }
        });
    }

    /**
     * This callback serves both save and delete. onSuccess receives the numeric code and server
     * message, and onFailed receives a message that may be empty.
     */
    public interface ECRequestCallBack {
        void onSuccess(int code, String msg);

        void onFailed(String errorMsg);
    }

    /**
     * This callback is used only by getEnergencyContacts, whose success carries the fetched
     * contact list.
     */
    public interface ECListRequestCallBack {

        void onSuccess(List<EmergencyContactEntity> emergencyContactEntities);

        void onFailed(String errorMsg);
    }
}
