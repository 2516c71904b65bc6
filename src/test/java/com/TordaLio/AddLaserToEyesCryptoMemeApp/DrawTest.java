/*
 * Drives the curved-text screen under Robolectric and checks, from rendered pixels, that the seek
 * bar bends the text up or down. start builds the activity and idles the main looper. curve can
 * set the seek bar, idles again, and then renders the frame's first child with
 * ImageEditor1Test.draw. textHeight reduces a bitmap to the mean row of its pure-black pixels over
 * a range of columns. The tests compare those means between thirds of the image and count black
 * pixels with ImageEditor1Test.count.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.TordaLio.AddLaserToEyesCryptoMemeApp.ImageEditor1Test.count;
import static com.TordaLio.AddLaserToEyesCryptoMemeApp.ImageEditor1Test.draw;
import static com.TordaLio.AddLaserToEyesCryptoMemeApp.ImageEditor1Test.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The curved text screen. */
@RunWith(RobolectricTestRunner.class)
public class DrawTest {

    static AndroidDrawActivity start() {
        AndroidDrawActivity activity = Robolectric.buildActivity(AndroidDrawActivity.class).setup().get();
        idle(100);
        return activity;
    }

    /**
     * A negative progress leaves the seek bar untouched, so the first call captures the drawing
     * exactly as the screen started.
     */
    static Bitmap curve(AndroidDrawActivity activity, int progress) {
        if (progress >= 0) {
            ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(progress);
            idle(100);
        }
        // Only the first child of the main frame is rendered, so this relies on the layout placing
        // the curved text there.
        View view = ((ViewGroup) activity.findViewById(R.id.tcl_llMainFrame)).getChildAt(0);
        return draw(view);
    }

    /** Mean height of the text's black pixels in the columns fromX to toX. */
    static float textHeight(Bitmap bitmap, int fromX, int toX) {
        // A smaller result means higher text, since y grows downward. If no pixel in the range is
        // exactly black, n stays 0 and the float division gives NaN, which makes every comparison
        // with it false.
        long sum = 0, n = 0;
        for (int x = fromX; x < toX; x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == Color.BLACK) {
                    sum += y;
                    n++;
                }
            }
        }
        return (float) sum / n;
    }

    @Test
    public void seekBarBendsTheTextUpOrDown() {
        AndroidDrawActivity activity = start();
        Bitmap before = curve(activity, -1);
        Bitmap up = curve(activity, 540);
        Bitmap down = curve(activity, 180);
        assertFalse(up.sameAs(before));
        assertTrue(count(up, Color.BLACK) > 0);
        assertTrue(count(down, Color.BLACK) > 0);
        // Integer thirds: a width of 320, for example, gives 106, so columns 0 to 105 are compared
        // with columns 106 to 211.
        int third = up.getWidth() / 3;
        // Over the top of a circle the middle of the text stands higher than its start; under it, lower.
        assertTrue(textHeight(up, third, 2 * third) < textHeight(up, 0, third));
        assertTrue(textHeight(down, third, 2 * third) > textHeight(down, 0, third));
    }

    @Test
    public void stepWhereTheSweepWouldBeZeroStillDrawsTheWholeText() {
        AndroidDrawActivity activity = start();
        // The count at 352 is the reference. At 354 the text must draw more than half as many
        // black pixels, so losing the text fails the test, while small shifts between the two
        // steps still pass.
        int whole = count(curve(activity, 352), Color.BLACK);
        // Progress 354 gives mRadius -6, where the sweep (mRadius + 6) would be 0.
        assertTrue(count(curve(activity, 354), Color.BLACK) > whole / 2);
    }
}
