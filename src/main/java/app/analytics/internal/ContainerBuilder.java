/*
 * Builder for EventList that starts from the shared default instance. Before writing, each setter
 * and adder checks messageShared and calls copyMessage, so the static EventList mutators then
 * change the builder's own copy. Getters read message directly without copying.
 */
package app.analytics.internal;

import java.util.Collections;
import java.util.List;

import marker.ConstructorMarker;

public final class ContainerBuilder extends
        AbstractBuilder<EventList, ContainerBuilder> {

    public ContainerBuilder() {
        super(EventList.getDefaultInstance());
    }

    /**
     * The tag argument is not read; this gives the same state as the no-argument constructor.
     */
    public ContainerBuilder(ConstructorMarker tag) {
        super(EventList.getDefaultInstance());
    }

    public final List<ItemSet>
    getItemsList() {
        // Wrapped so callers can't add or remove items through the returned list.
        return Collections.unmodifiableList(
                message.getItemsList());
    }

    public final int getItemsCount() {
        return message.getItemsCount();
    }

    public final ItemSet getItem(int index) {
        return message.getItem(index);
    }

    public final ContainerBuilder setItem(
            int index, ItemSet value) {
        // Copy-on-write step shared by setItem, addItem, setFlags and setName: the flag is cleared
        // after copying, so later setters write straight to the copy.
        if (messageShared) {
            copyMessage();
            messageShared = false;
        }
        EventList.setItem(message, index, value);
        return this;
    }

    public final ContainerBuilder addItem(
            ItemSetBuilder builderForValue) {
        if (messageShared) {
            copyMessage();
            messageShared = false;
        }
        // The item builder is built at call time, and its result is what gets added.
        EventList.addItem(message,
                builderForValue.build());
        return this;
    }

    public final ContainerBuilder setFlags(int value) {
        if (messageShared) {
            copyMessage();
            messageShared = false;
        }
        EventList.setFlags(message, value);
        return this;
    }

    public final String getName() {
        return message.getName();
    }

    public final ContainerBuilder setName(String value) {
        if (messageShared) {
            copyMessage();
            messageShared = false;
        }
        EventList.setName(message,
                value);
        return this;
    }

    public final long getStartTime() {
        return message.getStartTime();
    }

    public final long getEndTime() {
        return message.getEndTime();
    }
}
