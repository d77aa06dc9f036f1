/*
 * Accessor pairs for one stored comment tag: its tag id and text, a conflicting tag id, rank,
 * score, status, type and choice fields, and a creation time.
 */
package io.realm;

public interface CommentEntityRealmProxyInterface {
    public int realmGet$isChoice();
    public void realmSet$isChoice(int value);
    public int realmGet$operateId();
    public void realmSet$operateId(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$flag();
    public void realmSet$flag(int value);
    /**
     * comment_tag_id and conflict_tag_id are both int, so they compare directly without
     * conversion.
     */
    public int realmGet$comment_tag_id();
    public void realmSet$comment_tag_id(int value);
    public int realmGet$conflict_tag_id();
    public void realmSet$conflict_tag_id(int value);
    public String realmGet$tag_text();
    public void realmSet$tag_text(String value);
    public int realmGet$rank();
    public void realmSet$rank(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$score();
    public void realmSet$score(int value);
    /**
     * createTime is a long here, unlike the int createTime on the address record.
     */
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
}
