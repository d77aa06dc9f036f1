/*
 * Fragment showing a two-line list of video titles and comment counts. onCreateView builds the
 * ListView in code, then fills it either at once from the "videoData" argument or later from the
 * network answer; both paths go through show, which parses a VideoResult with Gson and sets a
 * SimpleAdapter.
 */
package com.zentafen.videofragmentlib;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zentafen.videofragmentlib.net.VideoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The video list: each video's title and number of comments. The list comes from the "videoData"
 * argument (a VideoResult as JSON) when given, else from the video list request.
 */
public class VideoFrament extends Fragment {

    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        // No arguments count the same as no data, so the request is made.
        String videoData = getArguments() == null ? null : getArguments().getString("videoData");
        if (!TextUtils.isEmpty(videoData)) {
            show(videoData);
        } else {
            // The answer arrives later, which is why show checks that the fragment still has a
            // context.
            VideoUtils.getVideoData(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Only successful responses reach here; otherwise the list stays empty.
                    show(response.body());
                }
            });
        }
        return listView;
    }

    private void show(String json) {
        // An answer that arrives after the fragment has lost its context is dropped.
        if (listView == null || getContext() == null) {
            return;
        }
        VideoResult result;
        try {
            // Text that does not parse leaves the list as it was.
            result = new Gson().fromJson(json, VideoResult.class);
        } catch (RuntimeException e) {
            return;
        }
        List<Map<String, String>> rows = new ArrayList<>();
        // Code 0 is taken as success; any other code or a missing result shows an empty list.
        if (result != null && result.getCode() == 0 && result.getResult() != null) {
            for (VideoListBean video : result.getResult()) {
                Map<String, String> row = new HashMap<>();
                row.put("title", video.getTitle());
                // A comment number of 12 shows as "12 条评论".
                row.put("comments", video.getComment_num() + " 条评论");
                rows.add(row);
            }
        }
        // simple_list_item_2 has text1 and text2; the keys put the title on the first line and the
        // comment count on the second.
        listView.setAdapter(new SimpleAdapter(getContext(), rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "comments"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
