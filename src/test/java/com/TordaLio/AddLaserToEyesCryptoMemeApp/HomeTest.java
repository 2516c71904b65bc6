/*
 * Checks ActivityHomescreen's menu under Robolectric. click builds home, presses one button, runs
 * pending main-looper work and returns the first intent home started, and it also asserts that
 * home finished. When storage access is missing, the My files button goes through Dexter instead.
 * The second test follows that path through a DexterActivity built from the captured intent, feeds
 * it a denial, and confirms that the dialog's positive button opens the app's settings page for a
 * result.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home menu: each button opens its screen (and closes home); My files needs storage access first. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        // Dexter keeps its request state in a static; a request left open by another test would block this one.
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
    }

    /** Starts home, clicks the button with this id and returns what home started. */
    private Intent click(int id) {
        ActivityHomescreen home = Robolectric.buildActivity(ActivityHomescreen.class).setup().get();
        home.findViewById(id).performClick();
        // Idling lets any work the click posted to the main looper run before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(home).getNextStartedActivity();
        // Every menu button is expected to close home after starting its screen. A button that
        // starts nothing fails later, when assertOpens calls getComponent on a null intent.
        assertTrue(home.isFinishing());
        return started;
    }

    private static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void eachButtonOpensItsScreenWithItsExtras() {
        // The photo and picture-in-picture buttons both open MainActivity and differ only in the
        // ispip extra, 1 or 2. The default of 0 makes a missing extra fail.
        Intent photo = click(R.id.btnSong);
        assertOpens(MainActivity.class, photo);
        assertEquals(1, photo.getIntExtra("ispip", 0));

        Intent pip = click(R.id.btnpip);
        assertOpens(MainActivity.class, pip);
        assertEquals(2, pip.getIntExtra("ispip", 0));

        assertOpens(ActivityLifofSmokeEffect.class, click(R.id.btnsmoke));

        // Access is granted first so that My files opens directly rather than through Dexter.
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        assertOpens(MyFileActivity.class, click(R.id.btndownload));
    }

    @Test
    public void myFilesWithoutAccessAsksThroughDexterAndAPermanentDenialOffersTheSettings() {
        ActivityHomescreen home = Robolectric.buildActivity(ActivityHomescreen.class).setup().get();
        home.findViewById(R.id.btndownload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the grant, home starts DexterActivity and nothing else, and it stays open.
        Intent request = shadowOf(home).getNextStartedActivity();
        assertOpens(DexterActivity.class, request);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());

        // Building Dexter's activity from the captured intent lets its pending request run inside
        // Robolectric.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        // Camera and image access are expected in this order within the single request.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        assertArrayEquals(permissions, asked.requestedPermissions);

        // Denied without a rationale to show: Dexter reports it as permanently denied.
        int denied = PackageManager.PERMISSION_DENIED;
        dexter.onRequestPermissionsResult(asked.requestCode, permissions, new int[]{denied, denied});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button is expected to start this app's details page in system settings from
        // home, for a result with request code 1000.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals(Uri.parse("package:" + home.getPackageName()), settings.intent.getData());
        assertEquals(1000, settings.requestCode);
    }
}
