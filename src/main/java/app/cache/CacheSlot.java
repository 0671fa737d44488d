package app.cache;

/**
 * One entry of the indexed slot array that SessionStore's pool mode allocates; no member of it is
 * used yet.
 */
public class CacheSlot {
}
