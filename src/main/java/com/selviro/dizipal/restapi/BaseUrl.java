/*
 * Holds the API base URL, Base64-decoded from a native string once when the class loads.
 */
package com.selviro.dizipal.restapi;

import android.util.Base64;

class BaseUrl {

    public BaseUrl() {
    }

    public static native String getNativeServisUrl();

    public static final String BASE_URL = new String(Base64.decode(getNativeServisUrl(), Base64.DEFAULT));
}
