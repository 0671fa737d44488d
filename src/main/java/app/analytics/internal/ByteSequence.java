package app.analytics.internal;

import java.nio.charset.StandardCharsets;

/** An immutable run of bytes, as a string field holds before it is read. */
public final class ByteSequence {

  private final byte[] bytes;

  public ByteSequence(byte[] bytes) {
    this.bytes = bytes.clone();
  }

  public final String toStringUtf8() {
    return new String(bytes, StandardCharsets.UTF_8);
  }
}
