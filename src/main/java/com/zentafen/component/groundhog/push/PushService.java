package com.zentafen.component.groundhog.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.zentafen.component.groundhog.ILoginStatusListener;
import com.zentafen.component.groundhog.IMessage;
import com.zentafen.component.groundhog.daemon.Daemon;
import com.zentafen.component.groundhog.message.AssignWorkerResponseMessage;
import com.zentafen.component.groundhog.message.GetPublicKeyRequestMessage;
import com.zentafen.component.groundhog.message.GetPublicKeyResponseMessage;
import com.zentafen.component.groundhog.message.GroundhogMessage;
import com.zentafen.component.groundhog.message.PingMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * The push connection: started with the user's type, ids and token, it has the daemon keep it
 * running, connects to the push server (the master address, else the slave), asks for the public
 * key and sends the token encrypted with it (function id 103: the server knows the user by the
 * token, not by the id the frames' headers name), pings to keep the line open, and broadcasts each
 * message it receives (RECEIVED_MESSAGE, extra "message") and each change of its state
 * (CONNECTION_STATUS, extra "status"). A failed connection is told to the login listener.
 */
public class PushService extends Service {

    private static final String TAG = PushService.class.getSimpleName();

    public static final String ACTION_RECEIVED_MESSAGE = "com.zentafen.component.groundhog.RECEIVED_MESSAGE";
    public static final String ACTION_CONNECTION_STATUS = "com.zentafen.component.groundhog.CONNECTION_STATUS";
    private static final String ACTION_STOP = "com.zentafen.component.groundhog.STOP";

    /**
     * Name of the system property that, when set, names the push server (host:port) to use
     * instead of MASTER and SLAVE (e.g. a test server on this machine).
     */
    public static final String SERVER_PROPERTY = "zentafen.push_server";

    /** The push servers, host:port. */
    private static final String MASTER = "mc.ridehail.example:9900";
    private static final String SLAVE = "mc2.ridehail.example:9900";
    private static final int CONNECT_TIMEOUT = 10 * 1000;
    private static final int PING_INTERVAL = 60 * 1000;

    private static ILoginStatusListener sLoginStatusListener;
    private static volatile boolean sConnected;
    private static Socket sSocket;
    private static DataOutputStream sOutput;
    private static long sUserId;
    private static String sToken;
    private static final Map<Long, SubscribeInfo> sSubscribes = new HashMap<>();

    public static void actionInit(Context context, String userType, long userId, long deviceId, String token,
                                  ILoginStatusListener listener) {
        sLoginStatusListener = listener;
        Intent intent = new Intent(context, PushService.class);
        intent.putExtra("user_type", userType);
        intent.putExtra("user_id", userId);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("token", token);
        String server = System.getProperty(SERVER_PROPERTY);
        intent.putExtra("master", TextUtils.isEmpty(server) ? MASTER : server);
        intent.putExtra("slave", TextUtils.isEmpty(server) ? SLAVE : server);
        context.startService(intent);
    }

    public static void actionStop(Context context) {
        context.startService(new Intent(context, PushService.class).setAction(ACTION_STOP));
    }

    public static boolean isConnected() {
        return sConnected;
    }

    /**
     * Follows one driver's messages for one order.
     */
    public static void subscribe(Context context, long driverId, long orderId) throws PushConnectionException {
        checkConnected();
        SubscribeInfo info = new SubscribeInfo();
        info.orderId = orderId;
        info.driverId = driverId;
        info.lastRecvPkgTime = System.currentTimeMillis();
        synchronized (sSubscribes) {
            sSubscribes.put(orderId, info);
        }
    }

    public static void unsubscribe(Context context, long driverId, long orderId) throws PushConnectionException {
        checkConnected();
        synchronized (sSubscribes) {
            sSubscribes.remove(orderId);
        }
    }

    /**
     * Sends text to the server as a message of the given type; retryTimeout is in seconds.
     */
    public static void sendMessage(Context context, String content, short messageType, int retryTimeout, long orderId)
            throws PushConnectionException {
        checkConnected();
        try {
            byte[] body = content.getBytes(IMessage.DEFAULT_CHARSET);
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(frame);
            d.writeShort(messageType);
            d.writeByte(GroundhogMessage.VERSION);
            d.writeLong(sUserId);
            d.writeInt(body.length);
            d.write(body);
            write(frame.toByteArray());
        } catch (IOException e) {
            throw new PushConnectionException(e);
        }
    }

    private static void checkConnected() throws PushConnectionException {
        if (!sConnected) {
            throw new PushConnectionException("push service not connected");
        }
    }

    private static synchronized void write(byte[] frame) throws IOException {
        sOutput.write(frame);
        sOutput.flush();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (intent == null || ACTION_STOP.equals(intent.getAction())) {
            disconnect();
            stopSelf();
            return START_NOT_STICKY;
        }
        if (intent.hasExtra("user_type")) {
            Daemon.run(getApplicationContext(), PushService.class, intent);
            sUserId = intent.getLongExtra("user_id", 0);
            sToken = intent.getStringExtra("token");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    connect(intent.getStringExtra("master"), intent.getStringExtra("slave"));
                }
            }, TAG).start();
        }
        return START_STICKY;
    }

    private void connect(String master, String slave) {
        disconnect();
        for (String server : new String[]{master, slave}) {
            Socket socket = new Socket();
            try {
                int colon = server.lastIndexOf(':');
                sSocket = socket;
                socket.connect(new InetSocketAddress(server.substring(0, colon),
                        Integer.parseInt(server.substring(colon + 1))), CONNECT_TIMEOUT);
                socket.setSoTimeout(PING_INTERVAL);
                sOutput = new DataOutputStream(socket.getOutputStream());
                // the header names the user; the token sent once the key comes proves it to the server
                GetPublicKeyRequestMessage hello = new GetPublicKeyRequestMessage();
                hello.userId = sUserId;
                write(hello.encode());
                setConnected(true);
                receive(new DataInputStream(socket.getInputStream()));
                return;
            } catch (Exception e) {
                Log.e(TAG, "connect " + server + " error: " + e.getMessage());
                if (sSocket != socket) {
                    // stopped, or a newer connection took its place: this one's work is over
                    return;
                }
                disconnect();
            }
        }
        if (sLoginStatusListener != null) {
            sLoginStatusListener.onLoginFailed();
        }
    }

    /**
     * Reads frames until the line drops, pinging whenever it has been quiet for PING_INTERVAL.
     */
    private void receive(DataInputStream input) throws Exception {
        while (sConnected) {
            int functionId;
            try {
                functionId = input.readUnsignedShort();
            } catch (java.net.SocketTimeoutException e) {
                write(new PingMessage().encode());
                continue;
            }
            byte version = input.readByte();
            input.readLong();
            byte[] body = new byte[input.readInt()];
            input.readFully(body);
            if (functionId == 102) {
                GetPublicKeyResponseMessage key = new GetPublicKeyResponseMessage();
                key.decode(body, version);
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(
                        new X509EncodedKeySpec(Base64.decode(key.publicKey, Base64.DEFAULT))));
                sendMessage(this, Base64.encodeToString(cipher.doFinal(sToken.getBytes(IMessage.DEFAULT_CHARSET)),
                        Base64.NO_WRAP), (short) 103, 0, 0);
            } else if (functionId == 68) {
                new AssignWorkerResponseMessage().decode(body, version);
            } else if (body.length > 0) {
                sendBroadcast(new Intent(ACTION_RECEIVED_MESSAGE).setPackage(getPackageName())
                        .putExtra("message", new String(body, IMessage.DEFAULT_CHARSET)));
            }
        }
    }

    private void setConnected(boolean connected) {
        sConnected = connected;
        sendBroadcast(new Intent(ACTION_CONNECTION_STATUS).setPackage(getPackageName()).putExtra("status", connected));
    }

    private void disconnect() {
        if (sConnected) {
            setConnected(false);
        }
        try {
            if (sSocket != null) {
                sSocket.close();
            }
        } catch (IOException e) {
            // already closed
        }
        sSocket = null;
    }

    @Override
    public void onDestroy() {
        disconnect();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
