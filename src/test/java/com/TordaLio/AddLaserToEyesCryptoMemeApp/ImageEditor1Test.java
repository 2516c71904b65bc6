/*
 * Tests ActivityImageEditor1 on generated photos and provides static helpers that DrawTest
 * imports. idle advances the main looper's clock, shown unwraps an ImageView's bitmap, draw
 * renders a view into an ARGB_8888 bitmap of the view's size, count tallies pixels of one exact
 * colour, and tapItem touches a view inside a list row. start writes a 200 x 100 photo with
 * TestSupport.photo and opens the editor with its Uri string. addText presses the text tool and
 * returns the FragmentTextEditor placed in fltexteditor. The TestSupport.DecodingMedia shadow is
 * installed for every test in the class.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.Fragment.FragmentTextEditor;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.loadpopup;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.TextSticker1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The second editor: photo, filters, text through FragmentTextEditor, save. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.DecodingMedia.class)
public class ImageEditor1Test {

    /** Started as the main screen starts the editors for a camera or gallery photo. */
    static ActivityImageEditor1 start(String name) throws IOException {
        // isfromimg lives on the shared Constant instance, so it is set here rather than left at
        // whatever an earlier test wrote.
        Constant.getInstance().isfromimg = false;
        Uri photo = TestSupport.photo(RuntimeEnvironment.getApplication(), name, 200, 100);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityImageEditor1.class)
                .putExtra("imageUri", photo.toString());
        return Robolectric.buildActivity(ActivityImageEditor1.class, intent).setup().get();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Bitmap shown(ImageView view) {
        // Fails if the view's drawable is null or is not a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static Bitmap draw(View view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only exact ARGB matches are counted, so anti-aliased edge pixels of text are
                // left out.
                if (bitmap.getPixel(x, y) == color) n++;
            }
        }
        return n;
    }

    static void tapItem(RecyclerView list, int position, int viewId) {
        // The idles give the list time to lay out its rows and give the tap's effects time to run.
        // There is no scrolling here, so findViewHolderForAdapterPosition returns null for a row
        // that is not laid out.
        idle(500);
        TestSupport.touch(list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId));
        idle(500);
    }

    /** Adds a text sticker through the tool bar and returns the text editor fragment it opens. */
    static FragmentTextEditor addText(ActivityImageEditor1 editor) {
        editor.findViewById(R.id.lltexteditor).performClick();
        idle(500);
        return (FragmentTextEditor) editor.getSupportFragmentManager().findFragmentById(R.id.fltexteditor);
    }

    @Test
    public void photoLoadsAndTappedFilterChangesPixelsUntilUnfilteredIsTapped() throws Exception {
        ActivityImageEditor1 editor = start("editor1-filter.png");
        Bitmap photo = shown(editor.imgBg);
        assertEquals(200, photo.getWidth());
        // This editor shows the photo at its own 200 px width, so pixels can be checked at their
        // source coordinates: red at x 10, blue at x 190.
        assertEquals(Color.RED, photo.getPixel(10, 50));
        assertEquals(Color.BLUE, photo.getPixel(190, 50));

        idle(2000); // the editor measures the photo and builds the filter thumbnails 2 s after start
        editor.findViewById(R.id.llFilter).performClick();
        tapItem(editor.Rvthumbnails, 1, R.id.imgShape); // the second filter: Bright, +40 on each channel
        // Bright applied to pure red: red 255 stays at 255, while green and blue rise from 0 to
        // 40.
        assertEquals(Color.rgb(255, 40, 40), shown(editor.imgBg).getPixel(10, 50));

        // Position 0 is the unfiltered entry; tapping it restores the original red.
        tapItem(editor.Rvthumbnails, 0, R.id.imgShape);
        assertEquals(Color.RED, shown(editor.imgBg).getPixel(10, 50));
    }

    @Test
    public void shapeTappedWhereItsListReachesOverThePhotoIsAdded() throws Exception {
        ActivityImageEditor1 editor = start("editor1-shape.png");
        editor.findViewById(R.id.llTextshape).performClick();
        tapItem(editor.Rvshapelist, 1, R.id.imgShape);
        assertTrue(editor.stickerView.getCurrentSticker() instanceof DrawableSticker);
        TestSupport.stickerFromServerDownIsNotAdded(editor, editor.stickerView);
    }

    @Test
    public void textAddedAndStyledThroughFragmentIsSavedToOutput() throws Exception {
        ActivityImageEditor1 editor = start("editor1-text.png");
        FragmentTextEditor fragment = addText(editor);
        assertEquals(View.VISIBLE, editor.fltexteditor.getVisibility());
        // This is the sticker addText created; typing in the fragment's box has to reach it.
        TextSticker1 sticker = (TextSticker1) editor.stickerView.getCurrentSticker();

        EditText box = fragment.requireView().findViewById(R.id.edttext);
        TestSupport.touch(box);
        assertTrue(box.isFocused());
        TestSupport.type(box, "Laser");
        assertEquals("Laser", sticker.getText());
        TestSupport.alignsLeftRightThenCentre(fragment.requireView().findViewById(R.id.llTextalign), sticker);

        // The colour at position 3 of the list is absent before the pick, so a positive count
        // afterwards can only come from the text colour.
        int red = loadpopup.COLORS[3];
        assertEquals(0, count(draw(editor.stickerView), red));
        fragment.requireView().findViewById(R.id.llTextColor).performClick();
        tapItem((RecyclerView) fragment.requireView().findViewById(R.id.Rvcolorlist), 3, R.id.cardfont);
        assertTrue(count(draw(editor.stickerView), red) > 0);

        fragment.requireView().findViewById(R.id.llback).performClick(); // closes the text editor, brings save back
        idle(500);
        // Save asks for confirmation. The positive button hands the rendered card to
        // ActivityOutput through Constant.bitmap.
        editor.findViewById(R.id.imgdone).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(ActivityOutput.class.getName(), next.getComponent().getClassName());
        Bitmap saved = Constant.getInstance().bitmap;
        // The saved bitmap has the card's width and holds both the photo's red and the picked text
        // colour.
        assertEquals(editor.cardScreen.getWidth(), saved.getWidth());
        assertTrue(count(saved, Color.RED) > 0);
        assertTrue(count(saved, red) > 0);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void shadowBarMovesTheShadowAlongFourDiagonals() throws Exception {
        ActivityImageEditor1 editor = start("editor1-shadow.png");
        FragmentTextEditor fragment = addText(editor);
        fragment.requireView().findViewById(R.id.llTextshadow).performClick();
        // Opening the shadow tab sets the editor's TAG to T_shadowcolor before the bar is used.
        assertEquals("T_shadowcolor", editor.TAG);
        SeekBar bar = fragment.requireView().findViewById(R.id.seekBarshadowcolor);
        // Each row is progress, expected x, expected y: 5 gives (-5, -5), 15 gives (-5, 5), 25
        // gives (5, -5) and 35 gives (5, 5), while 20 and 30 give (0, 0).
        int[][] expected = {{5, -5, -5}, {15, -5, 5}, {20, 0, 0}, {25, 5, -5}, {30, 0, 0}, {35, 5, 5}};
        for (int[] e : expected) {
            bar.setProgress(e[0]);
            assertEquals("x at " + e[0], e[1], editor.x);
            assertEquals("y at " + e[0], e[2], editor.y);
        }
    }

    @Test
    public void backClosesTextEditorFirstThenAsksToLeave() throws Exception {
        ActivityImageEditor1 editor = start("editor1-back.png");
        addText(editor);
        // While the text editor is open, the done button is hidden.
        assertEquals(View.GONE, editor.imgdone.getVisibility());
        editor.onBackPressed();
        idle(500);
        assertEquals(View.GONE, editor.fltexteditor.getVisibility());
        assertEquals(View.VISIBLE, editor.imgdone.getVisibility());
        assertFalse(editor.isFinishing());

        // The second back raises the leave dialog, and confirming it finishes the editor.
        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(editor.isFinishing());
    }
}
