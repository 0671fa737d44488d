/*
 * Holds the event's fields and changes them only through static methods that take the message as
 * their first argument, so a builder applies them to the message it owns. Scalar setters store the
 * value and set the field's bit; string setters first reject null, so a null throws before
 * anything changes. Each repeated field starts as the shared ProtoArrayList.EMPTY_LIST. Every
 * change first passes the list through ensureMutable, which keeps a mutable list and otherwise
 * swaps in a growable copy, so these methods never alter a list frozen by makeImmutable after
 * build. Getters return the stored fields without checking the bits.
 */
package app.analytics.internal;

import java.util.List;
import java.util.Objects;

/**
 * An analytics event, built by {@link EventBuilder2}. Each optional field has a presence bit in
 * {@link #bitField}; clearing a field drops the bit and restores the default. The String forms of
 * addTags, addValues and addFlags go to string lists of their own, beside the tag and value
 * message lists and the int flags.
 */
public final class EventData extends AbstractMessageLite<EventData, EventBuilder2> implements DynamicMessage {
  /**
   * Holds every default: empty strings, zeros, false and the shared empty lists; the string clear
   * methods copy their value from it.
   */
  private static final EventData DEFAULT_INSTANCE = new EventData();

  static {
    // Registered when the class is initialized, so defaultInstanceMap finds it by EventData.class
    // from then on.
    registerDefaultInstance(EventData.class, DEFAULT_INSTANCE);
  }

  /**
   * One presence bit per scalar field, in declaration order, from 0x00000001 for action to
   * 0x02000000 for endTime; setAction then setName leaves 0x00000009, and a following clearAction
   * brings it to 0x00000008.
   */
  private int bitField;
  /**
   * The setters and clears here never store null; each string clear puts back the default's empty
   * string.
   */
  private String action_ = "";
  private long originTimestamp_;
  private String origin_ = "";
  private String name_ = "";
  private long timestamp_;
  /**
   * Booleans and numbers need no null check; their clear methods write false or 0 directly.
   */
  private boolean active_;
  private String value_ = "";
  private long duration_;
  private int count_;
  private String label_ = "";
  private String description_ = "";
  private boolean enabled_;
  private String sourceName_ = "";
  private int sourceVersion_;
  private long expireTime_;
  private long startTime_;
  private String identifier_ = "";
  private int priority_;
  private long size_;
  private long offset_;
  private String url_ = "";
  private int flags_;
  private long delay_;
  private long retry_;
  private long timeout_;
  private long endTime_;
  /**
   * The first change goes through ensureMutable, which copies the list unless it is mutable; for
   * an empty list the copy has room for 10.
   */
  private ProtoList<EventTag> tags_ = (ProtoList) ProtoArrayList.EMPTY_LIST;
  private ProtoList<String> tagNames_ = (ProtoList) ProtoArrayList.EMPTY_LIST;
  private ProtoList<Integer> codes_ = (ProtoList) ProtoArrayList.EMPTY_LIST;
  private ProtoList<EventParam> params_ = (ProtoList) ProtoArrayList.EMPTY_LIST;
  private ProtoList<EventValue> values_ = (ProtoList) ProtoArrayList.EMPTY_LIST;
  private ProtoList<String> valueStrings_ = (ProtoList) ProtoArrayList.EMPTY_LIST;
  private ProtoList<String> valueNames_ = (ProtoList) ProtoArrayList.EMPTY_LIST;
  private ProtoList<String> names_ = (ProtoList) ProtoArrayList.EMPTY_LIST;
  private ProtoList<String> flagNames_ = (ProtoList) ProtoArrayList.EMPTY_LIST;
  private ProtoList<String> labels_ = (ProtoList) ProtoArrayList.EMPTY_LIST;

  public static EventData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // Method 3 gets the message classes of the tags, params and values lists; method 4 gets a new
    // empty EventData, and method 5 a new EventBuilder2.
    return dynamicAnswer(method, DEFAULT_INSTANCE, new Object[] {EventTag.class, EventParam.class, EventValue.class},
        EventData::new, () -> new EventBuilder2(null));
  }

  /**
   * requireNonNull runs before the bit is set, so a null leaves both the bit and the field as they
   * were.
   */
  public static void setAction(EventData event, String value) {
    Objects.requireNonNull(value);
    event.bitField |= 0x00000001;
    event.action_ = value;
  }

  public static void clearAction(EventData event) {
    event.bitField &= ~0x00000001;
    event.action_ = DEFAULT_INSTANCE.action_;
  }

  public static void setOriginTimestamp(EventData event, long value) {
    event.bitField |= 0x00000002;
    event.originTimestamp_ = value;
  }

  public static void setOrigin(EventData event, String value) {
    Objects.requireNonNull(value);
    event.bitField |= 0x00000004;
    event.origin_ = value;
  }

  public static void clearOrigin(EventData event) {
    event.bitField &= ~0x00000004;
    event.origin_ = DEFAULT_INSTANCE.origin_;
  }

  public static void setName(EventData event, String value) {
    Objects.requireNonNull(value);
    event.bitField |= 0x00000008;
    event.name_ = value;
  }

  public static void clearName(EventData event) {
    event.bitField &= ~0x00000008;
    event.name_ = DEFAULT_INSTANCE.name_;
  }

  public static void setTimestamp(EventData event, long value) {
    event.bitField |= 0x00000010;
    event.timestamp_ = value;
  }

  /**
   * Writes 0L itself, the same value the default holds.
   */
  public static void clearTimestamp(EventData event) {
    event.bitField &= ~0x00000010;
    event.timestamp_ = 0L;
  }

  public static void setActive(EventData event, boolean value) {
    event.bitField |= 0x00000020;
    event.active_ = value;
  }

  public static void clearActive(EventData event) {
    event.bitField &= ~0x00000020;
    event.active_ = false;
  }

  public static void clearValue(EventData event) {
    event.bitField &= ~0x00000040;
    event.value_ = DEFAULT_INSTANCE.value_;
  }

  public static void setDuration(EventData event, long value) {
    event.bitField |= 0x00000080;
    event.duration_ = value;
  }

  public static void setCount(EventData event, int value) {
    event.bitField |= 0x00000100;
    event.count_ = value;
  }

  public static void setLabel(EventData event, String value) {
    Objects.requireNonNull(value);
    event.bitField |= 0x00000200;
    event.label_ = value;
  }

  public static void clearLabel(EventData event) {
    event.bitField &= ~0x00000200;
    event.label_ = DEFAULT_INSTANCE.label_;
  }

  public static void setDescription(EventData event, String value) {
    Objects.requireNonNull(value);
    event.bitField |= 0x00000400;
    event.description_ = value;
  }

  public static void setEnabled(EventData event, boolean value) {
    event.bitField |= 0x00000800;
    event.enabled_ = value;
  }

  public static void setSourceName(EventData event, String value) {
    Objects.requireNonNull(value);
    event.bitField |= 0x00001000;
    event.sourceName_ = value;
  }

  /**
   * Touches only sourceName and bit 0x00001000; sourceVersion and bit 0x00002000 stay as they are
   * until clearSourceVersion resets them.
   */
  public static void clearSource(EventData event) {
    event.bitField &= ~0x00001000;
    event.sourceName_ = DEFAULT_INSTANCE.sourceName_;
  }

  public static void setSourceVersion(EventData event, int value) {
    event.bitField |= 0x00002000;
    event.sourceVersion_ = value;
  }

  public static void clearSourceVersion(EventData event) {
    event.bitField &= ~0x00002000;
    event.sourceVersion_ = 0;
  }

  public static void setExpireTime(EventData event, long value) {
    event.bitField |= 0x00004000;
    event.expireTime_ = value;
  }

  public static void setStartTime(EventData event, long value) {
    event.bitField |= 0x00008000;
    event.startTime_ = value;
  }

  public static void clearStartTime(EventData event) {
    event.bitField &= ~0x00008000;
    event.startTime_ = 0L;
  }

  public static void setIdentifier(EventData event, String value) {
    Objects.requireNonNull(value);
    event.bitField |= 0x00010000;
    event.identifier_ = value;
  }

  public static void clearIdentifier(EventData event) {
    event.bitField &= ~0x00010000;
    event.identifier_ = DEFAULT_INSTANCE.identifier_;
  }

  public static void setPriority(EventData event, int value) {
    event.bitField |= 0x00020000;
    event.priority_ = value;
  }

  public static void setSize(EventData event, long value) {
    event.bitField |= 0x00040000;
    event.size_ = value;
  }

  public static void setOffset(EventData event, long value) {
    event.bitField |= 0x00080000;
    event.offset_ = value;
  }

  public static void setUrl(EventData event, String value) {
    Objects.requireNonNull(value);
    event.bitField |= 0x00100000;
    event.url_ = value;
  }

  public static void setFlags(EventData event, int value) {
    event.bitField |= 0x00200000;
    event.flags_ = value;
  }

  public static void setDelay(EventData event, long value) {
    event.bitField |= 0x00400000;
    event.delay_ = value;
  }

  public static void setRetry(EventData event, long value) {
    event.bitField |= 0x00800000;
    event.retry_ = value;
  }

  public static void setTimeout(EventData event, long value) {
    event.bitField |= 0x01000000;
    event.timeout_ = value;
  }

  public static void setEndTime(EventData event, long value) {
    event.bitField |= 0x02000000;
    event.endTime_ = value;
  }

  /**
   * If build froze tags_, ensureMutable swaps in a copy and the additions go there, leaving the
   * frozen list object untouched; a frozen list of 3 is copied with room for 6.
   */
  public static void addAllTags(EventData event, Iterable<? extends EventTag> values) {
    event.tags_ = ensureMutable(event.tags_);
    Lists.addAll(values, event.tags_);
  }

  /**
   * Points back at the shared empty list instead of emptying the old one, so a list obtained
   * earlier keeps its elements.
   */
  public static void clearTags(EventData event) {
    event.tags_ = (ProtoList) ProtoArrayList.EMPTY_LIST;
  }

  public static void addTags(EventData event, String value) {
    Objects.requireNonNull(value);
    event.tagNames_ = ensureMutable(event.tagNames_);
    event.tagNames_.add(value);
  }

  public static void addAllCodes(EventData event, Iterable<? extends Integer> values) {
    event.codes_ = ensureMutable(event.codes_);
    Lists.addAll(values, event.codes_);
  }

  /**
   * The index must lie in 0 to size minus 1, else the list's set throws IndexOutOfBoundsException;
   * by then params_ has already been replaced by its mutable copy.
   */
  public static void setParams(EventData event, int index, EventParam value) {
    Objects.requireNonNull(value);
    event.params_ = ensureMutable(event.params_);
    event.params_.set(index, value);
  }

  /**
   * Appends at the end after the null check; the first add on an empty frozen list copies it with
   * room for 10.
   */
  public static void addParams(EventData event, EventParam value) {
    Objects.requireNonNull(value);
    event.params_ = ensureMutable(event.params_);
    event.params_.add(value);
  }

  public static void addAllParams(EventData event, Iterable<? extends EventParam> values) {
    event.params_ = ensureMutable(event.params_);
    Lists.addAll(values, event.params_);
  }

  public static void clearParams(EventData event) {
    event.params_ = (ProtoList) ProtoArrayList.EMPTY_LIST;
  }

  /**
   * Same index range as setParams; later params shift down by one, so removing index 0 of [a, b,
   * c] leaves [b, c].
   */
  public static void removeParams(EventData event, int index) {
    event.params_ = ensureMutable(event.params_);
    event.params_.remove(index);
  }

  public static void setValues(EventData event, int index, EventValue value) {
    Objects.requireNonNull(value);
    event.values_ = ensureMutable(event.values_);
    event.values_.set(index, value);
  }

  public static void addValue(EventData event, EventValue value) {
    Objects.requireNonNull(value);
    event.values_ = ensureMutable(event.values_);
    event.values_.add(value);
  }

  public static void clearValues(EventData event) {
    event.values_ = (ProtoList) ProtoArrayList.EMPTY_LIST;
  }

  /**
   * Same index rule as removeParams, applied to the values list.
   */
  public static void removeValues(EventData event, int index) {
    event.values_ = ensureMutable(event.values_);
    event.values_.remove(index);
  }

  public static void addValues(EventData event, String value) {
    Objects.requireNonNull(value);
    event.valueStrings_ = ensureMutable(event.valueStrings_);
    event.valueStrings_.add(value);
  }

  public static void addValueNames(EventData event, String value) {
    Objects.requireNonNull(value);
    event.valueNames_ = ensureMutable(event.valueNames_);
    event.valueNames_.add(value);
  }

  public static void addNames(EventData event, String value) {
    Objects.requireNonNull(value);
    event.names_ = ensureMutable(event.names_);
    event.names_.add(value);
  }

  /**
   * Leaves the int flags_ and bit 0x00200000 untouched; only setFlags changes them.
   */
  public static void addFlags(EventData event, String value) {
    Objects.requireNonNull(value);
    event.flagNames_ = ensureMutable(event.flagNames_);
    event.flagNames_.add(value);
  }

  public static void addLabels(EventData event, String value) {
    Objects.requireNonNull(value);
    event.labels_ = ensureMutable(event.labels_);
    event.labels_.add(value);
  }

  /**
   * Returns the raw field: an unset value and one set to the empty string both give "", and only
   * bit 0x00000040 of bitField tells them apart.
   */
  public final String getValueString() {
    return value_;
  }

  public final String getLabel() {
    return label_;
  }

  public final String getIdentifier() {
    return identifier_;
  }

  /**
   * Zero while delay is unset, as its bit is not checked.
   */
  public final long getDelayValue() {
    return delay_;
  }

  public final long getRetryValue() {
    return retry_;
  }

  /**
   * Returns the list object params_ holds now. After a later ensureMutable copy or clearParams,
   * the message holds a different list, and this one no longer follows it.
   */
  public final List<EventParam> getParamsList() {
    return params_;
  }

  public final int getParamsCount() {
    return params_.size();
  }

  public final EventParam getParams(int index) {
    return params_.get(index);
  }

  public final List<EventValue> getValuesList() {
    return values_;
  }

  public final int getValuesCount() {
    return values_.size();
  }

  public final EventValue getValues(int index) {
    return values_.get(index);
  }
}
