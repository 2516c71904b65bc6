/*
 * Home screen that loads a banner, shows a full-screen ad whenever the shared counter
 * Constant.InterConstant has reached 2, and sends four buttons to other screens. Two buttons open
 * MainActivity with an "ispip" extra of 1 or 2, one opens the smoke-effect screen, and the
 * download button opens MyFileActivity only after a permission check passes; otherwise it requests
 * the permission set chosen for the device's SDK level. Each navigation calls finish, so going
 * back from the next screen does not return here. ButterKnife.bind fills the view fields and click
 * handlers through ActivityHomescreen_ViewBinding.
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
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import demo.ads.GoogleAds;

import java.util.List;

public class ActivityHomescreen extends AppCompatActivity {


    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.btnSong)
    ImageView btnSong;
    AlertDialog alertDialog;
    /**
     * The permission set is picked once, when the activity is constructed. On Android 13
     * (TIRAMISU) and later it is camera plus READ_MEDIA_IMAGES; on older versions it is read and
     * write external storage plus camera. requestPermission asks for this whole array.
     */
    String[] permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
            new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
            } : new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_drawer);
        // The counter is static and shared across creations. Starting from 0, the first two
        // creations move it 0→1→2, and the third finds 2, shows the ad and resets it to 0, so the
        // ad appears on every third creation.
        if (Constant.InterConstant == 2) {
            _AdAdmob.FullscreenAd(this);
            Constant.InterConstant = 0;
        } else {
            Constant.InterConstant++;
        }

        // The banner goes into the nativeLay container, which is found directly rather than
        // through ButterKnife.
        GoogleAds.getInstance().admobBanner(ActivityHomescreen.this, findViewById(R.id.nativeLay));

        // Binding must come after setContentView, because the binding searches the window's decor
        // view and throws if a required view such as btnSong is absent.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnSong)
    public void callhome(View view) {
        // This opens the same screen as callhomescreen, so the "ispip" value (1 here, 2 there) is
        // the only thing that tells MainActivity which button was pressed.
        Intent i1 = new Intent(ActivityHomescreen.this, MainActivity.class);
        i1.putExtra("ispip", 1);
        startActivity(i1);
        finish();
    }

    @OnClick(R.id.btnpip)
    public void callhomescreen(View view) {
        Intent i1 = new Intent(ActivityHomescreen.this, MainActivity.class);
        i1.putExtra("ispip", 2);
        startActivity(i1);
        finish();
    }

    @OnClick(R.id.btnsmoke)
    public void callsmoke(View view) {
        Intent i1 = new Intent(ActivityHomescreen.this, ActivityLifofSmokeEffect.class);
        startActivity(i1);
        finish();
    }

    @OnClick(R.id.btndownload)
    public void calldownload(View view) {
        // When the check fails, nothing is opened. If the user then grants access, the all-granted
        // case in requestPermission starts no activity, so the user must tap download again.
        if (!checkWriteExternalPermission()) {
            requestPermission();
        } else {
            Intent i2 = new Intent(ActivityHomescreen.this, MyFileActivity.class);
            startActivity(i2);
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The result depends on SDK level. On Android 13 and later it is true if either
     * READ_MEDIA_IMAGES or CAMERA is granted; below that, only WRITE_EXTERNAL_STORAGE counts, and
     * the R branch and the older branch give the same answer.
     */
    private boolean checkWriteExternalPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    || checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            return false;
        } else {
            if (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            return false;
        }
    }

    private void requestPermission() {
        // Dexter requests every entry of permission. onSameThread delivers the callbacks on the
        // calling thread, which here is the UI thread from the click, so the dialog can be shown
        // directly.
        Dexter.withActivity(this).withPermissions(permission).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    AlertDialog.Builder alerBuilder = new AlertDialog.Builder(ActivityHomescreen.this);
                    alerBuilder.setTitle("Change Permissions in Settings");
                    alerBuilder.setMessage("\nClick SETTINGS to Manually Set\nPermissions to use this app").setCancelable(false).setPositiveButton("SETTINGS", (dialog, d) -> {
                        Intent ia = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        ia.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(ia, 1000);
                    });
                    AlertDialog alert = alerBuilder.create();
                    alert.show();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // No rationale is shown; continuing the token lets the system prompt go ahead at
                // once.
                permissionToken.continuePermissionRequest();
            }
        }).onSameThread().check();
    }
}
