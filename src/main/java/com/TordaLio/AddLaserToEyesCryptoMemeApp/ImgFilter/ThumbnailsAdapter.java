/*
 * Fills the horizontal filter strip: each row inflates shapetlistitem, shows its item's image in
 * imgShape and, when tapped, hands the item's filter and row position to the ThumbnailCallback
 * given at construction. The list is kept as the same reference the caller passed, so its size and
 * order decide the rows.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp.ImgFilter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.R;

import java.util.List;

/**
 * One row per filtered thumbnail. A tap reports the row's filter and position to the callback.
 */
public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.ReyclerViewHolder> {

    private List<ThumbnailItem> items;
    private ThumbnailCallback thumbnailCallback;

    public ThumbnailsAdapter(List<ThumbnailItem> items, ThumbnailCallback thumbnailCallback) {
        this.items = items;
        this.thumbnailCallback = thumbnailCallback;
    }

    @Override
    public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shapetlistitem, parent, false);
        return new ReyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReyclerViewHolder holder, final int position) {
        // The item and position are captured as finals, so the listener reports the values this
        // row was bound with; a recycled holder gets a fresh listener at its next bind.
        final ThumbnailItem item = items.get(position);
        holder.imgShape.setImageBitmap(item.image);
        holder.imgShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thumbnailCallback.onThumbnailClick(item.filter, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ReyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgShape;

        private ReyclerViewHolder(View view) {
            super(view);
            imgShape = view.findViewById(R.id.imgShape);
        }
    }
}
