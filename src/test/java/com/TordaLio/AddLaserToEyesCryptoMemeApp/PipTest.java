/*
 * Builds Activitypipimage under Robolectric from a generated photo whose left half is red and
 * right half is blue, then checks the result by pixels. flPip is drawn to a bitmap to see what the
 * screen shows, and a thumbnail's own bitmap is read to check its shape. The Done test presets the
 * shared Constant singleton and then checks how Done changed it. Photos are decoded through
 * TestSupport.DecodingMedia, so the pixels the screen receives are the ones that were written.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pip screen, Activitypipimage: the photo, a strip of filter thumbnails, and Done. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.DecodingMedia.class)
public class PipTest {

    /**
     * Passes the photo as an "imageUri" string extra. setup() runs the activity through resume and
     * layout, so flPip and the thumbnail list have sizes and laid-out rows before the tests read
     * them.
     */
    private static Activitypipimage open(Uri photo) {
        return Robolectric.buildActivity(Activitypipimage.class,
                new Intent().putExtra("imageUri", photo.toString())).setup().get();
    }

    /**
     * The view must already be laid out, because Bitmap.createBitmap throws on a width or height
     * of zero.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void tappedFilterChangesThePhotoAndDoneSavesIt() throws Exception {
        // 200 x 100, left half red, right half blue: FIT_CENTER shows it 320 x 160 in the middle of flPip.
        Activitypipimage activity = open(TestSupport.photo(RuntimeEnvironment.getApplication(), "pip.png", 200, 100));
        FrameLayout flPip = activity.findViewById(R.id.flPip);
        // The middle row of flPip crosses the 160-pixel-high shown photo whatever height flPip
        // has.
        int y = flPip.getHeight() / 2;
        Bitmap screen = draw(flPip);
        // x 10 falls in the red left half of the 320-wide image and x 310 in the blue right half.
        assertEquals(Color.RED, screen.getPixel(10, y));
        assertEquals(Color.BLUE, screen.getPixel(310, y));

        // Thumbnail 1 is "Bright" (+40 on each channel). Tapped twice, it still starts from the original photo.
        RecyclerView thumbs = activity.findViewById(R.id.Rvthumbnails);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // relies on setup() having laid the list out.
        View bright = thumbs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgShape);
        bright.performClick();
        // With the filter stacked, red (255,0,0) would reach (255,80,80). The expected (255,40,40)
        // means each tap filters the original photo, with the 255 channel clamped.
        bright.performClick();
        Bitmap filtered = draw(flPip);
        assertEquals(Color.rgb(255, 40, 40), filtered.getPixel(10, y));
        assertEquals(Color.rgb(40, 40, 255), filtered.getPixel(310, y));

        // A non-null file is set first so that the null check after Done proves Done cleared it.
        Constant.getInstance().file = new File("old.png");
        activity.findViewById(R.id.imgDone).performClick();
        // Runs the click debounce's re-enable, which ButterKnife posts, so later tests' clicks count.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Constant.getInstance().file);
        // sameAs compares size as well as pixels, so the saved bitmap is the filtered image at
        // flPip's size.
        assertTrue(Constant.getInstance().bitmap.sameAs(filtered));
        assertEquals(ActivityOutput.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thumbnailsOfAPortraitPhotoAreCircles() throws Exception {
        // 80 x 160 gives 20 x 40 thumbnails: a circle of radius 10 about their middle.
        Activitypipimage activity = open(TestSupport.photo(RuntimeEnvironment.getApplication(), "pip-tall.png", 80, 160));
        RecyclerView thumbs = activity.findViewById(R.id.Rvthumbnails);
        ImageView first = thumbs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgShape);
        Bitmap thumb = ((BitmapDrawable) first.getDrawable()).getBitmap();
        // (5,20) is 5 from the centre (10,20), inside radius 10, and lies in the red left half.
        assertEquals(Color.RED, thumb.getPixel(5, 20));
        // (1,10) is offset by (-9,-10) from the centre; 81 + 100 = 181 > 100, so it is outside the
        // circle.
        assertEquals(Color.TRANSPARENT, thumb.getPixel(1, 10));
        // (18,30) is offset by (8,10); 64 + 100 = 164 > 100, so it is also outside.
        assertEquals(Color.TRANSPARENT, thumb.getPixel(18, 30));
    }

    @Test
    public void missingPhotoLeavesAnEmptyScreenWithoutThumbnails() {
        // The Uri points at a cache file that is never written.
        Activitypipimage activity = open(Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png")));
        FrameLayout flPip = activity.findViewById(R.id.flPip);
        assertNull(((ImageView) flPip.getChildAt(0)).getDrawable());
        assertNull(((RecyclerView) activity.findViewById(R.id.Rvthumbnails)).getAdapter());
        // An unreadable photo leaves the screen open and empty rather than closing it.
        assertFalse(activity.isFinishing());
    }
}
