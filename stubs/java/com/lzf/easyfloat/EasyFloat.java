// Stand-in for the EasyFloat floating-window library: an app-level float is inflated from its
// layout, handed to the caller's OnInvokeView, and added to the window manager at its gravity and
// offsets. It shows only while one of the app's activities is in front and that activity is not
// filtered out; hide/show toggle it by tag. Dragging and edge snapping are not done here.
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzf.easyfloat.utils.DisplayUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Floats by tag, the activity in front and the watched application are static state that every
 * builder shares. Each resume or pause re-checks every float's visibility, and showing or hiding
 * by tag only flips a flag before that same check.
 */
public class EasyFloat {

    private static final Map<String, FloatWindow> floats = new HashMap<String, FloatWindow>();
    private static Activity frontActivity;
    private static Application registeredApplication;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static boolean appFloatIsShow(String tag) {
        FloatWindow window = floats.get(tag);
        return window != null && window.shown;
    }

    public static void showAppFloat(String tag) {
        setShown(tag, true);
    }

    public static void hideAppFloat(String tag) {
        setShown(tag, false);
    }

    public static View getAppFloatView(String tag) {
        FloatWindow window = floats.get(tag);
        return window == null ? null : window.view;
    }

    private static void setShown(String tag, boolean shown) {
        FloatWindow window = floats.get(tag);
        if (window != null) {
            window.shown = shown;
            window.refresh();
        }
    }

    private static void refreshAll() {
        for (FloatWindow window : floats.values()) {
            window.refresh();
        }
    }

    private static final class FloatWindow {
        final View view;
        final Set<Class<?>> filters;
        boolean shown = true;

        FloatWindow(View view, Set<Class<?>> filters) {
            this.view = view;
            this.filters = filters;
        }

        void refresh() {
            boolean visible = shown && frontActivity != null && !filters.contains(frontActivity.getClass());
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static class Builder {
        private final Activity activity;
        private String tag;
        private int gravity = Gravity.START | Gravity.TOP;
        private int offsetX;
        private int offsetY;
        private int layoutId;
        private OnInvokeView invokeView;
        private final Set<Class<?>> filters = new HashSet<Class<?>>();

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Only app-level floats shown while the app is in front are made here. */
        public Builder setShowPattern(ShowPattern showPattern) {
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        /** The float is not dragged here, so it stays on the side it was placed at. */
        public Builder setSidePattern(SidePattern sidePattern) {
            return this;
        }

        /**
         * This setting is ignored, so the float never moves; in EasyFloat dragging is on unless it
         * is turned off.
         */
        public Builder setDragEnable(boolean dragEnable) {
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        /** The float appears without animation. */
        public Builder setAppFloatAnimator(Object animator) {
            return this;
        }

        public Builder setFilter(Class<?>... activityClasses) {
            filters.addAll(Arrays.asList(activityClasses));
            return this;
        }

        /** Creates the float; a tag that already has one is left as it is. */
        public void show() {
            registerCallbacks(activity.getApplication());
            if (floats.containsKey(tag)) {
                return;
            }
            if (frontActivity == null) {
                frontActivity = activity;
            }
            View view = LayoutInflater.from(activity).inflate(layoutId, null);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
            // EasyFloat asks for the overlay permission before it adds an app-level float, but
            // this adds the window directly, and Android refuses the addView call without that
            // permission.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.START | Gravity.TOP;
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // Only a right horizontal gravity is honoured; any other gravity puts the float at the
            // offsets from the top-left. For example, a screen 1080 wide, a view 120 wide and
            // offsetX -20 give x = 940.
            int horizontal = Gravity.getAbsoluteGravity(gravity, View.LAYOUT_DIRECTION_LTR)
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            params.x = horizontal == Gravity.RIGHT
                    ? DisplayUtils.INSTANCE.getScreenWidth(activity) - view.getMeasuredWidth() + offsetX
                    : offsetX;
            params.y = offsetY;
            FloatWindow window = new FloatWindow(view, filters);
            floats.put(tag, window);
            ((WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                    .addView(view, params);
            window.refresh();
        }
    }

    /** A new application (a new process) starts with no floats. */
    private static void registerCallbacks(Application application) {
        if (registeredApplication == application) {
            return;
        }
        registeredApplication = application;
        floats.clear();
        frontActivity = null;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                frontActivity = activity;
                refreshAll();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (frontActivity == activity) {
                    frontActivity = null;
                    refreshAll();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
