// Stands in for the Realm library (io.realm.Property): one field of a class in a RealmSchema.
package io.realm;

class Property {
    final String name;
    final RealmFieldType type;
    final boolean required;
    final RealmObjectSchema linkedTo;

    Property(String name, RealmFieldType type, boolean isPrimary, boolean isIndexed, boolean isRequired) {
        this.name = name;
        this.type = type;
        this.required = isRequired;
        this.linkedTo = null;
    }

    Property(String name, RealmFieldType type, RealmObjectSchema linkedTo) {
        this.name = name;
        this.type = type;
        this.required = false;
        this.linkedTo = linkedTo;
    }
}
