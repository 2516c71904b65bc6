// Stand-in for the maker's demo.ads module, which can't be had: a small working replacement of
// the rate and share helpers the app calls.
package demo.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class AppUtil {
    private AppUtil() {}

    /** Opens this app's page in the store app. */
    public static void rateApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    /** Shares this app's store link through the system chooser. */
    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
