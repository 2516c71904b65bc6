package com.TordaLio.AddLaserToEyesCryptoMemeApp.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.GenericDraweeView;

/**
 * The Fresco drawee used for the black-and-white overlay layers. It is a GenericDraweeView, so it
 * inflates even before Fresco.initialize; setController needs Fresco initialised.
 */
public class ShapedDraweeView extends GenericDraweeView {

    public ShapedDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
