/*
 * Runs a background service that polls the server for new messages and announces them by
 * broadcast. onCreate prepares both notification helpers, registers a MessageBroadcastReceiver for
 * the message action and posts the first poll after one second. Each poll reschedules itself;
 * onDestroy removes the poll and unregisters the receiver. Results arrive in
 * onMessageCommonSuccess, which clears the static order and public lists, lets
 * MessageEntity.parserObjectJson2 refill them, adjusts the page size, sorts both lists and
 * broadcasts their combined count.
 */
package com.zentafen.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.MessageEntity;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.net.service.MessageCommonService;
import com.zentafen.android.receive.MessageBroadcastReceiver;
import com.zentafen.android.receive.MessageNotifiaction;
import com.zentafen.android.receive.UserDecideMsgNotifiaction;
import com.zentafen.android.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PersonZentafenService extends Service implements MessageCommonService.MessageCommonCallback,
        CommonService.CommonCallback {
    private MessageBroadcastReceiver messageBroadcastReceiver;
    private final static String TAG = PersonZentafenService.class.getSimpleName();
    /**
     * These lists are public and static, cleared and refilled on every successful poll, so readers
     * only ever see the latest batch.
     */
    public static ArrayList<MessageEntity> orderMsgList = new ArrayList<MessageEntity>();
    public static ArrayList<MessageEntity> publicMsgList = new ArrayList<MessageEntity>();
    /**
     * limit is the page size sent with each poll, and addoffset bounds how far the success handler
     * lets it grow.
     */
    public static int offset = 0;
    public static int limit = 10;
    public static int addoffset = 11;
    Handler handler = new Handler();
    private ArrayList<MessageEntity> arraylist;
    /**
     * The runnable reposts itself 210 seconds after each request starts, not after it answers, and
     * keeps polling until onDestroy removes it.
     */
    Runnable getMsgRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.d(TAG, " ===== " + TAG + " ===== ");
            getMsgInfo();
            handler.postDelayed(getMsgRunnable, 210 * 1000);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started and stopped, never bound, so no binder is returned.
        return null;
    }

    @Override
    public void onCreate() {
        MessageNotifiaction.initNotification(this);
        UserDecideMsgNotifiaction.initNotification(this);

        messageBroadcastReceiver = new MessageBroadcastReceiver();
        IntentFilter filter = new IntentFilter("com.zentafen.android.person.message");
        // This registration pairs with unregisterReceiver in onDestroy, and both must stay in
        // step.
        registerReceiver(messageBroadcastReceiver, filter);
        handler.postDelayed(getMsgRunnable, 1000);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this removal the runnable would keep reposting itself on the handler after the
        // service is gone.
        handler.removeCallbacks(getMsgRunnable);
        unregisterReceiver(messageBroadcastReceiver);
    }

    public static void startService(Context context) {
        Intent intent = new Intent(context, PersonZentafenService.class);
        context.startService(intent);
    }

    public static void stopService(Context context) {
        Intent intent = new Intent(context, PersonZentafenService.class);
        context.stopService(intent);
    }

    @Override
    public void onMessageCommonSuccess(JSONObject obj) {
        Logger.d(TAG,obj.toString());
        try {
            if (obj != null) {
                orderMsgList.clear();
                publicMsgList.clear();
                MessageEntity.parserObjectJson2(obj);
                // An empty result resets limit to 10. Otherwise limit grows by 10 but drops back
                // if it exceeds addoffset by more than 10. With addoffset 11, limit goes 10, 20
                // (20-11=9, kept), then 30 (19 > 10, back to 20), so it settles at 20.
                if (orderMsgList.size() == 0&&publicMsgList.size()==0) {
                    limit = 10;
                } else {
                    limit += 10;
                    if ((limit - addoffset) > 10) {
                        limit = limit - 10;
                    }
                }
                // Both lists are ordered by MessageEntity's own comparison.
                Collections.sort(orderMsgList);
                Collections.sort(publicMsgList);
                int count = publicMsgList.size() + orderMsgList.size();
                // Nothing is broadcast when both lists are empty; state false marks this as a poll
                // count, unlike the true sent from onCommonSuccess.
                if (count > 0) {
                    Intent it = new Intent();
                    it.putExtra("num", count);
                    it.putExtra("state", false);
                    it.setAction("com.zentafen.android.person.message");
                    sendBroadcast(it);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageCommonFail(String message) {
        Logger.d(TAG, message);
    }

    private void getMsgInfo() {
        Map<String, Object> params = new HashMap<String, Object>();
        MessageCommonService task = new MessageCommonService(this, this);
        params.put("limit", limit);
        if (ZentafenApplication.getApplication().getToken() != null
                && !ZentafenApplication.getApplication().getToken().equals("")) {
            // Offset is sent as 0 whether or not a token exists, so every poll asks for the first
            // limit messages.
            params.put("offset",0);
        } else {
            params.put("offset", 0);
        }
        Logger.d(TAG, "offset : " + params.get("offset") + "-----" + task.getOauth());
        task.setRequestParams("http://api.example/message/new", params);
        task.start();
    }

    /**
     * Queries public messages; the answer comes back through onCommonSuccess.
     */
    private void getMarketing() {
        Map<String, Object> params = new HashMap<String, Object>();
        CommonService task = new CommonService(this, this);
        task.setRequestParams("http://api.example/message/public", params);
        task.setShowMessage("查询中请等待!");
        task.start();
    }

    @Override
    public void onCommonSuccess(JSONObject obj) {
        // When parsing yields entries, this clears the first-load flag and broadcasts a single
        // notice carrying the content of the last entry; a null or empty list sends nothing.
        arraylist = MessageEntity.parserObjectJson(obj);
        if (arraylist != null && arraylist.size() > 0) {
            ZentafenApplication.getApplication().setFirstLoadSystem(false);
            Intent intent = new Intent();
            intent.putExtra("num", 1);
            intent.putExtra("state", true);
            intent.putExtra("content", arraylist.get(arraylist.size() - 1).getContent());
            intent.setAction("com.zentafen.android.person.message");
            sendBroadcast(intent);
        }
    }

    @Override
    public void onCommonFail(String message) {
    }
}
