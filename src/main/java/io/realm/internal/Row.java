package io.realm.internal;

/**
 * Stands for Realm's Row: one row of a table that a new object is bound to. No member is used yet.
 */
public interface Row {
}
