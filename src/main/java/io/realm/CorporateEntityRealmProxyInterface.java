/*
 * Accessor pairs for one stored corporate account: an id and name, a department id and name, car
 * type ids held in one String, and three monetary amounts.
 */
package io.realm;

public interface CorporateEntityRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$deptName();
    public void realmSet$deptName(String value);
    public long realmGet$deptId();
    public void realmSet$deptId(long value);
    public String realmGet$carTypeIds();
    public void realmSet$carTypeIds(String value);
    /**
     * The amounts are double, so adding 0.1 and 0.2 gives 0.30000000000000004 rather than exactly
     * 0.3.
     */
    public double realmGet$creditAmount();
    public void realmSet$creditAmount(double value);
    public double realmGet$invoiceAmount();
    public void realmSet$invoiceAmount(double value);
    public double realmGet$amount();
    public void realmSet$amount(double value);
}
