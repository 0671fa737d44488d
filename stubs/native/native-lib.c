/*
 * Stand-in for the app's missing native library (libnative-lib.so). It holds no address or key:
 * BaseUrl.getNativeServisUrl() and RestApiClient.getKey() answer, Base64-encoded, the values of
 * the system properties dizipal.api.url and dizipal.api.key, or of the environment variables
 * DIZIPAL_API_URL and DIZIPAL_API_KEY, or an empty string.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static const char ALPHABET[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

static jstring setting(JNIEnv *env, const char *property, const char *variable) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, property));
    const char *text = value ? (*env)->GetStringUTFChars(env, value, NULL) : getenv(variable);
    if (text == NULL) text = "";
    size_t length = strlen(text);
    char *encoded = malloc(4 * ((length + 2) / 3) + 1);
    size_t out = 0;
    for (size_t i = 0; i < length; i += 3) {
        unsigned long chunk = (unsigned char) text[i] << 16;
        if (i + 1 < length) chunk |= (unsigned char) text[i + 1] << 8;
        if (i + 2 < length) chunk |= (unsigned char) text[i + 2];
        encoded[out++] = ALPHABET[(chunk >> 18) & 63];
        encoded[out++] = ALPHABET[(chunk >> 12) & 63];
        encoded[out++] = i + 1 < length ? ALPHABET[(chunk >> 6) & 63] : '=';
        encoded[out++] = i + 2 < length ? ALPHABET[chunk & 63] : '=';
    }
    encoded[out] = '\0';
    if (value) (*env)->ReleaseStringUTFChars(env, value, text);
    jstring result = (*env)->NewStringUTF(env, encoded);
    free(encoded);
    return result;
}

JNIEXPORT jstring JNICALL Java_com_selviro_dizipal_restapi_BaseUrl_getNativeServisUrl(JNIEnv *env, jclass cls) {
    return setting(env, "dizipal.api.url", "DIZIPAL_API_URL");
}

JNIEXPORT jstring JNICALL Java_com_selviro_dizipal_restapi_RestApiClient_getKey(JNIEnv *env, jclass cls) {
    return setting(env, "dizipal.api.key", "DIZIPAL_API_KEY");
}
