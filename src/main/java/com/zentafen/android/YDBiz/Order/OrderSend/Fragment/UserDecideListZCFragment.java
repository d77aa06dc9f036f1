/*
 * A list fragment variant with its own layout and UserDecideCarListZCAdapter, plus a sort bar and
 * an animated notice banner above the list. Each notice is shown at most once: a bargain text when
 * the activity marks a bargain order with text, otherwise a bidding text once the activity reports
 * a high price through compareHighPrice. decideNotice is retried when the entry animation ends,
 * when a notice animation finishes and when a high-price report arrives, and it holds off while
 * either animation runs. As the banner changes height, the list's top margin follows it on the
 * main thread. The host activity must be a UserDecideActivity, since decideNotice and the
 * animation listener cast to it.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderSend.UserDecideActivity;
import com.zentafen.android.YDBiz.Order.OrderSend.UserDecideInterface;
import com.zentafen.android.YDBiz.Order.OrderSend.viewutils.UserDecideSortView;
import com.zentafen.android.YDBiz.Order.utils.HunPaiNoticeAnimationHelper;
import com.zentafen.android.apilib.entity.order.UserDecideData;
import com.zentafen.android.commonutils.UiUtils.UIUtils;

import java.util.List;

public class UserDecideListZCFragment extends UserDecideListFragment implements HunPaiNoticeAnimationHelper.OnViewHightChangeListener, UserDecideActivity.OnCompareHighPriceListener, UserDecideSortView.OnSortSelectListener {

    private Animation animationTopIn;     //司机列表动画

    /**
     * Bound to the main looper so changeListViewTop can be called from any thread and still change
     * layout params on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private TextView noticeTv;
    private HunPaiNoticeAnimationHelper noticeAnimationHelper;
    /**
     * After a notice animation, the list is pushed below the banner if the banner has height, and
     * decideNotice runs again so a notice held back during playback can show.
     */
    private HunPaiNoticeAnimationHelper.OnAnimationFinishedListener onAnimationFinishedListener = new HunPaiNoticeAnimationHelper.OnAnimationFinishedListener() {
        @Override
        public void onAnimationFinished() {
            if (noticeAnimationHelper != null && noticeAnimationHelper.getViewHeight() > 0) {
                changeListViewTop(noticeAnimationHelper.getViewHeight());
            }
            decideNotice();
        }
    };


    /**
     * The two already-shown flags are never cleared, so each notice plays at most once per
     * fragment instance; canShowHighPrice is only ever set to true, by compareHighPrice.
     */
    private boolean alreadyShowHighPrice = false;
    private boolean canShowHighPrice = false;
    private boolean alreadyShowBargain = false;

    /**
     * Creates the fragment with an empty arguments Bundle; no state is passed in.
     */
    public static UserDecideListZCFragment newInstance() {

        Bundle args = new Bundle();

        UserDecideListZCFragment fragment = new UserDecideListZCFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registers this fragment for high-price reports; a host that is not a UserDecideActivity
        // is skipped.
        bindCompareHunpaiAndHighPriceListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This variant's layout is passed as container, because the base onCreateView returns
        // container as the fragment's root.
        container = (ViewGroup) inflater.inflate(R.layout.layout_user_decide_fragment_list_zc, null);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs the base initViews and bindEvent first, so animationBottomIn exists before
        // this class's bindEvent adds its listener.
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        bindEvent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void init() {
        // super.init creates mEmptyLayout, which the adapter below is built with; without an order
        // entity no adapter is set here and setListType builds one later.
        super.init();

        UserDecideInterface userDecideInterface = getContainerActivityIMPL();
        if (null != userDecideInterface&& userDecideInterface.getBOrderEntity()!=null) {
            mcarListAdapter = new UserDecideCarListZCAdapter(getActivity(),
                    mEmptyLayout, userDecideInterface.getBOrderEntity(),
                    new ListAdapterClick(), R.layout.user_decide_carlist_zc_item);
            mListView.setAdapter(mcarListAdapter);
        }

    }

    private void initViews(View view) {
        animationTopIn = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_up_in);
        animationTopIn.setInterpolator(new DecelerateInterpolator());

        iniNoticeView(view);
        // The sort bar and divider are found here so the base showSelectView can fill and show
        // them; sort results come back through onSelect.
        userDecideSortView = (UserDecideSortView) view.findViewById(R.id.rl_car_sort_ly);
        userDecideSortView.setOnSortSelectListener(this);
        userDecideSortDivideView = view.findViewById(R.id.rl_car_sort_line);

    }

    public void showBargainNoticeDialog(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
        View layoutView = inflater.inflate(R.layout.layout_user_decide_bargain_notice, null);
        dialog.setContentView(layoutView);
        TextView btn_ok = (TextView) layoutView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dialog.dismiss();
            }
        });
        // The dialog is built first but not shown when the context is a finishing activity; any
        // other context reaches the show call.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        VdsAgent.showDialog(dialog);
    }

    private void bindEvent() {
        if (animationBottomIn != null) {
            animationBottomIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // While this is true, decideNoticeHighPrice and decideNoticeBargain return
                    // without showing anything.
                    isEnterAnimationStart = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isEnterAnimationStart = false;
                    decideNotice();
                    UserDecideActivity userDecideActivity = (UserDecideActivity) getActivity();
                    // For a bargain order, the stored flag is set before the dialog is shown, so
                    // the dialog appears once and not again while that stored value stays true.
                    if(userDecideActivity!=null&&userDecideActivity.is_bargain==1&&!YDSharePreference.getInstance().alreadyShowBargainNoticeDialogSP()){
                        YDSharePreference.getInstance().setShowBargainNoticeDialogSP(true);
                        showBargainNoticeDialog(getActivity());
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }


    @Override
    public void setListType(UserDecideCarListAdapter.AdapterType adapterType) {
        // Builds the adapter when none exists or the list has none, which covers init having
        // skipped it for lack of an order entity; the type is then set on that adapter.
        if (!isAttach) {
            return;
        }
        if (mcarListAdapter == null || mListView.getAdapter() == null) {
            mcarListAdapter = new UserDecideCarListZCAdapter(getActivity(),
                    mEmptyLayout, getContainerActivityIMPL().getBOrderEntity(),
                    new ListAdapterClick(), R.layout.user_decide_carlist_zc_item);
            mListView.setAdapter(mcarListAdapter);
        }

        mcarListAdapter.setAdapterType(adapterType);
    }


    @Override
    public void enterAnimation() {
        // Skips the whole entry animation when detached, so animationBottomIn's listener neither
        // flags the animation nor calls decideNotice.
        if (!isAttach) {
            return;
        }
        super.enterAnimation();
    } // 取得列表数据后 动画


    private void iniNoticeView(View view) {
        noticeTv = (TextView) view.findViewById(R.id.user_decide_hunpai_notice_tv);
        // The helper animates noticeTv and reports height changes to onViewHightChange and
        // completion to onAnimationFinishedListener.
        noticeTv.setVisibility(View.VISIBLE);
        noticeAnimationHelper = new HunPaiNoticeAnimationHelper(noticeTv);
        noticeAnimationHelper.addOnViewHightChangeListener(UserDecideListZCFragment.this);
        noticeAnimationHelper.setOnAnimationFinishedListener(onAnimationFinishedListener);
    }

    @Override
    public void onViewHightChange(int viewHeight) {
        changeListViewTop(viewHeight);
    }

    /**
     * Sets the list's top margin to the banner height plus what UIUtils.dip2px returns for 15, or
     * plus 0 without an activity, keeping the other margins; for example a height of 120 with
     * dip2px returning 30 gives 150. The list's layout params must be RelativeLayout params.
     */
    private void changeListViewTop(final int viewHeight) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mListView != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mListView.getLayoutParams();
                    params.setMargins(params.leftMargin,
                            viewHeight + (getActivity() != null ? UIUtils.dip2px(getActivity(), 15.0F) : 0),
                            params.rightMargin,
                            params.bottomMargin);
                    mListView.requestLayout();
                }
            }
        });
    }

    private void startHunPaiNoticeAnimation(boolean canBack) {
        if (noticeAnimationHelper != null) {
            noticeAnimationHelper.setCanBack(canBack);
            noticeAnimationHelper.startAnimation();
        }
    }


    private boolean isEnterAnimationStart;

    private void decideNotice() {
        // A hidden fragment shows no notice; a later retry point decides again.
        if(isHidden()){
            return;
        }
        UserDecideActivity activity = (UserDecideActivity) getActivity();
        if (activity == null) {
            return;
        }
        // A bargain order with text takes only the bargain path; any other case, including a
        // bargain order with empty text, takes the high-price path.
        if(activity.is_bargain==1&&!TextUtils.isEmpty(activity.bargain_txt)){
            decideNoticeBargain(activity);
        }else{
            decideNoticeHighPrice(activity);
        }

    }


    private void decideNoticeHighPrice(UserDecideActivity activity) {
        if (activity.getBOrderEntity() == null) {
            return;
        }
        if (alreadyShowHighPrice) {
            return;
        }
        if(isEnterAnimationStart){
            return;
        }
        String noticeText;
        // A nonzero show_few_car_tip picks fewBiddingTxt and zero picks biddingTxt; an empty
        // choice shows nothing and leaves alreadyShowHighPrice false, so a later call can retry.
        if (activity.show_few_car_tip != 0) {
            noticeText = activity.fewBiddingTxt;

        } else {
            noticeText = activity.biddingTxt;
        }
        if (TextUtils.isEmpty(noticeText)) {
            return;
        }

        if (noticeAnimationHelper != null && noticeAnimationHelper.isPlaying()) {
            //正在播放
            return;
        }
        // Nothing shows until compareHighPrice(true) has set canShowHighPrice; the flag is set
        // before the animation starts so later retries skip this notice.
        if (canShowHighPrice && !alreadyShowHighPrice) {
            alreadyShowHighPrice = true;
            noticeTv.setText(noticeText);
            startHunPaiNoticeAnimation(false);
        }

    }

    private void decideNoticeBargain(UserDecideActivity activity) {
        if (alreadyShowBargain) {
            return;
        }
        if(isEnterAnimationStart){
            return;
        }
        if(TextUtils.isEmpty(activity.bargain_txt)){
            return;
        }

        if (noticeAnimationHelper != null && noticeAnimationHelper.isPlaying()) {
            //正在播放
            return;
        }
        // The notice is marked shown before its animation starts, so the retry from
        // onAnimationFinishedListener does not repeat it.
        if (!alreadyShowBargain) {
            alreadyShowBargain = true;
            noticeTv.setText(activity.bargain_txt);
            startHunPaiNoticeAnimation(false);
        }
    }
    private void bindCompareHunpaiAndHighPriceListener() {
        if (getActivity() instanceof UserDecideActivity) {
            UserDecideActivity activity = (UserDecideActivity) getActivity();
            activity.setOnCompareHighPriceListener(this);
        }

    }
    //浑派 加价
    @Override
    public void compareHighPrice(boolean isHighPrice) {
        // A false report never clears an earlier true; decideNotice runs either way, which may
        // show the bargain notice instead.
        if (isHighPrice) {
            canShowHighPrice = true;
        }
        decideNotice();
    }

    @Override
    public void onSelect(int position, List<UserDecideData> userDecideDatas) {
        // Null or empty sort results are ignored. Anything else goes to bindContentList, whose
        // adapter takes the sorted list in place of its own.
        if(userDecideDatas==null||userDecideDatas.size()==0){
            return;
        }

        bindContentList(userDecideDatas);
    }


}
