package com.telrivio.wallpapers.activity;

import android.app.AlarmManager;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.telrivio.wallpapers.Looping;
import com.telrivio.wallpapers.model.Rating;
import com.telrivio.wallpapers.util.AlarmReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    static final List<String> SEEDED = Arrays.asList("http://localhost:8000/red.png",
            "http://localhost:8000/green.png", "http://localhost:8000/blue.png");
    static final int[] COLOURS = {Color.rgb(0xE5, 0x39, 0x35), Color.rgb(0x43, 0xA0, 0x47), Color.rgb(0x1E, 0x88, 0xE5)};

    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    /** Launches MainActivity and waits until its first page shows a bitmap. */
    static MainActivity started(List<ActivityController<?>> controllers) throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(controller);
        MainActivity activity = controller.get();
        Looping.until(() -> activity.mPager.getChildCount() > 0 && pageBitmap(activity, 0) != null);
        return activity;
    }

    static Bitmap pageBitmap(MainActivity activity, int index) {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) activity.mPager.getChildAt(index)).getDrawable();
        return drawable == null ? null : drawable.getBitmap();
    }

    static Bitmap wallpaper(MainActivity activity) {
        return shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    /** Follows the value at ref, 0 when there is none. */
    static AtomicInteger follow(Firebase ref) throws Exception {
        AtomicInteger value = new AtomicInteger(Integer.MIN_VALUE);
        ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Integer rating = snapshot.getValue(Integer.class);
                value.set(rating == null ? 0 : rating);
            }

            @Override
            public void onCancelled(FirebaseError error) {
            }
        });
        Looping.until(() -> value.get() != Integer.MIN_VALUE);
        return value;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : mControllers) {
            controller.destroy();
        }
    }

    @Test
    public void startShowsTheSeededWallpapers() throws Exception {
        MainActivity activity = started(mControllers);
        assertEquals(SEEDED, activity.mPrefs.getAllUrls());
        assertEquals(3, activity.mPager.getAdapter().getCount());
        assertEquals(COLOURS[0], pageBitmap(activity, 0).getPixel(10, 10));
    }

    @Test
    public void shareSendsTheFileOfThePageOnScreen() throws Exception {
        MainActivity activity = started(mControllers);
        activity.mPager.setCurrentItem(1);
        activity.mBtnShare.performClick();
        assertEquals(View.VISIBLE, activity.mShadow.getVisibility());
        Looping.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String path = ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath();
        assertEquals(COLOURS[1], BitmapFactory.decodeFile(path).getPixel(10, 10));
        assertEquals(View.GONE, activity.mShadow.getVisibility());
    }

    @Test
    public void downloadSavesTheFileAndNamesIt() throws Exception {
        MainActivity activity = started(mControllers);
        activity.mBtnDownload.performClick();
        Looping.until(() -> ShadowToast.getTextOfLatestToast() != null);
        String path = ShadowToast.getTextOfLatestToast().replace("Saved to ", "");
        assertEquals(COLOURS[0], BitmapFactory.decodeFile(path).getPixel(10, 10));
    }

    @Test
    public void setWallpaperSetsThePageOnScreen() throws Exception {
        MainActivity activity = started(mControllers);
        activity.mPager.setCurrentItem(2);
        activity.mBtnSetWallpaper.performClick();
        Looping.until(() -> wallpaper(activity) != null);
        assertEquals(COLOURS[2], wallpaper(activity).getPixel(10, 10));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedLoadHidesTheOverlayAndSaysSo() throws Exception {
        MainActivity activity = started(mControllers);
        Firebase missing = activity.mFirebase.child("wallpapers/3");
        missing.setValue("http://localhost:8000/missing.png");
        try {
            Looping.until(() -> activity.mPager.getAdapter().getCount() == 4);
            activity.mPager.setCurrentItem(3);
            activity.mBtnSetWallpaper.performClick();
            Looping.until(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Could not load the wallpaper", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, activity.mShadow.getVisibility());
            assertEquals(View.GONE, activity.mProgressBar2.getVisibility());
        } finally {
            missing.removeValue();
        }
    }

    @Test
    public void thumbsUpThenDownChangeTheRatingOfThePageOnScreen() throws Exception {
        MainActivity activity = started(mControllers);
        activity.mPager.setCurrentItem(1);
        Firebase rating = activity.mFirebase.child("ratings").child(Rating.idOf(SEEDED.get(1)));
        AtomicInteger value = follow(rating);
        int start = value.get();
        activity.mBtnThumpsUp.performClick();
        Looping.until(() -> value.get() == start + 1);
        activity.mBtnThumpsDown.performClick();
        Looping.until(() -> value.get() == start);
    }

    @Test
    public void fabOpensTheList() throws Exception {
        MainActivity activity = started(mControllers);
        activity.mFabList.performClick();
        Looping.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void autoChangeSchedulesTheAlarmThatSetsAWallpaper() throws Exception {
        MainActivity activity = started(mControllers);
        activity.mSwitchAutoChange.toggle();
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals(SEEDED, intent.getStringArrayListExtra(AlarmReceiver.EXTRA_URLS));

        MainActivity restarted = started(mControllers);
        assertTrue(restarted.mSwitchAutoChange.isChecked());
        // Robolectric delivers no broadcast to a receiver that only the manifest names: the alarm's intent is handed on.
        new AlarmReceiver().onReceive(restarted, intent);
        Looping.until(() -> wallpaper(restarted) != null);
        assertTrue(Arrays.asList(COLOURS[0], COLOURS[1], COLOURS[2]).contains(wallpaper(restarted).getPixel(10, 10)));

        restarted.mSwitchAutoChange.toggle();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
