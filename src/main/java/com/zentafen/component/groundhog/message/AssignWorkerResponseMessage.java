/*
 * Decodes the assign-worker reply, function id 68: max age, server count, a length-prefixed worker
 * IP, port, user count, user id and device id, read big-endian.
 */
package com.zentafen.component.groundhog.message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class AssignWorkerResponseMessage extends ResponseMessage {
	public int maxAge;
	private short serverCount=1;
	public int port;
	private short userCount=1;
	private long deviceId;
	public String workerIp;
	public AssignWorkerResponseMessage() {
		functionId=68;
	}
	@Override	
	public int decode(byte[] data, byte version) throws GroundhogMessageException {
		int ret=0;
		ByteArrayInputStream b=null;
		DataInputStream d=null;
			b=new ByteArrayInputStream(data);
			d=new DataInputStream(b);
		try {
			maxAge=d.readInt();
			serverCount=d.readShort();
			byte ipLength=d.readByte();
			byte[] ip=new byte[ipLength];
			d.readFully(ip);
			workerIp=new String(ip,DEFAULT_CHARSET);
			port=d.readUnsignedShort();
			userCount=d.readShort();
			userId=d.readLong();
			ret=7+ipLength+4+8;
			deviceId=d.readLong();
			ret+=8;
		} catch (IOException e) {
			throw new GroundhogMessageException(e);
		}
		return ret;
	}
}
