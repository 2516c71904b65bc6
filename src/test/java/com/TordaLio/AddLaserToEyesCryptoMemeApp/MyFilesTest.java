/*
 * Robolectric tests for the saved-images screen (MyFileActivity): each test writes small image
 * files with chosen ages into Downloads/Text on photo, starts the screen, and checks its filelist
 * and RecyclerView against those files. The helpers share one order: save the files, start the
 * screen, then click tiles or dialog buttons, idling the main looper after each so the screen's
 * posted work has run before anything is asserted. Opening an image is checked through the Intent
 * the screen starts and the file it stores in the Constant singleton. Deleting is checked on disk,
 * in the list and in the adapter count.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.model.wallpaper;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My files: the saved images newest first, open one, delete one, and delete several selected by a long press. */
@RunWith(RobolectricTestRunner.class)
public class MyFilesTest {

    /**
     * Downloads/Text on photo, the folder the screen lists; setUp points it at each test's fresh
     * Robolectric storage and creates it.
     */
    private File folder;

    @Before
    public void setUp() {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Robolectric keeps Downloads outside its external-storage root, which FileProvider's "downloads" path needs,
        // and FileProvider keeps the roots it read in a static cache while each test has new folders.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        folder = new File(downloads, "Text on photo");
        folder.mkdirs();
        // The Constant singleton can hold a file from an earlier test, so it is cleared and the
        // open check sees only what this test's tap stores.
        Constant.getInstance().file = null;
    }

    /** Saves one image per age (seconds before now, in the given order) and returns them newest first. */
    private List<File> save(int... ages) throws IOException {
        // The pixels never matter; only each file's existence and modification time are checked.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        List<File> files = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int age : ages) {
            // The age is part of the name, so distinct ages give distinct files; a repeated age
            // would overwrite the earlier file and return it twice.
            File file = new File(folder, "Textonphoto" + age + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Times are in milliseconds: age 20 gives now - 20000. The result is asserted because
            // a refused timestamp would silently break the expected order.
            assertTrue(file.setLastModified(now - age * 1000L));
            files.add(file);
        }
        // Sorted by time, newest first, so save(20, 50, 10) returns the files aged 10, 20 and 50
        // in that order, whatever order they were written in.
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }

    private static MyFileActivity start() {
        // setup() runs create, start and resume; idling the main looper then runs anything the
        // screen posted while loading its list.
        MyFileActivity screen = Robolectric.buildActivity(MyFileActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static List<File> listed(MyFileActivity screen) {
        List<File> files = new ArrayList<>();
        // Reads the screen's own filelist field, in its order, so the test compares the data
        // behind the adapter and not just what is drawn.
        for (wallpaper entry : screen.filelist) {
            files.add(entry.getFile());
        }
        return files;
    }

    private static View tile(MyFileActivity screen, int position, int id) {
        // Only bound view holders can be found; for a position with none,
        // findViewHolderForAdapterPosition returns null and this call throws.
        return screen.Rvfilelist.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm(int button) {
        // Takes the most recent AlertDialog and asserts it is showing, so a tap that opened no
        // dialog fails here and does not click a stale one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(button));
    }

    @Test
    public void listsTheSavedImagesNewestFirstAndATapOpensOne() throws IOException {
        List<File> images = save(20, 50, 10);
        // A non-image file in the same folder must not be listed: three images give a count of 3,
        // not 4.
        new File(folder, "notes.txt").createNewFile();
        MyFileActivity screen = start();
        assertEquals(images, listed(screen));
        assertEquals(3, screen.Rvfilelist.getAdapter().getItemCount());

        click(tile(screen, 0, R.id.imgShape));
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityOutput.class.getName(), open.getComponent().getClassName());
        // The tapped tile is position 0, the file aged 10 s, and it is handed to the output screen
        // through the singleton.
        assertEquals(images.get(0), Constant.getInstance().file);
    }

    @Test
    public void deletesOneImageOnlyOnceConfirmed() throws IOException {
        List<File> images = save(1, 2, 3);
        MyFileActivity screen = start();

        click(tile(screen, 1, R.id.imgdelete));
        // Cancelling the confirmation must leave the file on disk.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(images.get(1).exists());

        click(tile(screen, 1, R.id.imgdelete));
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertFalse(images.get(1).exists());
        // After position 1 is deleted, the two remaining files keep their newest-first order.
        assertEquals(Arrays.asList(images.get(0), images.get(2)), listed(screen));
        assertEquals(2, screen.Rvfilelist.getAdapter().getItemCount());
    }

    @Test
    public void aLongPressSelectsSeveralAndTheToolbarDeletesThem() throws IOException {
        List<File> images = save(1, 2, 3, 4);
        MyFileActivity screen = start();
        // The toolbar delete button stays hidden until a long press starts selection.
        assertEquals(View.GONE, screen.imgdelete.getVisibility());

        tile(screen, 0, R.id.imgShape).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.imgdelete.getVisibility());
        // Checkboxes appear on every tile, not only on the one that was pressed: position 2 shows
        // one too.
        assertEquals(View.VISIBLE, tile(screen, 2, R.id.checkbox).getVisibility());
        // In delete mode a tap no longer opens the image.
        click(tile(screen, 0, R.id.imgShape));
        assertNull(shadowOf(screen).getNextStartedActivity());

        click(tile(screen, 1, R.id.checkbox));
        click(tile(screen, 3, R.id.checkbox));
        click(screen.imgdelete);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertFalse(images.get(1).exists());
        assertFalse(images.get(3).exists());
        // Only the two checked files are gone; positions 0 and 2 stay on disk.
        assertTrue(images.get(0).exists() && images.get(2).exists());
        // Once the several files are deleted, the screen moves on to the home screen.
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityHomescreen.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void sortsMoreThanThirtyTwoImagesNewestFirst() throws IOException {
        List<Integer> ages = new ArrayList<>();
        for (int i = 1; i <= 40; i++) {
            // Ages 7, 14, ... 280 s, so every file has its own timestamp and the expected order is
            // strict.
            ages.add(i * 7);
        }
        // The fixed seed makes the write order shuffled but the same on every run.
        Collections.shuffle(ages, new java.util.Random(5));
        int[] order = ages.stream().mapToInt(Integer::intValue).toArray();
        List<File> images = save(order);
        assertEquals(images, listed(start()));
    }
}
