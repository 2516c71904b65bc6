// Stand-in for the com.xiaopo.flying.sticker library, which no registry serves: a small working
// replacement written from the app's calls.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout that draws its children, then its stickers, then (unless locked) a frame and the
 * corner icons around the selected sticker. One finger drags the touched sticker, two fingers
 * scale and rotate it; a touch on an icon runs the icon's event.
 */
public class StickerView extends FrameLayout {
    private static final int NONE = 0, DRAG = 1, ZOOM = 2, ICON = 3;

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final int touchSlop;
    OnStickerOperationListener listener;
    private Sticker current;
    private BitmapStickerIcon currentIcon;
    private boolean locked;
    private boolean constrained;
    private int mode = NONE;
    private float downX, downY, pivotX, pivotY, oldDistance, oldAngle;
    private Sticker lastClicked;
    private long lastClickTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.GRAY);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    /** A locked view ignores touches and hides the selection frame and icons. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** Constrained keeps each sticker's centre inside the view while it is moved. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    /** Adds the sticker centred in the view, shrunk to fit if larger, and selects it. */
    public void addSticker(Sticker sticker) {
        sticker.view = this;
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        fit(sticker);
        stickers.add(sticker);
        current = sticker;
        listener.onStickerAdded(sticker);
        invalidate();
    }

    /** Keeps a sticker whose size changed centred where it was, then fits it in the view. */
    void resized(Sticker sticker, int oldWidth, int oldHeight) {
        sticker.matrix.preTranslate((oldWidth - sticker.getWidth()) / 2f, (oldHeight - sticker.getHeight()) / 2f);
        fit(sticker);
        invalidate();
    }

    /** Shrinks the sticker about its centre if it is larger than the view, then moves it inside. */
    private void fit(Sticker sticker) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF bounds = sticker.getMappedBounds();
        float scale = Math.min(1f, Math.min(getWidth() / bounds.width(), getHeight() / bounds.height()));
        sticker.matrix.postScale(scale, scale, bounds.centerX(), bounds.centerY());
        bounds = sticker.getMappedBounds();
        sticker.matrix.postTranslate(inside(bounds.left, bounds.right, getWidth()), inside(bounds.top, bounds.bottom, getHeight()));
    }

    /** How far to move a span from start to end so that it lies within 0..size (it is no longer than size). */
    private static float inside(float start, float end, int size) {
        return start < 0 ? -start : end > size ? size - end : 0;
    }

    void removeCurrentSticker() {
        Sticker removed = current;
        stickers.remove(removed);
        current = null;
        listener.onStickerDeleted(removed);
        invalidate();
    }

    void flipCurrentSticker() {
        current.flippedHorizontally = !current.flippedHorizontally;
        listener.onStickerFlipped(current);
        invalidate();
    }

    /**
     * Scales and turns the selected sticker about the pivot by how the line from (fromX, fromY) to
     * (toX, toY) differs from the one at touch down: the zoom icon measures from the sticker's
     * centre to the finger, two fingers from one to the other.
     */
    void zoomAndRotateCurrentSticker(float fromX, float fromY, float toX, float toY) {
        float scale = (float) Math.hypot(toX - fromX, toY - fromY) / oldDistance;
        float angle = (float) Math.toDegrees(Math.atan2(toY - fromY, toX - fromX));
        current.matrix.set(downMatrix);
        current.matrix.postScale(scale, scale, pivotX, pivotY);
        current.matrix.postRotate(angle - oldAngle, pivotX, pivotY);
        invalidate();
    }

    void zoomAndRotateCurrentSticker(MotionEvent event) {
        zoomAndRotateCurrentSticker(pivotX, pivotY, event.getX(), event.getY());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || current == null) {
            return;
        }
        float[] c = current.getMappedCorners();
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
        for (BitmapStickerIcon icon : icons) {
            icon.moveTo(c[icon.position * 2], c[icon.position * 2 + 1]);
            icon.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                mode = NONE;
                currentIcon = current == null ? null : findIcon(x, y);
                if (currentIcon == null) {
                    current = findSticker(x, y);
                }
                if (current == null) {
                    break;
                }
                downMatrix.set(current.matrix);
                float[] center = current.getMappedCenter();
                pivotX = center[0];
                pivotY = center[1];
                oldDistance = (float) Math.hypot(x - pivotX, y - pivotY);
                oldAngle = (float) Math.toDegrees(Math.atan2(y - pivotY, x - pivotX));
                if (currentIcon != null) {
                    mode = ICON;
                    currentIcon.iconEvent.onActionDown(this, event);
                } else {
                    mode = DRAG;
                    listener.onStickerTouchedDown(current);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (current != null && current.contains(event.getX(1), event.getY(1))) {
                    mode = ZOOM;
                    downMatrix.set(current.matrix);
                    pivotX = (x + event.getX(1)) / 2;
                    pivotY = (y + event.getY(1)) / 2;
                    oldDistance = (float) Math.hypot(event.getX(1) - x, event.getY(1) - y);
                    oldAngle = (float) Math.toDegrees(Math.atan2(event.getY(1) - y, event.getX(1) - x));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    current.matrix.set(downMatrix);
                    current.matrix.postTranslate(x - downX, y - downY);
                    if (constrained) {
                        float[] c = current.getMappedCenter();
                        current.matrix.postTranslate(Math.max(0, Math.min(getWidth(), c[0])) - c[0],
                                Math.max(0, Math.min(getHeight(), c[1])) - c[1]);
                    }
                    invalidate();
                } else if (mode == ZOOM && event.getPointerCount() > 1) {
                    zoomAndRotateCurrentSticker(x, y, event.getX(1), event.getY(1));
                } else if (mode == ICON) {
                    currentIcon.iconEvent.onActionMove(this, event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == ZOOM) {
                    mode = NONE;
                    listener.onStickerZoomFinished(current);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mode == ICON) {
                    currentIcon.iconEvent.onActionUp(this, event);
                } else if (mode == DRAG && Math.hypot(x - downX, y - downY) < touchSlop) {
                    if (lastClicked == current && event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                        listener.onStickerDoubleTapped(current);
                        lastClicked = null;
                    } else {
                        listener.onStickerClicked(current);
                        lastClicked = current;
                        lastClickTime = event.getEventTime();
                    }
                } else if (mode == DRAG) {
                    listener.onStickerDragFinished(current);
                } else if (current == null) {
                    listener.onStickerNotClicked();
                }
                mode = NONE;
                break;
        }
        invalidate();
        return true;
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        for (BitmapStickerIcon icon : icons) {
            if (icon.isHit(x, y)) {
                return icon;
            }
        }
        return null;
    }

    /** The topmost sticker under the point, or null. */
    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerNotClicked();
    }
}
