package com.pellarel.event;

/**
 * Posted after the stored URLs change: type TYPE_SAVED after a save, TYPE_DELETED after a delete.
 */
public class UrlChangeEvent extends BaseEvent {
	public static final int TYPE_SAVED = 0;
	public static final int TYPE_DELETED = 1;

	public int type;

	public UrlChangeEvent(int type) {
		this.type = type;
	}
}
