package io.realm;

/**
 * Realm accessor pairs for one region record: String names and codes, a long update_time, and int
 * code_num, tel_code and flag columns.
 */
public interface RegionEntityRealmProxyInterface {
    public long realmGet$update_time();
    public void realmSet$update_time(long value);
    public String realmGet$cn_phonetic();
    public void realmSet$cn_phonetic(String value);
    public String realmGet$cn();
    public void realmSet$cn(String value);
    public String realmGet$en();
    public void realmSet$en(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$code_3();
    public void realmSet$code_3(String value);
    /**
     * code_num is stored as an int beside the String code and code_3 columns.
     */
    public int realmGet$code_num();
    public void realmSet$code_num(int value);
    public int realmGet$tel_code();
    public void realmSet$tel_code(int value);
    /**
     * tel_code is an int while tel_len is a String, so the length value is kept as text and must
     * be parsed before numeric use.
     */
    public String realmGet$tel_len();
    public void realmSet$tel_len(String value);
    public int realmGet$flag();
    public void realmSet$flag(int value);
}
