// Stand-in for the NetworkBench foreground/background monitor: takes the activity start and stop
// calls and records nothing.
package com.networkbench.agent.impl.background;

public class NBSApplicationStateMonitor {

    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted() {
    }

    public void activityStarted(String activityName) {
    }

    public void activityStopped() {
    }

    public void activityStopped(String activityName) {
    }
}
