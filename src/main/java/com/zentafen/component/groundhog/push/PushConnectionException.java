/*
 * Checked exception for push connection failures; as a PushBaseException subclass it is caught
 * with other push errors, and each constructor forwards message and cause unchanged.
 */
package com.zentafen.component.groundhog.push;

/**
* 推送连接异常类
* */
public class PushConnectionException extends PushBaseException {
	private static final long serialVersionUID = -2883429416738386363L;

	public PushConnectionException() {
        super();
    }
    
    public PushConnectionException(String detailMessage) {
        super(detailMessage);
    }

    public PushConnectionException(Throwable throwable) {
        super(throwable);
    }

    public PushConnectionException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
