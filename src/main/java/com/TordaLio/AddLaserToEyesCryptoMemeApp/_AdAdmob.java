// Stand-in for the full-screen ad service the app calls, which can't be had: a plain replacement
// that shows no ad.
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.app.Activity;

public class _AdAdmob {

    /** Would show a full-screen ad over activity; this stand-in shows none. */
    public static void FullscreenAd(Activity activity) {
    }
}
