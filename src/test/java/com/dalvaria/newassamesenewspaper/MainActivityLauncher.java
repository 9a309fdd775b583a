/*
 * Renders MainActivity off-device and reports what a user sees: once the main looper settles, it
 * prints each laid-out row's logo and badge state, then draws the window to a bitmap saved as a
 * PNG. NATIVE graphics mode gives the Canvas real pixels.
 */
package com.dalvaria.newassamesenewspaper;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start here, with Robolectric as its host: launches MainActivity, prints its rows and
 * saves the screen to target/screen.png. Run by the README's start command, not by mvn test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityLauncher {

    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work so the RecyclerView has laid out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ImageView logo = row.findViewById(R.id.imgNewsPaper);
            View badge = row.findViewById(R.id.imgIsNew);
            System.out.println("row " + (i + 1) + ": logo " + (logo.getDrawable() != null ? "shown" : "missing")
                    + ", new badge "
                    + (badge.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        }
        View screen = activity.getWindow().getDecorView();
        // The decor view must already be measured; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must exist or the
        // stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
