package io.realm.internal;

/**
 * Stands for Realm's ColumnInfo: the column keys of one model table. No member is used yet.
 */
public abstract class ColumnInfo {
}
