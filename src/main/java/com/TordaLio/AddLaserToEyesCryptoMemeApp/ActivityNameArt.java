/*
 * Runs an image-composing screen: a background image and an overlay are loaded by URL from the
 * shared wallpaper list, and the user stacks stickers on top of them. Stickers can be asset
 * drawables, images downloaded by URL, a cropped gallery photo, or editable text stickers. Toolbar
 * clicks arrive in onClick, which closes any open bottom panels, opens or toggles the panel for
 * the chosen tool and, for colour tools, stores a mode string in TAG. Palette picks, slider moves
 * and typed text then reach the StickerView's currently selected sticker through updateResultData,
 * onTextChanged and the seekbar listeners, using shared fields such as color, x, y, borderProgress
 * and align. Saving captures cardScreen into a Constant bitmap and opens the next activity.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.model.modelclass;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.SharedPreference;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.CustomTextView;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.ShapedDraweeView;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.loadpopup;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.backends.pipeline.Fresco;
import io.github.florent37.shapeofview.ShapeOfView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kizitonwose.colorpreference.ColorDialog;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker1;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The adapter and dialog interfaces let each list adapter call back into this activity by
 * position: fonts, shapes, colours and removed suggestions. The TextWatcher part lets the text
 * field's edits be pushed into the selected text sticker.
 */
public class ActivityNameArt extends AppCompatActivity implements View.OnClickListener, HorizontalRecyclerAdapter.AdapterCallback, ShapeRecyclerAdapter.AdaptershapeCallback, StickerRecyclerAdapter.AdapterstickerCallback, HorizontalcolorRecyclerAdapter.AdapterCallback, CustomAutoCompleteAdapter.AdapterremoveCallback, ColorDialog.OnColorSelectedListener, TextWatcher {
    @BindView(R.id.imgaddl)
    ShapeOfView imgaddl;
    @BindView(R.id.imgaddt)
    ShapedDraweeView imgaddt;
    @BindView(R.id.imgaddr)
    ShapedDraweeView imgaddr;
    @BindView(R.id.imgaddb)
    ShapedDraweeView imgaddb;
    @BindView(R.id.tempshape)
    ImageView tempshape;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.sticker_view)
    StickerView stickerView;
    @BindView(R.id.llback)
    LinearLayout llback;
    @BindView(R.id.llblackwhite)
    LinearLayout llblackwhite;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.llframe)
    LinearLayout llframe;
    @BindView(R.id.llTextColor)
    LinearLayout llTextColor;
    @BindView(R.id.llTextstyle)
    LinearLayout llTextstyle;
    @BindView(R.id.llTextalign)
    LinearLayout llTextalign;
    @BindView(R.id.llTextbackground)
    LinearLayout llTextbackground;
    @BindView(R.id.llTextshadow)
    LinearLayout llTextshadow;
    @BindView(R.id.llTextshape)
    LinearLayout llTextshape;
    @BindView(R.id.textfullscreen)
    LinearLayout textfullscreen;
    @BindView(R.id.llbackground)
    LinearLayout llbackground;
    @BindView(R.id.llsticker)
    LinearLayout llsticker;
    @BindView(R.id.llstickerlayer)
    LinearLayout llstickerlayer;
    @BindView(R.id.lltexteditor)
    LinearLayout lltexteditor;
    /**
     * Shared colour panel used by the text colour, text background, shadow, border, texture and
     * layer tools. Which tool it serves at any moment depends only on the TAG string, not on the
     * panel itself.
     */
    @BindView(R.id.Llcolor)
    LinearLayout Llcolor;
    @BindView(R.id.Rvstickerlist)
    RecyclerView Rvstickerlist;
    @BindView(R.id.RvFramlist)
    RecyclerView RvFramlist;
    @BindView(R.id.RvFontlist)
    RecyclerView RvFontlist;
    @BindView(R.id.Cardtext)
    CardView Cardtext;
    /**
     * Text field whose edits are copied into the selected TextSticker1 by onTextChanged. Its
     * content is also saved as a suggestion in onDestroy.
     */
    @BindView(R.id.edttext)
    AutoCompleteTextView edttext;
    @BindView(R.id.Rltextview)
    RelativeLayout Rltextview;
    @BindView(R.id.seekbartextspace)
    SeekBar seekbartextspace;
    @BindView(R.id.seekbartextsize)
    SeekBar seekbartextsize;
    @BindView(R.id.Rvshapelist)
    RecyclerView Rvshapelist;
    @BindView(R.id.llAddText)
    LinearLayout llAddText;
    @BindView(R.id.llCahngeText)
    LinearLayout llCahngeText;
    @BindView(R.id.llemoji)
    LinearLayout llemoji;
    @BindView(R.id.RvPatternlist)
    RecyclerView RvPatternlist;
    @BindView(R.id.Cardbw)
    CardView Cardbw;
    @BindView(R.id.Rvsticker_list)
    RecyclerView Rvsticker_list;
    @BindView(R.id.Rvcolorlist)
    RecyclerView Rvcolorlist;
    /**
     * Full-size view whose background colour tints the whole composition when the "layer" tool is
     * active.
     */
    @BindView(R.id.imgSticker)
    ImageView imgSticker;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.txtscrollView)
    LinearLayout txtscrollView;
    @BindView(R.id.seekBarshadowcolor)
    DottedSeekbar seekBarshadowcolor;
    @BindView(R.id.seekBarColorPicker)
    SeekBar seekBarColorPicker;
    @BindView(R.id.borderSeekbar)
    SeekBar borderSeekbar;
    @BindView(R.id.llframelist)
    LinearLayout llframelist;
    @BindView(R.id.llpatternlist)
    LinearLayout llpatternlist;
    @BindView(R.id.llremovetext)
    LinearLayout llremovetext;
    /**
     * The composed area whose drawing cache becomes the saved bitmap when the user confirms in the
     * imgdone dialog.
     */
    @BindView(R.id.cardScreen)
    CardView cardScreen;
    /**
     * Overlay image loaded from Alsmokelayer. Its image alpha is driven by sbOpacitybar.
     */
    @BindView(R.id.imgBgblur)
    ImageView imgBgblur;
    @BindView(R.id.imgdown)
    ImageView imgdown;
    /**
     * Loading animation shown while remote or cropped images load. While it is visible, the save
     * button does nothing.
     */
    @BindView(R.id.lotti)
    LottieAnimationView lotti;
    @BindView(R.id.imgtextdone)
    ImageView imgtextdone;
    @BindView(R.id.imgdone)
    ImageView imgdone;
    @BindView(R.id.imgnon)
    ImageView imgnon;
    @BindView(R.id.imgblackbottom)
    ImageView imgblackbottom;
    @BindView(R.id.imgblackleft)
    ImageView imgblackleft;
    @BindView(R.id.imgblackright)
    ImageView imgblackright;
    @BindView(R.id.imgblacktop)
    ImageView imgblacktop;
    @BindView(R.id.sbOpacitybar)
    SeekBar sbOpacitybar;
    @BindView(R.id.lltextureshader)
    LinearLayout lltextureshader;
    @BindView(R.id.rlmainscreen)
    RelativeLayout rlmainscreen;
    @BindView(R.id.llborder)
    LinearLayout llborder;
    Bitmap bitmap;
    @BindView(R.id.seekbartextpadding)
    SeekBar seekbartextpadding;
    /**
     * Free text view whose padding, background, shader, shadow and stroke are set by the tools.
     * settextsticker rasterises it into a sticker.
     */
    @BindView(R.id.tvText)
    CustomTextView tvText;
    @BindView(R.id.Rvthumbnails)
    RecyclerView Rvthumbnails;
    File sdImageMainDirectory;
    private FirebaseAnalytics mFirebaseAnalytics;
    Toast toast;

    /**
     * Holds the current colour mode ("T_color", "T_bgcolor", "T_shadowcolor", "T_bcolor",
     * "T_tcolor" or "layer"), which updateResultData switches on. The sticker listener also passes
     * it to Log.d as the log tag, so log lines carry whatever mode was last set.
     */
    public String TAG = "";
    /**
     * Alignment cycle state for llTextalign: 0, 1 or 2. Starting at 1 means the first tap applies
     * ALIGN_NORMAL.
     */
    int align = 1;
    /**
     * Alpha given by settab to every toolbar item except the active one.
     */
    float alpha = 0.4f;
    /**
     * Stroke width for text borders, computed as borderSeekbar progress divided by 10. For
     * example, progress 15 gives 1.5.
     */
    float borderProgress = 1.5f;
    /**
     * Last colour chosen from the palette in oncolorCallback. The opacity slider and the shadow
     * slider rebuild their colours from this value.
     */
    private int color = Color.BLACK;
    String currenttext = "Type here";
    final int[] finalHeight = new int[1];
    final int[] finalWidth = new int[1];

    /**
     * Read from the loadpopup singleton when the activity object is built, which happens before
     * inti calls getfont. Font picks index into this array.
     */
    public String[] fontpath = loadpopup.getInstance().fontpath;
    SharedPreference sharedPreference;
    boolean isfull = true;
    /**
     * Two-stop gradient drawn on seekBarColorPicker. Slot 0 is replaced with each palette pick and
     * slot 1 stays white.
     */
    private int[] mColors = new int[]{
            Color.BLACK,
            Color.WHITE
    };
    /**
     * Drawable ids for the texture list. The SnapRecyclerAdapter built with type 3 turns a tapped
     * entry into a mirrored BitmapShader on tvText.
     */
    public int[] pattern = {R.drawable.p11, R.drawable.p13, R.drawable.p14, R.drawable.p15, R.drawable.p16, R.drawable.p17, R.drawable.p18, R.drawable.p19, R.drawable.p20, R.drawable.p21
            , R.drawable.p23, R.drawable.p24, R.drawable.p25, R.drawable.p26, R.drawable.p27, R.drawable.p28, R.drawable.p29, R.drawable.p30, R.drawable.p1, R.drawable.p3
            , R.drawable.p4, R.drawable.p5, R.drawable.p6, R.drawable.p7, R.drawable.p8, R.drawable.p9, R.drawable.p10};
    /**
     * Drawable ids offered in the shape grid. onMethodCallbackforshape adds the drawable at the
     * tapped position as a sticker.
     */
    public int[] shape = {R.drawable.ic_butterfly, R.drawable.ic_like, R.drawable.ic_apple, R.drawable.ic_certificate_shape, R.drawable.ic_coffee_cup, R.drawable.ic_star, R.drawable.ic_stats};

    Context context;

    /**
     * Suggestion strings rebuilt from suggestionlist each time setsuggestion runs.
     */
    String[] countries;
    ArrayList<modelclass> suggestionlist = new ArrayList<>();

    Shader shader;
    /**
     * Remote URLs for background images and overlay layers, filled from Constant.Wallpaperlist in
     * inti. Both lists are indexed by the same position when the user picks a background.
     */
    ArrayList<String> Alsmokebg = new ArrayList<>();
    ArrayList<String> Alsmokelayer = new ArrayList<>();
    Uri tempuri;
    /**
     * Shadow radius used with the x and y offsets that the shadow slider computes.
     */
    int shadowRadius = 3;
    int x = 2;
    int y = 2;

    static {
        // Loads the native image library when the class is first loaded. If the library is
        // missing, this throws before any activity code runs.
        System.loadLibrary("NativeImageProcessor");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createnameart);

        // Binding must come before inti, because every listener and adapter set up there uses the
        // bound views.
        ButterKnife.bind(this);
        Fresco.initialize(getApplication());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        sharedPreference = new SharedPreference();
        // inti wires every control; see its own comments for the order it needs.
        inti();
    }

    @OnClick(R.id.llback)
    public void callonback() {
        onBackPressed();
    }

    /**
     * Sets this activity as the click handler for every toolbar item and attaches the slider
     * listeners. It then fills the background and overlay lists, starts the initial image loads,
     * builds each recycler list and finally configures the sticker view.
     */
    public void inti() {

        imgdown.setOnClickListener(this);
        llbackground.setOnClickListener(this);
        llTextColor.setOnClickListener(this);
        llTextstyle.setOnClickListener(this);
        llTextalign.setOnClickListener(this);
        llTextshadow.setOnClickListener(this);
        textfullscreen.setOnClickListener(this);
        lltexteditor.setOnClickListener(this);
        llTextshape.setOnClickListener(this);
        llTextbackground.setOnClickListener(this);
        llblackwhite.setOnClickListener(this);
        llsticker.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        llemoji.setOnClickListener(this);
        llstickerlayer.setOnClickListener(this);
        imgdone.setOnClickListener(this);
        llAddText.setOnClickListener(this);
        llback.setOnClickListener(this);
        imgblackbottom.setOnClickListener(this);
        imgblacktop.setOnClickListener(this);
        imgblackleft.setOnClickListener(this);
        imgblackright.setOnClickListener(this);
        imgnon.setOnClickListener(this);
        llCahngeText.setOnClickListener(this);
        llframe.setOnClickListener(this);
        llremovetext.setOnClickListener(this);
        lltextureshader.setOnClickListener(this);
        llborder.setOnClickListener(this);
        imgtextdone.setOnClickListener(this);

        // Keeps a drawing cache on tvText so settextsticker can turn the text view into a bitmap
        // sticker.
        tvText.setDrawingCacheEnabled(true);
        // Tapping the free text view behaves like tapping the Add Text tool.
        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llAddText.performClick();
            }
        });
        // Draws marks at progress 9, 19 and 29 on the shadow slider, using the seekbar_line
        // drawable.
        seekBarshadowcolor.setDots(new int[]{9, 19, 29});
        seekBarshadowcolor.setDotsDrawable(R.drawable.seekbar_line);


        seekbartextpadding.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Applies the same padding on all four sides of tvText. For example, progress 12
                // gives 12 px of padding each way.
                tvText.setPadding(i, i, i, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbartextspace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                try {
                    // With no sticker selected the user is prompted to select one. A selection
                    // that is not a text sticker is silently ignored.
                    if (stickerView.getCurrentSticker() == null) {
                        showAToast();
                    } else if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 sticker = (TextSticker1) stickerView.getCurrentSticker();
                        // Letter spacing is the progress divided by 100. For example, progress 25
                        // gives 0.25; resizeText then re-measures the sticker before it is
                        // redrawn.
                        sticker.setlettesspace(i / 100f);
                        sticker.resizeText();
                        stickerView.invalidate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekbartextsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                try {
                    if (stickerView.getCurrentSticker() == null) {
                        showAToast();
                    } else if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 sticker = (TextSticker1) stickerView.getCurrentSticker();
                        // The progress value is used directly as the text sticker's maximum text
                        // size.
                        sticker.setMaxTextSize(i);
                        sticker.resizeText();
                        stickerView.invalidate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        seekBarshadowcolor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Maps the slider into four direction bands, each 10 steps wide, to get shadow
                // offsets. Progress 5 gives (-5, -5), 15 gives (-5, 5), 25 gives (5, -5) and 35
                // gives (5, 5). Progress 10, 20 and 30 give (0, 0).
                if (i < 10) {
                    x = i - 10;
                    y = i - 10;
                } else if (i == 10 || i == 20 || i == 30) {
                    x = 0;
                    y = 0;
                } else if (i < 20 && i > 10) {
                    x = 10 - i;
                    y = i - 10;
                } else if (i < 30 && i > 20) {
                    x = i - 20;
                    y = 20 - i;
                } else {
                    x = i - 30;
                    y = i - 30;
                }
                // Reapplies the palette colour in whatever mode TAG holds, so the new offsets take
                // effect only when TAG is "T_shadowcolor".
                updateResultData(color);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        borderSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                try {
                    if (stickerView.getCurrentSticker() == null) {
                        showAToast();
                    } else {
                        // The border width is saved in the field so later palette picks in
                        // "T_bcolor" mode reuse it.
                        borderProgress = i / 10f;
                        // The cast assumes the selection is a text sticker. If it is not, the cast
                        // throws, the catch below logs it and nothing is changed.
                        TextSticker1 tx = (TextSticker1) stickerView.getCurrentSticker();
                        tx.setBorderTextColor(color);
                        tx.setStrokeWidth(borderProgress);
                        tx.resizeText();
                        stickerView.invalidate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        sbOpacitybar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            int opacity = 100;

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // ImageView.setAlpha(int) sets image alpha on a 0–255 scale. Each step adds 25, so
                // progress 4 gives 100.
                imgBgblur.setAlpha(i * 25);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekBarColorPicker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Inverts the slider into alpha: 0 is opaque and 100 is transparent. For example,
                // 50 gives 255 - (int) 127.5 = 128. The two end cases give the same result the
                // formula would.
                if (i == 100) {
                    setAlpha(0);
                } else if (i == 0) {
                    setAlpha(255);
                } else {
                    setAlpha(255 - (int) (i / 100f * 255f));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Scans the shared wallpaper list for the two categories. Each category's "images" string
        // is parsed as a JSON array of objects whose "url" values are appended. A parse failure in
        // one category is logged, and the other category is still read.
        for (int i = 0; i < Constant.Wallpaperlist.size(); i++) {
            if (Constant.Wallpaperlist.get(i).category.equals("Smokebg")) {
                try {
                    JSONArray jsonArray = new JSONArray(Constant.Wallpaperlist.get(i).images);

                    for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i1);

                        Alsmokebg.add(jsonObject.getString("url"));
                    }
                    // The background adapter is built only when a "Smokebg" category exists. Its
                    // item count is fixed at the list size at this moment.
                    RvFramlist.setLayoutManager(new LinearLayoutManager(ActivityNameArt.this, LinearLayoutManager.HORIZONTAL, false));
                    RvFramlist.setHasFixedSize(true);
                    SnapRecyclerAdapter smokeBgAdapter = new SnapRecyclerAdapter(ActivityNameArt.this, Alsmokebg, 2);
                    RvFramlist.setAdapter(smokeBgAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (Constant.Wallpaperlist.get(i).category.equals("Smokelayer")) {
                try {
                    JSONArray jsonArray = new JSONArray(Constant.Wallpaperlist.get(i).images);

                    for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i1);

                        Alsmokelayer.add(jsonObject.getString("url"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The background and overlay both use the "position" intent extra, defaulting to 0. If
        // that index is beyond a list, the get throws and the catch skips that image.
        try {

            //Setting up Smoke Background

            Glide.with(ActivityNameArt.this).load(Alsmokebg.get(getIntent().getIntExtra("position", 0))).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgBg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // Setting up Smoke Overlay

            GlideDrawableImageViewTarget imageViewTarget1 = new GlideDrawableImageViewTarget(imgBgblur);
            // The overlay view and the loading animation are shown before the request. The
            // listener hides the animation when the load succeeds or fails.
            imgBgblur.setVisibility(View.VISIBLE);
            lotti.setVisibility(View.VISIBLE);
            Glide.with(ActivityNameArt.this).load(Alsmokelayer.get(getIntent().getIntExtra("position", 0))).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    // Returning false lets Glide carry on with its normal failure handling.
                    lotti.setVisibility(View.GONE);
                    Toast.makeText(ActivityNameArt.this, "Internet Connection is too slow.", Toast.LENGTH_SHORT).show();
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    // Returning false lets Glide put the drawable into imgBgblur through the
                    // target.
                    setscreen(tempuri);
                    lotti.setVisibility(View.GONE);
                    return false;
                }
            }).into(imageViewTarget1);
        } catch (Exception e) {
            lotti.setVisibility(View.GONE);
            e.printStackTrace();
        }
        try {
            // Loads fonts from assets into the singleton before the font grid adapter is given
            // fontpath.
            loadpopup.getInstance().getfont(ActivityNameArt.this);

            // Fonts, shapes and colours each get their own adapter. Stickers, patterns and
            // backgrounds share SnapRecyclerAdapter, with type 1, 3 and 2 respectively.
            RvFontlist.setLayoutManager(new GridLayoutManager(this, 4));
            RvFontlist.setHasFixedSize(true);
            HorizontalRecyclerAdapter FontListAdapter = new HorizontalRecyclerAdapter(this, fontpath);
            RvFontlist.setAdapter(FontListAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Rvshapelist.setLayoutManager(new GridLayoutManager(this, 4));
        Rvshapelist.setHasFixedSize(true);
        ShapeRecyclerAdapter adapter = new ShapeRecyclerAdapter(this, shape);
        Rvshapelist.setAdapter(adapter);
        try {
            // Stickers are read from assets first. The horizontal list gets an adapter only when
            // at least one sticker was found.
            loadpopup.getInstance().getstickerfromasset(this);
            if (loadpopup.getInstance().sticker.length > 0) {
                Rvsticker_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                Rvsticker_list.setHasFixedSize(true);
                SnapRecyclerAdapter emojiAdapter = new SnapRecyclerAdapter(this, loadpopup.getInstance().sticker, 1);
                Rvsticker_list.setAdapter(emojiAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RvPatternlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RvPatternlist.setHasFixedSize(true);
        SnapRecyclerAdapter patternAdapter = new SnapRecyclerAdapter(this, pattern, 3);
        RvPatternlist.setAdapter(patternAdapter);

        Rvcolorlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        Rvcolorlist.setHasFixedSize(true);
        HorizontalcolorRecyclerAdapter colorAdapter = new HorizontalcolorRecyclerAdapter(this, loadpopup.COLORS);
        Rvcolorlist.setAdapter(colorAdapter);

        // Icons and the lock state are set before listeners attach. Suggestions are loaded next,
        // and the simulated click on llframe opens the frame list when the screen starts.
        setstickerview();
        setsuggestion();
        llframe.performClick();
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerClicked");
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
                // When a sticker is deleted while the text editor is open, one panel is closed
                // through onBackPressed. The editor bar is then swapped back for the main toolbar.
                if (Rltextview.getVisibility() == View.VISIBLE) {
                    ActivityNameArt.this.onBackPressed();
                    if (txtscrollView.getVisibility() == View.VISIBLE) {
                        slideUpdown(txtscrollView, scrollView);
                        Rltextview.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerTouchedDown");
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
                // Double-tapping a text sticker opens the text editor with that sticker's text.
                // Setting edttext fires onTextChanged, which writes the same text back into the
                // selected sticker.
                if (sticker instanceof TextSticker1){
                    setconstanttab();
                    Rltextview.setVisibility(View.VISIBLE);
                    slideUpdown(scrollView, txtscrollView);
                    edttext.setText(((TextSticker1) sticker).getText());
                    llAddText.performClick();
                }
            }

            @Override
            public void onStickerNotClicked() {
                stickerView.invalidate();
            }
        });

    }

    /**
     * Loads saved suggestions. When none are stored yet, four default phrases are saved and used.
     * countries is then rebuilt from each entry's category, and this activity registers as the
     * text field's watcher.
     */
    public void setsuggestion() {
        try {
            suggestionlist = sharedPreference.getFavorites(this);

            // A null result means nothing has been stored, so the defaults are both shown now and
            // saved.
            if (suggestionlist == null) {
                suggestionlist = new ArrayList<modelclass>();
                modelclass item = new modelclass();
                item.setCategory("Good Morning");
                suggestionlist.add(item);
                sharedPreference.addFavorite(ActivityNameArt.this, item);

                modelclass item1 = new modelclass();
                item1.setCategory("Good Night");
                suggestionlist.add(item1);
                sharedPreference.addFavorite(ActivityNameArt.this, item1);

                modelclass item2 = new modelclass();
                item2.setCategory("Happy Birthday");
                suggestionlist.add(item2);
                sharedPreference.addFavorite(ActivityNameArt.this, item2);

                modelclass item3 = new modelclass();
                item3.setCategory("Congratulations");
                suggestionlist.add(item3);
                sharedPreference.addFavorite(ActivityNameArt.this, item3);

            }
            countries = new String[suggestionlist.size()];
            for (int i = 0; i < suggestionlist.size(); i++) {
                String st = suggestionlist.get(i).getCategory();
                countries[i] = st;
            }
            edttext.addTextChangedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onMethodCallback(int position) {
        try {
            if (stickerView.getCurrentSticker() == null) {
                showAToast();
            } else {
                if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + fontpath[position]);
                    TextSticker1 sticker = (TextSticker1) stickerView.getCurrentSticker();
                    sticker.setTypeface(tf);
                    sticker.resizeText();
                    stickerView.invalidate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMethodCallbackforshape(int position) {
        // Closes the open panel first, then adds the tapped shape as a new drawable sticker.
        ActivityNameArt.this.onBackPressed();
        stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(ActivityNameArt.this, shape[position])));
        tvText.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onMethodCallbackforsticker(int position) {

    }

    /**
     * Dims every toolbar item to the alpha field and then restores v to full opacity, marking it
     * as the active tool.
     */
    public void settab(View v) {
        llblackwhite.setAlpha(alpha);
        llFilter.setAlpha(alpha);
        llTextshape.setAlpha(alpha);
        llemoji.setAlpha(alpha);
        llframe.setAlpha(alpha);
        lltexteditor.setAlpha(alpha);
        llsticker.setAlpha(alpha);
        llstickerlayer.setAlpha(alpha);
        llAddText.setAlpha(alpha);
        llCahngeText.setAlpha(alpha);
        llTextstyle.setAlpha(alpha);
        llTextColor.setAlpha(alpha);
        llTextbackground.setAlpha(alpha);
        llTextshadow.setAlpha(alpha);
        llborder.setAlpha(alpha);
        lltextureshader.setAlpha(alpha);
        llTextalign.setAlpha(alpha);
        textfullscreen.setAlpha(alpha);
        llbackground.setAlpha(alpha);
        v.setAlpha(1f);
    }

    /**
     * Returns every toolbar item to full opacity, so no tool appears active.
     */
    public void setconstanttab() {
        llblackwhite.setAlpha(1f);
        llFilter.setAlpha(1f);
        llTextshape.setAlpha(1f);
        llemoji.setAlpha(1f);
        llframe.setAlpha(1f);
        lltexteditor.setAlpha(1f);
        llsticker.setAlpha(1f);
        llstickerlayer.setAlpha(1f);
        llAddText.setAlpha(1f);
        llCahngeText.setAlpha(1f);
        llTextstyle.setAlpha(1f);
        llTextColor.setAlpha(1f);
        llTextbackground.setAlpha(1f);
        llTextshadow.setAlpha(1f);
        llborder.setAlpha(1f);
        lltextureshader.setAlpha(1f);
        llTextalign.setAlpha(1f);
        textfullscreen.setAlpha(1f);
        llbackground.setAlpha(1f);
    }

    @Override
    public void onClick(View view) {
        setseekbarview();
        // Colour tools hide Llcolor at once, so their case below sees it as gone and slides it up
        // again for the new mode. Any other tool slides Llcolor away with an animation.
        if (view.getId() != R.id.llTextColor
                && view.getId() != R.id.llTextbackground
                && view.getId() != R.id.llTextshadow
                && view.getId() != R.id.llborder
                && view.getId() != R.id.lltextureshader
        ) {
            if (Llcolor.getVisibility() == View.VISIBLE) {
                slideDown(Llcolor);
            }
        } else {
            if (Llcolor.getVisibility() == View.VISIBLE) {
                Llcolor.setVisibility(View.GONE);
            }
        }
        // slideDown sets GONE only when its animation ends, so the case below still sees the
        // clicked tool's panel as visible and closes it. For example, a second tap on llFilter
        // closes the thumbnail list instead of reopening it.
        if (llframelist.getVisibility() == View.VISIBLE) {
            slideDown(llframelist);
        }
        if (llpatternlist.getVisibility() == View.VISIBLE) {
            slideDown(llpatternlist);
        }
        if (Cardbw.getVisibility() == View.VISIBLE) {
            slideDown(Cardbw);
        }
        if (Rvsticker_list.getVisibility() == View.VISIBLE) {
            slideDown(Rvsticker_list);
        }
        if (Rvthumbnails.getVisibility() == View.VISIBLE) {
            slideDown(Rvthumbnails);
        }
        if (Rvstickerlist.getVisibility() == View.VISIBLE) {
            slideDown(Rvstickerlist);
        }
        if (RvFontlist.getVisibility() == View.VISIBLE) {
            slideDown(RvFontlist);
        }
        if (Rvshapelist.getVisibility() == View.VISIBLE) {
            slideDown(Rvshapelist);
        }
        if (Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(Cardtext);
        }

        // Saturation 0 gives a greyscale filter. The top, bottom and right variants get it; the
        // left variant does not.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        switch (view.getId()) {
            case R.id.llFilter:
                settab(llFilter);
                if (Rvthumbnails.getVisibility() != View.VISIBLE) {
                    slideUp(Rvthumbnails);
                } else {
                    slideDown(Rvthumbnails);
                }
                break;
            // Swaps the editor bar back for the main toolbar and adds tvText to the canvas as a
            // bitmap sticker.
            case R.id.imgtextdone:
                slideUpdown(txtscrollView, scrollView);
                Rltextview.setVisibility(View.GONE);
                settextsticker();
                break;
            case R.id.lltextureshader:
                settab(lltextureshader);
                if (llpatternlist.getVisibility() != View.VISIBLE) {
                    slideUp(llpatternlist);
                } else {
                    slideDown(llpatternlist);
                }
                TAG = "T_tcolor";
                break;
            case R.id.llsticker:
                settab(llsticker);
                // Opens the sticker catalogue. Its result, a "stickerurl" extra under request 99,
                // is downloaded in onActivityResult.
                startActivityForResult(new Intent(ActivityNameArt.this, ActivityStickerCategory.class), 99);

                break;
            case R.id.llTextstyle:
                settab(llTextstyle);
                if (RvFontlist.getVisibility() != View.VISIBLE) {
                    slideUp(RvFontlist);
                } else {
                    slideDown(RvFontlist);
                }
                break;
            case R.id.llTextColor:
                settab(llTextColor);
                // Only the opacity slider is re-shown here; setseekbarview hid all sliders at the
                // start of onClick.
                seekBarColorPicker.setVisibility(View.VISIBLE);

                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                TAG = "T_color";
                break;
            case R.id.llTextalign:
                try {
                    if (stickerView.getCurrentSticker() == null) {
                        showAToast();
                    } else {
                        setconstanttab();
                        // Each tap moves to the next step of the cycle: 1 gives NORMAL and then 2,
                        // 2 gives OPPOSITE and then 0, and 0 gives CENTER and then 1. Like the
                        // border slider, the cast throws for a non-text selection and the catch
                        // absorbs it.
                        if (align == 0) {
                            align = 1;
                            TextSticker1 sticker = (TextSticker1) stickerView.getCurrentSticker();
                            sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                            sticker.resizeText();
                            stickerView.invalidate();
                        } else if (align == 1) {
                            align = 2;
                            TextSticker1 sticker = (TextSticker1) stickerView.getCurrentSticker();
                            sticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                            sticker.resizeText();
                            stickerView.invalidate();
                        } else if (align == 2) {
                            align = 0;
                            TextSticker1 sticker = (TextSticker1) stickerView.getCurrentSticker();
                            sticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                            sticker.resizeText();
                            stickerView.invalidate();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.llTextbackground:
                settab(llTextbackground);
                seekBarColorPicker.setVisibility(View.VISIBLE);
                // The padding slider is hidden again here, even though setseekbarview already hid
                // it.
                seekbartextpadding.setVisibility(View.GONE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                TAG = "T_bgcolor";

                break;
            case R.id.llTextshadow:
                settab(llTextshadow);
                seekBarshadowcolor.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                TAG = "T_shadowcolor";
                break;

            case R.id.llback:
                ActivityNameArt.this.onBackPressed();
                break;

            case R.id.imgdown:
                ActivityNameArt.this.onBackPressed();
                break;
            case R.id.llCahngeText:
                setconstanttab();
                // Opens the quote list. Its "quotes" extra comes back under request 33.
                startActivityForResult(new Intent(ActivityNameArt.this, ActivityLifofCategory.class), 33);
                break;
            // Hides all four frame variants.
            case R.id.imgnon:
                imgaddl.setVisibility(View.GONE);
                imgaddt.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddb.setVisibility(View.GONE);
                break;

            case R.id.llTextshape:
                settab(llTextshape);
                if (Rvshapelist.getVisibility() != View.VISIBLE) {
                    slideUp(Rvshapelist);
                } else {
                    slideDown(Rvshapelist);
                }
                break;
            case R.id.llbackground:
                setconstanttab();
                // Sets the left frame's shape before the gallery image is picked. onActivityResult
                // later draws the cropped photo through that frame.
                imgaddl.setDrawable(R.drawable.roundshadow);
                // Fresco's caches are cleared so the new pick is not drawn from cached images.
                Fresco.getImagePipeline().clearCaches();
                RxImagePicker.with(ActivityNameArt.this)
                        .requestImage(Sources.GALLERY)
                        .subscribe(uri -> {
                            try {
                                // Each pick is cropped into the same "destination.jpg" in the
                                // cache directory, overwriting the previous one. The crop result
                                // returns through onActivityResult under UCrop.REQUEST_CROP.
                                UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "destination.jpg"))).start(ActivityNameArt.this);
                            } catch (Exception e) {
                                try {
                                    e.printStackTrace();
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }

                        });
                break;
            case R.id.llborder:
                settab(llborder);
                borderSeekbar.setVisibility(View.VISIBLE);

                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                TAG = "T_bcolor";
                break;
            case R.id.llemoji:
                settab(llemoji);
                if (Rvsticker_list.getVisibility() != View.VISIBLE) {
                    slideUp(Rvsticker_list);
                } else {
                    slideDown(Rvsticker_list);
                }
                break;
            case R.id.llblackwhite:
                settab(llblackwhite);
                if (Cardbw.getVisibility() != View.VISIBLE) {
                    slideUp(Cardbw);
                } else {
                    slideDown(Cardbw);
                }
                break;
            case R.id.llframe:
                settab(llframe);
                if (llframelist.getVisibility() != View.VISIBLE) {
                    slideUp(llframelist);
                } else {
                    slideDown(llframelist);
                }
                break;
            // Each frame button shows only its own variant and hides the other three.
            case R.id.imgblacktop:
                imgaddb.setVisibility(View.GONE);
                imgaddl.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddt.setVisibility(View.VISIBLE);
                imgaddt.setColorFilter(filter);
                break;
            case R.id.imgblackbottom:
                imgaddl.setVisibility(View.GONE);
                imgaddt.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddb.setVisibility(View.VISIBLE);
                imgaddb.setColorFilter(filter);
                break;
            case R.id.imgblackleft:
                imgaddb.setVisibility(View.GONE);
                imgaddt.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddl.setVisibility(View.VISIBLE);
                break;

            case R.id.imgblackright:
                imgaddb.setVisibility(View.GONE);
                imgaddl.setVisibility(View.GONE);
                imgaddt.setVisibility(View.GONE);
                imgaddr.setVisibility(View.VISIBLE);
                imgaddr.setColorFilter(filter);
                break;
            case R.id.llAddText:
                settab(llAddText);
                tvText.setVisibility(View.VISIBLE);
                // A placeholder text is replaced by "Hello!", and the selected text sticker gets a
                // transparent rectangle the size of the sticker as its background. Otherwise the
                // editor is filled with the selected sticker's text.
                if (edttext.getText().toString().equals("Double tap\nTo add text !")) {
                    edttext.setText("Hello!");
                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 tx = (TextSticker1) stickerView.getCurrentSticker();
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable.setColor(Color.TRANSPARENT);
                        gradientDrawable.setSize(tx.getWidth(), tx.getHeight());
                        tx.setDrawable(gradientDrawable, Color.TRANSPARENT);
                        stickerView.invalidate();
                    }
                } else if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                    TextSticker1  tx = (TextSticker1) stickerView.getCurrentSticker();
                    edttext.setText(tx.getText());}

                // The text card toggles the same way the other panels do.
                edttext.setFocusable(true);

                if (Cardtext.getVisibility() != View.VISIBLE) {
                    slideUp(Cardtext);
                } else {
                    slideDown(Cardtext);
                }
                break;
            case R.id.textfullscreen:
                setconstanttab();
                // Toggles tvText between filling its parent and wrapping its content. In the
                // wrapping case, Rltextview centres it.
                if (isfull) {
                    isfull = false;
                    tvText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

                } else {
                    isfull = true;
                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    Rltextview.setGravity(Gravity.CENTER);
                    tvText.setLayoutParams(rl);
                }
                break;
            case R.id.lltexteditor:
                try {
                    // Adds a new placeholder text sticker unless the selection is a text sticker
                    // that still shows the placeholder. With no selection or a non-text selection,
                    // the null access or the cast throws, and the catch adds one.
                    TextSticker1 sticker = (TextSticker1) stickerView.getCurrentSticker();
                    if (!sticker.getText().equals("Double tap\nTo add text !")) {
                        Addnewtext();
                    }
                } catch (Exception e) {
                    Addnewtext();
                    e.printStackTrace();
                }
                break;
            case R.id.llstickerlayer:
                settab(llstickerlayer);
                seekBarColorPicker.setVisibility(View.VISIBLE);

                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                TAG = "layer";
                break;
            case R.id.imgdone:
                // Saving is ignored while the loading animation is visible.
                if (lotti.getVisibility() == View.GONE) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityNameArt.this);
                    builder.setMessage("Are you sure want to save this image ?");
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                dialog.cancel();
                                Constant.getInstance().file = null;
                                // The sticker view is locked before the capture. onResume unlocks
                                // it again if the user comes back.
                                stickerView.setLocked(true);
                                cardScreen.setDrawingCacheEnabled(true);
                                // The captured composition goes to the next activity through the
                                // Constant singleton, not through the Intent. The file field is
                                // cleared first.
                                Constant.getInstance().bitmap = Bitmap.createBitmap(cardScreen.getDrawingCache());
                                Intent i = new Intent(ActivityNameArt.this, Activityblackandwhite.class);
                                startActivity(i);
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                break;
        }

    }

    /**
     * Gives each sticker a delete icon at the top left, a scale icon at the bottom right and a
     * horizontal flip icon at the top right. Stickers stay unlocked and constrained.
     */
    public void setstickerview() {
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_close_white_18dp),
                BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_scale_white_18dp),
                BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());


        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_flip_white_18dp),
                BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());


        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));


        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
    }

    public void setscreen(Uri uri) {

    }

    /**
     * One list adapter for three kinds of data, chosen by type. Type 1 shows Drawable stickers,
     * type 2 shows remote background URLs and type 3 shows drawable resource ids used as text
     * textures.
     */
    public class SnapRecyclerAdapter extends RecyclerView.Adapter<SnapRecyclerAdapter.ReyclerViewHolder> {
        private LayoutInflater layoutInflater;

        /**
         * Set once in each constructor from the size of its source, so later changes to a list do
         * not change the item count.
         */
        int count = 0;
        int type = 1;
        private int[] items;
        private Drawable[] sticker;
        ArrayList<String> alsmokebg;

        /**
         * Used for resource ids (the pattern list, type 3).
         */
        public SnapRecyclerAdapter(Context context, int[] items, int type) {
            this.layoutInflater = LayoutInflater.from(context);
            this.items = items;
            this.type = type;
            count = this.items.length;
        }

        /**
         * Used for URL lists (backgrounds, type 2). Only the list is stored; items stays null.
         */
        public SnapRecyclerAdapter(ActivityNameArt Activity, ArrayList<String> alsmokebg, int type) {
            this.layoutInflater = LayoutInflater.from(Activity);
            this.alsmokebg = alsmokebg;
            this.type = type;
            count = this.alsmokebg.size();
        }

        /**
         * Used for asset stickers (type 1).
         */
        public SnapRecyclerAdapter(ActivityNameArt Activity, Drawable[] sticker, int type) {
            this.layoutInflater = LayoutInflater.from(Activity);
            count = sticker.length;
            this.sticker = sticker;
            this.type = type;
        }

        @Override
        public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.shapetlistitem, parent, false);
            return new ReyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ReyclerViewHolder holder, final int position) {
            // For type 1 the drawable is shown directly.
            if (type == 1) {
                holder.Imgsticker.setImageDrawable(sticker[position]);
            } else {

                // For the URL constructor items is null, so this access throws. The catch then
                // loads the thumbnail from the outer Alsmokebg list, showing the progress bar
                // until the load succeeds or fails.
                try {
                    holder.Imgsticker.setImageResource(items[position]);
                } catch (Exception e) {
                    e.printStackTrace();
                    final GlideDrawableImageViewTarget imageViewTarget1 = new GlideDrawableImageViewTarget(holder.Imgsticker);
                    holder.progressbar.setVisibility(View.VISIBLE);
                    Glide.with(ActivityNameArt.this).load(Alsmokebg.get(position)).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {

                            holder.progressbar.setVisibility(View.GONE);
                            Toast.makeText(ActivityNameArt.this, "Internet Connection is too slow.", Toast.LENGTH_SHORT).show();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            holder.progressbar.setVisibility(View.GONE);

                            return false;
                        }
                    }).into(imageViewTarget1);
                }

            }
            // position is fixed when the item is bound and captured by the listener.
            holder.Imgsticker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 3) {
                        Bitmap image = BitmapFactory.decodeResource(getResources(), items[position]);
                        // MIRROR tiling repeats the pattern in both directions across the text
                        // paint of tvText.
                        shader = new BitmapShader(image, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);

                        tvText.getPaint().setShader(shader);
                        tvText.invalidate();
                    } else if (type == 1) {
                        // Adds the sticker, then closes the sticker panel.
                        stickerView.addSticker(new DrawableSticker(sticker[position]));
                        onBackPressed();
                    } else {
                        // A background tap reloads both images at the same index: the background
                        // from Alsmokebg and the overlay from Alsmokelayer. The overlay load shows
                        // the loading animation.
                        Glide.with(ActivityNameArt.this).load(Alsmokebg.get(position)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgBg);

                        GlideDrawableImageViewTarget imageViewTarget1 = new GlideDrawableImageViewTarget(imgBgblur);
                        lotti.setVisibility(View.VISIBLE);
                        Glide.with(ActivityNameArt.this).load(Alsmokelayer.get(position)).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                lotti.setVisibility(View.GONE);
                                Toast.makeText(ActivityNameArt.this, "Internet Connection is too slow.", Toast.LENGTH_SHORT).show();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                setscreen(tempuri);
                                lotti.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(imageViewTarget1);
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return count;
        }

        public class ReyclerViewHolder extends RecyclerView.ViewHolder {

            private ImageView Imgsticker;
            ProgressBar progressbar;

            private ReyclerViewHolder(View itemView) {
                super(itemView);
                this.Imgsticker = itemView.findViewById(R.id.imgShape);
                this.progressbar = itemView.findViewById(R.id.progressbar);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        setconstanttab();
        if (requestCode == 33 && resultCode == RESULT_OK) {
            // The returned quote updates tvText, currenttext and edttext. Setting edttext also
            // fires onTextChanged, which writes the quote into the selected text sticker.
            String text = data.getStringExtra("quotes");
            tvText.setText(text);
            currenttext = text;
            edttext.setText(text);
            tvText.setVisibility(View.VISIBLE);

        }
        if (requestCode == 99 && resultCode == RESULT_OK) {
            // The sticker URL is downloaded off the main thread. DownloadFile turns the saved file
            // into a sticker.
            String link = data.getStringExtra("stickerurl");
            new DownloadFile().execute(link);
        }

        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            lotti.setVisibility(View.VISIBLE);
            imgaddl.setVisibility(View.VISIBLE);
            // The cropped image is loaded into tempshape with no disk or memory caching, so
            // reusing "destination.jpg" still shows the new crop.
            Glide.with(this).load(resultUri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(tempshape);
            imgaddl.setDrawingCacheEnabled(true);
            // After a fixed 1000 ms wait, imgaddl is rasterised into a new sticker and hidden
            // again. Whatever imgaddl shows at that moment is what the sticker contains.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgaddl.buildDrawingCache();
                    stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), Bitmap.createBitmap(imgaddl.getDrawingCache()))));
                    imgaddl.setVisibility(View.GONE);
                    lotti.setVisibility(View.GONE);

                }
            }, 1000);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // The branch is reached for any request when resultCode equals UCrop.RESULT_ERROR. The
            // error itself is not used; only a toast is shown.
            UCrop.getError(data);
            Toast.makeText(this, "Crop failed", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Animates v out, and only when that animation ends hides it and slides vn in. This keeps the
     * two bars from showing at once.
     */
    public void slideUpdown(View v, final View vn) {
        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        v.startAnimation(slideDown);
        slideDown.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
                Animation slideDown2 = AnimationUtils.loadAnimation(ActivityNameArt.this, R.anim.bottom_up);
                vn.startAnimation(slideDown2);
                vn.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * The view becomes visible before its animation starts. The down arrow appears once the
     * animation ends.
     */
    public void slideUp(View v) {
        v.setVisibility(View.VISIBLE);
        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        v.startAnimation(slideDown);
        slideDown.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgdown.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Hides the down arrow and resets the toolbar at once. The view itself stays visible until its
     * animation ends, which onClick's toggle logic relies on.
     */
    public void slideDown(final View v) {
        imgdown.setVisibility(View.GONE);
        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        v.startAnimation(slideDown);
        slideDown.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }
        });
        setconstanttab();
    }

    @Override
    public void onBackPressed() {
        setconstanttab();
        imgdown.setVisibility(View.GONE);

        dismissKeyboard();
        if (Llcolor.getVisibility() == View.VISIBLE) {
            slideDown(Llcolor);
        } else if (llpatternlist.getVisibility() == View.VISIBLE) {
            slideDown(llpatternlist);
        } else if (Cardbw.getVisibility() == View.VISIBLE) {
            slideDown(Cardbw);
        } else if (llframelist.getVisibility() == View.VISIBLE) {
            slideDown(llframelist);
        } else if (Rvsticker_list.getVisibility() == View.VISIBLE) {
            slideDown(Rvsticker_list);
        } else if (Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(Cardtext);
        } else if (Rvthumbnails.getVisibility() == View.VISIBLE) {
            slideDown(Rvthumbnails);
        } else if (Rvstickerlist.getVisibility() == View.VISIBLE) {
            slideDown(Rvstickerlist);
        } else if (RvFontlist.getVisibility() == View.VISIBLE) {
            slideDown(RvFontlist);
        } else if (Rvshapelist.getVisibility() == View.VISIBLE) {
            slideDown(Rvshapelist);
        } else if (txtscrollView.getVisibility() == View.VISIBLE) {
            slideUpdown(txtscrollView, scrollView);
            Rltextview.setVisibility(View.GONE);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityNameArt.this);
            builder.setMessage("Leave this page ?");
            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    ActivityNameArt.this.finish();
                }
            });
            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Any colour other than Color.TRANSPARENT keeps its RGB and gets a fixed alpha: 0x66 for the
     * text background and 0x44 for the layer. For example, 0xFFFF0000 becomes "#66FF0000". The
     * shadow and border branches draw with the field this.color, the last palette pick, rather than
     * the colour passed in.
     */
    @Override
    public void onColorSelected(int color, String tag) {
        if (tag.equals("T_color")) {
            if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                TextSticker1 tx = (TextSticker1) stickerView.getCurrentSticker();
                tx.setTextColor(color, color);
                tx.resizeText();
                stickerView.invalidate();
            }
        } else if (tag.equals("T_bgcolor")) {
            if (color == Color.TRANSPARENT)
                tvText.setBackgroundColor(Color.TRANSPARENT);
            else
                tvText.setBackgroundColor(Color.parseColor(String.format("#66%06X", 0xFFFFFF & color)));
        } else if (tag.equals("layer")) {
            imgSticker.setVisibility(View.VISIBLE);
            imgSticker.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            if (color == Color.TRANSPARENT)
                imgSticker.setBackgroundColor(Color.TRANSPARENT);
            else
                imgSticker.setBackgroundColor(Color.parseColor(String.format("#44%06X", 0xFFFFFF & color)));
        } else if (tag.equals("T_shadowcolor")) {
            // Old shadows are cleared first, so each pick replaces the shadow instead of adding
            // another.
            tvText.clearOuterShadows();
            tvText.addOuterShadow(shadowRadius, x, y, this.color);
        } else if (tag.equals("T_bcolor")) {
            tvText.setStroke(borderProgress, this.color);
        }
    }

    /**
     * Makes the opacity slider show a gradient from the picked colour to white. The progress
     * drawable must be a LayerDrawable whose first layer is a GradientDrawable.
     */
    private void setGradients() {

        LayerDrawable gd1 = (LayerDrawable) seekBarColorPicker.getProgressDrawable();
        GradientDrawable gd1Drawable = (GradientDrawable) gd1.getDrawable(0);
        gd1Drawable.setColors(mColors);

        seekBarColorPicker.setProgressDrawable(gd1);
    }

    /**
     * Keeps the RGB of the last palette pick and replaces only its alpha. For example, red with
     * alpha 128 gives 0x80FF0000.
     */
    private void setAlpha(int alpha) {
        int color = Color.argb(alpha, Color.red(this.color), Color.green(this.color), Color.blue(this.color));

        updateResultData(color);
    }

    /**
     * Applies a colour to the current selection according to TAG. With no selection it shows the
     * prompt instead. Modes that need a text sticker do nothing for other stickers; the "layer"
     * mode tints imgSticker whatever is selected. A "T_tcolor" value matches no branch here.
     */
    private void updateResultData(int color) {
        try {
            if (stickerView.getCurrentSticker() == null) {
                showAToast();
            } else {
                if (TAG.equals("T_color")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 tx = (TextSticker1) stickerView.getCurrentSticker();
                        tx.setTextColor(color, color);
                        tx.resizeText();
                        stickerView.invalidate();
                    }
                } else if (TAG.equals("T_bgcolor")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 tx = (TextSticker1) stickerView.getCurrentSticker();
                        // The background is a solid rectangle sized to the sticker's current width
                        // and height.
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable.setColor(color);
                        gradientDrawable.setSize(tx.getWidth(), tx.getHeight());
                        tx.setDrawable(gradientDrawable, color);
                        stickerView.invalidate();
                    }
                } else if (TAG.equals("layer")) {

                    imgSticker.setVisibility(View.VISIBLE);
                    imgSticker.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
                    imgSticker.setBackgroundColor(color);
                } else if (TAG.equals("T_shadowcolor")) {

                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 tx = (TextSticker1) stickerView.getCurrentSticker();
                        // Uses the offsets from the shadow slider together with shadowRadius.
                        tx.setTextNeonDefault(shadowRadius, x, y, color);
                        tx.resizeText();
                        stickerView.invalidate();
                    }
                } else if (TAG.equals("T_bcolor")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 tx = (TextSticker1) stickerView.getCurrentSticker();
                        tx.setBorderTextColor(color);
                        tx.setStrokeWidth(borderProgress);
                        tx.resizeText();
                        stickerView.invalidate();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void oncolorCallback(int position) {
        this.color = loadpopup.COLORS[position];
        this.mColors[0] = loadpopup.COLORS[position];
        seekBarColorPicker.setProgress(0);
        updateResultData(mColors[0]);
        setGradients();

    }

    public void hideview(View v) {
        v.setVisibility(View.GONE);
    }

    /**
     * Asks whether to place the text. Yes acts as the done button; no closes the editor bar
     * without adding a sticker.
     */
    public void alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityNameArt.this);
        builder.setTitle("Warning !");
        builder.setMessage("Would you like to add this text on photo ?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ActivityNameArt.this.imgtextdone.performClick();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                slideUpdown(txtscrollView, scrollView);
                Rltextview.setVisibility(View.GONE);
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            if (stickerView.getCurrentSticker() == null) {
                showAToast();
            } else {
                if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                    TextSticker1 tx = (TextSticker1) stickerView.getCurrentSticker();

                    tx.setText(String.valueOf(s));
                    tx.resizeText();
                    stickerView.invalidate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onResume() {
        super.onResume();
        mFirebaseAnalytics.setCurrentScreen(this, "CurrentScreen: " + this.getClass().getSimpleName(), null /* class override */);
        stickerView.setLocked(false);
    }

    /**
     * Hides all four sliders. Each colour tool in onClick then re-shows the one it needs.
     */
    public void setseekbarview() {
        seekBarColorPicker.setVisibility(View.GONE);
        seekBarshadowcolor.setVisibility(View.GONE);
        borderSeekbar.setVisibility(View.GONE);
        seekbartextpadding.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!edttext.getText().toString().equals("")) {
            modelclass item = new modelclass();
            item.setCategory(edttext.getText().toString());
            sharedPreference.addFavorite(ActivityNameArt.this, item);
        }
    }

    @Override
    public void onMethodCallbackforremove(int position) {
        setsuggestion();
    }

    /**
     * Downloads one sticker image to a file in the public Downloads folder, then adds it as a
     * sticker. The result string is null on success and holds the error text on failure.
     */
    private class DownloadFile extends AsyncTask<String, Integer, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A progress dialog stays up until onPostExecute either fails or finishes its delayed
            // step.
            loadpopup.getInstance().showprogress(ActivityNameArt.this);
        }

        @Override
        public String doInBackground(String... strings) {
            String fileUrl = strings[0];
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(fileUrl);
                URLConnection conection = url.openConnection();
                conection.connect();
                // The length comes from this first connection; url.openStream below opens another.
                int lenghtOfFile = conection.getContentLength();
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                input = new BufferedInputStream(url.openStream());
                File directory =
                        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                                File.separator + "Share Images" + File.separator + "sent" + File.separator);
                directory.mkdirs();

                // Every download writes to the same "tempImg.jpg", overwriting the previous
                // sticker file.
                sdImageMainDirectory = new File(directory, "tempImg.jpg");
                output = new FileOutputStream(sdImageMainDirectory);
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percentage of the reported length. For example, 512 of 2048 bytes gives 25.
                    // A reported length of 0 makes this division throw, which is caught and
                    // reported as a failed download.
                    publishProgress((int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }

                output.flush();

                output.close();
                input.close();
            } catch (Exception e) {
                // A failed download returns its error, so onPostExecute adds no earlier or
                // partial file.
                e.printStackTrace();
                return e.toString();
            } finally {
                // Closes both streams again on every path. They may already be closed after a
                // successful copy.
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Null tells onPostExecute that the file was written completely.
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s != null) {
                loadpopup.getInstance().hideprogress();
                Toast.makeText(ActivityNameArt.this, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                MediaScannerConnection.scanFile(ActivityNameArt.this, new String[]{sdImageMainDirectory.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
                // After a fixed 2000 ms the progress dialog is hidden and the file is decoded into
                // a sticker.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadpopup.getInstance().hideprogress();
                        stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(sdImageMainDirectory.getAbsolutePath()))));
                    }
                }, 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rasterises tvText through its drawing cache and adds the bitmap as a sticker. The cache is
     * turned off again after 1000 ms.
     */
    public void settextsticker() {

        Bitmap bit = null;

        try {
            tvText.setDrawingCacheEnabled(true);
            bit = Bitmap.createBitmap(tvText.getDrawingCache());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvText.setDrawingCacheEnabled(false);

                }
            }, 1000);

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If capture threw, bit is still null here and the sticker is built from it anyway.
        stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), bit)));
    }

    public void dismissKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(edttext.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a white, centred placeholder text sticker with max size 20 and opens the text editor.
     * llAddText's click then replaces the placeholder in edttext with "Hello!".
     */
    public void Addnewtext() {
        TextSticker1 textSticker = new TextSticker1(this);
        textSticker.setText("Double tap\nTo add text !");
        textSticker.setTextColor(Color.WHITE, Color.WHITE);
        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        textSticker.setMaxTextSize(20);
        textSticker.resizeText();
        stickerView.addSticker(textSticker);
        Rltextview.setVisibility(View.VISIBLE);
        slideUpdown(scrollView, txtscrollView);
        llAddText.performClick();

        // Runs after the llAddText click, which has normally already replaced the placeholder.
        if (edttext.getText().toString().equals("Double tap\nTo add text !")) {
            edttext.setText("Hello!");
        }
    }

    /**
     * toast starts null, so the first call throws and creates the Toast. Later calls reuse that
     * one instance, so repeated prompts do not stack up.
     */
    public void showAToast() {
        try {
            toast.getView().isShown();
        } catch (Exception e) {
            toast = Toast.makeText(this, "Please select object", Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
