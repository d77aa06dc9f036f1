package com.mitenia.model;

/**
 * One key of the face pages: its image and the text it stands for in a message, such as "[微笑]".
 * The delete key has an empty text.
 */
public class FaceItem {
	private final int drawableId;
	private final String character;

	public FaceItem(int drawableId, String character) {
		this.drawableId = drawableId;
		this.character = character;
	}

	public int getDrawableId() {
		return drawableId;
	}

	public String getCharacter() {
		return character;
	}
}
