/*
 * Reads one message from a data stream and writes one to another; framing is left to
 * implementations.
 */
package com.zentafen.component.groundhog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface IParser {
	public IMessage getMsg(DataInputStream input) throws IOException,MessageException;
	public void sendMsg(IMessage msg,DataOutputStream output) throws IOException,MessageException;
}
