/*
 * Moves a car marker from the state at segment start to a target position and heading, turning the
 * short way round within the first 500 ms. An animation hint can recompute the duration from the
 * remaining distance and a speed. It can also attach a rectangular fence whose crossings, counted
 * on the straight path, decide how many enter or exit events to raise while interpolating. Fence
 * transitions either fire at once or after a 500 ms fade of alpha, and they reach the owner
 * through internalListener.
 */
package com.zentafen.map.mapcontrol.real.animation;

import android.view.animation.Interpolator;

import com.talrazo.maptoollib.assistants.math.FloatUtil;
import com.talrazo.maptoollib.coordinates.LatLng;
import com.talrazo.maptoollib.coordinates.SphereUtil;
import com.zentafen.map.mapcontrol.AnimationHint;
import com.zentafen.map.mapcontrol.fence.Fence;
import com.zentafen.map.mapcontrol.fence.RectFence;

import java.util.Locale;

/**
 * 单纯的车辆移动轨迹
 */
public final class CarMoveSegment extends AnimationSegment {
    private FrameState from = new FrameState();
    private FrameState to = new FrameState();
    /**
     * from.heading minus to.heading, refreshed whenever from changes; interpolateHeading
     * normalises it to choose the turn direction.
     */
    private float headingDelta = 0;
    /*
     * Fence
     */
    private boolean fenceActive = false;
    /**
     * True when the next fence transition is the last one to report, so tracking is switched off
     * after it; when false, the first transition only sets it to true.
     */
    private boolean fenceEntering = true;
    private boolean fadeInOut = false;
    /**
     * Segment elapsed time of the last fence transition, which marks the start of a 500 ms fade.
     */
    private long fenceEventTime = 0;
    /*
     * 围栏状态: 0 围栏内部, 1 围栏外部, 2 无围栏, 16 渐显进入中, 17 渐隐离开中
     */
    private int fenceState = 2;
    private RectFence fence = null;

    CarMoveSegment(double nextLat, double nextLon, float nextHeading, long duration) {
        to.lat = nextLat;
        to.lon = nextLon;
        to.heading = nextHeading;
        if (duration > 0) {
            this.duration = duration;
        }
    }

    final double getToLat() {
        return to.lat;
    }

    final double getToLon() {
        return to.lon;
    }

    @Override
    final void applyHint(AnimationHint animationHint) {
        if (null == animationHint) {
            return;
        }

        /*
         * 判断当前虚拟元件数据是否合法
         */
        float speed = animationHint.getHintSpeed();
        // Accepted range is above 0 up to 38.88 inclusive. Outside it, only the fence part is applied.
        boolean isVaildSpeed = speed > 0 && !(speed > 38.88f);

        /*
         * 开始进行参数调整 修复运行中的参数
         **/
        if (isVaildSpeed) {
            // In the speed branch, from is moved to the current interpolated position, so
            // interpolation restarts from where the car is now.
            FrameState actualFrom = from;
            FrameState actualTo = to;
            Interpolator interpolator = this.interpolator;
            float maxSpeed = animationHint.getHintSpeed();

            float totalDis = SphereUtil.distanceBetween(actualFrom.lat, actualFrom.lon,
                    actualTo.lat, actualTo.lon);
            float progress = this.elapsed / (float) duration;
            float interpolatorValue = interpolator.getInterpolation(progress);

            //判断特效是否已经超过开始时间500ms
            float elapsedTime = duration * progress;
            // Same heading progress as in interpolate, so the car's current heading becomes the
            // new from.heading.
            float alpha = elapsedTime <= 500 ? elapsedTime / 500 : 1;

            //计算新的移动时间
            duration = Math.max(1L, (long) (totalDis * (1 - interpolatorValue) / maxSpeed * 1000));
            // The replaced duration covers only the remaining distance divided by the hinted speed
            // times 1000, at least 1: remaining 600 of 1000 at speed 20 gives 30000. elapsed
            // restarts because progress now refers to that new span.
            elapsed = 0;

            actualFrom.lat = actualFrom.lat + (actualTo.lat - actualFrom.lat) * interpolatorValue;
            actualFrom.lon = actualFrom.lon + (actualTo.lon - actualFrom.lon) * interpolatorValue;
            actualFrom.heading = interpolateHeading(alpha);

            headingDelta = actualFrom.heading - actualTo.heading;
        }

        /*
         * 判断是否开始具有地理限制
         */
        Fence fence = animationHint.getBoundary();
        if (null != fence && fence instanceof RectFence) {
            LatLng startPoint = new LatLng(from.lat, from.lon);
            // The path is the straight from-to chord tested against the four fence edges, using
            // from after any move above.
            final int crossingCount = fence.countCrossings(startPoint, new LatLng(to.lat, to.lon));
            if (crossingCount == 0) {
                //该时间段不存在穿过围栏的动画
                fenceActive = false;
                this.fence = null;
                fadeInOut = false;
                fenceState = 2;
            } else if ((crossingCount & 1) == 0) {
                //穿过围栏偶数次
                fenceEntering = false;
                // An even count means the path enters and leaves again, so the start is treated as
                // outside and two events, enter then exit, are expected.
                fenceActive = true;
                this.fence = (RectFence) fence;
                fadeInOut = animationHint.isFadeInOut();
                fenceState = 1;
            } else {
                //穿过围栏奇数次
                fenceEntering = true;
                fenceActive = true;
                this.fence = (RectFence) fence;
                fadeInOut = animationHint.isFadeInOut();
                // An odd count means a single transition; the start side decides whether it will
                // be an exit (start inside) or an enter.
                if (fence.contains(startPoint)) {
                    //处于围栏内部
                    fenceState = 0;
                } else {
                    //处于围栏外部
                    fenceState = 1;
                }
            }
        } else {
            //无围栏条件
            fenceActive = false;
            this.fence = null;
            fadeInOut = false;
        }
    }

    /**
     * 线性插值.
     */
    @Override
    protected final void interpolate(float progress, FrameState state) {
        FrameState actualFrom = from;
        FrameState actualTo = to;
        Interpolator interpolator = this.interpolator;
        float interpolatorValue = interpolator.getInterpolation(progress);

        //判断特效是否已经超过开始时间500ms
        float elapsedTime = duration * progress;
        // This is not the marker's alpha but heading progress, which reaches 1 at 500 ms into the
        // segment; at 250 ms the turn is half done. With a duration under 500 ms it never reaches
        // 1, e.g. 200 ms ends at 0.4 of the turn.
        float alpha = elapsedTime <= 500 ? elapsedTime / 500 : 1;

        state.lat = actualFrom.lat + (actualTo.lat - actualFrom.lat) * interpolatorValue;
        state.lon = actualFrom.lon + (actualTo.lon - actualFrom.lon) * interpolatorValue;
        state.heading = interpolateHeading(alpha);

        /*
         * 如果需要围栏检测
         */
        if (fenceActive) {
            /*
             * judge if fence status has been changed.
             */
            boolean inside = fence.contains(state.lat, state.lon);
            // Checked after the new position is set, so a transition is detected on the first
            // frame that lands on the other side.
            switch (fenceState) {
                case 0:
                    if (!inside) {
                        fenceEventTime = elapsed;
                        if (fadeInOut) {
                            fenceState = 17;
                            // fading out
                        } else {
                            // exit
                            fenceState = 1;

                            // The last expected transition turns tracking off; otherwise this was
                            // the first of two and the next one becomes the last.
                            if (fenceEntering) {
                                fenceActive = false;
                            } else {
                                fenceEntering = true;
                            }
                            //notify listener
                            notifyBoundaryExited();
                        }
                    }
                    break;

                case 1:
                    if (inside) {
                        fenceEventTime = elapsed;
                        if (fadeInOut) {
                            fenceState = 16;
                            // fading in
                        } else {
                            // enter
                            fenceState = 0;

                            if (fenceEntering) {
                                fenceActive = false;
                            } else {
                                fenceEntering = true;
                            }
                            // notify listener
                            notifyBoundaryEntered();
                        }
                    }
                    break;

                case 17:
                    // Fade time counts segment elapsed since the transition: 250 ms in, alpha is
                    // 0.5; the exit is reported once 500 ms have passed, and only if the segment
                    // still runs that long.
                    float dura = elapsed - fenceEventTime;
                    if (dura < 500) {
                        state.alpha = 1 - dura / 500;
                    } else {
                        // exit
                        state.alpha = 0;
                        fenceState = 1;

                        if (fenceEntering) {
                            fenceActive = false;
                        } else {
                            fenceEntering = true;
                        }
                        //notify listener
                        notifyBoundaryExited();
                    }
                    break;

                case 16:
                    float durt = elapsed - fenceEventTime;
                    // Mirror of the fade-out: alpha rises from 0 to 1 over 500 ms, then the enter
                    // is reported.
                    if (durt < 500) {
                        state.alpha = durt / 500;
                    } else {
                        // enter
                        state.alpha = 1;
                        fenceState = 0;

                        if (fenceEntering) {
                            fenceActive = false;
                        } else {
                            fenceEntering = true;
                        }
                        // notify listener
                        notifyBoundaryEntered();
                    }
                    break;
            }
        }
    }

    /**
     * 更新属性.
     */
    @Override
    public final void updateState(FrameState frame) {
        if (null != frame) {
            from.copyFrom(frame);
            // Called at segment start with the object's last state, so the turn is measured from
            // the heading the car actually has.
            headingDelta = frame.heading - to.heading;
        }
    }

    /*----------------------------------------------------------------
     *
     *                   Animation Util Functions 动画工具函数
     *
     *-----------------------------------------------------------------*/

    /**
     * 计算车辆角度值
     *
     * @param progress 进程值
     * @return 角度值
     */
    private float interpolateHeading(float progress) {
        float delta = headingDelta;
        if (FloatUtil.equals(delta, 0)) {
            return from.heading;
        }

        // Normalised into 0..360: a delta below 180 turns by lowering the heading, otherwise it
        // turns the other way by 360 - delta. From 350 to 10, delta is 340, so the heading rises
        // and at progress 1 gives 370 % 360 = 10. From 10 to 350, delta -340 becomes 20, so the
        // heading falls to -10 and wraps to 350.
        if (delta < 0) {
            delta += 360;
        }

        if (delta < 180) {
            float heading = from.heading - delta * progress;
            if (heading < 0) {
                heading += 360;
            }
            return heading;
        } else {
            return (from.heading + (360 - delta) * progress) % 360;
        }
    }

    @Override
    public final String toString() {
        return String.format(Locale.CHINA, "CarAnimation@%s[%f, %f, %f, %d]",
                Integer.toHexString(this.hashCode()),
                to.lat,
                to.lon,
                to.heading,
                duration);
    }

    /*----------------------------------------------------------------
     *
     *                       Boundary Handler
     *
     *-----------------------------------------------------------------*/
    private void notifyBoundaryEntered() {
        // The owning object assigns internalListener only while this segment plays, so events from
        // a finished segment go nowhere.
        if (null != internalListener) {
            internalListener.onEnter();
        }
    }

    private void notifyBoundaryExited() {
        if (null != internalListener) {
            internalListener.onExit();
        }
    }
}
