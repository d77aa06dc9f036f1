package com.zentafen.broadcastandlive.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zentafen.broadcastandlive.fragment.BaseAudioFragment;

import java.util.List;

/**
 * One page per audio tag, in the order of the given fragments.
 */
public class AudioPageAdapter extends FragmentPagerAdapter {
    private final List<BaseAudioFragment> fragments;

    public AudioPageAdapter(List<BaseAudioFragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
