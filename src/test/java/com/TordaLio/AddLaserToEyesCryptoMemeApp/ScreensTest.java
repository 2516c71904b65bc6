package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every screen the manifest declares (but uCrop's) can be created with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyManifestScreenStartsWithItsExtras() throws Exception {
        TestSupport.server();
        // FileProvider keeps the roots it read in a static cache; each Robolectric test has new folders.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        Robolectric.setupContentProvider(MediaImages.class, MediaStore.AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();
        String photo = TestSupport.photo(context, "screens.png", 60, 40).toString();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        Constant.getInstance().bitmap = bitmap;
        Constant.getInstance().file = null;

        ActivityInfo[] declared = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> started = new ArrayList<>();
        for (ActivityInfo info : declared) {
            if (info.name.equals("com.yalantis.ucrop.UCropActivity")) {
                continue;
            }
            Class<? extends Activity> screen = Class.forName(info.name).asSubclass(Activity.class);
            Intent intent = new Intent(context, screen);
            switch (screen.getSimpleName()) {
                case "ActivityImageEditor":
                case "ActivityImageEditor1":
                case "Activitypipimage":
                    intent.putExtra("imageUri", photo);
                    break;
                case "ActivityNameArt":
                    intent.putExtra("position", 0);
                    break;
                case "ActivityLifofquotes":
                    intent.putExtra("quotes", 2);
                    break;
                case "Activitycreatequotes":
                    intent.putExtra("quotes", "A quote");
                    break;
                case "MainActivity":
                    intent.putExtra("ispip", 1);
                    break;
                case "HiddenActivity":
                    intent.putExtra("source", "CAMERA");
                    break;
                default:
            }
            Robolectric.buildActivity(screen, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            started.add(screen.getSimpleName());
        }
        // The screens that read the content server finish building when its lists arrive.
        for (int i = 0; i < 100 && (Constant.Wallpaperlist.isEmpty() || Constant.stickerlist.isEmpty()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(Constant.Wallpaperlist.isEmpty() || Constant.stickerlist.isEmpty());
        assertTrue(started.toString(), started.contains("DexterActivity") && started.contains("HiddenActivity"));
        assertEquals(declared.length - 1, started.size());
    }

    /**
     * Host-only: Robolectric has no media store, and closing a provider's file descriptor fails on this JVM, so
     * each inserted image is a file in the cache dir reached through streams registered with the resolver.
     */
    public static class MediaImages extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        private File file(Uri uri) {
            return new File(getContext().getCacheDir(), "media" + ContentUris.parseId(uri) + ".jpg");
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Uri item = ContentUris.withAppendedId(uri, System.nanoTime());
            File file = file(item);
            ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
            resolver.registerOutputStreamSupplier(item, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
            resolver.registerInputStreamSupplier(item, () -> {
                try {
                    return new FileInputStream(file);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
            return item;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            cursor.addRow(new Object[]{file(uri).getPath()});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return file(uri).delete() ? 1 : 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }
}
