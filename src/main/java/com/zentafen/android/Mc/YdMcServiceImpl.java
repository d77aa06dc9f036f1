/*
 * A started service that takes batches of push messages from intents and hands each message to a
 * replaceable processing strategy held in mProcess. onStartCommand reads the strategy from the
 * Strategy extra and a JSON array string from new_push_content, parses the array and posts it to
 * mHandler. The handler walks the array and passes each object to msgProcessCenter, which forwards
 * it to mProcess only while an access token is stored. On Android O and later the service first
 * goes to the foreground with a notification on its own channel.
 */
package com.zentafen.android.Mc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.mclib.Services.YdBaseMcService;
import com.zentafen.android.mclib.Services.YdMcProcessInterface;
import com.zentafen.android.network.utils.NetSharePreference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YdMcServiceImpl extends YdBaseMcService {
    private final static String TAG = YdMcServiceImpl.class.getSimpleName();
    public static boolean isOrderStatuChange = false;

    /**
     * Built with no Looper argument, so it runs on the looper of the thread that creates the
     * service: parsing happens in onStartCommand, and dispatch of each message happens later when
     * this handler runs.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // 10001 is the only message code handled, and it matches the code set in
            // onStartCommand.
            if (msg.what == 10001) {
                JSONArray jsonArray = (JSONArray) msg.obj;
                // A JSONException on one element ends the loop: earlier elements are already
                // processed and later ones are skipped.
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject msgObject;
                        msgObject = jsonArray.getJSONObject(i);
                        msgProcessCenter(msgObject);
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
        }
    };

    @Override
    protected void msgProcessCenter(JSONObject mContent) {
        // While no access token is stored, every message is dropped without being logged.
        if (TextUtils.isEmpty(NetSharePreference.getInstance().getAccessToken())) {
            return;
        }

        if (mContent != null) {
            // The service passes itself to the strategy, so the strategy can act through this
            // service.
            mProcess.handlerMessge(mContent, this);
        }
    }

    @Override
    public synchronized void setStrategy(YdMcProcessInterface tracer) {
        mProcess = tracer;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is only reached through start
        // commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The same channel id is created on every start. Creating a channel that already exists
        // only updates it, so repeated starts are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("yidao_" + 1573, "CarHire",
                    NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(getApplicationContext(), "yidao_" + 1573).build();
            startForeground(1024, notification);//传递的是   生成的通知的ID值
        }
        if (intent != null) {
            intent.setComponent(null);
            String command = intent.getAction();
            Logger.e(TAG, "--action=" + command);
            if ("com.zentafen.android.new.push.message.action".equals(command)) {

                // The strategy is replaced on every push intent. When the extra is missing, the
                // method returns without parsing the content.
                mProcess = (YdMcProcessInterface) intent.getSerializableExtra("Strategy");
                if (null == mProcess) {
                    return super.onStartCommand(intent, flags, startId);
                }
                // The extras are non-null here, because the Strategy extra was just read from
                // them.
                Bundle bundle = intent.getExtras();
                String jsonstr = bundle.getString("new_push_content");

                if (TextUtils.isEmpty(jsonstr)) {
                    return super.onStartCommand(intent, flags, startId);
                }
                try {
                    // A malformed string is logged and the whole batch is dropped. A parsed array
                    // is handled later by mHandler.
                    JSONArray jsonArray = new JSONArray(jsonstr);
                    Message message = new Message();
                    message.what = 10001;
                    message.obj = jsonArray;
                    mHandler.sendMessage(message);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    Logger.e(TAG, jsonException.getMessage());
                }

            }
        }

        // Every path ends with the base class result, so the restart policy is decided there.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
