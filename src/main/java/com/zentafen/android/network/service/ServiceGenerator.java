package com.zentafen.android.network.service;

import com.zentafen.android.config.WebUrls;
import com.zentafen.android.config.YDConfig;
import com.zentafen.android.network.interceptor.EncryptInterceptor;
import com.zentafen.android.network.interceptor.GzipAndUpgradeInterceptor;
import com.zentafen.android.network.interceptor.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services. Every request gets the auth headers and the sign; API answers are
 * unzipped and decrypted before they are parsed. The call adapter runs each call on the thread that
 * subscribes, so ServiceExecutor decides the threads.
 */
public class ServiceGenerator {

    private static final int TIMEOUT_SECONDS = 20;

    /**
     * A service against the API host (YDConfig.BASE_URL).
     */
    public static <S> S createService(Class<S> serviceClass) {
        return create(serviceClass, YDConfig.BASE_URL, true);
    }

    /**
     * A service against the web host, for the uploads served there.
     */
    public static <S> S createZentaFenService(Class<S> serviceClass) {
        return create(serviceClass, WebUrls.WEB_HOST, true);
    }

    /**
     * A service against the host of an H5 page that asked for an image upload.
     */
    public static <S> S createZentaFenH5ImageUploadService(Class<S> serviceClass, String h5Url) {
        return create(serviceClass, h5Url, true);
    }

    /**
     * Raw bodies (images, files): the answer is handed over as it comes.
     */
    public static <S> S createDownloadService(Class<S> serviceClass) {
        return create(serviceClass, YDConfig.BASE_URL, false);
    }

    private static <S> S create(Class<S> serviceClass, String baseUrl, boolean apiAnswer) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new EncryptInterceptor());
        if (apiAnswer) {
            client.addInterceptor(new GzipAndUpgradeInterceptor());
        }
        return new Retrofit.Builder()
                .baseUrl(withSlash(baseUrl))
                .client(client.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
