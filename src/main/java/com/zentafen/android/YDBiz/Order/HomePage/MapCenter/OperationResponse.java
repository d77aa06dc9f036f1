/*
 * Immutable holder for either a result or an OperationError, built only through success and error.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter;

public class OperationResponse<T> {

    public static <T> OperationResponse<T> success(T result) {
        return new OperationResponse(result);
    }

    public static <T> OperationResponse<T> error(OperationError error) {
        return new OperationResponse(error);
    }

    public final T result;
    public final OperationError error;

    public boolean isSuccess() {
        // Success depends only on error being null, so success(null) still counts as a success.
        return error == null;
    }

    private OperationResponse(T result) {
        this.result = result;
        error = null;
    }

    private OperationResponse(OperationError error) {
        result = null;
        this.error = error;
    }
}
