package com.zentafen.android.common;

public class TaskStack {

    private static final TaskStack instance = new TaskStack();

    public static TaskStack getInstance() {
        return instance;
    }

    /**
     * Finishes every open activity except the instances of cls.
     */
    public void removeOthers(Class<?> cls) {
        ActivityStack.getInstance().finishAllExcept(cls);
    }
}
