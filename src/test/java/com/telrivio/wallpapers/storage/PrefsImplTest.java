/*
 * Writes a URL list and the auto-refresh flag through one PrefsImpl, reads them back through a
 * second instance on the same application to show they are stored rather than held in memory, then
 * checks that addUrl appends a new URL and ignores one already present.
 */
package com.telrivio.wallpapers.storage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrefsImplTest {

    @Test
    public void listAndAutoRefreshSurviveANewInstanceAndAddUrlAddsNoDuplicate() {
        PrefsImpl prefs = new PrefsImpl(RuntimeEnvironment.getApplication());
        // Each Robolectric test gets a fresh application, so the list starts empty.
        assertEquals(Collections.emptyList(), prefs.getAllUrls());
        prefs.persistList(Arrays.asList("http://a/1.png", "http://a/2.png"));
        prefs.setAutoRefresh(true);

        PrefsImpl again = new PrefsImpl(RuntimeEnvironment.getApplication());
        assertEquals(Arrays.asList("http://a/1.png", "http://a/2.png"), again.getAllUrls());
        assertTrue(again.isAutoRefreshEnabled());

        again.addUrl("http://a/3.png");
        // Re-adding 1.png leaves the list unchanged, with the first URL still in place.
        again.addUrl("http://a/1.png");
        assertEquals(Arrays.asList("http://a/1.png", "http://a/2.png", "http://a/3.png"), again.getAllUrls());
    }
}
