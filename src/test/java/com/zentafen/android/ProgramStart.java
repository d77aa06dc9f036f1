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
 * order) and saves a PNG of it under target/. The backend stand-in is started first. -Dsteps="click:id;type:id=text;item:n;allow;wait;back" walks on from there
 * (item:n taps the n-th choice, from 0, of the list dialog shown);
 * a screen that the current one starts comes to the front.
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
        Activity front = open(intent);
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            if (step.startsWith("click:")) {
                View view = find(front, step.substring(6));
                // a tap on a text inside a row lands on the row that takes clicks
                while (!view.isClickable() && view.getParent() instanceof View) {
                    if (view.getParent() instanceof android.widget.AdapterView) {
                        break;
                    }
                    view = (View) view.getParent();
                }
                // A user can't press a disabled control.
                System.out.println("> click " + step.substring(6) + (view.isEnabled() ? "" : " (disabled, nothing happens)"));
                if (view.getParent() instanceof android.widget.AdapterView && !view.isClickable()) {
                    // a row of a list: the list takes the tap on it
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else if (view.isEnabled()) {
                    view.performClick();
                }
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
                android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
                int n = Integer.parseInt(step.substring(5));
                System.out.println("> item " + n + " " + Shadows.shadowOf(dialog).getItems()[n]);
                Shadows.shadowOf(dialog).clickOnItem(n);
            } else if (step.equals("wait")) {
                Thread.sleep(1000);
            } else if (step.equals("back")) {
                System.out.println("> back");
                front.onBackPressed();
            }
            front = settleAndFollow(front);
        }
    }

    private Activity open(Intent intent) throws Exception {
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
                        above.pause().stop().destroy();
                    }
                }
                opened.get(i).newIntent(intent);
                return settleAndFollow(opened.get(i).get());
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        controller.setup();
        // the screen in front has the window's focus
        controller.windowFocusChanged(true);
        return settleAndFollow(controller.get());
    }

    private Activity settleAndFollow(Activity activity) throws Exception {
        settle();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        show(activity);
        if (next != null && next.getComponent() != null) {
            System.out.println("> started " + next.getComponent().getClassName());
            return open(next);
        }
        // a screen that closed gives the front back to the one under it
        for (int i = opened.size() - 1; activity.isFinishing() && i >= 0; i--) {
            if (opened.get(i).get().isFinishing() && !opened.get(i).get().isDestroyed()) {
                // the system ends a screen that closed
                opened.get(i).pause().stop().destroy();
            } else if (!opened.get(i).get().isFinishing()) {
                System.out.println("> back to " + opened.get(i).get().getClass().getName());
                return settleAndFollow(opened.get(i).get());
            }
        }
        return activity;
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
