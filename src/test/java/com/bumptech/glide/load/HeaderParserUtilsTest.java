/*
 * Checks HeaderParserUtils.getType and getOrientation against two parsers that each recognise one
 * leading byte, fed through streams that deny mark support. Each parser consumes the byte it
 * checks, so the second parser can only see 'p' if the utility rewinds the stream between parsers.
 * The ArrayPool used here simply allocates whatever buffer that rewinding asks for. The tests also
 * expect UNKNOWN and -1 when no parser matches or the stream is null.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.List;

import org.junit.Test;

public class HeaderParserUtilsTest {

    /** Knows one image kind by its first byte; it reads that byte, so the stream must be rewound for the next parser. */
    static final class FirstByteParser implements ImageHeaderParser {
        final int marker;
        final ImageType type;
        final int orientation;

        FirstByteParser(char marker, ImageType type, int orientation) {
            this.marker = marker;
            this.type = type;
            this.orientation = orientation;
        }

        /**
         * Reading and then comparing means even a non-matching call moves the stream forward by
         * one byte.
         */
        @Override public ImageType getType(InputStream is) throws IOException { return is.read() == marker ? type : ImageType.UNKNOWN; }
        @Override public int getOrientation(InputStream is, ArrayPool pool) throws IOException { return is.read() == marker ? orientation : -1; }
        /**
         * The ByteBuffer overloads throw, so any use of them by the stream path would fail the
         * test.
         */
        @Override public ImageType getType(ByteBuffer buffer) { throw new UnsupportedOperationException(); }
        @Override public int getOrientation(ByteBuffer buffer, ArrayPool pool) { throw new UnsupportedOperationException(); }
    }

    /** Allocates every array it is asked for. */
    static final class NewArrays implements ArrayPool {
        @Override public <T> void put(T array, Class<T> arrayClass) {}
        @Override public <T> void put(T array) {}
        /**
         * Each request builds a new array of the requested component type and length; put keeps
         * nothing, so no array is ever reused.
         */
        @Override public <T> T get(int size, Class<T> arrayClass) { return arrayClass.cast(Array.newInstance(arrayClass.getComponentType(), size)); }
        @Override public <T> T getExact(int size, Class<T> arrayClass) { return get(size, arrayClass); }
        @Override public void clearMemory() {}
        @Override public void trimMemory(int level) {}
    }

    private static InputStream unmarkable(String content) {
        return new FilterInputStream(new ByteArrayInputStream(content.getBytes())) {
            // Returning false hides the mark and reset support of the wrapped
            // ByteArrayInputStream, forcing the utility to supply its own buffering.
            @Override public boolean markSupported() { return false; }
        };
    }

    @Test
    public void firstParserThatKnowsTheStreamWins() throws IOException {
        List<ImageHeaderParser> parsers = List.of(new FirstByteParser('g', ImageType.GIF, 3), new FirstByteParser('p', ImageType.PNG, 6));
        ArrayPool pool = new NewArrays();

        // 'p' is read and rejected by the GIF parser, then must be read again by the PNG parser,
        // which gives PNG and orientation 6.
        assertEquals(ImageType.PNG, HeaderParserUtils.getType(parsers, unmarkable("p..."), pool));
        assertEquals(6, HeaderParserUtils.getOrientation(parsers, unmarkable("p..."), pool));
        // 'x' matches neither parser, so both calls fall through to UNKNOWN and -1.
        assertEquals(ImageType.UNKNOWN, HeaderParserUtils.getType(parsers, unmarkable("x..."), pool));
        assertEquals(-1, HeaderParserUtils.getOrientation(parsers, unmarkable("x..."), pool));
        assertEquals(ImageType.UNKNOWN, HeaderParserUtils.getType(parsers, null, pool));
        assertEquals(-1, HeaderParserUtils.getOrientation(parsers, null, pool));
    }
}
