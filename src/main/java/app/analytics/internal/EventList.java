/*
 * Holds a message of ItemSet values, flags, a name and start and end times. Its static setters
 * change a given instance in place: setItem and addItem pass items_ through ensureMutable before
 * writing, and setFlags and setName also raise a presence bit in bitField0_. dynamicMethod gives
 * the runtime the default instance, the field objects and factories for a message and its builder.
 */
package app.analytics.internal;

import java.util.List;
import java.util.Objects;

/** A named list of {@link ItemSet}s with flags and a time span; built by {@link ContainerBuilder}. */
public final class EventList extends AbstractMessageLite<EventList, ContainerBuilder> implements DynamicMessage {
  private static final EventList DEFAULT_INSTANCE = new EventList();
  private int bitField0_;
  /**
   * Shared and immutable at first, so every write must go through ensureMutable.
   */
  private ProtoList<ItemSet> items_ = (ProtoList) ProtoArrayList.EMPTY_LIST;
  private int flags_;
  private String name_ = "";
  private long startTime_;
  private long endTime_;

  static {
    registerDefaultInstance(EventList.class, DEFAULT_INSTANCE);
  }

  public static EventList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    return dynamicAnswer(method, DEFAULT_INSTANCE, new Object[] {"", "", ItemSet.class, "", "", ""},
        EventList::new, () -> new ContainerBuilder(null));
  }

  public static void setItem(EventList list, int index, ItemSet value) {
    // Checked first, so a null leaves items_ untouched.
    Objects.requireNonNull(value);
    list.items_ = ensureMutable(list.items_);
    list.items_.set(index, value);
  }

  public static void addItem(EventList list, ItemSet value) {
    Objects.requireNonNull(value);
    list.items_ = ensureMutable(list.items_);
    list.items_.add(value);
  }

  public static void setFlags(EventList list, int value) {
    // Bit 1 records that flags was set, even when it was set to 0.
    list.bitField0_ |= 1;
    list.flags_ = value;
  }

  public static void setName(EventList list, String value) {
    Objects.requireNonNull(value);
    list.bitField0_ |= 2;
    list.name_ = value;
  }

  public final List<ItemSet> getItemsList() {
    return items_;
  }

  public final int getItemsCount() {
    return items_.size();
  }

  public final ItemSet getItem(int index) {
    return items_.get(index);
  }

  public final String getName() {
    return name_;
  }

  public final long getStartTime() {
    return startTime_;
  }

  public final long getEndTime() {
    return endTime_;
  }
}
