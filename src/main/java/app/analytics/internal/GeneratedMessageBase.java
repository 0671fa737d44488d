/*
 * Base for messages in which each new instance gets its own fresh ExtensionEntry in unknownFields.
 */
package app.analytics.internal;

public abstract class GeneratedMessageBase<MessageType extends GeneratedMessageBase<MessageType, BuilderType>, BuilderType>
		extends AbstractMessageLite<MessageType, BuilderType>
	implements DynamicMessage
{
	public ExtensionEntry unknownFields;
	public GeneratedMessageBase() {
		unknownFields = new ExtensionEntry();
	}
}
