/*
 * Builds one synchronous OkHttp call on a shared client and wraps the status and the body text in
 * an immutable HttpCall. The verb decides where the parameters go, and parameters with null values
 * are skipped in every branch. Failures before an answer (I/O, a malformed address) return
 * NO_RESPONSE with the exception's message as the body, so callers get a value instead of an
 * exception. In this code it is called from AsyncTask.doInBackground or from a worker thread.
 */
package com.zentafen.android.net.http;

import com.zentafen.android.network.interceptor.EncryptInterceptor;
import com.zentafen.android.network.interceptor.GzipAndUpgradeInterceptor;
import com.zentafen.android.network.interceptor.HeaderInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One blocking request of the older request classes, sent with the same auth headers and sign as
 * the API services. GET and DELETE carry the parameters in the query, POST and PUT as a form (or a
 * multipart form when a file goes along).
 */
public class HttpCall {

    /**
     * Status given when no answer came (no connection, timeout).
     */
    public static final int NO_RESPONSE = -1;

    /**
     * Built lazily by client() and then reused by every call.
     */
    private static OkHttpClient client;

    public final int code;
    public final String body;

    private HttpCall(int code, String body) {
        this.code = code;
        this.body = body;
    }

    /**
     * Synchronized so that two threads making their first call at the same moment still share one
     * client; the interceptors run on each request in the order they are added.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(new EncryptInterceptor())
                    .addInterceptor(new GzipAndUpgradeInterceptor())
                    .build();
        }
        return client;
    }

    public static HttpCall execute(String method, String url, Map<String, String> params,
                                   String fileKey, File file) {
        // A null method means GET, and upper-casing lets "post" match. Any verb other than GET or
        // DELETE, for example "patch", takes the body branch.
        String verb = method == null ? "GET" : method.toUpperCase();
        try {
            Request.Builder builder = new Request.Builder();
            // These verbs get no body; OkHttp rejects a body on GET.
            if ("GET".equals(verb) || "DELETE".equals(verb)) {
                HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // A null value is left out, so the key is missing from the request rather
                        // than sent as "null".
                        if (entry.getValue() != null) {
                            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                        }
                    }
                }
                builder.url(urlBuilder.build()).method(verb, null);
            } else {
                RequestBody body;
                // A file turns the request into multipart, with fileKey as the part name and the
                // file's own name as its filename, always sent as octet-stream.
                if (file != null) {
                    MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    if (params != null) {
                        for (Map.Entry<String, String> entry : params.entrySet()) {
                            if (entry.getValue() != null) {
                                multipart.addFormDataPart(entry.getKey(), entry.getValue());
                            }
                        }
                    }
                    multipart.addFormDataPart(fileKey, file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                    body = multipart.build();
                } else {
                    // With no params this is an empty form, which still gives POST and PUT the
                    // body that OkHttp requires for them.
                    FormBody.Builder form = new FormBody.Builder();
                    if (params != null) {
                        for (Map.Entry<String, String> entry : params.entrySet()) {
                            if (entry.getValue() != null) {
                                form.add(entry.getKey(), entry.getValue());
                            }
                        }
                    }
                    body = form.build();
                }
                builder.url(url).method(verb, body);
            }
            // string() below reads the whole body and closes it.
            Response response = client().newCall(builder.build()).execute();
            String text = response.body() == null ? "" : response.body().string();
            return new HttpCall(response.code(), text);
        } catch (IOException | IllegalArgumentException e) {
            // A timeout, for example, gives code -1 with the timeout message as the body; a null
            // message becomes "".
            return new HttpCall(NO_RESPONSE, e.getMessage() == null ? "" : e.getMessage());
        }
    }
}
