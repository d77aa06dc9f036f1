/*
 * Base checked exception for the push SDK; its four constructors pass an optional message and
 * cause straight to Exception, so push errors can be caught through one type.
 */
package com.zentafen.component.groundhog.push;

/**
 * 推送SDK异常基类
 * */
public class PushBaseException extends Exception {
	private static final long serialVersionUID = 6859326920469362133L;

	public PushBaseException() {
        super();
    }
    
    public PushBaseException(String detailMessage) {
        super(detailMessage);
    }

    public PushBaseException(Throwable throwable) {
        super(throwable);
    }

    public PushBaseException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
