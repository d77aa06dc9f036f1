/*
 * Stores one comment tag as a Realm-persistable, Serializable object: tag id, conflicting tag id,
 * text, score, type, status, rank, flag, creation time, operator id and a choice marker. Getters
 * and setters route through realmGet$/realmSet$ so a Realm proxy subclass can serve persisted
 * values. clone copies every field into a detached instance.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import com.google.gson.annotations.SerializedName;

import io.realm.CommentEntityRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class CommentEntity extends RealmObject implements Serializable, CommentEntityRealmProxyInterface {

    /**
     * JSON uses camelCase keys: commentTagId, conflictTagId and tagText map to these snake_case
     * fields, while the remaining fields use their own names as keys.
     */
    @SerializedName("commentTagId")
    private int comment_tag_id;
    @SerializedName("conflictTagId")
    private int conflict_tag_id;
    @SerializedName("tagText")
    private String tag_text;
    /**
     * score, rank, createTime, operateId and conflict_tag_id have no public getters here; they are
     * read only through their realmGet$ methods, as clone does.
     */
    private int score;
    private int type;
    private int status;
    private int rank;
    private int flag;
    private long createTime;
    private int operateId;
    private int isChoice;


    public CommentEntity() {
        // A Realm proxy instance gets its object context injected before the default below is
        // written through the setter.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // isChoice starts at 1, not 0. Gson calls a no-arg constructor when one exists, so it
        // keeps this 1 when the key is absent from the JSON.
        realmSet$isChoice(1);
    }

    public int getFlag() {
        return realmGet$flag();
    }

    public void setFlag(int flag) {
        realmSet$flag(flag);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public int getComment_tag_id() {
        return realmGet$comment_tag_id();
    }

    public void setComment_tag_id(int comment_tag_id) {
        realmSet$comment_tag_id(comment_tag_id);
    }

    public String getTag_text() {
        return realmGet$tag_text();
    }

    public void setTag_text(String tag_text) {
        realmSet$tag_text(tag_text);
    }

    public int getIsChoice() {
        return realmGet$isChoice();
    }

    public void setIsChoice(int isChoice) {
        realmSet$isChoice(isChoice);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    @Override
    public CommentEntity clone() {
        // The copy is a plain, unmanaged CommentEntity. All eleven fields are copied, and each is
        // a primitive or an immutable String, so the copy shares no mutable state with the source.
        CommentEntity clone = new CommentEntity();
        clone.realmSet$comment_tag_id(realmGet$comment_tag_id());
        clone.realmSet$conflict_tag_id(realmGet$conflict_tag_id());
        clone.realmSet$tag_text(realmGet$tag_text());
        clone.realmSet$score(realmGet$score());
        clone.realmSet$type(realmGet$type());
        clone.realmSet$status(realmGet$status());
        clone.realmSet$rank(realmGet$rank());
        clone.realmSet$flag(realmGet$flag());
        clone.realmSet$createTime(realmGet$createTime());
        clone.realmSet$operateId(realmGet$operateId());
        clone.realmSet$isChoice(realmGet$isChoice());
        return clone;
    }

    /**
     * These realm accessors read and write the fields directly; a Realm proxy subclass overrides
     * them to use the database instead.
     */
    @Override
    public int realmGet$comment_tag_id() {
        return comment_tag_id;
    }

    @Override
    public int realmGet$conflict_tag_id() {
        return conflict_tag_id;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public int realmGet$flag() {
        return flag;
    }

    @Override
    public int realmGet$isChoice() {
        return isChoice;
    }

    @Override
    public int realmGet$operateId() {
        return operateId;
    }

    @Override
    public int realmGet$rank() {
        return rank;
    }

    @Override
    public int realmGet$score() {
        return score;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$tag_text() {
        return tag_text;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$comment_tag_id(int comment_tag_id) {
        this.comment_tag_id = comment_tag_id;
    }

    @Override
    public void realmSet$conflict_tag_id(int conflict_tag_id) {
        this.conflict_tag_id = conflict_tag_id;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$flag(int flag) {
        this.flag = flag;
    }

    @Override
    public void realmSet$isChoice(int isChoice) {
        this.isChoice = isChoice;
    }

    @Override
    public void realmSet$operateId(int operateId) {
        this.operateId = operateId;
    }

    @Override
    public void realmSet$rank(int rank) {
        this.rank = rank;
    }

    @Override
    public void realmSet$score(int score) {
        this.score = score;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$tag_text(String tag_text) {
        this.tag_text = tag_text;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
