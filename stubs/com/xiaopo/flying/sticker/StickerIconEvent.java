// Stand-in for the com.xiaopo.flying.sticker library, which no registry serves: a small working
// replacement written from the app's calls.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** What a BitmapStickerIcon does while it is pressed, dragged and released. */
public interface StickerIconEvent {
    default void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    default void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    void onActionUp(StickerView stickerView, MotionEvent event);
}
