/*
 * Application class built on the ads base application that adds MultiDex support when the base
 * context is attached.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp.app;

import android.content.Context;

import androidx.multidex.MultiDex;

import demo.ads.AdsApplication;

public class MyApplication extends AdsApplication {

    public static final String TAG = "MyApplication";
    private static MyApplication mInstance;


    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs after super.attachBaseContext, so the base context is already set.
        MultiDex.install(this);
    }
}
