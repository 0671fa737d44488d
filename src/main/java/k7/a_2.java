package k7;

/**
 * The string join the models' toString methods use for a non-text value: the value, a closing
 * character and the next label, appended in that order.
 */
public final class a_2 {

  private a_2() {
  }

  public static void a(StringBuilder builder, Object value, char close, String next) {
    builder.append(value);
    builder.append(close);
    builder.append(next);
  }
}
