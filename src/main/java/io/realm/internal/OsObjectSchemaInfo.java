package io.realm.internal;

/**
 * Stands for Realm's OsObjectSchemaInfo: the schema of one model class's table. No member is used
 * yet.
 */
public class OsObjectSchemaInfo {
}
