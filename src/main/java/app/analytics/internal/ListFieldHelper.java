/*
 * Strategy for merging and freezing list fields by memory offset, with one shared instance for
 * array-backed lists and one for lazy lists.
 */
package app.analytics.internal;

public abstract class ListFieldHelper {
  public static final ListFieldHelper ARRAY_LIST_HELPER = new ArrayListFieldHelper();
  public static final ListFieldHelper LAZY_LIST_HELPER = new LazyListFieldHelper();

  public abstract <L> void mergeList(Object msg, Object other, long offset);

  public abstract void makeImmutable(Object msg, long offset);
}
