package app.analytics.internal;

/**
 * Base of the protobuf-lite builders. The builder changes its own message; once built, that
 * message is shared, and the next change first copies it ({@link #copyMessage}).
 */
public abstract class AbstractBuilder<MessageType extends AbstractMessageLite<?, ?>, BuilderType extends AbstractBuilder<MessageType, BuilderType>> {

  protected final MessageType defaultInstance;
  protected MessageType message;
  /** Whether {@link #message} was handed out by {@link #build}. */
  protected boolean messageShared;

  @SuppressWarnings("unchecked")
  public AbstractBuilder(MessageType defaultInstance) {
    this.defaultInstance = defaultInstance;
    this.message = (MessageType) defaultInstance.dynamicMethod(4, null, null);
  }

  /** Replaces the message by a mutable copy of it. */
  @SuppressWarnings("unchecked")
  public final void copyMessage() {
    message = (MessageType) message.copy();
  }

  /** Returns the message, made immutable; later changes go to a copy. */
  public final MessageType build() {
    if (!messageShared) {
      message.makeImmutable();
      messageShared = true;
    }
    return message;
  }
}
