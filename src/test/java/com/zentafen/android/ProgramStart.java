package com.zentafen.android;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command: Robolectric is this app's host here. It creates ZentafenApplication from the
 * manifest, opens the launcher screen (or -Dscreen=class with -Dextras=key=value,...), lets the main
 * looper and background work settle, prints the screen in front (its class and visible texts in
 * order) and saves a PNG of it under target/. The backend stand-in is started first. -Dsteps="click:id;tap:text;swipe:id;type:id=text;item:n;menu:title;allow;wait;back"
 * walks on from there (tap:text clicks the shown view with that text, swipe:id moves a ViewPager to its next page,
 * menu:title selects the item of that title in the screen's options menu,
 * item:n taps the n-th choice, from 0, of the list dialog shown); a screen that the current one starts comes to the
 * front, the one under it stops, and comes back (restarted, with the result it asked for) when the new one closes.
 * Run it as the README says; it is left out of the test run by its name.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** Runs before the application is created, so WebUrls.init finds the backend stand-in. */
    @BeforeClass
    public static void startBackend() throws Exception {
        System.out.println("backend stand-in at " + BackendStub.start());
    }
    private int shot;
    private String lastToast;

    @Test
    public void start() throws Exception {
        Intent intent;
        String screen = System.getProperty("screen", "");
        if (screen.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), screen));
        }
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        Activity front = open(intent, null);
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            if (step.startsWith("click:")) {
                click(find(front, step.substring(6)), "click " + step.substring(6));
            } else if (step.startsWith("tap:")) {
                click(withText(front, step.substring(4)), "tap " + step.substring(4));
            } else if (step.startsWith("swipe:")) {
                // the user swipes the pager on to its next page
                androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) find(front, step.substring(6));
                System.out.println("> swipe " + step.substring(6));
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            } else if (step.startsWith("type:")) {
                String rest = step.substring(5);
                int eq = rest.indexOf('=');
                View named = find(front, rest.substring(0, eq));
                // a field built inside a container view (no id of its own) is typed into through the container
                TextView field = (TextView) (named instanceof TextView ? named
                        : named.getTouchables().stream().filter(v -> v instanceof EditText).findFirst().orElse(named));
                System.out.println("> type " + rest);
                field.setText(rest.substring(eq + 1));
            } else if (step.equals("allow")) {
                // The user allows what the screen last asked for in the system's permission dialog.
                ShadowActivity.PermissionsRequest request = Shadows.shadowOf(front).getLastRequestedPermission();
                System.out.println("> allow " + java.util.Arrays.toString(request.requestedPermissions));
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                front.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
            } else if (step.startsWith("item:")) {
                // the user taps the n-th choice (from 0) of the list dialog in front
                android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
                int n = Integer.parseInt(step.substring(5));
                System.out.println("> item " + n + " " + Shadows.shadowOf(dialog).getItems()[n]);
                Shadows.shadowOf(dialog).clickOnItem(n);
            } else if (step.startsWith("menu:")) {
                // the action bar's part: it builds the screen's options menu and selects the item with that title
                org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(front);
                front.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, menu);
                front.onPreparePanel(android.view.Window.FEATURE_OPTIONS_PANEL, null, menu);
                android.view.MenuItem item = menu.findMenuItem(step.substring(5));
                if (item == null) {
                    throw new IllegalArgumentException("no menu item " + step.substring(5) + " on " + front.getClass().getName());
                }
                System.out.println("> menu " + step.substring(5));
                front.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item);
            } else if (step.equals("wait")) {
                Thread.sleep(1000);
            } else if (step.equals("back")) {
                System.out.println("> back");
                front.onBackPressed();
            }
            front = settleAndFollow(front);
        }
    }

    private static void click(View view, String said) {
        // a tap on a text inside a row lands on the row that takes clicks
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof android.widget.AdapterView) {
                break;
            }
            view = (View) view.getParent();
        }
        // A user can't press a disabled control, nor one he can't see.
        boolean seen = view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
        System.out.println("> " + said + (!seen ? " (not shown, nothing happens)" : view.isEnabled() ? "" : " (disabled, nothing happens)"));
        if (!seen) {
            return;
        }
        if (view.getParent() instanceof android.widget.AdapterView && !view.isClickable()) {
            // a row of a list: the list takes the tap on it
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else if (view.isEnabled()) {
            view.performClick();
        }
    }

    private Activity open(Intent intent, Activity starter) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // a single-task screen already open comes back to the front with the intent, the screens above it close
        int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        for (int i = opened.size() - 1; mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK && i >= 0; i--) {
            if (opened.get(i).get().getClass() == type && !opened.get(i).get().isFinishing()) {
                while (opened.size() > i + 1) {
                    ActivityController<? extends Activity> above = opened.remove(opened.size() - 1);
                    if (!above.get().isDestroyed()) {
                        above.get().finish();
                        close(above);
                    }
                }
                return settleAndFollow(back(opened.get(i), intent));
            }
        }
        // the screen in front goes behind the new one: the system pauses it, and stops it once the new one shows
        ActivityController<? extends Activity> under = null;
        for (int i = opened.size() - 1; under == null && i >= 0; i--) {
            under = opened.get(i).get().isDestroyed() || stopped.contains(opened.get(i).get()) ? null : opened.get(i);
        }
        if (under != null) {
            under.pause().windowFocusChanged(false);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        if (starter != null) {
            requests.put(controller.get(), new java.util.AbstractMap.SimpleEntry<>(starter, intent));
        }
        controller.setup();
        // the screen in front has the window's focus
        controller.windowFocusChanged(true);
        if (under != null) {
            under.stop();
            stopped.add(under.get());
            surfaces(under.get().getWindow().getDecorView(), false);
        }
        return settleAndFollow(controller.get());
    }

    /** Each screen started for a result, with the screen that started it and the intent it was started with. */
    private final java.util.Map<Activity, java.util.Map.Entry<Activity, Intent>> requests = new java.util.HashMap<>();
    /** Screens behind the one in front, paused and stopped; closed screens whose result waits for its screen. */
    private final java.util.Set<Activity> stopped = new java.util.HashSet<>();
    private final List<Activity> results = new ArrayList<>();

    /** The system ends a screen that closed. */
    private void close(ActivityController<? extends Activity> screen) {
        if (!stopped.remove(screen.get())) {
            screen.pause().stop();
            surfaces(screen.get().getWindow().getDecorView(), false);
        }
        screen.destroy();
        if (requests.containsKey(screen.get())) {
            results.add(screen.get());
        }
    }

    /** A screen comes back to the front: restarted, handed the results of the screens it started, resumed. */
    private Activity back(ActivityController<? extends Activity> screen, Intent intent) {
        boolean wasStopped = stopped.remove(screen.get());
        if (wasStopped) {
            screen.restart();
        }
        if (intent != null) {
            screen.newIntent(intent);
        }
        for (Activity done : new ArrayList<>(results)) {
            java.util.Map.Entry<Activity, Intent> request = requests.get(done);
            if (request.getKey() == screen.get()) {
                results.remove(done);
                requests.remove(done);
                System.out.println("> result " + Shadows.shadowOf(done).getResultCode() + " from " + done.getClass().getSimpleName());
                Shadows.shadowOf(screen.get()).receiveResult(request.getValue(), Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent());
            }
        }
        if (wasStopped) {
            screen.resume().postResume().windowFocusChanged(true);
        }
        return screen.get();
    }

    private Activity settleAndFollow(Activity activity) throws Exception {
        settle();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // (the same start, as the system keeps it: with the request code of a start for a result)
        ShadowActivity.IntentForResult started = next == null ? null : Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // once the window shows, the surfaces on it are created
        surfaces(activity.getWindow().getDecorView(), true);
        show(activity);
        if (next != null && next.getComponent() != null) {
            System.out.println("> started " + next.getComponent().getClassName());
            return open(next, started != null && started.intent == next && started.requestCode >= 0 ? activity : null);
        }
        // a screen that closed gives the front back to the one under it
        for (int i = opened.size() - 1; activity.isFinishing() && i >= 0; i--) {
            if (opened.get(i).get().isFinishing() && !opened.get(i).get().isDestroyed()) {
                close(opened.get(i));
            } else if (!opened.get(i).get().isFinishing()) {
                System.out.println("> back to " + opened.get(i).get().getClass().getName());
                return settleAndFollow(back(opened.get(i), null));
            }
        }
        return activity;
    }

    private final java.util.Set<android.view.SurfaceView> surfaces = new java.util.HashSet<>();

    /** The holder's callbacks hear that each shown surface view's surface is created (or, behind another screen, destroyed). */
    private void surfaces(View view, boolean created) {
        if (view instanceof android.view.SurfaceView && (created ? view.isShown() && surfaces.add((android.view.SurfaceView) view) : surfaces.remove(view))) {
            org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = Shadows.shadowOf((android.view.SurfaceView) view).getFakeSurfaceHolder();
            for (android.view.SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                if (created) {
                    callback.surfaceCreated(holder);
                    callback.surfaceChanged(holder, android.graphics.PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
                } else {
                    callback.surfaceDestroyed(holder);
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            surfaces(((ViewGroup) view).getChildAt(i), created);
        }
    }

    private void settle() throws InterruptedException {
        // Background work runs on real threads; delayed posts run as the main looper's clock moves on.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            runServices();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.HashMap<>();
    private int startId;

    /** As the system does, runs each service the app starts; one already running gets the further start commands. */
    @SuppressWarnings("unchecked")
    private void runServices() {
        for (Intent start; (start = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            String name = start.getComponent() == null ? null : start.getComponent().getClassName();
            try {
                if (name != null && !services.containsKey(name)) {
                    System.out.println("> service " + name);
                    services.put(name, Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(name), start).create());
                }
                if (name != null) {
                    services.get(name).withIntent(start).startCommand(0, ++startId);
                }
            } catch (Exception e) {
                System.out.println("   service " + name + " failed: " + e);
                if (System.getProperty("trace") != null) e.printStackTrace(System.out);
            }
        }
    }

    private static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : shown(activity.getWindow().getDecorView(), id);
        view = view != null || id == 0 ? view : activity.findViewById(id);
        // or on the dialog or pop-up window shown over the screen
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        view = view != null || id == 0 || dialog == null || !dialog.isShowing() ? view : dialog.findViewById(id);
        android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        view = view != null || id == 0 || popup == null || !popup.isShowing() ? view : popup.getContentView().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on " + activity.getClass().getName());
        }
        return view;
    }

    /** The view showing that text, on the pop-up or dialog over the screen first (a shown one before a hidden one). */
    private static View withText(Activity activity, String text) {
        List<View> roots = new ArrayList<>();
        android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            roots.add(popup.getContentView());
        }
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        for (boolean shownOnly : new boolean[]{true, false}) {
            for (View root : roots) {
                View view = withText(root, text, shownOnly);
                if (view != null) {
                    return view;
                }
            }
        }
        throw new IllegalArgumentException("no view shows " + text + " on " + activity.getClass().getName());
    }

    private static View withText(View view, String text, boolean shownOnly) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText())) && (view.isShown() || !shownOnly)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text, shownOnly);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view of that id the user sees (a hidden page may hold one of the same id before it). */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = shown(((android.view.ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void show(Activity activity) throws Exception {
        System.out.println("== screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String text : texts) {
            System.out.println("   " + text);
        }
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> said = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), said);
            // a message box or a picker has no list
            if (dialog instanceof android.app.AlertDialog && ((android.app.AlertDialog) dialog).getListView() != null
                    && Shadows.shadowOf((android.app.AlertDialog) dialog).getItems() != null) {
                said.addAll(java.util.Arrays.asList(Shadows.shadowOf((android.app.AlertDialog) dialog).getItems()).toString().lines().toList());
            }
            if (!said.isEmpty()) {
                System.out.println("   dialog: " + said);
            }
        }
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("   toast: " + toast);
            lastToast = toast;
        }
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen-" + (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (saved " + file.getPath() + ")");
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            String id = view.getId() > 0 ? idName(view) : "";
            if (text != null && text.length() > 0) {
                texts.add((view instanceof EditText ? "[field" + id + "] " : id.isEmpty() ? "" : "[" + id.substring(1) + "] ") + text);
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                texts.add("[field" + id + "] hint: " + ((EditText) view).getHint());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static String idName(View view) {
        try {
            return " " + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
