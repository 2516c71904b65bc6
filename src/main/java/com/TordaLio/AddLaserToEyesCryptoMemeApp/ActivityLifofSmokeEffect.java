/*
 * Shows a two-column grid of smoke-effect images and opens the name-art screen for the one tapped.
 * onCreate binds the views, then either waits behind a progress popup for Constant.geWallpapers to
 * fill the shared Constant.Wallpaperlist or uses the list as it is. setlist picks the "Smokebg"
 * entries, turns their JSON image arrays into URL lists and gives them to SnapRecyclerAdapter. The
 * adapter loads each URL with Glide and passes the tapped index on.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.loadpopup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityLifofSmokeEffect extends AppCompatActivity {

    @BindView(R.id.RvCatlist)
    RecyclerView RvCatlist;
    @BindView(R.id.llbanner)
    LinearLayout llbanner;
    @BindView(R.id.tvtitle)
    TextView tvtitle;

    /**
     * Created in onCreate and used by onResume to report the screen name.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lifof_category);
        // Must follow setContentView so the bound ids exist, and come before tvtitle is used on
        // the next lines.
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        tvtitle.setText("Choose Effect");
        // An empty shared list means nothing has been fetched yet; the popup stays up until the
        // callback hides it, and setlist runs only when the callback reports false.
        if (Constant.Wallpaperlist.size() == 0) {
            loadpopup.getInstance().showprogress(ActivityLifofSmokeEffect.this);
            Constant.geWallpapers(new Constant.MyCallback() {
                @Override
                public void callbackCall(boolean ismsg) {
                    loadpopup.getInstance().hideprogress();
                    if (!ismsg)
                        setlist();
                }
            });
        } else {
            setlist();
        }
    }

    /**
     * Each entry whose category is exactly "Smokebg" gets its own new adapter, so when several
     * match, the grid shows the last one's images.
     */
    public void setlist() {
        for (int j = 0; j < Constant.Wallpaperlist.size(); j++) {
            if (Constant.Wallpaperlist.get(j).category.equals("Smokebg")) {
                ArrayList<String> arrayList = new ArrayList<>();
                try {
                    // images holds a JSON array of objects with a "url" string, e.g.
                    // [{"url":"a"},{"url":"b"}] yields the list a, b.
                    JSONArray jsonArray=new JSONArray(Constant.Wallpaperlist.get(j).images);
                    for (int k=0;k<jsonArray.length();k++){
                        arrayList.add(jsonArray.getJSONObject(k).getString("url"));
                    }
                    RvCatlist.setLayoutManager(new GridLayoutManager(ActivityLifofSmokeEffect.this, 2));
                    RvCatlist.setHasFixedSize(true);
                    RvCatlist.setAdapter(new SnapRecyclerAdapter(ActivityLifofSmokeEffect.this, arrayList));
                }catch (JSONException e)
                {
                    e.printStackTrace();
                }

            }
        }
    }

    //region Recycler view adapter......
    public class SnapRecyclerAdapter extends RecyclerView.Adapter<SnapRecyclerAdapter.ReyclerViewHolder> {

        private LayoutInflater layoutInflater;
        private ArrayList<String> items;

        public SnapRecyclerAdapter(Context context, ArrayList<String> items) {
            layoutInflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public SnapRecyclerAdapter.ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ReyclerViewHolder holder = new ReyclerViewHolder(layoutInflater.inflate(R.layout.smokeeffectlistitem, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(ReyclerViewHolder holder, final int position) {

            Glide.with(ActivityLifofSmokeEffect.this)
                    .load(items.get(position))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new GlideDrawableImageViewTarget(holder.background));

            holder.background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ActivityLifofSmokeEffect.this, ActivityNameArt.class);
                    // The index sent is within this filtered list, not within
                    // Constant.Wallpaperlist.
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
        }

        public class ReyclerViewHolder extends RecyclerView.ViewHolder {
            ImageView background;

            private ReyclerViewHolder(View itemView) {
                super(itemView);
                background = itemView.findViewById(R.id.background);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
    //endregion

    @Override
    public void onResume() {
        super.onResume();
        mFirebaseAnalytics.setCurrentScreen(this, "CurrentScreen: " + this.getClass().getSimpleName(), null);
    }

    @Override
    public void onBackPressed() {
        // Back opens the home screen explicitly and finishes this one, so it is not left on the
        // stack.
        Intent intent = new Intent(ActivityLifofSmokeEffect.this, ActivityHomescreen.class);
        startActivity(intent);
        finish();
    }

}
