/*
 * Shows an array of drawable resource ids as tappable image rows and reports the position of each
 * tapped row to its host. The host is the Context passed to the constructor, which must implement
 * AdaptershapeCallback. Otherwise construction fails at once with a ClassCastException.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ShapeRecyclerAdapter extends RecyclerView.Adapter<ShapeRecyclerAdapter.ReyclerViewHolder> {
    private LayoutInflater layoutInflater;
    private AdaptershapeCallback mAdapterCallback;
    private Context context;
    /**
     * Drawable resource ids, one per row. getItemCount returns the array's length.
     */
    private int[] items;

    public ShapeRecyclerAdapter(Context context, int[] items) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;

        try {
            // The cast runs at construction, so a host that does not implement the callback fails
            // here instead of on the first tap.
            this.mAdapterCallback = ((AdaptershapeCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public ReyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.shapetlistitem, viewGroup, false);
        return new ReyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ReyclerViewHolder holder, final int position) {
        // Row n shows items[n]. The tap listener reports that same position n to the host.
        holder.imgShape.setImageResource(items[position]);
        holder.imgShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mAdapterCallback.onMethodCallbackforshape(position);
                } catch (ClassCastException e) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public class ReyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgShape;

        private ReyclerViewHolder(View view) {
            super(view);
            imgShape = view.findViewById(R.id.imgShape);
        }
    }

    public interface AdaptershapeCallback {
        /**
         * Receives the index into the items array of the tapped row.
         */
        void onMethodCallbackforshape(int position);
    }
}
