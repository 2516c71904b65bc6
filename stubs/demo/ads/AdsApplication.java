// Stand-in for the maker's demo.ads module, which can't be had: the Application base class the
// app's MyApplication extends. It adds nothing; no ads are set up.
package demo.ads;

import android.app.Application;

public class AdsApplication extends Application {
}
