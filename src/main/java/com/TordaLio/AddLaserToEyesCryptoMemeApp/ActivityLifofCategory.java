/*
 * Shows a single-column list of eight fixed quote category names. Tapping a row opens
 * ActivityLifofquotes with that row's index. When that screen returns RESULT_OK with a "quotes"
 * string, this activity passes the string back to its own caller and finishes. The list views are
 * attached through ButterKnife in onCreate, and each resume reports the screen name to Firebase
 * Analytics.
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
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class ActivityLifofCategory extends AppCompatActivity {

    /**
     * Null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.RvCatlist)
    RecyclerView RvCatlist;
    @BindView(R.id.llbanner)
    LinearLayout llbanner;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The order of this list matters, because a row's index is what gets sent to the quotes
     * screen. For example, tapping "Love thoughts" sends 4.
     */
    ArrayList<String> catogory = new ArrayList<String>();

    /**
     * Bound to Imgback and behaves like the system back action. No result is set, so the caller
     * receives the default canceled result.
     */
    @OnClick(R.id.Imgback)
    public void callonback() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lifof_category);
        // This must come after setContentView, because binding searches the decor view for
        // R.id.RvCatlist and the other ids.
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        catogory.add("Motivational thoughts");
        catogory.add("Hindi thoughts");
        catogory.add("Good Morning thoughts");
        catogory.add("Good Night thoughts");
        catogory.add("Love thoughts");
        catogory.add("Friendship thoughts");
        catogory.add("Birthday Message");
        catogory.add("Thank you Quotes");

        if (catogory.size() > 0) {
            // A span count of 1 puts one category per row, so the grid behaves like a vertical
            // list.
            RvCatlist.setLayoutManager(new GridLayoutManager(ActivityLifofCategory.this, 1));
            RvCatlist.setHasFixedSize(true); // Use this if you know that the size of your RecyclerView does
            // not change
            RvCatlist.setAdapter(new SnapRecyclerAdapter(ActivityLifofCategory.this, catogory));
        }
    }

    /**
     * Stores the caller's list itself rather than a copy. Row count and labels are read from it
     * each time the list lays out, so it must not shrink while shown.
     */
    public class SnapRecyclerAdapter extends RecyclerView.Adapter<SnapRecyclerAdapter.ReyclerViewHolder> {
        private LayoutInflater layoutInflater;
        private ArrayList<String> items;

        public SnapRecyclerAdapter(Context context, ArrayList<String> games) {
            this.layoutInflater = LayoutInflater.from(context);
            this.items = games;
        }

        @Override
        public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = this.layoutInflater.inflate(R.layout.catlistitem, parent, false);
            return new ReyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ReyclerViewHolder holder, final int position) {

            holder.tvlbl.setText(items.get(position));

            // A new listener is attached on every bind. Each listener captures that bind's
            // position, so a recycled row always opens the category it currently shows.
            holder.llview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent iQuotes = new Intent(ActivityLifofCategory.this, ActivityLifofquotes.class);
                    // The index is sent as an int under "quotes". The reply uses the same key but
                    // carries a String.
                    iQuotes.putExtra("quotes", position);
                    // Request code 33 is the only one handled in onActivityResult; a result with
                    // any other code is ignored.
                    startActivityForResult(iQuotes, 33);

                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ReyclerViewHolder extends RecyclerView.ViewHolder {
            private TextView tvlbl;

            LinearLayout llview;
            ImageView background;

            private ReyclerViewHolder(View itemView) {
                super(itemView);
                tvlbl = itemView.findViewById(R.id.tvlbl);
                background = itemView.findViewById(R.id.background);
                llview = itemView.findViewById(R.id.llview);

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request we're responding to
        if (requestCode == 33) {
            // Make sure the request was successful

            if (resultCode == RESULT_OK) {
                Intent returnIntent = new Intent();
                // The chosen quote text is passed on unchanged under the same "quotes" key. A null
                // string would simply be forwarded as null.
                returnIntent.putExtra("quotes", data.getStringExtra("quotes"));
                setResult(RESULT_OK, returnIntent);
                // Finishing right away sends the quote back to whichever activity started this
                // one.
                finish();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a name such as "CurrentScreen: ActivityLifofCategory" on every resume, including
        // when the user returns from the quotes screen.
        mFirebaseAnalytics.setCurrentScreen(this, "CurrentScreen: " + this.getClass().getSimpleName(), null /* class override */);
    }
}
