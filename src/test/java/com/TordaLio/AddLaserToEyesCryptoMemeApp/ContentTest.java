/*
 * Robolectric tests that drive the app's online-content screens against a local content server and
 * check what they show, start and return. setUp prepares the server and empties the static
 * wallpaper and sticker lists in Constant, so each screen must fetch again; tearDown puts back the
 * lists that were there before. Loading is asynchronous, so every check goes through waitFor,
 * which idles the main looper until the condition holds. Images are compared by their centre pixel
 * against the file under stubs/server-data. Tests that point api.base.url elsewhere restore it in
 * finally, since ApiClient reads the property at each call.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.model.wallpaper;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Online content: smoke effects, online images, online stickers and the server-down path. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /**
     * Snapshots of the shared static lists, taken when the test instance is created and so before
     * setUp clears them; tearDown restores them from these copies.
     */
    private final ArrayList<wallpaper> wallpapers = new ArrayList<>(Constant.Wallpaperlist);
    private final ArrayList<wallpaper> stickers = new ArrayList<>(Constant.stickerlist);

    /** Each test fetches its lists afresh; the lists other tests left are put back after. */
    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        // Clearing after the server call means no list filled by an earlier test can satisfy a
        // screen here.
        Constant.Wallpaperlist.clear();
        Constant.stickerlist.clear();
    }

    @After
    public void tearDown() {
        Constant.Wallpaperlist.clear();
        Constant.Wallpaperlist.addAll(wallpapers);
        Constant.stickerlist.clear();
        Constant.stickerlist.addAll(stickers);
    }

    @Test
    public void smokeButtonShowsEffectsAndTapOpensNameArtWithThatEffect() throws Exception {
        ActivityHomescreen home = Robolectric.buildActivity(ActivityHomescreen.class).setup().get();
        home.findViewById(R.id.btnsmoke).performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityLifofSmokeEffect.class.getName(), list.getComponent().getClassName());

        ActivityLifofSmokeEffect effects = Robolectric.buildActivity(ActivityLifofSmokeEffect.class, list).setup().visible().get();
        // Waits for the adapter and both rows to exist; by then the progress popup must have been
        // dismissed.
        waitFor(() -> effects.RvCatlist.getAdapter() != null && effects.RvCatlist.getChildCount() == 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ImageView second = effects.RvCatlist.getChildAt(1).findViewById(R.id.background);
        waitFor(() -> second.getDrawable() != null);
        // The second row must show bg2.png, checked by comparing centre pixels of the displayed
        // drawable and the served file.
        assertEquals(centre("wallpaper/Smokebg/bg2.png"), centre(second.getDrawable()));

        second.performClick();
        Intent art = shadowOf(effects).getNextStartedActivity();
        assertEquals(ActivityNameArt.class.getName(), art.getComponent().getClassName());
        // The position extra is the index of the tapped row, here 1 for the second row.
        assertEquals(1, art.getIntExtra("position", -1));

        ActivityNameArt nameArt = Robolectric.buildActivity(ActivityNameArt.class, art).setup().visible().get();
        waitFor(() -> nameArt.imgBg.getDrawable() != null && nameArt.imgBgblur.getDrawable() != null);
        assertEquals(centre("wallpaper/Smokebg/bg2.png"), centre(nameArt.imgBg.getDrawable()));
        // The name-art screen loads both the background and the matching layer image for that
        // position.
        assertEquals(centre("wallpaper/Smokelayer/layer2.png"), centre(nameArt.imgBgblur.getDrawable()));
    }

    @Test
    @Config(shadows = ScannerShadow.class)
    public void onlineImagesListCategoriesAndTapDownloadsCropsAndOpensEditor() throws Exception {
        // Builds a private server data directory with only three pictures in two category folders,
        // copied from the stub data.
        File data = Files.createTempDirectory("content").toFile();
        for (String name : new String[]{"animals/animal1.png", "laser/laser1.png", "laser/laser2.png"}) {
            File to = new File(data, "wallpaper/" + name);
            to.getParentFile().mkdirs();
            Files.copy(new File("stubs/server-data/wallpaper/" + name).toPath(), to.toPath());
        }
        // An empty file named "new" in a category folder marks it as new, as the lblnew checks
        // below confirm for Laser and not for Animals.
        new File(data, "wallpaper/laser/new").createNewFile();
        // Saved before this test's own server starts and restored in finally, so later tests reach
        // the shared server again.
        String base = System.getProperty("api.base.url");
        ContentServer server = ContentServer.start(data);
        try {
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            // Both permissions are granted first, so the click below leads straight to the image
            // list rather than to a permission request.
            app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Drops anything started during setup, so the next started activity is the one the
            // click causes.
            shadowOf(main).clearNextStartedActivities();
            main.findViewById(R.id.bottpmview).performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(ActivityListofImages.class.getName(), open.getComponent().getClassName());

            ActivityListofImages images = Robolectric.buildActivity(ActivityListofImages.class, open).setup().visible().get();
            waitFor(() -> images.Rvcategory.getChildCount() == 2);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            View animals = images.Rvcategory.getChildAt(0);
            View laser = images.Rvcategory.getChildAt(1);
            assertEquals("Animals", ((TextView) animals.findViewById(R.id.tvCatName)).getText().toString());
            assertEquals(View.GONE, animals.findViewById(R.id.lblnew).getVisibility());
            assertEquals("Laser", ((TextView) laser.findViewById(R.id.tvCatName)).getText().toString());
            assertEquals(View.VISIBLE, laser.findViewById(R.id.lblnew).getVisibility());
            RecyclerView strip = laser.findViewById(R.id.Rvimg);
            waitFor(() -> strip.getChildCount() == 2);

            // Cleared so that the failure check below cannot see a crop request started earlier.
            shadowOf(images).clearNextStartedActivities();
            // A picture gone from the server: the download fails, the screen says so and crops nothing.
            assertTrue(new File(data, "wallpaper/laser/laser1.png").delete());
            strip.getChildAt(0).findViewById(R.id.imgShape).performClick();
            waitFor(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // No crop request may follow a failed download, and the progress popup must be gone.
            assertNull(shadowOf(images).peekNextStartedActivityForResult());

            strip.getChildAt(1).findViewById(R.id.imgShape).performClick();
            // The downloaded picture is expected at this fixed path in the public Downloads
            // directory.
            File temp = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "Share Images/sent/tempImg.jpg");
            // The crop is started for result only after the download completes, so the test waits
            // for it.
            waitFor(() -> shadowOf(images).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult crop = shadowOf(images).getNextStartedActivityForResult();
            assertEquals("com.yalantis.ucrop.UCropActivity", crop.intent.getComponent().getClassName());
            assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
            assertEquals(Uri.fromFile(temp), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
            // Byte equality shows the temp file is an exact copy of the served laser2.png.
            assertArrayEquals(Files.readAllBytes(new File(data, "wallpaper/laser/laser2.png").toPath()),
                    Files.readAllBytes(temp.toPath()));

            // A 40×30 photo whose Uri plays the role of UCrop's output when the result is
            // delivered.
            Uri cropped = TestSupport.photo(images, "destination.jpg", 40, 30);
            shadowOf(images).receiveResult(crop.intent, Activity.RESULT_OK,
                    new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
            Intent editor = shadowOf(images).getNextStartedActivity();
            assertEquals(ActivityImageEditor.class.getName(), editor.getComponent().getClassName());
            assertEquals(cropped.toString(), editor.getStringExtra("imageUri"));
            // Handling the crop result removes the temporary download.
            assertFalse(temp.exists());
        } finally {
            server.stop();
            System.setProperty("api.base.url", base);
        }
    }

    @Test
    public void stickerButtonListsCategoriesAndPickedStickerIsAddedToEditor() throws Exception {
        Uri photo = TestSupport.photo(RuntimeEnvironment.getApplication(), "sticker-photo.png", 200, 150);
        // The editor is started directly with the photo's Uri string in the imageUri extra, as the
        // image screens pass it.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ActivityImageEditor.class).putExtra("imageUri", photo.toString());
        ActivityImageEditor editor = Robolectric.buildActivity(ActivityImageEditor.class, start).setup().visible().get();
        editor.findViewById(R.id.llsticker).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ActivityStickerCategory.class.getName(), pick.intent.getComponent().getClassName());

        ActivityStickerCategory category = Robolectric.buildActivity(ActivityStickerCategory.class, pick.intent).setup().visible().get();
        waitFor(() -> category.tabLayout.getTabCount() == 2);
        assertEquals("emoji", category.tabLayout.getTabAt(0).getText().toString());
        assertEquals("laser", category.tabLayout.getTabAt(1).getText().toString());
        // The grid of the first page belongs to the first tab, emoji.
        RecyclerView grid = category.viewPager.getChildAt(0).findViewById(R.id.Rvthumbnails);
        waitFor(() -> grid.getChildCount() == 2);
        grid.getChildAt(1).findViewById(R.id.imgShape).performClick();
        // Picking a sticker finishes the category screen with RESULT_OK and returns the chosen
        // sticker's url in stickerurl.
        assertTrue(category.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(category).getResultCode());
        Intent picked = shadowOf(category).getResultIntent();
        // The second grid cell is emoji2.png.
        assertTrue(picked.getStringExtra("stickerurl").endsWith("/sticker/emoji/emoji2.png"));

        // The result is fed back to the editor, which loads the sticker asynchronously before
        // adding it.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        waitFor(() -> editor.stickerView.getCurrentSticker() != null);
        Sticker sticker = editor.stickerView.getCurrentSticker();
        assertTrue(sticker instanceof DrawableSticker);
        assertEquals(128, sticker.getWidth());
        // The sticker is drawn onto a bitmap of the sticker view's size; its centre pixel matching
        // the image's centre pixel shows it was placed at the view's centre.
        Bitmap drawn = Bitmap.createBitmap(editor.stickerView.getWidth(), editor.stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(drawn));
        assertEquals(centre("sticker/emoji/emoji2.png"), drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
        TestSupport.stickerFromServerDownIsNotAdded(editor, editor.stickerView);
    }

    @Test
    public void serverDownReportsNoDataAndScreensHideProgress() throws Exception {
        String base = System.getProperty("api.base.url");
        // A port nothing listens on, so both fetches fail at once.
        System.setProperty("api.base.url", closedUrl());
        try {
            // Boxed values stay null until the callback runs, which lets waitFor tell "not called
            // yet" from false.
            Boolean[] nodata = new Boolean[2];
            Constant.geWallpapers(error -> nodata[0] = error);
            waitFor(() -> nodata[0] != null);
            Constant.getsticker(error -> nodata[1] = error);
            waitFor(() -> nodata[1] != null);
            assertTrue(nodata[0] && nodata[1]);
            // A failed fetch reports no data and leaves both lists empty.
            assertTrue(Constant.Wallpaperlist.isEmpty() && Constant.stickerlist.isEmpty());

            ActivityLifofSmokeEffect effects = Robolectric.buildActivity(ActivityLifofSmokeEffect.class).setup().get();
            // The screen's pending callback being cleared marks that its fetch has reported back.
            waitFor(() -> Constant.myCallback == null);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // With no data the smoke list gets no adapter and the sticker screen no tabs.
            assertNull(effects.RvCatlist.getAdapter());

            ActivityStickerCategory category = Robolectric.buildActivity(ActivityStickerCategory.class).setup().get();
            waitFor(() -> Constant.myCallback == null);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(0, category.tabLayout.getTabCount());
        } finally {
            System.setProperty("api.base.url", base);
        }
    }

    @Test
    public void errorStatusReportsNoDataAndFilledListsServeTheScreensOffline() throws Exception {
        String base = System.getProperty("api.base.url");
        try {
            // Requests under this path get an error status from the server instead of the sticker
            // data.
            System.setProperty("api.base.url", base + "files/");
            Boolean[] nodata = new Boolean[1];
            Constant.getsticker(error -> nodata[0] = error);
            waitFor(() -> nodata[0] != null);
            assertTrue(nodata[0]);
            assertTrue(Constant.stickerlist.isEmpty());

            System.setProperty("api.base.url", base);
            // A null callback is accepted; the lists still fill.
            Constant.geWallpapers(null);
            Constant.getsticker(null);
            // The shared server serves four wallpaper categories and two sticker categories.
            waitFor(() -> Constant.Wallpaperlist.size() == 4 && Constant.stickerlist.size() == 2);
            // With the lists filled, the server is made unreachable, so the screens can only
            // succeed by using the lists already in memory.
            System.setProperty("api.base.url", closedUrl());
            ActivityLifofSmokeEffect effects = Robolectric.buildActivity(ActivityLifofSmokeEffect.class).setup().get();
            // Only two of the four wallpaper categories become smoke-effect rows.
            assertEquals(2, effects.RvCatlist.getAdapter().getItemCount());
            ActivityStickerCategory category = Robolectric.buildActivity(ActivityStickerCategory.class).setup().get();
            assertEquals(2, category.tabLayout.getTabCount());
        } finally {
            System.setProperty("api.base.url", base);
        }
    }

    /** The address of a port nothing listens on. */
    static String closedUrl() throws Exception {
        // Port 0 lets the system pick a free port; the socket closes when the try block ends,
        // leaving the port with no listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    /** Robolectric's media scanner never calls back; the device's calls back with the scanned file's Uri. */
    @Implements(MediaScannerConnection.class)
    public static class ScannerShadow {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // Calls back at once with the first path and its file Uri, so code waiting on the scan
            // can go on.
            if (callback != null) {
                callback.onScanCompleted(paths[0], Uri.fromFile(new File(paths[0])));
            }
        }
    }

    /** Idles the main looper until the condition holds, for at most 10 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop fails the test after 10 s; each pass idles the main looper by 50 ms and sleeps
        // 10 ms so background network threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The centre pixel of a served image. */
    private static int centre(String served) {
        // The path is relative to the working directory of the test run.
        Bitmap bitmap = BitmapFactory.decodeFile(new File("stubs/server-data", served).getPath());
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The centre pixel of a drawable drawn at its own size. */
    private static int centre(Drawable drawable) {
        // Drawing at the intrinsic size keeps the centre pixel comparable with the one taken from
        // the decoded file.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
