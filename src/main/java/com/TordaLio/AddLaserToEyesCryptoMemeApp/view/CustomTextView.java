package com.TordaLio.AddLaserToEyesCryptoMemeApp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

/**
 * A TextView that can draw any number of outer shadows and a coloured outline around its text.
 */
public class CustomTextView extends AppCompatTextView {

    private static class Shadow {
        float radius, dx, dy;
        int color;
    }

    private ArrayList<Shadow> outerShadows = new ArrayList<>();
    private float strokeWidth = 0;
    private int strokeColor;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOuterShadow(float radius, float dx, float dy, int color) {
        Shadow shadow = new Shadow();
        shadow.radius = radius;
        shadow.dx = dx;
        shadow.dy = dy;
        shadow.color = color;
        outerShadows.add(shadow);
        invalidate();
    }

    public void clearOuterShadows() {
        outerShadows.clear();
        invalidate();
    }

    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidate();
    }

    /**
     * Each shadow is drawn in its own pass under the text, then the outline is drawn from the
     * text layout, and the plain text goes on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        for (Shadow shadow : outerShadows) {
            paint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
            super.onDraw(canvas);
        }
        paint.clearShadowLayer();

        if (strokeWidth > 0) {
            canvas.save();
            canvas.translate(getTotalPaddingLeft(), getTotalPaddingTop());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            getLayout().draw(canvas);
            paint.setStyle(Paint.Style.FILL);
            canvas.restore();
        }
        super.onDraw(canvas);
    }
}
