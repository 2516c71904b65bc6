/*
 * Binds an int array of colours to swatch rows. Position 0 shows the transparent image instead of
 * its colour, so items[0] is never drawn. Taps pass the row position to the context's
 * oncolorCallback. The context must implement AdapterCallback or the constructor throws
 * ClassCastException. The caller maps the position back to the colour or to the transparent
 * choice.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalcolorRecyclerAdapter extends RecyclerView.Adapter<HorizontalcolorRecyclerAdapter.ReyclerViewHolder>{

    private LayoutInflater layoutInflater;
    private Context context;
    private int[] items;


    public HorizontalcolorRecyclerAdapter(Context mContext, int[] mItems) {

        this.layoutInflater = LayoutInflater.from(mContext);
        this.context = mContext;
        this.items = mItems;
        try {
            // Casting here makes a wrong context fail at construction instead of on a tap.
            mAdapterCallback = ((AdapterCallback) mContext);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.colorlistitem, parent, false);

        return new ReyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReyclerViewHolder holder, final int position) {

        // Row 0 stands for "transparent"; every other row fills with the colour stored at its
        // index.
        if(position==0){
            holder.cardfont.setBackgroundResource(R.mipmap.transparentimg);
        }else{
            holder.cardfont.setBackgroundColor(items[position]);
        }

        holder.cardfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mAdapterCallback.oncolorCallback(position);
                }catch(ClassCastException ignored){

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // There is one row per array entry, including the transparent row at index 0.
        return items.length;
    }


    public class ReyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView cardfont;

        private ReyclerViewHolder(View itemView) {
            super(itemView);

            cardfont = itemView.findViewById(R.id.cardfont);

        }
    }

    public interface AdapterCallback {
        void oncolorCallback(int item);
    }
    private AdapterCallback mAdapterCallback;
}
