package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.YLSpecialFontEntity;

/**
 * Realm accessor pairs for styled text, made up of content, url, colour and an int size, plus a
 * RealmList of YLSpecialFontEntity objects.
 */
public interface YLProtoConfigEntityRealmProxyInterface {
    public String realmGet$font_content();
    public void realmSet$font_content(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$font_color();
    public void realmSet$font_color(String value);
    public int realmGet$font_size();
    public void realmSet$font_size(int value);
    /**
     * Each YLSpecialFontEntity repeats the same four columns without a list of its own, so nesting
     * stops at one level.
     */
    public RealmList<YLSpecialFontEntity> realmGet$special_font();
    public void realmSet$special_font(RealmList<YLSpecialFontEntity> value);
}
