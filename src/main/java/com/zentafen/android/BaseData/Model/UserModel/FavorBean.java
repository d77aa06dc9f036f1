/*
 * Stores the user's ride preferences in Realm as eight int fields. Six of them have public getters
 * that read through realmGet$, so a managed copy answers from the database. no_call and
 * emergency_light have no public getter. No field has a public setter, so every write goes through
 * the realmSet$ methods. Nothing here limits the values to a range.
 */
package com.zentafen.android.BaseData.Model.UserModel;

import io.realm.FavorBeanRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * The ride preferences of the user, each an int setting.
 */
public class FavorBean extends RealmObject implements Serializable, FavorBeanRealmProxyInterface {

    /**
     * Every field is 0 on a plain instance until it is set.
     */
    private int air_condition;
    private int fm;
    private int aromatherapy;
    private int chat;
    private int front_seat;
    private int no_call;
    private int slow;
    private int emergency_light;

    /**
     * Only a generated Realm proxy passes this check and gets its object context; a plain instance
     * stays unmanaged.
     */
    public FavorBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getFm() {
        return realmGet$fm();
    }

    public int getSlow() {
        return realmGet$slow();
    }

    public int getChat() {
        return realmGet$chat();
    }

    public int getFront_seat() {
        return realmGet$front_seat();
    }

    public int getAir_condition() {
        return realmGet$air_condition();
    }

    public int getAromatherapy() {
        return realmGet$aromatherapy();
    }

    @Override
    public int realmGet$air_condition() {
        return air_condition;
    }

    @Override
    public void realmSet$air_condition(int value) {
        this.air_condition = value;
    }

    @Override
    public int realmGet$fm() {
        return fm;
    }

    @Override
    public void realmSet$fm(int value) {
        this.fm = value;
    }

    @Override
    public int realmGet$aromatherapy() {
        return aromatherapy;
    }

    @Override
    public void realmSet$aromatherapy(int value) {
        this.aromatherapy = value;
    }

    @Override
    public int realmGet$chat() {
        return chat;
    }

    @Override
    public void realmSet$chat(int value) {
        this.chat = value;
    }

    @Override
    public int realmGet$front_seat() {
        return front_seat;
    }

    @Override
    public void realmSet$front_seat(int value) {
        this.front_seat = value;
    }

    /**
     * This pair is the only way to reach no_call, which has no public getter.
     */
    @Override
    public int realmGet$no_call() {
        return no_call;
    }

    @Override
    public void realmSet$no_call(int value) {
        this.no_call = value;
    }

    @Override
    public int realmGet$slow() {
        return slow;
    }

    @Override
    public void realmSet$slow(int value) {
        this.slow = value;
    }

    /**
     * As with no_call, emergency_light is reached only through this pair.
     */
    @Override
    public int realmGet$emergency_light() {
        return emergency_light;
    }

    @Override
    public void realmSet$emergency_light(int value) {
        this.emergency_light = value;
    }
}
