/*
 * Shows a quote passed in the "quotes" intent extra over a background image the user can replace,
 * and shares either the text or a snapshot of the layout. Tapping the camera card picks a gallery
 * image and crops it to a square with UCrop into a fixed cache file; onActivityResult then loads
 * the cropped file into imgbg. Sharing the image stores a capture of the screen layout in
 * Constant's shared bitmap, hands off to ActivityOutput and closes this screen. Sharing the text
 * goes through the system chooser instead.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class Activitycreatequotes extends AppCompatActivity {
    @BindView(R.id.Cardcamera)
    CardView Cardcamera;
    @BindView(R.id.btnShareImage)
    Button btnShareImage;
    @BindView(R.id.btnShareText)
    Button btnShareText;
    @BindView(R.id.imgbg)
    ImageView imgbg;
    @BindView(R.id.screen)
    RelativeLayout screen;
    @BindView(R.id.tvlbl)
    TextView tvlbl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.createquotes);
        ButterKnife.bind(this);
        // A missing extra gives null, which leaves the label empty.
        tvlbl.setText(getIntent().getStringExtra("quotes"));
        btnShareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constant's file field is cleared, and its bitmap is replaced with a capture of
                // the screen layout's drawing cache, which includes the label and the current
                // background.
                Constant.getInstance().file = null;
                Activitycreatequotes.this.screen.setDrawingCacheEnabled(true);
                Constant.getInstance().bitmap = Bitmap.createBitmap(screen.getDrawingCache());
                startActivity(new Intent(Activitycreatequotes.this, ActivityOutput.class));
                // finish removes this screen from the back stack, so leaving ActivityOutput does
                // not return here.
                finish();
            }
        });
        btnShareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, tvlbl.getText().toString());
                startActivity(Intent.createChooser(intent, "Share text"));
            }
        });

        Cardcamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each picked image URI goes straight to UCrop with a 1:1 ratio. The output always
                // goes to the same destination.jpg in the cache directory, overwriting the
                // previous crop.
                RxImagePicker.with(Activitycreatequotes.this).requestImage(Sources.GALLERY).subscribe(uri -> {
                    try {
                        // start delivers the crop result to onActivityResult with
                        // UCrop.REQUEST_CROP as the request code.
                        UCrop.of(uri, Uri.fromFile(new File(Activitycreatequotes.this.getCacheDir(), "destination.jpg"))).withAspectRatio(1.0f, 1.0f).start(Activitycreatequotes.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.Imgback)
    public void callonback() {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The OK result and the crop request code must both match. A cancelled crop matches
        // neither branch and leaves the background as it was.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            // Caching is skipped because every crop is written to the same file URI, so a cached
            // load would show the previous crop.
            Glide.with(this).load(resultUri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imgbg);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            Toast.makeText(this, "Crop failed", Toast.LENGTH_SHORT).show();
        }
    }
}
