// Stand-in for the com.zomato.photofilters library, which no registry serves: a small working
// replacement written from the app's calls.
package com.zomato.photofilters;

import android.content.Context;
import android.graphics.ColorMatrix;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

public final class FilterPack {
    private FilterPack() {}

    /** The ready-made filters, in display order; the first leaves the photo as it is, as the editors expect. */
    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter(new ColorMatrix(), null));
        filters.add(new Filter(new ColorMatrix(new float[]{
                1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0}), null));
        filters.add(new Filter(new ColorMatrix(new float[]{
                1.4f, 0, 0, 0, -51, 0, 1.4f, 0, 0, -51, 0, 0, 1.4f, 0, -51, 0, 0, 0, 1, 0}), null));
        filters.add(new Filter(saturation(1.6f), null));
        filters.add(new Filter(saturation(0f), null));
        filters.add(new Filter(new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0}), null));
        filters.add(new Filter(new ColorMatrix(new float[]{
                1.1f, 0, 0, 0, 15, 0, 1, 0, 0, 5, 0, 0, 0.85f, 0, 0, 0, 0, 0, 1, 0}), null));
        filters.add(new Filter(new ColorMatrix(new float[]{
                0.85f, 0, 0, 0, 0, 0, 1, 0, 0, 5, 0, 0, 1.1f, 0, 20, 0, 0, 0, 1, 0}), null));
        // Fade: blacks lifted to 40 and whites lowered to 215.
        int[] fade = new int[256];
        // Punch: an S-shaped tone curve (smoothstep) that deepens shadows and brightens highlights.
        int[] punch = new int[256];
        for (int i = 0; i < 256; i++) {
            fade[i] = 40 + i * 175 / 255;
            float x = i / 255f;
            punch[i] = Math.round(x * x * (3 - 2 * x) * 255);
        }
        filters.add(new Filter(new ColorMatrix(), fade));
        filters.add(new Filter(saturation(1.2f), punch));
        return filters;
    }

    private static ColorMatrix saturation(float s) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(s);
        return m;
    }
}
