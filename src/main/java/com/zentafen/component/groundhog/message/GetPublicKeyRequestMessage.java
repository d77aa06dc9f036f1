/*
 * Request for the public key, sent with function id 101.
 */
package com.zentafen.component.groundhog.message;

public class GetPublicKeyRequestMessage extends RequestMessage {
	public GetPublicKeyRequestMessage() {
		functionId=101;
	}

}
