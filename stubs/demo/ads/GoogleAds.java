// Stand-in for the maker's demo.ads module, which can't be had: a plain replacement that shows
// no ad.
package demo.ads;

import android.app.Activity;
import android.view.View;

public class GoogleAds {
    private static final GoogleAds INSTANCE = new GoogleAds();

    public static GoogleAds getInstance() {
        return INSTANCE;
    }

    /** Would put a banner ad into container; this stand-in leaves the container as it is. */
    public void admobBanner(Activity activity, View container) {
    }
}
