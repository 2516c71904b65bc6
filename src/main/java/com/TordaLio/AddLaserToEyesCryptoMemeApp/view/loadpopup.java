package com.TordaLio.AddLaserToEyesCryptoMemeApp.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Shared editor data: the font file names under assets/fonts/, the stickers under
 * assets/stickers/ and the colour list, plus one progress popup for the loading screens.
 */
public class loadpopup {

    private static loadpopup mInstance;

    /**
     * File names under assets/fonts/, in sorted order. The editors copy this array when they are
     * created, before getfont runs, so it holds the names from the start.
     */
    public String[] fontpath = {
            "DejaVuSans-Bold.ttf",
            "DejaVuSans-Oblique.ttf",
            "DejaVuSans.ttf",
            "DejaVuSansCondensed.ttf",
            "DejaVuSansMono.ttf",
            "DejaVuSerif-BoldItalic.ttf",
            "DejaVuSerif-Italic.ttf",
            "DejaVuSerif.ttf"};

    public Drawable[] sticker = new Drawable[0];

    public boolean isratepopup = false;

    /**
     * Entry 0 is transparent: the colour lists show it as "no colour".
     */
    public static int[] COLORS = {
            Color.TRANSPARENT, 0xFF000000, 0xFFFFFFFF, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0,
            0xFF673AB7, 0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688,
            0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800,
            0xFFFF5722, 0xFF795548, 0xFF9E9E9E, 0xFF607D8B};

    private ProgressDialog progressDialog;

    public static loadpopup getInstance() {
        if (mInstance == null) {
            mInstance = new loadpopup();
        }
        return mInstance;
    }

    /**
     * Re-reads the font names from assets/fonts/, sorted like the built-in list.
     */
    public void getfont(Context context) {
        try {
            String[] names = context.getAssets().list("fonts");
            Arrays.sort(names);
            fontpath = names;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads every image under assets/stickers/, sorted by file name, into sticker.
     */
    public void getstickerfromasset(Context context) {
        try {
            String[] names = context.getAssets().list("stickers");
            Arrays.sort(names);
            Drawable[] drawables = new Drawable[names.length];
            for (int i = 0; i < names.length; i++) {
                try (InputStream in = context.getAssets().open("stickers/" + names[i])) {
                    drawables[i] = Drawable.createFromStream(in, names[i]);
                }
            }
            sticker = drawables;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void showprogress(Context context) {
        hideprogress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideprogress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
