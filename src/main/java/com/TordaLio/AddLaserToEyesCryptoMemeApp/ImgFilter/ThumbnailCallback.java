/*
 * Callback for a filter thumbnail click, receiving its filter and list position.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp.ImgFilter;

import com.zomato.photofilters.imageprocessors.Filter;

public interface ThumbnailCallback {
    void onThumbnailClick(Filter filter,int position);
}
