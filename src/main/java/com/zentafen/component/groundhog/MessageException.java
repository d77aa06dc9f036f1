package com.zentafen.component.groundhog;

/**
 * A message that can't be encoded or decoded.
 */
public class MessageException extends Exception {

	public MessageException(Throwable cause) {
		super(cause);
	}
}
