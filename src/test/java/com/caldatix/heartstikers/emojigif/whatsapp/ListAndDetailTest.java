/*
 * Walks from the home screen into the list and detail screens. GIF, video and sticker tiles open
 * their grids, a grid tap opens ActivityDetailChangeLbge at that item, and the detail's own strip
 * moves its banner or switches its video. The tests also check interstitial reloading in the list
 * adapter, the canShowAd gate, the category titles and adapters with no data. Before a tap,
 * Screens.tapItem measures and lays out a grid so that its view holders exist.
 */
package com.caldatix.heartstikers.emojigif.whatsapp;

import static com.caldatix.heartstikers.emojigif.whatsapp.Screens.idleFor;
import static com.caldatix.heartstikers.emojigif.whatsapp.Screens.next;
import static com.caldatix.heartstikers.emojigif.whatsapp.Screens.open;
import static com.caldatix.heartstikers.emojigif.whatsapp.Screens.tapItem;
import static com.caldatix.heartstikers.emojigif.whatsapp.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldatix.heartstikers.emojigif.whatsapp.adapter.DetailRecycleGifAdapter;
import com.caldatix.heartstikers.emojigif.whatsapp.adapter.GifLbgeListAdapter;
import com.caldatix.heartstikers.emojigif.whatsapp.adapter.StikersLbgeListAdapter;
import com.caldatix.heartstikers.emojigif.whatsapp.res.R;
import com.caldatix.heartstikers.emojigif.whatsapp.stiker.LoveBgeStickerPack;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ListAndDetailTest {
    private HomeLbgeActivity home;

    @Before
    public void openHome() {
        // listAdapterLoadsNoAdWhileAnotherShows sets this shared static to false, so it is
        // restored before each test.
        LbgeApplication.canShowAd = true;
        home = open(HomeLbgeActivity.class, new Intent());
    }

    private static RecyclerView grid(android.app.Activity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void gifTileOpensItsListThenTheDetailAtThatGif() {
        home.findViewById(R$id.gifCategory2Id).performClick();
        ActivityLBGEGifList list = next(home, ActivityLBGEGifList.class);
        assertEquals("Heart Gif", list.getSupportActionBar().getTitle());
        assertEquals(15, grid(list, R.id.grid).getAdapter().getItemCount());

        // Tapping position 3 in the list opens the detail with its banner on item 3, so the
        // position travels in the intent.
        tapItem(grid(list, R.id.grid), 3, R.id.u);
        ActivityDetailChangeLbge detail = next(list, ActivityDetailChangeLbge.class);
        assertEquals("gif", detail.mediaType);
        assertEquals("Heart Gif", detail.getSupportActionBar().getTitle());
        assertEquals(3, detail.banner.getBannerCurrentItem());

        // A tap on the detail's strip moves the banner to that item and shows the hint layout. The
        // hint hides after 1500 ms of looper time.
        tapItem(detail.recyclerView, 5, R.id.u);
        assertEquals(5, detail.banner.getBannerCurrentItem());
        assertEquals(View.VISIBLE, detail.hintLayout.getVisibility());
        idleFor(1000);
        assertEquals(View.VISIBLE, detail.hintLayout.getVisibility());
        idleFor(500);
        assertEquals(View.GONE, detail.hintLayout.getVisibility());

        // Play is for videos only.
        detail.findViewById(R.id.p).performClick();
        assertFalse(detail.videoView.isPlaying());
    }

    @Test
    public void videoTileOpensTheVideoListThenTheVideoDetail() {
        home.findViewById(R$id.gifCategory5Id).performClick();
        // The test keeps the ActivityController instead of using Screens.next, so that it can
        // drive pause and resume itself.
        ActivityController<ActivityLBGEGifList> screen =
                Robolectric.buildActivity(ActivityLBGEGifList.class, shadowOf(home).getNextStartedActivity()).setup();
        ActivityLBGEGifList list = screen.get();
        assertEquals("Emoji Video", list.getSupportActionBar().getTitle());
        RecyclerView videos = grid(list, R.id.grid);
        // Tapping view a0 at position 2 starts a preview and also opens the detail checked further
        // down. By now the adapter has reported the preview's VideoView and cover to the list
        // screen.
        tapItem(videos, 2, R.id.a0);
        // The preview at position 1 follows the screen.
        assertTrue(list.previewVideo.isPlaying());
        // The cover is hidden by hand, so the later check shows that onResume makes it visible
        // again when it finds the video paused.
        list.previewCover.setVisibility(View.GONE);
        screen.pause();
        assertFalse(list.previewVideo.isPlaying());
        screen.resume();
        assertEquals(View.VISIBLE, list.previewCover.getVisibility());

        ActivityDetailChangeLbge detail = next(list, ActivityDetailChangeLbge.class);
        int[] videoIds = ((GifLbgeListAdapter) videos.getAdapter()).gifIds;
        assertEquals("mp4", detail.mediaType);
        // For videos the banner is hidden, and the VideoView gets the raw-resource URI of the
        // tapped video.
        assertEquals(View.GONE, detail.banner.getVisibility());
        assertEquals(uriOf(videoIds[2]), shadowOf(detail.videoView).getVideoPath());

        // Tapping position 4 shows the hint and leaves playback stopped. 1500 ms later the hint is
        // gone and the path is that of video 4.
        tapItem(detail.recyclerView, 4, R.id.u);
        assertEquals(View.VISIBLE, detail.hintLayout.getVisibility());
        assertFalse(detail.videoView.isPlaying());
        idleFor(1500);
        assertEquals(View.GONE, detail.hintLayout.getVisibility());
        assertEquals(uriOf(videoIds[4]), shadowOf(detail.videoView).getVideoPath());

        // The video is paused first, so any playback afterwards comes from the play button's
        // click.
        detail.videoView.pause();
        detail.findViewById(R.id.p).performClick();
        assertTrue(detail.videoView.isPlaying());
    }

    private String uriOf(int rawId) {
        return "android.resource://" + home.getPackageName() + "/" + rawId;
    }

    @Test
    public void stickerTileOpensThatPackThenTheStickerDetail() throws Exception {
        // Sticker tiles use the packs loaded in the background on the home screen, so the test
        // waits for them. Tile 2 opens the love_hearts pack, which has three stickers.
        waitUntil(() -> home.stickers != null);
        home.findViewById(R$id.stickerCategory2Id).performClick();
        ActivityLBGEStikersList list = next(home, ActivityLBGEStikersList.class);
        StikersLbgeListAdapter adapter = (StikersLbgeListAdapter) grid(list, R.id.grid).getAdapter();
        assertEquals("love_hearts", adapter.stickerPack.identifier);
        assertEquals(3, adapter.getItemCount());

        tapItem(grid(list, R.id.grid), 1, R.id.u);
        ActivityDetailChangeLbge detail = next(list, ActivityDetailChangeLbge.class);
        assertEquals("sticker", detail.mediaType);
        assertEquals("love_hearts", detail.stickerPack.identifier);
        // The detail receives the whole pack and opens its banner at the tapped sticker.
        assertEquals(1, detail.banner.getBannerCurrentItem());
    }

    @Test
    public void listItemTapShowsAnInterstitialAndLoadsTheNext() {
        home.findViewById(R$id.gifCategory1Id).performClick();
        ActivityLBGEGifList list = next(home, ActivityLBGEGifList.class);
        GifLbgeListAdapter adapter = (GifLbgeListAdapter) grid(list, R.id.grid).getAdapter();
        // The adapter's first interstitial is loaded within 700 ms of looper time.
        idleFor(700);
        AdManagerInterstitialAd shown = adapter.interstitialAd;
        assertNotNull(shown);
        tapItem(grid(list, R.id.grid), 0, R.id.u);
        // Showing the ad clears the field at once. idleFor(0) then runs the reload that is due,
        // which produces a different ad object.
        assertNull(adapter.interstitialAd);
        idleFor(0);
        assertNotSame(shown, adapter.interstitialAd);
        assertNotNull(adapter.interstitialAd);
    }

    @Test
    public void listAdapterLoadsNoAdWhileAnotherShows() {
        // With canShowAd false the adapter requests no ad, so the field is still null after 700
        // ms.
        LbgeApplication.canShowAd = false;
        GifLbgeListAdapter adapter = new GifLbgeListAdapter(home, home.getLayoutInflater(), 0);
        idleFor(700);
        assertNull(adapter.interstitialAd);
    }

    @Test
    public void categoryTitles() {
        String[] titles = {"Emoji Gif", "Birthday", "Heart Gif", "Emoji", "Rose Gif", "Emoji Video"};
        for (int clickTag = 0; clickTag < titles.length; clickTag++) {
            assertEquals(titles[clickTag], ActivityDetailChangeLbge.categoryTitle(clickTag));
        }
        // Tag 6, one past the six known categories, gives an empty title.
        assertEquals("", ActivityDetailChangeLbge.categoryTitle(6));
    }

    @Test
    public void adaptersWithoutDataAreEmpty() {
        // Tag 6 has no GIF set, so its grid is empty. A null pack, a pack with a null sticker list
        // and a detail adapter with no items also give zero items.
        assertEquals(0, new GifLbgeListAdapter(home, home.getLayoutInflater(), 6).getItemCount());
        assertEquals(0, new StikersLbgeListAdapter(home, home.getLayoutInflater(), null, 1).getItemCount());
        assertEquals(0, new StikersLbgeListAdapter(home, home.getLayoutInflater(),
                new LoveBgeStickerPack("empty", null), 1).getItemCount());
        assertEquals(0, new DetailRecycleGifAdapter(home, home.getLayoutInflater(), null, position -> { }, 1)
                .getItemCount());
        // A sticker tile tapped before the packs load opens an empty list.
        home.stickers = null;
        home.findViewById(R$id.stickerCategory1Id).performClick();
        ActivityLBGEStikersList list = next(home, ActivityLBGEStikersList.class);
        assertEquals(0, grid(list, R.id.grid).getAdapter().getItemCount());
    }
}
