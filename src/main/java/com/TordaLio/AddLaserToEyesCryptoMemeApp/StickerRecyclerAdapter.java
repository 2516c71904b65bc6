/*
 * Feeds a RecyclerView with images whose drawable resource ids are held in items, loading each one
 * with Glide and reporting taps to the hosting Context. As in the string-based sticker adapter,
 * the constructor requires the Context to implement this class's own AdapterstickerCallback, whose
 * method takes an int instead of a string. A tap here sends the item's index rather than its image
 * source.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class StickerRecyclerAdapter extends RecyclerView.Adapter<StickerRecyclerAdapter.ReyclerViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private int[] items;
    private AdapterstickerCallback mAdapterCallback;

    public StickerRecyclerAdapter(Context context, int[] items) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        try {
            this.mAdapterCallback = ((AdapterstickerCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }


    @Override
    public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View shapetListItem = layoutInflater.inflate(R.layout.shapetlistitem, parent, false);
        ReyclerViewHolder viewHolder = new ReyclerViewHolder(shapetListItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ReyclerViewHolder holder, final int position) {
        Glide.with(context)
                .load(Integer.valueOf(items[position]))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.imgShape);
        holder.imgShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The callback receives the position bound here, not items[position], despite
                    // the parameter name imgpath.
                    mAdapterCallback.onMethodCallbackforsticker(position);
                } catch (ClassCastException exception) {
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the array length, so a null array would fail here.
        return items.length;
    }

    public interface AdapterstickerCallback {
        void onMethodCallbackforsticker(int imgpath);
    }

    public class ReyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgShape;

        private ReyclerViewHolder(View itemView) {
            super(itemView);
            imgShape = itemView.findViewById(R.id.imgShape);

        }
    }

}
