/*
 * Boots the real launcher activity under Robolectric and waits for it to start the next screen,
 * then sets that screen up. It lets pending main-thread work and background image decoding settle,
 * draws the window into a bitmap and saves it as a PNG. Real sleeps are mixed with main-looper
 * idling because some work runs on real threads, while Robolectric's main looper only advances
 * when it is idled.
 */
package com.caldatix.heartstikers.emojigif.whatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app with Robolectric as its host: mvn -B test -Dtest=AppStart. Opens the launcher
 * activity, follows its redirect to the home screen, lets the splash pass and writes
 * target/screens/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcherClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume, so the launcher has
        // already scheduled its redirect here.
        Activity launcher = Robolectric.buildActivity(launcherClass, launch).setup().get();
        System.out.println("Launcher: " + launcherClass.getSimpleName());

        // The redirect runs on a java.util.Timer thread after 800 ms of real time.
        Intent next = null;
        // Polls every 100 ms for at most 5 s of real time. If nothing has been started by then,
        // next stays null and the test fails below with an exception.
        for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(launcher).getNextStartedActivity();
        }
        Activity shown = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Moves the paused main looper's clock on by 1600 ms, so main-thread tasks the home screen
        // delayed by up to that much run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // Glide decodes the header images on its own threads.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Showing: " + shown.getClass().getSimpleName());

        View decor = shown.getWindow().getDecorView();
        // The decor view was laid out by setup(), so its size is that of the emulated screen. The
        // NATIVE graphics mode makes draw() produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screens/home.png");
    }
}
