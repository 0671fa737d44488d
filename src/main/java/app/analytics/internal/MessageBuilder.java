package app.analytics.internal;

/** The builder shared by two messages: kind 0 builds a {@link ComparisonFilter}, kind 1 a {@link ProtoMessage}. */
public final class MessageBuilder extends AbstractBuilder<AbstractMessageLite<?, ?>, MessageBuilder> {

  public MessageBuilder(int kind) {
    super(kind == 0 ? ComparisonFilter.getDefaultInstance() : ProtoMessage.getDefaultInstance());
  }
}
