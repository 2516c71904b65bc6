/*
 * Connects ActivityLifofquotes to its layout by finding the three annotated views and the back
 * image, assigning the views to the activity's fields, and routing back clicks to callonback.
 * unbind reverses all of this, and only once.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityLifofquotes_ViewBinding implements Unbinder {
  private ActivityLifofquotes target;

  private View imgbackView;

  public ActivityLifofquotes_ViewBinding(ActivityLifofquotes target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityLifofquotes_ViewBinding(final ActivityLifofquotes target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and names the
    // field in the message.
    target.RvCatlist = Utils.findRequiredViewAsType(source, R.id.RvCatlist, "field 'RvCatlist'", RecyclerView.class);
    target.llbanner = Utils.findRequiredViewAsType(source, R.id.llbanner, "field 'llbanner'", LinearLayout.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    imgbackView = view;
    // DebouncingOnClickListener ignores a tap that arrives right after one it handled, so a double
    // tap calls callonback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityLifofquotes target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RvCatlist = null;
    target.llbanner = null;
    target.tvtitle = null;

    imgbackView.setOnClickListener(null);
    imgbackView = null;
  }
}
