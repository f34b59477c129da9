/*
 * A JUnit test method that doubles as a command-line tool. main runs it inside Robolectric's
 * runner and turns the outcome into an exit status. start drives the app from splash to home and
 * dumps the home screen's pixels and texts.
 */
package com.edu.education;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.edu.education.ui.home.MainActivity;
import com.edu.education.ui.start.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app the way its host would: the replacement server on a free port, then App and the
 * launcher activity under Robolectric. It lets the splash move on, follows it to the screen it
 * opens, saves that screen as target/screen.png and prints its visible texts. Robolectric builds
 * its sandbox only inside its JUnit runner, so main runs the one method below through JUnitCore.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppDriver {

    public static void main(String[] args) {
        // Set only when absent, so a value given on the command line wins.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // Runs just the start method; any failure's stack trace goes to stderr, and the process
        // exits with 1, otherwise with 0.
        Result result = new JUnitCore().run(Request.method(AppDriver.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        StubServer.start();
        try {
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // Advances the main looper clock by four seconds, running anything the splash posted
            // with a delay inside that span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            Intent next = shadowOf(welcome).getNextStartedActivity();
            // Robolectric records the started intent without launching it, so the next screen is
            // built by hand from that intent; visible() attaches and lays out the window, which
            // gives the decor view the size the bitmap needs.
            Activity screen = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
            // The home page's requests answer on background threads; give them a moment.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            View root = screen.getWindow().getDecorView();
            // At the configured 360 by 640 dp and xhdpi, which is 2 px per dp, the screen is 720
            // by 1280 px.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream fails if target
            // does not exist.
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen " + screen.getClass().getSimpleName() + " saved to " + png.getAbsolutePath());
            printTexts(root);
        } finally {
            StubServer.stop();
        }
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
