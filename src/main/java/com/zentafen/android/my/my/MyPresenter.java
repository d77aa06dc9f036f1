/*
 * Drives the "my" screen's view through IMyView: it fetches user info when logged in, reads banner
 * and level-rights data from AssetsDataManager, and turns notice messages into red-dot flags. The
 * host must call initData before onResume so the ContentResolver is set, and must pair onResume
 * with onPause. While resumed, a ContentObserver on NoticeColumn.CONTENT_URI recomputes the flags
 * and pushes them to the view whenever notices change. onFinish cancels network requests tagged
 * with TAG, which is the tag the user-info callback is created with. jumpToWebAct either routes
 * through login first or opens a web page through the message bus.
 */
package com.zentafen.android.my.my;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.BannerRecharge;
import com.zentafen.android.BaseData.Model.ConfigModel.ROLevelRights;
import com.zentafen.android.BaseData.Model.MessageModel.NoticeMessage;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.SqliteDB.NoticeColumn;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.commonutils.UiUtils.ControlSwitchActivity;
import com.zentafen.android.commonutils.Utils.BaseTypeUtils;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.my.R;
import com.zentafen.android.my.login.LoginActivity;
import com.zentafen.android.my.my.guider.GuideViewShared;
import com.zentafen.android.my.utils.UserCenter;

import java.util.List;

public class MyPresenter {
    private static final String TAG = MyPresenter.class.getName();
    IMyView mIMyView;
    Activity act;
    ContentResolver mResolver;
    /**
     * Red-dot flags, one per notice target; initRedRotNoticeData rebuilds them and showRedPoint
     * hands them to the view.
     */
    boolean red_coupon = false;
    boolean red_list = false;
    boolean red_favorite = false;
    private boolean hasUnreadMsg=false;

    /**
     * 3 * 60 * 1000 = 180000 ms, which is three minutes; processLogic hides the guide red point
     * once this much time has passed since the first visit.
     */
    private final long timeLength = 3 * 60 * 1000;

    /**
     * The Handler is created on the constructing thread, so onChange runs on that thread's looper.
     * The flags are recomputed before they are shown, so the view gets fresh values.
     */
    private ContentObserver mNotificationObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            initRedRotNoticeData();
            showRedPoint();
        }
    };

    public MyPresenter(IMyView myView, Activity mAct) {
        this.mIMyView = myView;
        this.act = mAct;
    }

    public void initData() {

        // Must run before onResume; otherwise mResolver stays null and the observer is never
        // registered.
        mResolver = act.getContentResolver();
    }

    public void onResume() {
        getUserInfo();
        // Flags are computed here so that the showRedPoint call at the end of onResume pushes
        // current values.
        initRedRotNoticeData();
        if (mResolver != null) {
            // Passing true also reports changes to URIs below CONTENT_URI.
            mResolver.registerContentObserver(NoticeColumn.CONTENT_URI, true, mNotificationObserver);
        }
        processLogic();
        showRedPoint();

    }

    public void showRedPoint(){
        if(mIMyView!=null){

            mIMyView.showRedTips(red_coupon,red_list,red_favorite,hasUnreadMsg);
        }
    }

    public void onPause() {
        if (mResolver != null) {
            mResolver.unregisterContentObserver(mNotificationObserver);
        }
    }

    /**
     * The first call stores the current time and clears the first-time flag. Later calls compare
     * against that stored time. For example, a resume 200000 ms after the first visit gives 200000
     * >= 180000, so the red point is turned off.
     */
    private void processLogic() {
        if (act == null){
            return;
        }
        if (GuideViewShared.getIsFirstTime(act)) {
            GuideViewShared.setIsFirstTime(act, false);
            long time = System.currentTimeMillis();
            GuideViewShared.setTimeLength(act, time);
        } else {
            long lastTime = GuideViewShared.getTimeLength(act);
            long elspseTime = System.currentTimeMillis() - lastTime;
            if (elspseTime >= timeLength) {
                GuideViewShared.setMyRedPointVisibility(act, false);
            }
        }
    }

    public void loadFreeRideTimes(){
        BannerRecharge bannerRecharge = AssetsDataManager.getInstance().queryBannerRecharge(3);
        mIMyView.loadBannerRecharge(bannerRecharge);
    }

    public void getUserInfo() {
        // Logged-out users get no request, so the view keeps whatever user info it already shows.
        if (!UserCenter.getInstance().isLogin()){
            return;
        }
        // The callback is tagged with TAG so onFinish can cancel it. Errors go only to the base
        // callback and the view is not told.
        UserCenter.getInstance().getUserInfoFromNetwork(new RequestCallBack<UserInfoBean>(TAG) {
            @Override
            public void onNext(BaseResult<UserInfoBean> result) {
                super.onNext(result);
                mIMyView.setUserInfo(result.getResult());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void getUserLevelInfo() {

        List<ROLevelRights> levelRightses = AssetsDataManager.getInstance().queryROLevelRightsList();
        // A null or empty list leaves the view untouched.
        if (!BaseTypeUtils.isListEmpty(levelRightses)) {
            mIMyView.loadUserLevelView(levelRightses);
        }

    }

    public void initRedRotNoticeData() {
        List<NoticeMessage> messages = NoticeMessage.getMessages4Point(act.getApplicationContext());

        // Flags are cleared first so that a notice which has gone away turns its dot off; with no
        // messages, all three stay false.
        red_coupon = false;
        red_list = false;
        red_favorite = false;
        if ((messages == null) || (messages.size() <= 0)) {
            return;
        }

        // Each message sets at most one flag based on its show_where. Unknown values are ignored,
        // and repeated targets just set the same flag again.
        for (int i = 0; i < messages.size(); i++) {
            if ("coupon".equals(messages.get(i).getShow_where())) {
                red_coupon = true;
            } else if ("list".equals(messages.get(i).getShow_where())) {
                red_list = true;
            } else if ("favorite".equals(messages.get(i).getShow_where())) {
                red_favorite = true;
            }
        }
    }

    public void  getUserLevelInfoLogin(UserInfoBean bean) {
        // Falls back to the empty string when the bean has no member info; the query still runs
        // with it.
        String level_flags = "";
        if (bean.getMemberInfo() != null){
            level_flags = bean.getMemberInfo().getLevel_flags();
        }
        List<ROLevelRights> levelRightses = AssetsDataManager.getInstance().queryROLevelRightsListByHasAll(level_flags);
        mIMyView.setUserLevelsLogin(bean,levelRightses);
    }

    public void  jumpToWebAct(Context context,String url,String title,boolean isNeedLogin){

        Bundle extras = new Bundle();

        if (url!=null){
            extras.putString("url", url);
        }
        if (title!=null){
            extras.putString("title", title);
        }
        // Login is forced only when the target needs it and no user is logged in. In that case the
        // current activity class and the url/title extras are stored in ControlSwitchActivity
        // before LoginActivity starts.
        if(!hasLogined()&&isNeedLogin){
           // 用于登陆即跳转时
            ControlSwitchActivity.getSwitch().putLoginToClass(act.getClass());
            ControlSwitchActivity.getSwitch().putLoginToData(extras);
            context.startActivity(new Intent(context, LoginActivity.class));
        }else{
            // Opens the page by dispatching MSG_ACTION_GO_ACTIVITY with a
            // CommonWebViewActivityConfig. The context must be an Activity, because it is cast to
            // apply the push transition.
            LeMessageManager.getInstance().dispatchMessage(act, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new
                    CommonWebViewActivityConfig(act).create(title, url, false)));
            ((Activity) context).overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
        }
    }

    public boolean hasLogined(){
        return UserCenter.getInstance().isLogin();
    }

    public void onFinish() {
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }
}
