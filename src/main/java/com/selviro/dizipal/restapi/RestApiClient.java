/*
 * Builds one Retrofit implementation of RestApi over an OkHttp client with 30-second timeouts, a
 * disk cache and an interceptor that adds a natively supplied key to each request. ManagerAll
 * creates one per call through BaseManager, so this whole setup repeats for each request.
 */
package com.selviro.dizipal.restapi;

import android.content.Context;
import android.util.Base64;

import com.selviro.dizipal.Dizipal;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * API oluşturma ve ayarlama.
 */
class RestApiClient {

    private final RestApi mRestApi;

    public RestApiClient(String baseUrl) {

        // Dizipal.instance must be set before the first client is built. The cache lives in its
        // cache directory.
        Context context = Dizipal.instance;
        // 1048576000 bytes is 1000 MiB (1000 × 1048576) of disk space in the app's cache
        // directory.
        final Cache cache = new Cache(context.getCacheDir(), 1048576000);

        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cache(cache)
                .addInterceptor(new Interceptor() {
                    // Runs for each request; getKey is called and decoded again each time rather
                    // than stored.
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Native koddan gelen anahtar "Basic" başlığı olarak eklenir.
                        request = request.newBuilder()
                                .addHeader("Basic", new String(Base64.decode(getKey(), Base64.DEFAULT)))
                                .build();
                        return chain.proceed(request);
                    }
                }).build();

        // Retrofit requires baseUrl to end in "/" and throws IllegalArgumentException otherwise.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        mRestApi = retrofit.create(RestApi.class);

    }

    public RestApi getRestApi() {
        return mRestApi;
    }

    /**
     * Bound to native code; calling it before its library is loaded throws UnsatisfiedLinkError.
     */
    public static native String getKey();
}
