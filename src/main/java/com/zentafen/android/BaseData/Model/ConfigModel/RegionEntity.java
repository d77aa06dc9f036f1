/*
 * Describes one region record as a Realm model, with several name fields, codes, a telephone code
 * and length, a flag and an update time. The public getters and setters cover only part of the
 * fields, and all of them delegate to the realmGet$/realmSet$ pair, so managed proxies serve
 * stored values while unmanaged instances use the plain fields. RegionBean keeps a RealmList of
 * these objects.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.RealmObject;
import io.realm.RegionEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class RegionEntity extends RealmObject implements Serializable, RegionEntityRealmProxyInterface {
	
	private String cn;
	//发音
	private String cn_phonetic;
	/**
	 * code, code_3 and code_num are three separate fields with no conversion between them. Only
	 * code has a public getter and setter; the other two are reached only through
	 * realmGet$/realmSet$.
	 */
	private String code;
	private String code_3;
	private int code_num;
	
	//英文
	private String en;
	/**
	 * An int that is 0 on a new unmanaged instance; this class attaches no meaning to its values.
	 */
	private int flag;
	/**
	 * tel_code is stored as an int, so a value written as 0086 would be held as 86. tel_len is
	 * kept as text, and nothing here parses it.
	 */
	private int tel_code;
	private String tel_len;
	
	/**
	 * A long with no unit handling in this class; setUpdate_time stores whatever value it
	 * receives.
	 */
	private long update_time;

    public RegionEntity() {
        // managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * tel_code has only a public getter; writing it requires realmSet$tel_code.
     */
    public int getTel_code() {
        return realmGet$tel_code();
    }


    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public int getFlag() {
        return realmGet$flag();
    }

    public void setFlag(int flag) {
        realmSet$flag(flag);
    }

    public String getCn_phonetic() {
        return realmGet$cn_phonetic();
    }

    public String getEn() {
        return realmGet$en();
    }

    public void setEn(String en) {
        realmSet$en(en);
    }

    public long getUpdate_time() {
        return realmGet$update_time();
    }

    public void setUpdate_time(long update_time) {
        realmSet$update_time(update_time);
    }

    public String getCn() {
        return realmGet$cn();
    }

    public void setCn(String cn) {
        realmSet$cn(cn);
    }

    @Override
    public String realmGet$cn() {
        return cn;
    }

    @Override
    public String realmGet$cn_phonetic() {
        return cn_phonetic;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$code_3() {
        return code_3;
    }

    @Override
    public int realmGet$code_num() {
        return code_num;
    }

    @Override
    public String realmGet$en() {
        return en;
    }

    @Override
    public int realmGet$flag() {
        return flag;
    }

    @Override
    public int realmGet$tel_code() {
        return tel_code;
    }

    @Override
    public String realmGet$tel_len() {
        return tel_len;
    }

    @Override
    public long realmGet$update_time() {
        return update_time;
    }

    @Override
    public void realmSet$cn(String cn) {
        this.cn = cn;
    }

    @Override
    public void realmSet$cn_phonetic(String cn_phonetic) {
        this.cn_phonetic = cn_phonetic;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$code_3(String code_3) {
        this.code_3 = code_3;
    }

    @Override
    public void realmSet$code_num(int code_num) {
        this.code_num = code_num;
    }

    @Override
    public void realmSet$en(String en) {
        this.en = en;
    }

    @Override
    public void realmSet$flag(int flag) {
        this.flag = flag;
    }

    @Override
    public void realmSet$tel_code(int tel_code) {
        this.tel_code = tel_code;
    }

    @Override
    public void realmSet$tel_len(String tel_len) {
        this.tel_len = tel_len;
    }

    @Override
    public void realmSet$update_time(long update_time) {
        this.update_time = update_time;
    }
}
