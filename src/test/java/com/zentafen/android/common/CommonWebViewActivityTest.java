/*
 * Robolectric tests for how the web page activity handles app-scheme links. Each test opens the
 * activity on a local page through createIntent, takes the WebViewClient from the wv_question view
 * and feeds it a link. It then checks what followed, such as a picker started, a snapshot drawn or
 * a JavaScript callback evaluated. With the looper paused, work the activity posts runs only when
 * a test idles the main looper, so each check comes after such an idle.
 */
package com.zentafen.android.common;

import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.journey.PassengerEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommonWebViewActivityTest {

    @Test
    public void aPickedPassengerReachesThePagesCallbackAsText() {
        // The picker flow runs with the account marked as signed in, and that flag is set before
        // the activity is built.
        ZentafenApplication.getInstance().getAccount().setUserLogin(true);
        CommonWebViewActivity a = Robolectric.buildActivity(CommonWebViewActivity.class,
                CommonWebViewActivity.createIntent(RuntimeEnvironment.getApplication(), "http://127.0.0.1/activity/index.html")).setup().get();
        WebView web = a.findViewById(R.id.wv_question);
        // A true return means the client handled the link itself instead of letting the web view
        // load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "zentafen://contacts?callback=onPicked"));
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // The result goes back against the picker's own intent, with 17 as the result code and the
        // chosen passenger as the extra.
        shadowOf(a).receiveResult(picker, 17, new Intent().putExtra("passenger", new PassengerEntity("张三", "13800000000")));
        shadowOf(Looper.getMainLooper()).idle();
        // Name and phone arrive as double-quoted strings, followed by an empty third argument.
        assertEquals("javascript:onPicked(\"张三\",\"13800000000\",'')", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void theRechargeShareImageIsBuiltAfterThePageIsDrawnIntoIt() throws Exception {
        final CommonWebViewActivity a = Robolectric.buildActivity(CommonWebViewActivity.class,
                CommonWebViewActivity.createIntent(RuntimeEnvironment.getApplication(), "http://127.0.0.1/activity/index.html")).setup().get();
        WebView web = a.findViewById(R.id.wv_question);
        // Starts as Uri.EMPTY rather than null, so a null afterwards shows that draw ran and saw
        // no image URI yet.
        final Uri[] imageAtDraw = {Uri.EMPTY};
        // Swapping the field makes the share draw this view, which records the image URI at the
        // moment of drawing.
        a.webView = new WebView(a) {
            @Override
            public void draw(Canvas canvas) {
                imageAtDraw[0] = a.imageUri;
            }
        };
        a.webView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "zentafen://share?title=t&link=l&pics=p&content=c&sourceType=1"));
        // Real time lets any background step finish and post back before the looper is idled.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(imageAtDraw[0]);
    }

    @Test
    public void aWeiboShareWithoutAPictureGoesOnAndAnswersThePagesCallback() {
        CommonWebViewActivity a = Robolectric.buildActivity(CommonWebViewActivity.class,
                CommonWebViewActivity.createIntent(RuntimeEnvironment.getApplication(), "http://127.0.0.1/activity/index.html")).setup().get();
        WebView web = a.findViewById(R.id.wv_question);
        // With no pics parameter in the link, the share goes ahead without a picture.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "zentafen://shareToWeibo?title=t&link=l&content=c&callback=onShared"));
        shadowOf(Looper.getMainLooper()).idle();
        // The callback named in the link must be evaluated with exactly this argument list.
        assertEquals("javascript:onShared(2,1,'')", shadowOf(web).getLastEvaluatedJavascript());
    }
}
