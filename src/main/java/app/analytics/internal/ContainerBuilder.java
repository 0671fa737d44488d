package app.analytics.internal;

import java.util.Collections;
import java.util.List;

import tags.ConstructorTag;

public final class ContainerBuilder extends
        AbstractBuilder<EventList, ContainerBuilder> {

    public ContainerBuilder() {
        super(EventList.getDefaultInstance());
    }

    public ContainerBuilder(ConstructorTag tag) {
        super(EventList.getDefaultInstance());
    }

    public final List<ItemSet>
    getItemsList() {
        return Collections.unmodifiableList(
                instance.getItemsList());
    }

    public final int getItemsCount() {
        return instance.getItemsCount();
    }

    public final ItemSet getItem(int index) {
        return instance.getItem(index);
    }

    public final ContainerBuilder setItem(
            int index, ItemSet value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        EventList.setItem(instance, index, value);
        return this;
    }

    public final ContainerBuilder addItem(
            EventBuilder builderForValue) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        EventList.addItem(instance,
                builderForValue.build());
        return this;
    }

    public final ContainerBuilder setFlags(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        EventList.setFlags(instance, value);
        return this;
    }

    public final String getName() {
        return instance.getName();
    }

    public final ContainerBuilder setName(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        EventList.setName(instance,
                value);
        return this;
    }

    public final long getStartTime() {
        return instance.getStartTime();
    }

    public final long getEndTime() {
        return instance.getEndTime();
    }
}
