package marker;

/** Tags the constructors of the message builders that only their message calls. */
public final class ConstructorMarker {

  private ConstructorMarker() {}
}
