package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.ImgFilter.ThumbnailCallback;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.ImgFilter.ThumbnailItem;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.ImgFilter.ThumbnailsAdapter;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.ImgFilter.ThumbnailsManager;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;

import java.io.IOException;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Shows the cropped photo passed as the "imageUri" extra in flPip with a strip of filter
 * thumbnails under it. A tapped filter is applied to the photo, and imgDone hands what flPip draws
 * to ActivityOutput.
 */
public class Activitypipimage extends AppCompatActivity implements ThumbnailCallback {
    @BindView(R.id.Rvthumbnails)
    RecyclerView Rvthumbnails;
    @BindView(R.id.flPip)
    FrameLayout flPip;

    ImageView imgPip;
    Bitmap bitmap;

    static {
        // Native code of the photo filter library, loaded before any filter is processed.
        System.loadLibrary("NativeImageProcessor");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pip);
        ButterKnife.bind(this);

        // The photo is shown by an ImageView that fills flPip, so saving flPip saves the photo.
        imgPip = new ImageView(this);
        imgPip.setScaleType(ImageView.ScaleType.FIT_CENTER);
        flPip.addView(imgPip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(getIntent().getStringExtra("imageUri")));
            imgPip.setImageBitmap(bitmap);
            initHorizontalList();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initHorizontalList() {
        Rvthumbnails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        Rvthumbnails.setHasFixedSize(true);

        Bitmap thumbImage;
        try {
            // Thumbnails are a quarter of the photo's size in each direction.
            thumbImage = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 4, bitmap.getHeight() / 4, false);
        } catch (Exception e) {
            e.printStackTrace();
            thumbImage = bitmap;
        }

        ThumbnailsManager.clearThumbs();
        List<Filter> filters = FilterPack.getFilterPack(getApplicationContext());
        for (Filter filter : filters) {
            ThumbnailItem tI = new ThumbnailItem();
            tI.image = thumbImage;
            tI.filter = filter;
            ThumbnailsManager.addThumb(tI);
        }
        List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(getApplication());
        Rvthumbnails.setAdapter(new ThumbnailsAdapter(thumbs, this));
    }

    /**
     * The filter always works on a copy of the original photo, so filters do not stack.
     */
    @Override
    public void onThumbnailClick(Filter filter, int position) {
        imgPip.setImageBitmap(filter.processFilter(bitmap.copy(Bitmap.Config.ARGB_8888, true)));
    }

    @OnClick(R.id.imgDone)
    public void callsaveimage() {
        Constant.getInstance().file = null;
        flPip.setDrawingCacheEnabled(true);
        Constant.getInstance().bitmap = Bitmap.createBitmap(flPip.getDrawingCache());
        startActivity(new Intent(Activitypipimage.this, ActivityOutput.class));
        finish();
    }
}
