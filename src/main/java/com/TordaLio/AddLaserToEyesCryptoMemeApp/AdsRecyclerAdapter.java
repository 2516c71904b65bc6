/*
 * Fills a RecyclerView with image tiles for a list of Modelother entries; tapping a tile opens
 * that entry's app URL. The type passed to the constructor decides the layout and the image
 * source. Type 2 shows banners from imgbannerurl, and any other type shows icons loaded from the
 * name field with the app logo as placeholder. Glide loads straight into each holder's btncallapp
 * view, which also carries the click listener.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.model.Modelother;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.util.ArrayList;

public class AdsRecyclerAdapter extends RecyclerView.Adapter<AdsRecyclerAdapter.ReyclerViewHolder> {
    private LayoutInflater layoutInflater;
    ArrayList<Modelother> applist;
    private Context context;
    int type;

    public AdsRecyclerAdapter(Context context, ArrayList<Modelother> applist, int type) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.applist = applist;
        this.type = type;
    }

    @Override
    public ReyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        // The layout is chosen for the whole adapter, not per item. Type 2 always uses the banner
        // row; otherwise a list of exactly two entries uses the grid layout and any other size
        // uses the list layout. For example, type 1 with 2 entries gives applistgrid, and type 1
        // with 3 entries gives applist.
        if (this.type == 2) {
            inflate = this.layoutInflater.inflate(R.layout.listitem_banner, viewGroup, false);
        } else if (this.applist.size() == 2) {
            inflate = this.layoutInflater.inflate(R.layout.applistgrid, viewGroup, false);
        } else {
            inflate = this.layoutInflater.inflate(R.layout.applist, viewGroup, false);
        }
        return new ReyclerViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ReyclerViewHolder reyclerViewHolder, int i) {
        if (this.type == 2) {
            Glide.with(this.context).load(this.applist.get(i).imgbannerurl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new GlideDrawableImageViewTarget(reyclerViewHolder.btncallapp));
        } else {
            // For non-banner types, the name field is what Glide loads as the image source.
            Glide.with(this.context).load(this.applist.get(i).name).placeholder(R.drawable.applogo).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new GlideDrawableImageViewTarget(reyclerViewHolder.btncallapp));
        }
        // The listener is set again on each bind, replacing the one from the item this holder
        // showed before; the position i picks which entry's URL opens.
        reyclerViewHolder.btncallapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with the parsed URL lets the system choose whichever installed app
                // handles that link.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(applist.get(i).getAppurl()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Item count follows the list size, so an empty list shows no tiles.
        return this.applist.size();
    }

    public class ReyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView btncallapp;

        private ReyclerViewHolder(View view) {
            super(view);
            // Every item layout inflated in onCreateViewHolder must contain a view with id
            // btncallapp; otherwise this field is null.
            this.btncallapp = view.findViewById(R.id.btncallapp);
        }
    }
}
