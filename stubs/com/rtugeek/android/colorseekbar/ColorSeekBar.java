// Stand-in for the rtugeek ColorSeekBar library, which no registry serves: a small working
// replacement written from the app's calls.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal colour gradient bar. Touching or dragging along it picks the colour under the
 * finger and reports it to the OnColorChangeListener.
 */
public class ColorSeekBar extends View {
    private static final int[] COLORS = {0xFF000000, 0xFFFF0000, 0xFFFFFF00, 0xFF00FF00,
            0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFFFFFF};
    private static final int MAX_POSITION = 100;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private OnColorChangeListener listener;
    private float position;
    private int color = COLORS[0];

    public interface OnColorChangeListener {
        /** alphaBarPosition is always 0: this bar has no alpha part and colours are opaque. */
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        // This stub reads none of the bar's own XML attributes, so only standard View attributes
        // take effect; the library's ColorSeekBar reads its settings, such as colour seeds and max
        // position, from the layout.
        super(context, attrs);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (32 * density), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        barPaint.setShader(new LinearGradient(radius(), 0, w - radius(), 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float half = 4 * density;
        canvas.drawRoundRect(radius(), cy - half, getWidth() - radius(), cy + half, half, half, barPaint);
        float cx = radius() + position * (getWidth() - 2 * radius());
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(color);
        canvas.drawCircle(cx, cy, radius() - density, thumbPaint);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(2 * density);
        thumbPaint.setColor(Color.GRAY);
        canvas.drawCircle(cx, cy, radius() - density, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = (event.getX() - radius()) / (getWidth() - 2 * radius());
        position = Math.max(0f, Math.min(1f, x));
        color = colorAt(position);
        invalidate();
        if (listener != null) {
            listener.onColorChangeListener(Math.round(position * MAX_POSITION), 0, color);
        }
        return true;
    }

    private float radius() {
        return Math.min(getHeight() / 2f, 12 * density);
    }

    /** Linear blend of the two gradient colours around fraction f (0..1) of the bar. */
    private static int colorAt(float f) {
        float scaled = f * (COLORS.length - 1);
        int i = Math.min((int) scaled, COLORS.length - 2);
        float t = scaled - i;
        int a = COLORS[i], b = COLORS[i + 1];
        return Color.rgb(
                Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }
}
