/*
 * Single-method contract mapping a string name to an Object result of any type.
 */
package app.analytics.internal;

public interface ValueLookup
{
	Object lookup(String name);
}
