package com.zentafen.android.apilib.service;

import android.os.Looper;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.order.DisPathchCarNumEntity;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.config.YDConfig;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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
        Thread thread;

        Recorder() {
            super("ServiceExecutorTest");
        }

        @Override
        public void onNext(BaseResult<T> baseResult) {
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
        assertSame(Looper.getMainLooper().getThread(), callBack.thread);
        assertEquals(200, callBack.result.getRetCode());
        assertFalse(callBack.result.getResult().getCar_list().isEmpty());
    }

    @Test
    public void serverErrorCodeReachesCallback() throws Exception {
        Recorder<Object> callBack = new Recorder<>();
        OrderServiceImpl.getInstance().getOrderInfo("no-such-order", "", callBack);
        callBack.await(20);

        assertNull(callBack.error);
        assertEquals(404, callBack.result.getRetCode());
    }

    @Test
    public void unreachableBackendReachesOnError() throws Exception {
        int port;
        try (ServerSocket unused = new ServerSocket(0)) {
            port = unused.getLocalPort();
        }
        String baseUrl = YDConfig.BASE_URL;
        YDConfig.BASE_URL = "http://127.0.0.1:" + port;
        try {
            Recorder<DisPathchCarNumEntity> callBack = new Recorder<>();
            OrderServiceImpl.getInstance().getDispatchCar("39.9", "5", "116.4", "1", "10", "", callBack);
            callBack.await(30);

            assertNotNull("no error reached the callback", callBack.error);
            assertNull(callBack.result);
            assertSame(Looper.getMainLooper().getThread(), callBack.thread);
        } finally {
            YDConfig.BASE_URL = baseUrl;
        }
    }
}
