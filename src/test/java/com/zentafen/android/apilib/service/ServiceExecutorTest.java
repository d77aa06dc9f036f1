/*
 * Exercises the app's API service singletons end to end. Each call goes over HTTP to the server
 * that BackendStub starts, and a Recorder callback captures the result, the error and the thread
 * that delivered it. Because the main looper is paused, Recorder.await alternates short real
 * sleeps with manual looper advances until a callback runs. That is how the tests check that
 * answers and failures are delivered on the main thread. Other tests call network helpers
 * directly: EncryptInterceptor signing, RequestRetryHandler stream reads, the synchronous token
 * fetch, and an upload followed by a download of the same bytes.
 */
package com.zentafen.android.apilib.service;

import android.os.Looper;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.DownloadCallback;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.order.DisPathchCarNumEntity;
import com.zentafen.android.apilib.service.address.AddressServiceImp;
import com.zentafen.android.apilib.service.chat.ChatServiceImpl;
import com.zentafen.android.apilib.service.config.ConfigServiceImpl;
import com.zentafen.android.apilib.service.download.DownloadServiceImpl;
import com.zentafen.android.apilib.service.driver.DriverServiceImpl;
import com.zentafen.android.apilib.service.flight.FlightServiceImpl;
import com.zentafen.android.apilib.service.geo.GeoServiceImpl;
import com.zentafen.android.apilib.service.home.HomeServiceImpl;
import com.zentafen.android.apilib.service.map.MapServiceImp;
import com.zentafen.android.apilib.service.media.MediaServiceImpl;
import com.zentafen.android.apilib.service.oauth.OauthServiceImpl;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.apilib.service.patch.PatchServiceImpl;
import com.zentafen.android.apilib.service.payment.PaymentServiceImpl;
import com.zentafen.android.apilib.service.update.UpdateServiceImpl;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.config.YDConfig;
import com.zentafen.android.network.interceptor.EncryptInterceptor;
import com.zentafen.android.network.request.RequestRetryHandler;
import com.zentafen.android.network.utils.NetSharePreference;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Requests through the API services to the backend stand-in, answered on the main thread. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ServiceExecutorTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /** Records what reaches the callback and on which thread. */
    static class Recorder<T> extends RequestCallBack<T> {
        BaseResult<T> result;
        Throwable error;
        /**
         * Set by whichever callback ran last. thread also serves as the done flag that await
         * polls.
         */
        Thread thread;

        Recorder() {
            super("ServiceExecutorTest");
        }

        @Override
        public void onNext(BaseResult<T> baseResult) {
            // Calls the base first, so whatever RequestCallBack does still runs before the values
            // are recorded.
            super.onNext(baseResult);
            result = baseResult;
            thread = Thread.currentThread();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            error = e;
            thread = Thread.currentThread();
        }

        /**
         * Returns after the first callback or once the deadline passes, without failing; callers
         * detect a timeout through null fields in their assertions. Each pass sleeps 20 ms for the
         * network thread, then advances the paused main looper by 100 ms so posted callbacks can
         * run.
         */
        void await(long seconds) throws InterruptedException {
            long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds);
            while (thread == null && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            }
        }
    }

    @Test
    public void answerReachesCallbackOnMainThread() throws Exception {
        Recorder<DisPathchCarNumEntity> callBack = new Recorder<>();
        OrderServiceImpl.getInstance().getDispatchCar("39.9", "5", "116.4", "1", "10", "", callBack);
        callBack.await(20);

        assertNull(callBack.error);
        // Under Robolectric the test runs on the main looper's thread. So this holds only if the
        // answer was posted to the main looper rather than delivered on the network thread.
        assertSame(Looper.getMainLooper().getThread(), callBack.thread);
        assertEquals(200, callBack.result.getRetCode());
        // Checks the parsed body, not just the code: the entity must hold a non-empty car list.
        assertFalse(callBack.result.getResult().getCar_list().isEmpty());
    }

    @Test
    public void serverErrorCodeReachesCallback() throws Exception {
        Recorder<Object> callBack = new Recorder<>();
        // An unknown order id. The server's 404 must arrive through onNext as the result's
        // retCode, with no error recorded.
        OrderServiceImpl.getInstance().getOrderInfo("no-such-order", "", callBack);
        callBack.await(20);

        assertNull(callBack.error);
        assertEquals(404, callBack.result.getRetCode());
    }

    @Test
    public void unreachableBackendReachesOnError() throws Exception {
        int port;
        // Binds and closes a free port so that connections to it are refused.
        try (ServerSocket unused = new ServerSocket(0)) {
            port = unused.getLocalPort();
        }
        String baseUrl = YDConfig.BASE_URL;
        YDConfig.BASE_URL = "http://127.0.0.1:" + port;
        try {
            Recorder<DisPathchCarNumEntity> callBack = new Recorder<>();
            OrderServiceImpl.getInstance().getDispatchCar("39.9", "5", "116.4", "1", "10", "", callBack);
            // Allows 30 s here rather than 20, leaving room for the connection failure to surface.
            callBack.await(30);

            assertNotNull("no error reached the callback", callBack.error);
            // A failure must reach only onError, and on the main thread just like an answer.
            assertNull(callBack.result);
            assertSame(Looper.getMainLooper().getThread(), callBack.thread);
        } finally {
            YDConfig.BASE_URL = baseUrl;
        }
    }

    /** Waits for the callback and checks the stand-in's answer reached onNext with its code. */
    private static void assertAnswer(String service, int retCode, Recorder<?> callBack) throws Exception {
        // Every message starts with the service name, so a failure in the long sequence below
        // names the service that broke.
        callBack.await(20);
        assertNull(service + ": " + callBack.error, callBack.error);
        assertNotNull(service + ": no answer", callBack.result);
        assertSame(service, Looper.getMainLooper().getThread(), callBack.thread);
        assertEquals(service, retCode, callBack.result.getRetCode());
    }

    @Test
    public void eachServiceReachesBackend() throws Exception {
        // Calls one method of each service in turn and waits for each before the next. The
        // expected codes are the ones the server returns for these calls, so update expects 304
        // and payment 400, both still delivered through onNext.
        Recorder<Object> update = new Recorder<>();
        UpdateServiceImpl.getInstance().getAppForceUpdateInfo(update);
        assertAnswer("update", 304, update);

        Recorder<Object> config = new Recorder<>();
        ConfigServiceImpl.getInstance().configSwitch(config);
        assertAnswer("config", 200, config);

        Recorder<Object> user = new Recorder<>();
        UserServiceImpl.getInstance().getUserProtocol(user);
        assertAnswer("user", 200, user);

        Recorder<Object> home = new Recorder<>();
        HomeServiceImpl.getInstance().getHomeNotification(home);
        assertAnswer("home", 200, home);

        Recorder<Object> geo = new Recorder<>();
        GeoServiceImpl.getInstance().getLocation("0", 116.4, 39.9, "bd09ll", "bd09ll", "", "", "", "", geo);
        assertAnswer("geo", 200, geo);

        Recorder<Object> address = new Recorder<>();
        AddressServiceImp.getInstance().getUserAddress("1", "1", "bd09ll", address);
        assertAnswer("address", 200, address);

        Recorder<Object> driver = new Recorder<>();
        DriverServiceImpl.getInstance().getDriverComment("1", "10", "0", driver);
        assertAnswer("driver", 200, driver);

        Recorder<Object> payment = new Recorder<>();
        PaymentServiceImpl.getInstance().getNonsecretPay(payment);
        assertAnswer("payment", 400, payment);

        Recorder<Object> flight = new Recorder<>();
        FlightServiceImpl.getInstance().getFlightComplete("CA", "", flight);
        assertAnswer("flight", 200, flight);

        Recorder<Object> media = new Recorder<>();
        MediaServiceImpl.getInstance().getReplayList(media);
        assertAnswer("media", 200, media);

        Recorder<Object> map = new Recorder<>();
        MapServiceImp.getInstance().estimateRoute("1", "13800000000", "bd09ll", "bd09ll", "39.90", "116.40", "39.99", "116.31", "1", "A", "1", "B", map);
        assertAnswer("map", 200, map);

        Recorder<Object> patch = new Recorder<>();
        PatchServiceImpl.getInstance().getAppConfig("1.0", "1", "phone", "15", "0", patch);
        assertAnswer("patch", 200, patch);
    }

    @Test
    public void jsonBodyIsSignedAsSent() throws Exception {
        final Request[] sent = new Request[1];
        // The second interceptor ends the chain. It keeps the request as EncryptInterceptor left
        // it and returns an empty 200 without any network call, so the URL's host is never
        // contacted.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new EncryptInterceptor())
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(sent[0]).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create(null, "")).build();
                }).build();
        // A JSON body containing non-ASCII text, so the signature check covers the body bytes as
        // actually sent.
        client.newCall(new Request.Builder().url("http://127.0.0.1/order").post(RequestBody.create(
                MediaType.parse("application/json"), "{\"city\":\"北京\"}")).build()).execute();

        EncryptInterceptor encrypt = new EncryptInterceptor();
        // A fresh interceptor recomputes the signature from the captured request's parameters. The
        // result must equal the sign header that was sent.
        assertEquals(encrypt.getSign(encrypt.getSortParams(encrypt.getParams(sent[0]))), sent[0].header("sign"));
    }

    @Test
    public void failedBodyReadIsNoEmptyBody() {
        // Every read on this stream throws. The helper must return null rather than an empty
        // string, so a failed read is not mistaken for an empty body.
        assertNull(RequestRetryHandler.readStreamToString(new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("connection reset");
            }
        }));
    }

    @Test
    public void tokenIsFetchedAndKept() {
        // Clears the stored token and zeroes its refresh time before the fetch, so any token an
        // earlier test kept is discarded.
        NetSharePreference.getInstance().setAccessToken("");
        NetSharePreference.getInstance().setRefreshTokenTime(0);

        // The fetch is synchronous, so no looper pumping is needed. Afterwards the token must be
        // stored in NetSharePreference.
        assertEquals(200, OauthServiceImpl.getInstance().getAccessTokenSync().getRetCode());
        assertFalse(NetSharePreference.getInstance().getAccessToken().isEmpty());
    }

    @Test
    public void voiceSentInChatDownloadsBack() throws Exception {
        // Four known bytes in a temp file serve as the uploaded voice clip.
        File voice = File.createTempFile("voice", ".amr");
        Files.write(voice.toPath(), new byte[]{1, 2, 3, 4});
        Recorder<Object> chat = new Recorder<>();
        ChatServiceImpl.getInstance().chat("s1", "12", "3", "", voice, chat);
        assertAnswer("chat", 200, chat);
        // The chat answer's result is read as a map, whose file entry holds the URL of the
        // uploaded clip.
        String url = (String) ((Map<?, ?>) chat.result.getResult()).get("file");

        // A one-slot array and a latch carry the bytes and the completion out of the callback. The
        // latch is counted down on success and on error alike.
        final byte[][] got = new byte[1][];
        final CountDownLatch done = new CountDownLatch(1);
        DownloadServiceImpl.getInstance().download(url, new DownloadCallback() {
            @Override
            public void onNext(InputStream in) {
                super.onNext(in);
                // try-with-resources closes the body. A read error leaves got[0] null, so the
                // array assertion fails.
                try (InputStream body = in) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    for (int b; (b = body.read()) != -1; ) {
                        out.write(b);
                    }
                    got[0] = out.toByteArray();
                } catch (IOException ignored) {
                }
                done.countDown();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                done.countDown();
            }
        });
        // done.await blocks without advancing the paused main looper. The download callback must
        // therefore run on another thread for this to succeed within 20 s.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, got[0]);
    }
}
