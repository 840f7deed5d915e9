/*
 * Checks that WallpapersListAdapter mirrors the children of a query in the query's order, as
 * "id=rating" rows, through adds, changes, moves and removals, and that after cleanup it no longer
 * follows them. Each run writes under a fresh push() key below adapter-test, so runs do not see
 * each other's data.
 */
package com.telrivio.wallpapers.adapters;

import android.app.Activity;

import com.firebase.client.Firebase;
import com.telrivio.wallpapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import static com.telrivio.wallpapers.activity.MainActivityTest.until;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FirebaseAdapterTest {

    /**
     * Rendering every row as "id=rating" lets one equals check ids, ratings and order together.
     */
    private static List<String> rows(FirebaseAdapter<?> adapter) {
        return IntStream.range(0, adapter.getItemCount()).mapToObj(adapter::getData)
                .map(row -> row.getId() + "=" + row.getRating()).collect(Collectors.toList());
    }

    @Test
    public void mirrorsTheChildrenInTheQueryOrder() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Firebase.setAndroidContext(activity);
        Firebase ref = new Firebase(activity.getString(R.string.firebase_url)).child("adapter-test").push();
        ref.child("a").setValue(10);
        ref.child("c").setValue(30);
        // orderByValue sorts the children by value, so the rows come out as 10, 20, 30.
        FirebaseAdapter<?> adapter = new WallpapersListAdapter(ref.orderByValue(), activity);
        until(() -> rows(adapter).equals(Arrays.asList("a=10", "c=30")));

        ref.child("b").setValue(20);
        until(() -> rows(adapter).equals(Arrays.asList("a=10", "b=20", "c=30")));
        ref.child("b").setValue(21);
        until(() -> rows(adapter).equals(Arrays.asList("a=10", "b=21", "c=30")));
        // Raising a from 10 to 40 must move its row to the end: b=21, c=30, a=40.
        ref.child("a").setValue(40);
        until(() -> rows(adapter).equals(Arrays.asList("b=21", "c=30", "a=40")));
        ref.child("c").removeValue();
        until(() -> rows(adapter).equals(Arrays.asList("b=21", "a=40")));

        // After cleanup the adapter must end up empty and must not pick up the new child d.
        adapter.cleanup();
        ref.child("d").setValue(50);
        until(() -> adapter.getItemCount() == 0);
    }
}
