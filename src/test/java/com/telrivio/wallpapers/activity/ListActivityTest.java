package com.telrivio.wallpapers.activity;

import android.app.WallpaperManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.firebase.client.Firebase;
import com.telrivio.wallpapers.Looping;
import com.telrivio.wallpapers.R;
import com.telrivio.wallpapers.model.Rating;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static com.telrivio.wallpapers.activity.MainActivityTest.COLOURS;
import static com.telrivio.wallpapers.activity.MainActivityTest.SEEDED;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListActivityTest {

    /** The rows on screen from top to bottom, as "url rating". */
    static List<String> shown(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        rows.sort(Comparator.comparingInt(View::getTop));
        List<String> shown = new ArrayList<>();
        for (View row : rows) {
            shown.add(row.findViewById(R.id.image).getTag() + " " + ((TextView) row.findViewById(R.id.rating)).getText());
        }
        return shown;
    }

    private static Firebase ratings(ListActivity activity) {
        Firebase ratings = activity.mFirebase.child("ratings");
        ratings.child(Rating.idOf(SEEDED.get(0))).setValue(1000);
        ratings.child(Rating.idOf(SEEDED.get(1))).setValue(1001);
        return ratings;
    }

    @Test
    public void listShowsTheHighestRatingFirstAndFollowsChanges() throws Exception {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        Firebase ratings = ratings(activity);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        Looping.until(() -> shown(list).size() >= 2
                && shown(list).subList(0, 2).equals(Arrays.asList(SEEDED.get(1) + " 1001", SEEDED.get(0) + " 1000")));
        ratings.child(Rating.idOf(SEEDED.get(0))).setValue(1002);
        Looping.until(() -> shown(list).subList(0, 2).equals(Arrays.asList(SEEDED.get(0) + " 1002", SEEDED.get(1) + " 1001")));
    }

    @Test
    public void rowOpensDetailsThatSetTheWallpaperAndKeepItsUrlOnce() throws Exception {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        ratings(activity);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        Looping.until(() -> shown(list).contains(SEEDED.get(1) + " 1001"));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (SEEDED.get(1).equals(list.getChildAt(i).findViewById(R.id.image).getTag())) {
                list.getChildAt(i).performClick();
            }
        }
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SEEDED.get(1), intent.getStringExtra(WallpaperDetailsActivity.EXTRA_URL));

        WallpaperDetailsActivity details = Robolectric.buildActivity(WallpaperDetailsActivity.class, intent).setup().get();
        TextView rating = (TextView) details.findViewById(R.id.rating);
        Looping.until(() -> "1001".contentEquals(rating.getText()));
        details.findViewById(R.id.btn_set).performClick();
        Looping.until(() -> ShadowToast.shownToastCount() == 1);
        details.findViewById(R.id.btn_set).performClick();
        Looping.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        assertEquals(COLOURS[1], shadowOf(WallpaperManager.getInstance(details))
                .getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(10, 10));
        assertEquals(Collections.singletonList(SEEDED.get(1)), details.mPrefs.getAllUrls());
    }
}
