package io.realm.internal;

/**
 * Stands for Realm's OsSchemaInfo: the schema of a whole Realm. No member is used yet.
 */
public class OsSchemaInfo {
}
