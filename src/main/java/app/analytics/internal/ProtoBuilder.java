/*
 * Builder for Settings starting from its default instance; both constructors do the same, and the
 * Suppliers argument is not read.
 */
package app.analytics.internal;

public final class ProtoBuilder extends
    AbstractBuilder<Settings, ProtoBuilder> {

    public ProtoBuilder() {
        super(Settings.getDefaultInstance());
    }

    public ProtoBuilder(Suppliers suppliers) {
        super(Settings.getDefaultInstance());
    }

}
