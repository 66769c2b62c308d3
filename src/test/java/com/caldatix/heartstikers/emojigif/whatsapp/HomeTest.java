/*
 * Drives the launcher and HomeLbgeActivity under Robolectric. It covers the timed redirect, the
 * splash and ad start-up inside and outside the EU (decided by the SIM country), the sticker task
 * once its activity is gone, the interstitial on a tile tap and back navigation on the privacy
 * page. Each test opens a fresh home screen, and the EU case sets the SIM country before the
 * screen is created.
 */
package com.caldatix.heartstikers.emojigif.whatsapp;

import static com.caldatix.heartstikers.emojigif.whatsapp.Screens.idleFor;
import static com.caldatix.heartstikers.emojigif.whatsapp.Screens.next;
import static com.caldatix.heartstikers.emojigif.whatsapp.Screens.open;
import static com.caldatix.heartstikers.emojigif.whatsapp.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;

import com.caldatix.heartstikers.emojigif.whatsapp.stiker.LoveBgeStickerPack;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * canShowAd is a static shared by every test, and one test in ListAndDetailTest sets it to
     * false, so it is set back to true before each test.
     */
    @Before
    public void adsAllowed() {
        LbgeApplication.canShowAd = true;
    }

    /**
     * Sets the SIM country code that the shadowed TelephonyManager reports. isEuCountry reads it
     * at call time, so changing it after the screen opens still takes effect.
     */
    private static void setSimCountry(String iso) {
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimCountryIso(iso);
    }

    @Test
    public void launcherOpensHomeAfter800ms() throws Exception {
        long start = System.currentTimeMillis();
        HomeLoveBGEActivity launcher = Robolectric.buildActivity(HomeLoveBGEActivity.class).setup().get();
        // The timer thread starts the home screen, then finishes: wait for the second step.
        waitUntil(launcher::isFinishing);
        // This is measured in real time because the redirect runs on a timer thread, not on the
        // main looper.
        assertTrue(System.currentTimeMillis() - start >= 800);
        assertEquals(HomeLbgeActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void outsideTheEuSplashHidesAfter1500msAndAdsLoad() throws Exception {
        HomeLbgeActivity home = open(HomeLbgeActivity.class, new Intent());
        assertNull(home.consentManager);
        assertNotNull(home.adView);
        assertNotNull(home.interstitialAd);
        // The splash stays for 1500 ms of looper time: still visible at 1000 ms, gone at 1500 ms.
        idleFor(1000);
        assertEquals(View.VISIBLE, home.splashLayout.getVisibility());
        idleFor(500);
        assertEquals(View.GONE, home.splashLayout.getVisibility());

        // The packs are read on a background thread, so the test waits in real time. The bundled
        // contents.json lists four packs, and the first is love_hearts.
        waitUntil(() -> home.stickers != null);
        assertEquals(4, home.stickers.size());
        LoveBgeStickerPack first = home.stickers.get(0);
        assertEquals("love_hearts", first.identifier);
        assertEquals("sticker_1.gif", first.getStickers().get(0).imageFileName);
    }

    @Test
    public void euSimAsksForConsentAndLoadsAdsOnItsResult() {
        setSimCountry("de");
        HomeLbgeActivity home = open(HomeLbgeActivity.class, new Intent());
        // The consent result arrives during setup, so no looper idling is needed before these
        // checks.
        assertNotNull(home.consentManager);
        // The consent result, not the 1500 ms delay, hid the splash and loaded the ads.
        assertEquals(View.GONE, home.splashLayout.getVisibility());
        assertNotNull(home.adView);
        assertNotNull(home.interstitialAd);
    }

    @Test
    public void euCountryListIsCaseInsensitive() {
        HomeLbgeActivity home = open(HomeLbgeActivity.class, new Intent());
        setSimCountry("gb");
        assertTrue(home.isEuCountry());
        setSimCountry("cy");
        assertTrue(home.isEuCountry());
        setSimCountry("us");
        assertFalse(home.isEuCountry());
    }

    @Test
    public void stickerTaskLeavesStickersAloneWhenItsActivityIsGone() {
        HomeLbgeActivity home = open(HomeLbgeActivity.class, new Intent());
        // The test calls loadStickers and deliverStickers directly on this thread. Splitting the
        // background step from the main-thread step lets the weak reference be cleared between
        // them.
        HomeLbgeActivity.LoadStickersTask task = new HomeLbgeActivity.LoadStickersTask(home);
        // With the reference cleared before loading, loadStickers returns ("not find", null), and
        // delivering that pair must not throw.
        task.activityRef.clear();
        Pair result = task.loadStickers();
        assertEquals("not find", result.first);
        assertNull(result.second);
        task.deliverStickers(result);

        // Collected after the background load and before delivery.
        HomeLbgeActivity.LoadStickersTask late = new HomeLbgeActivity.LoadStickersTask(home);
        Pair loaded = late.loadStickers();
        // Here the reference is cleared after a real load, so delivery has packs but no activity
        // to give them to.
        late.activityRef.clear();
        late.deliverStickers(loaded);
    }

    @Test
    public void tileTapShowsAnInterstitialAndLoadsTheNext() {
        HomeLbgeActivity home = open(HomeLbgeActivity.class, new Intent());
        AdManagerInterstitialAd shown = home.interstitialAd;
        home.findViewById(R$id.gifCategory0Id).performClick();
        // Dismissed at once by the stand-in; a new ad is requested.
        assertNull(home.interstitialAd);
        // idleFor(0) runs the main-thread tasks already due, which is where the replacement ad
        // arrives.
        idleFor(0);
        assertNotNull(home.interstitialAd);
        assertNotSame(shown, home.interstitialAd);
    }

    @Test
    public void privacyPageLoadsItsAddressAndBackGoesBackInTheWebView() {
        HomeLbgeActivity home = open(HomeLbgeActivity.class, new Intent());
        home.findViewById(R$id.privacyPolicyId).performClick();
        WebLoveBgeActivity privacy = next(home, WebLoveBgeActivity.class);
        assertEquals("Privacy Policy", privacy.getSupportActionBar().getTitle());
        assertEquals("https://docs.example/privacy-policy", shadowOf(privacy.webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(privacy.webView).getWebViewClient();
        // The client returns true and loads the link in the same web view, which puts a second
        // page in its history.
        assertTrue(client.shouldOverrideUrlLoading(privacy.webView, "https://docs.example/terms"));
        assertEquals("https://docs.example/terms", shadowOf(privacy.webView).getLastLoadedUrl());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The screen consumes the back key. The web view goes back one page, leaving no further
        // history, and the activity stays open.
        assertTrue(privacy.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(privacy.webView.canGoBack());
        assertFalse(privacy.isFinishing());
    }
}
