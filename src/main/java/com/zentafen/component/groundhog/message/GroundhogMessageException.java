/*
 * Wraps an I/O failure met while encoding a push message as a message exception.
 */
package com.zentafen.component.groundhog.message;

import com.zentafen.component.groundhog.MessageException;

public class GroundhogMessageException extends MessageException {

	public GroundhogMessageException(Throwable cause) {
		super(cause);
	}
}
