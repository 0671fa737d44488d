/*
 * Shortens stack trace arrays in one of two ways, picked by mode. Mode 0 keeps only the first and
 * last frames of a trace longer than limit. Any other mode drops back-to-back repeats of a frame
 * sequence beyond limit copies. Both return the input array itself when nothing is removed.
 */
package app.stacktrace;

import java.util.HashMap;
import java.util.Map;

public class StackTraceTrimmer implements StackTraceProcessor {
    public final int mode;


    public final int limit;

    /**
     * limit is stored unchanged for every mode. process reads mode to choose a strategy, so mode 1
     * and any other nonzero value behave alike.
     */
    public StackTraceTrimmer(int limit, int mode) {
        this.mode = mode;
        switch (mode) {
            default: {
                this.limit = limit;
                break;
            }
            case 1: {
                this.limit = limit;
                break;
            }
        }
    }

    @Override
    public StackTraceElement[] process(StackTraceElement[] stackTrace) {
        switch (mode) {
            case 0: {
                // Keeps only the head and the tail of an overlong trace.
                StackTraceElement[] result = stackTrace;
                if (stackTrace.length > limit) {
                    // The head gets the extra frame for an odd limit. For example, length 100 with
                    // limit 5 gives a head of 3 and a tail of 2, keeping frames 0 to 2 and 98 to
                    // 99 with no marker between them.
                    int tailSize = limit / 2;
                    int headSize = limit - tailSize;
                    result = new StackTraceElement[limit];

                    System.arraycopy(stackTrace, 0, result, 0, headSize);
                    System.arraycopy(stackTrace, stackTrace.length - tailSize, result, headSize, tailSize);
                }
                return result;
            }

            default: {
                // Collapses repeated frame sequences, keeping at most limit repetitions in a row.
                int repeatCount = limit;

                Map<StackTraceElement, Integer> lastOccurrences = new HashMap<>();
                StackTraceElement[] trimmedStackTrace = new StackTraceElement[stackTrace.length];
                int newSize = 0;
                for (int i = 0, currentCount = 1; i < stackTrace.length; i++) {
                    StackTraceElement element = stackTrace[i];

                    // A frame last seen at s marks a candidate block from s up to i. The block
                    // repeats only if the next i minus s frames match it, and the bounds check
                    // keeps that comparison inside the array.
                    Integer lastOccurrenceStart = lastOccurrences.get(element);
                    boolean duplicateSequence = false;
                    if (lastOccurrenceStart != null) {
                        int lastOccurrenceEnd = i;
                        int rangeSize = lastOccurrenceEnd - lastOccurrenceStart;
                        if (i + rangeSize <= stackTrace.length) {
                            boolean ok = true;
                            for (int j = 0; j < rangeSize; j++) {
                                if (!stackTrace[lastOccurrenceStart + j].equals(stackTrace[i + j])) {
                                    ok = false;
                                    break;
                                }
                            }
                            duplicateSequence = ok;
                        }
                    }
                    if (duplicateSequence) {
                        int newRangeSize = i - lastOccurrences.get(element);
                        // Blocks count from 1, so A B A B A B with limit 2 keeps A B A B, and with
                        // a limit of 1 or less every repeat is dropped. The jump moves i past the
                        // block, with the loop adding the final 1.
                        if (currentCount < repeatCount) {
                            System.arraycopy(stackTrace, i, trimmedStackTrace, newSize, newRangeSize);
                            newSize += newRangeSize;
                            currentCount++;
                        }
                        lastOccurrences.put(element, i);
                        i += newRangeSize - 1;
                    } else {
                        trimmedStackTrace[newSize++] = stackTrace[i];
                        currentCount = 1;
                        lastOccurrences.put(element, i);
                    }
                }

                StackTraceElement[] newStackTrace = new StackTraceElement[newSize];
                System.arraycopy(trimmedStackTrace, 0, newStackTrace, 0, newSize);

                if (newSize < stackTrace.length) {
                    return newStackTrace;
                } else {
                    return stackTrace;
                }
            }
        }
    }
}
