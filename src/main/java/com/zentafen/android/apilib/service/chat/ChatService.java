/*
 * Retrofit declaration of order/chat, posted either as form fields from a map or as four multipart
 * parts when a file is attached.
 */
package com.zentafen.android.apilib.service.chat;

import com.zentafen.android.BaseData.Model.BaseResult;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Description: 聊天服务接口
 */
interface ChatService {

    /**
     * 发送聊天消息
     */
    @FormUrlEncoded
    @POST("order/chat")
    Observable<BaseResult> chat(@FieldMap HashMap<String, Object> params);

    /**
     * Field names come from each part, not from these parameter names, and the last part carries
     * the file.
     */
    @POST("order/chat")
    @Multipart
    Observable<BaseResult> chat(@Part MultipartBody.Part sessionId, @Part MultipartBody.Part userClass,
                                @Part MultipartBody.Part msgType, @Part MultipartBody.Part successImage);


}
