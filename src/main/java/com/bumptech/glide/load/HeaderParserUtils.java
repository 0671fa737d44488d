/*
 * Asks a list of image header parsers, in order, for an image's orientation or type and returns
 * the first answer that is not the unknown value. Both methods make sure the stream supports mark
 * and reset, wrapping it if not. They mark it once and rewind it after every parser, so each
 * parser reads from the same start.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class HeaderParserUtils {
  public static int getOrientation(List<ImageHeaderParser> parsers, InputStream stream, ArrayPool pool) throws IOException {
    // A null stream gives -1, the same result as when no parser knows the orientation.
    if (stream == null) {
      return -1;
    }
    if (!stream.markSupported()) {
      stream = new RecyclableBufferedInputStream(stream, pool);
    }
    // Each parser reads from the marked start and the stream is rewound after it.
    stream.mark(5242880);
    int size = parsers.size();
    int orientation = -1;
    for (int index = 0; index < size; index++) {
      ImageHeaderParser parser = parsers.get(index);
      try {
        int result = parser.getOrientation(stream, pool);
        // The first answer other than -1 wins and later parsers are not called. An empty list or
        // no match leaves -1.
        if (result != -1) {
          orientation = result;
          break;
        }
      } finally {
        // The finally block rewinds even on break or an exception, so the stream is back at the
        // mark however the loop ends.
        stream.reset();
      }
    }
    return orientation;
  }

  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream stream, ArrayPool pool)
      throws IOException {
    if (stream == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    if (!stream.markSupported()) {
      stream = new RecyclableBufferedInputStream(stream, pool);
    }
    // Same mark limit as getOrientation, so each parser again starts at the same position.
    stream.mark(5242880);
    int size = parsers.size();
    for (int index = 0; index < size; index++) {
      ImageHeaderParser parser = parsers.get(index);
      try {
        ImageHeaderParser.ImageType type = parser.getType(stream);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
            return type;
        }
      } finally {
        stream.reset();
      }
    }
    // Reached when the list is empty or every parser returned UNKNOWN.
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
