/*
 * Drives the WeChat binding screen: it loads the user's social bindings, keeps only the locally
 * supported types, and binds or unbinds WeChat through the user service. Binding takes two calls:
 * bindWX opens WeChat authorization, then bindWXonAPI sends the returned info. Each request
 * callback shows the waiting dialog on start, closes it on completion or error, and passes success
 * or failure to the view. onDestroy clears the view reference, which the completion, result and
 * error callbacks check before touching the view, and cancels the requests sent under TAG.
 */
package com.zentafen.android.my.snsbind.presenter;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.user.BindInfosResultBean;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.my.R;
import com.zentafen.android.my.snsbind.contract.SnsBindContract;
import com.zentafen.android.my.utils.WXLoginUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class SnsBindPresenter extends BasePresenter implements SnsBindContract.Presenter {

    /**
     * Tags every request sent from here so that onDestroy can cancel them together.
     */
    private static final String TAG = SnsBindPresenter.class.getName();
    private SnsBindContract.View mView;

    public static final String SNS_BIND_MINI_PROGRAM = "miniprogram";
    public static final String SNS_BIND_WECHAT = "weixin_2";
    public static final String SNS_BIND_WEIBO = "weibo";
    /**
     * Whitelist applied by filterData; it holds only the WeChat source, so bindings with any other
     * src are dropped from the loaded list.
     */
    public static final HashSet<String> LOCAL_SUPPORTED_SNS_BIND_TYPES;
    static {
        LOCAL_SUPPORTED_SNS_BIND_TYPES = new HashSet<>(1);
        LOCAL_SUPPORTED_SNS_BIND_TYPES.add(SNS_BIND_WECHAT);
    }

    WXLoginUtils wx;

    public SnsBindPresenter(SnsBindContract.View view) {
        mView = view;
        // The view must already return a context here; using the application context keeps the
        // WeChat helper from holding on to the activity.
        wx = new WXLoginUtils(mView.getContext().getApplicationContext());
    }

    //第一步：绑定时调用微信
    @Override
    public void bindWX() {
        if (wx != null) {
            wx.accreditWX();
        }
    }


    //第二步：wxCode上送服务
    @Override
    public void bindWXonAPI(String exInfo) {
        // checkNetState already toasts the network error, so this only stops.
        if (!checkNetState(mView.getContext())) {
            return;
        }
        UserServiceImpl.getInstance().bindWX(SNS_BIND_WECHAT, exInfo,  new RequestCallBack(TAG) {
            @Override
            public void onStart() {
                super.onStart();
                showProgress(mView.getContext());
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if(mView==null){return;}
                closeProgress();
            }

            @Override
            public void onNext(BaseResult baseResult) {
                super.onNext(baseResult);
                if(mView==null){return;}
                // On code 200 the server message is toasted when present, otherwise the default
                // success string; any other result toasts the server message or the network-error
                // text.
                if (checkBussinessResult(baseResult)) {
                    toastServerMsgOrDefault(mView.getContext(), baseResult.getRetMsg(), R.string.sns_bind_wx_success);
                    mView.onBindWxSuccess();
                } else {
                    onBussinessError(mView.getContext(), baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Closed before the view check so the dialog goes away even after onDestroy.
                closeProgress();
                if(mView==null){return;}
                onNetworkError(mView.getContext());
            }
        });
    }


    // 解绑微信
    @Override
    public void unbindWX(String accessToken, String openId) {
        if (!checkNetState(mView.getContext())) {
            return;
        }
        UserServiceImpl.getInstance().unbindWX(accessToken, openId, new RequestCallBack(TAG) {
            @Override
            public void onStart() {
                super.onStart();
                showProgress(mView.getContext());
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if(mView==null){return;}
                closeProgress();
            }

            @Override
            public void onNext(BaseResult baseResult) {
                super.onNext(baseResult);
                if(mView==null){return;}
                if (checkBussinessResult(baseResult)) {
                    toastServerMsgOrDefault(mView.getContext(), baseResult.getRetMsg(), R.string.sns_unbind_wx_success);
                    mView.onUnbindWXSuccess();
                } else {
                    onBussinessError(mView.getContext(), baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeProgress();
                if(mView==null){return;}
                onNetworkError(mView.getContext());
            }
        });
    }

    @Override
    public void getSnsBindInfos(boolean needToast) {
        // The two modes differ in how failures surface. With needToast true, the view gets
        // onNoNetwork for no network, a failed result or an error. With it false, a missing
        // network only shows a toast and later failures are not reported.
        if (needToast) {
            if (!checkNetStateWithoutToast(mView.getContext())) {
                mView.onNoNetwork();
                return;
            }
        } else {
            if (!checkNetState(mView.getContext())) {
                return;
            }
        }
        UserServiceImpl.getInstance().getSnsBindInfos(new RequestCallBack<List<BindInfosResultBean>>(TAG) {
            @Override
            public void onStart() {
                super.onStart();
                showProgress(mView.getContext());
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if(mView==null){return;}
                closeProgress();
            }

            @Override
            public void onNext(BaseResult<List<BindInfosResultBean>> baseResult) {
                super.onNext(baseResult);
                if(mView==null){return;}
                if (checkBussinessResult(baseResult)) {
                    // Filtering changes the list in place before the size test, so a list of only
                    // unsupported types counts as empty. For [weibo, weixin_2] the view receives
                    // [weixin_2]; for [weibo] or a null result it gets onListDataEmpty.
                    filterData(baseResult.getResult());
                    if (baseResult.getResult() != null && baseResult.getResult().size() >= 1) {
                        mView.onLoadInfosSuccess(baseResult.getResult());
                    } else {
                        mView.onListDataEmpty();
                    }
                } else {
                    if(needToast){
                        mView.onNoNetwork();
                    }
                }
            }


            @Override
            public void onError(Throwable e) {
                closeProgress();
                if(mView==null){return;}
                if(needToast){
                    mView.onNoNetwork();
                }
            }
        });
    }

    private void filterData(List<BindInfosResultBean> bindInfosResultBeanList) {


        // Removal goes through the iterator to avoid a ConcurrentModificationException; a bean
        // whose src is null is not in the set and is removed too.
        if(bindInfosResultBeanList != null && bindInfosResultBeanList.size() > 0) {
            Iterator<BindInfosResultBean> it = bindInfosResultBeanList.iterator();
            while (it.hasNext()) {
                BindInfosResultBean bindInfosResultBean = it.next();
                if (!LOCAL_SUPPORTED_SNS_BIND_TYPES.contains(bindInfosResultBean.getSrc())) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cleared first so callbacks that arrive after this return early instead of calling into a
        // finished view.
        mView = null;
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
        closeProgress();
    }
}
