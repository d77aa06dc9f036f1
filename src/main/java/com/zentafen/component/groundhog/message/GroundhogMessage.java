package com.zentafen.component.groundhog.message;

import com.zentafen.component.groundhog.IMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A push protocol message. On the wire it is a header (function id as a short, protocol version
 * as a byte, user id as a long, body length as an int) followed by the body. encode builds the
 * frame of a request, which carries no body; decode reads a response body whose header was already
 * read.
 */
public abstract class GroundhogMessage implements IMessage {
	public static final byte VERSION = 1;

	public int functionId;
	public long userId;

	@Override
	public int decode(byte[] data, byte version) throws GroundhogMessageException {
		return 0;
	}

	@Override
	public byte[] encode() throws GroundhogMessageException {
		try {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			DataOutputStream d = new DataOutputStream(b);
			d.writeShort(functionId);
			d.writeByte(VERSION);
			d.writeLong(userId);
			d.writeInt(0);
			d.flush();
			return b.toByteArray();
		} catch (IOException e) {
			throw new GroundhogMessageException(e);
		}
	}
}
