package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import contentserver.ContentServer;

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
