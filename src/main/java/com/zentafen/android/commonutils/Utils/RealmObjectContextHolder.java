/*
 * Singleton that splits a string into one Token per char. CJK ideographs are transliterated to
 * upper-case, tone-free pinyin through an ICU Transliterator. ASCII letters and digits pass
 * through as LATIN, and everything else passes through as UNKNOWN. The transliterator is built
 * once, in the private constructor.
 */
package com.zentafen.android.commonutils.Utils;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * 汉字转拼音：把字符串切成 Token，汉字 Token（type 2）的 target 为不带声调的拼音。
 */
public class RealmObjectContextHolder {

    /**
     * source is the original single character. target is its replacement text: pinyin for PINYIN
     * tokens, and the character itself for the other two types.
     */
    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        public String source;
        public String target;
    }

    private static RealmObjectContextHolder instance;

    private final Transliterator transliterator;

    private RealmObjectContextHolder() {
        // The compound ICU id first converts Han to Latin using name readings, then strips the
        // accents down to plain ASCII.
        transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII");
    }

    /**
     * Lazy creation under a class lock, so the transliterator is built only once, on first use.
     */
    public static synchronized RealmObjectContextHolder getInstance() {
        if (instance == null) {
            instance = new RealmObjectContextHolder();
        }
        return instance;
    }

    /**
     * One token per character: CJK characters get type PINYIN, ASCII letters and digits LATIN,
     * the rest UNKNOWN. An empty or null input gives an empty list.
     */
    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) {
            return tokens;
        }
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            Token token = new Token();
            token.source = String.valueOf(c);
            // The range 0x4E00–0x9FA5 covers the basic CJK Unified Ideographs block. Characters
            // outside it, including each half of a surrogate pair, become UNKNOWN.
            if (c >= 0x4E00 && c <= 0x9FA5) {
                token.type = Token.PINYIN;
                // Spaces in the ICU output are removed, and the result is upper-cased.
                token.target = transliterator.transliterate(token.source).replace(" ", "").toUpperCase();
            } else if (c < 128 && Character.isLetterOrDigit(c)) {
                token.type = Token.LATIN;
                token.target = token.source;
            } else {
                token.type = Token.UNKNOWN;
                token.target = token.source;
            }
            tokens.add(token);
        }
        return tokens;
    }
}
