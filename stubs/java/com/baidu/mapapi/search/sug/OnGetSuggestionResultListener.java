// Stand-in for OnGetSuggestionResultListener of the Baidu map SDK.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
