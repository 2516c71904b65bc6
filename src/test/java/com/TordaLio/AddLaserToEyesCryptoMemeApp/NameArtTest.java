/*
 * Robolectric tests for the smoke-text flow: ActivityNameArt loads its background and overlay from
 * the stub content server, takes a gallery photo through the picker and crop, adds and styles a
 * text sticker, then saves to Constant and starts Activityblackandwhite. That screen is then
 * driven through its overlay choices and on to ActivityOutput. Background loads finish on other
 * threads, so await polls while idling the main looper until a condition holds or 10 s pass.
 * Images are compared by their centre pixel against the server's stub files. Several helpers here
 * are static and package-visible so other tests can use them.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.loadpopup;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.mlsdev.rximagepicker.HiddenActivity;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.TextSticker1;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.function.BooleanSupplier;

import static com.TordaLio.AddLaserToEyesCryptoMemeApp.ImageEditor1Test.count;
import static com.TordaLio.AddLaserToEyesCryptoMemeApp.ImageEditor1Test.draw;
import static com.TordaLio.AddLaserToEyesCryptoMemeApp.ImageEditor1Test.idle;
import static com.TordaLio.AddLaserToEyesCryptoMemeApp.ImageEditor1Test.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The smoke-text editor, its black-and-white step and the output hand-over. */
@RunWith(RobolectricTestRunner.class)
public class NameArtTest {

    /** Waits (up to 10 s) for background work such as network or image loads, running what it posts. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Deadline in wall-clock milliseconds; each round sleeps 20 ms, then runs whatever the
        // background work posted to the main thread.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more at the end, so a timeout fails the test instead of
        // returning quietly.
        assertTrue(done.getAsBoolean());
    }

    /** Feeds a gallery pick through the picker screen, then returns the crop request the screen started. */
    static Intent pickFromGallery(Activity screen, Uri picked) {
        // The screen's pick starts the picker's HiddenActivity; building it from that exact Intent
        // lets the picker run with the screen's request.
        HiddenActivity picker = Robolectric.buildActivity(HiddenActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Feeding the picked Uri back as the gallery result makes the picker deliver it to the
        // screen, which must then start a uCrop request for that same Uri.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(picked, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        return crop;
    }

    /** The smoke list as the effect list screen fetches it from the content server. */
    static ActivityNameArt start(int position) throws Exception {
        // The stub server must be up before geWallpapers fetches; the no-op callback leaves the
        // test to poll Constant.Wallpaperlist instead.
        TestSupport.server();
        Constant.geWallpapers(nodata -> { });
        await(() -> Constant.Wallpaperlist.size() > 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityNameArt.class).putExtra("position", position);
        ActivityNameArt art = Robolectric.buildActivity(ActivityNameArt.class, intent).setup().get();
        // The screen is ready once its background has a drawable and lotti is GONE; asserting
        // earlier would race the image loads.
        await(() -> art.imgBg.getDrawable() != null && art.lotti.getVisibility() == View.GONE);
        return art;
    }

    static int centre(ImageView view) {
        // The cast assumes a Glide-loaded bitmap; any other drawable throws, so callers first wait
        // until the drawable is a GlideBitmapDrawable.
        Bitmap b = ((GlideBitmapDrawable) view.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    static int centre(String serverFile) {
        // Decodes the server's stub image from the working directory; comparing only centre pixels
        // is enough to tell which stub a view is showing.
        Bitmap b = BitmapFactory.decodeFile("stubs/server-data/wallpaper/" + serverFile);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void smokeTextWithPhotoGoesThroughBlackAndWhiteToOutput() throws Exception {
        ActivityNameArt art = start(1);
        // The screen opened at position 1 shows bg2 and layer2, the files numbered one above the
        // position.
        assertEquals(centre("Smokebg/bg2.png"), centre(art.imgBg));
        assertEquals(centre("Smokelayer/layer2.png"), centre(art.imgBgblur));

        art.findViewById(R.id.llbackground).performClick();
        // The picked photo is 200x100, while the crop result is a separate 120x120 photo.
        Intent crop = pickFromGallery(art, TestSupport.photo(art, "nameart-pick.png", 200, 100));
        Uri cropped = TestSupport.photo(art, "destination.jpg", 120, 120);
        shadowOf(art).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        await(() -> art.tempshape.getDrawable() != null);
        art.findViewById(R.id.imgdone).performClick(); // refused while the crop is still being placed
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        idle(1000);
        assertTrue(art.stickerView.getCurrentSticker() instanceof DrawableSticker);
        // Blue pixels in the drawn sticker view show that the cropped photo became a sticker on
        // the canvas.
        assertTrue(count(draw(art.stickerView), Color.BLUE) > 0);

        art.findViewById(R.id.lltexteditor).performClick();
        idle(1000);
        TextSticker1 text = (TextSticker1) art.stickerView.getCurrentSticker();
        // A new text sticker starts with the text "Hello!", and typing replaces it in place on the
        // same sticker object.
        assertEquals("Hello!", text.getText());
        TestSupport.touch(art.edttext);
        assertTrue(art.edttext.isFocused());
        TestSupport.type(art.edttext, "Laser");
        assertEquals("Laser", text.getText());
        TestSupport.alignsLeftRightThenCentre(art.llTextalign, text);
        // Palette entry 3 is the colour whose list item is tapped below, so the drawn view must
        // contain it.
        int red = loadpopup.COLORS[3];
        art.findViewById(R.id.llTextColor).performClick();
        tapItem(art.Rvcolorlist, 3, R.id.cardfont);
        assertTrue(count(draw(art.stickerView), red) > 0);

        art.findViewById(R.id.imgdone).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Bitmap saved = Constant.getInstance().bitmap;
        // The saved bitmap must contain both the text colour and the photo's blue, so it is the
        // whole composition and not one layer.
        assertTrue(count(saved, red) > 0);
        assertTrue(count(saved, Color.BLUE) > 0);
        Intent next = shadowOf(art).getNextStartedActivity();
        assertEquals(Activityblackandwhite.class.getName(), next.getComponent().getClassName());

        Activityblackandwhite bw = Robolectric.buildActivity(Activityblackandwhite.class, next).setup().get();
        // bw.path names a gallery copy that exists when the screen starts and is gone after the
        // screen has run for a while.
        File galleryCopy = new File(bw.path);
        assertTrue(galleryCopy.exists());
        await(() -> bw.imgBg.getDrawable() instanceof GlideBitmapDrawable);
        // imgaddl already has a controller once the screen has started.
        assertNotNull(bw.imgaddl.getController());
        idle(1000);
        assertFalse(galleryCopy.exists());

        bw.findViewById(R.id.imgblackleft).performClick();
        // Each choice shows its own overlay and hides the rest: left shows imgaddl and keeps
        // imgaddb hidden, top swaps imgaddl for imgaddt, and imgnon hides imgaddt.
        assertEquals(View.VISIBLE, bw.imgaddl.getVisibility());
        assertEquals(View.GONE, bw.imgaddb.getVisibility());
        ColorMatrix grey = new ColorMatrix();
        ((ColorMatrixColorFilter) bw.imgaddl.getColorFilter()).getColorMatrix(grey);
        float[] m = grey.getArray(); // red comes out with equal red, green and blue parts
        assertTrue(m[0] == m[5] && m[5] == m[10]);
        bw.findViewById(R.id.imgblacktop).performClick();
        assertEquals(View.GONE, bw.imgaddl.getVisibility());
        assertEquals(View.VISIBLE, bw.imgaddt.getVisibility());
        bw.findViewById(R.id.imgnon).performClick();
        assertEquals(View.GONE, bw.imgaddt.getVisibility());

        bw.findViewById(R.id.imgdone).performClick();
        assertEquals(ActivityOutput.class.getName(), shadowOf(bw).getNextStartedActivity().getComponent().getClassName());
        // The bitmap handed to output must match, pixel for pixel, a fresh drawing of cardScreen.
        assertTrue(Constant.getInstance().bitmap.sameAs(draw(bw.cardScreen)));
    }

    @Test
    public void tappedSmokeFrameLoadsBackgroundAndOverlayOfTheSameIndex() throws Exception {
        ActivityNameArt art = start(1);
        await(() -> art.RvFramlist.getAdapter() != null);
        // Tapping frame 0 must load bg1 and layer1, so frame i maps to files i + 1 both for the
        // background and for the overlay.
        tapItem(art.RvFramlist, 0, R.id.imgShape);
        // The centre check is inside the wait because the old bg2 image is still shown until the
        // new load finishes.
        await(() -> art.lotti.getVisibility() == View.GONE && art.imgBg.getDrawable() instanceof GlideBitmapDrawable
                && centre(art.imgBg) == centre("Smokebg/bg1.png"));
        assertEquals(centre("Smokelayer/layer1.png"), centre(art.imgBgblur));
        TestSupport.stickerFromServerDownIsNotAdded(art, art.stickerView);
    }
}
