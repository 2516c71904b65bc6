/*
 * Lets the user take a photo with the camera or pick one through a gallery chooser, crops it with
 * UCrop into a fixed cache file, and then opens a follow-up screen chosen by the "ispip" intent
 * extra. onCreate binds the views, shows one of two button panels for that mode and asks for
 * camera and storage or media permissions through Dexter. The click handlers repeat that request
 * whenever the permission they check is missing. Both pick paths end in onActivityResult, which
 * first receives the gallery result and then the crop result, so isfrompip keeps the mode from
 * creation through both steps.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.loadpopup;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

/**
 * Implements OnClickListener so that one onClick method serves the camera button, the gallery
 * button and the bottom view.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.Llbtntext)
    LinearLayout Llbtntext;
    @BindView(R.id.Llpipview)
    LinearLayout Llpipview;
    @BindView(R.id.btnCamera)
    ImageView btnCamera;
    @BindView(R.id.btnGallery)
    ImageView btnGallery;
    @BindView(R.id.bottpmview)
    LinearLayout bottpmview;
    @BindView(R.id.imgcamera)
    ImageView imgcamera;
    @BindView(R.id.imggallery)
    ImageView imggallery;
    ImageView Imgback;
    /**
     * Mode read from the "ispip" extra (0 when absent). 2 selects the pip panel and the
     * Activitypipimage target, 1 selects ActivityImageEditor, and 3 sends the bottom view to
     * ActivityLifofSmokeEffect.
     */
    int isfrompip = 0;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The set requested depends on the API level. On API 33 and above it is camera plus
     * READ_MEDIA_IMAGES; below that it is read and write external storage plus camera.
     */
    String[] permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}:new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Constant.InterConstant is a counter shared with other screens. Starting from 0,
        // creations raise it to 1 and then 2, and the next creation calls _AdAdmob.FullscreenAd
        // and resets it to 0, so the call happens on every third creation counted across those
        // screens.
        if (Constant.InterConstant==2){
            _AdAdmob.FullscreenAd(MainActivity.this);
            Constant.InterConstant=0;
        }else {
            Constant.InterConstant++;
        }
        // Must run after setContentView and before any @BindView field is used. The listener setup
        // below relies on these fields being filled in.
        ButterKnife.bind(MainActivity.this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Imgback = findViewById(R.id.Imgback);
        Imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The icons forward to the buttons with performClick, so both share the single permission
        // check and picking logic in onClick.
        imggallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnGallery.performClick();
            }
        });
        imgcamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnCamera.performClick();
            }
        });
        btnCamera.setOnClickListener(this);
        btnGallery.setOnClickListener(this);
        bottpmview.setOnClickListener(this);
        isfrompip = getIntent().getIntExtra("ispip", 0);

        // Mode 2 shows the pip panel. Mode 1 and every other value, including 3, show the
        // text-button panel.
        if (isfrompip == 2) {
            Llpipview.setVisibility(View.VISIBLE);
            Llbtntext.setVisibility(View.GONE);
        } else if (isfrompip == 1) {
            Llpipview.setVisibility(View.GONE);
            Llbtntext.setVisibility(View.VISIBLE);
        }else {
            Llpipview.setVisibility(View.GONE);
            Llbtntext.setVisibility(View.VISIBLE);
        }

        // Asked on every creation. Dexter reports permissions that are already granted without
        // showing a dialog again.
        requestPermission();

    }

    /**
     * Gates the gallery and bottom-view actions. On API 33 and above it passes if either
     * READ_MEDIA_IMAGES or CAMERA is granted, so a user who granted only the camera passes it.
     * Below API 33 both branches test WRITE_EXTERNAL_STORAGE alone.
     */
    private boolean checkWriteExternalPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            return checkCallingOrSelfPermission(android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED ||

                    checkCallingOrSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

                    ;

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            int permission = checkCallingOrSelfPermission
                    (android.Manifest.permission.WRITE_EXTERNAL_STORAGE);


            return permission == PackageManager.PERMISSION_GRANTED;
        } else {
            String write = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
            int permission = checkCallingOrSelfPermission(write);

            return permission == PackageManager.PERMISSION_GRANTED;
        }
    }



    /**
     * Requests the whole permission array at once. The listener acts only when some permission is
     * permanently denied: it then shows a dialog that cannot be cancelled and whose only button
     * opens this app's system settings page.
     */
    private void requestPermission() {
        Dexter.withActivity(this)
                .withPermissions(permission)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        report.areAllPermissionsGranted();

                        if (report.isAnyPermissionPermanentlyDenied()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setTitle("Change Permissions in Settings");

                            builder.setMessage(
                                    "\n" + "Click SETTINGS to Manually Set"
                                            + "\n" + "Permissions to use this app")
                                    .setCancelable(false)

                                    .setPositiveButton(
                                            "SETTINGS",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id)
                                                {
                                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    // A "package" URI with this app's package name makes
                                                    // the settings intent open this app's details page
                                                    // instead of a general list.
                                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                    intent.setData(uri);
                                                    // onActivityResult has no branch keyed to request
                                                    // code 1000, so coming back from settings starts
                                                    // nothing. Permissions are checked again on the next
                                                    // click.
                                                    startActivityForResult(intent, 1000);
                                                }
                                            });

                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues at once without showing a rationale, so the system permission
                        // dialog appears directly.
                        token.continuePermissionRequest();
                    }
                })
                .onSameThread()
                .check();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isratepopup = loadpopup.getInstance().isratepopup;

        // Records each visit to this screen in Firebase Analytics under the class's simple name,
        // for example "CurrentScreen: MainActivity".
        mFirebaseAnalytics.setCurrentScreen(this, "CurrentScreen: " + this.getClass().getSimpleName(), null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottpmview:
                // When the check fails, the permission request runs again and nothing is opened.
                if (!checkWriteExternalPermission()) {
                    requestPermission();
                    return;
                } else {
                    // Mode 3 opens ActivityLifofSmokeEffect and keeps this screen on the back
                    // stack. Every other mode opens ActivityListofImages and finishes this screen.
                    if (isfrompip == 3) {
                        startActivity(new Intent(MainActivity.this, ActivityLifofSmokeEffect.class));
                    } else {
                        startActivity(new Intent(MainActivity.this, ActivityListofImages.class));

                        finish();
                    }
                }

                return;
            case R.id.btnCamera:
                Log.d("@@@@@@@@2", "onClick: ");
                Constant.getInstance().isfromimg = false;
                // Checks only CAMERA, unlike the storage-based check used by the other two
                // actions. When it is denied, the full permission set is requested again.
                if (ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    requestPermission();
                    Log.d("@@@@@@@@2", "onClick: 1");
                } else {
                    Log.d("@@@@@@@@2", "onClick: 2");
                    // Each URI emitted by the camera source is passed on to cropping. Exceptions
                    // thrown inside the subscriber are caught and only printed.
                    RxImagePicker.with(getApplicationContext()).requestImage(Sources.CAMERA).subscribe(uri -> {
                        try {
                            Log.d("@@@@@@@@2", "onClick: 2.1");
                            // The gallery path writes to the same cache file, "destination.jpg",
                            // so every crop overwrites the previous one. UCrop returns the result
                            // to onActivityResult under UCrop.REQUEST_CROP.
                            UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "destination.jpg"))).start(MainActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
                break;
            case R.id.btnGallery:
                Constant.getInstance().isfromimg = false;
                if (!checkWriteExternalPermission()) {
                    requestPermission();
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        // Request code 1 marks the gallery result that onActivityResult sends on
                        // to cropping.
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Gallery pick (code 1) goes to cropping. A finished crop is then routed by isfrompip.
        // A failed crop shows a toast; other results that are not RESULT_OK do nothing.
        if (resultCode == RESULT_OK && requestCode == 1) {
            Log.d("@@@@@@@@2", "onClick: 1.1");
            // The URI of the picked image becomes the crop source. The output goes to the same
            // fixed cache file that the camera path uses.
            Uri uri = data.getData();
            UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "destination.jpg"))).start(MainActivity.this);

        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            try {
                Log.d("@@@@@@@@2", "onClick: 1.2");
                // The cropped image's URI is passed to the next screen as a string in the
                // "imageUri" extra.
                final Uri resultUri = UCrop.getOutput(data);
                // Modes 2 and 1 hand over the image and finish this screen. Any other mode opens
                // ActivityLifofSmokeEffect without passing the image and keeps this screen.
                if (isfrompip == 2) {
                    Intent intent = new Intent(MainActivity.this, Activitypipimage.class);
                    intent.putExtra("imageUri", resultUri.toString());
                    startActivity(intent);
                    Log.e("@@@2", "onActivityResult: " + resultUri.toString());
                    finish();

                } else if (isfrompip == 1) {
                    Intent intent = new Intent(MainActivity.this, ActivityImageEditor.class);
                    intent.putExtra("imageUri", resultUri.toString());
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(MainActivity.this, ActivityLifofSmokeEffect.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            Toast.makeText(this, "Crop failed", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        // Back, including the Imgback arrow, always goes to ActivityHomescreen and finishes this
        // screen instead of returning to the previous one.
        startActivity(new Intent(MainActivity.this, ActivityHomescreen.class));
        finish();
    }
}
