/*
 * Exercises _FirstActivity's start, rate, share, policy and back actions, and the shared
 * interstitial counter, under Robolectric. Each test builds a fresh activity with start and reads
 * what it launched from its ShadowActivity queue of started intents, which getNextStartedActivity
 * drains one at a time. setUp zeroes Constant.InterConstant before each test because the counter
 * is static and every screen creation advances it. The last test follows the counter across three
 * different screens.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first screen: start with its permissions, rate, share, policy, back to the exit screen, and the ad counter. */
@RunWith(RobolectricTestRunner.class)
public class FirstScreenTest {

    /**
     * The order must match the order of the activity's own request, because the two are compared
     * with assertArrayEquals.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES};

    private Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        Constant.InterConstant = 0;
    }

    private _FirstActivity start() {
        return Robolectric.buildActivity(_FirstActivity.class).setup().get();
    }

    @Test
    public void startRequestsEveryPermissionOfThisApiLevelThenOpensHome() {
        _FirstActivity activity = start();
        ShadowActivity screen = shadowOf(activity);

        // Three of the four held is not enough: the request names all four, and its return opens home.
        shadowOf(application).grantPermissions(PERMISSIONS[0], PERMISSIONS[1], PERMISSIONS[2]);
        activity.bStart.performClick();
        ShadowActivity.PermissionsRequest request = screen.getLastRequestedPermission();
        assertEquals(1101, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // Robolectric records the system permission dialog as a started activity with this action.
        // The null that follows shows that nothing else, home included, has been launched yet.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, screen.getNextStartedActivity().getAction());
        assertNull(screen.getNextStartedActivity());
        // The fourth result is a denial, and home is still expected to open when this result
        // returns.
        activity.onRequestPermissionsResult(1101, PERMISSIONS, new int[]{0, 0, 0, PackageManager.PERMISSION_DENIED});
        assertEquals(ActivityHomescreen.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());

        // All four held: start opens home at once and asks nothing more.
        shadowOf(application).grantPermissions(PERMISSIONS[3]);
        activity.bStart.performClick();
        assertEquals(ActivityHomescreen.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        assertNull(screen.getNextStartedActivity());
    }

    @Test
    public void rateShareAndPolicyFireTheirIntents() {
        _FirstActivity activity = start();
        ShadowActivity screen = shadowOf(activity);

        // The expected store Uri is built from the running package name.
        activity.bRate.performClick();
        Intent rate = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), rate.getData());

        activity.bShare.performClick();
        // Share is wrapped in a chooser, so the SEND intent is read back from the chooser's
        // EXTRA_INTENT.
        Intent chooser = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));

        activity.bPolicy.performClick();
        Intent policy = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // The address comes from the privacy_policys string resource; the test only requires it to
        // be an http or https link.
        assertEquals(Uri.parse(activity.getString(R.string.privacy_policys)), policy.getData());
        assertTrue(policy.getDataString().startsWith("http"));
    }

    @Test
    public void backOpensTheExitScreenWhichClosesAfterOneAndAHalfSeconds() {
        _FirstActivity activity = start();
        activity.onBackPressed();
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(Exitscreen.class.getName(), exit.getComponent().getClassName());
        assertFalse(activity.isFinishing());

        // The exit screen is built from the very intent that was launched, so it starts with
        // whatever that intent carries.
        ActivityController<Exitscreen> controller = Robolectric.buildActivity(Exitscreen.class, exit).setup();
        // 1400 ms followed by 100 more brackets the 1.5 s close: the screen is not finishing at
        // 1.4 s and is finishing at 1.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertFalse(controller.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void everyThirdScreenCreationShowsTheAdAndResetsTheSharedCounter() {
        // Counter trace from 0: the first screen makes 1 and home makes 2. My files would make 3
        // and is instead reset to 0, and a new first screen starts again at 1.
        start();
        assertEquals(1, Constant.InterConstant);
        Robolectric.buildActivity(ActivityHomescreen.class).setup();
        assertEquals(2, Constant.InterConstant);
        Robolectric.buildActivity(MyFileActivity.class).setup();
        assertEquals(0, Constant.InterConstant);
        start();
        assertEquals(1, Constant.InterConstant);
    }
}
