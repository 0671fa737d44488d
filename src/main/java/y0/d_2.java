package y0;

/**
 * The string joins the models' toString methods share: a text value, a closing character and the
 * next label, appended in that order.
 */
public final class d_2 {

  private d_2() {
  }

  public static void a(StringBuilder builder, String value, char close, String next) {
    builder.append(value);
    builder.append(close);
    builder.append(next);
  }
}
