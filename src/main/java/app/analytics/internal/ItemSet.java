/*
 * Defines a message type with scalar fields (name, description, count, weight, ratio) and a
 * repeated list of nested messages of the same type, with a shared default instance registered at
 * class load. Static setters and clearers change a given instance and keep one presence bit per
 * scalar field in bitField0_: 1 for name, 2 description, 4 count, 8 weight, 16 ratio. The setters
 * for name and description reject null values. The nested list starts as a shared empty list and
 * is swapped for a mutable copy before its first write.
 */
package app.analytics.internal;

import java.util.List;
import java.util.Objects;

public final class ItemSet extends AbstractMessageLite<ItemSet, ItemSetBuilder> implements DynamicMessage {
    private static final ItemSet DEFAULT_INSTANCE = new ItemSet();
    private int bitField0_;
    private String name_ = "";
    private String description_ = "";
    private long count_;
    private float weight_;
    private double ratio_;
    /**
     * Starts as the shared empty list. Both add methods replace it with a mutable copy whenever it
     * reports itself immutable, before writing to it.
     */
    private ProtoList<ItemSet> items_ = (ProtoList) ProtoArrayList.EMPTY_LIST;

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                // always initialized
                return (byte) 1;
            case 3:
                Object[] objects = {"", "", "", "", "", "", "", ItemSet.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new ItemSet();
            case 5:
                return new ItemSetBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ItemSetBuilder newBuilder() {
        return (ItemSetBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(ItemSet item, String value) {
        Objects.requireNonNull(value);
        item.bitField0_ |= 1;
        item.name_ = value;
    }

    public static void setDescription(ItemSet item, String value) {
        Objects.requireNonNull(value);
        item.bitField0_ |= 2;
        item.description_ = value;
    }

    public static void clearDescription(ItemSet item) {
        // -3 is ~2 in two's complement, so only the description bit is cleared; for example, a
        // mask of 7 (name, description, count) becomes 5. The value is reset to the default
        // instance's string rather than left stale.
        item.bitField0_ &= -3;
        item.description_ = getDefaultInstance().description_;
    }

    public static void setCount(ItemSet item, long value) {
        item.bitField0_ |= 4;
        item.count_ = value;
    }

    public static void clearCount(ItemSet item) {
        // -5 clears bit 4 only; for example, 22 (description, count, ratio) becomes 18, and
        // hasCount turns false.
        item.bitField0_ &= -5;
        item.count_ = 0;
    }

    public static void setRatio(ItemSet item, double value) {
        item.bitField0_ |= 16;
        item.ratio_ = value;
    }

    public static void clearRatio(ItemSet item) {
        // -17 clears bit 16 only and leaves the other presence bits unchanged, e.g. 22 becomes 6.
        item.bitField0_ &= -17;
        item.ratio_ = 0.0d;
    }

    /**
     * Copy-on-write: when the current list is not mutable, as the initial shared empty list may
     * be, it is replaced by a mutable copy, so the add does not write into a list that other
     * instances share.
     */
    public static void addItem(ItemSet item, ItemSet value) {
        ProtoList<ItemSet> protoList = item.items_;
        if (!protoList.isMutable()) {
            item.items_ = AbstractMessageLite.mutableCopy(protoList);
        }
        item.items_.add(value);
    }

    public static void addAllItems(ItemSet item, Iterable values) {
        ProtoList<ItemSet> protoList = item.items_;
        if (!protoList.isMutable()) {
            item.items_ = AbstractMessageLite.mutableCopy(protoList);
        }
        Lists.addAll(values, item.items_);
    }

    public static void clearItems(ItemSet item) {
        // Points back to the shared empty list instead of emptying the current one, so the next
        // add goes through the copy step again.
        item.items_ = (ProtoList) ProtoArrayList.EMPTY_LIST;
    }

    public final boolean hasRatio() {
        return (this.bitField0_ & 16) != 0;
    }

    public final double getRatio() {
        return this.ratio_;
    }

    public final List<ItemSet> getItemsList() {
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean hasDescription() {
        return (this.bitField0_ & 2) != 0;
    }

    public final String getDescription() {
        return this.description_;
    }

    public final boolean hasCount() {
        return (this.bitField0_ & 4) != 0;
    }

    public final long getCount() {
        return this.count_;
    }

    public final boolean hasWeight() {
        return (this.bitField0_ & 8) != 0;
    }

    public final float getWeight() {
        return this.weight_;
    }

    static {
        AbstractMessageLite.registerDefaultInstance(ItemSet.class, DEFAULT_INSTANCE);
    }
}
