package com.mitenia.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.mitenia.model.FaceItem;
import com.mitenia.resource.ResourceIds.DrawableIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The faces and the pages they are shown on. A face stands in a message as its text, such as
 * "[微笑]", and is drawn as its image.
 */
public class EmojiManager {
	private static final int PAGE_SIZE = 20;
	private static final String[] NAMES = {"[微笑]", "[大笑]", "[害羞]", "[眨眼]", "[得意]", "[流泪]", "[惊讶]",
			"[生气]", "[再见]", "[赞]", "[握手]", "[胜利]", "[爱心]", "[玫瑰]", "[咖啡]", "[太阳]", "[月亮]",
			"[礼物]", "[汽车]", "[OK]"};
	private static final Pattern FACE_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

	private static EmojiManager instance;

	/**
	 * Pages of up to PAGE_SIZE faces, each ending with the delete key. There is one page more than
	 * the faces fill; that last page holds only the delete key and is not shown.
	 */
	public List<List<FaceItem>> emojiLists = new ArrayList<>();

	private final Map<String, Integer> faceIds = new HashMap<>();

	private EmojiManager() {
		List<FaceItem> faces = new ArrayList<>();
		for (int i = 0; i < NAMES.length; i++) {
			faces.add(new FaceItem(DrawableIds.faces[i], NAMES[i]));
			faceIds.put(NAMES[i], DrawableIds.faces[i]);
		}
		int pageCount = faces.size() / PAGE_SIZE + 1;
		for (int page = 0; page < pageCount; page++) {
			int start = page * PAGE_SIZE;
			int end = Math.min(start + PAGE_SIZE, faces.size());
			List<FaceItem> group = new ArrayList<>(faces.subList(Math.min(start, end), end));
			group.add(new FaceItem(DrawableIds.face_del_icon, ""));
			emojiLists.add(group);
		}
	}

	public static synchronized EmojiManager getInstance() {
		if (instance == null) {
			instance = new EmojiManager();
		}
		return instance;
	}

	/**
	 * The face's text drawn as the face's image.
	 */
	public SpannableString getFaceSpan(Context context, int drawableId, String character) {
		SpannableString span = new SpannableString(character);
		span.setSpan(new ImageSpan(faceDrawable(context, drawableId)), 0, character.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	/**
	 * The text with every known face text drawn as its image.
	 */
	public SpannableString getExpressionString(Context context, String text) {
		SpannableString span = new SpannableString(text);
		Matcher matcher = FACE_PATTERN.matcher(text);
		while (matcher.find()) {
			Integer id = faceIds.get(matcher.group());
			if (id != null) {
				span.setSpan(new ImageSpan(faceDrawable(context, id)), matcher.start(), matcher.end(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return span;
	}

	private static Drawable faceDrawable(Context context, int drawableId) {
		Drawable drawable = context.getResources().getDrawable(drawableId);
		int size = (int) (20 * context.getResources().getDisplayMetrics().density);
		drawable.setBounds(0, 0, size, size);
		return drawable;
	}
}
