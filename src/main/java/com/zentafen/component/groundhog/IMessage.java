/*
 * Messages convert themselves to and from bytes; text defaults to UTF-8.
 */
package com.zentafen.component.groundhog;

import java.nio.charset.Charset;

public interface IMessage {
	public Charset DEFAULT_CHARSET=Charset.forName("UTF-8");
	public int decode(byte[] data,byte version) throws MessageException;
	public byte[] encode() throws MessageException;
}
