// Stand-in for the com.xiaopo.flying.sticker library, which no registry serves: a small working
// replacement written from the app's calls.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

/**
 * A handle drawn at one corner of the selected sticker. The position is the corner index
 * 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom; a tap or drag on it runs its event.
 */
public class BitmapStickerIcon extends DrawableSticker {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int RIGHT_BOTOM = 3;

    final int position;
    StickerIconEvent iconEvent;
    float x;
    float y;

    public BitmapStickerIcon(Drawable drawable, int position) {
        super(drawable);
        this.position = position;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    /** Centres the icon on (x, y) in view coordinates. */
    void moveTo(float x, float y) {
        this.x = x;
        this.y = y;
        matrix.setTranslate(x - getWidth() / 2f, y - getHeight() / 2f);
    }

    boolean isHit(float touchX, float touchY) {
        return Math.hypot(touchX - x, touchY - y) <= Math.max(getWidth(), getHeight());
    }
}
