/*
 * Ping request with function id 71 and no fields of its own.
 */
package com.zentafen.component.groundhog.message;

public class PingMessage extends RequestMessage {


	public PingMessage() {
		functionId=71;
	}
}
