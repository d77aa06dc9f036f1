/*
 * Supplies a ViewPager with exactly two pages, each built from the same RecyclerView layout:
 * position 0 lists live programs and position 1 lists replays. Page 0 registers a replay-all
 * success listener on the BroadcastModel singleton, and destroyItem clears it. Page 0 also
 * forwards favorite-all clicks to PlayConstant's onAllReplayListener. Tapping an item starts
 * playback through BroadcastModel and finishes the host when it is a MediaListActivity. Each page
 * scrolls to the model's current index only when the model's state matches that page. reviewLive
 * and reviewLiveReplay refresh the adapters built in instantiateItem, so they depend on the
 * matching page having been instantiated first.
 */
package com.zentafen.broadcastandlive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.broadcastandlive.Activity.MediaListActivity;
import com.zentafen.broadcastandlive.PlayConstant;
import com.zentafen.broadcastandlive.R;
import com.zentafen.broadcastandlive.bean.AnchorProgramListBean;
import com.zentafen.broadcastandlive.bean.ReplayListBean;
import com.zentafen.broadcastandlive.fragment.FMAudioFragment;
import com.zentafen.broadcastandlive.model.BroadcastModel;

/**
 * 直播列表与我的回放列表页面的viewPager adapter
 */
public class YcPagerAdapter extends PagerAdapter {
    /**
     * Assigned only when page 1 is instantiated, and refreshed by reviewLiveReplay.
     */
    private ReplayReplayListAdapter replayListAdapter;
    /**
     * Assigned only when page 0 is instantiated; it is handed the favorite-all button along with
     * the context.
     */
    private BroadcastRecyclerViewAdapter mediaAdapter;
    /**
     * Kept from the constructor and used instead of container.getContext() for layout managers,
     * resources and finishing the activity.
     */
    private Context context;

    public YcPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Index 0 is the live page and index 1 the replay page; instantiateItem treats any
        // non-zero position as replay.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated root view itself, because instantiateItem returns that
        // view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; the view is attached to the container explicitly before it is
        // returned.
        View view = View.inflate(container.getContext(), R.layout.fragment_view_pager_media_list, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_media);
        TextView tv_favorite_all = view.findViewById(R.id.tv_favorite_all);
        TextView titleView = view.findViewById(R.id.tv_title);

        if (position == 0) { //直播
            // Starts disabled and is enabled below only if some live program has not been
            // favorited yet.
            tv_favorite_all.setEnabled(false);

            //收藏某主播所有回放成功后禁用按钮
            BroadcastModel.getInstance().setOnReplayAllSuccessListener(new BroadcastModel.OnReplayAllSuccessListener() {
                @Override
                public void onReplayAllSuccess(int anchorId) {
                    // Reacts only to a success for the anchor currently shown; results for other
                    // anchor ids leave the button unchanged.
                    if (anchorId == BroadcastModel.getInstance().getFMAudioTagBean().getAnchorBean().getAnchor_id()) {
                        tv_favorite_all.setEnabled(false);
                    }
                }
            });

            //收藏某主播所有回放
            tv_favorite_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Every level is null-checked and an anchor id of -1 is skipped, so a click
                    // with no listener or no current anchor does nothing.
                    if (PlayConstant.getInstance().onAllReplayListener != null) {
                        if (BroadcastModel.getInstance().getFMAudioTagBean() != null) {
                            if (BroadcastModel.getInstance().getFMAudioTagBean().getAnchorBean() != null) {
                                if (BroadcastModel.getInstance().getFMAudioTagBean().getAnchorBean().getAnchor_id() != -1) {
                                    PlayConstant.getInstance().onAllReplayListener.onAllReplay(
                                            BroadcastModel.getInstance().getFMAudioTagBean().getAnchorBean().getAnchor_id()
                                    );
                                }
                            }
                        }
                    }
                }
            });

            //判断是否已经收藏
            AnchorProgramListBean liveProgramListBean = BroadcastModel.getInstance().getFMAudioTagBean().getLiveProgramListBean();
            if (liveProgramListBean != null) {
                // Enables the button at the first program whose is_favorite is 0, e.g. flags [1,
                // 0, 1] enable it at index 1 and stop; an empty or fully favorited list keeps it
                // disabled.
                for (int i = 0; i < liveProgramListBean.getList().size(); i++) {
                    if (liveProgramListBean.getList().get(i).getIs_favorite() == 0) {
                        tv_favorite_all.setEnabled(true);
                        break;
                    }
                }
            }

            mediaAdapter = new BroadcastRecyclerViewAdapter(tv_favorite_all, context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            mediaAdapter.setOnLiveItemClickListener(new BroadcastRecyclerViewAdapter.OnLiveItemClickListener() {
                @Override
                public void onLiveClick(int position) {
                    // Marks live as the last choice before playing; the clicked position is not
                    // passed on, since playByState always receives 0 here.
                    FMAudioFragment.changeIsLastFMLive(true);
                    BroadcastModel.getInstance().playByState(BroadcastModel.State.Live, 0);

                    // Only a MediaListActivity host is finished; any other context stays open
                    // after playback starts.
                    if (context instanceof MediaListActivity) {
                        ((MediaListActivity) context).finish();
                    }
                }
            });

            recyclerView.setAdapter(mediaAdapter);
            // -1 means there is no current live item; scrolling also requires the model to be in
            // State.Live.
            int currentIndex = BroadcastModel.getInstance().getFMAudioTagBean().getCurrentLiveIndex();
            if (BroadcastModel.getInstance().getState() == BroadcastModel.State.Live) {
                if (currentIndex != -1) {
                    recyclerView.scrollToPosition(currentIndex);
                }
            }

        } else { //回放
            // The replay page reuses the live layout, replacing the title text and icon and hiding
            // the favorite-all button.
            titleView.setText("我的电台回放");
            tv_favorite_all.setVisibility(View.GONE);
            // The icon is drawn to the left of the title, at its intrinsic size.
            titleView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_my_replay), null, null, null);
            replayListAdapter = new ReplayReplayListAdapter();
            replayListAdapter.setOnReplayClickListener(new ReplayReplayListAdapter.OnReplayClickListener() {
                @Override
                public void onReplayClick(ReplayListBean.ListBean bean, int position) {
                    FMAudioFragment.changeIsLastFMLive(false);
                    // Plays by the clicked list position; the bean argument is not used.
                    BroadcastModel.getInstance().playLiveReplay(position);
                    if (context instanceof MediaListActivity) {
                        ((MediaListActivity) context).finish();
                    }
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(replayListAdapter);
            // Follows the same -1 rule as the live page, but is gated on State.LiveReplay.
            int currentIndex = BroadcastModel.getInstance().getFMAudioTagBean().getCurrentLiveRePlayIndex();
            if (BroadcastModel.getInstance().getState() == BroadcastModel.State.LiveReplay) {
                if (currentIndex != -1) {
                    recyclerView.scrollToPosition(currentIndex);
                }
            }
        }

        // Attaches the page before returning it, because the container does not attach the
        // returned view by itself.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Only page 0 registers the replay-all listener, so only its removal clears it, which
        // drops the reference to the destroyed button.
        if (position == 0) {
            BroadcastModel.getInstance().setOnReplayAllSuccessListener(null);
        }
    }

    /**
     * Depends on page 1 having been instantiated, since that is the only place replayListAdapter
     * is assigned.
     */
    public void reviewLiveReplay() {
        replayListAdapter.notifyDataSetChanged();
    }

    /**
     * Depends on page 0 having been instantiated, since that is the only place mediaAdapter is
     * assigned.
     */
    public void reviewLive() {
        mediaAdapter.notifyDataSetChanged();
    }
}
