/*
 * Draws a fixed string along a circular arc whose sweep is set by a SeekBar. The activity turns
 * the bar's progress into mRadius, and the inner view reads that field each time it draws. onDraw
 * turns mRadius into a sweep angle. It then sizes a square so that an arc of that angle is as long
 * as the text, fills the square yellow and draws the text along the arc. Each progress change
 * removes and re-adds the view so that it draws again with the new value.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AndroidDrawActivity extends Activity implements SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "com.textonphoto.photomaker.AndroidDrawActivity";

    private boolean mIsClock = true;
    private int rotation_degree = 180;

    int mRadius;
    private LinearLayout llMainFrame;
    private MyView myView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.curv);

        SeekBar radiusSeekBar = this.findViewById(R.id.seekBar);
        radiusSeekBar.setOnSeekBarChangeListener(this);
        // Progress is shifted by 360, so 360 maps to 0. Values from -8 to 0 snap to -8. This keeps
        // the later angle (mRadius + 6) away from zero; -6 would otherwise give angle 0 and divide
        // by zero in onDraw.
        mRadius = radiusSeekBar.getProgress() - 360;
        if (mRadius <= 0 && mRadius >= -8) mRadius = -8;

        llMainFrame = this.findViewById(R.id.tcl_llMainFrame);
        myView = new MyView(this);
        myView.setDrawParams();
        llMainFrame.addView(myView);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        Log.d(TAG, "onProgressChanged:progress= " + progress);
        // This mapping must stay the same as the one in onCreate.
        mRadius = seekBar.getProgress() - 360;
        if (mRadius <= 0 && mRadius >= -8) mRadius = -8;

        // Re-adding the view makes it lay out and draw again, so onDraw picks up the new mRadius.
        llMainFrame.removeAllViews();
        myView.setDrawParams();
        llMainFrame.addView(myView);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The class is inner and not static, so onDraw reads the activity's mRadius directly.
     */
    public class MyView extends View {
        private String message = "Sample Text ";

        private int left;
        private int top;
        private int right;
        private int bottom;

        private Paint mPaintText;

        private Path mArc;
        private Path textPath;
        private RectF oval;

        public MyView(Context context) {
            super(context);
        }

        public void setDrawParams() {
            Log.d(TAG, "mRadius: " + mRadius);
            Log.d(TAG, "right: " + right);
            Log.d(TAG, "bottom: " + bottom);

            mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaintText.setStyle(Paint.Style.FILL_AND_STROKE);
            mPaintText.setColor(Color.RED);
            mPaintText.setTextSize(50);

        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            textPath = new Path();
            final Paint backColour = new Paint();
            final Paint penColour = new Paint();
            final Paint strokeColour = new Paint();


            float fixedRadius = getWidth() * 1f;
            penColour.setAntiAlias(true);
            penColour.setColor(Color.BLACK);
            penColour.setTextSize(50);
            penColour.setStyle(Paint.Style.FILL);

            strokeColour.setAntiAlias(true);
            strokeColour.setTextSize(penColour.getTextSize());
            strokeColour.setTypeface(penColour.getTypeface());
            strokeColour.setTextAlign(penColour.getTextAlign());

            strokeColour.setColor(Color.RED);
            strokeColour.setStrokeWidth(2);

            String text = message.replace("\n", " ");

            float letterSpacing = 20;


            // Sweep angle in degrees; mRadius at 360 or beyond is clamped to ±359. Example:
            // progress 450 gives mRadius 90, which gives angle 96.
            int angle = mRadius + 6;
            if (mRadius >= 360) {
                angle = 360 - 1;
            } else if (mRadius <= -360) {
                angle = -359;
            }

            // The spacing term simplifies to letterSpacing, so the 12-character message gains 20
            // px.
            float textWidth = penColour.measureText(text) + (text.length() - 1) * (letterSpacing / (text.length() - 1));
            float strokeWidth = 0.0f;


            // A stroke width of 2 adds 4 to the width and shifts the text start by 2 along the
            // path.
            if (strokeColour.getStrokeWidth() > 0) {
                textWidth += strokeColour.getStrokeWidth() * 2;
                strokeWidth += strokeColour.getStrokeWidth();
            }
            // Despite its name, this value is the circle's diameter, d = L·360 / (|angle|·π).
            // Example: a width of 300 at 96° gives about 358.
            float circumference = (float) ((textWidth * 360 / Math.abs(angle)) / Math.PI);

            float x = 1f * (getWidth() - 1) * 0.5f;
            float y = 1f * (getHeight() - 1) * 0.5f;

            // With x = (width−1)/2, (fixedRadius − 2x) is about 1, so the square is centred
            // horizontally and its top sits at the view's vertical centre.
            float left = (int) x + (fixedRadius - x * 2f - circumference) / 2f;
            float top = (int) y;
            int startAngle;

            // A positive angle centres the arc on 270°, the top of the circle. A negative angle
            // centres it on 90°, the bottom, and sweeps counter-clockwise so the text still reads
            // left to right. In that case the square is moved up so it ends just above the centre.
            if (angle > 0) {
                startAngle = 270;

            } else {
                top += 1f * getHeight() - y * 2 - circumference - 10;
                startAngle = 90;
                if (strokeColour.getStrokeWidth() > 0) {
                    top -= strokeColour.getStrokeWidth();
                }
            }

            textPath.reset();
            backColour.setColor(Color.YELLOW);
            canvas.drawRect(
                    new RectF(
                            left,
                            top,
                            left + circumference,
                            top + circumference
                    ), backColour);

            // The start is startAngle − angle/2 in integer division. Example: angle 96 starts at
            // 222 and ends at 318.
            textPath.addArc(
                    new RectF(
                            left,
                            top,
                            left + circumference,
                            top + circumference

                    ), startAngle - angle / 2, angle

            );


            canvas.drawTextOnPath(text, textPath, strokeWidth, 0, penColour);

        }
    }

}
