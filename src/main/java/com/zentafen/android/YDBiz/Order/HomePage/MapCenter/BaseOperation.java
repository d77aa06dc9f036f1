/*
 * Abstract base for one map operation of payload type T: each instance gets a sequence string when
 * built, keeps a cancel flag, and posts its progress to the shared MapResponseCenter under the
 * OPERATION_* ids. Every deliver helper here returns silently once cancel() has run, so cancelling
 * only mutes later notifications and stops nothing already started. Subclasses supply the work in
 * handleOperation and handleResolve, plus finish and their own deliverError.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter;

/**
 * 基础操作类
 */

public abstract class BaseOperation<T> {
    protected String mSequence;
    /**
     * Set by cancel() and never cleared; each deliver method checks it before posting.
     */
    protected boolean mCancel;

    public final BaseOperation setSequence(String sequence) {
        mSequence = sequence;
        return this;
    }

    /**
     * The constructor always assigns a value, so this only throws after setSequence(null).
     */
    public final String getSequence() {
        if (mSequence == null)
            throw new IllegalStateException("getSequence called before setSequence");
        return mSequence;
    }

    protected BaseOperation() {
        // The sequence is the construction time in milliseconds as a decimal string, and the
        // manager uses it as the key into its operation map.
        mSequence = generatorSequence();
    }

    private String generatorSequence() {
        return String.valueOf(System.currentTimeMillis());
    }

    public void cancel() {
        this.mCancel = true;
    }

    public boolean isCancel() {
        return mCancel;
    }

    protected abstract void handleOperation(T data);

    protected abstract void handleResolve();

    public abstract void finish();

    protected void deliverSuccess(OperationResponse response) {
        if (isCancel())
            return;
        MapResponseCenter.getInstance().postNotificationName(MapResponseCenter.OPERATION_SUCCESS, response);
    }

    protected abstract void deliverError(OperationError error);

    protected void deliverMoveMapStart() {
        if (isCancel())
            return;
        MapResponseCenter.getInstance().postNotificationName(MapResponseCenter.OPERATION_MOVEMAP_START, new MapCenter.OperationStart());
    }

    protected void deliverResolveStart() {
        if (isCancel())
            return;
        MapResponseCenter.getInstance().postNotificationName(MapResponseCenter.OPERATION_RESOLVE_START, new MapCenter.OperationResolve());
    }

    protected void deliverMoveMapProcessing() {
        if (isCancel())
            return;
        MapResponseCenter.getInstance().postNotificationName(MapResponseCenter.OPERATION_MOVEMAP_PROCESSING, new MapCenter.OperationResolve());
    }

    protected void deliverMoveMapFinish() {
        if (isCancel())
            return;
        MapResponseCenter.getInstance().postNotificationName(MapResponseCenter.OPERATION_MOVEMAP_FINISH, new MapCenter.OperationResolve());
    }

}
