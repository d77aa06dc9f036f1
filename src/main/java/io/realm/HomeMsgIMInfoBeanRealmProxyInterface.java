/*
 * Accessor pairs for a linked info block: a title, a link, a tab_index position and an int is_show
 * flag; HomeNotificationEntity links to one of these.
 */
package io.realm;

public interface HomeMsgIMInfoBeanRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$tab_index();
    public void realmSet$tab_index(int value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public int realmGet$is_show();
    public void realmSet$is_show(int value);
}
