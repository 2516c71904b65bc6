// Stand-in for the com.zomato.photofilters library, which no registry serves: a small working
// replacement written from the app's calls. The pixel work is done here in Java.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * A photo filter: a colour matrix, then an optional tone curve (a 256-entry lookup table
 * applied to red, green and blue). A new Filter() changes nothing.
 */
public class Filter {
    private final ColorMatrix matrix;
    private final int[] curve;

    public Filter() {
        this(new ColorMatrix(), null);
    }

    public Filter(ColorMatrix matrix, int[] curve) {
        this.matrix = matrix;
        this.curve = curve;
    }

    /** Returns a filtered copy of the bitmap; alpha is kept. */
    public Bitmap processFilter(Bitmap bitmap) {
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth();
        int h = out.getHeight();
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        float[] m = matrix.getArray();
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int a = c >>> 24, r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
            if (curve != null) {
                nr = curve[nr];
                ng = curve[ng];
                nb = curve[nb];
            }
            pixels[i] = (a << 24) | (nr << 16) | (ng << 8) | nb;
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
