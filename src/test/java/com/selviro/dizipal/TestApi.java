package com.selviro.dizipal;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import apistub.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API stand-in once for the whole test run and points the native stand-in's settings
 * at it. A test class that reaches the app's REST client names TestApi.SERVER in a static field,
 * so this runs before the client reads the settings.
 */
public final class TestApi {

    public static final ApiServer SERVER;

    static {
        System.setProperty("dizipal.api.key", "test-key");
        SERVER = ApiServer.start(0);
        System.setProperty("dizipal.api.url", SERVER.url());
    }

    private TestApi() {
    }

    /** Runs the main looper until the condition holds, while the network answers arrive. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
