/*
 * Shows the favorite replay list and lets the user play an entry, clear the whole list, or go
 * back. Row taps and the clear request are passed to the BroadcastModel and PlayConstant
 * singletons. The model reports a finished clear through a listener that initView registers and
 * onDestroy removes, so the activity reacts to a clear only while it exists.
 */
package com.zentafen.broadcastandlive.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.broadcastandlive.PlayConstant;
import com.zentafen.broadcastandlive.R;
import com.zentafen.broadcastandlive.adapter.ReplayReplayListAdapter;
import com.zentafen.broadcastandlive.bean.ReplayListBean;
import com.zentafen.broadcastandlive.model.BroadcastModel;

public class MyFavoriteListActivity extends AppCompatActivity {

    private Handler refreshHanlder;
    private ReplayReplayListAdapter replayListAdapter;
    private RecyclerView rv_media;
    private TextView tv_clear_all;
    private LinearLayout ll_empty;
    private ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorite_list);
        initView();
    }

    private void initView() {
        iv_back=findViewById(R.id.iv_back);
        tv_clear_all=findViewById(R.id.tv_clear_all);
        rv_media=findViewById(R.id.rv_media);
        ll_empty=findViewById(R.id.ll_empty);


        // The adapter is created here with no data passed in; the position of a tapped row is
        // handed to BroadcastModel.playLiveReplay as the replay index.
        replayListAdapter = new ReplayReplayListAdapter();
        replayListAdapter.setOnReplayClickListener(new ReplayReplayListAdapter.OnReplayClickListener() {
            @Override
            public void onReplayClick(ReplayListBean.ListBean bean, int position) {
                BroadcastModel.getInstance().playLiveReplay(position);
            }
        });
        rv_media.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        rv_media.setAdapter(replayListAdapter);

        tv_clear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                PlayConstant.OnClearAllFavoriteListener onClearAllFavoriteListener = PlayConstant.getInstance().getOnClearAllFavoriteListener();
                // The clear request is sent only when a listener is registered and the list is
                // non-empty, so a tap with zero items does nothing; whoever registered with
                // PlayConstant does the clearing, and success comes back through the model
                // listener below.
                if (onClearAllFavoriteListener != null && rv_media != null && rv_media.getAdapter() != null && rv_media.getAdapter().getItemCount() != 0)
                    onClearAllFavoriteListener.onClearAllFavorite();
            }
        });
        // After a successful clear, the list is redrawn and the empty placeholder shown. Playback
        // is paused only when the model is in the LiveReplay state.
        BroadcastModel.getInstance().setOnClearAllReplaySuccessListener(new BroadcastModel.OnClearAllReplaySuccessListener() {
            @Override
            public void onClearAllReplaySuccess() {
                // A failure while redrawing is printed and ignored, so the empty placeholder is
                // still shown.
                try {
                    replayListAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ll_empty.setVisibility(View.VISIBLE);
                if (BroadcastModel.getInstance().getState() == BroadcastModel.State.LiveReplay) {
                    BroadcastModel.getInstance().pause();
                }
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });


        refreshHanlder = new Handler();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before destruction so the model singleton no longer holds this activity or
        // calls into its views.
        BroadcastModel.getInstance().setOnClearAllReplaySuccessListener(null);
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

}
