/*
 * Pairs a thumbnail bitmap, null until assigned, with a filter that starts as a new default
 * Filter.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp.ImgFilter;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {
    public Bitmap image;
    public Filter filter;

    public ThumbnailItem() {
        image = null;
        filter = new Filter();
    }
}
