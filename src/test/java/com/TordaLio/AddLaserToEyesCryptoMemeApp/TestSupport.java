package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker1;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import contentserver.ContentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** What several tests share: the content server stand-in and a photo to hand to the screens. */
public final class TestSupport {

    private static ContentServer server;

    private TestSupport() {
    }

    /** Starts the content server stand-in once; ApiClient reads its address from "api.base.url". */
    static ContentServer server() throws IOException {
        if (server == null) {
            server = ContentServer.start(new File("stubs/server-data"));
        }
        return server;
    }

    /** Writes a PNG photo, left half red and right half blue, to the cache dir and returns its Uri. */
    static Uri photo(Context context, String name, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, x < width / 2 ? Color.RED : Color.BLUE);
            }
        }
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** A finger's tap on the view where it is on screen: a touch down and up at its middle, sent to its window. */
    static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types as a keyboard does into the view that has the focus in the window, replacing all its text. */
    static void type(View window, String text) {
        InputConnection keyboard = window.getRootView().findFocus().onCreateInputConnection(new EditorInfo());
        keyboard.performContextMenuAction(android.R.id.selectAll);
        keyboard.commitText(text, 1);
    }

    /** Taps an editor's align tool three times: the text sticker's lines go left, then right, then back to the centre. */
    static void alignsLeftRightThenCentre(View tool, TextSticker1 sticker) throws ReflectiveOperationException {
        Field alignment = TextSticker1.class.getDeclaredField("alignment");
        alignment.setAccessible(true);
        for (Layout.Alignment expected : new Layout.Alignment[]{
                Layout.Alignment.ALIGN_NORMAL, Layout.Alignment.ALIGN_OPPOSITE, Layout.Alignment.ALIGN_CENTER}) {
            tool.performClick();
            assertEquals(expected, alignment.get(sticker));
        }
    }

    /**
     * Picks, through the editor's sticker tool, a sticker on a server that is down: the editor says the download
     * failed, hides its progress and adds nothing, not even a sticker it downloaded before.
     */
    static void stickerFromServerDownIsNotAdded(Activity editor, StickerView stickers) throws Exception {
        Sticker before = stickers.getCurrentSticker();
        editor.findViewById(R.id.llsticker).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("stickerurl", ContentTest.closedUrl() + "sticker/emoji/emoji1.png"));
        NameArtTest.await(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertSame(before, stickers.getCurrentSticker());
    }

    /** Robolectric's MediaStore shadow hands back a blank 100 x 100 bitmap; this one decodes the Uri as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }
}
