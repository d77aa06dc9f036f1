/*
 * Function id 102 reply: the whole payload decodes as the UTF-8 public key and counts as consumed.
 */
package com.zentafen.component.groundhog.message;

public class GetPublicKeyResponseMessage extends ResponseMessage {
	public String publicKey;

	public GetPublicKeyResponseMessage() {
		functionId=102;
	}
	@Override
	public int decode(byte[] data, byte version) throws GroundhogMessageException {
		publicKey=new String(data,DEFAULT_CHARSET);
		return data.length;
	}
}
