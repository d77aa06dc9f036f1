package com.zentafen.android.net.http;

/**
 * Answer of an HttpRequestTask2, on the main thread: flag is the task's flag, rstCode the HTTP
 * status (HttpCall.NO_RESPONSE when none came) and o the answer's text.
 */
public interface HttpRequestTaskListener {

    void onResult(int flag, int rstCode, Object o);
}
