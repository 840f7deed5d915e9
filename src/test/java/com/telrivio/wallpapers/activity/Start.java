/*
 * Starts MainActivity through MainActivityTest.started(), so the first page is loaded, then prints
 * the stored URLs, the URL on screen and the auto-change state. It then draws the laid-out decor
 * view into a bitmap and writes it as a PNG, at a fixed 360 by 640 dp screen set by the
 * qualifiers.
 */
package com.telrivio.wallpapers.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/** The start (see README): the launcher activity in Robolectric; prints the screen and writes target/main.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {
    @Test
    public void start() throws Exception {
        MainActivity activity = MainActivityTest.started();
        System.out.println("Wallpapers: " + activity.mPrefs.getAllUrls().size() + " " + activity.mPrefs.getAllUrls());
        // The pager's current index is used on the stored URL list, which holds only while pages
        // follow that list's order.
        System.out.println("On screen: " + activity.mPrefs.getAllUrls().get(activity.mPager.getCurrentItem()));
        System.out.println("Auto change: " + (activity.mSwitchAutoChange.isChecked() ? "on" : "off"));
        View screen = activity.getWindow().getDecorView();
        // setup() has laid the window out, so width and height are non-zero; a zero size would
        // make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // target does not exist there.
        try (OutputStream out = new FileOutputStream("target/main.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main.png");
    }
}
