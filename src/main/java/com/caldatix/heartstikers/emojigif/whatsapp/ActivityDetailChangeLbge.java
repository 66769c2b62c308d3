/*
 * Shows one category of stickers, GIFs or videos in a detail screen and shares the selected item.
 * onCreate reads the launch extras. Each of the keys "loveBgeStickerPack", "giflist" and "mp4list"
 * that is present fills its own fields and sets mediaType, so a later block overrides an earlier
 * one. Stickers and GIFs page through an XBanner, while videos play from raw resources in a
 * VideoView under a thumbnail ImageView. A grid below the pager picks an item, shows a hint and
 * starts a 1.5 s timer. The share buttons call shareMedia, which copies the current item to app
 * storage, hands it to StickerShareUtil and, on Android Q and later, also adds it to the gallery.
 */
package com.caldatix.heartstikers.emojigif.whatsapp;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.caldatix.heartstikers.emojigif.whatsapp.adapter.DetailRecycleGifAdapter;
import com.caldatix.heartstikers.emojigif.whatsapp.res.R;
import com.caldatix.heartstikers.emojigif.whatsapp.stiker.LoveBgeSticker;
import com.caldatix.heartstikers.emojigif.whatsapp.stiker.LoveBgeStickerPack;
import com.stx.xhb.androidx.XBanner;

import utils.StickerFileUtil;

import utils.WhatsAppStickerUtil;

import sharing.StickerShareUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public and shared between onCreate, the click callbacks, the timer and shareMedia;
 * currentPosition and gifIds are the state that links them.
 */
public class ActivityDetailChangeLbge extends BaseLBGEActivity {

    public LoveBgeStickerPack stickerPack;
    /**
     * Holds GIF raw resource ids in gif mode and video raw resource ids in mp4 mode; both are
     * indexed by currentPosition.
     */
    public int[] gifIds;

    /**
     * In sticker and gif mode shareMedia refreshes this from the banner; in mp4 mode only the
     * "pos" extra and grid clicks set it.
     */
    public int currentPosition = 0;
    /**
     * Stays "" when no known key is in the extras, and shareMedia then matches no branch and does
     * nothing.
     */
    public String mediaType = "";
    /**
     * Thumbnail drawables that line up with gifIds in mp4 mode; loadVideoAt indexes both arrays
     * with the same position.
     */
    public int[] mp4Thumbs;

    public AdManagerAdView adView;
    public XBanner banner;
    public RecyclerView recyclerView;
    public VideoView videoView;
    /**
     * At most one timer is kept: grid clicks cancel and drop the previous one before
     * startHideTimer stores a new one.
     */
    public CountDownTimer hideTimer;
    public ImageView imageView;
    /**
     * Stays -1 until onCreate reads the extras; the value 5 switches on every video-only behaviour
     * below.
     */
    public int clickTag = -1;
    public RelativeLayout hintLayout;
    public ScrollView scrollView;

    /**
     * Adds the spacing only to the left and bottom of each grid cell; the top and right offsets
     * stay 0.
     */
    public class SpacesGifItemDecoration extends RecyclerView.ItemDecoration {
        public int spacings;

        public SpacesGifItemDecoration(int spacings) {
            this.spacings = spacings;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            rect.left = spacings;
            rect.bottom = spacings;
        }
    }

    /**
     * The title of a category, by ClickTag; the GIF list shows the same titles. A value outside
     * 0..5 gives an empty title.
     */
    public static String categoryTitle(int clickTag) {
        String appBarTitle = "";
        switch (clickTag) {
            case 0:
                appBarTitle = "Emoji Gif";
                break;
            case 1:
                appBarTitle = "Birthday";
                break;
            case 2:
                appBarTitle = "Heart Gif";
                break;
            case 3:
                appBarTitle = "Emoji";
                break;
            case 4:
                appBarTitle = "Rose Gif";
                break;
            case 5:
                appBarTitle = "Emoji Video";
                break;
        }
        return appBarTitle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();

        // A missing key gives 0, the "Emoji Gif" title.
        clickTag = bundle.getInt("ClickTag", 0);
        setContentWithTitle(R.layout.b, categoryTitle(clickTag));
        scrollView = findViewById(R.id.n);
        hintLayout = findViewById(R.id.m);
        videoView = findViewById(R.id.o);
        imageView = findViewById(R.id.l);
        recyclerView = findViewById(R.id.q);
        // Category 5 gets a two-column grid and the others get three. Vertical scrolling is
        // disabled in the grid itself, so the screen's ScrollView (reset by scrollTo(0, 0) on
        // clicks) does the scrolling.
        if (clickTag == 5) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        // 70 px to the left of and below every cell.
        recyclerView.addItemDecoration(new SpacesGifItemDecoration(70));
        banner = findViewById(R.id.j);
        // The pager moves only on user swipes or setBannerCurrentItem, and shows no indicator
        // dots.
        banner.setAutoPlayAble(false);
        banner.setPointsIsVisible(false);
        if (bundle.containsKey("loveBgeStickerPack")) {
            mediaType = "sticker";

            // "pos" picks the first page shown; it defaults to 0.
            stickerPack = bundle.getParcelable("loveBgeStickerPack");
            currentPosition = bundle.getInt("pos", 0);
            // A missing or empty pack leaves the banner without data, but mediaType is still
            // "sticker".
            if (stickerPack != null && stickerPack.getStickers() != null && stickerPack.getStickers().size() > 0) {
                banner.setBannerData(
                        R.layout.j, stickerPack.getStickers());
                banner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        ActivityDetailChangeLbge.this.banner.setIsClipChildrenMode(true);
                        LoveBgeSticker sticker = stickerPack.getStickers().get(position);
                        ImageView ivItem = view.findViewById(R.id.t);
                        // The image is loaded from the URI StickerFileUtil builds from the pack
                        // identifier and the sticker's file name.
                        Glide.with(ActivityDetailChangeLbge.this).load(StickerFileUtil.getStickerUri(stickerPack.identifier, sticker.imageFileName)).into(ivItem);
                    }
                });

                banner.setBannerCurrentItem(currentPosition);
            }
        }
        if (bundle.containsKey("giflist")) {
            mediaType = "gif";

            gifIds = bundle.getIntArray("giflist");
            currentPosition = bundle.getInt("pos", 0);
            if (gifIds != null && gifIds.length > 0) {
                // Each id is wrapped as a banner model, but loadBanner below reads gifIds directly
                // by position.
                List<GifLbgeDetailModule> gifList = new ArrayList<>();
                for (int i : gifIds) {
                    gifList.add(new GifLbgeDetailModule(i));
                }
                banner.setBannerData(
                        R.layout.j, gifList);

                // All three callbacks are empty. The current page is read from the banner when
                // sharing instead.
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                banner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        ActivityDetailChangeLbge.this.banner.setIsClipChildrenMode(true);
                        ImageView ivItem = view.findViewById(R.id.t);
                        // The drawable is set at once and Glide then loads the same resource into
                        // the view.
                        ivItem.setImageResource(gifIds[position]);
                        Glide.with(ActivityDetailChangeLbge.this)
                                .load(gifIds[position]).into(ivItem);
                    }
                });

                banner.setBannerCurrentItem(currentPosition);
                // Tapping a grid cell shows the hint, restarts the hide timer, jumps the pager to
                // that GIF and scrolls the screen to the top.
                recyclerView.setAdapter(new DetailRecycleGifAdapter(this,
                        getLayoutInflater(),
                        gifIds,
                        position -> {
                            hintLayout.setVisibility(View.VISIBLE);
                            if (hideTimer != null) {
                                hideTimer.cancel();
                                hideTimer = null;
                            }
                            banner.setBannerCurrentItem(position);
                            scrollView.scrollTo(0, 0);
                            startHideTimer();
                        },
                        1));
            }
        }
        if (bundle.containsKey("mp4list")) {
            // Video mode replaces the pager with the thumbnail ImageView stacked with the
            // VideoView; the banner is hidden again a few lines below.
            banner.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.VISIBLE);

            mediaType = "mp4";

            // Video resource ids reuse the gifIds field, so shareMedia and loadVideoAt index them
            // the same way.
            gifIds = bundle.getIntArray("mp4list");
            mp4Thumbs = bundle.getIntArray("mp4Imgs");
            currentPosition = bundle.getInt("pos", 0);
            banner.setVisibility(View.GONE);

            if (gifIds != null) {
                // Starts playing the video at "pos" right away, with its thumbnail on top until
                // the first frame renders.
                loadVideoAt(currentPosition);
                recyclerView.setAdapter(new DetailRecycleGifAdapter(this,
                        getLayoutInflater(), mp4Thumbs,
                        position -> {
                            // A tap only records the position and pauses playback. The new video
                            // is loaded by the timer's onFinish, about 1.5 s later and only when
                            // clickTag is 5. For example, tapping cell 3 sets currentPosition to
                            // 3, shows the hint, and 1500 ms later hides it and calls
                            // loadVideoAt(3).
                            currentPosition = position;
                            hintLayout.setVisibility(View.VISIBLE);
                            if (hideTimer != null) {
                                hideTimer.cancel();
                                hideTimer = null;
                            }
                            scrollView.scrollTo(0, 0);
                            videoView.pause();
                            startHideTimer();
                        },
                        2));

            }
        }

        // Two buttons share to the primary package, one to the secondary package and one passes
        // "", which StickerShareUtil handles.
        findViewById(R.id.L).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                shareMedia(WhatsAppStickerUtil.SHARE_PACKAGE_PRIMARY);
            }
        });
        findViewById(R.id.S).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                shareMedia(WhatsAppStickerUtil.SHARE_PACKAGE_PRIMARY);
            }
        });
        findViewById(R.id.Q).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                shareMedia(WhatsAppStickerUtil.SHARE_PACKAGE_SECONDARY);
            }
        });
        findViewById(R.id.R).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                shareMedia("");
            }
        });
        findViewById(R.id.p).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The play button only resumes playback, and only in category 5 when the video is
                // not already playing.
                if (videoView == null) return;
                if (clickTag != 5) return;
                if (!videoView.isPlaying()) {
                    videoView.start();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The ad view is released only if it was set.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        if (videoView != null) {
            // Video is paused only in the video category, matching the other clickTag 5 checks.
            if (clickTag == 5) {
                videoView.pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            if (clickTag == 5) {
                // A stopped video shows its thumbnail again on return; onVideoInfo hides it once
                // rendering starts.
                if (!videoView.isPlaying()) {
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Hides the thumbnail when the first video frame renders. It returns true for every info
     * event, so each one is reported as handled.
     */
    private boolean onVideoInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // verify if the what parameter is equal to the start of rendering the video
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // remove the screencap image for the video
            imageView.setVisibility(View.GONE);
        }
        return true;
    }

    private void setVideoInfoListener(MediaPlayer mediaPlayer) {
        // Registered from the prepared callback set in loadVideoAt, so each newly prepared player
        // gets the info listener.
        mediaPlayer.setOnInfoListener(this::onVideoInfo);
    }

    public final void startHideTimer() {
        // Runs 1500 ms in total with an unused 1000 ms tick, so onFinish fires once, 1.5 s after
        // the start.
        hideTimer = new CountDownTimer(1500L, 1000L) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                hintLayout.setVisibility(View.GONE);
                if (clickTag == 5) {
                    loadVideoAt(currentPosition);
                }
            }
        }.start();
    }

    /**
     * Looks up an existing MediaStore image by folder and display name, and returns a content URI
     * for the first match's _ID or null. Below API 29 it matches the absolute DATA column; from 29
     * on it matches RELATIVE_PATH. For example, path "DCIM/X" and name "a.gif" give RELATIVE_PATH
     * "DCIM/X/" on API 29+, or DATA "DCIM/X/a.gif" below it. The cursor is closed on both paths.
     */
    public Uri findImageUri(final Context context, String path, String name /*filename*/) {
        // The trailing separator makes the folder form the RELATIVE_PATH comparison on API 29+ and
        // the prefix of the DATA path below 29.
        if (!path.endsWith("/")) {
            path += File.separator;
        }
        String q;

        if (Build.VERSION.SDK_INT < 29) {
            path += name;
            q = MediaStore.Images.ImageColumns.DATA + "=? and " + MediaStore.Images.Media.DISPLAY_NAME + "=?";
        } else
            q = MediaStore.MediaColumns.RELATIVE_PATH + "=? and " + MediaStore.Images.Media.DISPLAY_NAME + "=?";

        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, q,
                new String[]{path, name}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
    }

    /**
     * Same lookup as findImageUri, but against the video collection and its columns.
     */
    public Uri findVideoUri(final Context context, String path, String name /*filename*/) {
        if (!path.endsWith("/")) {
            path += File.separator;
        }
        String q;

        if (Build.VERSION.SDK_INT < 29) {
            path += name;
            q = MediaStore.Video.VideoColumns.DATA + "=? and " + MediaStore.Video.Media.DISPLAY_NAME + "=?";
        } else
            q = MediaStore.MediaColumns.RELATIVE_PATH + "=? and " + MediaStore.Video.Media.DISPLAY_NAME + "=?";

        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID}, q,
                new String[]{path, name}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
    }

    /**
     * Copies a file into a DCIM subfolder of the shared gallery. It is skipped when an entry with
     * the same name already exists, with the lookup done in the video collection for category 5
     * and in the images collection otherwise. A new row goes to Images for "image/gif" and to
     * Video for any other type.
     */
    public void insertMediaToGallery(Context context, File file, String titleName, String type) {
        String subFolderPath = Environment.DIRECTORY_DCIM + File.separator + context.getString(R.string.b);
        Uri uri;
        if (clickTag == 5) {
            uri = findVideoUri(context, subFolderPath, titleName);
        } else {
            uri = findImageUri(context, subFolderPath, titleName);
        }
        // A found entry means this item was already saved, so repeated shares add no duplicates.
        if (uri != null) return;

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, titleName);
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, titleName);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, type);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        // RELATIVE_PATH is only honoured from API 29; shareMedia calls this method only on Q and
        // later.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, subFolderPath);

        ContentResolver resolver = context.getContentResolver();
        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            if (type.equals("image/gif")) {
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            }
            // Writes into the new row. The bytes are copied in 1 KB chunks.
            outputStream = resolver.openOutputStream(uri);
            byte[] data = new byte[1024];
            int count;
            inputStream = new FileInputStream(file);
            while ((count = inputStream.read(data)) != -1) {
                outputStream.write(data, 0, count);
            }
            outputStream.flush();
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // At this point uri can only be the row inserted above, because a lookup hit returned
            // early, so a failed copy removes its own partial entry.
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
        } finally {
            // Closes any stream still open when the copy threw before its own close calls.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the stream to app-specific external storage and always closes the input stream. Read,
     * write and close failures propagate as IOException, so no partial file is returned. For
     * "a.gif" the result is <external files>/<folder>/a.gif/a.gif, because the parent directory is
     * named after the file.
     */
    public final File saveStreamToFile(InputStream inputStream, String targetFileName) throws IOException {
        OutputStream outputStream = null;

        File targetDir = new File(getExternalFilesDir(null) + "/" + getString(R.string.c) + "/" + targetFileName);
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        File targetFile = new File(targetDir, targetFileName);
        // A failed createNewFile is only logged. An existing file is truncated and rewritten by
        // FileOutputStream, which also reports a path that cannot be opened.
        if (!targetFile.exists()) {
            try {
                targetFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            outputStream = new FileOutputStream(targetFile);
            int len;
            byte buf[] = new byte[1024];
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }

        return targetFile;
    }


    public final void loadVideoAt(int pos) {
        if (mp4Thumbs != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(mp4Thumbs[pos]);
        }
        String uriPath = "android.resource://" + this.getPackageName() + "/" + gifIds[pos];
        videoView.setVideoPath(uriPath);
        videoView.setOnPreparedListener(this::setVideoInfoListener);
        videoView.start();
    }

    public final void shareMedia(String pkg) {
        if (mediaType.equals("sticker")) {
            // The page is read at share time because swiping does not update currentPosition.
            currentPosition = banner.getBannerCurrentItem();
            if (stickerPack != null) {
                String fileName = "";
                InputStream inputStream = null;
                try {
                    fileName = stickerPack.getStickers().get(currentPosition).imageFileName;
                    inputStream = getResources().getAssets().open(stickerPack.identifier + "/" + fileName);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (inputStream != null) {
                    try {
                        File targetFile = saveStreamToFile(inputStream, fileName);

                        StickerShareUtil.shareImage(ActivityDetailChangeLbge.this, targetFile, pkg);

                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // The gallery copy runs after the share intent is started. Its
                                // failures are swallowed, so they never affect sharing.
                                insertMediaToGallery(this, targetFile, fileName, "image/gif");
                            }
                        } catch (Exception e) {
                            // copying into the gallery is optional
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            if (mediaType.equals("gif")) {
                // As for stickers, the position comes from the banner's current page.
                currentPosition = banner.getBannerCurrentItem();
                String fileName = "";
                InputStream inputStream = null;
                if (gifIds != null) {
                    // The resource id names the copy; for example, id 42 is saved as "42.gif".
                    fileName = gifIds[currentPosition] + ".gif";
                    inputStream = getResources().openRawResource(gifIds[currentPosition]);

                }
                if (inputStream != null) {
                    try {
                        File targetFile = saveStreamToFile(inputStream, fileName);
                        // mediaType is "gif" in this branch, so shareImage is the call taken.
                        if (mediaType.equals("mp4")) {
                            StickerShareUtil.shareVideo(ActivityDetailChangeLbge.this, targetFile, pkg);
                        } else
                            StickerShareUtil.shareImage(ActivityDetailChangeLbge.this, targetFile, pkg);
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                insertMediaToGallery(this, targetFile, fileName, "image/gif");
                            }
                        } catch (Exception e) {
                            // copying into the gallery is optional
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (mediaType.equals("mp4")) {
                    String fileName = "";
                    InputStream inputStream = null;
                    if (gifIds != null) {
                        // Video mode has no banner, so the index is the one set by the "pos" extra
                        // or the last grid tap.
                        fileName = gifIds[currentPosition] + ".mp4";
                        inputStream = getResources().openRawResource(gifIds[currentPosition]);

                    }
                    if (inputStream != null) {
                        try {
                            File targetFile = saveStreamToFile(inputStream, fileName);
                            // mediaType is "mp4" in this branch, so shareVideo is the call taken.
                            if (mediaType.equals("mp4")) {
                                StickerShareUtil.shareVideo(ActivityDetailChangeLbge.this, targetFile, pkg);
                            } else
                                StickerShareUtil.shareImage(ActivityDetailChangeLbge.this, targetFile, pkg);
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    // Video copies are inserted into the gallery's video
                                    // collection because of the "video/mp4" type.
                                    insertMediaToGallery(this, targetFile, fileName, "video/mp4");
                                }
                            } catch (Exception e) {
                                // copying into the gallery is optional
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
