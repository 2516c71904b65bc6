/*
 * Connects ActivityLifofSmokeEffect's three view fields to views in its layout and clears them
 * again. The one-argument constructor searches the activity window's decor view; unbind nulls the
 * fields and throws on a second call.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityLifofSmokeEffect_ViewBinding implements Unbinder {
  private ActivityLifofSmokeEffect target;

  public ActivityLifofSmokeEffect_ViewBinding(ActivityLifofSmokeEffect target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityLifofSmokeEffect_ViewBinding(ActivityLifofSmokeEffect target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.RvCatlist = Utils.findRequiredViewAsType(source, R.id.RvCatlist, "field 'RvCatlist'", RecyclerView.class);
    target.llbanner = Utils.findRequiredViewAsType(source, R.id.llbanner, "field 'llbanner'", LinearLayout.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityLifofSmokeEffect target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RvCatlist = null;
    target.llbanner = null;
    target.tvtitle = null;
  }
}
