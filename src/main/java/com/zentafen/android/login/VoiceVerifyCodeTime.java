/*
 * A serializable bean holding two int counts, two long timestamps and one int time limit, each
 * reached through a plain getter and setter. No method checks or relates the values, so negatives,
 * zero and a first time later than the last time are all stored as given.
 */
package com.zentafen.android.login;

import java.io.Serializable;

/**
 * 语音验证码限制参数
 */
public class VoiceVerifyCodeTime implements Serializable{
	private static final long serialVersionUID = 280191271047758878L;
	private int count;
	private int leftCount;
	private long firstTime;
	private long lastTime;
	private int leftSingleLimitTime;
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public int getLeftCount() {
		return leftCount;
	}
	public void setLeftCount(int leftCount) {
		this.leftCount = leftCount;
	}
	public long getFirstTime() {
		return firstTime;
	}
	public void setFirstTime(long firstTime) {
		this.firstTime = firstTime;
	}
	public long getLastTime() {
		return lastTime;
	}
	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}
	public int getLeftSingleLimitTime() {
		return leftSingleLimitTime;
	}
	public void setLeftSingleLimitTime(int leftSingleLimitTime) {
		this.leftSingleLimitTime = leftSingleLimitTime;
	}
}
