/*
 * Supplies a two-page ViewPager for one album tag: page 0 lists the tag's default albums and page
 * 1 its recommended albums, both read by tag_id from the BroadcastModel singleton. Each page
 * inflates a layout holding a RecyclerView and gets its own AlbumDetailAdapter. The pager adapter
 * keeps that AlbumDetailAdapter so refushDefault and refushRecommd can later push fresh lists into
 * it. Clicking an album name in a page collapses the expanded sub-lists in that page's
 * RecyclerView. The refresh methods use the adapter that instantiation created, so the matching
 * page must have been built first.
 */
package com.zentafen.broadcastandlive.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.zentafen.broadcastandlive.R;
import com.zentafen.broadcastandlive.bean.AlbumListBean;
import com.zentafen.broadcastandlive.bean.XimalayaPointAudioTagBean;
import com.zentafen.broadcastandlive.model.BroadcastModel;

import java.util.ArrayList;

public class AlbumPagerAdapter extends PagerAdapter {
    private Activity context;
    private int tag_id;
    /**
     * Set by setView when page 0 or page 1 is built; rebuilding a page replaces the stored adapter
     * for it.
     */
    private AlbumDetailAdapter defaultAlbumDetailAdapter,recommdAlbumDetailAdapter;

    public AlbumPagerAdapter(Activity context,int tag_id){
        this.context = context;
        this.tag_id = tag_id;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View views = View.inflate(container.getContext(),R.layout.fragment_view_pager_album_list,null);
        // When the model has no bean for tag_id, the inflated view is returned without being added
        // to the container, so that page shows nothing.
        if (setView(views,position)){
            container.addView(views);
        }
        return views;
    }

    private boolean setView(View itemView, int position){
        RecyclerView mRecyclerView = itemView.findViewById(R.id.rv_media);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        XimalayaPointAudioTagBean tagBean = BroadcastModel.getInstance().getXimalayaPointAudioTagBeanByTagId(tag_id);
        AlbumDetailAdapter adapter ;
        if (tagBean==null){
            return false;
        }
        if (position == 0) {
            ArrayList<AlbumListBean> albumList = tagBean.getAlbumListBeans();
            // Position is passed on as the adapter's page index and also picks the data source;
            // any position other than 0 falls through to the recommended list.
            adapter = defaultAlbumDetailAdapter = new AlbumDetailAdapter(position,albumList,context);
        }else {
            ArrayList<AlbumListBean> albumList = tagBean.getXimalayaAudioRecommends();
            adapter = recommdAlbumDetailAdapter = new AlbumDetailAdapter(position,albumList,context);
        }
        // The listener captures this page's RecyclerView, so a click collapses rows only on the
        // page it came from.
        adapter.setAlbumNameClick(new AlbumDetailAdapter.OnAlbumNameClick() {
            @Override
            public void onClick() {
                closeAllListView(mRecyclerView);
            }
        });
        adapter.setTag_id(tag_id);
        mRecyclerView.setAdapter(adapter);
        return true;
    }

    /**
     * Walks indexes from 0 up to the adapter's item count and hides the list_view of each row that
     * has an attached child; indexes with no attached child yield no view and are skipped by the
     * null check.
     */
    private void closeAllListView(RecyclerView mRecyclerView){
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

        if (mLayoutManager == null) {
            return;
        }

        int firstVisibleItem = 0;
        int lastVisibleItem = mLayoutManager.getItemCount();

        for (int i = firstVisibleItem; i < lastVisibleItem; i++) {
            View childAt = mLayoutManager.getChildAt(i);
            if (childAt != null) {
                View listview = childAt.findViewById(R.id.list_view);
                if (listview != null){
                    listview.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Undoes instantiateItem by removing the same view object it returned.
        container.removeView((View) object);
    }

    /**
     * Re-reads the tag bean so page 0 shows the model's latest default album list; needs both the
     * bean and page 0's adapter to exist.
     */
    public void refushDefault(){
        XimalayaPointAudioTagBean tagBean = BroadcastModel.getInstance().getXimalayaPointAudioTagBeanByTagId(tag_id);
        ArrayList<AlbumListBean> tagBeans = tagBean.getAlbumListBeans();
        defaultAlbumDetailAdapter.setDatas(tagBeans);
        defaultAlbumDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Same as refushDefault but for page 1, feeding the recommended list into the recommended
     * adapter.
     */
    public void refushRecommd(){
        XimalayaPointAudioTagBean tagBean = BroadcastModel.getInstance().getXimalayaPointAudioTagBeanByTagId(tag_id);
        ArrayList<AlbumListBean> tagBeans = tagBean.getXimalayaAudioRecommends();
        recommdAlbumDetailAdapter.setDatas(tagBeans);
        recommdAlbumDetailAdapter.notifyDataSetChanged();
    }
}
