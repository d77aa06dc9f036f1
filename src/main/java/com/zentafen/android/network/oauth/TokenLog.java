/*
 * Keeps static token-logging state: a synchronized counter that hands out log ids, lists and a
 * buffer for log data, and a table of type-code strings.
 */
package com.zentafen.android.network.oauth;

import com.zentafen.android.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TokenLog {
	
	public enum LogType {
		/**
		 * Credentials grant request
		 */
		Type_Credentials_Request("A"),
		/**
		 * Password grant request
		 */
		Type_Password_Request("B"),
		/**
		 * Refresh grant request 
		 */
		Type_Refresh_Request("C"),
		/**
		 * refresh_token为空
		 */
		Type_Refresh_Empty("D"),
		/**
		 * 用户的正常logout请求
		 */
		Type_Normal_Logout("E"),
		/**
		 * 请求的结果
		 */
		Type_Token_Result("R");
		
		private String code;
		
		/**
		 * Each kind carries a one-letter code, and toString returns that code rather than the
		 * constant name.
		 */
		private LogType(String code) {
			this.code = code;
		}
		
		@Override
		public String toString() {
			return code;
		}
	}
	
	private static StringBuffer logBuffer = new StringBuffer("");
	
	private static List<Integer> logTypes = new LinkedList<Integer>();
	
	private static List<String> logContents = new LinkedList<String>();
	
	private static int counter = 0;
	
	private static List<String> typeCodes = new ArrayList<String>();
	/**
	 * Synchronized so concurrent callers get distinct, increasing ids starting at 1; each call
	 * also writes a marker line under the token_log tag.
	 */
	public static synchronized int nextId() {
		LogUtils.log("token_log", "----+++----");
		return ++counter;
	}
	
	static {
		// Filled once when the class loads, before any static method can run.
		typeCodes.add("BA");
		typeCodes.add("D");
		typeCodes.add("CCC");
		typeCodes.add("AAA");
		typeCodes.add("EC");
		typeCodes.add("EAA");
	}
	
	public static synchronized void writeLog(LogType logType, int logId, String content) {

	}

}
