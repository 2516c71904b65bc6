package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import contentserver.ContentServer;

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
