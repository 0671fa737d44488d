/*
 * Checks the two behaviours of StackTraceTrimmer.process. With mode 0, a trace longer than the
 * limit keeps frames from both ends. With other modes, repeated runs of frames are collapsed. In
 * both modes, an input that needs no change comes back as the very same array.
 */
package app.stacktrace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StackTraceTrimmerTest {

    private static StackTraceElement[] frames(String... methods) {
        StackTraceElement[] trace = new StackTraceElement[methods.length];
        for (int i = 0; i < methods.length; i++) {
            trace[i] = new StackTraceElement("C", methods[i], "C.java", 1);
        }
        return trace;
    }

    @Test
    public void mode0KeepsHeadAndTail() {
        StackTraceElement[] trace = frames("0", "1", "2", "3", "4", "5", "6", "7", "8", "9");
        // With limit 5 the ten frames keep three from the head and two from the tail, 0 1 2 then 8
        // 9; with limit 10 nothing is cut, so the input array itself is returned.
        assertArrayEquals(frames("0", "1", "2", "8", "9"), new StackTraceTrimmer(5, 0).process(trace));
        assertSame(trace, new StackTraceTrimmer(10, 0).process(trace));
    }

    @Test
    public void otherModesCollapseRepeatedSequences() {
        StackTraceTrimmer trimmer = new StackTraceTrimmer(2, 1);
        // With limit 2, three A B pairs shrink to two pairs, and four A frames between x and y
        // shrink to two.
        assertArrayEquals(frames("A", "B", "A", "B"), trimmer.process(frames("A", "B", "A", "B", "A", "B")));
        assertArrayEquals(frames("x", "A", "A", "y"), trimmer.process(frames("x", "A", "A", "A", "A", "y")));
        StackTraceElement[] noRepeats = frames("A", "B", "C");
        assertSame(noRepeats, trimmer.process(noRepeats));
    }
}
