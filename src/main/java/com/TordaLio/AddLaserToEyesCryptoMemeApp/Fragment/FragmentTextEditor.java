/*
 * Shows the text-editing tools for an image editor and sends every change to the hosting
 * ActivityImageEditor1, which it assumes is the host. Typing goes to settask. The spacing, size
 * and border seekbars go to setletterspace with a mode string. The alpha and shadow seekbars write
 * the host's color, x and y fields and then call updateResultData with the host's TAG. A tool
 * click first hides the optional seekbars and closes open panels, then opens that tool's panel and
 * sets TAG so later color updates reach that target. Views are bound in onCreateView before inti
 * wires the listeners, and arguments must carry a "text" string.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.ActivityImageEditor1;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.ActivityLifofCategory;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.DottedSeekbar;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.HorizontalRecyclerAdapter;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.HorizontalcolorRecyclerAdapter;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.R;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.loadpopup;

public class FragmentTextEditor extends Fragment implements View.OnClickListener, TextWatcher {

    @BindView(R.id.edttext)
    AutoCompleteTextView edttext;

    @BindView(R.id.imgdown)
    ImageView imgdown;

    @BindView(R.id.llTextColor)
    LinearLayout llTextColor;

    @BindView(R.id.llTextbackground)
    LinearLayout llTextbackground;

    @BindView(R.id.llTextstyle)
    LinearLayout llTextstyle;

    @BindView(R.id.llTextalign)
    LinearLayout llTextalign;

    @BindView(R.id.llTextshadow)
    LinearLayout llTextshadow;

    @BindView(R.id.llAddText)
    LinearLayout llAddText;

    @BindView(R.id.llborder)
    LinearLayout llborder;

    @BindView(R.id.llback)
    LinearLayout llback;

    @BindView(R.id.llCahngeText)
    LinearLayout llCahngeText;

    @BindView(R.id.seekBarColorPicker)
    SeekBar seekBarColorPicker;

    @BindView(R.id.seekBarshadowcolor)
    DottedSeekbar seekBarshadowcolor;

    @BindView(R.id.borderSeekbar)
    SeekBar borderSeekbar;

    @BindView(R.id.seekbartextspace)
    SeekBar seekbarletterpadding;

    @BindView(R.id.seekbartextsize)
    SeekBar seekbartextsize;

    @BindView(R.id.Cardtext)
    CardView Cardtext;

    @BindView(R.id.Llcolor)
    LinearLayout Llcolor;

    @BindView(R.id.Rvcolorlist)
    RecyclerView Rvcolorlist;

    @BindView(R.id.RvFontlist)
    RecyclerView RvFontlist;

    @BindView(R.id.Rltextview)
    RelativeLayout Rltextview;

    @BindView(R.id.txtscrollView)
    LinearLayout txtscrollView;

    /**
     * Holds the array reference the loadpopup singleton had when this fragment was constructed,
     * before inti calls getfont; the font adapter receives this same reference.
     */
    public String[] fontpath;

    /**
     * The public no-argument constructor lets Android recreate the fragment; it needs no arguments
     * because fontpath comes from the singleton.
     */
    public FragmentTextEditor() {
        fontpath = loadpopup.getInstance().fontpath;
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragmenttexteditor, viewGroup, false);
        ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind, because inti uses the bound view fields straight away.
        inti();
        return view;
    }

    public void inti() {
        imgdown.setOnClickListener(this);

        llTextColor.setOnClickListener(this);
        llTextstyle.setOnClickListener(this);
        llTextalign.setOnClickListener(this);
        llTextshadow.setOnClickListener(this);
        llTextbackground.setOnClickListener(this);
        llAddText.setOnClickListener(this);
        llback.setOnClickListener(this);
        llCahngeText.setOnClickListener(this);
        llborder.setOnClickListener(this);
        // The shadow seekbar is read in bands of ten by its progress listener below; these calls
        // only decorate the bar.
        seekBarshadowcolor.setDots(new int[]{9, 19, 29});
        seekBarshadowcolor.setDotsDrawable(R.drawable.seekbar_line);

        seekbarletterpadding.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // One host method serves three seekbars; the string ("letterspace", "textsize",
            // "border") tells it which property the raw progress sets.
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                ((ActivityImageEditor1) getActivity()).setletterspace(i, "letterspace");
            }
        });

        seekbartextsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                ((ActivityImageEditor1) getActivity()).setletterspace(i, "textsize");
            }
        });

        seekBarshadowcolor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Maps progress to a shadow offset in four bands, with 10, 20 and 30 meaning no
            // offset. Below 10 gives x = y = i - 10, so 3 gives -7, -7. From 11 to 19 gives x = 10
            // - i and y = i - 10, so 15 gives -5, 5. From 21 to 29 gives x = i - 20 and y = 20 -
            // i, so 25 gives 5, -5. From 31 up gives x = y = i - 30, so 35 gives 5, 5. The host
            // then redraws with its current color and TAG.
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                if (i < 10) {
                    i -= 10;
                    ((ActivityImageEditor1) getActivity()).x = i;
                    ((ActivityImageEditor1) getActivity()).y = i;
                } else if (i == 10 || i == 20 || i == 30) {
                    ((ActivityImageEditor1) getActivity()).y = 0;
                    ((ActivityImageEditor1) getActivity()).x = 0;
                } else if (i < 20) {
                    if (i > 10) {
                        ((ActivityImageEditor1) getActivity()).x = 10 - i;
                        ((ActivityImageEditor1) getActivity()).y = i - 10;
                    }
                } else if (i >= 30) {
                    i -= 30;
                    ((ActivityImageEditor1) getActivity()).x = i;
                    ((ActivityImageEditor1) getActivity()).y = i;
                } else if (i > 20) {
                    ((ActivityImageEditor1) getActivity()).x = i - 20;
                    ((ActivityImageEditor1) getActivity()).y = 20 - i;
                }

                ((ActivityImageEditor1) getActivity()).updateResultData(((ActivityImageEditor1) getActivity()).color, ((ActivityImageEditor1) getActivity()).TAG);
            }
        });

        borderSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                ((ActivityImageEditor1) getActivity()).setletterspace(i, "border");
            }
        });

        seekBarColorPicker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Turns progress 0..100 into inverse alpha. 0 is fully opaque (255) and 100 is fully
            // clear (0). In between it is 255 - (int)(i/100*255), so 40 gives 255 - 102 = 153.
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                if (i == 100) {
                    setAlpha(0);
                } else if (i == 0) {
                    setAlpha(255);
                } else {
                    setAlpha(255 - ((int) ((i / 100.0f) * 255.0f)));
                }
            }
        });

        // If font loading or the adapter setup throws, the exception is only printed and the font
        // grid may be left without an adapter; the color list below is set up either way.
        try {
            loadpopup.getInstance().getfont(getActivity());
            RvFontlist.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            RvFontlist.setHasFixedSize(true);
            RvFontlist.setAdapter(new HorizontalRecyclerAdapter(getActivity(), fontpath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Rvcolorlist.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        Rvcolorlist.setHasFixedSize(true);
        Rvcolorlist.setAdapter(new HorizontalcolorRecyclerAdapter(getActivity(), loadpopup.COLORS));

        // getArguments() must be non-null and hold "text". setText runs before the watcher is
        // added, so the first text does not call settask.
        edttext.setText(getArguments().getString("text"));
        edttext.addTextChangedListener(this);
        edttext.setFocusable(true);
        // The text card starts open, so the first tool click closes it through the shared closing
        // logic in onClick.
        Cardtext.setVisibility(View.VISIBLE);

    }

    /**
     * Sends the whole current text, not just the changed range, on every edit.
     */
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ((ActivityImageEditor1) getActivity()).settask(charSequence.toString());
    }

    /**
     * Keeps the host color's red, green and blue and replaces only its alpha. For example,
     * 0xFF112233 with alpha 153 becomes 0x99112233. It passes the host's current TAG, so it
     * affects whichever target the last tool click chose.
     */
    private void setAlpha(int i) {
        ((ActivityImageEditor1) getActivity()).updateResultData(Color.argb(i, Color.red(((ActivityImageEditor1) getActivity()).color), Color.green(((ActivityImageEditor1) getActivity()).color), Color.blue(((ActivityImageEditor1) getActivity()).color)), ((ActivityImageEditor1) getActivity()).TAG);
    }

    /**
     * Hides only the three seekbars that tool clicks switch on; the spacing and size seekbars are
     * left as they are.
     */
    public void setseekbarview() {
        seekBarColorPicker.setVisibility(View.GONE);
        seekBarshadowcolor.setVisibility(View.GONE);
        borderSeekbar.setVisibility(View.GONE);
    }

    public void onClick(View view) {
        setseekbarview();
        // For the color-panel tools, an open Llcolor is hidden at once rather than animated. The
        // matching case below then sees it not visible and slides it up, so these buttons always
        // reopen the panel with an animation and never toggle it shut.
        if (view.getId() == R.id.llTextColor
                || view.getId() == R.id.llTextbackground
                || view.getId() == R.id.llTextshadow
                || view.getId() == R.id.llborder
                || view.getId() == R.id.lltextureshader) {
            if (Llcolor.getVisibility() == View.VISIBLE) {
                Llcolor.setVisibility(View.GONE);
            }
        } else if (Llcolor.getVisibility() == View.VISIBLE) {
            slideDown(Llcolor);
        }

        // slideDown sets GONE only when its animation ends. The switch below therefore still sees
        // these panels as VISIBLE, and llAddText and llTextstyle then slide them down a second
        // time instead of reopening them.
        if (RvFontlist.getVisibility() == View.VISIBLE) {
            slideDown(RvFontlist);
        }

        if (Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(Cardtext);
        }

        switch (view.getId()) {
            case R.id.imgdown:
                dismissKeyboard();
                // The panels just sent to slideDown are still VISIBLE here, so this branch hides
                // them at once rather than waiting for their animations.
                if (Llcolor.getVisibility() == View.VISIBLE || RvFontlist.getVisibility() == View.VISIBLE || Cardtext.getVisibility() == View.VISIBLE) {
                    Llcolor.setVisibility(View.GONE);
                    RvFontlist.setVisibility(View.GONE);
                    Cardtext.setVisibility(View.GONE);
                    return;
                }
                return;
            case R.id.llAddText:
                edttext.setFocusable(true);
                if (Cardtext.getVisibility() != View.VISIBLE) {
                    slideUp(Cardtext);
                    return;
                } else {
                    slideDown(Cardtext);
                    return;
                }
            case R.id.llCahngeText:
                // Request code 33 is started from the activity, so the result goes to the
                // activity's onActivityResult, not to this fragment.
                getActivity().startActivityForResult(new Intent(getActivity(), ActivityLifofCategory.class), 33);
                return;
            // Each color-type tool shows its own seekbar, toggles the color panel and sets TAG.
            // The values are "T_color", "T_bgcolor", "T_shadowcolor" and "T_bcolor", and setAlpha
            // and the shadow listener read this TAG when they call the host.
            case R.id.llTextColor:
                seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                ((ActivityImageEditor1) getActivity()).TAG = "T_color";
                return;
            case R.id.llTextalign:
                ((ActivityImageEditor1) getActivity()).setalignment();
                return;
            case R.id.llTextbackground:
                seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                ((ActivityImageEditor1) getActivity()).TAG = "T_bgcolor";
                return;
            case R.id.llTextshadow:
                seekBarshadowcolor.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                ((ActivityImageEditor1) getActivity()).TAG = "T_shadowcolor";
                return;
            case R.id.llTextstyle:
                if (RvFontlist.getVisibility() != View.VISIBLE) {
                    slideUp(RvFontlist);
                    return;
                } else {
                    slideDown(RvFontlist);
                    return;
                }
            case R.id.llback:
                ((ActivityImageEditor1) getActivity()).onBackPressed();
                return;
            case R.id.llborder:
                borderSeekbar.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                ((ActivityImageEditor1) getActivity()).TAG = "T_bcolor";
                return;
            default:
                return;
        }
    }

    /**
     * Hides imgdown at once and leaves the view VISIBLE until the bottom_down animation ends, then
     * sets it GONE.
     */
    public void slideDown(final View view) {
        imgdown.setVisibility(View.GONE);
        Animation loadAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        view.startAnimation(loadAnimation);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The view is made visible before it animates, so the bottom_up animation is drawn. imgdown
     * comes back only when that animation ends, which undoes the earlier hiding in slideDown.
     */
    public void slideUp(final View view) {
        view.setVisibility(View.VISIBLE);
        Animation loadAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        view.startAnimation(loadAnimation);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                imgdown.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Uses edttext's window token to close the soft keyboard; any exception, such as a missing
     * activity, is printed and ignored.
     */
    public void dismissKeyboard() {
        try {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edttext.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This and afterTextChanged are left empty on purpose; the TextWatcher contract requires them,
     * but only onTextChanged forwards text.
     */
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void afterTextChanged(Editable editable) {
    }
}
