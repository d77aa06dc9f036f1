package com.zentafen.android.my;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.my.login.LoginActivity;
import com.zentafen.android.my.utils.UserCenter;

import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test steps of the account area: logging in through the app's login pages, and waiting for answers. */
public final class Login {

    private Login() {
    }

    /** Phone number, SMS code and a new password through LoginActivity, as a first-time user does. */
    public static void asNewUser(String phone, String password) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        type(login, "et", phone);
        click(login, "bt_login");
        waitFor(() -> shown(login, "edittext_verify_code") != null);
        type(login, "edittext_verify_code", "123456");
        click(login, "bt_login");
        waitFor(() -> shown(login, "et_password") != null);
        type(login, "et_password", password);
        click(login, "bt_login");
        fetchUser();
    }

    private static void fetchUser() throws Exception {
        waitFor(() -> UserCenter.getInstance().isLogin());
        // the home page then fetches the whole user record into the local store
        UserCenter.getInstance().getUserInfoFromNetwork(new RequestCallBack("test"));
        waitFor(() -> UserCenter.getInstance().getUserInfoFromDB() != null
                && UserCenter.getInstance().getUserInfoFromDB().getMemberInfo() != null);
    }

    /** A second user that exists on the backend, signed out again. */
    public static void asNewUserLoggedOutAgain(String phone) throws Exception {
        asNewUser(phone, "abc12345");
        UserCenter.getInstance().logout(1);
        settle();
    }

    /** A number that has a password signs in with it on the password page. */
    public static void asKnownUser(String phone, String password) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        type(login, "et", phone);
        click(login, "bt_login");
        waitFor(() -> shown(login, "tv_forget_pwd") != null);
        type(login, "et_password", password);
        click(login, "bt_login");
        fetchUser();
    }

    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    /** Lets background answers arrive (at most about 15 s); fails if the condition never holds. */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            settle();
        }
        assertTrue("condition never held", condition.getAsBoolean());
    }

    public static View shown(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return shown(activity.getWindow().getDecorView(), id);
    }

    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void type(Activity activity, String idName, String text) {
        View view = shown(activity, idName);
        TextView field = (TextView) (view instanceof TextView ? view
                : view.getTouchables().stream().filter(v -> v instanceof EditText).findFirst().get());
        field.setText(text);
        settle();
    }

    public static void click(Activity activity, String idName) {
        assertTrue(idName + " not enabled", shown(activity, idName).isEnabled());
        shown(activity, idName).performClick();
        settle();
    }

    /** The shown view in the tree whose text is exactly this (a dialog button, a list row). */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText())) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether a row the list's adapter makes shows this text. */
    public static boolean listShows(android.widget.ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (holds(list.getAdapter().getView(i, null, list), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
