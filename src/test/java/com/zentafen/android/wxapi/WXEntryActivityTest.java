/*
 * Drives the WeChat entry screen's onResp with hand-built share and login responses. It then
 * checks what reaches the app-wide RxBus, the static share listener and the screen's finishing
 * state. The answer helper subscribes the shared events list to the bus only around a single build
 * and onResp call. Events from several answers in one test therefore land in the list in the order
 * the answers were given.
 */
package com.zentafen.android.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.sharelib.event.LoginSDKEvent;
import com.zentafen.android.sharelib.event.ShareSDKEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** WeChat hands its answer to the entry screen's onResp; the screen passes it on and closes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WXEntryActivityTest {

    /**
     * Collects every object posted on the bus while a subscription is open; the login test reads
     * index 0 for its first answer and index 1 for its second.
     */
    private final List<Object> events = new ArrayList<>();

    private WXEntryActivity answer(BaseResp resp) {
        // Subscribing before the activity is built means anything posted during setup is captured
        // too, which would shift the indices the tests read.
        Subscription s = RxBus.getInstance().toObserverable().subscribe(events::add);
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        a.onResp(resp);
        // Unsubscribing stops later answers from reaching this list through a subscription that is
        // still open.
        s.unsubscribe();
        return a;
    }

    @Test
    public void aDoneShareIsReportedToTheSharerAndTheScreenCloses() {
        final boolean[] told = new boolean[1];
        // A one-element array is used because a lambda can only capture effectively final locals,
        // yet must record that it ran.
        WXEntryActivity.onshareMediaSuccessListener = () -> told[0] = true;
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        WXEntryActivity a = answer(resp);
        ShareSDKEvent.RespEvent e = (ShareSDKEvent.RespEvent) events.get(0);
        assertEquals(ShareSDKEvent.RespEvent.RESULT_OK, e.resultCode);
        assertTrue(told[0]);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aLoginIsPassedOnWithItsCodeAndACancelWithout() {
        SendAuth.Resp ok = new SendAuth.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        ok.code = "wxcode1";
        answer(ok);
        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXEntryActivity a = answer(cancel);
        assertEquals("wxcode1", ((LoginSDKEvent.WXLoginEvent) events.get(0)).resCode);
        // The cancelled answer was given second, so its event sits at index 1 and carries the
        // cancel state instead of a code.
        assertEquals(LoginSDKEvent.WXLoginEvent.RESULT_CANCLE, ((LoginSDKEvent.WXLoginEvent) events.get(1)).resState);
        assertTrue(a.isFinishing());
    }
}
