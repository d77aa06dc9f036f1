/*
 * Sends a chat message through one lazily created shared instance. Each call builds a Retrofit
 * chat service and picks the form or multipart variant depending on whether a file is given. It
 * then hands the resulting Observable and the caller's callback to ServiceExecutor, which runs the
 * request.
 */
package com.zentafen.android.apilib.service.chat;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.ServiceExecutor;
import com.zentafen.android.network.service.ServiceGenerator;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Description: 聊天服务接口实现
 */
public class ChatServiceImpl {

    private static ChatServiceImpl instance;

    private ChatServiceImpl() {

    }

    /**
     * Double-checked lazy creation: the outer check skips locking once the instance exists, and
     * the inner one stops two threads that both saw null from each creating one.
     */
    public static ChatServiceImpl getInstance() {
        if(instance == null) {
            synchronized (ChatServiceImpl.class) {
                if(instance == null) {
                    instance = new ChatServiceImpl();
                }
            }
        }
        return instance;
    }

    /**
     * 聊天
     * @param callBack
     */
    public void chat(String sessionId, String userClass,
                     String msgType, String content,
                     File file, RequestCallBack callBack) {
        ChatService chatService = ServiceGenerator.createService(ChatService.class);
        HashMap<String, Object> params = ChatParamsMaker.getChatParams(sessionId, userClass, msgType, content);
        Observable<BaseResult> baseResultObservable = null;
        // With no file, the map from ChatParamsMaker is sent as form fields, content included.
        if(file == null) {
            baseResultObservable = chatService.chat(params);
        } else {
            // With a file the request goes multipart and content is not sent: only session_id,
            // user_class, msg_type and a part named "file" carrying the file's own name.
            RequestBody imageRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part imagesPart = MultipartBody.Part.createFormData("file", file.getName(), imageRequestBody);
            MultipartBody.Part sessionIdPart =
                    MultipartBody.Part.createFormData("session_id", null,
                            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sessionId));
            MultipartBody.Part userClassPart =
                    MultipartBody.Part.createFormData("user_class", null,
                            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userClass));
            MultipartBody.Part msgTypePart =
                    MultipartBody.Part.createFormData("msg_type", null,
                            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), msgType));
            baseResultObservable = chatService.chat(sessionIdPart, userClassPart, msgTypePart, imagesPart);
        }
        ServiceExecutor.getInstance().execute(baseResultObservable, callBack);
    }


}
