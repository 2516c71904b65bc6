/*
 * Binds the RecyclerView and FrameLayout fields of Activitypipimage to views found by id under a
 * root view. It routes clicks on imgDone to callsaveimage through a debouncing listener, so a
 * quick double tap fires only once. unbind clears both fields and the listener, and throws if the
 * binding was already cleared.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activitypipimage_ViewBinding implements Unbinder {
    private Activitypipimage target;

    private View imgDoneView;

    public Activitypipimage_ViewBinding(Activitypipimage target) {
        this(target, target.getWindow().getDecorView());
    }

    public Activitypipimage_ViewBinding(final Activitypipimage target, View source) {
        this.target = target;

        View view;
        target.Rvthumbnails = Utils.findRequiredViewAsType(source, R.id.Rvthumbnails, "field 'Rvthumbnails'", RecyclerView.class);
        target.flPip = Utils.findRequiredViewAsType(source, R.id.flPip, "field 'flPip'", FrameLayout.class);
        // The view is kept in imgDoneView only so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.imgDone, "method 'callsaveimage'");
        imgDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callsaveimage();
            }
        });
    }

    @Override
    public void unbind() {
        Activitypipimage target = this.target;
        // The target is nulled on the first unbind, which is how a repeated call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Rvthumbnails = null;
        target.flPip = null;

        imgDoneView.setOnClickListener(null);
        imgDoneView = null;
    }
}
