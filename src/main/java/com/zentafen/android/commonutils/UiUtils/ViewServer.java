/*
 * Keeps a lock-guarded, process-wide record of the decor views of open activities and of the one
 * that last got focus. get lazily creates the single instance. addWindow and removeWindow keep the
 * list free of duplicates, and removing the focused window also clears the focus.
 */
package com.zentafen.android.commonutils.UiUtils;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试用：记录当前打开的 Activity 窗口及获得焦点的窗口（不开启网络服务）。
 */
public class ViewServer {

    private static ViewServer instance;

    private final List<View> windows = new ArrayList<>();
    private View focusedWindow;

    public static synchronized ViewServer get(Activity activity) {
        if (instance == null) {
            instance = new ViewServer();
        }
        return instance;
    }

    public synchronized void addWindow(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        if (!windows.contains(decor)) {
            windows.add(decor);
        }
    }

    public synchronized void removeWindow(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        windows.remove(decor);
        // The comparison is by identity, since the focused value is the same decor view object
        // that the list held.
        if (focusedWindow == decor) {
            focusedWindow = null;
        }
    }

    public synchronized void setFocusedWindow(Activity activity) {
        focusedWindow = activity.getWindow().getDecorView();
    }
}
