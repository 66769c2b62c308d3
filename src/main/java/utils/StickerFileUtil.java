package utils;

import android.content.Context;
import android.net.Uri;

import com.caldatix.heartstikers.emojigif.whatsapp.stiker.LoveBgeSticker;
import com.caldatix.heartstikers.emojigif.whatsapp.stiker.LoveBgeStickerPack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The sticker packs shipped in assets. contents.json lists them, as
 * {"sticker_packs": [{"identifier": "...", "stickers": [{"image_file": "..."}]}]}, and each
 * sticker's image is the asset "<identifier>/<image_file>".
 */
public class StickerFileUtil {

    /**
     * Returns the packs in the order contents.json lists them, or null when it can't be read.
     */
    public static ArrayList<LoveBgeStickerPack> readStickerPacks(Context context) {
        try (InputStream inputStream = context.getAssets().open("contents.json")) {
            String json = new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next();
            JSONArray packs = new JSONObject(json).getJSONArray("sticker_packs");
            ArrayList<LoveBgeStickerPack> stickerPacks = new ArrayList<>();
            for (int i = 0; i < packs.length(); i++) {
                JSONObject pack = packs.getJSONObject(i);
                JSONArray files = pack.getJSONArray("stickers");
                List<LoveBgeSticker> stickers = new ArrayList<>();
                for (int j = 0; j < files.length(); j++) {
                    stickers.add(new LoveBgeSticker(files.getJSONObject(j).getString("image_file")));
                }
                stickerPacks.add(new LoveBgeStickerPack(pack.getString("identifier"), stickers));
            }
            return stickerPacks;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Where a sticker's image is, as an asset URI that Glide loads.
     */
    public static Uri getStickerUri(String identifier, String imageFileName) {
        return Uri.parse("file:///android_asset/" + identifier + "/" + imageFileName);
    }
}
