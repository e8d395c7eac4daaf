/*
 * Boots the app in Robolectric and finds the launcher activity through the package manager instead
 * of naming it. It brings that activity to the resumed state and renders its window into a PNG.
 * NATIVE graphics mode makes the drawing produce real pixels.
 */
package com.quarorio.babyshowerinvitationmaker;

import android.app.Activity;
import android.app.Application;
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

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the app on the Robolectric host (App as the application) with the content stand-in running.
 * It launches the manifest's launcher activity and writes the screen to target/start.png.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Host.up();
        Application app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, which would fail the next line.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException when the launcher class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume and makes it visible.
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs work the activity posted while starting, before the window is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = home.getWindow().getDecorView();
        // createBitmap throws when the decor view has zero width or height, so the window must be
        // laid out by now.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory, and target must already exist for the
        // stream to open.
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // Prints the absolute path so the image can be found.
        System.out.println(out.getAbsolutePath());
    }
}
