/*
 * Declares Realm accessor pairs for three int pay-type columns; each realmGet$ reads and the
 * matching realmSet$ writes the column of the same name.
 */
package io.realm;

public interface ROPayTypeRealmProxyInterface {
    public int realmGet$pay_type_alipay();
    public void realmSet$pay_type_alipay(int value);
    public int realmGet$pay_type_credit_card();
    public void realmSet$pay_type_credit_card(int value);
    public int realmGet$pay_type_wpay();
    public void realmSet$pay_type_wpay(int value);
}
