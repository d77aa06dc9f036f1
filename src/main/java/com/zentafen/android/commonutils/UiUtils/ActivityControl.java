/*
 * Keeps one shared, ordered list of live activities so code can finish a single activity, all
 * activities of one class, every activity except one class, or all of them. addActivity appends,
 * so the last entry is treated as current and the one before it as its predecessor. Each removal
 * path takes the activity out of the list and calls finish unless it is already finishing.
 */
package com.zentafen.android.commonutils.UiUtils;

import android.app.Activity;
import android.util.Log;

import com.zentafen.android.commonutils.Utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *         程序UI控制类
 */
public class ActivityControl {
    private static ActivityControl activityManager = null;
    private static List<Activity> listActivitys;

    /**
     * @return singlton
     */
    public static synchronized ActivityControl getInstance() {
        // The list is created together with the singleton, so it exists only after the first
        // getInstance call.
        if (activityManager == null) {
            activityManager = new ActivityControl();
            listActivitys = new ArrayList<>();
        }
        return activityManager;
    }

    /**
     * 添加 activity
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        Log.e("addActivity", "activity" + activity.toString());
        listActivitys.add(activity);
    }

    /**
     * 移除activity
     *
     * @param activity
     */
    public void removeActivity(Activity activity) {
        Log.e("addActivity", "--removeActivity activity--" + activity.toString());
        listActivitys.remove(activity);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 关闭某个Activity
     */
    public void removeActivity(Class clz) {
        Iterator<Activity> it = listActivitys.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            // Compares exact runtime classes, so subclasses of clz are not matched; removing
            // through the iterator keeps the loop valid while deleting.
            if (activity.getClass() == clz) {
                it.remove();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 关闭所有其它aticity
     *
     * @param clz
     */
    public void retainActivity(Class clz) {
        Iterator<Activity> it = listActivitys.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            Logger.i("popo", activity.getClass().getSimpleName() + ":" + (activity != null && !activity.isFinishing()));
            // Every entry whose class differs from clz is finished, so if no entry matches, the
            // list ends empty.
            if (clz != activity.getClass()) {
                it.remove();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 查找是否存在某个Activity
     *
     * @param clz
     * @return
     */
    public boolean findActivity(Class clz) {
        for (Activity activity : listActivitys) {
            if (clz == activity.getClass()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获得所有存活的Activity
     *
     * @return
     */
    public List<Activity> getListActivitys() {
        // Returns the live list itself, so changes made through it affect this control.
        return listActivitys;
    }

    /**
     * 获取当前的 activity
     *
     * @return
     */
    public Activity getCurrentActivity() {
        Activity activity = null;
        if (listActivitys.size() > 0) {
            // The last added entry counts as current; the result is null when the list is empty.
            activity = listActivitys.get(listActivitys.size() - 1);
        }
        return activity;
    }

    /**
     * 获取当前activity的上一个
     *
     * @return
     */
    public Activity getLastSecondActivity() {
        Activity activity = null;
        if (listActivitys.size() > 1) {
            // Needs at least two entries; e.g. with [A, B, C] this returns B.
            activity = listActivitys.get(listActivitys.size() - 2);
        }
        return activity;
    }

    /**
     * 退出所有的activity
     *
     */
    public void finishAllActivitys() {
        try {
            if (listActivitys != null && listActivitys.size() > 0) {
                // iterate over a copy, removeActivity modifies the list
                for (Activity activity : new ArrayList<>(listActivitys)) {
                    // finish runs first, then removeActivity drops the entry and skips a second
                    // finish because the activity is already finishing.
                    activity.finish();
                    removeActivity(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
