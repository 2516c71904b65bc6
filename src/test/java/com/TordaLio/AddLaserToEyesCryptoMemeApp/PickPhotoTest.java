/*
 * Robolectric tests for MainActivity's photo pick: the camera path goes through the picker
 * library's HiddenActivity, while the gallery path is a chooser the screen starts itself with
 * request code 1. Either way the screen then starts uCrop into cache/destination.jpg and, on a
 * good crop, opens the screen chosen by the "ispip" extra that Home's buttons set, then finishes.
 * Missing permissions send every pick to Dexter's screen, and a cancelled pick or a failed or
 * cancelled crop starts nothing. Each test first resets the static state of Dexter and
 * FileProvider.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;
import com.mlsdev.rximagepicker.HiddenActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a photo on MainActivity: camera or gallery, crop with uCrop, then the screen "ispip" names. */
@RunWith(RobolectricTestRunner.class)
public class PickPhotoTest {

    /**
     * Also where the camera picker's starts are recorded, since they go through the application
     * rather than the screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** FileProvider keeps its roots in a static map, but each Robolectric test has a new data dir. */
    @Before
    public void forgetFileProviderRootsAndPermissionRequests() throws Exception {
        // Dexter keeps its request state in a static; a request left open by another test would block this one.
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
        // The cache map is emptied in place through reflection, so FileProvider reads this test's
        // roots again.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Opens MainActivity the way Home's button does, with the camera and photo permissions granted. */
    private MainActivity fromHome(int button) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ActivityHomescreen home = Robolectric.buildActivity(ActivityHomescreen.class).setup().get();
        home.findViewById(button).performClick();
        // MainActivity is built from the Intent Home started, so it gets the same extras Home
        // sets, "ispip" included.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Checks the uCrop request MainActivity started: from the picked photo into cache/destination.jpg. */
    private static IntentForResult crop(MainActivity main, Uri picked) {
        IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(picked, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // The crop must write to destination.jpg in the screen's own cache directory.
        assertEquals(Uri.fromFile(new File(main.getCacheDir(), "destination.jpg")),
                crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
        return crop;
    }

    private static Intent cropped(IntentForResult crop) {
        // The result is built the way uCrop returns one, with the output Uri in EXTRA_OUTPUT_URI.
        return new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, (Uri) crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
    }

    @Test
    public void cameraPhotoIsCroppedAndOpensTheEditor() throws Exception {
        MainActivity main = fromHome(R.id.btnSong);
        // Home's btnSong opens the text layout and keeps the pip layout hidden.
        assertEquals(View.VISIBLE, main.Llbtntext.getVisibility());
        assertEquals(View.GONE, main.Llpipview.getVisibility());

        main.btnCamera.performClick();
        // The camera pick is started through the application, so it is read from the application's
        // list and not the screen's.
        HiddenActivity picker = Robolectric.buildActivity(HiddenActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo file is written before the camera result arrives, so the picker has an image
        // to read when it handles the shot.
        TestSupport.photo(app, "rximagepicker_camera.jpg", 200, 100);
        // No data Intent: a camera result carries nothing, since the image goes to EXTRA_OUTPUT.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        IntentForResult crop = crop(main, shot);
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, cropped(crop));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityImageEditor.class.getName(), next.getComponent().getClassName());
        // The editor receives the cropped Uri as a string extra.
        assertEquals(crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI).toString(), next.getStringExtra("imageUri"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void galleryPhotoIsCroppedAndOpensThePipScreen() throws Exception {
        MainActivity main = fromHome(R.id.btnpip);
        assertEquals(View.VISIBLE, main.Llpipview.getVisibility());
        assertEquals(View.GONE, main.Llbtntext.getVisibility());

        main.imggallery.performClick();
        IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        Intent gallery = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        assertEquals(1, chooser.requestCode);
        Uri photo = TestSupport.photo(app, "gallery.png", 200, 100);
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));

        IntentForResult crop = crop(main, photo);
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, cropped(crop));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Activitypipimage.class.getName(), next.getComponent().getClassName());
        assertEquals(crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI).toString(), next.getStringExtra("imageUri"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutPermissionsOnlyPermissionsAreAsked() {
        // No permissions are granted, so starting the screen opens Dexter's activity first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("ispip", 1)).setup().get();
        assertEquals(DexterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Clearing the first Dexter start means the loop below checks only starts caused by the
        // two taps.
        shadowOf(app).clearNextStartedActivities();

        main.btnCamera.performClick();
        main.btnGallery.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Every start, the application's (the camera picker) and the screen's (the gallery chooser), is in this one list.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Each start must be Dexter's screen; neither tap may reach the camera or the gallery.
            assertEquals(new ComponentName(app, DexterActivity.class), started.getComponent());
        }
    }

    @Test
    public void cancelledPickOrCropGoesNowhere() throws Exception {
        MainActivity main = fromHome(R.id.btnSong);
        main.btnCamera.performClick();
        HiddenActivity picker = Robolectric.buildActivity(HiddenActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Cancelling the camera closes the picker and must not lead to a crop.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Leftover application-level starts are cleared so they cannot be mistaken for later ones.
        shadowOf(app).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        main.btnGallery.performClick();
        // A cancelled gallery chooser must not start a crop either.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(app).clearNextStartedActivities();
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        main.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_CANCELED, null);
        // A cancelled crop and a crop error both start nothing and leave the screen open.
        main.onActivityResult(UCrop.REQUEST_CROP, UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, new Exception("x")));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void cropWithoutPipValueOpensSmokeListAndStays() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Uri photo = TestSupport.photo(app, "other.png", 20, 10);
        // With no "ispip" extra the crop result goes to the smoke list instead.
        main.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, photo));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityLifofSmokeEffect.class.getName(), next.getComponent().getClassName());
        // Unlike the editor and pip screens, the smoke list gets no imageUri, and MainActivity
        // stays open.
        assertNull(next.getStringExtra("imageUri"));
        assertFalse(main.isFinishing());
    }
}
