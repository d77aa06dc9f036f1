package com.zentafen.android.network.request;

import android.os.Handler;
import android.os.Looper;

import com.zentafen.android.net.http.HttpCall;
import com.zentafen.android.net.http.HttpRequestTaskListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs the requests of the older screens on a small pool; the listener hears the HTTP status and the
 * answer's text on the main thread. Each request is tagged with the simple name of the page its
 * listener belongs to (the listener's enclosing class, else its own class), so that a page can drop
 * its pending requests with cancel(Page.class.getSimpleName()).
 */
public class RequestManager {

    private static final RequestManager INSTANCE = new RequestManager();

    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, List<Future<?>>> requests = new HashMap<String, List<Future<?>>>();

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void get(String url, Map<String, String> params, HttpRequestTaskListener listener) {
        send("get", url, params, listener);
    }

    public void post(String url, Map<String, String> params, HttpRequestTaskListener listener) {
        send("post", url, params, listener);
    }

    public void put(String url, Map<String, String> params, HttpRequestTaskListener listener) {
        send("put", url, params, listener);
    }

    /**
     * Drops the requests sent under tag: those not started are not sent, and no listener of the tag
     * is called afterwards.
     */
    public synchronized void cancel(String tag) {
        List<Future<?>> futures = requests.remove(tag);
        if (futures != null) {
            for (Future<?> future : futures) {
                future.cancel(true);
            }
        }
    }

    private synchronized void send(final String method, final String url, final Map<String, String> params,
                                   final HttpRequestTaskListener listener) {
        final String tag = tagOf(listener);
        final Future<?>[] self = new Future<?>[1];
        Future<?> future = executor.submit(new Runnable() {
            @Override
            public void run() {
                final HttpCall call = HttpCall.execute(method, url, params, null, null);
                if (listener != null && !Thread.currentThread().isInterrupted()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (finish(tag, self)) {
                                listener.onResult(0, call.code, call.body);
                            }
                        }
                    });
                }
            }
        });
        self[0] = future;
        if (tag != null) {
            List<Future<?>> futures = requests.get(tag);
            if (futures == null) {
                futures = new ArrayList<Future<?>>();
                requests.put(tag, futures);
            }
            futures.add(future);
        }
    }

    private synchronized boolean finish(String tag, Future<?>[] self) {
        List<Future<?>> futures = requests.get(tag);
        if (futures == null || !futures.remove(self[0])) {
            return false;
        }
        if (futures.isEmpty()) {
            requests.remove(tag);
        }
        return true;
    }

    private static String tagOf(Object listener) {
        if (listener == null) {
            return null;
        }
        Class<?> page = listener.getClass().getEnclosingClass();
        return (page != null ? page : listener.getClass()).getSimpleName();
    }
}
