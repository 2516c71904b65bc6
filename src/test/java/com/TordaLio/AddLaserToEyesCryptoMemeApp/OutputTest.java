/*
 * Robolectric tests for ActivityOutput, the result screen that saves, shares and sets as the image
 * held in Constant. setUp puts a 90x60 all-green bitmap there and clears Constant.file, so any
 * written or shared file can be checked by its centre pixel. Saving writes a timestamped PNG under
 * Downloads/Text on photo, unless Constant.file shows the image was already saved, and it asks for
 * READ_MEDIA_IMAGES when that is not granted. Shares and set-as send FileProvider Uris, which
 * fileOf turns back into files under Downloads to compare. The third-party shares name fixed
 * package names, and a missing app gives a toast.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The result screen: save to Downloads/Text on photo, share, the three app shares, set as, and home. */
@RunWith(RobolectricTestRunner.class)
public class OutputTest {

    /**
     * The test application, used to grant permissions and to switch Robolectric's activity checks.
     */
    private Application application;
    private File downloads;
    /**
     * Not created in setUp, so a test that never saves can see the folder missing.
     */
    private File folder;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Robolectric keeps Downloads outside its external-storage root, which FileProvider's "downloads" path needs.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // FileProvider keeps the roots it read in a static cache; each Robolectric test has new folders.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        folder = new File(downloads, "Text on photo");
        Bitmap bitmap = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        // The shared singleton is what ActivityOutput shows and saves; an all-green fill makes any
        // copy easy to recognise.
        Constant.getInstance().bitmap = bitmap;
        // Cleared so the screen treats the image as not yet saved unless a test sets the file.
        Constant.getInstance().file = null;
    }

    private ActivityOutput start() {
        return Robolectric.buildActivity(ActivityOutput.class).setup().get();
    }

    private static void click(ActivityOutput output, int id) {
        output.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The file a FileProvider Uri of the "downloads" root stands for. */
    private File fileOf(Uri uri) {
        // The authority must be the package name plus ".provider" and the path must sit under the
        // "downloads" root.
        assertEquals(application.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath(), uri.getPath().startsWith("/downloads/"));
        // Strips the root name: "/downloads/Text on photo/a.png" maps to Downloads/Text on
        // photo/a.png.
        return new File(downloads, uri.getPath().substring("/downloads/".length()));
    }

    private static void assertGreenImage(File file) throws IOException {
        Bitmap image;
        try (FileInputStream in = new FileInputStream(file)) {
            image = BitmapFactory.decodeStream(in);
        }
        // For the 90x60 image the centre is pixel (45, 30), which must still be pure green after
        // the PNG round trip.
        assertEquals(Color.GREEN, image.getPixel(image.getWidth() / 2, image.getHeight() / 2));
    }

    @Test
    public void saveWritesTheShownImageOnceAndASavedFileIsNotSavedAgain() throws IOException {
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        click(start(), R.id.Sldownload);
        // Saved names are "Textonphoto", 8 digits, "_", 6 digits and ".png"; exactly one such file
        // proves a single write.
        File[] saved = folder.listFiles((dir, name) -> name.matches("Textonphoto\\d{8}_\\d{6}\\.png"));
        assertEquals(1, saved.length);
        assertGreenImage(saved[0]);
        assertEquals("Download Completed at " + folder + "/", ShadowToast.getTextOfLatestToast());

        // Marking the image as saved makes a fresh screen refuse to write it again.
        Constant.getInstance().file = saved[0];
        click(start(), R.id.Sldownload);
        assertEquals("Already downloaded", ShadowToast.getTextOfLatestToast());
        assertEquals(1, folder.listFiles((dir, name) -> name.startsWith("Textonphoto")).length);
    }

    @Test
    public void withoutStorageAccessSaveAsksForItAndEachDenialExplainsAndAsksAgain() {
        ActivityOutput output = start();
        click(output, R.id.Sldownload);
        ShadowActivity.PermissionsRequest request = shadowOf(output).getLastRequestedPermission();
        // Request code 1 is the one the screen asks with and the one later fed back to
        // onRequestPermissionsResult.
        assertEquals(1, request.requestCode);
        String[] images = {Manifest.permission.READ_MEDIA_IMAGES};
        assertArrayEquals(images, request.requestedPermissions);
        // Nothing may be written while the permission is missing.
        assertTrue(!folder.exists() || folder.list().length == 0);

        output.onRequestPermissionsResult(1, images, new int[]{PackageManager.PERMISSION_GRANTED});
        // A grant shows no dialog; only a denial explains and asks again.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        output.onRequestPermissionsResult(1, images, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest again = shadowOf(output).getLastRequestedPermission();
        // A new request object proves the dialog's positive button asked again and did not just
        // close.
        assertNotSame(request, again);
        assertArrayEquals(images, again.requestedPermissions);
    }

    @Test
    public void shareSendsASnapshotOfTheShownImageThroughTheFileProvider() throws IOException {
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ActivityOutput output = start();
        click(output, R.id.Slshare);
        ShadowActivity.IntentForResult chooser = shadowOf(output).getNextStartedActivityForResult();
        // The share chooser is started for a result with request code 33.
        assertEquals(33, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        File shared = fileOf(send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Shares go into Downloads/Share Images/sent and not into the saved-images folder, so
        // sharing never needs an earlier save.
        assertEquals(new File(downloads, "Share Images/sent"), shared.getParentFile());
        assertGreenImage(shared);
    }

    @Test
    public void appSharesAndSetAsSendTheSavedFileAndHomeLeaves() throws IOException {
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        folder.mkdirs();
        // A file already saved under the saved-images name pattern, set as Constant.file, so the
        // app shares and set-as send it directly.
        File saved = new File(folder, "Textonphoto20240101_120000.png");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            Constant.getInstance().bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Constant.getInstance().file = saved;
        ActivityOutput output = start();
        ShadowActivity screen = shadowOf(output);

        int[] buttons = {R.id.Slwhtsup, R.id.Slfb, R.id.Slinsta};
        // Each button must target its own package, in the same order as the buttons.
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        for (int i = 0; i < buttons.length; i++) {
            click(output, buttons[i]);
            Intent send = screen.getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(packages[i], send.getPackage());
            assertEquals(saved, fileOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));
        }

        click(output, R.id.Slwallpaper);
        // The set-as Intent arrives wrapped in the started Intent's EXTRA_INTENT.
        Intent setAs = screen.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertEquals("image/png", setAs.getType());
        assertEquals(saved, fileOf(setAs.getData()));
        // The receiving app needs the read grant to open the provider Uri.
        assertTrue((setAs.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // An app that is not installed gets the not-found message instead.
        shadowOf(application).checkActivities(true);
        click(output, R.id.Slwhtsup);
        assertEquals("Whatsapp App not found.Please intsall it", ShadowToast.getTextOfLatestToast());

        click(output, R.id.home);
        assertEquals(ActivityHomescreen.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        // Home starts the home screen and finishes this one.
        assertTrue(output.isFinishing());
    }
}
