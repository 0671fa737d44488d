package app.instanceid;

/**
 * The result of an instance-id token request; getToken() gives the token.
 */
public interface InstanceIdResult {
    String getToken();
}
