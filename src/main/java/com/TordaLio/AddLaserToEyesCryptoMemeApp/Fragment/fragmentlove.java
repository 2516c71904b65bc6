/*
 * Shows one sticker category as a three-column grid. It reads the "position" argument, picks that
 * entry from Constant.stickerlist and parses its images JSON string. It then collects each
 * element's "url" and passes the list to StickerAdapter. position must be a valid index into that
 * list.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.R;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.StickerAdapter;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class fragmentlove extends Fragment {
    RecyclerView Rvstickerlist;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tab1, container, false);
        int pos = getArguments().getInt("position");
        ArrayList<String> stringArrayList = new ArrayList<>();
        try {
            // On a JSONException the URLs read so far are kept and the grid shows that partial
            // list; other exceptions are not caught here.
            JSONArray jsrra = new JSONArray(Constant.stickerlist.get(pos).images);
            for (int i = 0; i < jsrra.length(); i++) {
                stringArrayList.add(jsrra.getJSONObject(i).getString("url"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Rvstickerlist = v.findViewById(R.id.Rvthumbnails);
        Rvstickerlist.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        Rvstickerlist.setHasFixedSize(true);
        Rvstickerlist.setAdapter(new StickerAdapter(getActivity(), stringArrayList));
        return v;
    }
}
