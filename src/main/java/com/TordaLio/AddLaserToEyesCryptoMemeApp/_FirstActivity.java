/*
 * Start screen that counts how often it is created to pace full-screen ads, shows a banner, and
 * offers start, rate, share and privacy-policy buttons. Start checks the runtime permissions that
 * match the device's API level. It opens ActivityHomescreen when all of them are held and
 * otherwise requests them under code 1101. onRequestPermissionsResult opens the home screen once
 * that request returns, and Back routes to Exitscreen.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;

import demo.ads.AppUtil;
import demo.ads.GoogleAds;

public class _FirstActivity extends Activity {

    ImageView bStart;
    LinearLayout bShare, bRate, bPolicy;
    /**
     * Chosen once per instance: API 33 and above use the camera, notification, audio and
     * media-image permissions, and older levels use the two storage permissions; the start
     * button's checks follow the same split.
     */
    String[] permission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ? new String[]{
            Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES} : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        // The shared counter cycles through 0, 1, 2. For example, starting from 0, the first two
        // creations raise it to 1 and then 2, and the third sees 2, shows the full-screen ad and
        // resets it to 0, giving one ad per three openings.
        if (Constant.InterConstant == 2) {
            _AdAdmob.FullscreenAd(_FirstActivity.this);
            Constant.InterConstant = 0;
        } else {
            Constant.InterConstant++;
        }


        // The banner goes into the nativeLay container from activity_first.
        GoogleAds.getInstance().admobBanner(_FirstActivity.this, findViewById(R.id.nativeLay));
        bStart = findViewById(R.id.bStart);
        bRate = findViewById(R.id.bRate);
        bShare = findViewById(R.id.bShare);
        bPolicy = findViewById(R.id.bPolicy);
        bStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean per;

                // Every listed permission must be granted for per to be true; a single missing one
                // leads to a new request for the whole array.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    per = (ActivityCompat.checkSelfPermission(_FirstActivity.this,
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) &&
                            (ActivityCompat.checkSelfPermission(_FirstActivity.this,
                                    Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) &&
                            (ActivityCompat.checkSelfPermission(_FirstActivity.this,
                                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) &&
                            (ActivityCompat.checkSelfPermission(_FirstActivity.this,
                                    Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED);
                } else {
                    per = (ActivityCompat.checkSelfPermission(_FirstActivity.this
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                            && (ActivityCompat.checkSelfPermission(_FirstActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                }

                if (per) {
                    startActivity(new Intent(_FirstActivity.this, ActivityHomescreen.class));
                } else {
                    // Request code 1101 links this call to the check in
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(_FirstActivity.this, permission, 1101);
                }

            }
        });
        bRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.rateApp(_FirstActivity.this);


            }
        });

        bShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppUtil.shareApp(_FirstActivity.this);
            }
        });
        bPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The policy URL comes from the privacy_policys string resource and opens in
                // whichever app handles ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policys))));
            }
        });
    }

    /**
     * Back opens Exitscreen instead of calling super, so this screen stays in the back stack.
     */
    @Override
    public void onBackPressed() {

        Intent ird = new Intent(_FirstActivity.this, Exitscreen.class);
        startActivity(ird);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1101 matches the request made by the start button, and its return leads on to the
        // home screen.
        if (requestCode == 1101) {
            startActivity(new Intent(this, ActivityHomescreen.class));
        }
    }
}
