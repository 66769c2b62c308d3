package sharing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares a saved file through the app's FileProvider. An empty pkg opens the system chooser;
 * otherwise the intent goes to that app, and the user is told when it isn't installed.
 */
public class StickerShareUtil {

    public static void shareImage(Activity activity, File file, String pkg) {
        share(activity, file, "image/gif", pkg);
    }

    public static void shareVideo(Activity activity, File file, String pkg) {
        share(activity, file, "video/mp4", pkg);
    }

    private static void share(Activity activity, File file, String type, String pkg) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (pkg.isEmpty()) {
            activity.startActivity(Intent.createChooser(intent, "Share with"));
            return;
        }
        intent.setPackage(pkg);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "This app is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
