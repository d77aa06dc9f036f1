package com.zentafen.android.ui.view.cityselect;

import com.zentafen.android.utils.PinyinConverter;

import java.util.HashSet;
import java.util.Set;

/**
 * Pinyin spellings of a city name for the search filter: the full spelling ("beijing") and the
 * initials ("bj"), both lower case.
 */
public class PinYin4j {

	public Set<String> getPinyin(String hanzi) {
		StringBuilder full = new StringBuilder();
		StringBuilder initials = new StringBuilder();
		for (PinyinConverter.Token token : PinyinConverter.getInstance().convert(hanzi)) {
			String pinyin = token.pinyin == null ? "" : token.pinyin.toLowerCase();
			full.append(pinyin);
			if (pinyin.length() > 0) {
				initials.append(pinyin.charAt(0));
			}
		}
		Set<String> set = new HashSet<String>();
		set.add(full.toString());
		set.add(initials.toString());
		return set;
	}
}
