/*
 * Queues analytics events for upload. enqueueMessage stores each JSON event in the DbManager
 * events table on the caller's thread, then posts FLUSH_QUEUE to a Worker whose background
 * HandlerThread calls NetManager.sendData with the same DbManager. One instance exists per
 * application context, created lazily by getInstance. Outside debug mode every event posts an
 * immediate flush; in debug mode only a signup or a large backlog flushes at once, and other
 * events get one delayed flush. flush and sendData post the immediate message on demand.
 */
package com.zentafen.eganalyticssdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.zentafen.eganalyticssdk.db.DbManager;
import com.zentafen.eganalyticssdk.exceptions.DebugModeException;
import com.zentafen.eganalyticssdk.utils.Base64Coder;
import com.zentafen.eganalyticssdk.utils.EGLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * Events are written to the database on the calling thread and sent to the server
 * on a worker thread.
 */
class AnalyticsMessages {

    /**
     * Message types for the thread's message queue
     */
    private static final int FLUSH_QUEUE = 3;
    //真正的Context,指向getApplicationContext()
    private final Context mContext;

    /**
     * Retrieve an AnalyticsMessages instance that uses Application Context to send message
     *
     * @return an instance of AnalyticsMessages associated with the given Context.
     */
    public static AnalyticsMessages getInstance(Context messageContext, String mToken) {
        // Locking the shared map makes the check-then-put atomic, so concurrent first calls for
        // one app still build a single instance and a single worker thread.
        synchronized (sInstances) {
            // Keying by the application context lets every Activity or Service of the same app
            // share one instance; mToken only matters when the instance is first created and is
            // ignored on later calls.
            Context appContext = messageContext.getApplicationContext();
            AnalyticsMessages ret;
            if (!sInstances.containsKey(appContext)) {
                ret = new AnalyticsMessages(appContext, mToken);
                sInstances.put(appContext, ret);
            } else {
                ret = sInstances.get(appContext);
            }
            return ret;
        }
    }

    //构造器
    AnalyticsMessages(Context context, String mToken) {
        mContext = context;
        mDbManager = new DbManager(this.mContext, mToken);
        // Building the Worker starts its background thread, so each instance owns one
        // HandlerThread for as long as it lives.
        mWorker = new Worker();
    }

    /**
     * 消息队列录入数据，发送给后台并监听任务执行的时间间隔
     *
     * @param eventName
     * @param message
     */
    public void enqueueMessage(String eventName, JSONObject message) {
        try {
            // Holding the DbManager lock serialises inserts from different callers together with
            // the flush decision that reads ret.
            synchronized (mDbManager) {
                int ret = mDbManager.addJSON(message, DbManager.Table.EVENTS);

                // A negative ret from addJSON means the insert failed; in debug mode the
                // DebugModeException thrown here is caught at the end of this method, so it is
                // logged and no flush is posted.
                if (ret < 0) {
                    String errStr = "Failed to enqueue the event: " + message;

                    if (EGAnalyticsSDK.getInstance(mContext).isDebugMode()) {
                        throw new DebugModeException(errStr);
                    } else {
                        EGLog.i(TAG, errStr);
                    }
                }

                Message msg = Message.obtain();

                msg.what = FLUSH_QUEUE;
                // Outside debug mode each event posts an immediate flush, so neither the interval
                // nor the bulk size applies.
                if (!EGAnalyticsSDK.getInstance(mContext).isDebugMode()) {
                    mWorker.runMessage(msg);
                    return;
                }

                // track_signup事件或超过批量阈值时立马发送给服务器
                if (eventName.equals("track_signup") || ret > EGAnalyticsSDK.getInstance(mContext).getFlushBulkSize()) {
                    // An immediate flush when the event is track_signup or ret exceeds
                    // getFlushBulkSize().
                    mWorker.runMessage(msg);
                } else {
                    // 否则在flush间隔后发送
                    int interval = EGAnalyticsSDK.getInstance(mContext).getFlushInterval();
                    // runMessageOnce posts only if no FLUSH_QUEUE is queued yet, so events inside
                    // one interval share one delayed flush; e.g. if getFlushInterval returned
                    // 15000, events at 0 s and 5 s both go out at about 15 s.
                    mWorker.runMessageOnce(msg, interval);
                }
            }
        } catch (Exception e) {
            // Catching Exception keeps storage and scheduling failures, including the debug-mode
            // exception above, from reaching the caller.
            EGLog.i(TAG, "enqueueMessage error:" + e);
        }
    }

    /**
     * Posts FLUSH_QUEUE without delay, bypassing the debug-mode interval; the upload itself runs
     * later on the worker thread.
     */
    public void flush() {
        Message m = Message.obtain();
        m.what = FLUSH_QUEUE;

        mWorker.runMessage(m);
    }

    // reads the whole stream into a byte array
    public static byte[] slurp(final InputStream inputStream) throws IOException {
        // Reads 8192-byte chunks until read returns -1 and returns everything read; the stream is
        // not closed here, so the caller closes it.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        int nRead;
        byte[] data = new byte[8192];

        while ((nRead = inputStream.read(data, 0, data.length)) != -1) {
            buffer.write(data, 0, nRead);
        }

        buffer.flush();
        return buffer.toByteArray();
    }

    /**
     * Try to send the cached data
     */
    public void sendData() {
        // Posts the same immediate FLUSH_QUEUE message as flush.
        Message m = Message.obtain();
        m.what = FLUSH_QUEUE;

        mWorker.runMessage(m);
    }

    //编码，进行可逆压缩编码与base64编码
    private String encodeData(String dataString) throws IOException {
        //可逆压缩编码
        ByteArrayOutputStream os = new ByteArrayOutputStream(dataString.getBytes().length);
        // The string's bytes use the platform default charset; closing gos before toByteArray
        // writes the gzip trailer, and reading os earlier would give incomplete data.
        GZIPOutputStream gos = new GZIPOutputStream(os);
        gos.write(dataString.getBytes());
        gos.close();
        byte[] compressed = os.toByteArray();
        os.close();

        //base64编码
        return new String(Base64Coder.encode(compressed));
    }

    // Worker will manage the (at most single) IO thread associated with
    // our Context.
    private class Worker {
        /**
         * The thread runs at minimum priority and the handler is bound to its looper, so flushes
         * run one at a time off the caller's thread.
         */
        public Worker() {
            HandlerThread thread =
                    new HandlerThread("com.zentafen.eganalyticssdk.AnalyticsMessages.Worker",
                            Thread.MIN_PRIORITY);
            thread.start();
            mHandler = new AnalyticsMessageHandler(thread.getLooper());
        }

        public void runMessage(Message msg) {
            // Both post methods take mHandlerLock so checking mHandler and posting happen
            // together; with a null handler the message is only logged and dropped.
            synchronized (mHandlerLock) {
                // We died under suspicious circumstances. Don't try to send any more events.
                if (mHandler == null) {
                    EGLog.i(TAG, "Dead worker dropping a message: " + msg.what);
                } else {
                    mHandler.sendMessage(msg);
                }
            }
        }

        public void runMessageOnce(Message msg, long delay) {
            synchronized (mHandlerLock) {
                // We died under suspicious circumstances. Don't try to send any more events.
                if (mHandler == null) {
                    EGLog.i(TAG, "Dead worker dropping a message: " + msg.what);
                } else if (!mHandler.hasMessages(msg.what)) {
                    // Any FLUSH_QUEUE already waiting, delayed or not, suppresses this one, so the
                    // delay counts from the first queued flush rather than the latest event.
                    mHandler.sendMessageDelayed(msg, delay);
                }
            }
        }

        private class AnalyticsMessageHandler extends Handler {
            public AnalyticsMessageHandler(Looper looper) {
                super(looper);
            }

            @Override
            public void handleMessage(Message msg) {
                try {
                    if (msg.what == FLUSH_QUEUE) {
                        // The upload runs synchronously on the worker thread with the shared
                        // DbManager; later messages wait until it returns.
                        NetManager.getInstance().sendData(mContext, mDbManager);
                    } else {
                        EGLog.i(TAG, "Unexpected message received by worker: " + msg);
                    }
                } catch (RuntimeException e) {
                    // Catching RuntimeException keeps an upload failure from ending the looper
                    // thread, which would stop every later flush.
                    EGLog.i(TAG, "Worker threw an unhandled exception", e);
                }
            }
        }

        private Handler mHandler;
        private final Object mHandlerLock = new Object();
    }

    private final Worker mWorker;
    private final DbManager mDbManager;

    private static final String TAG = AnalyticsMessages.class.getSimpleName();
    /**
     * Guarded by synchronizing on the map itself in getInstance; entries are never removed, so
     * each instance and its thread last as long as the process.
     */
    private static final Map<Context, AnalyticsMessages> sInstances = new HashMap<>();
}
