/*
 * Drives the user panel on resume. It reloads user info from the network and recomputes red-dot
 * flags from stored notice messages. It also ages the first-launch red-point setting and fetches a
 * video list with the most-commented video moved to the front. A content observer on the notice
 * table recomputes the red-dot flags while the screen is resumed. initData must run before
 * onResume for that observer to be registered, and onPause removes it.
 */
package com.zentafen.android.YDBiz.Order.HomePage;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.ROLevelRights;
import com.zentafen.android.BaseData.Model.MessageModel.NoticeMessage;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.SqliteDB.NoticeColumn;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.my.my.guider.GuideViewShared;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.videofragmentlib.VideoListBean;
import com.zentafen.videofragmentlib.VideoResult;
import com.zentafen.videofragmentlib.net.VideoUtils;

import java.util.List;

public class UserPresenter {
    private static final String TAG= UserPresenter.class.getName();
    IUserView mIMyView;
    Activity act;

    ContentResolver mResolver;
    /**
     * Each flag records whether any stored notice targets that spot; only red_coupon reaches the
     * view.
     */
    boolean red_coupon = false, red_list = false, red_favorite = false;
    /**
     * Three minutes in milliseconds: 3 * 60 * 1000 = 180000.
     */
    private  final long  timeLength=3*60*1000l;
    public UserPresenter(IUserView myView, Activity act){
        this.mIMyView = myView;
        this.act = act;
    }
    public void initData(){
        mResolver = act.getContentResolver();
    }


    public void onResume() {
        getUserInfo();
        initRedRotNoticeData();//红点重新绘制
        //注册Notice监听
        if(mResolver!=null){
            // The second argument also reports changes to URIs beneath the notice URI.
            mResolver.registerContentObserver(NoticeColumn.CONTENT_URI, true, mNotificationObserver);
        }

        //移除用户红点
        processLogic();
        showRedPoint();
        processVideo();
    }


    //视频 数据
    private void processVideo(){
        VideoUtils.getVideoData(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String resultStr = response.body();
                Log.i("返回Str", resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    VideoResult videoResult = new Gson().fromJson(resultStr, VideoResult.class);
                    // Only code 0 is treated as a usable result.
                    if (videoResult.getCode() == 0) {
                        VideoListBean bean=null;
                        //评论最多的 显示本页标题
                        List<VideoListBean>videoList=videoResult.getResult();
                        // Strict greater-than keeps the earliest of equal maxima: comment counts
                        // [2,5,5] pick index 1.
                        int commMostIndex=0,commMostNum=0;
                        for(int i=0;i<videoList.size();i++){
                            VideoListBean tempBean=videoList.get(i);
                            if(tempBean.getComment_num()>commMostNum){
                                commMostNum=tempBean.getComment_num();
                                commMostIndex=i;
                                bean=tempBean;
                            }
                        }
                        // With every count at 0, no featured video is set, but the list is still
                        // passed on below.
                        if(commMostNum>0){//评论数量都为0 不显示标题
                            mIMyView.setVideoImg(bean);
                            //把 评论最多的放在第一个
                            if(commMostIndex!=0){//否则交换
                                bean=videoList.get(commMostIndex);
                                videoList.set(commMostIndex,videoList.get(0));//list 交换
                                videoList.set(0, bean);
                            }
                        }
                        mIMyView.setVideoList(videoResult);//更新list列表

                    }
                }
            }
        });

    }

    public void showRedPoint(){
        if(mIMyView!=null){
            // Only the coupon flag controls the tip; the list and favorite flags are computed but
            // not shown.
            mIMyView.showRedTips(red_coupon);
        }
    }
    /**
     * Activity暂停时调用
     */
    public void onPause() {
        if(mResolver!=null){
            // Pairs with the registration in onResume so notice changes are not handled while
            // paused.
            mResolver.unregisterContentObserver(mNotificationObserver);
        }
    }

    private void processLogic(){
        if(act!=null) {
            // The first launch records a start time. Later resumes compare against it and turn the
            // "my" red point off once 180000 ms or more have passed.
            if(GuideViewShared.getIsFirstTime(act)){//是否第一次打开
                GuideViewShared.setIsFirstTime(act, false);
                long startTime=System.currentTimeMillis();
                GuideViewShared.setTimeLength(act, startTime);
            }else{
                long startTime=GuideViewShared.getTimeLength(act);
                long curTime=System.currentTimeMillis();
                if((curTime - startTime) >= timeLength){//超过三分钟，关闭我的红点显示
                    GuideViewShared.setMyRedPointVisibility(act,false);
                }
            }
        }
    }
    public void getUserInfo() {
        // Logged-out users skip the request, so the view keeps whatever info it had.
        if (!UserCenter.getInstance().isLogin()) {
            return;
        }
        UserCenter.getInstance().getUserInfoFromNetwork(new RequestCallBack<UserInfoBean>(TAG) {
            @Override
            public void onNext(BaseResult<UserInfoBean> baseResult) {
                super.onNext(baseResult);
                // The request is tagged with TAG so onFinish can cancel it.
                mIMyView.setUserInfo(baseResult.getResult());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    public void initRedRotNoticeData() {
        List<NoticeMessage> noticeMessages = NoticeMessage.getMessages4Point(act.getApplicationContext());

        // The flags are reset before scanning, so a notice that disappears also clears its dot.
        red_coupon = false;
        red_list = false;
        red_favorite = false;

        if (noticeMessages != null && noticeMessages.size() > 0) {
            for ( int i=0 ;i<noticeMessages.size();i++) {
                // Constant-first equals tolerates a null show_where; unknown values set no flag.
                if ("coupon".equals(noticeMessages.get(i).getShow_where())) {
                    red_coupon = true;
                } else if ("list".equals(noticeMessages.get(i).getShow_where())) {
                    red_list = true;
                } else if ("favorite".equals(noticeMessages.get(i).getShow_where())) {
                    red_favorite = true;
                }
            }
        }
    }
    //refresh title level
    public void getUserLevelInfoLogin(UserInfoBean response) {

        // Without member info the level flag stays empty, and the lookup receives an empty string.
        String level_flag = "";
        if (response.getMemberInfo() != null) {
            level_flag = response.getMemberInfo().getLevel_flags();
        }
        List<ROLevelRights> levelRightsList = AssetsDataManager.getInstance().queryROLevelRightsListByHasAll(level_flag);
        mIMyView.setUserLevelsLogin(response, levelRightsList);
    }


    public void onFinish(){
        // This cancels every pending network request tagged with this class name.
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }

    //数据库消息监听
    private ContentObserver mNotificationObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            initRedRotNoticeData();
            showRedPoint();
        }
    };

}
