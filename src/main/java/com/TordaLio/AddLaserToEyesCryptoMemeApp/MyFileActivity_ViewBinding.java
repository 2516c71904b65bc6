/*
 * Connects MyFileActivity's list, toolbar delete icon and banner fields to its layout, and routes
 * taps on the delete icon to calltodeleteall. The tap listener is debounced, so rapid repeated
 * taps do not open several delete dialogs.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyFileActivity_ViewBinding implements Unbinder {
    private MyFileActivity target;
    private View imgdeleteViewRef;

    public MyFileActivity_ViewBinding(MyFileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyFileActivity_ViewBinding(final MyFileActivity target, View source) {
        this.target = target;
        target.Rvfilelist = Utils.findRequiredViewAsType(source, R.id.Rvfilelist, "field 'Rvfilelist'", RecyclerView.class);
        // The same view is both a bound field and a click target. It is looked up once and then
        // cast to ImageView for the field.
        View view = Utils.findRequiredView(source, R.id.imgdelete, "field 'imgdelete' and method 'calltodeleteall'");
        target.imgdelete = Utils.castView(view, R.id.imgdelete, "field 'imgdelete'", ImageView.class);
        // Kept so that unbind can detach the click listener from the view.
        this.imgdeleteViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.calltodeleteall();
            }
        });
        target.llbanner = Utils.findRequiredViewAsType(source, R.id.llbanner, "field 'llbanner'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyFileActivity target = this.target;
        // A second unbind throws instead of trying to clear bindings that are already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.Rvfilelist = null;
        target.imgdelete = null;
        target.llbanner = null;
        // Removes the listener, so a later tap on the icon no longer reaches the released
        // activity.
        this.imgdeleteViewRef.setOnClickListener(null);
        this.imgdeleteViewRef = null;
    }
}
