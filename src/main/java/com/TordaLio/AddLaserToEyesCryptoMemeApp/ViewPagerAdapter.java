/*
 * Builds one fragmentlove page for each entry of Constant.stickerlist, passes each page its index
 * through the "position" argument, and titles the tabs with that entry's category.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.Fragment.fragmentlove;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    public ViewPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new fragmentlove();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getCount() {
        // Page count and titles both read the shared static list, so it must be filled before the
        // pager is attached.
        return Constant.stickerlist.size();
    }

    public CharSequence getPageTitle(int position) {
        return Constant.stickerlist.get(position).getCategory();
    }
}
