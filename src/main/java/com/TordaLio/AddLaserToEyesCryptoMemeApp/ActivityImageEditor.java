/*
 * Runs the photo-editing screen: it loads the image named by the "imageUri" extra, then lets the
 * user lay text stickers, drawable stickers, shapes, frames, text patterns, grayscale edge copies
 * and filtered versions over it, and save the result. onClick takes every toolbar tap, uses
 * hideallview, slideUp and slideDown to keep one bottom panel open, and sets the TAG string that
 * later tells updateResultData and onColorSelected what a colour change applies to. Most edits act
 * on stickerView's current sticker and fall back to showAToast when none is selected. setscreen
 * measures the image after a delay, sizes all overlays to it and caches the bitmap that the filter
 * thumbnails and onThumbnailClick work from. Saving copies cardScreen into the Constant singleton
 * and opens ActivityOutput, and a downloaded sticker arrives through DownloadFile.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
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

import com.TordaLio.AddLaserToEyesCryptoMemeApp.ImgFilter.ThumbnailCallback;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.ImgFilter.ThumbnailItem;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.ImgFilter.ThumbnailsAdapter;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.ImgFilter.ThumbnailsManager;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.model.modelclass;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.SharedPreference;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.CustomTextView;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.MultiTouchListener;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.ShapedDraweeView;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.loadpopup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kizitonwose.colorpreference.ColorDialog;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker1;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own click listener, text watcher, colour-dialog listener, thumbnail callback
 * and the callback for the font, shape, sticker, colour and suggestion-removal adapters, so list
 * taps anywhere on the screen come back to the methods below.
 */
public class ActivityImageEditor extends AppCompatActivity implements View.OnClickListener, HorizontalRecyclerAdapter.AdapterCallback, ShapeRecyclerAdapter.AdaptershapeCallback, StickerRecyclerAdapter.AdapterstickerCallback, HorizontalcolorRecyclerAdapter.AdapterCallback, CustomAutoCompleteAdapter.AdapterremoveCallback, ColorDialog.OnColorSelectedListener, ThumbnailCallback, TextWatcher {
    /**
     * Serves both as the log tag and as the mode selector for colour edits. It starts as "action"
     * and is set to "layer", "T_tcolor", "T_color", "T_bcolor", "T_bgcolor" or "T_shadowcolor" by
     * the matching tab in onClick; updateResultData compares it against these strings, and
     * "action" and "T_tcolor" match none of its branches there.
     */
    public String TAG = "action";

    @BindView(R.id.sticker_view)
    StickerView stickerView;

    @BindView(R.id.edttext)
    AutoCompleteTextView edttext;

    @BindView(R.id.RvFontlist)
    RecyclerView RvFontlist;
    @BindView(R.id.Cardtext)
    CardView Cardtext;
    @BindView(R.id.imgadd)
    ShapedDraweeView imgadd;
    @BindView(R.id.imgaddb)
    ShapedDraweeView imgaddb;
    @BindView(R.id.imgaddl)
    ShapedDraweeView imgaddl;
    @BindView(R.id.imgaddr)
    ShapedDraweeView imgaddr;
    @BindView(R.id.imgaddt)
    ShapedDraweeView imgaddt;
    @BindView(R.id.imgtemp)
    ImageView imgtemp;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.imgBgblur)
    ImageView imgBgblur;
    @BindView(R.id.imgSticker)
    ImageView imgSticker;
    @BindView(R.id.Rvsticker_list)
    RecyclerView Rvsticker_list;
    @BindView(R.id.Rvstickerlist)
    RecyclerView Rvstickerlist;
    @BindView(R.id.Rvshapelist)
    RecyclerView Rvshapelist;
    @BindView(R.id.Rvthumbnails)
    RecyclerView Rvthumbnails;
    @BindView(R.id.Cardbw)
    CardView Cardbw;
    @BindView(R.id.Rvtext_list)
    RecyclerView Rvtext_list;
    @BindView(R.id.RvFramlist)
    RecyclerView RvFramlist;
    @BindView(R.id.cardScreen)
    CardView cardScreen;


    @BindView(R.id.imgdown)
    ImageView imgdown;

    @BindView(R.id.seekbartextsize)
    SeekBar seekbartextsize;
    @BindView(R.id.seekBarColorPicker)
    SeekBar seekBarColorPicker;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.sbOpacitybar)
    SeekBar sbOpacitybar;
    @BindView(R.id.imgblackbottom)
    ImageView imgblackbottom;
    @BindView(R.id.imgblacktop)
    ImageView imgblacktop;
    @BindView(R.id.imgblackleft)
    ImageView imgblackleft;
    @BindView(R.id.imgblackright)
    ImageView imgblackright;

    @BindView(R.id.tvShape)
    TextView tvShape;
    @BindView(R.id.imgdone)
    ImageView imgdone;
    @BindView(R.id.borderSeekbar)
    SeekBar borderSeekbar;

    @BindView(R.id.seekBarshadowcolor)
    DottedSeekbar seekBarshadowcolor;
    @BindView(R.id.textfullscreen)
    LinearLayout textfullscreen;
    @BindView(R.id.imgnon)
    ImageView imgnon;

    @BindView(R.id.seekBartransparent)
    SeekBar seekBartransparent;
    /**
     * Shadow offsets in pixels, recomputed from seekBarshadowcolor and passed with shadowRadius to
     * the text sticker's neon shadow; 2 and 2 apply until the bar is first moved.
     */
    int x = 2;
    int y = 2;
    @BindView(R.id.tvText)
    CustomTextView tvText;
    @BindView(R.id.Rltextview)
    RelativeLayout Rltextview;
    /**
     * Drawing-cache snapshot of imgBg taken in setscreen's pre-draw pass; the filter thumbnails
     * and onThumbnailClick both scale it, so it stays null, and those paths fail, until that pass
     * has run.
     */
    Bitmap bitmap;
    @BindView(R.id.Rvcolorlist)
    RecyclerView Rvcolorlist;
    @BindView(R.id.imgtextdone)
    ImageView imgtextdone;
    @BindView(R.id.txtscrollView)
    LinearLayout txtscrollView;
    @BindView(R.id.rlmainscreen)
    RelativeLayout rlmainscreen;
    /**
     * Blur radius handed to every shadow call together with x and y; nothing on this screen
     * changes it.
     */
    int shadowRadius = 3;
    /**
     * Stroke width used for text borders, set by borderSeekbar as progress divided by 10, so
     * progress 15 keeps the starting 1.5.
     */
    float borderProgress = 1.5f;
    @BindView(R.id.seekbartextspace)
    SeekBar seekbartextspace;
    /**
     * Target file of the most recent sticker download; onPostExecute reads it back after the media
     * scan delay.
     */
    File sdImageMainDirectory;
    /**
     * Opacity given to every toolbar tab except the active one by settab; setconstanttab restores
     * all of them to 1.
     */
    float alpha = .4f;
    /**
     * Last pattern shader built by SnapRecyclerAdapter for type 3 items and set on tvText's paint.
     */
    Shader shader;
    @BindView(R.id.seekbartextpadding)
    SeekBar seekbartextpadding;
    private FirebaseAnalytics mFirebaseAnalytics;
    @BindView(R.id.seekBarstickercolor)
    ColorSeekBar colorSeekBar;
    /**
     * Uri of the source image, kept so that choosing the first filter thumbnail can decode the
     * unfiltered image again through createBitmap.
     */
    Uri tempuri;


    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.llemoji)
    LinearLayout llemoji;
    @BindView(R.id.llTextstyle)
    LinearLayout llTextstyle;
    @BindView(R.id.llTextshape)
    LinearLayout llTextshape;
    @BindView(R.id.llTextalign)
    LinearLayout llTextalign;
    @BindView(R.id.llTextshadow)
    LinearLayout llTextshadow;
    @BindView(R.id.llAddText)
    LinearLayout llAddText;
    @BindView(R.id.lltexteditor)
    LinearLayout lltexteditor;
    @BindView(R.id.llremovetext)
    LinearLayout llremovetext;
    @BindView(R.id.llTextbackground)
    LinearLayout llTextbackground;
    @BindView(R.id.llTextColor)
    LinearLayout llTextColor;
    @BindView(R.id.llbackground)
    LinearLayout llbackground;
    @BindView(R.id.llblackwhite)
    LinearLayout llblackwhite;
    @BindView(R.id.llsticker)
    LinearLayout llsticker;
    @BindView(R.id.RvPatternlist)
    RecyclerView RvPatternlist;
    @BindView(R.id.llCahngeText)
    LinearLayout llCahngeText;
    @BindView(R.id.llstickerlayer)
    LinearLayout llstickerlayer;
    @BindView(R.id.llframe)
    LinearLayout llframe;
    @BindView(R.id.llframelist)
    LinearLayout llframelist;
    @BindView(R.id.llpatternlist)
    LinearLayout llpatternlist;
    @BindView(R.id.Llcolor)
    LinearLayout Llcolor;
    @BindView(R.id.llseekbar)
    LinearLayout llseekbar;
    @BindView(R.id.llback)
    LinearLayout llback;
    @BindView(R.id.llborder)
    LinearLayout llborder;
    @BindView(R.id.lltextureshader)
    LinearLayout lltextureshader;


    /**
     * Toggle for textfullscreen: true means the next tap stretches tvText to match its parent,
     * false means the next tap shrinks it back to wrap its content, centered.
     */
    boolean isfull = true;

    /**
     * Font file names taken from the loadpopup singleton when the activity is constructed;
     * onMethodCallback indexes it by the tapped grid position and loads "fonts/" plus that name
     * from assets.
     */
    public String[] fontpath = loadpopup.getInstance().fontpath;
    public int[] shape = {R.drawable.ic_butterfly, R.drawable.ic_like, R.drawable.ic_apple,
            R.drawable.ic_certificate_shape,R.drawable.ic_coffee_cup,R.drawable.ic_star,R.drawable.ic_stats};

    /**
     * Frame list for SnapRecyclerAdapter type 2. Index 0 is the transparent entry that the adapter
     * treats as "no frame" and hides the overlay for; every other entry is shown in imgBgblur.
     */
    public int[] frame ={R.mipmap.ic_trans,
                        R.drawable.ic_f1,
                        R.drawable.ic_f3,
                        R.drawable.ic_f4,
                        R.drawable.ic_f5,
                        R.drawable.ic_f6,
                        R.drawable.ic_f7,
                        R.drawable.ic_f8,
                        R.drawable.ic_f2};


    /**
     * Pattern list for SnapRecyclerAdapter type 3. Index 0 removes the text shader and sets white
     * text; any other entry is decoded and tiled into tvText's paint as a mirrored BitmapShader.
     */
    public int[] pattern ={R.mipmap.ic_trans,
                        R.drawable.p11,
                        R.drawable.p13,
                        R.drawable.p14,
                        R.drawable.p15,
                        R.drawable.p16,
                        R.drawable.p17,
                        R.drawable.p18,
                        R.drawable.p19,
                        R.drawable.p20,
                        R.drawable.p21,
                        R.drawable.p23,
                        R.drawable.p24,
                        R.drawable.p25,
                        R.drawable.p26,
                        R.drawable.p27,
                        R.drawable.p28,
                        R.drawable.p29,
                        R.drawable.p30,
                        R.drawable.p1,
                        R.drawable.p3,
                        R.drawable.p4,
                        R.drawable.p5,
                        R.drawable.p6,
                        R.drawable.p7,
                        R.drawable.p8,
                        R.drawable.p9,
                        R.drawable.p10};




    String[] countries;

    /**
     * Ready-made quotes listed by TextRecyclerAdapter; tapping one copies it into tvText.
     */
    public String[] text = {"\"Strive not to be a success, but rather to be of value.\"",
            "\"The two most important days in your life are the day you are born and the day you find out why.\"",
            "\"Believe you can and you’re halfway there.\"",
            "\"Our lives begin to end the day we become silent about things that matter.\"",
            "\"Your time is limited, so don’t waste it living someone else’s life.\"",
            "\"It’s not the years in your life that count. It’s the life in your years.\"",
            "\"Ask and it will be given to you; search, and you will find; knock and the door will be opened for you.\"",
            "\"We are what our thoughts have made us; so take care about what you think. Words are secondary. Thoughts live; they travel far.\"",
            "\"Arise, Awake and Stop not until the goal is reached.\"",
            "\"A man is born alone and dies alone, and he experiences the good and bad consequences of his karma alone, and he goes alone to hell or the Supreme abode.\"",
            "\"One individual may die for an idea, but that idea will, after his death, incarnate itself in a thousand lives.\"",
            "\"Life is lived on its own. Other’s shoulders are used only at the time of the funeral.\""};

    /**
     * Single Toast reused by showAToast so that repeated calls from seekbar drags show the same
     * toast object again rather than creating one per call.
     */
    Toast toast;
    /**
     * Default text of tvText, replaced by a quote returned from the category screen and put back
     * when the remove-text tab is tapped.
     */
    String currenttext = "Type here";

    static {
        // Loaded once when the class is initialised, before any Filter from the photo-filter
        // library's pack processes a bitmap in bindDataToAdapter or onThumbnailClick, since that
        // processing runs in this native library.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Order matters here: ButterKnife must bind the views before inti touches them, and
     * sharedPreference must exist before inti reaches setsuggestion.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createimage);
        ButterKnife.bind(this);
        // Fresco has to be initialised before the ShapedDraweeView overlays get their controllers
        // in setscreen's pre-draw callback.
        Fresco.initialize(getApplication());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        sharedPreference = new SharedPreference();
        inti();
    }

    @OnClick(R.id.Imgback)
    public void callonback() {
        onBackPressed();
    }


    /**
     * One-time wiring of the screen: routes every tab to onClick, attaches the seekbar and colour
     * listeners, loads the image through setscreen, fills the font, shape, sticker, quote, frame,
     * pattern and colour lists, configures stickerView and registers the sticker event listener.
     * Everything that reads the image size waits for setscreen's delayed pre-draw callback.
     */
    public void inti() {
        tvText.setText(currenttext);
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
        // The drawing cache lets settextsticker snapshot tvText into a bitmap sticker.
        tvText.setDrawingCacheEnabled(true);
        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llAddText.performClick();
            }
        });


        // Marks progress 9, 19 and 29 on the shadow bar, the points just before each of the
        // zero-offset positions 10, 20 and 30 that its listener treats as no offset.
        seekBarshadowcolor.setDots(new int[]{9, 19, 29});
        seekBarshadowcolor.setDotsDrawable(R.drawable.seekbar_line);


        // Padding applies to tvText on all four sides with the raw progress value, for example
        // progress 12 gives 12 pixels each way.
        seekbartextpadding.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                tvText.setPadding(i, i, i, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Letter spacing is progress divided by 100, so progress 50 gives 0.5. Only a text sticker
        // is changed; any other sticker type is ignored and no selection shows the toast.
        seekbartextspace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                try {
                    if (stickerView.getCurrentSticker() == null) {
                        showAToast();
                    } else if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();

                        // resizeText has to run after each style change so the sticker's bounds
                        // fit the new text before invalidate redraws it.
                        textSticker.setlettesspace((float) i / 100);
                        textSticker.resizeText();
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
        // The progress value becomes the text sticker's maximum text size directly, and resizeText
        // then fits the text to it.
        seekbartextsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                try {
                    if (stickerView.getCurrentSticker() == null) {
                        showAToast();
                    } else if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                        textSticker.setMaxTextSize(i);
                        textSticker.resizeText();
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
        // Turns one bar position into a shadow direction, stepping through four diagonal quadrants
        // with no offset at 10, 20 and 30. The result is applied through updateResultData using
        // the stored colour, so it only reaches a text sticker when TAG is "T_shadowcolor".
        seekBarshadowcolor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Traced by range: i = 3 gives x = y = -7 (up-left); i = 15 gives x = -5, y = 5; i
                // = 25 gives x = 5, y = -5; i = 37 gives x = y = 7 (down-right). The closer i is
                // to 10, 20 or 30, the smaller the offset.
                if (i < 10) {
                    x = y = (i - 10);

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
                    x = y = (i - 30);

                }
                // Passes the full colour field, so any alpha chosen on seekBarColorPicker is not
                // part of the shadow colour.
                updateResultData(color);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Border width is progress divided by 10, for example 25 gives a 2.5 stroke, drawn in the
        // current colour field. The current sticker is cast to TextSticker1, and any exception
        // from the cast or the styling is caught and printed.
        borderSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                try {
                    if (stickerView.getCurrentSticker() == null) {
                        showAToast();
                    } else {
                        borderProgress = i / 10.0f;
                        TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                        textSticker.setBorderTextColor(color);
                        textSticker.setStrokeWidth(borderProgress);
                        textSticker.resizeText();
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

        // Sets the frame overlay's opacity through ImageView's integer alpha at 25 units per
        // progress step.
        sbOpacitybar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int opacity = 100;

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                imgBgblur.setAlpha(i * 25);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Maps progress to alpha inversely with exact ends: 0 is opaque (255) and 100 is invisible
        // (0). In between, 255 minus the truncated fraction times 255, so progress 40 gives 255 -
        // 102 = 153. setAlpha then combines this with the stored colour's RGB.
        seekBarColorPicker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (i == 100) {
                    setAlpha(0);
                } else if (i == 0) {
                    setAlpha(255);
                } else {
                    setAlpha(255 - (int) (((float) i / 100) * 255));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Only the third value reported by the colour bar is used, as the tint of a selected
        // drawable sticker.
        colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int i, int i2, int i3) {
                setstickercolor(i3);
            }
        });
        // The raw progress goes to the selected drawable sticker as its alpha; text stickers are
        // not affected.
        seekBartransparent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                settransparent(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The previous screen must supply "imageUri"; a missing extra makes Uri.parse fail here,
        // before any list is built.
        tempuri = Uri.parse(getIntent().getStringExtra("imageUri"));
        setscreen(tempuri);


        // getfont runs on the loadpopup singleton before the font grid is built from fontpath; a
        // failure leaves the font list without an adapter but lets the rest of inti continue.
        try {
            loadpopup.getInstance().getfont(ActivityImageEditor.this);
            RvFontlist.setLayoutManager(new GridLayoutManager(ActivityImageEditor.this, 4));
            RvFontlist.setHasFixedSize(true);
            RvFontlist.setAdapter(new HorizontalRecyclerAdapter(this, fontpath));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Rvshapelist.setLayoutManager(new GridLayoutManager(this, 4));
        Rvshapelist.setHasFixedSize(true);
        Rvshapelist.setAdapter(new ShapeRecyclerAdapter(this, shape));

        try {
            // The emoji strip is filled only when the singleton's sticker array is non-empty after
            // loading from assets; SnapRecyclerAdapter type 1 shows those drawables and adds a
            // tapped one as a sticker.
            loadpopup.getInstance().getstickerfromasset(ActivityImageEditor.this);
            if (loadpopup.getInstance().sticker.length > 0) {
                Rvsticker_list.setLayoutManager(new LinearLayoutManager(ActivityImageEditor.this, LinearLayoutManager.HORIZONTAL, false));

                Rvsticker_list.setHasFixedSize(true);
                Rvsticker_list.setAdapter(new SnapRecyclerAdapter(this, loadpopup.getInstance().sticker, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        Rvtext_list.setLayoutManager(new GridLayoutManager(ActivityImageEditor.this, 1));
        Rvtext_list.setHasFixedSize(true);
        Rvtext_list.setAdapter(new TextRecyclerAdapter(this, text));

        RvFramlist.setLayoutManager(new LinearLayoutManager(ActivityImageEditor.this, LinearLayoutManager.HORIZONTAL, false));
        RvFramlist.setHasFixedSize(true);
        // Frames and patterns share SnapRecyclerAdapter and are told apart only by the type
        // argument, 2 and 3; the adapter reads the int array for both.
        RvFramlist.setAdapter(new SnapRecyclerAdapter(this, frame, 2));

        RvPatternlist.setLayoutManager(new LinearLayoutManager(ActivityImageEditor.this, LinearLayoutManager.HORIZONTAL, false));
        RvPatternlist.setHasFixedSize(true);
        RvPatternlist.setAdapter(new SnapRecyclerAdapter(this, pattern, 3));

        Rvcolorlist.setLayoutManager(new LinearLayoutManager(ActivityImageEditor.this, LinearLayoutManager.HORIZONTAL, false));
        Rvcolorlist.setHasFixedSize(true);
        Rvcolorlist.setAdapter(new HorizontalcolorRecyclerAdapter(this, loadpopup.COLORS));



        // Handle icons and the lock state must be set before the first sticker is added, so this
        // precedes any text or shape insertion.
        setstickerview();
        // Setting the text here happens before setsuggestion registers the text watcher, so this
        // initial value is not pushed into any sticker.
        edttext.setText(currenttext);

        setsuggestion();
        // Connects sticker gestures to the panels: clicking a drawable sticker opens its
        // transparency and tint bar, double-tapping a text sticker opens the text editor with that
        // sticker's text, and deleting a sticker closes whichever editor was open for it.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerClicked");
                // hideallview closes any open panel first so the sticker bar is the only one
                // sliding up.
                if (sticker instanceof DrawableSticker) {
                    hideallview(llseekbar);
                    slideUp(llseekbar);
                }
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
                // With the text editor row showing, onBackPressed may only close a panel; the
                // second check then swaps the text toolbar back to the main toolbar and hides the
                // editor row.
                if (Rltextview.getVisibility() == View.VISIBLE) {
                    onBackPressed();
                    if (txtscrollView.getVisibility() == View.VISIBLE) {
                        slideUpdown(txtscrollView, scrollView);
                        Rltextview.setVisibility(View.GONE);

                    }
                }
                if (llseekbar.getVisibility() == View.VISIBLE) {
                    onBackPressed();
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
                // Only text stickers open the editor. setconstanttab clears the tab dimming, the
                // editor row is shown, and the sticker's text goes into edttext, which the text
                // watcher writes back to the same sticker, before llAddText opens the input card.
                if (sticker instanceof TextSticker1) {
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


    @Override
    public void onMethodCallbackforsticker(int parent) {

    }

    /**
     * Needs a DrawableSticker selected; otherwise nothing changes. The sticker bar is made visible
     * in either case so the control stays on screen.
     */
    public void settransparent(int value) {
        if (stickerView.getCurrentSticker() != null) {
            if (stickerView.getCurrentSticker() instanceof DrawableSticker) {
                DrawableSticker drawableSticker = (DrawableSticker) stickerView.getCurrentSticker();
                drawableSticker.setAlpha(value);
                stickerView.invalidate();
            }
        }
        llseekbar.setVisibility(View.VISIBLE);
    }

    /**
     * Tints only a selected DrawableSticker with the colour from the colour bar and keeps the
     * sticker bar visible.
     */
    public void setstickercolor(int color) {
        if (stickerView.getCurrentSticker() != null) {
            if (stickerView.getCurrentSticker() instanceof DrawableSticker) {
                DrawableSticker drawableSticker = (DrawableSticker) stickerView.getCurrentSticker();
                drawableSticker.settin(color);
                stickerView.invalidate();
            }
        }
        llseekbar.setVisibility(View.VISIBLE);
    }

    SharedPreference sharedPreference;
    ArrayList<modelclass> suggestionlist = new ArrayList<>();

    /**
     * Loads saved suggestions and, when none are stored yet (null), seeds four default phrases
     * both in memory and in storage. The activity is then registered as edttext's text watcher,
     * which is what makes typing update the current text sticker.
     */
    public void setsuggestion() {
        try {
            suggestionlist = sharedPreference.getFavorites(ActivityImageEditor.this);
            if (suggestionlist == null) {
                suggestionlist = new ArrayList<>();
                modelclass m = new modelclass();
                m.setCategory("Good Morning");
                suggestionlist.add(m);
                sharedPreference.addFavorite(ActivityImageEditor.this, m);
                m = new modelclass();
                m.setCategory("Good Night");
                suggestionlist.add(m);
                sharedPreference.addFavorite(ActivityImageEditor.this, m);
                m = new modelclass();
                m.setCategory("Happy Birthday");
                suggestionlist.add(m);
                sharedPreference.addFavorite(ActivityImageEditor.this, m);
                m = new modelclass();
                m.setCategory("Congratulations");
                suggestionlist.add(m);
                sharedPreference.addFavorite(ActivityImageEditor.this, m);
            }
            // Each call to setsuggestion, including those from onMethodCallbackforremove,
            // registers this activity as a text watcher again.
            edttext.addTextChangedListener(ActivityImageEditor.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the image, then waits 2000 ms and hooks the next pre-draw of imgBg, when its measured
     * size is known. That size is copied to the card, sticker view and all five overlay views so
     * they line up exactly with the image.
     */
    public void setscreen(Uri path) {

        // Constant's isfromimg flag chooses the loader: Glide without disk or memory caching, or
        // createBitmap, which decodes, applies the EXIF rotation and fits the image to the screen.
        if (Constant.getInstance().isfromimg) {

            Glide.with(ActivityImageEditor.this).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imgBg);

        } else imgBg.setImageBitmap(createBitmap(path));

        tvShape.setOnTouchListener(new MultiTouchListener());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imgBg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener at once makes the resize, snapshot and controller
                        // setup run a single time rather than before every frame.
                        imgBg.getViewTreeObserver().removeOnPreDrawListener(this);

                        // The one-element arrays are fields read later by the thumbnail scaling
                        // and onThumbnailClick, which need this measured size.
                        finalHeight[0] = imgBg.getMeasuredHeight();
                        finalWidth[0] = imgBg.getMeasuredWidth();
                        cardScreen.requestLayout();

                        cardScreen.getLayoutParams().width = finalWidth[0];
                        cardScreen.getLayoutParams().height = finalHeight[0];

                        imgBg.getLayoutParams().width = finalWidth[0];
                        imgBg.getLayoutParams().height = finalHeight[0];

                        stickerView.getLayoutParams().width = finalWidth[0];
                        stickerView.getLayoutParams().height = finalHeight[0];

                        imgaddb.getLayoutParams().width = finalWidth[0];
                        imgaddb.getLayoutParams().height = finalHeight[0];

                        imgaddl.getLayoutParams().width = finalWidth[0];
                        imgaddl.getLayoutParams().height = finalHeight[0];

                        imgaddr.getLayoutParams().width = finalWidth[0];
                        imgaddr.getLayoutParams().height = finalHeight[0];

                        imgaddt.getLayoutParams().width = finalWidth[0];
                        imgaddt.getLayoutParams().height = finalHeight[0];

                        imgadd.getLayoutParams().width = finalWidth[0];
                        imgadd.getLayoutParams().height = finalHeight[0];

                        // The cache is built after the layout params are set, and bitmap is
                        // assigned before initHorizontalList because the thumbnail code scales it.
                        imgBg.buildDrawingCache();

                        bitmap = imgBg.getDrawingCache();

                        initHorizontalList();
                        // Each overlay loads the same source Uri through Fresco; the
                        // black-and-white tabs later show one of the four edge views with a
                        // grayscale filter, and imgadd is shown by the frame picker.
                        imgaddl.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                                .setUri(path)
                                .build());

                        imgaddb.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                                .setUri(path)
                                .build());
                        imgaddr.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                                .setUri(path)
                                .build());
                        imgaddt.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                                .setUri(path)
                                .build());
                        imgadd.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                                .setUri(path)
                                .build());
                        // Returning true lets this frame draw.
                        return true;

                    }
                });
            }
        }, 2000);

    }

    /**
     * Font callback from the grid. Without a selection it shows the toast; a non-text sticker is
     * left unchanged, and a missing font asset throws inside the try and is printed.
     */
    @Override
    public void onMethodCallback(int position) {
        try {
            if (stickerView.getCurrentSticker() == null) {
                showAToast();
            } else {
                if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                    // Font files are read from assets/fonts, and position indexes fontpath.
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + fontpath[position]);
                    TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                    textSticker.setTypeface(typeface);

                    textSticker.resizeText();
                    stickerView.invalidate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * onBackPressed first closes the shape panel, then the chosen shape goes on as a new drawable
     * sticker and tvText's background is cleared.
     */
    @Override
    public void onMethodCallbackforshape(int position) {
        onBackPressed();
        stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, shape[position])));
        tvText.setBackgroundColor(Color.TRANSPARENT);

    }

    /**
     * Dims every tab to alpha and then raises only v to full opacity, marking it as the active
     * tab; onClick calls it after hideallview, whose slideDown calls reset the dimming.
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
        v.setAlpha(1f);
    }

    /**
     * Restores full opacity on the same tabs that settab dims.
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
    }

    /**
     * Closes every open bottom panel. For the five colour-related tabs the colour panel is hidden
     * instantly rather than animated, so the case that follows finds it GONE and slides it up
     * again; switching between colour targets therefore keeps the panel open. Any other tab
     * animates it away.
     */
    public void hideallview(View view) {

        if (view.getId() == R.id.llTextColor || view.getId() == R.id.llTextbackground || view.getId() == R.id.llTextshadow || view.getId() == R.id.llborder || view.getId() == R.id.lltextureshader) {
            if (Llcolor.getVisibility() == View.VISIBLE) {
                {
                    Llcolor.setVisibility(View.GONE);
                }
            }
        } else {
            if (Llcolor.getVisibility() == View.VISIBLE) {
                {
                    slideDown(Llcolor);
                }
            }
        }
        if (llseekbar.getVisibility() == View.VISIBLE) {
            {
                slideDown(llseekbar);
            }
        }

        if (llframelist.getVisibility() == View.VISIBLE) {
            slideDown(llframelist);
        }
        if (llpatternlist.getVisibility() == View.VISIBLE) {
            slideDown(llpatternlist);
        }
        if (Rvtext_list.getVisibility() == View.VISIBLE) {
            slideDown(Rvtext_list);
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
    }

    /**
     * Every tap first hides the four colour-area seekbars and closes open panels. Because
     * slideDown keeps a view VISIBLE until its animation ends, a panel closed by hideallview still
     * reads VISIBLE in the case below and gets slideDown again, so tapping the active tab closes
     * its panel while tapping another tab opens the new one.
     */
    @Override
    public void onClick(View view) {
        setseekbarview();
        hideallview(view);
        // Saturation 0 gives the grayscale filter that the four black-and-white edge cases apply
        // to their overlay.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

        switch (view.getId()) {
            // Hides all four edge overlays, the "none" choice of the black-and-white panel.
            case R.id.imgnon:
                imgaddl.setVisibility(View.GONE);
                imgaddt.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddb.setVisibility(View.GONE);
                break;
            // Leaving the text editor swaps the toolbars back, hides the editor row and adds a
            // snapshot of tvText as a new bitmap sticker through settextsticker.
            case R.id.imgtextdone:
                slideUpdown(txtscrollView, scrollView);
                Rltextview.setVisibility(View.GONE);
                settextsticker();
                break;
            case R.id.imgdown:
                onBackPressed();
                break;
            // Opens or closes the text input card. When edttext still holds the placeholder, it
            // becomes "Hello!" (the watcher copies that into the current sticker) and a text
            // sticker gets a transparent rectangle background of its own size; otherwise the
            // sticker's text is copied into edttext.
            case R.id.llAddText:
                settab(llAddText);
                tvText.setVisibility(View.VISIBLE);
                if (edttext.getText().toString().equals("Double tap\nTo add text !")) {
                    edttext.setText("Hello!");


                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 sticker1 = (TextSticker1) stickerView.getCurrentSticker();


                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

                        gradientDrawable.setColor(Color.TRANSPARENT);
                        gradientDrawable.setSize(sticker1.getWidth(),sticker1.getHeight());
                        sticker1.setDrawable(gradientDrawable, Color.TRANSPARENT);
                        stickerView.invalidate();
                    }
                } else {
                    // Copying the sticker's text into edttext also passes it through onTextChanged
                    // back to the same sticker, leaving the sticker's text the same.
                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 t = (TextSticker1) stickerView.getCurrentSticker();
                        edttext.setText(t.getText());


                    }
                }

                edttext.setFocusable(true);

                if (Cardtext.getVisibility() != View.VISIBLE) {
                    slideUp(Cardtext);
                } else {
                    slideDown(Cardtext);

                }

                break;
            case R.id.llremovetext:
                tvText.setText(currenttext);
                tvText.setVisibility(View.GONE);

                break;

            // Does not go through settab; it clears the dimming and toggles tvText between filling
            // Rltextview and wrapping its text in the centre, following isfull.
            case R.id.textfullscreen:
                setconstanttab();
                if (isfull) {
                    isfull = false;

                    tvText.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                } else {
                    isfull = true;
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    Rltextview.setGravity(Gravity.CENTER);
                    tvText.setLayoutParams(layoutParams);
                }
                break;
            case R.id.llFilter:
                settab(llFilter);
                // Shows or hides the filter thumbnails built in bindDataToAdapter.
                if (Rvthumbnails.getVisibility() != View.VISIBLE) {
                    slideUp(Rvthumbnails);
                } else {
                    slideDown(Rvthumbnails);

                }
                break;
            case R.id.lltexteditor:
                // A new text sticker is added unless the current one is a text sticker still
                // showing the placeholder. No selection makes the cast or getText throw, and a
                // non-text sticker fails the cast; both go to the catch, which also adds a new
                // sticker.
                try {
                    if (!((TextSticker1) stickerView.getCurrentSticker()).getText().equals("Double tap\nTo add text !")) {
                        Addnewtext();
                    }

                } catch (Exception e) {
                    Addnewtext();

                    e.printStackTrace();
                }
                break;
            // Opens the colour panel in "layer" mode, where colours tint the full-size imgSticker
            // overlay and work even with no sticker selected.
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
            // Starts the quote category screen with request code 33; onActivityResult reads its
            // "quotes" extra.
            case R.id.llCahngeText:
                setconstanttab();
                Intent quotesIntent = new Intent(this, ActivityLifofCategory.class);
                startActivityForResult(quotesIntent, 33);
                break;
            case R.id.llemoji:
                settab(llemoji);
                if (Rvsticker_list.getVisibility() != View.VISIBLE) {
                    slideUp(Rvsticker_list);
                } else {
                    slideDown(Rvsticker_list);
                }
                break;
            // Starts the sticker category screen with request code 99; the returned "stickerurl"
            // is downloaded by DownloadFile and added as a sticker.
            case R.id.llsticker:
                settab(llsticker);
                Intent i = new Intent(this, ActivityStickerCategory.class);
                startActivityForResult(i, 99);
                break;
            // Toggles the frame strip; picking an item is handled by SnapRecyclerAdapter type 2.
            case R.id.llframe:
                settab(llframe);

                if (llframelist.getVisibility() != View.VISIBLE) {
                    slideUp(llframelist);
                } else {
                    slideDown(llframelist);

                }
                break;
            // Toggles the pattern strip. The TAG value set here has no branch in updateResultData,
            // so colour picks made afterwards leave stickers unchanged until another tab sets TAG.
            case R.id.lltextureshader:
                settab(lltextureshader);
                if (llpatternlist.getVisibility() != View.VISIBLE) {
                    slideUp(llpatternlist);
                } else {
                    slideDown(llpatternlist);

                }
                TAG = "T_tcolor";
                break;


            case R.id.llback:
                onBackPressed();
                break;
            // Toggles the grayscale edge panel whose four buttons are handled by the imgblack
            // cases below.
            case R.id.llblackwhite:
                settab(llblackwhite);
                if (Cardbw.getVisibility() != View.VISIBLE) {
                    slideUp(Cardbw);
                } else {
                    slideDown(Cardbw);
                }
                break;
            case R.id.llTextstyle:
                settab(llTextstyle);
                if (RvFontlist.getVisibility() != View.VISIBLE) {
                    slideUp(RvFontlist);
                } else {
                    slideDown(RvFontlist);

                }
                break;
            case R.id.llTextshape:
                settab(llTextshape);
                if (Rvshapelist.getVisibility() != View.VISIBLE) {
                    slideUp(Rvshapelist);
                } else {
                    slideDown(Rvshapelist);

                }
                break;
            // Saving asks for confirmation first; only YES captures the card and leaves the
            // screen.
            case R.id.imgdone:
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityImageEditor.this);
                builder.setMessage("Are you sure want to save this image ?");
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                        try {

                            // The output screen receives the image through the Constant singleton:
                            // the file reference is cleared and the captured bitmap is stored
                            // there instead of being sent in the intent.
                            Constant.getInstance().file = null;
                            // Locking before the capture keeps the stickers from being edited
                            // while the card's drawing cache is copied; onResume unlocks them
                            // again.
                            stickerView.setLocked(true);

                            cardScreen.setDrawingCacheEnabled(true);
                            Constant.getInstance().bitmap = Bitmap.createBitmap(cardScreen.getDrawingCache());
                            Intent outputIntent = new Intent(ActivityImageEditor.this, ActivityOutput.class);

                            startActivity(outputIntent);
                            finish();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
                break;
            // Cycles the current text sticker's alignment. Because align starts at 1, the first
            // tap gives normal (align becomes 2), the next opposite (0), then centre (1) and so
            // on; new stickers from Addnewtext are already centred.
            case R.id.llTextalign:
                try {
                    if (stickerView.getCurrentSticker() == null) {
                        showAToast();
                    } else {
                        setconstanttab();
                        if (align == 0) {
                            align = 1;
                            TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                            textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                            textSticker.resizeText();
                            stickerView.invalidate();
                        } else if (align == 1) {
                            align = 2;
                            TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                            textSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                            textSticker.resizeText();
                            stickerView.invalidate();
                        } else if (align == 2) {
                            align = 0;
                            TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                            textSticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                            textSticker.resizeText();
                            stickerView.invalidate();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Colour panel in text-colour mode, with the alpha bar shown so picked colours can be
            // made translucent.
            case R.id.llTextColor:
                settab(llTextColor);
                seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                TAG = "T_color";
                break;
            // Colour panel in border mode, with borderSeekbar shown to set the stroke width.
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
            // Colour panel in text-background mode; padding stays hidden and the alpha bar is
            // shown.
            case R.id.llTextbackground:
                settab(llTextbackground);
                seekbartextpadding.setVisibility(View.GONE);
                seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                TAG = "T_bgcolor";

                break;
            // Colour panel in shadow mode, with the direction bar shown.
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
            // The four edge buttons share one pattern: show only the named overlay and apply the
            // grayscale filter to it, hiding the other three.
            case R.id.imgblackright:
                imgaddb.setVisibility(View.GONE);
                imgaddl.setVisibility(View.GONE);
                imgaddt.setVisibility(View.GONE);
                imgaddr.setVisibility(View.VISIBLE);
                imgaddr.setColorFilter(filter);

                break;
            case R.id.imgblackleft:
                imgaddb.setVisibility(View.GONE);
                imgaddt.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddl.setVisibility(View.VISIBLE);
                imgaddl.setColorFilter(filter);

                break;
            case R.id.imgblackbottom:
                imgaddl.setVisibility(View.GONE);
                imgaddt.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddb.setVisibility(View.VISIBLE);
                imgaddb.setColorFilter(filter);

                break;
            case R.id.imgblacktop:
                imgaddb.setVisibility(View.GONE);
                imgaddl.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddt.setVisibility(View.VISIBLE);
                imgaddt.setColorFilter(filter);
                break;
        }
    }

    /**
     * Installs the corner handles on every sticker: delete at top left, scale at bottom right and
     * horizontal flip at top right. The view starts unlocked, with its constrained mode on.
     */
    public void setstickerview() {
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));

        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
    }

    /**
     * Tab dimming is reset on any return. Code 33 puts the chosen quote into tvText, currenttext
     * and edttext, the last of which also updates the current text sticker through the watcher or
     * shows the toast when none is selected; code 99 starts the sticker download. Results other
     * than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        setconstanttab();
        if (requestCode == 33 && resultCode == RESULT_OK) {
            String q = result.getStringExtra("quotes");
            tvText.setText(q);
            currenttext = q;
            edttext.setText(q);
            tvText.setVisibility(View.VISIBLE);
        }
        if (requestCode == 99 && resultCode == RESULT_OK) {


            new DownloadFile().execute(result.getStringExtra("stickerurl"));

        }
    }

    /**
     * Swaps two views in sequence: from slides down, and only when that animation ends is it
     * hidden and to slides up. This is how the main toolbar and the text toolbar replace each
     * other.
     */
    public void slideUpdown(View from, View to) {
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        from.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                from.setVisibility(View.GONE);
                to.startAnimation(AnimationUtils.loadAnimation(ActivityImageEditor.this, R.anim.bottom_up));
                to.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The view becomes visible before the animation starts, so visibility checks see it open at
     * once; imgdown appears only when the slide finishes.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgdown.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The view stays VISIBLE for the whole animation and turns GONE only at its end, which is why
     * the toggle checks in onClick can still see a panel that is closing. imgdown is hidden
     * immediately.
     */
    public void slideDown(View view) {
        imgdown.setVisibility(View.GONE);

        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_down);

        view.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Each close also clears the tab dimming, so settab has to be called after any slideDown
        // for the active tab to stay highlighted.
        setconstanttab();
    }

    /**
     * Back closes only the first visible item in a fixed order: sticker bar, colour panel,
     * patterns, grayscale panel, quotes, frames, emoji, text card, filters, sticker list, fonts,
     * shapes, then the text toolbar. Only with nothing open does it ask whether to leave for the
     * home screen.
     */
    @Override
    public void onBackPressed() {
        setconstanttab();
        imgdown.setVisibility(View.GONE);

        dismissKeyboard();
        if (llseekbar.getVisibility() == View.VISIBLE) {
            slideDown(llseekbar);
        } else if (Llcolor.getVisibility() == View.VISIBLE) {
            slideDown(Llcolor);
        } else if (llpatternlist.getVisibility() == View.VISIBLE) {
            slideDown(llpatternlist);
        } else if (Cardbw.getVisibility() == View.VISIBLE) {
            slideDown(Cardbw);
        } else if (Rvtext_list.getVisibility() == View.VISIBLE) {
            slideDown(Rvtext_list);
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

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage("Leave this page ?");
            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                    Intent i = new Intent(ActivityImageEditor.this, ActivityHomescreen.class);
                    startActivity(i);
                    finish();

                }
            });
            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.show();

        }
    }


    /**
     * Callback from the colour dialog, dispatched on the tag it reports. Text colour goes to a
     * selected text sticker, "layer" tints the full-size imgSticker overlay, and the shadow and
     * border branches restyle tvText using the colour field with shadowRadius, x, y or
     * borderProgress.
     */
    @Override
    public void onColorSelected(int picked, String tag) {
        try {
            if (tag.equals("T_color")) {
                if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                    TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                    textSticker.setTextColor(picked, picked);
                    textSticker.resizeText();
                    stickerView.invalidate();
                }
            } else if (tag.equals("T_bgcolor")) {
                // Color.TRANSPARENT means no colour and clears the background. Any other colour
                // keeps its RGB and gets a fixed alpha of 0x66, so 0xFFFF0000 becomes #66FF0000.
                if (picked == Color.TRANSPARENT) {
                    tvText.setBackgroundColor(Color.TRANSPARENT);
                } else
                    tvText.setBackgroundColor(Color.parseColor(String.format("#66%06X", (0xFFFFFF & picked))));
            } else if (tag.equals("layer")) {
                // Same scheme as the background branch but with alpha 0x44, so 0xFF00FF00 becomes
                // #4400FF00; transparent clears the tint.
                imgSticker.setVisibility(View.VISIBLE);
                imgSticker.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                if (picked == Color.TRANSPARENT) {
                    imgSticker.setBackgroundColor(Color.TRANSPARENT);
                } else
                    imgSticker.setBackgroundColor(Color.parseColor(String.format("#44%06X", (0xFFFFFF & picked))));
            } else if (tag.equals("T_shadowcolor")) {
                tvText.setText(edttext.getText().toString());
                tvText.clearOuterShadows();
                tvText.addOuterShadow(shadowRadius, x, y, color);
            } else if (tag.equals("T_bcolor")) {
                tvText.setText(edttext.getText().toString());
                tvText.setStroke(borderProgress, color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * End colours of seekBarColorPicker's gradient track; oncolorCallback replaces the first with
     * the chosen colour and the second stays white.
     */
    private int[] mColors = new int[]{
            0xFF000000, 0xFFFFFFFF
    };
    /**
     * Colour last chosen from the swatch strip, black until then. setAlpha keeps its RGB, and the
     * shadow and border controls use it as is.
     */
    private int color = 0xFF000000;

    /**
     * The progress drawable must be a LayerDrawable whose first layer is a GradientDrawable; the
     * casts depend on that layout.
     */
    private void setGradients() {
        // gradients
        LayerDrawable ld = (LayerDrawable) seekBarColorPicker.getProgressDrawable();

        Drawable progressColor = ld.getDrawable(0);
        GradientDrawable gd0 = (GradientDrawable) progressColor;
        gd0.setColors(mColors);

        seekBarColorPicker.setProgressDrawable(ld);
    }

    /**
     * Combines a new alpha with the RGB of color, for example alpha 153 with black gives
     * 0x99000000, and sends it to updateResultData.
     */
    private void setAlpha(int alpha) {

        updateResultData(Color.argb(alpha, Color.red(color),
                Color.green(color), Color.blue(color)));
    }


    /**
     * Applies colour c to whatever TAG selects. With no sticker selected only "layer" can act;
     * every other mode shows the toast. Exceptions are caught and printed so a bad state does not
     * end the activity.
     */
    private void updateResultData(int c) {
        try {
            if (stickerView.getCurrentSticker() == null) {
                if (TAG.equals("layer")) {
                    imgSticker.setVisibility(View.VISIBLE);
                    imgSticker.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    imgSticker.setBackgroundColor(c);
                } else {
                    showAToast();
                }
            } else {
                if (TAG.equals("T_color")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                        textSticker.setTextColor(c, c);
                        textSticker.resizeText();
                        stickerView.invalidate();
                    }
                } else if (TAG.equals("T_bgcolor")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                        // The background is a rectangle of the sticker's current size filled with
                        // c, passed to the sticker together with the same colour.
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

                        gradientDrawable.setColor(c);
                        gradientDrawable.setSize(textSticker.getWidth(),textSticker.getHeight());
                        textSticker.setDrawable(gradientDrawable, c);
                        stickerView.invalidate();
                    }
                } else if (TAG.equals("layer")) {
                    imgSticker.setVisibility(View.VISIBLE);
                    imgSticker.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    imgSticker.setBackgroundColor(c);
                } else if (TAG.equals("T_shadowcolor")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                        // Shadow uses the offsets last set by seekBarshadowcolor, the fixed radius
                        // and c.
                        textSticker.setTextNeonDefault(shadowRadius, x, y, c);
                        textSticker.resizeText();
                        stickerView.invalidate();
                    }
                } else if (TAG.equals("T_bcolor")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {

                        TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                        textSticker.setBorderTextColor(c);
                        textSticker.setStrokeWidth(borderProgress);
                        textSticker.resizeText();

                        stickerView.invalidate();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Picking a swatch stores its colour, resets the alpha bar to 0 (fully opaque), applies the
     * colour right away and repaints the bar's gradient from the new colour to white.
     */
    @Override
    public void oncolorCallback(int position) {

        color = loadpopup.COLORS[position];
        mColors[0] = loadpopup.COLORS[position];
        // Resetting progress runs the alpha listener only if progress was not already 0; the
        // direct updateResultData call below applies the colour in either case.
        seekBarColorPicker.setProgress(0);
        updateResultData(mColors[0]);
        setGradients();
    }


    public void hideview(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Hides all four controls that share the colour area, so each tab shows only the one it needs.
     */
    public void setseekbarview() {
        seekBarColorPicker.setVisibility(View.GONE);
        seekBarshadowcolor.setVisibility(View.GONE);
        borderSeekbar.setVisibility(View.GONE);
        seekbartextpadding.setVisibility(View.GONE);
    }

    /**
     * Offers to commit the typed text: YES acts as the done button, which snapshots tvText into a
     * sticker; NO just swaps the toolbars back and hides the editor row.
     */
    public void alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityImageEditor.this);
        builder.setTitle("Warning !");
        builder.setMessage("Would you like to add this text on photo ?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                imgtextdone.performClick();

            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                slideUpdown(txtscrollView, scrollView);
                Rltextview.setVisibility(View.GONE);
                dialog.cancel();

            }
        });
        builder.show();
    }

    /**
     * Measured image size, 0 until setscreen's pre-draw pass has set it; stored as one-element
     * arrays and read by the thumbnail and filter code.
     */
    final int[] finalHeight = new int[1];
    final int[] finalWidth = new int[1];

    /**
     * Sets up the filter strip as a horizontal list at position 0 and fills it through
     * bindDataToAdapter; setscreen calls it only after bitmap and the size are known.
     */
    private void initHorizontalList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityImageEditor.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);
        Rvthumbnails.setLayoutManager(layoutManager);
        Rvthumbnails.setHasFixedSize(true);
        bindDataToAdapter();
    }

    /**
     * Builds one preview per filter in the pack, posted to the main thread's handler, and installs
     * the adapter only when at least one processed thumbnail comes back.
     */
    private void bindDataToAdapter() {
        final Context context = this.getApplication();
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap thumbImage;

                try {
                    // Previews use a quarter of the measured size, for example 1080 by 1352 gives
                    // 270 by 338. If scaling throws, such as when a side is under 4 pixels and
                    // divides to 0, the full snapshot is used instead.
                    thumbImage = Bitmap.createScaledBitmap(bitmap, (finalWidth[0] / 4), (finalHeight[0] / 4), false);
                } catch (Exception e) {
                    e.printStackTrace();
                    thumbImage = bitmap;
                }

                // Called before adding this batch, so each thumbnail added below is paired with a
                // filter from the current pack.
                ThumbnailsManager.clearThumbs();

                List<Filter> filters = FilterPack.getFilterPack(getApplicationContext());

                for (Filter filter : filters) {
                    ThumbnailItem tI = new ThumbnailItem();
                    tI.image = thumbImage;
                    tI.filter = filter;
                    ThumbnailsManager.addThumb(tI);
                }
                try {
                    // processThumbs applies each item's filter to the shared scaled bitmap; its
                    // result list feeds the adapter, whose clicks come back to onThumbnailClick.
                    List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(context);

                    if (thumbs.size() > 0) {
                        ThumbnailsAdapter adapter = new ThumbnailsAdapter(thumbs, ActivityImageEditor.this::onThumbnailClick);
                        Rvthumbnails.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Position 0 reloads the image from tempuri through createBitmap; any other position applies
     * that filter to bitmap scaled back to the measured size. The image view is cleared first so
     * the old bitmap is no longer displayed.
     */
    @Override
    public void onThumbnailClick(Filter filter, int position) {
        imgBg.setImageBitmap(null);
        imgBg.setImageResource(0);
        if (position > 0) {
            imgBg.setImageBitmap(filter.processFilter(Bitmap.createScaledBitmap(bitmap, finalWidth[0], finalHeight[0], false)));
        } else {
            imgBg.setImageBitmap(createBitmap(tempuri));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Pushes each edit of edttext into the selected text sticker and refits it; with nothing
     * selected every keystroke shows the toast, and non-text stickers are left alone.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        try {
            if (stickerView.getCurrentSticker() == null) {
                showAToast();
            } else {
                if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                    TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                    textSticker.setText(String.valueOf(charSequence));
                    textSticker.resizeText();
                    stickerView.invalidate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


    /**
     * Unlocks stickers again after saving locked them and reports the screen name to Firebase
     * Analytics.
     */
    @Override
    public void onResume() {
        super.onResume();
        mFirebaseAnalytics.setCurrentScreen(this, "CurrentScreen: " + getClass().getSimpleName(), null);
        stickerView.setLocked(false);

    }

    /**
     * Any non-empty text left in the input box is saved as a suggestion when the screen is
     * destroyed, so it is offered the next time.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (!edttext.getText().toString().equals("")) {
            modelclass m = new modelclass();
            m.setCategory(edttext.getText().toString());
            sharedPreference.addFavorite(ActivityImageEditor.this, m);
        }
    }

    /**
     * After the adapter removes a suggestion, the list is reloaded from storage.
     */
    @Override
    public void onMethodCallbackforremove(int position) {
        setsuggestion();
    }

    /**
     * Turns the current look of tvText, including padding, pattern shader and background, into a
     * bitmap sticker. The drawing cache is copied at once and switched off after one second.
     */
    public void settextsticker() {
        Bitmap b = null;
        try {

            tvText.setDrawingCacheEnabled(true);
            b = Bitmap.createBitmap(tvText.getDrawingCache());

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
        // If the snapshot failed, b is still null here and the sticker is built from that null
        // bitmap.
        stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), b)));


    }

    /**
     * The token of edttext's window is enough to close the keyboard; a missing input service is
     * caught.
     */
    public void dismissKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edttext.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a white, centred text sticker with the placeholder text and opens the text editor for
     * it. Assuming the new sticker becomes the current one, llAddText copies the placeholder into
     * edttext, and the check below then replaces it with "Hello!", which the watcher writes into
     * the sticker.
     */
    public void Addnewtext() {
        TextSticker1 textSticker = new TextSticker1(ActivityImageEditor.this);
        textSticker.setText("Double tap\nTo add text !");
        textSticker.setTextColor(Color.WHITE, Color.WHITE);
        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        textSticker.setMaxTextSize(20);
        textSticker.resizeText();
        tvText.setText("");
        stickerView.addSticker(textSticker);
        Rltextview.setVisibility(View.VISIBLE);
        slideUpdown(scrollView, txtscrollView);
        llAddText.performClick();
        if (edttext.getText().toString().equals("Double tap\nTo add text !")) {
            edttext.setText("Hello!");
        }
    }



    /**
     * Alignment state for the align tab; see the cycle described there.
     */
    int align = 1;

    /**
     * Decodes the image, rotates it by its EXIF orientation and scales it to fit the screen.
     * Returns null if decoding or scaling fails; EXIF that can't be read means no rotation.
     */
    private Bitmap createBitmap(Uri uri) {
        // Decoding goes through the content resolver, so content and file Uris both work; an
        // OutOfMemoryError on a large image is caught like other failures and gives null.
        try {
            Bitmap resource = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);

            if (resource == null) {
                return resource;
            }

            int orientation = ExifInterface.ORIENTATION_NORMAL;
            try {
                String path = getPath(uri);
                // A missing orientation tag counts as normal, which maps to no rotation.
                orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            } catch (Exception e) {
                // No file to read the tag from, as for a document provider's Uri: the decoded
                // image is kept, unrotated.
                e.printStackTrace();
            }
            // Only the three rotation tags produce a turn; the matrix stays identity otherwise and
            // the copy below keeps the orientation.
            final int rotationInDegrees = exifToDegrees(orientation);
            Matrix matrix = new Matrix();
            if (rotationInDegrees != 0) {
                matrix.postRotate(rotationInDegrees);
            }
            // createBitmap with filtering always makes the rotated copy, even for 0 degrees.
            resource = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Fits the image inside the screen's pixel size, so the shown bitmap never exceeds the
            // display in either dimension.
            return resize(resource, metrics.widthPixels, metrics.heightPixels);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Looks up the file path in the media store's DATA column. Null Uri gives null, no cursor
     * falls back to the Uri's own path, and an empty cursor makes getString throw, which
     * createBitmap's EXIF step catches and treats as no rotation.
     */
    public String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }

        String[] projection = {MediaStore.Images.Media.DATA};

        Cursor cursor = this.getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(column_index);
            } finally {
                cursor.close();
            }
        }

        return uri.getPath();
    }


    /**
     * Only 90, 180 and 270 degree tags map to a rotation; mirrored and transposed tags and unknown
     * values return 0.
     */
    private int exifToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }

        return 0;
    }

    /**
     * Scales to the largest size that fits both limits while keeping the aspect ratio, enlarging
     * small images as well as shrinking large ones. Non-positive limits return the bitmap
     * unchanged.
     */
    private Bitmap resize(Bitmap resource, int maxWidth, int maxHeight) {
        if (maxHeight > 0 && maxWidth > 0) {
            int width = resource.getWidth();
            int height = resource.getHeight();
            float ratio = (float) width / (float) height;
            // Compares the box's ratio with the image's. A 4000 by 3000 image (ratio 1.333) in a
            // 1080 by 2340 box (0.462) is limited by width: 1080 by 810. A 1000 by 5000 image
            // (0.2) is limited by height: 468 by 2340.
            if ((float) maxWidth / (float) maxHeight > ratio) {
                width = (int) ((float) maxHeight * ratio);
                height = maxHeight;
            } else {
                width = maxWidth;
                height = (int) ((float) maxWidth / ratio);
            }
            resource = Bitmap.createScaledBitmap(resource, width, height, true);
        }

        return resource;
    }

    /**
     * Shows "Please select object" when an edit needs a selected sticker.
     */
    public void showAToast() {
        try {
            // throws while no toast has been created yet
            toast.getView().isShown();
        } catch (Exception e) {
            toast = Toast.makeText(ActivityImageEditor.this, "Please select object", Toast.LENGTH_SHORT);
        }

        toast.show();
    }


    /**
     * Lists the quote strings; tapping one copies it into tvText and hides the list at once,
     * without the slide animation.
     */
    public class TextRecyclerAdapter extends RecyclerView.Adapter<ActivityImageEditor.TextRecyclerAdapter.ReyclerViewHolder> {

        private String[] items;
        private LayoutInflater layoutInflater;

        public TextRecyclerAdapter(Context context, String[] data) {
            this.layoutInflater = LayoutInflater.from(context);
            this.items = data;
        }

        @Override
        public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.textlistitem, parent, false);
            ReyclerViewHolder viewHolder = new ReyclerViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ReyclerViewHolder holder, int position) {
            holder.txmsg.setText(items[position]);
            holder.txmsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the bind position captured by this listener, so it indexes items
                    // as it was when this row was bound.
                    tvText.setText(items[position]);
                    Rvtext_list.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        public class ReyclerViewHolder extends RecyclerView.ViewHolder {

            private TextView txmsg;

            private ReyclerViewHolder(View itemView) {
                super(itemView);
                txmsg = itemView.findViewById(R.id.txmsg);

            }
        }
    }

    /**
     * One adapter for three strips chosen by type: 1 shows sticker drawables and adds a tapped one
     * to stickerView, 2 shows frames, 3 shows text patterns. Type 1 needs the drawable constructor
     * and types 2 and 3 the int-array one, since each path reads only its own array.
     */
    public class SnapRecyclerAdapter extends RecyclerView.Adapter<ActivityImageEditor.SnapRecyclerAdapter.ReyclerViewHolder> {
        private Drawable[] sticker;
        private int[] items;
        private LayoutInflater layoutInflater;
        /**
         * size is set from whichever array the constructor receives and is what getItemCount
         * reports.
         */
        int type = 1;
        int size = 0;

        public SnapRecyclerAdapter(Context context, int[] data, int type) {
            this.layoutInflater = LayoutInflater.from(context);

            this.items = data;
            this.type = type;
            size = items.length;
        }

        public SnapRecyclerAdapter(ActivityImageEditor activityImageEditor, Drawable[] datas, int type) {

            this.layoutInflater = LayoutInflater.from(activityImageEditor);
            size = datas.length;
            sticker = datas;
            this.type = type;
        }

        @Override
        public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.shapetlistitem, parent, false);
            ReyclerViewHolder viewHolder = new ReyclerViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ReyclerViewHolder holder, int position) {
            if (type == 1) {
                holder.Imgsticker.setImageDrawable(sticker[position]);
            } else if (position == 0) {
                holder.Imgsticker.setImageResource(items[position]);
            } else holder.Imgsticker.setImageResource(items[position]);


            holder.Imgsticker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 0 turns the pattern off and resets the text to white; any other
                    // item decodes the resource and tiles it, mirrored in both directions, across
                    // tvText's glyphs.
                    if (type == 3) {
                        if (position == 0) {
                            tvText.invalidate();
                            tvText.getPaint().setShader(null);
                            tvText.setTextColor(Color.WHITE);
                        } else {
                            Bitmap patternBitmap = BitmapFactory.decodeResource(getResources(), items[position]);
                            shader = new BitmapShader(patternBitmap, Shader.TileMode.MIRROR,
                                    Shader.TileMode.MIRROR);
                            tvText.getPaint().setShader(shader);
                            tvText.invalidate();
                        }
                    } else if (type == 1) {
                        // The tapped emoji becomes a new sticker and onBackPressed closes the
                        // strip.
                        stickerView.addSticker(new DrawableSticker(sticker[position]));
                        onBackPressed();
                    } else {
                        // Frame position 0 hides imgadd and the frame overlay. Any other frame
                        // shows imgadd and puts the frame in imgBgblur, with its own
                        // MultiTouchListener so the frame can be dragged and scaled.
                        if (position == 0) {
                            imgadd.setVisibility(View.GONE);
                            imgBgblur.setVisibility(View.GONE);
                        } else {
                            imgadd.setVisibility(View.VISIBLE);
                            imgBgblur.setImageResource(items[position]);
                            imgBgblur.setVisibility(View.VISIBLE);
                            imgBgblur.setOnTouchListener(new MultiTouchListener());
                        }
                    }


                }

            });
        }

        @Override
        public int getItemCount() {

            return size;
        }

        public class ReyclerViewHolder extends RecyclerView.ViewHolder {

            private ImageView Imgsticker;

            private ReyclerViewHolder(View itemView) {
                super(itemView);
                Imgsticker = itemView.findViewById(R.id.imgShape);
            }
        }
    }

    /**
     * Downloads the chosen sticker image to a file and adds it to the canvas. A progress dialog
     * covers the wait, doInBackground returns null on success and the error text on failure, and
     * onPostExecute branches on that.
     */
    private class DownloadFile extends AsyncTask<String, Integer, String> {


        @Override

        public void onPreExecute() {
            super.onPreExecute();
            loadpopup.getInstance().showprogress(ActivityImageEditor.this);
        }


        @Override

        public String doInBackground(String... f_url) {
            int count;
            BufferedInputStream input = null;
            FileOutputStream output = null;
            try {

                URL url = new URL(f_url[0]);

                // This first connection is used only to read the content length; the data itself
                // comes from the second stream that url.openStream opens.
                URLConnection conection = url.openConnection();

                conection.connect();

                int lenghtOfFile = conection.getContentLength();

                new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

                input = new BufferedInputStream(url.openStream());

                // Each download goes to the same "tempImg.jpg" under the public Downloads folder's
                // Share Images/sent directory, replacing the previous one; mkdirs creates the
                // folders when they are missing.
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "Share Images" + File.separator + "sent" + File.separator);
                folder.mkdirs();


                sdImageMainDirectory = new File(folder, "tempImg" + ".jpg");


                output = new FileOutputStream(sdImageMainDirectory);

                byte data[] = new byte[1024];

                long total = 0;

                // Copies in 1 KB chunks until read returns -1, publishing the percent done each
                // time; for example 51200 of 204800 bytes gives 25.
                while ((count = input.read(data)) != -1) {
                    total += count;


                    publishProgress((int) ((total * 100) / lenghtOfFile));


                    output.write(data, 0, count);
                }


                output.flush();

                output.close();

                input.close();

            } catch (Exception e) {
                // A failed download returns its error, so onPostExecute does not decode a missing,
                // partial or earlier file.
                e.printStackTrace();
                return e.toString();
            } finally {
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;

        }


        /**
         * An error string hides the progress dialog and shows "Download failed". On success the
         * file is handed to the media scanner, and after a fixed 2000 ms it is decoded and added
         * as a drawable sticker and the dialog is hidden.
         */
        @Override
        public void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            if (file_url != null) {
                loadpopup.getInstance().hideprogress();
                Toast.makeText(ActivityImageEditor.this, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                MediaScannerConnection.scanFile(ActivityImageEditor.this, new String[]{sdImageMainDirectory.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });

                // gives the media scan time before the file is decoded into a sticker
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

}
