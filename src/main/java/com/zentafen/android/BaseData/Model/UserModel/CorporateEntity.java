/*
 * Stores one company account in Realm and turns the car-type list into one string that Realm can
 * keep. Fields marked @Ignore are not stored, so carTypes, canCheck and isChecked do not survive
 * being saved and read back. copyToCarTypeIds must run before the object is saved if carTypeIds is
 * to hold the types. Public getters and setters go through realmGet$/realmSet$, which a managed
 * copy's proxy overrides.
 */
package com.zentafen.android.BaseData.Model.UserModel;

import io.realm.CorporateEntityRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.List;

/**
 * A company account of the user, with the department and the car types it may book.
 */
public class CorporateEntity extends RealmObject implements Serializable, CorporateEntityRealmProxyInterface {

    /**
     * id, name and deptId are public, unlike the other fields, but the getters and setters still
     * go through realmGet$/realmSet$ rather than the fields.
     */
    public long id;
    public String name;
    private String deptName;
    public long deptId;
    private String carTypeIds;
    /**
     * The three amounts are doubles with no public accessor here, reached only through
     * realmGet$/realmSet$. deptName likewise has a public setter but no public getter.
     */
    private double creditAmount;
    private double invoiceAmount;
    private double amount;
    /** The car types as the server sends them; copyToCarTypeIds keeps them in carTypeIds. */
    @Ignore
    private List<String> carTypes;
    /** Set while the account list is shown: whether this account may book here, and the choice. */
    @Ignore
    public boolean canCheck = false;
    @Ignore
    public boolean isChecked = false;

    /**
     * Only a generated Realm proxy passes this check; a plain new CorporateEntity() stays
     * unmanaged.
     */
    public CorporateEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Joins carTypes into carTypeIds, e.g. ["1","5"] into "1,5". A null carTypes leaves carTypeIds
     * as it is.
     */
    public void copyToCarTypeIds() {
        if (carTypes != null) {
            StringBuilder ids = new StringBuilder();
            for (String carType : carTypes) {
                // The comma goes before every item except the first, so there is no trailing
                // comma, and an empty list gives an empty string rather than null.
                if (ids.length() > 0) {
                    ids.append(',');
                }
                // StringBuilder writes a null element as the text null, so ["1", null] becomes
                // "1,null".
                ids.append(carType);
            }
            // Goes through realmSet$ so that on a managed copy the joined string reaches the
            // database.
            realmSet$carTypeIds(ids.toString());
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public long getDeptId() {
        return realmGet$deptId();
    }

    public void setDeptId(long deptId) {
        realmSet$deptId(deptId);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setDeptName(String deptName) {
        realmSet$deptName(deptName);
    }

    /**
     * On a plain instance this stays null until copyToCarTypeIds runs or realmSet$carTypeIds is
     * called.
     */
    public String getCarTypeIds() {
        return realmGet$carTypeIds();
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long value) {
        this.id = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$deptName() {
        return deptName;
    }

    @Override
    public void realmSet$deptName(String value) {
        this.deptName = value;
    }

    @Override
    public long realmGet$deptId() {
        return deptId;
    }

    @Override
    public void realmSet$deptId(long value) {
        this.deptId = value;
    }

    @Override
    public String realmGet$carTypeIds() {
        return carTypeIds;
    }

    @Override
    public void realmSet$carTypeIds(String value) {
        this.carTypeIds = value;
    }

    @Override
    public double realmGet$creditAmount() {
        return creditAmount;
    }

    @Override
    public void realmSet$creditAmount(double value) {
        this.creditAmount = value;
    }

    @Override
    public double realmGet$invoiceAmount() {
        return invoiceAmount;
    }

    @Override
    public void realmSet$invoiceAmount(double value) {
        this.invoiceAmount = value;
    }

    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public void realmSet$amount(double value) {
        this.amount = value;
    }
}
