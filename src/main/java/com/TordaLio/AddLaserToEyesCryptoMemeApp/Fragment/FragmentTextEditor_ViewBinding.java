/*
 * Looks up each required view by id in the inflated layout and assigns it to the matching field of
 * FragmentTextEditor; unbind later sets all those fields to null. findRequiredViewAsType fails
 * with an exception naming the field if an id is missing or has the wrong type, so the layout must
 * contain every listed id. After unbind the fragment's view fields are null, so code that touches
 * them must not run afterwards.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp.Fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.DottedSeekbar;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.R;

public class FragmentTextEditor_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used to detect a second unbind.
   */
  private FragmentTextEditor target;

  public FragmentTextEditor_ViewBinding(FragmentTextEditor target, View source) {
    this.target = target;

    target.Cardtext = Utils.findRequiredViewAsType(source, R.id.Cardtext, "field 'Cardtext'", CardView.class);
    target.Llcolor = Utils.findRequiredViewAsType(source, R.id.Llcolor, "field 'Llcolor'", LinearLayout.class);
    target.Rltextview = Utils.findRequiredViewAsType(source, R.id.Rltextview, "field 'Rltextview'", RelativeLayout.class);
    target.RvFontlist = Utils.findRequiredViewAsType(source, R.id.RvFontlist, "field 'RvFontlist'", RecyclerView.class);
    target.Rvcolorlist = Utils.findRequiredViewAsType(source, R.id.Rvcolorlist, "field 'Rvcolorlist'", RecyclerView.class);
    target.borderSeekbar = Utils.findRequiredViewAsType(source, R.id.borderSeekbar, "field 'borderSeekbar'", SeekBar.class);
    target.edttext = Utils.findRequiredViewAsType(source, R.id.edttext, "field 'edttext'", AutoCompleteTextView.class);
    target.imgdown = Utils.findRequiredViewAsType(source, R.id.imgdown, "field 'imgdown'", ImageView.class);
    target.llAddText = Utils.findRequiredViewAsType(source, R.id.llAddText, "field 'llAddText'", LinearLayout.class);
    target.llCahngeText = Utils.findRequiredViewAsType(source, R.id.llCahngeText, "field 'llCahngeText'", LinearLayout.class);
    target.llTextColor = Utils.findRequiredViewAsType(source, R.id.llTextColor, "field 'llTextColor'", LinearLayout.class);
    target.llTextalign = Utils.findRequiredViewAsType(source, R.id.llTextalign, "field 'llTextalign'", LinearLayout.class);
    target.llTextbackground = Utils.findRequiredViewAsType(source, R.id.llTextbackground, "field 'llTextbackground'", LinearLayout.class);
    target.llTextshadow = Utils.findRequiredViewAsType(source, R.id.llTextshadow, "field 'llTextshadow'", LinearLayout.class);
    target.llTextstyle = Utils.findRequiredViewAsType(source, R.id.llTextstyle, "field 'llTextstyle'", LinearLayout.class);
    target.llback = Utils.findRequiredViewAsType(source, R.id.llback, "field 'llback'", LinearLayout.class);
    target.llborder = Utils.findRequiredViewAsType(source, R.id.llborder, "field 'llborder'", LinearLayout.class);
    target.seekBarColorPicker = Utils.findRequiredViewAsType(source, R.id.seekBarColorPicker, "field 'seekBarColorPicker'", SeekBar.class);
    target.seekBarshadowcolor = Utils.findRequiredViewAsType(source, R.id.seekBarshadowcolor, "field 'seekBarshadowcolor'", DottedSeekbar.class);
    // The id and the field name differ on purpose: the layout's seekbartextspace view is stored in
    // seekbarletterpadding, which drives the "letterspace" setting.
    target.seekbarletterpadding = Utils.findRequiredViewAsType(source, R.id.seekbartextspace, "field 'seekbarletterpadding'", SeekBar.class);
    target.seekbartextsize = Utils.findRequiredViewAsType(source, R.id.seekbartextsize, "field 'seekbartextsize'", SeekBar.class);
    target.txtscrollView = Utils.findRequiredViewAsType(source, R.id.txtscrollView, "field 'txtscrollView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentTextEditor target = this.target;
    // A second call throws instead of doing nothing, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.Cardtext = null;
    target.Llcolor = null;
    target.Rltextview = null;
    target.RvFontlist = null;
    target.Rvcolorlist = null;
    target.borderSeekbar = null;
    target.edttext = null;
    target.imgdown = null;
    target.llAddText = null;
    target.llCahngeText = null;
    target.llTextColor = null;
    target.llTextalign = null;
    target.llTextbackground = null;
    target.llTextshadow = null;
    target.llTextstyle = null;
    target.llback = null;
    target.llborder = null;
    target.seekBarColorPicker = null;
    target.seekBarshadowcolor = null;
    target.seekbarletterpadding = null;
    target.seekbartextsize = null;
    target.txtscrollView = null;
  }
}
