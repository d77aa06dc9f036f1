/*
 * Retrofit interface for fetching a file by absolute URL, with the response streamed rather than
 * buffered whole.
 */
package com.zentafen.android.apilib.service.download;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

interface DownloadService {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
