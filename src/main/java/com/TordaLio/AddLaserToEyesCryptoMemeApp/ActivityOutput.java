/*
 * Shows the finished image and lets the user save it, share it through a chooser or directly to
 * one fixed app package, or hand it to a "Set As" chooser. The image comes from the shared
 * Constant singleton: a file when one exists, otherwise an in-memory bitmap. Each action button
 * first checks storage or media permission and requests it if it is missing. With permission, an
 * existing file is passed on as it is, while an in-memory image is first captured from the
 * ImageView and written to a timestamped PNG in Downloads. String codes passed to share pick which
 * intent is built, and both back and home return to the home screen.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivityOutput extends AppCompatActivity {

    @BindView(R.id.Imgoutput)
    ImageView Imgoutput;
    @BindView(R.id.Imgback)
    ImageView Imgback;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    @BindView(R.id.llbanner)
    LinearLayout llbanner;

    boolean isshare=false;
    boolean issingle=true;
    ImageView home;
    /**
     * Taken from Constant in onCreate. Non-null means the image already exists on disk: download()
     * then only reports it, and every share button passes this file straight to sharefile.
     */
    File file;
    /**
     * In-memory result, used only when Constant holds no file.
     */
    Bitmap bitmap1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_output);


        ButterKnife.bind(this);

        home = findViewById(R.id.home);

        // Load errors are only printed, so the screen stays open with an empty image instead of
        // closing.
        try {
            file = Constant.getInstance().file;
            if (file == null) {
                bitmap1 = Constant.getInstance().bitmap;
                Imgoutput.setImageBitmap(bitmap1);
            } else {
                    // Glide skips both its memory and disk caches, so the file is decoded fresh
                    // from disk instead of from an earlier cached copy.
                    Glide.with(this)
                            .load(file)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(Imgoutput);
            }
            TvTitle.setText("Save Image");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Opens the home screen and finishes this activity, the same as onBackPressed.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ActivityOutput.this, ActivityHomescreen.class);
                startActivity(i);
                finish();
            }
        });
    }


    @OnClick(R.id.Imgback)
    public void callonback(){
        onBackPressed();
    }

    /**
     * Uses code "1", the generic share chooser. Without permission this tap only requests it, and
     * the share does not resume after the grant, so the user must tap again.
     */
    @OnClick(R.id.Slshare)
    public void Imgshare(){
        isshare = true;
        if(!checkWriteExternalPermission())
        {
            requestPermission();
        }else {
            if(file!= null){
                sharefile("1",file);
            }else {
                share("1");
            }
        }
    }

    /**
     * Overload for the no-file case. It writes the current image to disk through shareimage, which
     * then calls share(msg, File).
     */
    public void share(String msg) {
        shareimage(msg);

    }

    /**
     * Captures what Imgoutput currently draws, at the view's size and not the source bitmap's, and
     * saves it as Downloads/Share Images/sent/tempImg plus a yyyyMMdd_HHmmss stamp and ".png". Two
     * shares within the same second get the same name, so the second overwrites the first. Errors
     * are only logged, and no share starts.
     */
    public void shareimage(String msg) {
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date myDate = new Date();
        String timestamp = timeStampFormat.format(myDate);

        try {
            // getDrawingCache only returns a snapshot of the view while the drawing cache is
            // enabled.
            Imgoutput.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(Imgoutput.getDrawingCache());
            Imgoutput.setDrawingCacheEnabled(false);

            File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File dir = new File(sdCard + File.separator + "Share Images" + File.separator + "sent" + File.separator);
            // mkdirs creates any missing parent folders and does nothing when the folder already
            // exists.
            dir.mkdirs();
            File desFile = new File(dir, "tempImg" + timestamp + ".png");

            FileOutputStream fOut = new FileOutputStream(desFile);

            // Quality 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            sharefile(msg,desFile);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Writes the bundled app logo to Downloads/Text on photo/a.png, overwriting the same name on
     * every call, and asks the media scanner to index it. download() calls it after each
     * successful save, and it repeats the permission check itself.
     */
    public void tempimage() {
        if (!checkWriteExternalPermission()) {
            requestPermission();
        } else {

            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.applogo);

                File path = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS);

                File dir = new File(path.toString(), "/Text on photo" + "/");

                dir.mkdirs();
                File desFile = new File(dir, "a" + ".png");
                FileOutputStream fOut = new FileOutputStream(desFile);

                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();

                // Scanning makes the file visible to gallery apps. The completion callback does
                // nothing.
                MediaScannerConnection.scanFile(this, new String[]{desFile.toString()}, null, (s, uri) -> {
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses code "7": an ACTION_ATTACH_DATA intent that offers the image to apps accepting image
     * data, through a "Set As" chooser.
     */
    @OnClick(R.id.Slwallpaper)
    public void setwallpaper(){
        isshare = true;
        if(!checkWriteExternalPermission())
        {
            requestPermission();
        }else {
            if(file!= null){
                sharefile("7",file);
            }else {
                share("7");
            }

        }

    }

    /**
     * Both branches leave issingle true and run download().
     */
    @OnClick(R.id.Sldownload)
    public void saveBitmap() {
        if(!issingle){
            issingle=true;
            download();
        }else {
            download();
        }


    }

    /**
     * A non-null file means the image is already on disk, so only a toast is shown. Otherwise the
     * view is captured and saved as Downloads/Text on photo/Textonphoto plus a yyyyMMdd_HHmmss
     * stamp and ".png". The file is indexed, the folder path is shown in a toast, and tempimage()
     * runs. Failures are only logged, so the user gets no message.
     */
    public void download() {
        if (file != null) {
            Toast.makeText(this, "Already downloaded", Toast.LENGTH_SHORT).show();
        } else if (!checkWriteExternalPermission()) {
            requestPermission();
        } else {

            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            Date myDate = new Date();
            String timestamp = timeStampFormat.format(myDate);

            try {
                Imgoutput.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(Imgoutput.getDrawingCache());
                Imgoutput.setDrawingCacheEnabled(false);
                // The folder is built by string concatenation, giving a trailing slash that File
                // accepts.
                String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Text on photo" + "/";
                File dir = new File(folderPath);
                dir.mkdirs();
                String mainFile = "Textonphoto";
                File desFile = new File(dir, mainFile + timestamp + ".png");
                FileOutputStream fOut = new FileOutputStream(desFile);

                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
                MediaScannerConnection.scanFile(this, new String[]{desFile.toString()}, null, (s, uri) -> {
                });

                Toast.makeText(ActivityOutput.this, "Download Completed at " + folderPath, Toast.LENGTH_SHORT).show();
                tempimage();

            } catch (Exception e) {
                e.printStackTrace();

            }
        }

    }

    /**
     * Uses code "2": ACTION_SEND limited to the app package named in share.
     */
    @OnClick(R.id.Slwhtsup)
    public void callwhtup(){
        isshare = true;
        if(!checkWriteExternalPermission())
        {
            requestPermission();
        }else{
            if(file!= null){
                sharefile("2",file);
            }else {
                share("2");
            }

        }

    }

    /**
     * Uses code "3": ACTION_SEND limited to the app package named in share.
     */
    @OnClick(R.id.Slfb)
    public void callfb(){
        isshare = true;
        if(!checkWriteExternalPermission())
        {
            requestPermission();
        }else{
            if(file!= null){
                sharefile("3",file);
            }else {
                share("3");
            }

        }

    }

    /**
     * Uses code "4": ACTION_SEND limited to the app package named in share.
     */
    @OnClick(R.id.Slinsta)
    public void callinsta(){
        isshare = true;
        if(!checkWriteExternalPermission())
        {
            requestPermission();
        }else{
            if(file!= null){
                sharefile("4",file);
            }else {
                share("4");
            }

        }

    }



    /**
     * On API 33 and later, either READ_MEDIA_IMAGES or CAMERA being granted is enough. On older
     * versions WRITE_EXTERNAL_STORAGE must be granted, and the API 30 branch and the oldest branch
     * run the same check.
     */
    private boolean checkWriteExternalPermission() {
        String permission;
        int res = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String permissionImages =
                    Manifest.permission.READ_MEDIA_IMAGES;
            String permissionCamera = Manifest.permission.CAMERA;
            res = checkCallingOrSelfPermission(permissionImages);
            int res1 = checkCallingOrSelfPermission(permissionCamera);
            return res == PackageManager.PERMISSION_GRANTED || res1 == PackageManager.PERMISSION_GRANTED;

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            res = checkCallingOrSelfPermission(permission);
            return res == PackageManager.PERMISSION_GRANTED;

        } else {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            res = checkCallingOrSelfPermission(permission);
            return res == PackageManager.PERMISSION_GRANTED;
        }


    }

    /**
     * Requests only READ_MEDIA_IMAGES on API 33 and later, and WRITE_EXTERNAL_STORAGE otherwise.
     * Request code 1 is the one onRequestPermissionsResult looks for.
     */
    private void requestPermission() {
        String permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String permissionImages = Manifest.permission.READ_MEDIA_IMAGES;
            requestPermissions(new String[]{permissionImages}, 1);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            requestPermissions(new String[]{permission}, 1);

        } else {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            requestPermissions(new String[]{permission}, 1);
        }

    }

    /**
     * Returns quietly when code 1 is granted or when grantResults is empty, as it is for a
     * cancelled request. A denial, or any other request code, shows a dialog: its positive button
     * asks again and its negative button does nothing. The action that caused the request is never
     * retried here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            int grantResult;
            try {
                // Reading index 0 of an empty array throws, and the catch stops the method there.
                grantResult = grantResults[0];
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
                .setTitle("Permission alert")
                .setMessage("If you don't give permission you can't save or share it.")
                .setPositiveButton("Give Permission", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermission();}
                }).setNegativeButton("Not now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Both branches leave issingle true and forward to share(msg, filepath).
     */
    public void sharefile(String msg, File filepath){
        if(!issingle){
            issingle=true;
            share(msg, filepath);
        }else if(issingle ) {
            share(msg, filepath);
        }
    }

    /**
     * Chooses by msg: "1" is a chooser, "2", "3" and "4" are ACTION_SEND limited to one app
     * package, and "7" is Set As. Any other code does nothing. Each URI comes from FileProvider
     * with authority packageName + ".provider", so the file must lie under a path that provider
     * serves. If not, getUriForFile throws and the catch for that code runs.
     */
    public void share(String msg, File filepath) {

        if (msg.equals("1")) {

            Uri uri=null;
            try {
                uri= FileProvider.getUriForFile(this,getPackageName() + ".provider",new File(filepath.getAbsolutePath()));


                Intent mainIntent = new Intent();
                mainIntent.setAction(Intent.ACTION_SEND);
                mainIntent.putExtra(android.content.Intent.EXTRA_STREAM,uri);
                mainIntent.setType("image/png");
                startActivityForResult(Intent.createChooser(mainIntent, "Share File"), 33);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Sharefile", Toast.LENGTH_SHORT).show();
            }


        } else if (msg.equals("2")) {
            Uri uri=null;
            try {
                uri= FileProvider.getUriForFile(this,getPackageName() + ".provider",new File(filepath.getAbsolutePath()));

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                shareIntent.setPackage("com.whatsapp");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // With setPackage set, startActivity throws when that app is not installed, and
                // the catch turns this into the not-found toast.
                startActivity(shareIntent);

            } catch (Exception e) {
                e.printStackTrace();

                Toast.makeText(this, "Whatsapp App not found.Please intsall it", Toast.LENGTH_SHORT).show();
            }

        } else if (msg.equals("3")) {
            Uri uri=null;
            try {
                uri= FileProvider.getUriForFile(this,getPackageName() + ".provider",new File(filepath.getAbsolutePath()));

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                shareIntent.setPackage("com.facebook.katana");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(shareIntent);

            } catch (Exception e) {
                e.printStackTrace();

                Toast.makeText(this, "Facebook App not found.Please intsall it", Toast.LENGTH_SHORT).show();
            }
        } else if (msg.equals("4")) {
            Uri uri=null;
            try {
                uri= FileProvider.getUriForFile(this,getPackageName() + ".provider",new File(filepath.getAbsolutePath()));

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                shareIntent.setPackage("com.instagram.android");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(shareIntent);

            } catch (Exception e) {
                e.printStackTrace();

                Toast.makeText(this, "Instagram App not found.Please intsall it", Toast.LENGTH_SHORT).show();
            }
        }else if (msg.equals("7")) {
            try {

                Uri uri= FileProvider.getUriForFile(this,getPackageName() + ".provider",new File(filepath.getAbsolutePath()));
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.setDataAndType(uri, "image/png");
                intent.putExtra("mimeType", "image/png");
                // Gives the receiving app read access to the content URI, for this intent only.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Set As"));



            } catch (Exception e) {
                e.printStackTrace();

            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Replaces the default back behaviour: it always opens the home screen and finishes, instead
     * of returning to the previous activity.
     */
    @Override
    public void onBackPressed() {
        Intent i=new Intent(this, ActivityHomescreen.class);
        startActivity(i);
        finish();
    }
}
