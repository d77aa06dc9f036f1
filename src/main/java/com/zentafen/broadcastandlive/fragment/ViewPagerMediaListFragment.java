/*
 * Shows the fragment_view_pager_media_list layout as a page and adds no behaviour or state of its
 * own.
 */
package com.zentafen.broadcastandlive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zentafen.broadcastandlive.R;

public class ViewPagerMediaListFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_pager_media_list, null);
    }
}
