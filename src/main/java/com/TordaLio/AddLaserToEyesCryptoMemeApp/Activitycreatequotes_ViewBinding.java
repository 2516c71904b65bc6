/*
 * Binds the six annotated fields of Activitycreatequotes to views found by id under a root view,
 * and sends clicks on the back arrow to callonback through a debouncing listener. unbind nulls
 * those fields and detaches the listener. Because it clears the target first, a second call
 * throws.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activitycreatequotes_ViewBinding implements Unbinder {
    private Activitycreatequotes target;

    private View imgbackView;

    /**
     * Searches from the decor view, which holds the layout only after setContentView has run.
     */
    public Activitycreatequotes_ViewBinding(Activitycreatequotes target) {
        this(target, target.getWindow().getDecorView());
    }

    public Activitycreatequotes_ViewBinding(final Activitycreatequotes target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another class, naming the field
        // in the message, so the layout and the fields must match.
        target.Cardcamera = Utils.findRequiredViewAsType(source, R.id.Cardcamera, "field 'Cardcamera'", CardView.class);
        target.btnShareImage = Utils.findRequiredViewAsType(source, R.id.btnShareImage, "field 'btnShareImage'", Button.class);
        target.btnShareText = Utils.findRequiredViewAsType(source, R.id.btnShareText, "field 'btnShareText'", Button.class);
        target.imgbg = Utils.findRequiredViewAsType(source, R.id.imgbg, "field 'imgbg'", ImageView.class);
        target.screen = Utils.findRequiredViewAsType(source, R.id.screen, "field 'screen'", RelativeLayout.class);
        target.tvlbl = Utils.findRequiredViewAsType(source, R.id.tvlbl, "field 'tvlbl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        imgbackView = view;
        // Debouncing drops repeat taps made before the first click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callonback();
            }
        });
    }

    @Override
    public void unbind() {
        Activitycreatequotes target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Cardcamera = null;
        target.btnShareImage = null;
        target.btnShareText = null;
        target.imgbg = null;
        target.screen = null;
        target.tvlbl = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        imgbackView.setOnClickListener(null);
        imgbackView = null;
    }
}
