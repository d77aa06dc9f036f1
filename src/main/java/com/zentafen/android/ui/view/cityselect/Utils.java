package com.zentafen.android.ui.view.cityselect;

import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 汉字 拼音化的工具类
 */
public class Utils {
	/*
	 * 获得字母，大写
	 */

	public static String formatAlpha(String str) {
		// 判断字符是否为null
		char result;
		String alpha;
		if (str == null) {
			return "#";
		}
		// 判断字符是否为 "" 或 " "
		if (str.trim().length() == 0) {
			return "#";
		}
		// Only the first non-blank character counts: " beijing" gives "B", while a digit or a
		// Chinese character gives "#".
		result = str.trim().substring(0, 1).charAt(0);
		Pattern pattern = Pattern.compile("^[A-Za-z]+$");
		if (pattern.matcher(result + "").matches()) {
			alpha = (result + "").toUpperCase();
		} else {
			alpha = "#";
		}
		return alpha;
	}

	/*
	 * 根据拼音 重新排序
	 */
	public static String[][] paixuPinHanByPinyin(String[][] pinhan) {
		int size = pinhan[0].length;
		String[] pinyinOld = pinhan[0].clone();
		String[] pinyin = paixuPinyinAZ(pinyinOld);
		String[] hanzi = new String[size]; // 排序后的汉字
		// Each hanzi is reattached by finding its pinyin's original column. When pinyin values
		// repeat, each original column is used only once.
		boolean[] used = new boolean[size];
		for (int i = 0; i < size; i++) {
			for (int j = 0; j < size; j++) {
				if (!used[j] && pinyin[i].equals(pinhan[0][j])) {
					hanzi[i] = pinhan[1][j];
					used[j] = true;
					break;
				}
			}
		}
		String[][] newpinhan = new String[2][size];
		newpinhan[0] = pinyin; // 对应关系
		newpinhan[1] = hanzi;
		return newpinhan;
	}

	/*
	 * 将一个string的拼音按 a-z排序
	 */
	public static String[] paixuPinyinAZ(String[] pinyin) {
		// Sorts the given array in place and returns it, so callers clone first, as
		// paixuPinHanByPinyin does.
		Comparator cmp = Collator.getInstance(Locale.ENGLISH);
		Arrays.sort(pinyin, cmp);
		return pinyin;
	}
}
