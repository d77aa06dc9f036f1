package com.zentafen.android.common;

import android.content.Intent;
import android.os.Looper;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommonWebViewActivityTest {

    @Test
    public void aPickedPassengerReachesThePagesCallbackAsText() {
        ZentafenApplication.getInstance().getAccount().setUserLogin(true);
        CommonWebViewActivity a = Robolectric.buildActivity(CommonWebViewActivity.class,
                CommonWebViewActivity.createIntent(RuntimeEnvironment.getApplication(), "http://127.0.0.1/activity/index.html")).setup().get();
        WebView web = a.findViewById(R.id.wv_question);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "zentafen://contacts?callback=onPicked"));
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, 17, new Intent().putExtra("passenger", new PassengerEntity("张三", "13800000000")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:onPicked(\"张三\",\"13800000000\",'')", shadowOf(web).getLastEvaluatedJavascript());
    }
}
