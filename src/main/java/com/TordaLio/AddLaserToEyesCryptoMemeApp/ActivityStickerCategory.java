/*
 * Shows sticker categories as tabs over a ViewPager and returns the chosen sticker to the caller.
 * When the shared Constant.stickerlist is empty, a fetch starts, and its callback builds a new
 * pager adapter when isconnect is false. The adapter is also built right away in every case. A
 * selection arrives through onMethodCallbackforsticker, which returns RESULT_OK with the value
 * under "stickerurl" and finishes.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.view.loadpopup;
import com.google.android.material.tabs.TabLayout;

public class ActivityStickerCategory extends AppCompatActivity implements StickerAdapter.AdapterstickerCallback {

    TabLayout tabLayout;
    ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter;
    LinearLayout llbanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_tab_text_ex1);

        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        llbanner = findViewById(R.id.llbanner);
        setsticker();
    }

    public void setsticker() {

        loadpopup.getInstance().showprogress(ActivityStickerCategory.this);
        // The fetch runs only when the list is empty. Otherwise the existing list is used straight
        // away.
        if(Constant.stickerlist.size()==0) {
            Constant.getsticker(new Constant.MyCallback() {

                @Override
                public void callbackCall(boolean isconnect) {
                    loadpopup.getInstance().hideprogress();
                    if (!isconnect) {

                        // Runs only when the callback reports false. It replaces the adapter set
                        // below and reconnects the tabs to it.
                        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
                        viewPager.setAdapter(viewPagerAdapter);
                        tabLayout.setupWithViewPager(viewPager);

                    }
                }
            });
        }
        // Progress is hidden without waiting for the fetch, so the popup only stays up until this
        // method returns.
        loadpopup.getInstance().hideprogress();

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * The caller reads the chosen value from the "stickerurl" extra of the result intent.
     */
    @Override
    public void onMethodCallbackforsticker(String s) {
        Intent intent =new Intent();
        intent.putExtra("stickerurl",s);
        setResult(RESULT_OK,intent);
        finish();
    }
}
