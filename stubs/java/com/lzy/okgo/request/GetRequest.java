// Stand-in for OkGo's GET request: runs it through OkHttp and answers the callback on the main
// thread, onSuccess with the body for a 2xx reply and onError otherwise.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A network failure reaches onError with a null body, and a non-2xx reply reaches onError with its
 * body. Each callback runs on the main thread after the call finishes.
 */
public class GetRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public void execute(final StringCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(false, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                answer(response.isSuccessful(), response.body() == null ? null : response.body().string());
            }

            private void answer(final boolean success, final String body) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callback.onSuccess(new Response<String>(body));
                        } else {
                            callback.onError(new Response<String>(body));
                        }
                    }
                });
            }
        });
    }
}
