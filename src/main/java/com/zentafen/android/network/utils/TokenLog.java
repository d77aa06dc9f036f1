/*
 * Holds shared static state for token event logging, and LogType maps each kind of event to a
 * one-letter flag.
 */
package com.zentafen.android.network.utils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Token 记录日志工具类
 */
public class TokenLog {

	private static StringBuffer logBuffer = new StringBuffer("");

	private static List<Integer> logTypes = new LinkedList<Integer>();
	private static List<String> logFlags = new LinkedList<String>();

	private static int logCount = 0;

	/**
	 * Filled once by the static block below; an ArrayList keeps these strings in insertion order
	 * by index.
	 */
	private static List<String> flagOrder = new ArrayList<String>();

	static {
		flagOrder.add("BA");
		flagOrder.add("D");
		flagOrder.add("CCC");
		flagOrder.add("AAA");
		flagOrder.add("EC");
		flagOrder.add("EAA");
	}

	public enum LogType {
		Type_Credentials_Request("A"), Type_Password_Request("B"), Type_Refresh_Request("C"), Type_Refresh_Empty(
				"D"), Type_Normal_Logout("E"), Type_Token_Result("R");

		private String flag;

		LogType(String flag) {
			this.flag = flag;
		}

		@Override
		public String toString() {
			// Returns the one-letter flag, so string concatenation gives the flag rather than the
			// constant name.
			return flag;
		}
	}
}
