// Stands in for the Realm library (io.realm.RealmObjectSchema): the stored fields of one class.
package io.realm;

import io.realm.internal.Table;

public class RealmObjectSchema {
    final Table table;

    RealmObjectSchema(Table table) {
        this.table = table;
    }

    void add(Property property) {
        if (property.linkedTo != null) {
            table.addColumnLink(property.type, property.name, property.linkedTo.table);
        } else {
            table.addColumn(property.type, property.name, !property.required);
        }
    }

    public boolean hasField(String fieldName) {
        return table.getColumnIndex(fieldName) != Table.NO_MATCH;
    }

    /** Adds a column: primitives are required, their boxed types and String may hold null. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (fieldType == String.class) {
            table.addColumn(RealmFieldType.STRING, fieldName, true);
        } else if (fieldType == long.class || fieldType == int.class) {
            table.addColumn(RealmFieldType.INTEGER, fieldName, false);
        } else if (fieldType == Long.class || fieldType == Integer.class) {
            table.addColumn(RealmFieldType.INTEGER, fieldName, true);
        } else if (fieldType == boolean.class || fieldType == Boolean.class) {
            table.addColumn(RealmFieldType.BOOLEAN, fieldName, fieldType == Boolean.class);
        } else if (fieldType == double.class || fieldType == Double.class) {
            table.addColumn(RealmFieldType.DOUBLE, fieldName, fieldType == Double.class);
        } else {
            // Float, short, byte, Date and byte[] field types also throw here, whereas Realm's
            // addField accepts them.
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        }
        return this;
    }
}
