/*
 * Feeds a RecyclerView with sticker images that Glide loads from the strings in alString, one item
 * per string, and reports taps to the hosting Context. The Context given to the constructor also
 * serves as the tap callback, so it must implement the nested AdapterstickerCallback. Each bound
 * item shows a progress bar until its load succeeds or fails, and a tap hands the item's string
 * back to that callback.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ReyclerViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private int[] items;
    /**
     * Backing list of image sources: its size is the item count, and each entry is passed to
     * Glide.load as a string model and returned on tap.
     */
    ArrayList<String> alString;
    private AdapterstickerCallback mAdapterCallback;

    public StickerAdapter(Context context, ArrayList<String> alString) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.alString = alString;
        // Casting the Context here fails at construction if it does not implement
        // AdapterstickerCallback, and the exception is rethrown with a message naming that
        // requirement.
        try {
            this.mAdapterCallback = ((AdapterstickerCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }


    @Override
    public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View shapetListItem = layoutInflater.inflate(R.layout.listitemsticker, parent, false);
        ReyclerViewHolder viewHolder = new ReyclerViewHolder(shapetListItem);
        return viewHolder;
    }

    public void onBindViewHolder(final ReyclerViewHolder holder, final int position) {
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.imgShape);
        // Shown before every load so that a recycled holder shows the spinner again; both listener
        // callbacks below hide it.
        holder.progressBar.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(alString.get(position))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide go on to handle the failure on the target
                        // itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide set the drawable into imageViewTarget as
                        // usual.
                        return false;
                    }
                }).into(imageViewTarget);

        holder.imgShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Passes the string at the position captured when this holder was bound.
                    mAdapterCallback.onMethodCallbackforsticker(alString.get(position));
                } catch (ClassCastException exception) {
                }

            }
        });
    }

    public int getItemCount() {
        return alString.size();
    }

    public interface AdapterstickerCallback {
        void onMethodCallbackforsticker(String imgpath);
    }

    public class ReyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgShape;
        ProgressBar progressBar;

        private ReyclerViewHolder(View itemView) {
            super(itemView);
            imgShape = itemView.findViewById(R.id.imgShape);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

}
