/*
 * Drives MainActivity under Robolectric with native graphics against three seeded wallpaper URLs,
 * covering start-up, share, download, set-wallpaper, a failed load, rating, opening the list and
 * the auto-change alarm. Each test calls started() first, clicks views through their fields, then
 * polls with until(), because the data and image loads finish later and are delivered on the main
 * looper. Which image landed where is told by the pixel at (10, 10), compared against the colour
 * expected for that index. Ratings are read back through follow(), which keeps a listener on one
 * Firebase node.
 */
package com.telrivio.wallpapers.activity;

import android.app.AlarmManager;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.telrivio.wallpapers.model.Rating;
import com.telrivio.wallpapers.util.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * SEEDED.get(i) is page i of the pager, and COLOURS[i] is the pixel colour expected from that
     * image; every assertion pairs the two lists by index.
     */
    static final List<String> SEEDED = Arrays.asList("http://localhost:8000/red.png",
            "http://localhost:8000/green.png", "http://localhost:8000/blue.png");
    static final int[] COLOURS = {0xFFE53935, 0xFF43A047, 0xFF1E88E5};

    /** Firebase and RxAndroid deliver on the main looper; idling also lets ButterKnife take the next click. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // Each round idles 20 ms of looper time and sleeps 20 ms of real time, so a condition gets
        // 1000 rounds, at least 20 seconds, before the AssertionError.
        for (int i = 0; i < 1000; i++) {
            // Idling runs the queued main-looper tasks and moves the scheduler clock on, so
            // delayed posts fire before the condition is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // The real sleep gives work on other threads time to progress.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    static MainActivity started() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A child page exists before its image arrives, so the wait also needs a decoded bitmap on
        // the first child.
        until(() -> activity.mPager.getChildCount() > 0 && firstPage(activity) != null);
        return activity;
    }

    static Bitmap firstPage(MainActivity activity) {
        // The casts expect child 0 to be an ImageView holding a BitmapDrawable; any other drawable
        // type throws ClassCastException, and a missing drawable gives null.
        BitmapDrawable page = (BitmapDrawable) ((ImageView) activity.mPager.getChildAt(0)).getDrawable();
        return page == null ? null : page.getBitmap();
    }

    static Bitmap wallpaper(MainActivity activity) {
        // Null until something has set the system wallpaper, which is what the tests wait on.
        return shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    static AtomicInteger follow(Firebase ref) throws Exception {
        // Integer.MIN_VALUE marks that no snapshot has arrived yet; a node with no value maps to
        // 0, so the wait also ends for a wallpaper that was never rated.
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
        // The listener is never removed, so the returned counter keeps following later changes,
        // which the rating test relies on.
        until(() -> value.get() != Integer.MIN_VALUE);
        return value;
    }

    @Test
    public void startShowsTheSeededWallpapers() throws Exception {
        MainActivity activity = started();
        assertEquals(SEEDED, activity.mPrefs.getAllUrls());
        assertEquals(3, activity.mPager.getAdapter().getCount());
        assertEquals(COLOURS[0], firstPage(activity).getPixel(10, 10));
    }

    @Test
    public void shareSendsTheFileOfThePageOnScreen() throws Exception {
        MainActivity activity = started();
        // With page 1 on screen, the shared file must carry COLOURS[1], which proves share uses
        // the current item rather than page 0.
        activity.mPager.setCurrentItem(1);
        activity.mBtnShare.performClick();
        // The overlay is shown at once on click, before the file is ready.
        assertEquals(View.VISIBLE, activity.mShadow.getVisibility());
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started activity is a chooser whose EXTRA_INTENT wraps the ACTION_SEND intent.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream Uri's path is opened as a plain file, so this expects a path-shaped Uri.
        String path = ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath();
        assertEquals(COLOURS[1], BitmapFactory.decodeFile(path).getPixel(10, 10));
        assertEquals(View.GONE, activity.mShadow.getVisibility());
    }

    @Test
    public void downloadSavesTheFileAndNamesIt() throws Exception {
        MainActivity activity = started();
        activity.mBtnDownload.performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast reads "Saved to " plus the path; stripping the prefix leaves the file to
        // decode, which holds page 0 since no page was chosen.
        String path = ShadowToast.getTextOfLatestToast().replace("Saved to ", "");
        assertEquals(COLOURS[0], BitmapFactory.decodeFile(path).getPixel(10, 10));
    }

    @Test
    public void setWallpaperSetsThePageOnScreen() throws Exception {
        MainActivity activity = started();
        activity.mPager.setCurrentItem(2);
        activity.mBtnSetWallpaper.performClick();
        until(() -> wallpaper(activity) != null);
        assertEquals(COLOURS[2], wallpaper(activity).getPixel(10, 10));
    }

    @Test
    public void failedLoadHidesTheOverlayAndSaysSo() throws Exception {
        MainActivity activity = started();
        // A fourth child under key 3 names an image the server does not serve, so the pager grows
        // to 4 pages.
        Firebase missing = activity.mFirebase.child("wallpapers/3");
        missing.setValue("http://localhost:8000/missing.png");
        try {
            until(() -> activity.mPager.getAdapter().getCount() == 4);
            activity.mPager.setCurrentItem(3);
            activity.mBtnSetWallpaper.performClick();
            until(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Could not load the wallpaper", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, activity.mShadow.getVisibility());
            assertEquals(View.GONE, activity.mProgressBar2.getVisibility());
        } finally {
            // The data is shared by every test, and a leftover fourth wallpaper would break the
            // count of 3 that other tests assert.
            missing.removeValue();
        }
    }

    @Test
    public void thumbsUpThenDownChangeTheRatingOfThePageOnScreen() throws Exception {
        MainActivity activity = started();
        activity.mPager.setCurrentItem(1);
        // The rating node is keyed by Rating.idOf of the URL shown on page 1.
        Firebase rating = activity.mFirebase.child("ratings").child(Rating.idOf(SEEDED.get(1)));
        AtomicInteger value = follow(rating);
        // The start value is read rather than assumed to be 0, because stored ratings carry over;
        // up then down must return to it.
        int start = value.get();
        activity.mBtnThumpsUp.performClick();
        until(() -> value.get() == start + 1);
        activity.mBtnThumpsDown.performClick();
        until(() -> value.get() == start);
    }

    @Test
    public void fabOpensTheList() throws Exception {
        MainActivity activity = started();
        activity.mFabList.performClick();
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void autoChangeSchedulesTheAlarmThatSetsAWallpaper() throws Exception {
        MainActivity activity = started();
        activity.mSwitchAutoChange.toggle();
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm's PendingIntent holds the saved intent, which must target AlarmReceiver and
        // carry the seeded URLs.
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals(SEEDED, intent.getStringArrayListExtra(AlarmReceiver.EXTRA_URLS));

        // A new activity still showing the switch on proves the setting is stored, not kept in the
        // first activity.
        MainActivity restarted = started();
        assertTrue(restarted.mSwitchAutoChange.isChecked());
        // Robolectric delivers no broadcast to a receiver that only the manifest names.
        new AlarmReceiver().onReceive(restarted, intent);
        until(() -> wallpaper(restarted) != null);
        int pixel = wallpaper(restarted).getPixel(10, 10);
        // Any of the three colours passes, so the test does not depend on which URL the receiver
        // picks.
        assertTrue(pixel == COLOURS[0] || pixel == COLOURS[1] || pixel == COLOURS[2]);

        restarted.mSwitchAutoChange.toggle();
        // Turning the switch off must cancel the alarm, leaving none scheduled.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
