/*
 * Shows a pager of audio pages, one per tag, with a matching tab strip and a grid overlay of the
 * same tags for jumping straight to a page. onCreate picks the starting page from the broadcast
 * model's state. onCreateView inflates and wires the views once, then initData either builds the
 * pages at once or asks the model to fetch tags and rebuilds when its update callback fires.
 * updateAudioTags turns mTagList into one fragment and one custom tab per tag, with the FM page
 * always at position 0 and every other tag shifted up by one. Tab changes restyle the labels and
 * report how long the tab that lost focus was open.
 */
package com.zentafen.broadcastandlive.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.broadcastandlive.PlayConstant;
import com.zentafen.broadcastandlive.R;
import com.zentafen.broadcastandlive.adapter.AudioPageAdapter;
import com.zentafen.broadcastandlive.bean.AudioTagBean;
import com.zentafen.broadcastandlive.bean.FMAudioTagBean;
import com.zentafen.broadcastandlive.bean.XimalayaPointAudioTagBean;
import com.zentafen.broadcastandlive.customview.AudioViewPager;
import com.zentafen.broadcastandlive.model.BroadcastModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioListFragment extends Fragment implements View.OnClickListener {
    private View mRootView;
    private AudioViewPager mViewPager;
    private TabLayout mTabLayout;
    private GridView mGridView;
    private View mLlAudios, mRlTab;
    /**
     * Position i here is pager page i and tab i; the list is rebuilt together with the tabs in
     * updateAudioTags.
     */
    private ArrayList<BaseAudioFragment> mFragments = new ArrayList<>();
    /**
     * Entry 0 comes from the model's FM tag bean and the rest from its other tag list, in that
     * order; the pager, the tabs and the grid all index into this list.
     */
    private List<AudioTagBean> mTagList = new ArrayList<>();

    /**
     * Seconds since the epoch, set when a tab becomes selected and sent with mTimeEnd when that
     * tab is unselected.
     */
    private long mTimeStart;
    private long mTimeEnd;//广播页面上报时长字段用
    /**
     * Page shown once the pages are built; onDestroyView overwrites it so a recreated view reopens
     * the last page.
     */
    int pageCurrentIndex = 0;
    /**
     * Last position passed to onPageSelected; -1 means no page change has happened yet.
     */
    int selectTemp=-1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //判断当前模式下要到打开哪个tab
        BroadcastModel.State state = BroadcastModel.getInstance().getState();
        // Any state not listed keeps the initial 0. For the point state the model's tag index is
        // shifted by one past the FM page, so tag index 2 opens page 3.
        switch (state) {
            case Live:
            case LiveReplay:
                pageCurrentIndex = 0;
                break;
            case XimalayaPoint:
                pageCurrentIndex = BroadcastModel.getInstance().getXimalayaPointProgramCurrentTagIndex() + 1;
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreation, so the inflated layout and the listeners
        // bound in initView are reused.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_audio_list, null);
            initView();
        }
        // Runs on every view creation, not just the first, so the update listener is registered
        // again and the pages are rebuilt with new fragment instances.
        initData();
        return mRootView;
    }

    private void initView() {
        mViewPager = ((AudioViewPager) mRootView.findViewById(R.id.view_pager));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The position indexes mFragments directly, which only works because the adapter
                // was built from that same list in the same order.
                BaseAudioFragment baseAudioFragment = mFragments.get(position);
                if (baseAudioFragment != null) {
                    baseAudioFragment.pageSelect();
                }
                // Stored so that onDestroyView can bring back this page when the view is
                // recreated.
                selectTemp=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mTabLayout = (TabLayout) mRootView.findViewById(R.id.tab_layout);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Start of the timed period, in whole seconds.
                mTimeStart = System.currentTimeMillis() / 1000;
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView item_text = (TextView) customView.findViewById(R.id.item_text);
                    item_text.setTypeface(Typeface.DEFAULT_BOLD);
                    item_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    item_text.setTextColor(Color.parseColor("#ffffff"));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


                // Both audio_id and play_column_id take the model's current tag id, not the id of
                // the tab being unselected.
                mTimeEnd = System.currentTimeMillis() / 1000;

                if (PlayConstant.getInstance().statisticsListener != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("audio_id", BroadcastModel.getInstance().getCurrentTagId());
                        jsonObject.put("start_time", mTimeStart);
                        jsonObject.put("end_time", mTimeEnd);
                        jsonObject.put("play_column_id", BroadcastModel.getInstance().getCurrentTagId());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PlayConstant.getInstance().statisticsListener.report("audio_play", jsonObject);
                }

                if (tab.getCustomView() != null) {
                    TextView text = (TextView) tab.getCustomView().findViewById(R.id.item_text);
                    text.setTypeface(Typeface.DEFAULT);
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    text.setTextColor(Color.parseColor("#e1e1e1"));
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // Both clicks are handled in onClick: "all" opens the tag grid and iv_close closes it.
        mRootView.findViewById(R.id.all).setOnClickListener(this);
        mRootView.findViewById(R.id.iv_close).setOnClickListener(this);
        mLlAudios = mRootView.findViewById(R.id.ll_audio_types);
        mRlTab = mRootView.findViewById(R.id.rl_tab);
        mGridView = (GridView) mRootView.findViewById(R.id.gv_fm_type);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this,parent,view,position,id);
                // A grid position equals a pager position because both adapters read mTagList in
                // the same order. Afterwards the grid is hidden and the pager's scroll flag is
                // turned back on, undoing what onClick did when the grid opened.
                mViewPager.setCurrentItem(position);
                mLlAudios.setVisibility(View.GONE);
                mRlTab.setVisibility(View.VISIBLE);
                mViewPager.setCanScroll(true);
            }
        });
    }

    private void initData() {
        // Replaces any listener set earlier, so only the newest view rebuilds when the model
        // reports new tags.
        BroadcastModel.getInstance().setOnBroadcastUpdateTagListListener(new BroadcastModel.OnBroadcastUpdateTagListListener() {
            @Override
            public void onUpdateTagList() {
                updateAudioTags();
            }
        });

        // If the tags are already loaded, the pages are built now. Otherwise only the request is
        // sent, and the pages appear when the listener above fires.
        if (BroadcastModel.getInstance().isRequestTagListSuccess()) {
            updateAudioTags();
        } else {
            BroadcastModel.getInstance().requestTagList();
        }
    }

    private void updateTagList() {
        // Cleared first so that repeated rebuilds do not add the tags twice.
        mTagList.clear();
        FMAudioTagBean fmAudioTagBean = BroadcastModel.getInstance().getFMAudioTagBean();
        // The FM tag always goes first, which creates the offset of one that onCreate and setIndex
        // depend on.
        AudioTagBean first = new AudioTagBean(fmAudioTagBean.tag_id, fmAudioTagBean.tag_name, fmAudioTagBean.tag_number, fmAudioTagBean.update_time);
        mTagList.add(first);
        List<XimalayaPointAudioTagBean> ximalayaTagBeans = BroadcastModel.getInstance().getXimalayaTagList();
        for (XimalayaPointAudioTagBean item : ximalayaTagBeans) {
            AudioTagBean ximalayaPointAudioTagBean = new AudioTagBean(item.tag_id, item.tag_name, item.tag_number, item.update_time);
            mTagList.add(ximalayaPointAudioTagBean);
        }
    }

    private void updateAudioTags() {
        if (mTagList == null) {
            return;
        }
        updateTagList();
        // Tabs and fragments are cleared so the rebuild starts empty; the new adapter created
        // below takes the place of the old one.
        mTabLayout.removeAllTabs();
        mFragments.clear();
        for (int i = 0; i < mTagList.size(); i++) {
            if (i == 0) {
                FMAudioFragment fragment = new FMAudioFragment();
                mFragments.add(fragment);

            } else {
                FMAudioFragment2 fragment = new FMAudioFragment2();
                fragment.setAudioTag(mTagList.get(i).tag_id);
                // Maps the page back to its place in the model's tag list, the reverse of the +1
                // in onCreate: page 3 gets index 2.
                fragment.setIndex(i - 1);
                mFragments.add(fragment);
            }
            TabLayout.Tab tab = mTabLayout.newTab();
            mTabLayout.addTab(tab);
        }
        AudioPageAdapter adapter = new AudioPageAdapter(mFragments, getFragmentManager());
        mViewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mTabLayout.setupWithViewPager(mViewPager);

        //自定义tabLayout控件
        for (int i = 0; i < mTagList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View view = View.inflate(getContext(), R.layout.custom_tab_layout_text, null);
                TextView textView = (TextView) view.findViewById(R.id.item_text);
                textView.setText(mTagList.get(i).tag_name);
                if (i == 0) {
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                } else {
                    textView.setTextColor(Color.parseColor("#e1e1e1"));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
                tab.setCustomView(view);
            }
        }
        AudioTypeAdapter audioTypeAdapter = new AudioTypeAdapter();
        mGridView.setAdapter(audioTypeAdapter);
        // Calls pageSelect directly, because when the target is page 0 the pager is already on
        // that item and no selection callback would fire. pageCurrentIndex must be smaller than
        // the number of tags, or this lookup throws.
        mFragments.get(pageCurrentIndex).pageSelect();

        mViewPager.setCurrentItem(pageCurrentIndex);

    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        // Opening the grid hides the tab row and turns off the pager's scroll flag; closing it
        // reverses both.
        if (v.getId() == R.id.all) {
            mLlAudios.setVisibility(View.VISIBLE);
            mRlTab.setVisibility(View.GONE);
            mViewPager.setCanScroll(false);

        } else if (v.getId() == R.id.iv_close) {
            mLlAudios.setVisibility(View.GONE);
            mRlTab.setVisibility(View.VISIBLE);
            mViewPager.setCanScroll(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // keep the previous index if no page was ever selected
        if (selectTemp >= 0) {
            pageCurrentIndex=selectTemp;
        }
    }


    /**
     * Reads mTagList live, so the grid lists the tags in the same order as the pages.
     */
    class AudioTypeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (mTagList == null) {
                return 0;
            }
            return mTagList.size();
        }

        @Override
        public Object getItem(int position) {
            return mTagList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when there is no recycled view; a reused row gets its
            // TextView back from the holder stored in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_audio_type, null);
                holder = new ViewHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.tv_audio_type);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textView.setText(mTagList.get(position).tag_name);
            return convertView;
        }

        class ViewHolder {
            TextView textView;
        }
    }
}
