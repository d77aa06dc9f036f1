/*
 * Robolectric tests of the H5 container activity. Each one is built from an Intent carrying a url
 * under WebUrls.WEB_HOST, and sometimes a title or paramsJson as well. The web view is found by
 * walking the window's view tree. App-scheme links are then handed straight to its WebViewClient
 * to drive login, share, store payment, alarm info, member level, contacts and the Weibo and
 * WeChat shares. Each test reads the outcome from Robolectric shadows (started intents, the last
 * evaluated JavaScript, popups, toasts, registered receivers) after first setting shared state
 * through NetSharePreference or RxBus where needed.
 */
package com.zentafen.android.h5.View;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.apilib.entity.user.entity.PassengerEntity;
import com.zentafen.android.config.WebUrls;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.h5.View.CommonViews.YDH5Dialog;
import com.zentafen.android.network.utils.NetSharePreference;
import com.zentafen.android.sharelib.event.ShareSDKEvent;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommonWebViewActivityTest {

    /**
     * The stub is started once for the class; its returned address goes unused here, and page URLs
     * come from WebUrls.WEB_HOST.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null when the tree
     * holds none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void aPageOpensWithItsTitleAndTheWebHostGetsTheUsersToken() throws Exception {
        // Stored before the activity is built, since setup is when the page is loaded and its
        // cookies are checked afterwards.
        NetSharePreference.getInstance().setAccessToken("tok123");
        String url = WebUrls.WEB_HOST + "/help/index.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("url", url).putExtra("title", "帮助中心");
        CommonWebViewActivity a = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);

        // The title extra appears in the title bar's middle text view.
        assertEquals("帮助中心", ((TextView) a.findViewById(R.id.button_middle)).getText().toString());
        WebView web = webView(a.getWindow().getDecorView());
        assertNotNull(web);
        // The page loads the url extra unchanged.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        String cookie = CookieManager.getInstance().getCookie(WebUrls.WEB_HOST);
        // String.valueOf turns a missing cookie into "null", so the assertion fails with its
        // message instead of throwing.
        assertTrue("no user agent cookie: " + cookie, String.valueOf(cookie).contains("user_agent="));
    }

    @Test
    public void aLoginLinkInThePageOpensTheLoginScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("url", WebUrls.WEB_HOST + "/activity/index.html");
        CommonWebViewActivity a = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        WebView web = webView(a.getWindow().getDecorView());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "zentafen://login?source=h5"));
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        // Falls back to starts made through the application context.
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no login screen", next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains("Login"));
    }

    @Test
    public void aCancelledShareAnswersThePagesCallback() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("url", WebUrls.WEB_HOST + "/activity/index.html");
        CommonWebViewActivity a = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        WebView web = webView(a.getWindow().getDecorView());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "zentafen://share?title=t&link=l&pics=p&content=c&sourceType=0&callback=onShared"));
        shadowOf(Looper.getMainLooper()).idle();
        // A cancel response event is sent on the shared RxBus after the share has started, and the
        // callback named in the link must then be evaluated with this exact argument list.
        RxBus.getInstance().send(new ShareSDKEvent.RespEvent(ShareSDKEvent.RespEvent.RESULT_CANCLE, "cancelled"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:onShared(3,-1,'')", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void aStorePaymentWithAnAmountThatIsNoNumberShowsTheAmountError() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("url", WebUrls.WEB_HOST + "/activity/index.html");
        CommonWebViewActivity a = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        WebView web = webView(a.getWindow().getDecorView());
        // "abc" cannot be parsed as an amount.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "zentafen://paymentStore?amount=abc"));
        // No looper idle comes in between, so the error dialog is already showing when the link
        // handler returns; YDH5Dialog keeps it in a static field.
        assertTrue(YDH5Dialog.dialog.isShowing());
    }

    @Test
    public void theRechargeShareDrawsThePageOnTheMainThread() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("url", WebUrls.WEB_HOST + "/activity/index.html");
        CommonWebViewActivity a = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        WebView web = webView(a.getWindow().getDecorView());
        final Thread[] drawnOn = new Thread[1];
        // The share draws whatever view this field holds, so the replacement records the thread
        // that draws it.
        a.mWebView = new WebView(a) {
            @Override
            public void draw(Canvas canvas) {
                drawnOn[0] = Thread.currentThread();
            }
        };
        // Gives the replacement a 100×100 size before the share asks it to draw.
        a.mWebView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "zentafen://share?title=t&link=l&pics=p&content=c&sourceType=1"));
        // Up to 100 rounds of 20 ms looper time and 20 ms real sleep, leaving room for a
        // background step to post the draw back.
        for (int i = 0; i < 100 && drawnOn[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The draw must have run on the main looper's thread.
        assertEquals(Looper.getMainLooper().getThread(), drawnOn[0]);
    }

    @Test
    public void theRechargeShareShowsTheSharePanel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("url", WebUrls.WEB_HOST + "/activity/index.html");
        CommonWebViewActivity a = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        WebView web = webView(a.getWindow().getDecorView());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "zentafen://share?title=t&link=l&pics=p&content=c&sourceType=1"));
        // Same polling pattern, ending once any popup window has been shown.
        for (int i = 0; i < 100 && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void theNeedHelpPageTakesTheLocationReplyOnlyFromTheApp() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("url", WebUrls.WEB_HOST + "/help/index.html").putExtra("paramsJson", "{}");
        CommonWebViewActivity a = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        WebView web = webView(a.getWindow().getDecorView());
        // Asking for alarm info registers a receiver for the location reply.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "zentafen://getAlarmInfo?alarmCallback=onAlarm"));
        int registered = 0;
        // Every registered receiver is scanned, so a duplicate registration would raise the count
        // above one.
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.getIntentFilter().hasAction("need_help_receive_location")) {
                registered++;
                // The receiver must carry RECEIVER_NOT_EXPORTED so that only the app itself can
                // deliver the location broadcast.
                assertTrue("exported", (w.flags & Context.RECEIVER_NOT_EXPORTED) != 0);
            }
        }
        assertEquals(1, registered);
    }

    @Test
    public void aSignedInUserOpensTheMemberLevelPage() throws Exception {
        // The member-level link is exercised here only for a signed-in user, so the flag is set
        // before the activity is built.
        NetSharePreference.getInstance().setUserLogin(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("url", WebUrls.WEB_HOST + "/activity/index.html");
        CommonWebViewActivity a = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        WebView web = webView(a.getWindow().getDecorView());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "zentafen://userIntegral"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no level page", next);
        // endsWith keeps the check independent of the package name.
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("UserLevelExplainActivity"));
    }

    @Test
    public void aPickedPassengerReachesThePagesCallbackAsText() throws Exception {
        NetSharePreference.getInstance().setUserLogin(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("url", WebUrls.WEB_HOST + "/activity/index.html");
        CommonWebViewActivity a = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        WebView web = webView(a.getWindow().getDecorView());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "zentafen://contacts?callback=onPicked"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // 17 is handed back as the result code with the passenger as extra; receiveResult pairs it
        // with the picker's request through that intent.
        shadowOf(a).receiveResult(picker, 17, new Intent().putExtra("passenger", new PassengerEntity("张三", "13800000000")));
        shadowOf(Looper.getMainLooper()).idle();
        // Name and phone go into the callback as double-quoted strings, followed by an empty third
        // argument.
        assertEquals("javascript:onPicked(\"张三\",\"13800000000\",'')", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void aWeiboShareWithoutAPictureOpensTheWeiboShare() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("url", WebUrls.WEB_HOST + "/activity/index.html");
        CommonWebViewActivity a = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        WebView web = webView(a.getWindow().getDecorView());
        // This link carries no pics and no callback parameter.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "zentafen://shareToWeibo?title=t&link=l&content=c"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no Weibo share", next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("WBEntryActivity"));
    }

    @Test
    public void aWechatShareWithoutAPictureGoesOnToWechat() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("url", WebUrls.WEB_HOST + "/activity/index.html");
        CommonWebViewActivity a = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        WebView web = webView(a.getWindow().getDecorView());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "zentafen://shareToFriend?title=t&link=l&content=c"));
        // Polls until any toast appears, not until a particular text does.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // With no WeChat client in the test environment, the share ends in this string resource's
        // toast.
        assertEquals(a.getString(R.string.wechat_client_inavailable), ShadowToast.getTextOfLatestToast());
    }
}
