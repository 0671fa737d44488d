package i8;

/**
 * Stands for Realm's ColumnInfo: the column keys of one model table. No member is used yet.
 */
public abstract class c_2 {
}
