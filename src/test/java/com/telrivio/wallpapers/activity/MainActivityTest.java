package com.telrivio.wallpapers.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.telrivio.wallpapers.Looping;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    static Bitmap pageBitmap(MainActivity activity, int index) {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) activity.mPager.getChildAt(index)).getDrawable();
        return drawable == null ? null : drawable.getBitmap();
    }

    @Test
    public void startShowsTheSeededWallpapers() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Looping.until(() -> activity.mPager.getChildCount() > 0 && pageBitmap(activity, 0) != null);
        assertEquals(3, activity.mPager.getAdapter().getCount());
        assertEquals(activity.mPrefs.getAllUrls().get(0), "http://localhost:8000/red.png");
        assertEquals(Color.rgb(0xE5, 0x39, 0x35), pageBitmap(activity, 0).getPixel(10, 10));
    }
}
