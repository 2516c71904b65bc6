/*
 * Shows the exit layout, then closes the activity 1.5 seconds later. It does this by posting
 * finish() through a Handler on the thread that ran onCreate.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class Exitscreen extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exitlayout);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },1500);
    }
}
