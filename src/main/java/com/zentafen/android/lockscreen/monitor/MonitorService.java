/*
 * A started and bound service that decides whether the app's own lock screen is needed, and turns
 * the system keyguard off while it is and back on when it is not. isLockNeeded combines the
 * lockOpened flag, which comes from a start intent or openLock, with checks in LockScreenUtils,
 * and each change of state calls setKeyguardEnabled again with its negation. onCreate builds a
 * LockHelper and starts four monitors, whose listener objects receive this service; onDestroy
 * stops them and saves the lock state. Bound clients reach the service through LocalBinder and get
 * filtered booking orders through the Callback they set.
 */
package com.zentafen.android.lockscreen.monitor;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.lockscreen.LockScreenActivity;
import com.zentafen.android.lockscreen.OrderItem;
import com.zentafen.android.lockscreen.observer.ScreenMonitor;
import com.zentafen.android.lockscreen.observer.ScreenReceiver;
import com.zentafen.android.lockscreen.observer.TaskMonitor;
import com.zentafen.android.lockscreen.observer.UnlockMonitor;
import com.zentafen.android.lockscreen.utils.LockHelper;
import com.zentafen.android.lockscreen.utils.LockPreferences;
import com.zentafen.android.lockscreen.utils.LockScreenUtils;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MonitorService extends Service {

    final static String TAG = MonitorService.class.getSimpleName();

    // ===========================================================
    // Fields
    // ===========================================================

    private ScreenReceiver screenReceiver;

    private TaskMonitor taskMonitor;

    private UnlockMonitor unlockMonitor;

    private ScreenMonitor screenMonitor;

    /**
     * Created once in setKeyguardEnabled and reused, so that reenableKeyguard acts on the same
     * lock that disableKeyguard used.
     */
    private KeyguardManager.KeyguardLock keyguardLock = null;

    boolean forceLock;

    boolean tempDelay;

    /**
     * delayFlag is set directly by delayLock, or rebuilt by resetDelay as tempDelay OR forceLock.
     */
    boolean delayFlag;

    /**
     * Starts false, so no lock is needed until a start intent or openLock sets it.
     */
    private boolean lockOpened;

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.e(TAG, "onbind service");
        // Each bind gets a new LocalBinder, but every one returns this same service instance.
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e(TAG, "onCreate service");
        // lockHelper must exist before showLockScreen runs, because refreshListData calls it with
        // no null check.
        lockHelper = new LockHelper();
        lockHelper.setListener(lockHelperListener);
        startMonitors();
    }

    private void startMonitors() {
        // At creation lockOpened is still false, so isLockNeeded is false and the keyguard is
        // re-enabled.
        setKeyguardEnabled(!isLockNeeded());
        screenReceiver = new ScreenReceiver(this);
        screenReceiver.setListener(screenListener);
        screenReceiver.start();

        taskMonitor = new TaskMonitor(this);
        taskMonitor.setListener(taskListener);
        taskMonitor.start();

        screenMonitor = new ScreenMonitor(this);
        screenMonitor.setListener(screenMonitorListener);
        screenMonitor.start();

        unlockMonitor = new UnlockMonitor(this);
        unlockMonitor.setListener(unlockListener);
        unlockMonitor.start();
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================


    final void resetDelay() {
        // Once the temporary delay is cleared, delayFlag is just forceLock.
        tempDelay = false;
        delayFlag = tempDelay || forceLock;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e(TAG, "onstart service");
        // A null intent leaves lockOpened as it was.
        if (intent != null) {
            // A start intent without the extra sets lockOpened to false, so any such start turns
            // the lock off.
            lockOpened = intent.getBooleanExtra("OPEN_LOCK_BO_KEY", false);
            // showLockScreen also updates the keyguard at its end, so only the other branch has to
            // do it here.
            if (intent.getBooleanExtra("LOCK_NOW_BO_KEY", false)) {
                showLockScreen();
            } else {
                setKeyguardEnabled(!isLockNeeded());
            }

            LogUtils.e(TAG, "onStartCommand  getBooleanExtra" + lockOpened);
        }
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    @Override
    public void onDestroy() {
        // The monitors are only assigned in startMonitors, hence the null checks before each stop.
        if (screenReceiver != null) {
            screenReceiver.stop();
        }

        if (screenMonitor != null) {
            screenMonitor.stop();
        }

        if (taskMonitor != null) {
            taskMonitor.stop();
        }

        if (unlockMonitor != null) {
            unlockMonitor.stop();
        }
        LogUtils.e(TAG, "onDestroy");
        // Stores whether the lock was needed at the moment the service stops.
        LockPreferences.saveLockState(this, isLockNeeded());
        super.onDestroy();
    }

    @SuppressWarnings("deprecation")
    final void showLockScreen() {
        LogUtils.e(TAG, "showLockScreen ");
        // The order data is refreshed before the lock screen is shown, whether or not a lock turns
        // out to be needed.
        refreshListData();
        if (isLockNeeded()) {
            // Skips starting the lock screen when it is already the top activity.
            if (!isLockScreenOnTop()) {
                Intent intent = new Intent(this, LockScreenActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a Service context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LogUtils.e(TAG, "showLockScreen startActivity");
                startActivity(intent);
            }
        }
        setKeyguardEnabled(!isLockNeeded());
    }

    // ===========================================================
    // Methods
    // ===========================================================

    @SuppressWarnings("deprecation")
    private void setKeyguardEnabled(boolean enabled) {
        if (keyguardLock == null) {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            keyguardLock = keyguardManager.newKeyguardLock("");
        }
        // Callers pass the negation of isLockNeeded, so the keyguard is disabled exactly while the
        // app's lock is needed.
        if (enabled) {
            keyguardLock.reenableKeyguard();
        } else {
            keyguardLock.disableKeyguard();
        }
    }

    public boolean isLockScreenOnTop() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for only the most recent task; the lock screen counts as on top only when that
        // task's top activity matches both this package and the LockScreenActivity class name.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        // An empty list means no task of ours is running, so the lock screen is not on top.
        if (runningTaskInfos == null || runningTaskInfos.isEmpty()) {
            return false;
        }
        ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(0);
        if (runningTaskInfo.topActivity != null) {
            if (this.getPackageName().equals(runningTaskInfo.topActivity.getPackageName())) {
                if (LockScreenActivity.class.getName().equals(runningTaskInfo.topActivity.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    // ===========================================================
    // Inner and Anonymous Classes
    // ===========================================================

    public class LocalBinder extends Binder {

        public MonitorService getService() {
            return MonitorService.this;
        }

    }


    /**
     * The new flag takes effect on the keyguard at once.
     */
    public void openLock(boolean flag) {
        LogUtils.e(TAG, " serviceBinder openLock" + flag);
        lockOpened = flag;
        setKeyguardEnabled(!isLockNeeded());
    }

    /**
     * Sets delayFlag directly, replacing any value built by resetDelay; the log prints the value
     * from before the change.
     */
    public void delayLock(boolean flag) {
        LogUtils.e(TAG, " serviceBinder delayLock" + delayFlag);
        delayFlag = flag;
    }

    private boolean isLockNeeded() {
        // All three must hold; with lockOpened false the two LockScreenUtils checks are never
        // evaluated.
        return lockOpened && LockScreenUtils.isLockEnabled() && LockScreenUtils.isLockAllowed();
    }

    /**
     * The listeners are built during field initialization with a reference to this service, before
     * onCreate runs.
     */
    private ScreenReceiver.ScreenListener screenListener = new ScreenEventListener(this);

    private TaskMonitor.TaskListener taskListener = new TaskEventListener(this);

    private UnlockMonitor.UnlockListener unlockListener = new UnlockEventListener(this);

    private ScreenMonitor.ScreenMonitorListener screenMonitorListener = new ScreenMonitorEventListener(this);

    LockHelper lockHelper;

    private LockHelper.LockHelperListener lockHelperListener = new HelperEventListener(this);

    Callback callback;

    public interface Callback {
        void onOrderChanged(OrderItem changedOrder);

        void onOrdersLoaded(ArrayList<OrderItem> orderItems);
    }

    public void loadOrders() {
        // Each stored order string is resolved to an entity: active orders whose start time is
        // near become items, finished ones are deleted from storage, and any other order is
        // skipped.
        ArrayList<String> bookingOrders = LockScreenUtils.getBookingOrders();
        ArrayList<OrderItem> orderItems = new ArrayList<OrderItem>();
        // With no stored orders the callback still gets an empty list.
        if ((bookingOrders != null) && (bookingOrders.size() > 0)) {
            for (String order : bookingOrders) {
                BOrderEntity orderEntity = CommonUtils.getOrderEntity(order);
                if (orderEntity != null) {
                    if (LockScreenUtils.isActiveStatus(orderEntity.status)) {
                        if (LockScreenUtils.isStartTimeNear(orderEntity.expectStartTime)) {
                            OrderItem item = new OrderItem(order, orderEntity.carBrand, orderEntity.vehicleNumber, orderEntity.driverPhone, orderEntity.status + "",
                                orderEntity.carColor, orderEntity.expectStartTime);
                            // The departure flag is not a constructor argument, so it is set
                            // separately.
                            item.setDeparted(orderEntity.is_departed);
                            orderItems.add(item);
                        }
                    } else if (LockScreenUtils.isFinishedStatus(orderEntity.status)) {
                        // drop orders that are already finished
                        LockScreenUtils.removeOrder(order);
                    }
                }
            }
        }
        // With no callback set, the loaded list is discarded.
        if (callback != null) {
            callback.onOrdersLoaded(orderItems);
        }
    }

    private void refreshListData() {
        // Unlike isLockNeeded, this leaves out isLockAllowed, so the data is refreshed even when
        // locking is not allowed.
        if (lockOpened && LockScreenUtils.isLockEnabled()) {
            LogUtils.e(TAG, "updateListData");
            lockHelper.refresh(this);
        }
    }

    /**
     * Only one callback is held; setting a new one replaces the old, and null detaches it.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
