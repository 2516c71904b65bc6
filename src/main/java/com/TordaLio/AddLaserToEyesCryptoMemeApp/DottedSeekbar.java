package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

/**
 * A SeekBar that marks some progress values on its track with a drawable, e.g. the band limits
 * of the shadow bar.
 */
public class DottedSeekbar extends AppCompatSeekBar {

    private int[] dots;
    private Drawable dotsDrawable;

    public DottedSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDots(int[] dots) {
        this.dots = dots;
        invalidate();
    }

    public void setDotsDrawable(int res) {
        dotsDrawable = ContextCompat.getDrawable(getContext(), res);
        invalidate();
    }

    /**
     * Each dot is centred on the track at the x position its progress value has.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dots == null || dotsDrawable == null) {
            return;
        }
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        int w = dotsDrawable.getIntrinsicWidth();
        int h = dotsDrawable.getIntrinsicHeight();
        int cy = getHeight() / 2;
        for (int dot : dots) {
            int cx = getPaddingLeft() + track * dot / getMax();
            dotsDrawable.setBounds(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
            dotsDrawable.draw(canvas);
        }
    }
}
