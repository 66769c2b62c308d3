/*
 * Checks ConsentManager.requestConsent against a plain Robolectric activity and a detached splash
 * layout. The listener's results are collected in a list, and the main looper is advanced by fixed
 * amounts to see when the callback fires and when the splash is hidden.
 */
package com.caldatix.heartstikers.emojigif.whatsapp;

import static com.caldatix.heartstikers.emojigif.whatsapp.Screens.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.ump.FormError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {
    private Activity activity;
    private RelativeLayout splash;
    /**
     * Each listener call adds its FormError here, with null meaning success. The size checks
     * therefore show that the listener ran exactly once.
     */
    private final List<FormError> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        splash = new RelativeLayout(activity);
    }

    @Test
    public void successReportsNoErrorAndHidesTheSplashAfter1300ms() {
        new ConsentManager(activity).requestConsent(activity, splash, results::add);
        idleFor(1000);
        assertEquals(1, results.size());
        assertNull(results.get(0));
        assertEquals(View.VISIBLE, splash.getVisibility());
        // This brings the total to 1300 ms after the request. The splash goes only then, not at
        // the moment the result arrives.
        idleFor(300);
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void failureReportsTheErrorAndLeavesTheSplash() {
        // With no active network the request fails, so the listener receives a non-null error and
        // the splash is never hidden.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        new ConsentManager(activity).requestConsent(activity, splash, results::add);
        idleFor(2000);
        assertEquals(1, results.size());
        assertNotNull(results.get(0));
        assertEquals(View.VISIBLE, splash.getVisibility());
    }
}
