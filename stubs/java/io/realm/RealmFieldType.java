// Stands in for the Realm library (io.realm.RealmFieldType): the column types of a table.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, BINARY, DATE, FLOAT, DOUBLE, OBJECT, LIST
}
