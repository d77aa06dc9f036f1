package com.mitenia.state;

/**
 * State of the chat session: 0 offline, 1 connected, 2 connected and busy. The input bar acts only
 * in state 1 or 2.
 */
public class ConnectionState {
	public static int status = 0;
}
