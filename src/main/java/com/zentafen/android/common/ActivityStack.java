package com.zentafen.android.common;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开着的 Activity 栈（由 CommonHelper 按生命周期维护），以及登录后要去的目标页面。
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    private Class<?> targetClass;
    private Bundle targetExtras;
    private int fragmentIndex = -1;

    public static ActivityStack getInstance() {
        return instance;
    }

    synchronized void add(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently created or resumed activity that is still open, or null.
     */
    public synchronized Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public synchronized List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    /**
     * Finishes every open instance of the class.
     */
    public synchronized void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public void removeActivity(Class<?> cls) {
        finishActivity(cls);
    }

    public synchronized void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Finishes every open activity except the instances of cls.
     */
    public synchronized void finishAllExcept(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishOthers(Class<?> cls) {
        finishAllExcept(cls);
    }

    /** Sets the page to open once the user has logged in. */
    public void setTarget(Class<?> cls) {
        targetClass = cls;
    }

    public void setTargetActivity(Class<?> cls) {
        targetClass = cls;
    }

    public void setReturnActivity(Class<?> cls) {
        targetClass = cls;
    }

    public void push(Class<?> cls) {
        targetClass = cls;
    }

    public void setTargetExtras(Bundle extras) {
        targetExtras = extras;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public Class getPendingActivity() {
        return targetClass;
    }

    public Bundle getExtras() {
        return targetExtras;
    }

    /** Index of the fragment to show on the target page, -1 for none. */
    public int getFragmentIndex() {
        return fragmentIndex;
    }

    /** Forgets the login target. */
    public void clear() {
        targetClass = null;
        targetExtras = null;
        fragmentIndex = -1;
    }

    public void reset() {
        clear();
    }

    public void cancelLogin() {
        clear();
    }
}
