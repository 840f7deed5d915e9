/*
 * Drives ListActivity under Robolectric against its injected Firebase reference: setUp writes two
 * ratings, and the tests check the highest-first order, that a later change reorders the rows, and
 * that a row opens a details screen whose button sets the system wallpaper and stores the URL
 * once. Wallpaper URLs, their colours and until come from MainActivityTest.
 */
package com.telrivio.wallpapers.activity;

import android.app.WallpaperManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telrivio.wallpapers.R;
import com.telrivio.wallpapers.model.Rating;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import static com.telrivio.wallpapers.activity.MainActivityTest.COLOURS;
import static com.telrivio.wallpapers.activity.MainActivityTest.SEEDED;
import static com.telrivio.wallpapers.activity.MainActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListActivityTest {
    private ListActivity mActivity;
    private RecyclerView mList;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(ListActivity.class).setup().get();
        mList = (RecyclerView) mActivity.findViewById(R.id.list);
        rate(0, 1000);
        // Wallpaper 1 outranks wallpaper 0 by one vote, so it should be the top row.
        rate(1, 1001);
    }

    private void rate(int wallpaper, int rating) {
        // Writes straight to the ratings node under the same Base64 key the app uses, bypassing
        // the vote buttons.
        mActivity.mFirebase.child("ratings").child(Rating.idOf(SEEDED.get(wallpaper))).setValue(rating);
    }

    /** The rows from top to bottom, as "url rating". */
    private List<String> shown() {
        // Children are sorted by their top edge because the reversed layout does not keep child
        // index order equal to screen order; each row is named by the URL tag that populateView
        // put on its image.
        return IntStream.range(0, mList.getChildCount()).mapToObj(mList::getChildAt)
                .sorted(Comparator.comparingInt(View::getTop))
                .map(row -> row.findViewById(R.id.image).getTag() + " " + ((TextView) row.findViewById(R.id.rating)).getText())
                .collect(Collectors.toList());
    }

    private boolean shownFirst(int wallpaper, int rating, int next, int nextRating) {
        List<String> shown = shown();
        // Requires the pair to be exactly the first and second rows, not merely present.
        return shown.indexOf(SEEDED.get(wallpaper) + " " + rating) == 0 && shown.indexOf(SEEDED.get(next) + " " + nextRating) == 1;
    }

    @Test
    public void listShowsTheHighestRatingFirstAndFollowsChanges() throws Exception {
        until(() -> shownFirst(1, 1001, 0, 1000));
        rate(0, 1002);
        until(() -> shownFirst(0, 1002, 1, 1001));
    }

    @Test
    public void rowOpensDetailsThatSetTheWallpaperAndKeepItsUrlOnce() throws Exception {
        until(() -> shownFirst(1, 1001, 0, 1000));
        // The point 10,10 lies in the top row, which is wallpaper 1.
        mList.findChildViewUnder(10, 10).performClick();
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(SEEDED.get(1), intent.getStringExtra(WallpaperDetailsActivity.EXTRA_URL));

        WallpaperDetailsActivity details = Robolectric.buildActivity(WallpaperDetailsActivity.class, intent).setup().get();
        TextView rating = (TextView) details.findViewById(R.id.rating);
        until(() -> "1001".contentEquals(rating.getText()));
        details.findViewById(R.id.btn_set).performClick();
        until(() -> ShadowToast.shownToastCount() == 1);
        // A second set must still toast, yet must not store the URL again.
        details.findViewById(R.id.btn_set).performClick();
        until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(COLOURS[1], shadowOf(WallpaperManager.getInstance(details)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(10, 10));
        assertEquals(Collections.singletonList(SEEDED.get(1)), details.mPrefs.getAllUrls());
    }
}
