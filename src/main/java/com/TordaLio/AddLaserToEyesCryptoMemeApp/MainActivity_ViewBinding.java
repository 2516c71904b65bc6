/*
 * Connects MainActivity's seven view fields to the views in its layout and can later clear them.
 * Each field is looked up by id and cast to its declared type, and the lookup fails when a
 * required view is missing. unbind can succeed only once.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // With no root view given, the window's decor view is used, so every view in the
        // activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.Llbtntext = Utils.findRequiredViewAsType(source, R.id.Llbtntext, "field 'Llbtntext'", LinearLayout.class);
        target.Llpipview = Utils.findRequiredViewAsType(source, R.id.Llpipview, "field 'Llpipview'", LinearLayout.class);
        target.bottpmview = Utils.findRequiredViewAsType(source, R.id.bottpmview, "field 'bottpmview'", LinearLayout.class);
        target.btnCamera = Utils.findRequiredViewAsType(source, R.id.btnCamera, "field 'btnCamera'", ImageView.class);
        target.btnGallery = Utils.findRequiredViewAsType(source, R.id.btnGallery, "field 'btnGallery'", ImageView.class);
        target.imgcamera = Utils.findRequiredViewAsType(source, R.id.imgcamera, "field 'imgcamera'", ImageView.class);
        target.imggallery = Utils.findRequiredViewAsType(source, R.id.imggallery, "field 'imggallery'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind finds target already null and throws. This guards against releasing the
        // bindings twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.Llbtntext = null;
        target.Llpipview = null;
        target.bottpmview = null;
        target.btnCamera = null;
        target.btnGallery = null;
        target.imgcamera = null;
        target.imggallery = null;
    }
}
