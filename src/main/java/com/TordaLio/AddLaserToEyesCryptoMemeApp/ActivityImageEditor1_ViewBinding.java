/*
 * Attaches ActivityImageEditor1's thirty-nine view fields and its one back-button handler to views
 * in a given layout, and detaches them in unbind. The constructor resolves every field with a
 * typed required lookup, then wires Imgback to callonback. unbind nulls the same fields, removes
 * the one listener, and rejects a second call. Field names match their ids except stickerView,
 * whose id is sticker_view, and Imgback is used only for its click and has no field.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.ShapedDraweeView;
import com.xiaopo.flying.sticker.StickerView;

public class ActivityImageEditor1_ViewBinding implements Unbinder {
  private ActivityImageEditor1 target;

  /**
   * This is kept only so unbind can clear the listener on Imgback, since the activity holds no
   * field for it.
   */
  private View imgbackView;

  @UiThread
  public ActivityImageEditor1_ViewBinding(ActivityImageEditor1 target) {
    // This uses the window's decor view as the search root, so the activity's content view must
    // already be set when the binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityImageEditor1_ViewBinding(final ActivityImageEditor1 target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException, naming the field in the message,
    // if the id is absent or the view is not of the given class. A layout change that drops or
    // retypes any of these views therefore stops the whole binding here, before any later field is
    // set.
    target.Cardbw = Utils.findRequiredViewAsType(source, R.id.Cardbw, "field 'Cardbw'", CardView.class);
    target.RvFramlist = Utils.findRequiredViewAsType(source, R.id.RvFramlist, "field 'RvFramlist'", RecyclerView.class);
    target.Rvshapelist = Utils.findRequiredViewAsType(source, R.id.Rvshapelist, "field 'Rvshapelist'", RecyclerView.class);
    target.Rvsticker_list = Utils.findRequiredViewAsType(source, R.id.Rvsticker_list, "field 'Rvsticker_list'", RecyclerView.class);
    target.Rvstickerlist = Utils.findRequiredViewAsType(source, R.id.Rvstickerlist, "field 'Rvstickerlist'", RecyclerView.class);
    target.Rvthumbnails = Utils.findRequiredViewAsType(source, R.id.Rvthumbnails, "field 'Rvthumbnails'", RecyclerView.class);
    target.cardScreen = Utils.findRequiredViewAsType(source, R.id.cardScreen, "field 'cardScreen'", CardView.class);
    target.fltexteditor = Utils.findRequiredViewAsType(source, R.id.fltexteditor, "field 'fltexteditor'", FrameLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.imgBgblur = Utils.findRequiredViewAsType(source, R.id.imgBgblur, "field 'imgBgblur'", ImageView.class);
    target.imgSticker = Utils.findRequiredViewAsType(source, R.id.imgSticker, "field 'imgSticker'", ImageView.class);
    // These five are ShapedDraweeView, the app's own view class, so the layout must declare
    // exactly that class at these ids or the cast fails.
    target.imgadd = Utils.findRequiredViewAsType(source, R.id.imgadd, "field 'imgadd'", ShapedDraweeView.class);
    target.imgaddb = Utils.findRequiredViewAsType(source, R.id.imgaddb, "field 'imgaddb'", ShapedDraweeView.class);
    target.imgaddl = Utils.findRequiredViewAsType(source, R.id.imgaddl, "field 'imgaddl'", ShapedDraweeView.class);
    target.imgaddr = Utils.findRequiredViewAsType(source, R.id.imgaddr, "field 'imgaddr'", ShapedDraweeView.class);
    target.imgaddt = Utils.findRequiredViewAsType(source, R.id.imgaddt, "field 'imgaddt'", ShapedDraweeView.class);
    target.imgblackbottom = Utils.findRequiredViewAsType(source, R.id.imgblackbottom, "field 'imgblackbottom'", ImageView.class);
    target.imgblackleft = Utils.findRequiredViewAsType(source, R.id.imgblackleft, "field 'imgblackleft'", ImageView.class);
    target.imgblackright = Utils.findRequiredViewAsType(source, R.id.imgblackright, "field 'imgblackright'", ImageView.class);
    target.imgblacktop = Utils.findRequiredViewAsType(source, R.id.imgblacktop, "field 'imgblacktop'", ImageView.class);
    target.imgdone = Utils.findRequiredViewAsType(source, R.id.imgdone, "field 'imgdone'", ImageView.class);
    target.imgdown = Utils.findRequiredViewAsType(source, R.id.imgdown, "field 'imgdown'", ImageView.class);
    target.imgnon = Utils.findRequiredViewAsType(source, R.id.imgnon, "field 'imgnon'", ImageView.class);
    target.imgtemp = Utils.findRequiredViewAsType(source, R.id.imgtemp, "field 'imgtemp'", ImageView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    target.llTextshape = Utils.findRequiredViewAsType(source, R.id.llTextshape, "field 'llTextshape'", LinearLayout.class);
    target.llbackground = Utils.findRequiredViewAsType(source, R.id.llbackground, "field 'llbackground'", LinearLayout.class);
    target.llblackwhite = Utils.findRequiredViewAsType(source, R.id.llblackwhite, "field 'llblackwhite'", LinearLayout.class);
    target.llemoji = Utils.findRequiredViewAsType(source, R.id.llemoji, "field 'llemoji'", LinearLayout.class);
    target.llframe = Utils.findRequiredViewAsType(source, R.id.llframe, "field 'llframe'", LinearLayout.class);
    target.llframelist = Utils.findRequiredViewAsType(source, R.id.llframelist, "field 'llframelist'", LinearLayout.class);
    target.llsticker = Utils.findRequiredViewAsType(source, R.id.llsticker, "field 'llsticker'", LinearLayout.class);
    target.llstickerlayer = Utils.findRequiredViewAsType(source, R.id.llstickerlayer, "field 'llstickerlayer'", LinearLayout.class);
    target.lltexteditor = Utils.findRequiredViewAsType(source, R.id.lltexteditor, "field 'lltexteditor'", LinearLayout.class);
    target.rlmainscreen = Utils.findRequiredViewAsType(source, R.id.rlmainscreen, "field 'rlmainscreen'", RelativeLayout.class);
    target.sbOpacitybar = Utils.findRequiredViewAsType(source, R.id.sbOpacitybar, "field 'sbOpacitybar'", SeekBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    // This is the one field whose name differs from its id: the layout id is sticker_view.
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    target.tvShape = Utils.findRequiredViewAsType(source, R.id.tvShape, "field 'tvShape'", TextView.class);
    // Imgback, with its capital-I id, is looked up only for its click. The description names the
    // handler so that a missing id produces a readable error.
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    imgbackView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not run callonback
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // callonback takes no argument, so the clicked view p0 is not passed on.
        target.callonback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityImageEditor1 target = this.target;
    // A second unbind fails here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected while the activity object may still live.
    // Any later use of these fields sees null rather than a stale view.
    target.Cardbw = null;
    target.RvFramlist = null;
    target.Rvshapelist = null;
    target.Rvsticker_list = null;
    target.Rvstickerlist = null;
    target.Rvthumbnails = null;
    target.cardScreen = null;
    target.fltexteditor = null;
    target.imgBg = null;
    target.imgBgblur = null;
    target.imgSticker = null;
    target.imgadd = null;
    target.imgaddb = null;
    target.imgaddl = null;
    target.imgaddr = null;
    target.imgaddt = null;
    target.imgblackbottom = null;
    target.imgblackleft = null;
    target.imgblackright = null;
    target.imgblacktop = null;
    target.imgdone = null;
    target.imgdown = null;
    target.imgnon = null;
    target.imgtemp = null;
    target.llFilter = null;
    target.llTextshape = null;
    target.llbackground = null;
    target.llblackwhite = null;
    target.llemoji = null;
    target.llframe = null;
    target.llframelist = null;
    target.llsticker = null;
    target.llstickerlayer = null;
    target.lltexteditor = null;
    target.rlmainscreen = null;
    target.sbOpacitybar = null;
    target.scrollView = null;
    target.stickerView = null;
    target.tvShape = null;

    // The listener's closure holds the activity, so removing it breaks that reference from the
    // view tree to the activity.
    imgbackView.setOnClickListener(null);
    imgbackView = null;
  }
}
