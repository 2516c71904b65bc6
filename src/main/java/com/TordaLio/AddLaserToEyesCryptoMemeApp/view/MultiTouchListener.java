package com.TordaLio.AddLaserToEyesCryptoMemeApp.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger, and also scales and rotates it with two.
 */
public class MultiTouchListener implements View.OnTouchListener {

    private float lastX, lastY, lastDistance, lastAngle;
    private int pointers = 0;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Works in the parent's coordinates, which do not change when the view itself moves,
        // scales or rotates.
        MotionEvent e = MotionEvent.obtain(event);
        e.transform(view.getMatrix());
        int count = Math.min(e.getPointerCount(), 2);
        int action = e.getActionMasked();

        // A change in the number of fingers only takes new reference values.
        if (action == MotionEvent.ACTION_MOVE && count == pointers) {
            view.setTranslationX(view.getTranslationX() + e.getX(0) - lastX);
            view.setTranslationY(view.getTranslationY() + e.getY(0) - lastY);
            if (count == 2) {
                float scale = view.getScaleX() * distance(e) / lastDistance;
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setRotation(view.getRotation() + angle(e) - lastAngle);
            }
        }
        lastX = e.getX(0);
        lastY = e.getY(0);
        if (count == 2) {
            lastDistance = distance(e);
            lastAngle = angle(e);
        }
        pointers = (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) ? count : 0;
        e.recycle();
        return true;
    }

    private float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
    }

    private float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
