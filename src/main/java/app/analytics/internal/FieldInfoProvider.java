/*
 * Contract offering a presence flag, an options message and an integer count.
 */
package app.analytics.internal;

public interface FieldInfoProvider
{
	boolean isPresent();
	MessageLite getOptions();
	int getCount();
}
