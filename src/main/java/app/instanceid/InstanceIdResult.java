package app.instanceid;

/**
 * The result of an instance-id token request; get() gives the token.
 */
public interface InstanceIdResult {
    String get();
}
