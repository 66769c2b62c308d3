/*
 * Robolectric tests that open the detail screen with an intent holding a list of resource ids or a
 * sticker pack, click a share control, and check the started intent and the copy written under the
 * external files directory's "shared" folder. The helpers build the screen, compute where a copy
 * should land, click a control and capture the next started activity, and read a stream fully. A
 * test content provider registered under the MediaStore authority supplies gallery rows so the
 * image lookup can be checked. The setup step empties FileProvider's static root cache so each
 * test resolves roots against its own files directory.
 */
package com.caldatix.heartstikers.emojigif.whatsapp;

import static com.caldatix.heartstikers.emojigif.whatsapp.Screens.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.caldatix.heartstikers.emojigif.whatsapp.res.R;
import com.caldatix.heartstikers.emojigif.whatsapp.stiker.LoveBgeStickerPack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import utils.StickerFileUtil;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /** FileProvider keeps its roots across tests, but each test has its own files directory. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // sCache is a private static field, so it is read by reflection and get is passed null.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * The key names the extra the screen reads its id list from ("giflist" or "mp4list"); pos
     * picks the starting item.
     */
    private static ActivityDetailChangeLbge detail(String key, int[] ids, int pos, int clickTag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailChangeLbge.class)
                .putExtra(key, ids).putExtra("pos", pos).putExtra("ClickTag", clickTag);
        return open(ActivityDetailChangeLbge.class, intent);
    }

    private static File saved(ActivityDetailChangeLbge detail, String name) {
        // Each copy sits in a folder named after the file, so name "7.gif" gives
        // shared/7.gif/7.gif.
        return new File(detail.getExternalFilesDir(null), "shared/" + name + "/" + name);
    }

    private static Intent sent(ActivityDetailChangeLbge detail, int control) {
        detail.findViewById(control).performClick();
        // If the click started nothing this is null and the next line throws.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // A chooser wraps its send intent, so the stream authority is checked only on a direct
        // send.
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(detail.getPackageName() + ".provider", stream.getAuthority());
        }
        return intent;
    }

    private static byte[] bytes(InputStream in) throws Exception {
        // Try-with-resources closes the stream once its bytes are read.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    public void gifGoesToWhatsApp() throws Exception {
        // Two ids with pos 1, so the item shared is R.drawable.A.
        ActivityDetailChangeLbge detail = detail("giflist", new int[]{R.drawable.o, R.drawable.A}, 1, 0);
        Intent send = sent(detail, R.id.L);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("image/gif", send.getType());
        byte[] gif = bytes(detail.getResources().openRawResource(R.drawable.A));
        // The saved copy must match the drawable's raw bytes exactly.
        assertArrayEquals(gif, Files.readAllBytes(saved(detail, R.drawable.A + ".gif").toPath()));
    }

    @Test
    public void videoGoesToWhatsAppBusiness() throws Exception {
        // pos 1 selects R.raw.c; the Q control aims at the business package.
        ActivityDetailChangeLbge detail = detail("mp4list", new int[]{R.raw.b, R.raw.c}, 1, 5);
        Intent send = sent(detail, R.id.Q);
        assertEquals("com.whatsapp.w4b", send.getPackage());
        assertEquals("video/mp4", send.getType());
        byte[] video = bytes(detail.getResources().openRawResource(R.raw.c));
        assertArrayEquals(video, Files.readAllBytes(saved(detail, R.raw.c + ".mp4").toPath()));
    }

    @Test
    public void stickerGoesToTheChooser() throws Exception {
        ArrayList<LoveBgeStickerPack> packs = StickerFileUtil.readStickerPacks(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailChangeLbge.class)
                .putExtra("loveBgeStickerPack", packs.get(3)).putExtra("pos", 2).putExtra("ClickTag", 4);
        ActivityDetailChangeLbge detail = open(ActivityDetailChangeLbge.class, intent);
        Intent chooser = sent(detail, R.id.R);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // No package is set, so the chooser may offer any app that takes the send.
        assertNull(send.getPackage());
        byte[] sticker = bytes(detail.getAssets().open("roses/sticker_3.gif"));
        assertArrayEquals(sticker, Files.readAllBytes(saved(detail, "sticker_3.gif").toPath()));
    }

    @Test
    public void missingAppIsToldNotCrashed() {
        ActivityDetailChangeLbge detail = detail("giflist", new int[]{R.drawable.o}, 0, 0);
        // With activity checking on, Robolectric throws ActivityNotFoundException when nothing
        // resolves the intent, so the screen must catch it and show a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        detail.findViewById(R.id.S).performClick();
        assertEquals("This app is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedFileIsOverwrittenAndTheStreamClosed() throws Exception {
        ActivityDetailChangeLbge detail = detail("giflist", new int[]{R.drawable.o}, 0, 0);
        // The first copy is longer, so any leftover tail would show if the second write did not
        // truncate.
        detail.saveStreamToFile(new ByteArrayInputStream("a longer first copy".getBytes()), "a.gif");
        boolean[] closed = {false};
        // Overriding close records whether saveStreamToFile closed its input.
        InputStream second = new ByteArrayInputStream("short".getBytes()) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        File file = detail.saveStreamToFile(second, "a.gif");
        assertEquals(saved(detail, "a.gif"), file);
        assertEquals("short", new String(Files.readAllBytes(file.toPath())));
        assertTrue(closed[0]);
    }

    /** The gallery's image rows: one row, id 42, when rowExists. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test sets these through the
         * class, and they persist between queries.
         */
        static boolean rowExists;
        static String[] lastArgs;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Kept so the test can check the selection arguments the lookup passed.
            lastArgs = args;
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID});
            if (rowExists) {
                // The id the test expects appended to the images content URI.
                cursor.addRow(new Object[]{42});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void galleryLookupMatchesFolderWithSeparatorAndName() {
        ActivityDetailChangeLbge detail = detail("giflist", new int[]{R.drawable.o}, 0, 0);
        // Registering under MediaStore.AUTHORITY routes resolver queries on MediaStore URIs to
        // Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Gallery.rowExists = true;
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 42),
                detail.findImageUri(detail, "DCIM/Stickers", "x.gif"));
        // The folder gains a trailing separator while the name is passed unchanged.
        assertArrayEquals(new String[]{"DCIM/Stickers/", "x.gif"}, Gallery.lastArgs);
        Gallery.rowExists = false;
        // With no row the lookup yields null, here with a folder that already ends in a separator.
        assertNull(detail.findImageUri(detail, "DCIM/Stickers/", "x.gif"));
    }
}
