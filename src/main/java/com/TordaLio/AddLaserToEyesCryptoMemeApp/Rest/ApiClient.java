package com.TordaLio.AddLaserToEyesCryptoMemeApp.Rest;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for ApiInterface. The base URL is a setting read at each call from the
 * "api.base.url" system property; it must end with "/". Callbacks run on the main thread,
 * as the screens they update need.
 */
public class ApiClient {

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
