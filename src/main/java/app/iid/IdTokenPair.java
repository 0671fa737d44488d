package app.iid;

import app.instanceid.InstanceIdResult;

/**
 * An instance id with the token fetched for it.
 */
public class IdTokenPair implements InstanceIdResult {
    public final String id;
    public final String token;

    public IdTokenPair(String id, String token) {
        this.id = id;
        this.token = token;
    }

    @Override
    public String getToken() {
        return token;
    }
}
