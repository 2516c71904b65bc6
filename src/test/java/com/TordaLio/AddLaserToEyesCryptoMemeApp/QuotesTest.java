/*
 * Drives the quote picker one step at a time. The text fragment starts ActivityLifofCategory for a
 * result, a tapped category starts ActivityLifofquotes with its index as the "quotes" extra, and
 * the chosen quote travels back to the editor's current TextSticker1. Robolectric does not pass
 * results between activities, so each test hands them on with receiveResult: first from the quote
 * list to the categories, then from the categories to the editor. Other tests check that each
 * index opens its own array, that cancelling changes nothing, and that Activitycreatequotes crops,
 * shares and saves its card.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.Fragment.FragmentTextEditor;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;
import com.xiaopo.flying.sticker.TextSticker1;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.TordaLio.AddLaserToEyesCryptoMemeApp.ImageEditor1Test.addText;
import static com.TordaLio.AddLaserToEyesCryptoMemeApp.ImageEditor1Test.draw;
import static com.TordaLio.AddLaserToEyesCryptoMemeApp.ImageEditor1Test.idle;
import static com.TordaLio.AddLaserToEyesCryptoMemeApp.ImageEditor1Test.start;
import static com.TordaLio.AddLaserToEyesCryptoMemeApp.ImageEditor1Test.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a quote for an editor's text, and the quote card screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.DecodingMedia.class)
public class QuotesTest {

    /**
     * Builds the quote list for one category index, passed as an int "quotes" extra.
     */
    static ActivityLifofquotes quotes(int category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLifofquotes.class).putExtra("quotes", category);
        return Robolectric.buildActivity(ActivityLifofquotes.class, intent).setup().get();
    }

    @Test
    public void quoteTappedInChosenCategoryBecomesTheEditorsText() throws Exception {
        ActivityImageEditor1 editor = start("quotes-editor.png");
        FragmentTextEditor fragment = addText(editor);
        fragment.requireView().findViewById(R.id.llCahngeText).performClick();
        ShadowActivity.IntentForResult toCategories = shadowOf(editor).getNextStartedActivityForResult();
        // The editor matches the result by this request code, 33.
        assertEquals(33, toCategories.requestCode);

        ActivityLifofCategory categories = Robolectric.buildActivity(ActivityLifofCategory.class, toCategories.intent).setup().get();
        tapItem(categories.RvCatlist, 2, R.id.llview); // "Good Morning thoughts"
        Intent toQuotes = shadowOf(categories).getNextStartedActivityForResult().intent;
        // The tapped position becomes the category index, so 2 selects Goodmorningtext.
        assertEquals(2, toQuotes.getIntExtra("quotes", -1));

        ActivityLifofquotes list = Robolectric.buildActivity(ActivityLifofquotes.class, toQuotes).setup().get();
        tapItem(list.RvCatlist, 1, R.id.tvlbl);
        // Tapping a quote sets a result and finishes the list.
        assertTrue(list.isFinishing());
        shadowOf(categories).receiveResult(toQuotes, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The categories screen passes the quote on and closes itself once it gets a result.
        assertTrue(categories.isFinishing());
        shadowOf(editor).receiveResult(toCategories.intent, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());

        // Position 1 was tapped, so the sticker must now hold the second Good Morning quote.
        assertEquals(list.Goodmorningtext[1], ((TextSticker1) editor.stickerView.getCurrentSticker()).getText());

        // Saved as ActivityOutput shows it: the quote's lines wrap on the photo and none runs off its edges.
        fragment.requireView().findViewById(R.id.llback).performClick();
        idle(500);
        editor.findViewById(R.id.imgdone).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // The confirmed save leaves the rendered image in Constant.bitmap, where ActivityOutput
        // reads it.
        Bitmap saved = Constant.getInstance().bitmap;
        int textPixels = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                int c = saved.getPixel(x, y);
                // Any pixel that is not pure red or blue counts as text, including anti-aliased
                // edges.
                if (c != Color.RED && c != Color.BLUE) { // not the red and blue photo: text
                    textPixels++;
                    // A text pixel in the outermost row or column would mean a line ran past the
                    // photo instead of wrapping.
                    assertTrue(x > 0 && y > 0 && x < saved.getWidth() - 1 && y < saved.getHeight() - 1);
                }
            }
        }
        // At least one text pixel is required, so the edge check cannot pass on an image with no
        // text.
        assertTrue(textPixels > 0);
    }

    @Test
    public void eachCategoryIndexOpensItsOwnList() {
        // The eight arrays are read from one instance; their order below must match category
        // indexes 0 to 7.
        ActivityLifofquotes any = quotes(0);
        String[][] lists = {any.moticationaltext, any.hinditext, any.Goodmorningtext, any.Goodnighttext,
                any.Lovetext, any.friendshiptext, any.birthdaytext, any.thankyou};
        for (int i = 0; i < lists.length; i++) {
            RecyclerView shown = quotes(i).RvCatlist;
            idle(100);
            assertEquals("category " + i, lists[i].length, shown.getAdapter().getItemCount());
            // Row 0 is read after idling, because an unlaid row would come back null.
            RecyclerView.ViewHolder first = shown.findViewHolderForAdapterPosition(0);
            assertEquals("category " + i, lists[i][0], ((android.widget.TextView) first.itemView.findViewById(R.id.tvlbl)).getText().toString());
        }
    }

    @Test
    public void leavingTheQuoteListWithoutChoosingKeepsTheCategoriesAndTheText() throws Exception {
        ActivityImageEditor1 editor = start("quotes-back.png");
        FragmentTextEditor fragment = addText(editor);
        String before = ((TextSticker1) editor.stickerView.getCurrentSticker()).getText();
        fragment.requireView().findViewById(R.id.llCahngeText).performClick();
        Intent toCategories = shadowOf(editor).getNextStartedActivityForResult().intent;
        ActivityLifofCategory categories = Robolectric.buildActivity(ActivityLifofCategory.class, toCategories).setup().get();
        // Category 0 is picked only to reach a quote list; it does not affect the check.
        tapItem(categories.RvCatlist, 0, R.id.llview);
        Intent toQuotes = shadowOf(categories).getNextStartedActivityForResult().intent;

        // A cancelled pick with no data must leave the categories screen open, so another category
        // can still be chosen.
        shadowOf(categories).receiveResult(toQuotes, Activity.RESULT_CANCELED, null);
        assertFalse(categories.isFinishing());
        shadowOf(editor).receiveResult(toCategories, Activity.RESULT_CANCELED, null);
        // Cancelling back to the editor keeps the sticker's earlier text.
        assertEquals(before, ((TextSticker1) editor.stickerView.getCurrentSticker()).getText());
    }

    @Test
    public void quoteCardShowsTextOverCroppedPhotoSharesTextAndOpensOutput() throws Exception {
        String quote = "Stay hungry.";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activitycreatequotes.class).putExtra("quotes", quote);
        Activitycreatequotes card = Robolectric.buildActivity(Activitycreatequotes.class, intent).setup().get();
        // The card shows the exact string passed in its "quotes" extra.
        assertEquals(quote, card.tvlbl.getText().toString());

        card.Cardcamera.performClick();
        Intent crop = NameArtTest.pickFromGallery(card, TestSupport.photo(card, "quotes-pick.png", 200, 100));
        // The crop request asks for a 1:1 square.
        assertEquals(1f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0f);
        assertEquals(1f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0f);
        // The 120 x 120 file is returned as the crop output; its left half is red.
        Uri cropped = TestSupport.photo(card, "destination.jpg", 120, 120);
        shadowOf(card).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        // The cropped photo loads asynchronously, so the test waits for imgbg to get a drawable.
        NameArtTest.await(() -> card.imgbg.getDrawable() != null);
        idle(100);
        // The card's corner at (5,5) shows the red half of the cropped photo, not the quote.
        assertEquals(Color.RED, draw(card.screen).getPixel(5, 5));

        card.btnShareText.performClick();
        Intent chooser = shadowOf(card).getNextStartedActivity();
        // The chooser carries the real ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(quote, send.getStringExtra(Intent.EXTRA_TEXT));

        card.btnShareImage.performClick();
        assertEquals(ActivityOutput.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        // Sharing the image saves the card bitmap in Constant, opens ActivityOutput and finishes
        // the card.
        Bitmap saved = Constant.getInstance().bitmap;
        assertNotNull(saved);
        assertEquals(Color.RED, saved.getPixel(5, 5));
        assertTrue(card.isFinishing());
    }
}
