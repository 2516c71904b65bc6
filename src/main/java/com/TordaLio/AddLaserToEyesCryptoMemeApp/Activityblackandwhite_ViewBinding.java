/*
 * Connects Activityblackandwhite to its layout the way ButterKnife.bind does. The constructor
 * finds each annotated view by id under a root view, stores it in the matching activity field, and
 * wires the back arrow to callonback. unbind reverses this by nulling every field and detaching
 * the back-arrow listener. It may be called only once per binding, because the first call clears
 * the target reference it needs.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.ShapedDraweeView;

public class Activityblackandwhite_ViewBinding implements Unbinder {
    private Activityblackandwhite target;

    private View imgbackView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public Activityblackandwhite_ViewBinding(Activityblackandwhite target) {
        this(target, target.getWindow().getDecorView());
    }

    public Activityblackandwhite_ViewBinding(final Activityblackandwhite target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException if the id is absent from the
        // layout or the view has another class; the quoted text names the field in that error.
        target.Cardbw = Utils.findRequiredViewAsType(source, R.id.Cardbw, "field 'Cardbw'", CardView.class);
        target.cardScreen = Utils.findRequiredViewAsType(source, R.id.cardScreen, "field 'cardScreen'", CardView.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
        target.imgaddb = Utils.findRequiredViewAsType(source, R.id.imgaddb, "field 'imgaddb'", ShapedDraweeView.class);
        target.imgaddl = Utils.findRequiredViewAsType(source, R.id.imgaddl, "field 'imgaddl'", ShapedDraweeView.class);
        target.imgaddr = Utils.findRequiredViewAsType(source, R.id.imgaddr, "field 'imgaddr'", ShapedDraweeView.class);
        target.imgaddt = Utils.findRequiredViewAsType(source, R.id.imgaddt, "field 'imgaddt'", ShapedDraweeView.class);
        target.imgblackbottom = Utils.findRequiredViewAsType(source, R.id.imgblackbottom, "field 'imgblackbottom'", ImageView.class);
        target.imgblackleft = Utils.findRequiredViewAsType(source, R.id.imgblackleft, "field 'imgblackleft'", ImageView.class);
        target.imgblackright = Utils.findRequiredViewAsType(source, R.id.imgblackright, "field 'imgblackright'", ImageView.class);
        target.imgblacktop = Utils.findRequiredViewAsType(source, R.id.imgblacktop, "field 'imgblacktop'", ImageView.class);
        target.imgdone = Utils.findRequiredViewAsType(source, R.id.imgdone, "field 'imgdone'", ImageView.class);
        target.imgnon = Utils.findRequiredViewAsType(source, R.id.imgnon, "field 'imgnon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        // The back view is kept in a field only so that unbind can remove its listener later.
        imgbackView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been posted
        // back to the main thread, so a rapid double tap calls callonback only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callonback();
            }
        });
    }

    @Override
    public void unbind() {
        Activityblackandwhite target = this.target;
        // A second unbind throws because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Cardbw = null;
        target.cardScreen = null;
        target.imgBg = null;
        target.imgaddb = null;
        target.imgaddl = null;
        target.imgaddr = null;
        target.imgaddt = null;
        target.imgblackbottom = null;
        target.imgblackleft = null;
        target.imgblackright = null;
        target.imgblacktop = null;
        target.imgdone = null;
        target.imgnon = null;

        imgbackView.setOnClickListener(null);
        imgbackView = null;
    }
}
