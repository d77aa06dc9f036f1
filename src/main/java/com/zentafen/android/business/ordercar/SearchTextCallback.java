package com.zentafen.android.business.ordercar;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.zentafen.android.common.InputFilterWatcher;

/**
 * The typed destination: the search button turns to "search" and the suggestions are asked for a
 * moment after the typing stops; an emptied box clears them.
 */
public class SearchTextCallback implements InputFilterWatcher.InputWatchCallBack {

    static final int MSG_SUGGEST = 1;
    private static final long DELAY = 300;

    private final SelectEndAddressActivity activity;

    public SearchTextCallback(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputCallBack(String txt) {
        String key = txt.trim();
        activity.handler.removeMessages(MSG_SUGGEST);
        boolean hasText = !TextUtils.isEmpty(key);
        activity.searchButton.setSelected(hasText);
        activity.searchButton.setText(hasText ? "搜索" : "取消");
        activity.clearButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        if (hasText) {
            activity.searchTrigger++;
            activity.handler.sendMessageDelayed(Message.obtain(activity.handler, MSG_SUGGEST, key), DELAY);
        } else {
            activity.suggestAdapter.setSuggestions(null);
        }
    }
}
