package com.mitenia.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The texts sent from the input box during this run of the app, oldest first.
 */
public class TextHistory {
	private static final List<String> texts = new ArrayList<>();

	public void record(String text) {
		synchronized (texts) {
			texts.add(text);
		}
	}
}
