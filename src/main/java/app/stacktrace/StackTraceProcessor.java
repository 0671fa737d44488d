/*
 * Contract for a step that maps a stack trace array to a processed array.
 */
package app.stacktrace;

public interface StackTraceProcessor {

  StackTraceElement[] process(StackTraceElement[] stackTrace);
}
