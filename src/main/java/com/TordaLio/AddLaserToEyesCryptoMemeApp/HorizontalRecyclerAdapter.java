/*
 * Binds an array of font file names to list rows. Each row's TextView is shown in the typeface
 * loaded from the assets "fonts/" folder. Taps report the row position to the context passed to
 * the constructor, which must implement AdapterCallback; otherwise construction throws
 * ClassCastException. That single callback is shared by every row's click listener.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerAdapter extends RecyclerView.Adapter<HorizontalRecyclerAdapter.ReyclerViewHolder> {

    private LayoutInflater layoutInflater;
    private Context context;
    private String[] items;

    public HorizontalRecyclerAdapter(Context mContext, String[] mItems) {

        this.layoutInflater = LayoutInflater.from(mContext);
        this.context = mContext;
        this.items = mItems;

        try {
            // Casting here makes a wrong context fail at construction, with a clear message,
            // instead of failing on a click.
            mAdapterCallback = ((AdapterCallback) mContext);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.fontlistitem, parent, false);

        return new ReyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReyclerViewHolder holder, final int position) {


        AssetManager am = context.getAssets();
        // The typeface is loaded from assets on every bind. Each entry must name a file under
        // assets/fonts.
        holder.txtfont.setTypeface(Typeface.createFromAsset(am, "fonts/" + items[position]));
        holder.txtfont.setVisibility(View.VISIBLE);
        // Position 1 is drawn at size 13; every other row is drawn at 25.
        if (position == 1) {
            holder.txtfont.setTextSize(13);
        } else {
            holder.txtfont.setTextSize(25);
        }
        // The listener captures the position passed to this bind and reports it.
        holder.txtfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mAdapterCallback.onMethodCallback(position);
                } catch (ClassCastException ignored) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array yields no rows.
        return items == null ? 0 : items.length;
    }


    public class ReyclerViewHolder extends RecyclerView.ViewHolder {

        private TextView txtfont;

        private ReyclerViewHolder(View itemView) {
            super(itemView);

            txtfont = itemView.findViewById(R.id.app_name);
        }
    }

    public interface AdapterCallback {
        void onMethodCallback(int item);
    }

    private AdapterCallback mAdapterCallback;
}
