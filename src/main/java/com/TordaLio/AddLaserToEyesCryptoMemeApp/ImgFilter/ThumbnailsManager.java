package com.TordaLio.AddLaserToEyesCryptoMemeApp.ImgFilter;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects thumbnails to be filtered. processThumbs applies each one's filter to its image.
 */
public final class ThumbnailsManager {

    private static List<ThumbnailItem> thumbs = new ArrayList<>();

    private ThumbnailsManager() {}

    public static void clearThumbs() {
        thumbs.clear();
    }

    public static void addThumb(ThumbnailItem thumbnailItem) {
        thumbs.add(thumbnailItem);
    }

    /**
     * The thumbs may share one image, so each filter works on its own copy. The filtered images
     * are cut to circles and returned in a new list, in the order they were added.
     */
    public static List<ThumbnailItem> processThumbs(Context context) {
        List<ThumbnailItem> processed = new ArrayList<>();
        for (ThumbnailItem thumb : thumbs) {
            Bitmap filtered = thumb.filter.processFilter(thumb.image.copy(Bitmap.Config.ARGB_8888, true));
            thumb.image = GeneralUtils.generateCircularBitmap(filtered);
            processed.add(thumb);
        }
        return processed;
    }
}
