/*
 * Tests the list, extension-map and enum-checker helpers of the message runtime in this package.
 * The first test reads the raw field offset of Holder.list through sun.misc.Unsafe and hands it to
 * the list field helpers, which merge one holder's list into another's and then freeze it. The
 * other tests cover lazy string lists with read-only views, an ImmutableSmallMap keyed by
 * extension descriptors, an ExtensionSchemaLite over a GeneratedMessageBase subclass, and enum
 * number checkers. Each test builds its own objects, so no state passes between tests.
 */
package app.analytics.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import org.junit.Test;

public class ProtoListsTest {

  /** A message-like holder of one list field. */
  static final class Holder {
    /**
     * Typed Object so that the helpers, not the field, decide the list type; the test stores an
     * ArrayList, a fixed-size Arrays.asList list or a ProtoList here.
     */
    Object list;
  }

  /**
   * sun.misc.Unsafe has no public factory, so its private static theUnsafe field is read by
   * reflection with setAccessible; the returned offset lets the helpers read and write Holder.list
   * directly.
   */
  private static long offsetOfList() throws Exception {
    Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
    Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
    theUnsafe.setAccessible(true);
    Object unsafe = theUnsafe.get(null);
    return (Long) unsafeClass.getMethod("objectFieldOffset", Field.class)
        .invoke(unsafe, Holder.class.getDeclaredField("list"));
  }

  private static ProtoList<String> protoList(String... values) {
    // Copies into a new ArrayList because Arrays.asList alone is fixed-size and could not grow
    // when elements are added.
    return new ProtoArrayList<>(new ArrayList<>(Arrays.asList(values)), true);
  }

  @Test
  public void fieldHelpersMergeAndFreezeLists() throws Exception {
    long offset = offsetOfList();
    Holder message = new Holder();
    Holder other = new Holder();
    message.list = new ArrayList<>(Arrays.asList("a"));
    other.list = Arrays.asList("b", "c");
    // The target holds a growable ArrayList and the source holds a fixed-size list; after the
    // merge the target reads a, b, c, with the source's elements appended in their order.
    ListFieldHelper.ARRAY_LIST_HELPER.mergeList(message, other, offset);
    assertEquals(Arrays.asList("a", "b", "c"), message.list);

    // After the freeze add must throw UnsupportedOperationException; fail is reached only if the
    // list still accepts changes.
    ListFieldHelper.ARRAY_LIST_HELPER.makeImmutable(message, offset);
    try {
      ((List<String>) message.list).add("d");
      fail("the frozen list changed");
    } catch (UnsupportedOperationException expected) {
    }

    ProtoList<String> frozen = protoList("x");
    frozen.makeImmutable();
    message.list = frozen;
    other.list = protoList("y");
    // Merging into a frozen ProtoList must not change it in place: message.list ends up as a
    // mutable list [x, y], while frozen still reads [x].
    ListFieldHelper.LAZY_LIST_HELPER.mergeList(message, other, offset);
    assertEquals(Arrays.asList("x", "y"), message.list);
    assertTrue(((ProtoList<?>) message.list).isMutable());
    assertEquals(Arrays.asList("x"), frozen);
    ListFieldHelper.LAZY_LIST_HELPER.makeImmutable(message, offset);
    assertFalse(((ProtoList<?>) message.list).isMutable());
  }

  @Test
  public void lazyStringListsReadBytesAsTextAndViewsRefuseChanges() {
    // The initial capacity of 2 matches the two elements added below.
    LazyArrayList list = new LazyArrayList(2);
    list.add("plain");
    // On the mutable list this call appends the ByteSequence as element 1, and getRawElement shows
    // it is kept as bytes rather than turned into a String.
    list.rejectMutation(new ByteSequence("bytes".getBytes(StandardCharsets.UTF_8)));
    assertTrue(list.getRawElement(1) instanceof ByteSequence);
    UnmodifiableListMarker view = list.getReadOnlyView();

    // Iteration hands out Strings, so the stored bytes come back as the text "bytes", decoded as
    // UTF-8.
    Iterator<String> iterator = view.iterator();
    assertEquals("plain", iterator.next());
    assertEquals("bytes", iterator.next());
    // listIterator(1) starts before index 1, so its first next() returns the second element.
    ListIterator<String> listIterator = view.listIterator(1);
    assertEquals("bytes", listIterator.next());
    try {
      listIterator.set("other");
      fail("the view changed");
    } catch (UnsupportedOperationException expected) {
    }
    try {
      // The same call that appended on the list must throw on the view, even for an empty byte
      // array.
      view.rejectMutation(new ByteSequence(new byte[0]));
      fail("the view took bytes");
    } catch (UnsupportedOperationException expected) {
    }
    // A size of 2 shows that neither refused call added anything.
    assertEquals(2, view.size());
  }

  /** An extension field descriptor ordered by number. */
  static final class Descriptor implements FieldDescriptorLite<Descriptor> {
    /**
     * The only field compareTo reads, so descriptors order by ascending number; repeated only
     * answers isRepeated.
     */
    final int number;
    final boolean repeated;

    Descriptor(int number, boolean repeated) {
      this.number = number;
      this.repeated = repeated;
    }

    @Override
    public boolean isRepeated() {
      return repeated;
    }

    @Override
    public int compareTo(Descriptor other) {
      return Integer.compare(number, other.number);
    }
  }

  /** A message with extensions. */
  static final class Extendable extends GeneratedMessageBase<Extendable, Void> {
    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Answers only method code 4, with a new instance; every other code yields null.
      return method == 4 ? new Extendable() : null;
    }
  }

  @Test
  public void extensionMapsFreezeRepeatedValuesAndClear() {
    // Built with 1 as its size argument; the asserts below expect only one of the two entries to
    // be counted by getNumberOfEntries.
    ImmutableSmallMap map = new ImmutableSmallMap(1);
    Descriptor repeated = new Descriptor(2, true);
    Descriptor single = new Descriptor(1, false);
    map.put(repeated, new ArrayList<>(Arrays.asList("a")));
    map.put(single, "s");
    // Descriptor 1 is put second but sits at entry 0, ahead of descriptor 2, as compareTo orders
    // them.
    assertEquals(1, map.getNumberOfEntries());
    assertSame(single, map.getEntryAt(0).getKey());
    assertEquals("s", map.get(single));
    // The freeze reaches into values too: the repeated descriptor's list refuses add, and the map
    // refuses put.
    map.makeImmutable();
    try {
      ((List<Object>) map.get(repeated)).add("b");
      fail("a repeated value changed");
    } catch (UnsupportedOperationException expected) {
    }
    try {
      map.put(single, "t");
      fail("the frozen map changed");
    } catch (UnsupportedOperationException expected) {
    }

    ExtensionSchemaLite schema = new ExtensionSchemaLite();
    Extendable message = new Extendable();
    // A GeneratedMessageBase subclass reports extensions; the ProtoMessage default instance does
    // not.
    assertTrue(schema.hasExtensions(message));
    assertFalse(schema.hasExtensions(ProtoMessage.getDefaultInstance()));
    // findExtension returns the same holder each time, so the value put here is what
    // clearExtensions removes.
    schema.findExtension(message).fields.put(single, "v");
    schema.clearExtensions(message);
    assertTrue(schema.findExtension(message).fields.isEmpty());
  }

  @Test
  public void enumCheckersKnowTheirNumbers() {
    // The checkers are probed just inside and outside their accepted numbers: 4 passes for both,
    // while 5 and -1 fail.
    assertTrue(ValueTypeChecker.INSTANCE.isKnownType(4));
    assertFalse(ValueTypeChecker.INSTANCE.isKnownType(5));
    assertTrue(ComparisonTypeValidator.INSTANCE.isKnownType(4));
    assertFalse(ComparisonTypeValidator.INSTANCE.isKnownType(-1));
    assertFalse(EmptyIterators.EMPTY_ITERABLE.iterator().hasNext());
  }
}
