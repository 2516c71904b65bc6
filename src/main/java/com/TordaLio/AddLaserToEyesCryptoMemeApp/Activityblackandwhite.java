/*
 * Lets the user pick one of four edge overlays for the image held in Constant's shared bitmap,
 * shows that overlay in grayscale, and then passes a capture of the result on to ActivityOutput.
 * setscreen runs once from onCreate. It shows the shared bitmap, writes it into MediaStore through
 * getImageUri to get a content URI, and feeds that URI to the background and to all four
 * ShapedDraweeView overlays. getImageUri sets the path field through getRealPathFromURI, and a
 * runnable posted to run a second later deletes the file at that path. Clicks on the side buttons,
 * imgnon and imgdone all arrive at onClick, which either switches overlay visibility or captures
 * cardScreen back into Constant's bitmap.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.ShapedDraweeView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Serves as its own click listener: onCreate registers it on six views, so onClick must switch on
 * the view id. The back arrow goes through the ButterKnife binding to callonback instead.
 */
public class Activityblackandwhite extends AppCompatActivity implements View.OnClickListener{
    /**
     * Filesystem path of the MediaStore copy made by getImageUri. It stays empty until
     * getRealPathFromURI reads a DATA column value, and the delayed delete in setscreen reads it
     * later.
     */
    String path="";
    @BindView(R.id.Cardbw)
    CardView Cardbw;
    @BindView(R.id.cardScreen)
    CardView cardScreen;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.imgaddb)
    ShapedDraweeView imgaddb;
    @BindView(R.id.imgaddl)
    ShapedDraweeView imgaddl;
    @BindView(R.id.imgaddr)
    ShapedDraweeView imgaddr;
    @BindView(R.id.imgaddt)
    ShapedDraweeView imgaddt;
    @BindView(R.id.imgblackbottom)
    ImageView imgblackbottom;
    @BindView(R.id.imgblackleft)
    ImageView imgblackleft;
    @BindView(R.id.imgblackright)
    ImageView imgblackright;
    @BindView(R.id.imgblacktop)
    ImageView imgblacktop;
    @BindView(R.id.imgdone)
    ImageView imgdone;
    @BindView(R.id.imgnon)
    ImageView imgnon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bw);
        // Binding has to come before the listener calls below, because the @BindView fields are
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        imgblackbottom.setOnClickListener(this);
        imgblacktop.setOnClickListener(this);
        imgblackleft.setOnClickListener(this);
        imgblackright.setOnClickListener(this);
        imgnon.setOnClickListener(this);
        imgdone.setOnClickListener(this);
        setscreen();
    }
    @OnClick(R.id.Imgback)
    public  void callonback()
    {
        onBackPressed();
    }
    public  void setscreen()
    {
        // The screen that opened this one must already have stored the bitmap in Constant; a null
        // here fails at compress inside getImageUri.
        Bitmap icon = Constant.getInstance().bitmap;
        imgBg.setImageBitmap(icon);
        Uri uri=getImageUri(icon);
        // imgBg first shows the bitmap directly, then Glide reloads it from the URI with both
        // caches skipped, so the view shows this inserted image rather than an earlier cached
        // result.
        Glide.with(this).load(uri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imgBg);
        // All four overlays load the same URI; onClick decides which of them is shown.
        imgaddl.setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .build());
        imgaddr.setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .build());
        imgaddt.setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .build());
        imgaddb.setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .build());
        try {
            // Removes the temporary gallery copy after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    File fdelete = new File(path);
                    if (fdelete.exists()) {
                        fdelete.delete();
                        // After deleting, the path is rescanned so the media index drops the
                        // removed entry; the toast shows once that scan completes.
                        MediaScannerConnection.scanFile(Activityblackandwhite.this, new String[]{fdelete.toString()}, null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    public void onScanCompleted(String path, Uri uri) {
                                        Toast.makeText(Activityblackandwhite.this, "deleted", Toast.LENGTH_SHORT).show();

                                    }
                                });
                    }
                }
            }, 1000);
        }catch (Exception e)
        {e.printStackTrace();}
    }
    /**
     * Returns the content URI that MediaStore.insertImage gives for the bitmap. As a side effect
     * it fills the path field by resolving that URI through getRealPathFromURI.
     */
    public Uri getImageUri(Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage writes the bitmap as a new gallery image and returns its content URI as a
        // string.
        String path = MediaStore.Images.Media.insertImage(this.getContentResolver(), inImage, "Title", null);

        // Stores the file path of the inserted image in the path field
        Uri.parse(getRealPathFromURI(Uri.parse(path)));
        return Uri.parse(path);
    }
    /**
     * Resolves a content URI to a file path by querying it and reading the DATA column of the
     * first row, and also keeps the result in the path field. If the resolver or the cursor is
     * null, the previous path value is returned unchanged.
     */
    public String getRealPathFromURI(Uri uri) {
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(idx);
                cursor.close();
            }
        }
        return path;
    }
    @Override
    public void onClick(View view) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns the matrix into a grayscale conversion, so any overlay given this
        // filter loses its color.
        matrix.setSaturation(0);


        final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        // Each side button shows exactly one overlay with the grayscale filter and hides the other
        // three, so after any side tap at most one overlay is visible. imgnon hides all four.
        switch (view.getId())
        {
            case R.id.imgnon:
                imgaddl.setVisibility(View.GONE);
                imgaddt.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddb.setVisibility(View.GONE);
                break;
            // The capture comes from cardScreen's drawing cache, so it holds what is on screen
            // now, including the chosen overlay. It replaces the shared bitmap that setscreen read
            // on entry.
            case R.id.imgdone:
                cardScreen.setDrawingCacheEnabled(true);
                Bitmap screenBitmap = Bitmap.createBitmap(cardScreen.getDrawingCache());
                Constant.getInstance().bitmap= screenBitmap;
                startActivity(new Intent(this, ActivityOutput.class));
                break;
            case R.id.imgblackleft:
                imgaddb.setVisibility(View.GONE);
                imgaddt.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddl.setVisibility(View.VISIBLE);
                imgaddl.setColorFilter(filter);
                break;
            case R.id.imgblacktop:
                imgaddb.setVisibility(View.GONE);
                imgaddl.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddt.setVisibility(View.VISIBLE);
                imgaddt.setColorFilter(filter);
                break;
            case R.id.imgblackright:
                imgaddb.setVisibility(View.GONE);
                imgaddl.setVisibility(View.GONE);
                imgaddt.setVisibility(View.GONE);
                imgaddr.setVisibility(View.VISIBLE);
                imgaddr.setColorFilter(filter);
                break;
            case R.id.imgblackbottom:
                imgaddl.setVisibility(View.GONE);
                imgaddt.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddb.setVisibility(View.VISIBLE);
                imgaddb.setColorFilter(filter);
                break;
        }
    }
}
