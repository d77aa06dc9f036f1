/*
 * Walks the sign-in from LemallLoginActivity through the account library's screens. Robolectric
 * records started activities instead of launching them, so each step reads the last started
 * intent, checks its target in open and builds that activity itself. One test ends in a failed
 * code exchange; the other ends by backing out, or with a loading page that has no data. Both end
 * with the cancellation text in token_t.
 */
package com.zentafen.android.letv.lemall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.letv.accountoauth.activity.AccountControlActivity;
import com.letv.accountoauth.activity.AccountManagerActivity;
import com.letv.accountoauth.activity.LeLoadingActivity;
import com.letv.accountoauth.activity.OauthLoginLetvAccountActivity;
import com.zentafen.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LemallLoginActivityTest {

    /**
     * Moves the paused main looper forward by ms milliseconds, running the tasks that fall due, so
     * delayed work can be timed.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * Fails if the recorded intent targets a different class than expected, then builds that
     * activity from it through setup.
     */
    private static <T extends Activity> T open(Class<T> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** The login button leads through the account chooser and the web sign-in to the loading page, whose failure is shown. */
    @Test
    public void signInThroughTheAccountScreensEndsInTheShownFailure() {
        LemallLoginActivity lemall = Robolectric.buildActivity(LemallLoginActivity.class).setup().get();
        lemall.findViewById(R.id.login_btn).performClick();
        AccountManagerActivity chooser = open(AccountManagerActivity.class, shadowOf(lemall).getNextStartedActivity());

        chooser.findViewById(R.id.le_oauth_account_manager_other_login_txt).performClick();
        // AccountControlActivity is kept as a controller; it starts the web sign-in for a result,
        // so the intent is read from the started-for-result record rather than the plain one.
        ActivityController<AccountControlActivity> control = Robolectric.buildActivity(AccountControlActivity.class,
                shadowOf(chooser).getNextStartedActivity()).setup();
        Intent webIntent = shadowOf(control.get()).getNextStartedActivityForResult().intent;
        OauthLoginLetvAccountActivity web = open(OauthLoginLetvAccountActivity.class, webIntent);
        WebView page = web.findViewById(R.id.other_accoint_webview);
        String authUrl = shadowOf(page).getLastLoadedUrl();
        assertEquals(true, authUrl.contains("client_id=YOUR_APP_ID") && authUrl.contains("scope=user_higher_show"));

        // the web page comes back to the redirect address with a code: the loading page exchanges it
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://auth.account.example/oauth_default.html?code=c0de");
        // Finishing a page load at the redirect address with a code is enough for the web screen
        // to start the loading page, with the code under the LE_LOADING_DATA_CODE extra.
        Intent loading = shadowOf(web).getNextStartedActivity();
        assertEquals("c0de", loading.getStringExtra("LE_LOADING_DATA_CODE"));
        LeLoadingActivity loadingPage = open(LeLoadingActivity.class, loading);
        // Within 100 ms of looper time the exchange has failed: a toast is shown and the loading
        // page finishes.
        idle(100);
        assertEquals("登录失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(true, loadingPage.isFinishing());
        assertEquals("登录已取消", ((TextView) lemall.findViewById(R.id.token_t)).getText().toString());
    }

    /** Back on the chooser cancels; a loading page without code or account closes as cancelled. */
    @Test
    public void backOnTheChooserOrNoCodeCancelsTheSignIn() {
        LemallLoginActivity lemall = Robolectric.buildActivity(LemallLoginActivity.class).setup().get();
        TextView token = lemall.findViewById(R.id.token_t);
        lemall.findViewById(R.id.login_btn).performClick();
        AccountManagerActivity chooser = open(AccountManagerActivity.class, shadowOf(lemall).getNextStartedActivity());
        chooser.onBackPressed();
        assertEquals(true, chooser.isFinishing());
        assertEquals("登录已取消", token.getText().toString());

        // Cleared so that the text checked below can only come from the loading page.
        token.setText("");
        LeLoadingActivity loading = Robolectric.buildActivity(LeLoadingActivity.class).setup().get();
        // Started with no intent extras, the loading page has not finished after 1000 ms but has
        // by 1600 ms, and by then the cancellation text is back in token_t.
        idle(1000);
        assertEquals(false, loading.isFinishing());
        idle(600);
        assertEquals(true, loading.isFinishing());
        assertEquals("登录已取消", token.getText().toString());
    }
}
