package com.zentafen.map.mapcontrol.real.animation;

/**
 * frame state interpolator
 */
public abstract class SegmentPlayer {
    /**
     * State Code
     */
    private boolean stopRequested = false;
    private volatile boolean running = false;
    private AnimationSegment current = null;
    private FrameState state = null;

    /**
     * A null state gets a fresh FrameState. Otherwise the given state is shared and mutated in
     * place.
     */
    SegmentPlayer(FrameState state) {
        if (null != state) {
            this.state = state;
        }else {
            this.state = new FrameState();
        }
    }

    /**
     * Apply a new animation segment to this workspace.
     *
     * @param segment Workspace.
     * @return start ok.
     */
    final synchronized boolean start(AnimationSegment segment) {
        // A null segment, or any segment while one is running, is rejected with false.
        if (null != segment) {
            if (running) {
                return false;
            }
            current = segment;
            running = true;
            onSegmentStart(current);
            return true;
        }
        return false;
    }

    /**
     * Stop Workspace Player.
     */
    final synchronized void requestStop(boolean immediately) {
        // Without immediately, the segment keeps advancing until its time is used up, then ends
        // without onSegmentEnd. With it, running stops at once.
        if (running) {
            if (!immediately) {
                stopRequested = true;
            } else {
                running = false;
            }
        }
    }

    /**
     * 动画更新函数
     *
     * @param delta 时间参数
     */
    final synchronized void advance(long delta) {
        if (running) {
            boolean over = current.elapsed >= current.duration;
            if (over) {
                running = false;
                if (stopRequested) {
                    stopRequested = false;
                    return;
                }
                onSegmentEnd(current);
            } else {
                // 更新时间与元件状态
                current.elapsed += delta;

                float step = Math.min(1f, (float) current.elapsed / (current.duration));

                // 执行插值计算
                current.interpolate(step, state);
                onUpdate(state);
            }
        }
    }

    final boolean isRunning() {
        return running;
    }

    /*-----------------------------------------
     *
     * LifeCircle Function 声明周期函数
     *
     *-----------------------------------------*/
    public abstract void onUpdate(FrameState state);

    public abstract void onSegmentStart(AnimationSegment segment);

    public abstract void onSegmentEnd(AnimationSegment segment);
}
