package com.TordaLio.AddLaserToEyesCryptoMemeApp.ImgFilter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;

/**
 * This class provides handling methods various different tasks.
 */
public final class GeneralUtils {
    private GeneralUtils() {}

    /**
     * Generates a circular bitmap using a regular one.
     *
     * @param bitmap The bitmap to crop in circular shape.
     * @return The cropped version of the bitmap as a circle.
     */
    public static Bitmap generateCircularBitmap(Bitmap bitmap) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // ARGB_8888 keeps an alpha channel, so pixels outside the clip stay transparent in the new
        // blank bitmap.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Path pathBitmap = new Path();
        pathBitmap.addCircle(width / 2, height / 2, Math.min((width / 2), (height / 2)), Path.Direction.CCW);

        Canvas canvas = new Canvas(output);
        // The clip has to be set before drawBitmap. Drawing first would copy the whole rectangle
        // with no circular cut.
        canvas.clipPath(pathBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);

        return output;

    }


}
