/*
 * Tests ActivityImageEditor end to end under Robolectric with the TestSupport.DecodingMedia
 * shadow. Each test opens the editor through the editor overloads: they write a generated photo,
 * launch the editor with its Uri, run the main looper past the delayed start and request a layout
 * pass. open and tap drive tool tabs and list rows, idling generously for animations. draw, count
 * and shown turn views and the displayed photo into pixels to check, and stickers reads
 * StickerView's private list by reflection. Constant's shared singleton carries isfromimg into the
 * editor and the saved bitmap out to ActivityOutput.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.ShapedDraweeView;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.loadpopup;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The text-on-photo editor, ActivityImageEditor, on a 200 x 100 photo (left half red, right half blue). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.DecodingMedia.class)
public class ImageEditorTest {

    /**
     * These are the exact ARGB values expected from the colour list entries at positions 12, 15
     * and 17, which the styling test picks.
     */
    private static final int GREEN = 0xFF4CAF50, YELLOW = 0xFFFFEB3B, ORANGE = 0xFFFF9800;

    private static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Opens the editor on the photo. The editor sizes its layers on the first frame drawn two seconds after start;
     * Robolectric draws only when asked, so the test asks for that frame.
     */
    private static ActivityImageEditor editor() throws Exception {
        // The default height of 100 keeps the 2:1 photo that the size checks expect.
        return editor(100);
    }

    /** A photo 200 px wide and this high; 200 high fills the editor's width and reaches the tool panels. */
    private static ActivityImageEditor editor(int height) throws Exception {
        return editor(TestSupport.photo(RuntimeEnvironment.getApplication(), "editor.png", 200, height));
    }

    private static ActivityImageEditor editor(Uri photo) {
        // As MainActivity's pick sets it before opening the editor (the online list sets it to true).
        Constant.getInstance().isfromimg = false;
        ActivityImageEditor editor = Robolectric.buildActivity(ActivityImageEditor.class,
                new Intent().putExtra("imageUri", photo.toString())).setup().get();
        // The layout request comes after the 2 s run, so the frame it causes falls after the
        // editor's delayed start.
        run(2000);
        editor.getWindow().getDecorView().requestLayout();
        run(100);
        return editor;
    }

    /** Opens a tool tab and waits for its panel to slide in. */
    private static void open(View tab) {
        tab.performClick();
        // A full second is used because the panel animates in before its list can be tapped.
        run(1000);
    }

    private static void tap(RecyclerView list, int position, int id) {
        // Unlike ImageEditor1Test.tapItem, this scrolls the list first, so rows past the first
        // screenful, such as colour 17, have a view holder to touch.
        list.scrollToPosition(position);
        run(100);
        TestSupport.touch(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
        run(1000);
    }

    /**
     * This is the same as ImageEditor1Test.draw, and the view must already have a non-zero size.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    n++;
                }
            }
        }
        return n;
    }

    private static int shown(ActivityImageEditor editor, int x, int y) {
        return ((BitmapDrawable) editor.imgBg.getDrawable()).getBitmap().getPixel(x, y);
    }

    @SuppressWarnings("unchecked")
    private static List<Sticker> stickers(StickerView view) throws Exception {
        // The returned list is the field's own object, not a copy, so stickers added later appear
        // in it without another call.
        Field field = StickerView.class.getDeclaredField("stickers");
        field.setAccessible(true);
        return (List<Sticker>) field.get(view);
    }

    @Test
    public void photoIsTheCanvasAndThumbnailsFilterIt() throws Exception {
        ActivityImageEditor editor = editor();
        // 200 x 100 fitted to the 320 px wide screen, aspect kept; every layer takes its size.
        Bitmap photo = ((BitmapDrawable) editor.imgBg.getDrawable()).getBitmap();
        // 200 x 100 scaled by 320 / 200 = 1.6 gives 320 x 160. The red pixel at (10, 80) and the
        // blue one at (310, 80) sit mid-height in each half.
        assertEquals(320, photo.getWidth());
        assertEquals(160, photo.getHeight());
        assertEquals(Color.RED, photo.getPixel(10, 80));
        assertEquals(Color.BLUE, photo.getPixel(310, 80));
        assertEquals(320, editor.cardScreen.getWidth());
        assertEquals(160, editor.cardScreen.getHeight());
        assertEquals(160, editor.stickerView.getLayoutParams().height);

        open(editor.llFilter);
        // There are ten thumbnails. Position 4 is expected to turn the sampled pixel grey, with
        // all channels equal and no longer pure red.
        assertEquals(10, editor.Rvthumbnails.getAdapter().getItemCount());
        tap(editor.Rvthumbnails, 4, R.id.imgShape);
        int filtered = shown(editor, 10, 80);
        assertNotEquals(Color.RED, filtered);
        assertEquals(Color.red(filtered), Color.green(filtered));
        assertEquals(Color.green(filtered), Color.blue(filtered));

        // Position 0 restores the original colours on both halves.
        tap(editor.Rvthumbnails, 0, R.id.imgShape);
        assertEquals(Color.RED, shown(editor, 10, 80));
        assertEquals(Color.BLUE, shown(editor, 310, 80));
    }

    @Test
    public void photoFromAProviderWithNoFilePathIsShown() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(TestSupport.photo(app, "provided.png", 200, 100).getPath());
        // Like a document provider's, the FileProvider's Uri has no file path column to read EXIF from.
        ActivityImageEditor editor = editor(FileProvider.getUriForFile(app, app.getPackageName() + ".provider", file));
        assertEquals(Color.RED, shown(editor, 10, 80));
        assertEquals(Color.BLUE, shown(editor, 310, 80));
    }

    @Test
    public void emojiShapeAndFramePickersAddTheirItem() throws Exception {
        ActivityImageEditor editor = editor();
        // Each pick adds one sticker to this live list, so sizes 1 and then 2 count the picks in
        // order.
        List<Sticker> stickers = stickers(editor.stickerView);

        open(editor.llemoji);
        tap(editor.Rvsticker_list, 0, R.id.imgShape);
        assertEquals(1, stickers.size());
        // The emoji sticker keeps the intrinsic width of loadpopup's first sticker drawable, and
        // the list hides after the pick.
        assertEquals(loadpopup.getInstance().sticker[0].getIntrinsicWidth(), stickers.get(0).getWidth());
        assertEquals(View.GONE, editor.Rvsticker_list.getVisibility());

        open(editor.llTextshape);
        tap(editor.Rvshapelist, 1, R.id.imgShape);
        assertEquals(2, stickers.size());
        assertTrue(stickers.get(1) instanceof DrawableSticker);
        // The shape at position 1 is a DrawableSticker as wide as the ic_like drawable, and its
        // list also hides.
        assertEquals(ContextCompat.getDrawable(editor, R.drawable.ic_like).getIntrinsicWidth(), stickers.get(1).getWidth());
        assertEquals(View.GONE, editor.Rvshapelist.getVisibility());
        assertNull("no leave dialog", ShadowDialog.getLatestDialog());

        open(editor.llframe);
        // Frame 2 shows the decoded frame[2] resource in imgBgblur, compared pixel for pixel, and
        // also shows imgadd. Position 0 then hides both.
        tap(editor.RvFramlist, 2, R.id.imgShape);
        assertEquals(View.VISIBLE, editor.imgBgblur.getVisibility());
        assertEquals(View.VISIBLE, editor.imgadd.getVisibility());
        Bitmap frame = BitmapFactory.decodeResource(editor.getResources(), editor.frame[2]);
        assertTrue(((BitmapDrawable) editor.imgBgblur.getDrawable()).getBitmap().sameAs(frame));
        tap(editor.RvFramlist, 0, R.id.imgShape);
        assertEquals(View.GONE, editor.imgBgblur.getVisibility());
        assertEquals(View.GONE, editor.imgadd.getVisibility());
    }

    @Test
    public void textStickerIsAddedEditedAndStyled() throws Exception {
        ActivityImageEditor editor = editor(200);
        // Before any text exists, moving the size bar only raises a toast asking for an object to
        // be selected.
        editor.seekbartextsize.setProgress(30);
        assertEquals("Please select object", ShadowToast.getTextOfLatestToast());

        editor.lltexteditor.performClick();
        run(1000);
        assertEquals(1, stickers(editor.stickerView).size());
        TextSticker1 text = (TextSticker1) editor.stickerView.getCurrentSticker();
        assertEquals("Hello!", text.getText());
        assertEquals(View.VISIBLE, editor.Cardtext.getVisibility());
        TestSupport.touch(editor.edttext);
        assertTrue(editor.edttext.isFocused());
        TestSupport.type(editor.edttext, "Laser");
        assertEquals("Laser", text.getText());
        TestSupport.alignsLeftRightThenCentre(editor.llTextalign, text);

        // Size and spacing are judged by growth of the sticker's bounds: raising the size from 30
        // to 40 must make it taller, and spacing 50 must make it wider.
        int height = text.getHeight();
        editor.seekbartextsize.setProgress(40);
        assertTrue(text.getHeight() > height);
        int width = text.getWidth();
        editor.seekbartextspace.setProgress(50);
        assertTrue(text.getWidth() > width);
        width = text.getWidth();
        open(editor.llTextstyle);
        // A different font only has to change the width, in either direction.
        tap(editor.RvFontlist, 4, R.id.app_name);
        assertNotEquals(width, text.getWidth());

        // There is no exact green before the pick and more than 100 green pixels after colour 12
        // is applied to the text.
        assertEquals(0, count(draw(editor.stickerView), GREEN));
        open(editor.llTextColor);
        tap(editor.Rvcolorlist, 12, R.id.cardfont);
        assertTrue(count(draw(editor.stickerView), GREEN) > 100);

        open(editor.llTextbackground);
        tap(editor.Rvcolorlist, 15, R.id.cardfont);
        // The background must cover more than half of width times height, so it fills the box and
        // not just the glyphs.
        assertTrue(count(draw(editor.stickerView), YELLOW) > text.getWidth() * text.getHeight() / 2);

        open(editor.llborder);
        tap(editor.Rvcolorlist, 17, R.id.cardfont);
        editor.borderSeekbar.setProgress(50);
        assertTrue(count(draw(editor.stickerView), ORANGE) > 100);

        // The shadow colour is judged only as some change from the drawing made just before.
        Bitmap before = draw(editor.stickerView);
        open(editor.llTextshadow);
        tap(editor.Rvcolorlist, 5, R.id.cardfont);
        assertFalse(before.sameAs(draw(editor.stickerView)));
    }

    @Test
    public void blackAndWhiteButtonsShowOneGreySide() throws Exception {
        ActivityImageEditor editor = editor();
        open(editor.llblackwhite);
        assertEquals(View.VISIBLE, editor.Cardbw.getVisibility());
        // Buttons and sides are paired by index: left, top, right, bottom.
        View[] buttons = {editor.imgblackleft, editor.imgblacktop, editor.imgblackright, editor.imgblackbottom};
        ShapedDraweeView[] sides = {editor.imgaddl, editor.imgaddt, editor.imgaddr, editor.imgaddb};
        Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // Each button must show only its own side. That side's colour filter is then applied to a
        // red square, and the result must be a non-black grey, with red, green and blue equal and
        // above 0.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            for (int j = 0; j < sides.length; j++) {
                assertEquals(i == j ? View.VISIBLE : View.GONE, sides[j].getVisibility());
            }
            Paint paint = new Paint();
            paint.setColorFilter(sides[i].getColorFilter());
            Bitmap grey = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            new Canvas(grey).drawBitmap(red, 0, 0, paint);
            int c = grey.getPixel(1, 1);
            assertTrue(Color.red(c) > 0 && Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c));
        }
        // imgnon hides all four sides.
        editor.imgnon.performClick();
        for (ShapedDraweeView side : sides) {
            assertEquals(View.GONE, side.getVisibility());
        }
    }

    @Test
    public void saveAsksThenHandsWhatTheCardDrawsToOutput() throws Exception {
        ActivityImageEditor editor = editor();
        editor.lltexteditor.performClick();
        run(1000);
        // Before saving, the card draws the current sticker with a gray selection frame.
        assertTrue("selection frame drawn", count(draw(editor.cardScreen), Color.GRAY) > 0);
        // bitmap is cleared so the cancel path can be shown to leave it null, and file is set so
        // the confirm path can be shown to clear it.
        Constant.getInstance().bitmap = null;
        Constant.getInstance().file = new File("old.png");

        editor.imgdone.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel closes the dialog without storing a bitmap or starting any screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        run(100);
        assertFalse(dialog.isShowing());
        assertNull(Constant.getInstance().bitmap);
        assertNull(shadowOf(editor).getNextStartedActivity());

        editor.imgdone.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to save this image ?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(100);
        // The saved image is the card at 320 x 160 with the photo's colours in place and the white
        // sticker text present. The absence of gray shows the selection frame is left out of the
        // saved drawing.
        Bitmap saved = Constant.getInstance().bitmap;
        assertNull(Constant.getInstance().file);
        assertEquals(320, saved.getWidth());
        assertEquals(160, saved.getHeight());
        assertEquals(Color.RED, saved.getPixel(10, 80));
        assertEquals(Color.BLUE, saved.getPixel(310, 80));
        assertTrue("sticker text saved", count(saved, Color.WHITE) > 0);
        assertEquals("selection frame left out", 0, count(saved, Color.GRAY));
        assertEquals(ActivityOutput.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }
}
