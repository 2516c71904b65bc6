/*
 * Binds ActivityListofImages' two view fields by id, searching the activity's decor view unless a
 * source view is given. Each view must exist and have the stated type. unbind nulls both fields
 * and works only once.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityListofImages_ViewBinding implements Unbinder {
  private ActivityListofImages target;

  public ActivityListofImages_ViewBinding(ActivityListofImages target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityListofImages_ViewBinding(ActivityListofImages target, View source) {
    this.target = target;

    target.Rvcategory = Utils.findRequiredViewAsType(source, R.id.Rvcategory, "field 'Rvcategory'", RecyclerView.class);
    target.llbanner = Utils.findRequiredViewAsType(source, R.id.llbanner, "field 'llbanner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityListofImages target = this.target;
    // A second unbind fails here because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Rvcategory = null;
    target.llbanner = null;
  }
}
