/*
 * Reads every activity the manifest declares, builds each one through setup() with the extras it
 * needs, and runs the main looper after each. Shared state is prepared first: the content server
 * runs, Constant.bitmap holds a green 60 x 40 bitmap and Constant.file is null, for the screens
 * that read them. Any screen that throws while being created fails the test. The test then waits
 * for the server-fed Constant lists to fill before it passes.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashMap;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Every screen the manifest declares can be created with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyManifestScreenStartsWithItsExtras() throws Exception {
        // Starts the server at most once for the whole run.
        TestSupport.server();
        // FileProvider keeps the roots it read in a static cache; each Robolectric test has new folders.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        Context context = RuntimeEnvironment.getApplication();
        // One red and blue PNG serves as the "imageUri" for all three image screens.
        String photo = TestSupport.photo(context, "screens.png", 60, 40).toString();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        Constant.getInstance().bitmap = bitmap;
        Constant.getInstance().file = null;

        ActivityInfo[] declared = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : declared) {
            // asSubclass throws if a declared entry is not an Activity.
            Class<? extends Activity> screen = Class.forName(info.name).asSubclass(Activity.class);
            Intent intent = new Intent(context, screen);
            // Screens are matched by simple name; any screen not listed gets a plain intent with
            // no extras.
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
                case "UCropActivity":
                    // UCropActivity replaces the whole intent with the one UCrop builds, which
                    // carries the source photo and a destination file.
                    intent = UCrop.of(Uri.parse(photo), Uri.fromFile(new File(context.getCacheDir(), "destination.jpg")))
                            .getIntent(context);
                    break;
                default:
            }
            Robolectric.buildActivity(screen, intent).setup();
            // Runs work posted during creation before the next screen is built.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The screens that read the content server finish building when its lists arrive.
        for (int i = 0; i < 100 && (Constant.Wallpaperlist.isEmpty() || Constant.stickerlist.isEmpty()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if either list is still empty once the polling ends.
        assertFalse(Constant.Wallpaperlist.isEmpty() || Constant.stickerlist.isEmpty());
    }
}
