package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands for firebase-iid's token store: one preferences file, a token stored under its subtype,
 * sender and scope.
 */
public class a_2 {
    public final SharedPreferences a;

    public a_2(Context context) {
        this.a = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    /** The key a token is stored under. */
    public String b(String subtype, String authorizedEntity, String scope) {
        return subtype + "|T|" + authorizedEntity + "|" + scope;
    }

    /** A stored token. */
    public static final class a_3 {
        /** The token with the app version and the time it was fetched, as JSON; null if that fails. */
        public static String a(String token, String appVersion, long timestamp) {
            try {
                JSONObject json = new JSONObject();
                json.put("token", token);
                json.put("appVersion", appVersion);
                json.put("timestamp", timestamp);
                return json.toString();
            } catch (JSONException e) {
                Log.w("FirebaseInstanceId", "Failed to encode token: " + e);
                return null;
            }
        }
    }
}
