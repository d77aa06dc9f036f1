/*
 * Exception type for map-centre operations, carrying an optional OperationResponse and an int
 * code. Only the constructor that takes an OperationResponse sets operationResponse; all others
 * leave it null.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter;

public class OperationError extends Exception {

    public static final int LOCATION_ERROR = 0;
    public static final int LOCATION_RESOLVE = 1;
    public static final int LOCATION_NOSERVICE = 2;

    public final OperationResponse operationResponse;
    /**
     * Only the (message, code) constructor sets this; otherwise it stays 0, which equals
     * LOCATION_ERROR.
     */
    public int code;

    public OperationError (){
        super();
        this.operationResponse = null;
    }

    public OperationError(OperationResponse operationResponse){
        super();
        this.operationResponse = operationResponse;
    }

    public OperationError(String detailMessage) {
        super(detailMessage);
        this.operationResponse = null;
    }

    public OperationError(String detailMessage, int code) {
        super(detailMessage);
        this.operationResponse = null;
        this.code = code;
    }

    public OperationError(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.operationResponse = null;
    }

    public OperationError(Throwable throwable) {
        super(throwable);
        this.operationResponse = null;
    }
}
