/*
 * convert hands the input to the shared RealmObjectContextHolder and copies each token it returns
 * into this class's Token, mapping type to type, source to raw and target to pinyin, in the
 * holder's order.
 */
package com.zentafen.android.utils;

import com.zentafen.android.commonutils.Utils.RealmObjectContextHolder;

import java.util.ArrayList;

/**
 * 汉字转拼音：每个字符一个 Token，汉字（type 2）的 pinyin 为不带声调的拼音，其余 pinyin 同 raw。
 */
public class PinyinConverter {

    public static class Token {
        public int type;
        public String raw;
        public String pinyin;
    }

    private static final PinyinConverter instance = new PinyinConverter();

    public static PinyinConverter getInstance() {
        return instance;
    }

    public ArrayList<Token> convert(String input) {
        // Empty when the holder returns no tokens.
        ArrayList<Token> tokens = new ArrayList<>();
        for (RealmObjectContextHolder.Token t : RealmObjectContextHolder.getInstance().get(input)) {
            Token token = new Token();
            token.type = t.type;
            token.raw = t.source;
            token.pinyin = t.target;
            tokens.add(token);
        }
        return tokens;
    }
}
