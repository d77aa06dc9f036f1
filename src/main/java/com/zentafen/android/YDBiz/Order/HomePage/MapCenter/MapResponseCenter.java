/*
 * Synchronous notification hub. Observers register per int id, and posting calls
 * didReceivedNotification on each observer of that id, on the caller's thread, in registration
 * order. A depth counter tracks nested posts. Adds and removes made during any post are queued and
 * applied only when the outermost post returns, so the list being iterated never changes
 * underneath it. Only getInstance is synchronized.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter;

import android.util.SparseArray;

import java.util.ArrayList;

/**
 * 地图返回数据中心
 */

public class MapResponseCenter {
    /**
     * Notification keys used by the operations' deliver methods.
     */
    public static int OPERATION_PROCESS_DATA = 2;
    public static int OPERATION_MOVEMAP_START = 3;
    public static int OPERATION_MOVEMAP_PROCESSING = 4;
    public static int OPERATION_MOVEMAP_FINISH = 5;
    public static int OPERATION_ERROR = 6;
    public static int OPERATION_SUCCESS = 7;
    public static int OPERATION_ROUTELINE = 8;
    public static int OPERATION_RESOLVE_START=9;

    /**
     * Observers are stored as Object but cast to NotificationCenterDelegate when posting, so
     * anything else registered here throws ClassCastException on the next post for its id.
     */
    private SparseArray<ArrayList<Object>> observers = new SparseArray();
    private SparseArray<ArrayList<Object>> removeAfterBroadcast = new SparseArray();
    private SparseArray<ArrayList<Object>> addAfterBroadcast = new SparseArray();

    /**
     * Post nesting depth; above zero, add and remove are queued.
     */
    private int broadcasting = 0;


    private static volatile MapResponseCenter Instance=null;

    /**
     * Double-checked locking; the volatile field makes the published instance fully built for
     * other threads.
     */
    public static MapResponseCenter getInstance() {
        MapResponseCenter localInstance = Instance;
        if (localInstance == null) {
            synchronized (MapResponseCenter.class) {
                localInstance = Instance;
                if (localInstance == null) {
                    Instance = localInstance = new MapResponseCenter();
                }
            }
        }
        return localInstance;
    }

    public void postNotificationName(int id, Object... args) {
        // Arguments reach observers as the same varargs array.
        postNotificationNameInternal(id, args);
    }

    public void postNotificationNameInternal( int id, Object... args) {
        broadcasting++;

        ArrayList<Object> objects = observers.get(id);
        if (objects != null && !objects.isEmpty()) {
            for (int a = 0; a < objects.size(); a++) {
                NotificationCenterDelegate delegate = (NotificationCenterDelegate) objects.get(a);
                delegate.didReceivedNotification(id, args);
            }
        }

        broadcasting--;
        // Queued changes are applied by the outermost post only, removals before additions. An
        // observer that is removed and then added during one post ends up registered, and so does
        // one that is added and then removed.
        if (broadcasting == 0) {
            if (removeAfterBroadcast.size() != 0) {
                for (int a = 0; a < removeAfterBroadcast.size(); a++) {
                    int key = removeAfterBroadcast.keyAt(a);
                    ArrayList<Object> arrayList = removeAfterBroadcast.get(key);
                    for (int b = 0; b < arrayList.size(); b++) {
                        removeObserver(arrayList.get(b), key);
                    }
                }
                removeAfterBroadcast.clear();
            }
            if (addAfterBroadcast.size() != 0) {
                for (int a = 0; a < addAfterBroadcast.size(); a++) {
                    int key = addAfterBroadcast.keyAt(a);
                    ArrayList<Object> arrayList = addAfterBroadcast.get(key);
                    for (int b = 0; b < arrayList.size(); b++) {
                        addObserver(arrayList.get(b), key);
                    }
                }
                addAfterBroadcast.clear();
            }
        }

    }

    public void addObserver(Object observer, int id) {
        if (broadcasting != 0) {
            ArrayList<Object> arrayList = addAfterBroadcast.get(id);
            if (arrayList == null) {
                arrayList = new ArrayList<>();
                addAfterBroadcast.put(id, arrayList);
            }
            arrayList.add(observer);
            return;
        }
        ArrayList<Object> objects = observers.get(id);
        if (objects == null) {
            observers.put(id, (objects = new ArrayList<>()));
        }
        // Direct adds skip duplicates, which also makes repeated queued adds harmless at flush.
        if (objects.contains(observer)) {
            return;
        }
        objects.add(observer);
    }

    public void removeObserver(Object observer, int id) {
        if (broadcasting != 0) {
            ArrayList<Object> arrayList = removeAfterBroadcast.get(id);
            if (arrayList == null) {
                arrayList = new ArrayList<>();
                removeAfterBroadcast.put(id, arrayList);
            }
            arrayList.add(observer);
            return;
        }
        ArrayList<Object> objects = observers.get(id);
        if (objects != null) {
            // Removes one occurrence; an absent observer or id is ignored.
            objects.remove(observer);
        }
    }

    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, Object... args);
    }

}
