/*
 * Shows the home-screen journey card and a strip for market and push messages, acting as the view
 * half of a presenter pair. The presenter is built together with the fragment and receives the
 * host activity in onAttach. On each resume, and whenever chat data changes, presenter.start is
 * called to refresh the card. A ContentObserver registered in onCreateView and removed in
 * onDestroyView reports those chat changes. Each journey item becomes a state object from
 * JourneyStateFactory, which lays out the card and handles its clicks. A popup window holding the
 * full list opens from the more icon.
 */
package com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter;

import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.BaseDataConfig;
import com.zentafen.android.BaseData.Model.UserModel.HomeNotificationEntity;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.JourneyState.IJourneyState;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Order.HomePage.MarketPush.MarketPushCenter;
import com.zentafen.android.my.utils.UserCenter;

import java.util.List;

public class HomeNotificationFragment extends Fragment implements HomeNotificationContract.View{
    TextView mTvJourneyState;
    RelativeLayout mLlHomeNotificationCenter;
    TextView mTvMsgNum;
    TextView mTvPassenger;
    TextView mTvJourneyTime;
    TextView mTvCarNum;
    ImageView mImgRedPoint;
    TextView mTvCarBrand;
    TextView mTvOrderTips;
    ImageView mImgMore;

    /**
     * At field initialisation the fragment is not yet attached, so getContext() returns null here.
     * onAttach replaces it with the host activity and onDetach clears it again.
     */
    private HomeNotificationPresenter mHomeNotificationPresenter = new HomeNotificationPresenter(new
            JourneyDataSourceImpl(), this,getContext());
    private IJourneyState mJourneyState;
    private JourneyStateFactory mJourneyStateFactory;
    private JourneyViewWindow mJourneyViewWindow;
    private MainActivity mMainActivity;
    private ContentObserver mChatContentObserver;
    private TextView contentTv_ad;
    private TextView contentTv_pushmc;
    private LinearLayout marketCenterL;

    public static HomeNotificationFragment newInstance() {
        return new HomeNotificationFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity, since any other activity makes this cast throw. This
        // reference is later used for click handling and analytics, and it is set only between
        // attach and detach.
        mMainActivity = (MainActivity) getActivity();
        mHomeNotificationPresenter.setContext(mMainActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_notification,container,false);
        initView(view);
        mJourneyStateFactory = new JourneyStateFactory();
        mJourneyViewWindow = new JourneyViewWindow(getActivity());
        // Registration happens on every view creation and is undone in onDestroyView. Because of
        // the null check, a recreated view registers the same observer instance again.
        registerChatNoticeObserver();
        return view;
    }

    private void initView(View view) {
        mLlHomeNotificationCenter = (RelativeLayout) view.findViewById(R.id.rl_home_notification_center);

        // The container is looked up first so it can be hidden at once. It stays hidden until
        // showNotification is called.
        hideNotification();

        mTvJourneyState = (TextView) view.findViewById(R.id.tv_journey_state);
        mTvMsgNum = (TextView) view.findViewById(R.id.tv_msg_num);
        mTvPassenger = (TextView) view.findViewById(R.id.tv_passenger);
        mTvJourneyTime = (TextView) view.findViewById(R.id.tv_journey_time);
        mTvCarNum = (TextView) view.findViewById(R.id.tv_car_num);
        mTvCarBrand = (TextView) view.findViewById(R.id.tv_car_info);
        mTvOrderTips = (TextView) view.findViewById(R.id.tv_order_tips);
        mImgRedPoint = (ImageView) view.findViewById(R.id.img_red_point);
        mImgMore = (ImageView) view.findViewById(R.id.img_more);
        mImgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The popup opens only when the presenter holds more than one notification. With
                // one or none, the tap does nothing beyond the tracking call.
                if(mHomeNotificationPresenter.getNotificationCount()>1){
                    mJourneyViewWindow.show(mLlHomeNotificationCenter);
                }
            }
        });
        contentTv_ad = (TextView) view.findViewById(R.id.contentTv_ad);
        contentTv_pushmc = (TextView) view.findViewById(R.id.contentTv_pushmc);
        marketCenterL = (LinearLayout) view.findViewById(R.id.marketCenterL);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the card for a logged-in user. For a logged-out user the card is
        // hidden instead.
        if(UserCenter.getInstance().isLogin()){
            mHomeNotificationPresenter.start();
        }else{
            hideNotification();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mJourneyViewWindow != null){
            // Dismissing here keeps the popup from staying on screen after the fragment is paused.
            mJourneyViewWindow.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mChatContentObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(mChatContentObserver);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mHomeNotificationPresenter != null){
            mHomeNotificationPresenter.onDestroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This pairs with onAttach: dropping both activity references stops the presenter and the
        // fragment from holding a detached activity.
        mHomeNotificationPresenter.setContext(null);
        mMainActivity = null;
    }

    @Override
    public void showNotification() {
        mLlHomeNotificationCenter.setVisibility(View.VISIBLE);
    }
    @Override
    public void setMoreMsgVisibility(boolean visibility){
        if(visibility){
            mImgMore.setVisibility(View.VISIBLE);
        }else{
            mImgMore.setVisibility(View.GONE);
        }

    }
    /**
     * chat界面点击别人消息时，在弹出框显示，首页图标是否显示还是有点
     * @param visibility
     */
    @Override
    public void setMoreChatMsgVisibility(boolean visibility) {
        if(visibility){
            mImgRedPoint.setVisibility(View.VISIBLE);
        }else{
            mImgRedPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideNotification() {
        mLlHomeNotificationCenter.setVisibility(View.GONE);
    }

    @Override
    public void setMsgNum(int msgNum) {
        // Zero hides the badge. Any other value, negative ones included, is shown as its decimal
        // text.
        if(msgNum == 0){
            mTvMsgNum.setVisibility(View.GONE);
        }else {
            mTvMsgNum.setVisibility(View.VISIBLE);
            mTvMsgNum.setText(String.valueOf(msgNum));
        }
    }

    @Override
    public void setNotification(final HomeNotificationEntity item) {
        // The factory picks the state object for the item. When it returns null, the card and its
        // previous click listener stay as they were.
        mJourneyState = mJourneyStateFactory.createJourneyState(item);
        if(mJourneyState != null){
            // The final copy pins the click to the state chosen now, even if a later call replaces
            // mJourneyState.
            final IJourneyState journeyState = mJourneyState;
            mJourneyState.performLayout(this,item);
            mLlHomeNotificationCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    journeyState.performClickEvent(mMainActivity,item);
                    // The item's status is sent as the event value, so clicks can be split by
                    // journey status.
                    MobclickAgent.onEvent(mMainActivity, "hp_trip", item.status + "");
                }
            });
        }
    }

    @Override
    public void setNotifications(List<HomeNotificationEntity> itemList) {
        if(mJourneyViewWindow != null){
            mJourneyViewWindow.setJourneyList(itemList);
            // The more icon is shown whenever a list arrives, even one with a single item. The
            // click handler still checks the count before opening the popup.
            mImgMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOtherState(boolean isVisible) {

    }

    @Override
    public void setStateText(String state) {
        mTvJourneyState.setText(state);
    }

    @Override
    public void setJourneyTime(String time) {
        if (TextUtils.isEmpty(time)) {
            mTvJourneyTime.setVisibility(View.GONE);
        } else {
            mTvJourneyTime.setVisibility(View.VISIBLE);
            mTvJourneyTime.setText(time);
        }
    }

    @Override
    public void setCarBrand(String brand) {
        if (TextUtils.isEmpty(brand)) {
            mTvCarBrand.setVisibility(View.GONE);
        } else {
            // Only the first two space-separated parts are used, and their order is swapped. For
            // "Black Camry" the text becomes "Camry" plus two spaces, the 6x6 px dot replaces the
            // second space (index 6), and then " Black" is appended. A single word is shown
            // unchanged, and showing any brand hides the order tips.
            String[] brands = brand.split(" ");
            mTvCarBrand.setVisibility(View.VISIBLE);
            mTvOrderTips.setVisibility(View.GONE);
            if (brands.length == 1) {
                mTvCarBrand.setText(brands[0]);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_white_point);
                drawable.setBounds(0, 0, 6, 6);
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                SpannableString spannableString = new SpannableString(brands[1] + "  ");
                spannableString.setSpan(imageSpan, brands[1].length() + 1, brands[1].length() + 2, Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvCarBrand.setText(spannableString);
                mTvCarBrand.append(" " + brands[0]);
            }
        }
    }

    @Override
    public void setCarNum(String carNum) {
        if (TextUtils.isEmpty(carNum)) {
            // INVISIBLE, unlike the GONE used elsewhere, keeps the plate's space in the layout so
            // the views next to it do not shift.
            mTvCarNum.setVisibility(View.INVISIBLE);
        } else {
            mTvCarNum.setVisibility(View.VISIBLE);
            mTvCarNum.setText(carNum);
            mTvOrderTips.setVisibility(View.GONE);

        }
    }

    @Override
    public void setPassenger(String passenger) {
        if (TextUtils.isEmpty(passenger)) {
            mTvPassenger.setVisibility(View.GONE);
        } else {
            mTvPassenger.setVisibility(View.VISIBLE);
            mTvPassenger.setText(passenger);
        }
    }

    @Override
    public void setJourneyTips(String journeyTips) {
        mTvCarNum.setVisibility(View.GONE);
        mTvCarBrand.setVisibility(View.GONE);
        mTvOrderTips.setText(journeyTips);
        mTvOrderTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void setJourneyTips(SpannableString journeyTips) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.WHITE);
        // White covers index 3 up to, but not including, the last character, so the first three
        // characters and the last keep their own colour. The text needs at least four characters:
        // with three, the end of 2 would precede the start of 3 and setSpan throws.
        journeyTips.setSpan(colorSpan, 3, journeyTips.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCarNum.setVisibility(View.GONE);
        mTvCarBrand.setVisibility(View.GONE);
        mTvOrderTips.setText(journeyTips);
        mTvOrderTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCarImage(String url) {

    }

    @Override
    public void setCarImage(boolean isDefaultUrl) {
    }

    @Override
    public void setDispatchCarImage(boolean isVisible) {

    }

    /**
     * Logout hides the card, and login reloads it through the presenter.
     */
    public void refreshUILoginOrLogout(boolean isLogout) {
        if (isLogout) {
            hideNotification();
        } else {
            mHomeNotificationPresenter.start();
        }
    }

    /**
     * 处理chat未读消息
     */
    private void registerChatNoticeObserver() {
        if (mChatContentObserver == null) {
            // The Handler is bound to the calling thread's looper, which is the main thread when
            // this runs from onCreateView, so onChange arrives on the UI thread.
            mChatContentObserver = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    if (mHomeNotificationPresenter != null) {
                        mHomeNotificationPresenter.start();
                    }
                }
            };
        }
        // Passing true also reports changes to URIs below CHAT_URI.
        getActivity().getContentResolver().registerContentObserver(BaseDataConfig.CHAT_URI, true, mChatContentObserver);
    }

    public void setMarketPushCenterView(final List<HomeNotificationEntity> admsg, final HomeNotificationEntity pushmsg){
        // Before attach there is no activity to delete push messages with or to report clicks to,
        // so nothing is changed.
        if(mMainActivity == null){
            return;
        }
        // With neither kind of message, the strip is hidden but keeps its space.
        if(admsg==null&&pushmsg == null){
            marketCenterL.setVisibility(View.INVISIBLE);
            return;
        }
        // From here on, a null admsg is treated as an empty list.
        if((admsg == null || admsg.size() == 0)&&pushmsg == null){
            marketCenterL.setVisibility(View.INVISIBLE);
            return;
        }
        if(pushmsg == null){
            contentTv_pushmc.setVisibility(View.GONE);
        }else{
            marketCenterL.setVisibility(View.VISIBLE);
            // All stored push messages are deleted as soon as one is displayed. Both texts are
            // then hidden and shown again below only when they have content.
            MarketPushCenter.deleteAllPushMsg(mMainActivity);
            contentTv_pushmc.setVisibility(View.GONE);
            contentTv_ad.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(pushmsg.pushMsgContent)) {
                contentTv_pushmc.setVisibility(View.VISIBLE);
                contentTv_pushmc.setText(pushmsg.pushMsgContent);
                contentTv_pushmc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // After the push message is handled, the strip falls back to the first ad
                        // if there is one and otherwise hides.
                        mHomeNotificationPresenter.clickCenterTitleItem(pushmsg);
                        if(admsg == null || admsg.size() == 0){
                            marketCenterL.setVisibility(View.INVISIBLE);
                        }else{
                            marketCenterL.setVisibility(View.VISIBLE);
                            contentTv_pushmc.setVisibility(View.GONE);
                            contentTv_ad.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
        if(admsg != null && admsg.size()>0){
            marketCenterL.setVisibility(View.VISIBLE);
            // A visible push message takes precedence over the ad. The ad shows only when the push
            // text is hidden, including when the push content was empty.
            if(contentTv_pushmc.getVisibility() != View.VISIBLE){
                contentTv_ad.setVisibility(View.VISIBLE);
            }else{
                contentTv_ad.setVisibility(View.GONE);
            }
            // Only the first ad is used. When its content is empty, the text and click listener
            // from an earlier call remain.
            if(!TextUtils.isEmpty(admsg.get(0).pushMsgContent)) {
                contentTv_ad.setText(admsg.get(0).pushMsgContent);
                contentTv_ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        mHomeNotificationPresenter.clickCenterTitleItem(admsg.get(0));
                    }
                });
            }
        }
    }

    @Override
    public void setPresenter(HomeNotificationContract.Presenter presenter) {

    }
}
