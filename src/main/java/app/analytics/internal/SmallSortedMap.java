/*
 * Keeps up to maxArraySize entries in a list sorted by key and found by binary search, and puts
 * further keys in a TreeMap made on the first overflow. put keeps every list key below every
 * overflow key: a key that would land past the list's end goes to overflow, and an insert into a
 * full list first moves the list's largest entry out. get checks the list, then overflow; entrySet
 * iterates a snapshot of both in key order. After makeImmutable, put, clear and Entry.setValue
 * throw.
 */
package app.analytics.internal;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A sorted map that keeps its first entries in a sorted array and the rest in
 * {@link #overflowEntries}. Once made immutable, every change is refused.
 */
public class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {

  private final int maxArraySize;
  private final List<Entry> entryList = new ArrayList<>();
  /**
   * Starts as the shared empty map and becomes a TreeMap only once an entry overflows; clear puts
   * the empty map back.
   */
  public Map<K, V> overflowEntries = Collections.emptyMap();
  public boolean immutable;

  public SmallSortedMap(int maxArraySize) {
    this.maxArraySize = maxArraySize;
  }

  public final int getNumberOfEntries() {
    return entryList.size();
  }

  public final Map.Entry<K, V> getEntryAt(int index) {
    return entryList.get(index);
  }

  public void makeImmutable() {
    if (!immutable) {
      // Wrapping makes the overflow map refuse changes too; the list is guarded by checkMutable
      // instead.
      overflowEntries = overflowEntries.isEmpty()
          ? Collections.<K, V>emptyMap()
          : Collections.unmodifiableMap(overflowEntries);
      immutable = true;
    }
  }

  @Override
  public V put(K key, V value) {
    checkMutable();
    int position = binarySearch(key);
    if (position >= 0) {
      return entryList.get(position).setValue(value);
    }
    // Turns binarySearch's -(insertion point + 1) back into an index: position -3 gives insert 2.
    int insert = -(position + 1);
    // With maxArraySize 4 and a full list, a key above all four gives insert 4 and goes straight
    // to overflow.
    if (insert >= maxArraySize) {
      return overflow().put(key, value);
    }
    // A full list hands its largest entry to overflow before the insert, so the list never grows
    // past maxArraySize.
    if (entryList.size() == maxArraySize) {
      Entry last = entryList.remove(maxArraySize - 1);
      overflow().put(last.key, last.value);
    }
    entryList.add(insert, new Entry(key, value));
    return null;
  }

  @SuppressWarnings("unchecked")
  @Override
  public V get(Object key) {
    int position = binarySearch((K) key);
    return position >= 0 ? entryList.get(position).value : overflowEntries.get(key);
  }

  @Override
  public void clear() {
    checkMutable();
    entryList.clear();
    overflowEntries = Collections.emptyMap();
  }

  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    return new AbstractSet<Map.Entry<K, V>>() {
      @Override
      public Iterator<Map.Entry<K, V>> iterator() {
        // Copies list entries then overflow entries, so iteration runs in key order and ignores
        // later changes.
        List<Map.Entry<K, V>> entries = new ArrayList<>(entryList);
        entries.addAll(overflowEntries.entrySet());
        return Collections.unmodifiableList(entries).iterator();
      }

      @Override
      public int size() {
        return entryList.size() + overflowEntries.size();
      }
    };
  }

  private int binarySearch(K key) {
    int low = 0;
    int high = entryList.size() - 1;
    while (low <= high) {
      // The unsigned shift halves the sum correctly even if it overflows int.
      int middle = (low + high) >>> 1;
      int comparison = key.compareTo(entryList.get(middle).key);
      if (comparison == 0) {
        return middle;
      }
      if (comparison < 0) {
        high = middle - 1;
      } else {
        low = middle + 1;
      }
    }
    // A miss is always negative, -1 for the front, so it never collides with a match at index 0.
    return -(low + 1);
  }

  private TreeMap<K, V> overflow() {
    checkMutable();
    // Replaces the shared empty map with a new TreeMap but keeps an existing TreeMap even when it
    // is empty.
    if (overflowEntries.isEmpty() && !(overflowEntries instanceof TreeMap)) {
      overflowEntries = new TreeMap<>();
    }
    return (TreeMap<K, V>) overflowEntries;
  }

  private void checkMutable() {
    if (immutable) {
      throw new UnsupportedOperationException();
    }
  }

  private final class Entry implements Map.Entry<K, V> {
    private final K key;
    private V value;

    Entry(K key, V value) {
      this.key = key;
      this.value = value;
    }

    @Override
    public K getKey() {
      return key;
    }

    @Override
    public V getValue() {
      return value;
    }

    @Override
    public V setValue(V newValue) {
      // Values in the list are refused after makeImmutable like any other change.
      checkMutable();
      V old = value;
      value = newValue;
      return old;
    }
  }
}
