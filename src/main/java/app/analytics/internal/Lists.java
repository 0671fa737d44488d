package app.analytics.internal;

import java.util.List;
import java.util.Objects;

/** Helpers for the repeated fields of messages. */
public final class Lists {

  private Lists() {}

  /** Adds every value to the list; a null value is refused. */
  public static <T> void addAll(Iterable<T> values, List<? super T> list) {
    for (T value : values) {
      list.add(Objects.requireNonNull(value, "Element is null."));
    }
  }
}
