// Stand-in for the com.xiaopo.flying.sticker library, which no registry serves: a small working
// replacement written from the app's calls.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A text sticker: the text laid out on lines with its typeface, colours, letter spacing, shadow
 * and border, over an optional background drawable. Setters only store values; resizeText lays
 * the text out again and sets the sticker's size to the text plus a margin.
 */
public class TextSticker1 extends Sticker {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Context context;
    private final float density;
    private final int padding;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private float maxTextSize = 20;
    private int topColor = Color.BLACK, bottomColor = Color.BLACK;
    private int borderColor;
    private float strokeWidth;
    private Drawable drawable;
    private StaticLayout layout;
    private int width, height;

    public TextSticker1(Context context) {
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        padding = (int) (8 * density);
        resizeText();
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** The text is filled with a vertical gradient from the top colour to the bottom colour. */
    public void setTextColor(int topColor, int bottomColor) {
        this.topColor = topColor;
        this.bottomColor = bottomColor;
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    /** The text size in sp. */
    public void setMaxTextSize(float size) {
        maxTextSize = size;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    /** Letter spacing in ems, e.g. 0.25f. */
    public void setlettesspace(float spacing) {
        paint.setLetterSpacing(spacing);
    }

    public void setBorderTextColor(int color) {
        borderColor = color;
    }

    /** Width in dp of the border drawn round the letters; 0 draws no border. */
    public void setStrokeWidth(float width) {
        strokeWidth = width * density;
    }

    /** A glow/shadow behind the letters: blur radius and offset in dp. */
    public void setTextNeonDefault(float radius, float dx, float dy, int color) {
        paint.setShadowLayer(radius * density, dx * density, dy * density, color);
    }

    /** The background, stretched over the whole sticker and tinted with the colour. */
    public void setDrawable(Drawable drawable, int color) {
        this.drawable = drawable;
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    }

    /**
     * Lays the text out again. On a StickerView, lines longer than the view's width less the
     * margin on each side wrap, and the view keeps the resized sticker centred and inside it.
     */
    public void resizeText() {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, maxTextSize,
                context.getResources().getDisplayMetrics()));
        int textWidth = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        if (view != null && view.getWidth() > 0) {
            textWidth = Math.max(1, Math.min(textWidth, view.getWidth() - 2 * padding));
        }
        int oldWidth = width, oldHeight = height;
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, textWidth)
                .setAlignment(alignment).build();
        width = textWidth + 2 * padding;
        height = layout.getHeight() + 2 * padding;
        if (view != null) {
            view.resized(this, oldWidth, oldHeight);
        }
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        canvas.translate(padding, padding);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(borderColor);
            paint.setShader(null);
            layout.draw(canvas);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setShader(new LinearGradient(0, 0, 0, layout.getHeight(), topColor, bottomColor, Shader.TileMode.CLAMP));
        layout.draw(canvas);
    }
}
