package app.analytics.internal;

/** A protobuf-lite message. */
public interface MessageLite {
}
