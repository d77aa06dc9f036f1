/*
 * A base animate object that plays a queue of animation segments one at a time, producing one
 * interpolated frame per call to drawNewFrame. Segments are built in an edit pass: editAnimation
 * clears the draft, the add methods append segments and skip moves too close to the previous
 * target, and commitAnimation moves the draft into the play queue. Commit also notifies the state
 * listener so the frame driver resumes. A SegmentPlayer advances the current segment and, when it
 * ends, immediately starts the next queued one. The queue lock guards the queue, the current
 * segment and the pause flag between frame drawing and the control methods.
 */
package com.zentafen.map.mapcontrol.real.animation;

import android.view.animation.Interpolator;

import com.talrazo.maptoollib.coordinates.SphereUtil;
import com.zentafen.map.mapcontrol.AnimationHint;
import com.zentafen.map.mapcontrol.IAnimateObject;
import com.zentafen.map.mapcontrol.fence.Fence;
import com.zentafen.map.mapcontrol.real.animation.internal.InternalAnimationListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * AnimateObject
 */
public abstract class AbstractAnimateObject implements IAnimateObject {
    private Interpolator interpolator = null;
    /**
     * Set by AnimateManager to itself on registration; commitAnimation and resumeAnimation call it
     * so a paused ticker starts again.
     */
    private AnimationStateListener stateListener = null;
    /*
     * Segment Queue.
     *
     * @see {@link AnimationSegment}
     */
    private final Queue<AnimationSegment> segmentQueue = new LinkedList<>();
    /*
     * last added segment in the animate object editting procedure.
     */
    private AnimationSegment lastAdded = null;
    /*
     * 编辑动画集合
     */
    private List<AnimationSegment> segments = new ArrayList<>();
    /*
     * 编辑AnimateObject标志
     */
    private boolean editing = false;
    /*
     * 动画限制
     */
    private AnimationHint hint = null;
    /*
     * 正在播放的当前动画片段
     */
    private volatile AnimationSegment current = null;
    /*
     * 虚拟元件是否播放
     */
    private volatile boolean playing = false;
    /*
     * 虚拟元件是否暂停
     */
    private boolean paused = false;
    /*
     * Last Frames
     */
    private FrameState state = new FrameState();
    /*
     * 区域围栏
     */
    private Fence fence = null;

    /*-------------
     * 虚拟元件回调
     *-------------*/
    protected InternalAnimationListener internalListener = null;

    /*------------------
     * Segment Player
     *------------------*/
    private SegmentPlayer player = new SegmentPlayer(state) {
        // Every interpolated frame is forwarded to onPropertyChange, which subclasses override to
        // move their markers.
        @Override
        public void onUpdate(FrameState state) {
            /*
             * 回调状态改变函数
             */
            onPropertyChange(state);
        }

        @Override
        public void onSegmentStart(AnimationSegment segment) {
            if (null != segment) {
                // The segment starts from the object's last frame state, so a new segment
                // continues from wherever the previous one stopped.
                segment.updateState(state);
                // Only car segments take the stored hint, which may rescale their duration and set
                // up fence tracking.
                if (segment instanceof CarMoveSegment) {
                    segment.applyHint(hint);
                }
            }
        }

        @Override
        public void onSegmentEnd(AnimationSegment segment) {
            synchronized (segmentQueue) {
                // The finished segment no longer raises boundary events.
                segment.internalListener = null;
                // Starting the next segment inside the end callback avoids an idle frame between
                // segments; with an empty queue, current keeps the finished segment and the next
                // drawNewFrame clears playing.
                if (null != segmentQueue.peek()) {
                    current = segmentQueue.poll();
                    current.internalListener = internalListener;
                    //触发动画，更新状态
                    start(current);
                    return;
                }
            }
        }
    };

    public AbstractAnimateObject(double lat, double lon, float heading, float scale, float alpha) {
        state.lat = lat;
        state.lon = lon;
        state.scale = scale;
        state.alpha = alpha;
        state.heading = heading;
    }

    /**
     * Set AnimationState Listener
     *
     * @param listener Listener
     */
    public void setAnimateStateListener(AnimationStateListener listener) {
        stateListener = listener;
    }

    public void setInternalAnimationListener(InternalAnimationListener listener) {
        internalListener = listener;
    }

    /**
     * 回调，属性改变.
     */
    @Override
    public void onPropertyChange(FrameState state) {
    }

    @Override
    public boolean isAnimating() {
        // False while paused, so AnimateManager can pause its ticker even though segments remain
        // queued.
        return playing && !paused;
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public void drawNewFrame(long lastFrameDrawTime) {
        synchronized (segmentQueue) {
            // A paused object neither advances its segment nor takes a new one, so the segment's
            // elapsed time stops counting.
            if (paused) {
                return;
            }
            /*
             * 判断虚拟元件是否播放完成
             */
            if (player.isRunning()) {
                // The tick delta goes to the running segment; a new segment is taken only on a
                // tick where none is running.
                player.advance(lastFrameDrawTime);
                return;
            }

            /*
             * 获取虚拟元件动作队列
             */
            if (null == segmentQueue.peek()) {
                // Playing ends only here, on the first tick that finds nothing running and nothing
                // queued.
                playing = false;
                return;
            }

            /*
             * 取出虚拟元件
             */
            current = segmentQueue.poll();
            // The segment starts on this tick, but its first interpolation happens on the next
            // tick.
            current.internalListener = internalListener;
            player.start(current);
        }
    }

    @Override
    public void removeAllAnimations(boolean immediately) {
        synchronized (segmentQueue) {
            segmentQueue.clear();
            playing = false;
            paused = false;
            if (player.isRunning()) {
                player.requestStop(immediately);
            }
        }
    }

    @Override
    public void pauseAnimation() {
        // Calls made before a commit or after playback ended are ignored; playing is volatile so
        // it can be read outside the lock.
        if (!playing) {
            return;
        }
        synchronized (segmentQueue) {
            paused = true;
        }
    }

    @Override
    public void resumeAnimation() {
        if (!playing) {
            return;
        }
        synchronized (segmentQueue) {
            paused = false;
        }
        // Notifying restarts the ticker that AnimateManager paused when this object stopped
        // reporting isAnimating.
        if (null != stateListener) {
            stateListener.onStateChanged();
        }
    }

    /*--------------------------------------------------------------------*
     * 
     *                          设置限制条件函数
     * 
     *--------------------------------------------------------------------*/
    @Override
    public void setAnimationHint(AnimationHint hint) {
        synchronized (segmentQueue) {
            // A hint reaches a running car segment at once and is stored for later car segments.
            // If another kind of segment is current, the hint is dropped, and a null hint never
            // clears the stored one.
            if (null != current && current instanceof CarMoveSegment) {
                if (null != hint) {
                    current.applyHint(hint);
                    this.hint = hint;
                }
            } else if (null == current && null != hint) {
                this.hint = hint;
            }
        }
    }

    /*--------------------------------------------------------------------------------------
     * 
     *                               编辑动画函数
     * 
     *--------------------------------------------------------------------------------------*/
    @Override
    synchronized public IAnimateObject editAnimation() {
        // Starts a fresh draft; segments already queued or playing are untouched until commit
        // appends to them.
        editing = true;
        segments.clear();
        lastAdded = null;
        return this;
    }

    @Override
    synchronized public IAnimateObject addTrans(double lat, double lon, long duration) {
        if (!editing) {
            return this;
        }
        // A move whose target lies within 0.1, as measured by SphereUtil.distanceBetween, of the
        // previous translation's target is dropped.
        if (null != lastAdded && lastAdded instanceof TransSegment) {
            //和最后一个动画片相比，看是否有必要添加
            TransSegment seg = (TransSegment) lastAdded;
            double dis = SphereUtil.distanceBetween(seg.getLat(), seg.getLon(), lat, lon);
            if (dis <= 0.1) {
                //动画过短
                return this;
            }
        } else if (null == lastAdded) {
            /*
             * 判断原队列与lastSegment是否有较大变化
             */
            synchronized (segmentQueue) {
                // For the first segment of a draft, the reference is the next queued segment, or
                // the playing one when the queue is empty.
                AnimationSegment seg = segmentQueue.peek();
                if (null == seg) {
                    seg = current;
                }
                if (null != seg && seg instanceof TransSegment) {
                    TransSegment tranSeg = (TransSegment) seg;
                    double dis = SphereUtil.distanceBetween(tranSeg.getLat(), tranSeg.getLon(),
                            lat, lon);
                    if (dis <= 0.1) {
                        //动画过短
                        return this;
                    }
                }
            }
        }
        lastAdded = new TransSegment(lat, lon, duration);
        segments.add(lastAdded);

        return this;
    }

    @Override
    synchronized public IAnimateObject addFusion(double lat, double lon, float heading,
                                                 float scale, float alpha, long duration) {
        if (!editing) {
            return this;
        }
        lastAdded = new FusionSegment(lat, lon, heading, scale, alpha, duration);
        segments.add(lastAdded);
        return this;
    }

    @Override
    synchronized public IAnimateObject addRotation(float heading, long duration) {
        if (!editing) {
            return this;
        }
        lastAdded = new RotationSegment(heading, duration);
        segments.add(lastAdded);
        return this;
    }

    @Override
    synchronized public IAnimateObject addCarAnim(double lat, double lon, float heading, long duration) {
        if (!editing) {
            return this;
        }

        if (null != lastAdded && lastAdded instanceof CarMoveSegment) {
            /*
             * 判断是否与上次参数相近
             */
            CarMoveSegment seg = (CarMoveSegment) lastAdded;
            double dis = SphereUtil.distanceBetween(seg.getToLat(), seg.getToLon(), lat, lon);
            // Car moves use a coarser threshold: a target within 10 of the last car target is
            // dropped, so one 8 away is skipped and one 12 away is queued.
            if (dis <= 10) {
                return this;
            }
        } else if (null == lastAdded) {
            /*
             * 判断原队列与lastSegment是否有较大变化
             */
            synchronized (segmentQueue) {
                AnimationSegment seg = segmentQueue.peek();
                if (null == seg) {
                    seg = current;
                }
                if (null != seg && seg instanceof CarMoveSegment) {
                    CarMoveSegment carSeg = (CarMoveSegment) seg;
                    double dis = SphereUtil.distanceBetween(carSeg.getToLat(), carSeg.getToLon(),
                            lat, lon);
                    if (dis <= 10) {
                        //动画过短
                        return this;
                    }
                }
            }

        }
        lastAdded = new CarMoveSegment(lat, lon, heading, duration);
        segments.add(lastAdded);
        return this;
    }

    @Override
    synchronized public IAnimateObject commitAnimation() {
        if (!editing) {
            return this;
        }
        // An empty draft, including one where every move was filtered out, commits nothing and
        // does not notify.
        if (segments.size() == 0) {
            return this;
        }

        // Segments are appended behind anything still queued; editing and the draft list stay as
        // they are until the next editAnimation.
        synchronized (segmentQueue) {
            segmentQueue.addAll(segments);
            playing = true;
        }

        if (null != stateListener) {
            stateListener.onStateChanged();
        }

        return this;
    }
}
