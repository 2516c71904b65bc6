/*
 * Shows one picked image and lets the user layer stickers, text, shapes, frames, grayscale border
 * templates and photo filters over it, then passes the flattened result to an output screen. The
 * image Uri arrives in the "imageUri" extra. setscreen loads it, waits for layout, sizes every
 * overlay to the image and builds the filter thumbnails from its drawing cache. Bottom panels open
 * with slideUp and close with slideDown, and both onClick and onBackPressed close any open panel
 * before doing anything else. Text, color, font and spacing edits all act on stickerView's current
 * sticker and show a toast when none is selected, while stickers chosen from a URL are downloaded
 * by DownloadFile to a fixed file and then added.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.Fragment.FragmentTextEditor;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.ImgFilter.ThumbnailCallback;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.ImgFilter.ThumbnailItem;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.ImgFilter.ThumbnailsAdapter;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.ImgFilter.ThumbnailsManager;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.MultiTouchListener;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.ShapedDraweeView;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.loadpopup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.analytics.FirebaseAnalytics;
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
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ActivityImageEditor1 extends AppCompatActivity implements View.OnClickListener,
        ShapeRecyclerAdapter.AdaptershapeCallback,
        HorizontalRecyclerAdapter.AdapterCallback,
        HorizontalcolorRecyclerAdapter.AdapterCallback, ThumbnailCallback, TextWatcher {

    static {
        // Runs when the class is initialised, so the native library is loaded before onCreate or
        // any filter thumbnail runs.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * The card whose drawing cache becomes the saved image, so anything meant to be saved must be
     * drawn inside it; setscreen gives it the image's measured size.
     */
    @BindView(R.id.cardScreen)
    CardView cardScreen;
    /**
     * Holds every sticker, text and shape; nearly all editing methods act on its current sticker
     * and do nothing but toast when there is none.
     */
    @BindView(R.id.sticker_view)
    StickerView stickerView;
    /**
     * Shows the picked image or a filtered copy of it; its measured size drives the size of every
     * other layer.
     */
    @BindView(R.id.imgBg)
    ImageView imgBg;
    /**
     * Shows the frame picked in the frame list; it can be moved with multi-touch and its alpha
     * follows the opacity seek bar.
     */
    @BindView(R.id.imgBgblur)
    ImageView imgBgblur;
    /**
     * Made visible at full size and filled with the picked color by the "layer" branch of
     * updateResultData.
     */
    @BindView(R.id.imgSticker)
    ImageView imgSticker;
    @BindView(R.id.imgnon)
    ImageView imgnon;
    /**
     * The save button; showeditor hides it and it comes back whenever the text editor closes.
     */
    @BindView(R.id.imgdone)
    ImageView imgdone;
    /**
     * Shown once a panel finishes sliding up and hidden as soon as one starts sliding down;
     * clicking it acts like the back key.
     */
    @BindView(R.id.imgdown)
    ImageView imgdown;
    @BindView(R.id.tvShape)
    TextView tvShape;
    /**
     * The four Drawee views imgaddb, imgaddt, imgaddl and imgaddr all load the same image in
     * setscreen; the template buttons show at most one of them at a time, in grayscale.
     */
    @BindView(R.id.imgaddb)
    ShapedDraweeView imgaddb;
    @BindView(R.id.imgaddt)
    ShapedDraweeView imgaddt;
    @BindView(R.id.imgaddl)
    ShapedDraweeView imgaddl;
    @BindView(R.id.imgaddr)
    ShapedDraweeView imgaddr;
    /**
     * Also loads the same image, but the frame list shows and hides it, not the template buttons.
     */
    @BindView(R.id.imgadd)
    ShapedDraweeView imgadd;

    //templates
    @BindView(R.id.imgblackbottom)
    ImageView imgblackbottom;

    /**
     * imgblacktop, imgblackbottom, imgblackleft and imgblackright are template buttons; onClick
     * maps each one to the overlay on the same side.
     */
    @BindView(R.id.imgblacktop)
    ImageView imgblacktop;

    @BindView(R.id.imgblackleft)
    ImageView imgblackleft;

    @BindView(R.id.imgblackright)
    ImageView imgblackright;

    /**
     * The tool bar that trades places with fltexteditor while text is being edited.
     */
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.imgtemp)
    ImageView imgtemp;

    /**
     * Drives the alpha of imgBgblur through the Seekbar listener.
     */
    @BindView(R.id.sbOpacitybar)
    SeekBar sbOpacitybar;
    /**
     * Font file names under assets/fonts, indexed by the position that setfont receives.
     */
    public String[] fontpath = loadpopup.getInstance().fontpath;
    /**
     * Drawables for the frame list, which uses type 2. Position 0 is the transparent entry;
     * clicking it hides the frame layers instead of showing one.
     */
    public int[] frame = {R.mipmap.ic_trans, R.drawable.ic_f1, R.drawable.ic_f3, R.drawable.ic_f4, R.drawable.ic_f5,
            R.drawable.ic_f6, R.drawable.ic_f7, R.drawable.ic_f8, R.drawable.ic_f2,};
    /**
     * oncolorCallback overwrites the first entry with each color the user picks.
     */
    public int[] mColors = {Color.BLACK, Color.WHITE};
    /**
     * Holds the last picked palette color; the "border" branch of setletterspace applies it as the
     * text border color.
     */
    public int color = Color.BLACK;
    /**
     * x and y, both 2, are passed with shadowRadius to setTextNeonDefault in the "T_shadowcolor"
     * branch of updateResultData.
     */
    public int x = 2;
    public int y = 2;
    int shadowRadius = 3;
    /**
     * Stroke width for text borders. The "border" form of setletterspace sets it to progress / 10,
     * so 25 gives 2.5, and the "T_bcolor" branch reuses the stored value.
     */
    float borderProgress = 1.5f;
    float alpha = 0.4F;
    /**
     * Drawables offered in Rvshapelist; onMethodCallbackforshape turns a clicked position back
     * into one of these.
     */
    public int[] shape = {
            R.drawable.ic_butterfly,
            R.drawable.ic_like,
            R.drawable.ic_apple,
            R.drawable.ic_certificate_shape,
            R.drawable.ic_coffee_cup,
            R.drawable.ic_star,
            R.drawable.ic_stats
    };
    /**
     * ButterKnife sends the llback view's clicks here, and they take the same route as the system
     * back key.
     */
    @OnClick(R.id.llback)
    public void callonback() {
        onBackPressed();
    }

    //Filter
    @BindView(R.id.Rvthumbnails)
    RecyclerView Rvthumbnails;
    /**
     * The drawing cache of imgBg, captured once in setscreen; it is the source for the thumbnails
     * and for every filter except the original.
     */
    Bitmap bitmap;
    /**
     * Log tag. oncolorCallback also passes it to updateResultData as the type string.
     */
    public String TAG = "action";
    @BindView(R.id.Rvstickerlist)
    RecyclerView Rvstickerlist;
    /**
     * Horizontal list of asset stickers, filled in inti only when the assets yield at least one.
     */
    @BindView(R.id.Rvsticker_list)
    RecyclerView Rvsticker_list;
    /**
     * Horizontal list of frames backed by the frame array.
     */
    @BindView(R.id.RvFramlist)
    RecyclerView RvFramlist;

    //List Of category
    @BindView(R.id.llstickerlayer)
    LinearLayout llstickerlayer;
    @BindView(R.id.llTextshape)
    LinearLayout llTextshape;
    @BindView(R.id.llframe)
    LinearLayout llframe;
    @BindView(R.id.llbackground)
    LinearLayout llbackground;
    @BindView(R.id.lltexteditor)
    LinearLayout lltexteditor;
    @BindView(R.id.llblackwhite)
    LinearLayout llblackwhite;
    @BindView(R.id.llsticker)
    LinearLayout llsticker;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.llemoji)
    LinearLayout llemoji;

    /**
     * The panel holding RvFramlist, opened and closed by llframe.
     */
    @BindView(R.id.llframelist)
    LinearLayout llframelist;

    //Text editor
    @BindView(R.id.fltexteditor)
    FrameLayout fltexteditor;

    //Shape
    @BindView(R.id.Rvshapelist)
    RecyclerView Rvshapelist;

    //screen size
    final int[] finalHeight = new int[1];
    /**
     * finalHeight and finalWidth are one-element arrays so the anonymous pre-draw listener can
     * write the measured size while the fields stay final. Both stay 0 until setscreen's delayed
     * callback runs.
     */
    final int[] finalWidth = new int[1];
    /**
     * State for setalignment. It starts at 1, so the first call applies ALIGN_NORMAL.
     */
    int align = 1;
    /**
     * The original image Uri, kept so onThumbnailClick can restore the unfiltered image for
     * position 0.
     */
    Uri tempuri;
    /**
     * The file each download writes to. doInBackground sets it and onPostExecute reads it, in that
     * order.
     */
    File sdImageMainDirectory;

    /**
     * The template panel, opened and closed by llblackwhite.
     */
    @BindView(R.id.Cardbw)
    CardView Cardbw;
    /**
     * One toast reused by showAToast; it is null until the first call.
     */
    Toast toast;

    //template
    @BindView(R.id.rlmainscreen)
    RelativeLayout rlmainscreen;

    //firebase analytics
    private FirebaseAnalytics mFirebaseAnalytics;


    /**
     * setContentView must come before ButterKnife.bind, because bind looks the annotated views up
     * in the inflated layout and inti uses all of them.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_createimage1);
        ButterKnife.bind(this);
        Fresco.initialize(getApplication());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Called last, after Fresco and analytics are set up, because setscreen later hands Fresco
        // controllers to the Drawee views and onResume uses mFirebaseAnalytics.
        inti();
    }

    /**
     * Every click listener registered here routes to onClick, which dispatches on the view id; the
     * opacity bar gets its own Seekbar listener.
     */
    public void inti() {
        imgdown.setOnClickListener(this);
        llbackground.setOnClickListener(this);
        lltexteditor.setOnClickListener(this);
        llTextshape.setOnClickListener(this);
        llblackwhite.setOnClickListener(this);
        llsticker.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        llemoji.setOnClickListener(this);
        llstickerlayer.setOnClickListener(this);
        imgdone.setOnClickListener(this);
        imgblackbottom.setOnClickListener(this);
        imgblacktop.setOnClickListener(this);
        imgblackleft.setOnClickListener(this);
        imgblackright.setOnClickListener(this);
        imgnon.setOnClickListener(this);
        llframe.setOnClickListener(this);


        sbOpacitybar.setOnSeekBarChangeListener(new Seekbar());
        // The extra is parsed and stored in tempuri in the same step. Uri.parse does not accept
        // null, so whoever starts this screen has to supply "imageUri".
        setscreen(tempuri = Uri.parse(getIntent().getStringExtra("imageUri")));
        Rvshapelist.setLayoutManager(new GridLayoutManager(ActivityImageEditor1.this, 4));
        Rvshapelist.setHasFixedSize(true);
        Rvshapelist.setAdapter(new ShapeRecyclerAdapter(this, shape));
        try {
            loadpopup.getInstance().getstickerfromasset(this);
            // An empty sticker array leaves the list without an adapter. Any exception while
            // reading the assets is printed and has the same result.
            if (loadpopup.getInstance().sticker.length > 0) {
                Rvsticker_list.setLayoutManager(new LinearLayoutManager(ActivityImageEditor1.this, LinearLayoutManager.HORIZONTAL, false));
                Rvsticker_list.setHasFixedSize(true);
                Rvsticker_list.setAdapter(new SnapRecyclerAdapter(this, loadpopup.getInstance().sticker, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        RvFramlist.setLayoutManager(new LinearLayoutManager(ActivityImageEditor1.this, LinearLayoutManager.HORIZONTAL, false));
        RvFramlist.setHasFixedSize(true);
        // Type 2 makes the adapter read resource ids from frame rather than drawables.
        RvFramlist.setAdapter(new SnapRecyclerAdapter(this, frame, 2));

        //Set up Sticker view
        setstickerview();
        // Only deletion and double tap change any state here. Deleting a sticker while the text
        // editor is open closes the editor and brings back the tool bar and the save button.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
                if (fltexteditor.getVisibility() == View.VISIBLE) {
                    slideUpdown(fltexteditor, scrollView);
                    imgdone.setVisibility(View.VISIBLE);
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
                // Only text stickers reopen the editor, and it is prefilled with the sticker's
                // current text.
                if (sticker instanceof TextSticker1) {
                    showeditor(((TextSticker1) sticker).getText());
                }
            }

            @Override
            public void onStickerNotClicked() {
                stickerView.invalidate();
            }
        });

    }

    /**
     * The image is loaded in one of two ways: Glide with both caches skipped, or the rotated and
     * screen-fitted bitmap from createBitmap. In both cases sizing waits 2000 ms and then for the
     * next pre-draw pass, so imgBg is measured with its image in place.
     */
    public void setscreen(final Uri uri) {

        if (Constant.getInstance().isfromimg) {
            Glide.with(this).load(uri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imgBg);
        } else {
            imgBg.setImageBitmap(createBitmap(uri));
        }
        tvShape.setOnTouchListener(new MultiTouchListener());
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                imgBg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {

                        // The listener removes itself first so the sizing runs on one draw pass
                        // only. Left in place, it would resize every layer and rebuild the
                        // thumbnails before every frame.
                        imgBg.getViewTreeObserver().removeOnPreDrawListener(this);
                        // The measured size of imgBg is copied to the card, the sticker view and
                        // all five Drawee views. Overlays then line up with the photo, and the
                        // saved capture covers exactly the image.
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


                        // Filters and thumbnails work from this cache, so they see the image at
                        // its on-screen size, not the file's full resolution.
                        imgBg.buildDrawingCache();
                        bitmap = imgBg.getDrawingCache();
                        // Must come after the cache capture, because bindDataToAdapter reads
                        // bitmap.
                        initHorizontalList();


                        // Each Drawee view gets its own controller for the same original Uri, so
                        // filters applied to imgBg do not reach the template overlays.
                        imgaddl.setController(
                                Fresco.newDraweeControllerBuilder()
                                        .setUri(uri)
                                        .build());

                        imgaddb.setController(
                                Fresco.newDraweeControllerBuilder()
                                        .setUri(uri)
                                        .build());

                        imgaddr.setController(
                                Fresco.newDraweeControllerBuilder()
                                        .setUri(uri)
                                        .build());

                        imgaddt.setController(
                                Fresco.newDraweeControllerBuilder()
                                        .setUri(uri)
                                        .build());

                        imgadd.setController(
                                Fresco.newDraweeControllerBuilder()
                                        .setUri(uri)
                                        .build());
                        // Returning true lets the current draw pass go ahead.
                        return true;
                    }
                });
            }
        }, 2000);

    }

    @Override
    public void onMethodCallbackforshape(int position) {
        onBackPressed();
        stickerView.addSticker(new DrawableSticker(
                ContextCompat.getDrawable(this, shape[position])));
    }

    @Override
    public void onMethodCallback(int position) {
        // Font picks arrive as list positions and go straight to setfont, which indexes fontpath.
        setfont(position);
    }

    @Override
    public void oncolorCallback(int position) {
        // The picked color is stored in both color and mColors[0] before it is passed on, so a
        // later border change reuses it.
        color = loadpopup.COLORS[position];
        mColors[0] = loadpopup.COLORS[position];
        updateResultData(mColors[0], TAG);
    }

    @Override
    public void onClick(View view) {
        // Every click first starts closing all open panels. slideDown hides a view only when its
        // animation ends, so the switch below still sees a closing panel as visible. For example,
        // tapping llFilter with Rvthumbnails open starts slideDown twice and the panel closes.
        // Tapping it while Cardbw is open closes Cardbw and opens the thumbnails.
        if (llframelist.getVisibility() == View.VISIBLE) {
            slideDown(llframelist);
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
        if (Rvshapelist.getVisibility() == View.VISIBLE) {
            slideDown(Rvshapelist);
        }

        // A saturation of 0 turns the color matrix into the grayscale filter that the four
        // template cases apply.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

        switch (view.getId()) {

            // On YES this clears Constant's file, locks the stickers and puts a bitmap made from
            // cardScreen's drawing cache in Constant. It then opens ActivityOutput and finishes
            // this screen. NO only closes the dialog.
            case R.id.imgdone:
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityImageEditor1.this);
                builder.setMessage("Are you sure want to save this image ?");
                builder.setPositiveButton("YES",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();

                                Constant.getInstance().file = null;
                                stickerView.setLocked(true);
                                cardScreen.setDrawingCacheEnabled(true);
                                Constant.getInstance().bitmap = Bitmap.createBitmap(cardScreen.getDrawingCache());
                                Intent intent = new Intent(ActivityImageEditor1.this, ActivityOutput.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                builder.setNegativeButton("NO",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();


                            }
                        });

                AlertDialog alert11 = builder.create();
                alert11.show();

                break;

            // Each template case shows one side overlay in grayscale and hides the other three.
            // imgadd is left as it is.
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
                imgaddl.setColorFilter(filter);


                break;
            case R.id.imgblackright:
                imgaddb.setVisibility(View.GONE);
                imgaddl.setVisibility(View.GONE);
                imgaddt.setVisibility(View.GONE);
                imgaddr.setVisibility(View.VISIBLE);
                imgaddr.setColorFilter(filter);
                break;

            case R.id.imgblacktop:
                imgaddb.setVisibility(View.GONE);
                imgaddl.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddt.setVisibility(View.VISIBLE);
                imgaddt.setColorFilter(filter);
                break;


            // Hides all four side overlays. Their color filters stay set, so the next template
            // shown is grayscale again.
            case R.id.imgnon:
                imgaddl.setVisibility(View.GONE);
                imgaddt.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddb.setVisibility(View.GONE);
                break;

            case R.id.llback:
                onBackPressed();
                break;

            case R.id.llFilter:
                if (Rvthumbnails.getVisibility() != View.VISIBLE) {
                    slideUp(Rvthumbnails);
                } else {
                    slideDown(Rvthumbnails);
                }
                break;

            case R.id.llemoji:
                if (Rvsticker_list.getVisibility() != View.VISIBLE) {
                    slideUp(Rvsticker_list);
                } else {
                    slideDown(Rvsticker_list);
                }
                break;

            case R.id.llblackwhite:
                if (Cardbw.getVisibility() != View.VISIBLE) {
                    slideUp(Cardbw);
                } else {
                    slideDown(Cardbw);
                }

                break;

            case R.id.llframe:
                if (llframelist.getVisibility() != View.VISIBLE) {
                    slideUp(llframelist);
                } else {
                    slideDown(llframelist);
                }
                break;

            case R.id.llsticker:
                // Request code 99 brings the chosen sticker's URL back to onActivityResult.
                startActivityForResult(new Intent(this, ActivityStickerCategory.class), 99);
                break;

            case R.id.imgdown:
                onBackPressed();
                break;
            case R.id.lltexteditor:
                try {
                    // A selected text sticker still showing the placeholder blocks a new one, so
                    // repeated taps do not stack empty texts. Any other text lets a new one be
                    // added. With nothing selected the call throws a NullPointerException, and
                    // with a non-text sticker a ClassCastException; the catch adds a new text in
                    // both cases.
                    if (!((TextSticker1) stickerView.getCurrentSticker()).getText().equals("Double tap\nTo add text !")) {
                        Addnewtext();
                    }
                } catch (Exception e) {
                    Addnewtext();
                    e.printStackTrace();
                }
                break;


            case R.id.llTextshape:
                if (Rvshapelist.getVisibility() != View.VISIBLE) {
                    slideUp(Rvshapelist);
                } else {
                    slideDown(Rvshapelist);
                }
                break;
        }
    }

    /**
     * Gives the selected sticker three handles: delete at the top left, scale at the bottom right
     * and flip at the top right. The view starts unlocked with a transparent background.
     */
    public void setstickerview() {
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp),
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

    @Override
    public void onActivityResult(int request, int result, Intent intent) {
        if (request == 33) {
            if (result == Activity.RESULT_OK) {
                settask(intent.getStringExtra("quotes"));
            }
        }
        if (request == 99) {
            if (result == Activity.RESULT_OK) {
                new DownloadFile().execute(intent.getStringExtra("stickerurl"));

            }
        }
    }

    /**
     * The first view disappears at once with no animation, while the second is made visible and
     * slides in from the bottom.
     */
    public void slideUpdown(View viewToHide, View viewToShow) {
        viewToHide.setVisibility(View.GONE);
        viewToShow.startAnimation(AnimationUtils.loadAnimation(ActivityImageEditor1.this, R.anim.bottom_up));
        viewToShow.setVisibility(View.VISIBLE);
    }

    /**
     * The view is made visible before its animation starts so it slides in. imgdown appears only
     * after the animation has ended.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        view.startAnimation(animation1);
        animation1.setAnimationListener(new Animation.AnimationListener() {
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
     * imgdown hides at once, but the view stays VISIBLE until the animation ends. Checks made
     * during that time, as in onClick, still count the view as open.
     */
    public void slideDown(final View view) {
        imgdown.setVisibility(View.GONE);
        Animation animationhide = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        view.startAnimation(animationhide);
        animationhide.setAnimationListener(new Animation.AnimationListener() {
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
    }

    /**
     * Closes only the first open panel in this order. The text editor swap is checked after all
     * panels, and only when nothing is open does the leave dialog appear.
     */
    @Override
    public void onBackPressed() {
        imgdown.setVisibility(View.GONE);
        if (Cardbw.getVisibility() == View.VISIBLE) {
            slideDown(Cardbw);
        } else if (llframelist.getVisibility() == View.VISIBLE) {
            slideDown(llframelist);
        } else if (Rvsticker_list.getVisibility() == View.VISIBLE) {
            slideDown(Rvsticker_list);
        } else if (Rvthumbnails.getVisibility() == View.VISIBLE) {
            slideDown(Rvthumbnails);
        } else if (Rvstickerlist.getVisibility() == View.VISIBLE) {
            slideDown(Rvstickerlist);
        } else if (Rvshapelist.getVisibility() == View.VISIBLE) {
            slideDown(Rvshapelist);
        } else if (fltexteditor.getVisibility() == View.VISIBLE) {
            slideUpdown(fltexteditor, scrollView);
            imgdone.setVisibility(View.VISIBLE);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityImageEditor1.this);
            builder.setMessage("Leave this page ?");
            builder.setPositiveButton("YES",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            finish();
                        }
                    });
            builder.setNegativeButton("NO",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();

                        }
                    });

            AlertDialog alert11 = builder.create();
            alert11.show();

        }
    }

    /**
     * type chooses the branch. A null current sticker shows the toast for every type, even
     * "layer", which never touches the sticker. The text branches do nothing when the current
     * sticker is not text. For example, "T_bcolor" with borderProgress still at 1.5 sets the
     * picked border color with stroke width 1.5.
     */
    public void updateResultData(int resultData, String type) {
        try {
            if (stickerView.getCurrentSticker() == null) {
                showAToast();
            } else {
                if (type.equals("T_color")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                        textSticker.setTextColor(resultData, resultData);
                        textSticker.resizeText();
                        stickerView.invalidate();
                    }
                } else if (type.equals("T_bgcolor")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setColor(resultData);
                        // The background rectangle takes the sticker's current size, so later text
                        // changes do not resize it.
                        drawable.setSize(textSticker.getWidth(), textSticker.getHeight());
                        textSticker.setDrawable(drawable, resultData);
                        stickerView.invalidate();
                    }
                } else if (type.equals("layer")) {
                    // The layer fills its parent with a solid color and sits apart from the
                    // sticker view.
                    imgSticker.setVisibility(View.VISIBLE);
                    imgSticker.setLayoutParams(new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
                    imgSticker.setBackgroundColor(resultData);
                } else if (type.equals("T_shadowcolor")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                        textSticker.setTextNeonDefault(shadowRadius, x, y, resultData);
                        textSticker.resizeText();
                        stickerView.invalidate();
                    }
                } else if (type.equals("T_bcolor")) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                        textSticker.setBorderTextColor(resultData);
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
     * Called from setscreen's pre-draw callback once bitmap is captured, because the thumbnails
     * are built from it.
     */
    private void initHorizontalList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityImageEditor1.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);
        Rvthumbnails.setLayoutManager(layoutManager);
        Rvthumbnails.setHasFixedSize(true);
        bindDataToAdapter();
    }


    /**
     * Posted to a Handler on the calling thread, which here is the main thread, so thumbnail
     * processing runs on the UI thread after the current pre-draw pass returns. clearThumbs drops
     * thumbnails left from earlier calls in ThumbnailsManager's static store. Every filter in the
     * pack gets the same source bitmap. The adapter is set only when processing returns at least
     * one thumbnail, and an exception leaves the list empty.
     */
    private void bindDataToAdapter() {
        Handler handle = new Handler();
        final Application application = getApplication();
        handle.post(new Runnable() {
            @Override
            public void run() {
                Bitmap thumbImage = bitmap;
                ThumbnailsManager.clearThumbs();
                List<Filter> filters = FilterPack.getFilterPack(getApplicationContext());
                for (Filter filter : filters) {
                    ThumbnailItem tI = new ThumbnailItem();
                    tI.image = thumbImage;
                    tI.filter = filter;
                    ThumbnailsManager.addThumb(tI);
                }
                try {
                    List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(application);
                    if (thumbs.size() > 0) {
                        ThumbnailsAdapter adapter = new ThumbnailsAdapter(thumbs, ActivityImageEditor1.this::onThumbnailClick);
                        Rvthumbnails.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onThumbnailClick(Filter filter, int position) {
        // Both the bitmap and the resource are cleared before the new image is set.
        imgBg.setImageBitmap(null);
        imgBg.setImageResource(0);
        if (position > 0) {
            imgBg.setImageBitmap(filter.processFilter(Bitmap.createScaledBitmap(bitmap, finalWidth[0], finalHeight[0], false)));
        } else {
            imgBg.setImageURI(tempuri);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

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
     * Turns the seek bar position into imgBgblur's alpha by multiplying by 25, so progress 4 gives
     * 100.
     */
    private class Seekbar implements SeekBar.OnSeekBarChangeListener {
        int opacity = 100;

        @Override

        public void onStartTrackingTouch(SeekBar seekbar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekbar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
            imgBgblur.setAlpha(progress * 25);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mFirebaseAnalytics.setCurrentScreen(this, "CurrentScreen: " + this.getClass().getSimpleName(), null);
        stickerView.setLocked(false);
    }

    /**
     * Adds a white, centered placeholder text with a maximum size of 20 and a transparent
     * background, then opens the editor empty. The placeholder string has to match the one checked
     * in onClick's lltexteditor case.
     */
    public void Addnewtext() {
        TextSticker1 textSticker = new TextSticker1(this);
        textSticker.setText("Double tap\nTo add text !");
        textSticker.setTextColor(Color.WHITE, Color.WHITE);
        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        textSticker.setMaxTextSize(20);
        textSticker.resizeText();
        stickerView.addSticker(textSticker);

        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.TRANSPARENT);
        // Sized after resizeText, so the transparent background matches the fitted placeholder.
        gd.setSize(textSticker.getWidth(), textSticker.getHeight());
        textSticker.setDrawable(gd, Color.TRANSPARENT);
        stickerView.invalidate();
        showeditor("");
    }

    /**
     * Returns null if decoding or scaling fails, OutOfMemoryError included. imgBg is then left
     * without a bitmap. The rotation follows only the 90, 180 and 270 EXIF tags; any other value,
     * or EXIF that can't be read, keeps 0.
     */
    private Bitmap createBitmap(Uri uri) {
        Bitmap sampleSizeBitmap = null;
        Bitmap sourceBitmap_;
        try {
            sourceBitmap_ = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            if (sourceBitmap_ != null) {
                int orientation = ExifInterface.ORIENTATION_NORMAL;
                try {
                    ExifInterface exif = new ExifInterface(getPath(uri));
                    orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                } catch (Exception e) {
                    // No file to read the tag from, as for a document provider's Uri: the decoded
                    // image is kept, unrotated.
                    e.printStackTrace();
                }
                int rotate = 0;

                // The tag becomes degrees for the matrix. For example, ROTATE_90 on a 4000 × 3000
                // decode produces a 3000 × 4000 bitmap.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                }
                Matrix matrix = new Matrix();
                matrix.postRotate(rotate);

                Bitmap rotatedBitmap = Bitmap.createBitmap(sourceBitmap_, 0, 0, sourceBitmap_.getWidth(), sourceBitmap_.getHeight(), matrix, true);

                // Fit the image within the screen size
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int screenHeight = displayMetrics.heightPixels;
                int screenWidth = displayMetrics.widthPixels;
                // Three cases: both sides too large fits the screen box, a tall image fits the
                // screen height alone, and a wide image fits the screen width alone. For example,
                // 4000 × 3000 on a 1080 × 1920 screen becomes 1080 × 810, and 800 × 3000 becomes
                // 512 × 1920.
                if (rotatedBitmap.getWidth() > screenWidth && rotatedBitmap.getHeight() > screenHeight) {
                    rotatedBitmap = resize(rotatedBitmap, screenWidth, screenHeight);
                } else if (rotatedBitmap.getHeight() > screenHeight) {
                    rotatedBitmap = resize(rotatedBitmap, rotatedBitmap.getWidth(), screenHeight);
                } else if (rotatedBitmap.getWidth() > screenWidth) {
                    rotatedBitmap = resize(rotatedBitmap, screenWidth, rotatedBitmap.getHeight());
                }
                sampleSizeBitmap = rotatedBitmap;
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sampleSizeBitmap;
    }

    /**
     * Reads the file path from MediaStore's DATA column. When the provider returns no cursor, it
     * falls back to the path part of the Uri. A null Uri gives null, and the cursor is closed even
     * when the column lookup throws.
     */
    public String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    /**
     * Scales the image to fit inside the box while keeping its aspect ratio, so one side ends up
     * equal to its limit. For example, 3000 × 2000 into 1080 × 1920 gives ratios 1.5 and 0.5625,
     * so the height becomes 1080 / 1.5 = 720 and the result is 1080 × 720. A limit of zero or less
     * returns the image unchanged.
     */
    private Bitmap resize(Bitmap image, int maxWidth, int maxHeight) {
        int width;
        int height;
        if (maxHeight > 0 && maxWidth > 0) {
            int orgHeight = image.getHeight();
            int orgWidth = image.getWidth();

            float ratioBitmap = (float) orgWidth / (float) orgHeight;
            float ratioMax = (float) maxWidth / (float) maxHeight;

            if (ratioMax > ratioBitmap) {
                width = (int) ((float) maxHeight * ratioBitmap);
                height = maxHeight;
            } else {
                height = (int) ((float) maxWidth / ratioBitmap);
                width = maxWidth;
            }
            image = Bitmap.createScaledBitmap(image, width, height, true);
        }
        return image;
    }

    /**
     * Each call moves align one step: 1 to 2, 2 to 0, 0 to 1, applying ALIGN_NORMAL,
     * ALIGN_OPPOSITE and ALIGN_CENTER in turn. The sticker is cast without a type check, so a
     * non-text sticker throws a ClassCastException that is caught and printed.
     */
    public void setalignment() {
        try {
            if (stickerView.getCurrentSticker() == null) {
                showAToast();
            } else {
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
    }

    /**
     * form chooses the property. "letterspace" divides by 100, so 50 gives 0.5. "textsize" passes
     * progress as the maximum text size. "border" divides by 10 and keeps the result in
     * borderProgress. Any other form does nothing.
     */
    public void setletterspace(float progress, String form) {
        if (form.equals("letterspace")) {
            try {
                if (stickerView.getCurrentSticker() == null) {
                    showAToast();
                } else {
                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                        textSticker.setlettesspace(progress / 100);
                        textSticker.resizeText();
                        stickerView.invalidate();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (form.equals("textsize")) {
            try {
                if (stickerView.getCurrentSticker() == null) {
                    showAToast();
                } else {
                    if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                        TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                        textSticker.setMaxTextSize(progress);
                        textSticker.resizeText();
                        stickerView.invalidate();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (form.equals("border")) {
            try {
                if (stickerView.getCurrentSticker() == null) {
                    showAToast();
                } else {
                    // The stored width is reused later by the "T_bcolor" branch. The border takes
                    // the last picked palette color, and the cast below has no type check.
                    borderProgress = progress / 10;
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
    }

    /**
     * Replaces the current text sticker's text with the result of request 33. String.valueOf turns
     * a null extra into the text "null".
     */
    public void settask(String text) {
        try {
            if (stickerView.getCurrentSticker() == null) {
                showAToast();
            } else {
                if (stickerView.getCurrentSticker() instanceof TextSticker1) {
                    TextSticker1 textSticker = (TextSticker1) stickerView.getCurrentSticker();
                    textSticker.setText(String.valueOf(text));
                    textSticker.resizeText();
                    stickerView.invalidate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setfont(int position) {
        try {
            if (stickerView.getCurrentSticker() == null) {
                showAToast();
            } else {
                if (stickerView.getCurrentSticker() instanceof TextSticker1) {

                    // The font is loaded from "fonts/" plus fontpath[position]. A bad position or
                    // a missing asset throws, and the catch leaves the sticker unchanged.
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
     * Each call builds a new FragmentTextEditor with the given text under "text" and puts it in
     * fltexteditor, replacing the previous one. The tool bar then swaps with the editor panel and
     * the save button stays hidden until the editor closes.
     */
    public void showeditor(String text) {
        imgdone.setVisibility(View.GONE);
        FragmentTextEditor frg = new FragmentTextEditor();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        frg.setArguments(bundle);
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fltexteditor, frg);
        ft.commit();
        slideUpdown(scrollView, fltexteditor);
    }

    /**
     * On the first call toast is null, so getView throws and the catch creates the toast. Later
     * calls show that same toast again.
     */
    public void showAToast() {
        try {
            toast.getView().isShown();
        } catch (Exception e) {
            toast = Toast.makeText(this, "Please select object", Toast.LENGTH_SHORT);
        }
        toast.show();

    }


    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker thread.
     * A null result means the file was written.
     */
    private class DownloadFile extends AsyncTask<String, Integer, String>
    {
        // Show progress before downloading the sticker
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadpopup.getInstance().showprogress(ActivityImageEditor1.this);
        }

        @Override
        public String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100%
                // progress bar
                int lenghtOfFile = connection.getContentLength();
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        + File.separator + "Share Images" + File.separator + "sent" + File.separator);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                        .format(new Date());
                // Download the file
                input = new BufferedInputStream(url.openStream());
                // Every download writes the same tempImg.jpg, so each one replaces the last;
                // onPostExecute has to read it before the next download finishes.
                sdImageMainDirectory = new File(folder, "tempImg" + ".jpg");

                // Save the downloaded file
                output = new FileOutputStream(sdImageMainDirectory);

                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    publishProgress((int) (total * 100 / lenghtOfFile));
                    output.write(data, 0, count);
                }

                // Close connection
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                // A failed download returns its error, so onPostExecute adds no earlier or
                // partial file.
                e.printStackTrace();
                return e.toString();
            } finally {
                // Closes whatever was opened when the copy stopped early, and runs again after the
                // closes on the normal path.
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }


        @Override
        public void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            if (file_url != null) {
                loadpopup.getInstance().hideprogress();
                Toast.makeText(ActivityImageEditor1.this, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            try {

                // Registers the file with the media store; the completion callback does nothing.
                MediaScannerConnection.scanFile(ActivityImageEditor1.this, new String[]{sdImageMainDirectory.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
                Handler handler = new Handler();
                // After a 2000 ms delay the progress popup closes and the downloaded file is
                // decoded into a new sticker.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        loadpopup.getInstance().hideprogress();
                        stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(),
                                BitmapFactory.decodeFile(sdImageMainDirectory.getAbsolutePath()))));
                    }
                }, 2000);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The constructor fixes one of two modes: type 1 with drawables for the sticker list, or type
     * 2 with resource ids for the frame list. Each constructor fills only its own array, so type
     * must match the constructor used or binding reads a null array.
     */
    public class SnapRecyclerAdapter extends RecyclerView.Adapter<SnapRecyclerAdapter.ReyclerViewHolder> {

        private LayoutInflater layoutInflater;
        private Drawable[] sticker;
        private int[] items;
        /**
         * The length of whichever array the constructor received; getItemCount returns it.
         */
        int size = 0;
        int type = 1;

        public SnapRecyclerAdapter(Context c, int[] items, int type) {
            this.layoutInflater = LayoutInflater.from(c);
            this.items = items;
            this.type = type;
            size = items.length;
        }

        public SnapRecyclerAdapter(ActivityImageEditor1 activitystickerEditor, Drawable[] drawables, int type) {
            this.layoutInflater = LayoutInflater.from(activitystickerEditor);
            size = drawables.length;
            sticker = drawables;
            this.type = type;

        }


        public class ReyclerViewHolder extends RecyclerView.ViewHolder {
            private ImageView Imgsticker;

            private ReyclerViewHolder(View v) {
                super(v);
                Imgsticker = v.findViewById(R.id.imgShape);
            }
        }

        @Override
        public ReyclerViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
            return new ReyclerViewHolder(layoutInflater.inflate(R.layout.shapetlistitem, viewgroup, false));
        }

        @Override
        public void onBindViewHolder(ReyclerViewHolder holder, final int position) {
            // Type 1 binds a drawable, and any other type binds a resource id from items.
            if (type == 1) {
                holder.Imgsticker.setImageDrawable(sticker[position]);
            } else {
                if (position == 0) {
                    holder.Imgsticker.setImageResource(items[position]);
                } else {
                    holder.Imgsticker.setImageResource(items[position]);
                }
            }
            holder.Imgsticker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking a sticker adds it to stickerView and then closes the sticker panel
                    // through onBackPressed.
                    if (type == 1) {
                        stickerView.addSticker(new DrawableSticker(sticker[position]));
                        onBackPressed();
                    } else {
                        // The transparent entry at position 0 hides both imgadd and the frame. Any
                        // other entry shows imgadd and the chosen frame, and attaches a new
                        // MultiTouchListener on every click.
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
    }

}
