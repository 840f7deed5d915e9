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
    public void listAndAutoRefreshSurviveANewInstance() {
        PrefsImpl prefs = new PrefsImpl(RuntimeEnvironment.getApplication());
        prefs.persistList(Arrays.asList("http://a/1.png", "http://a/2.png"));
        prefs.setAutoRefresh(true);

        PrefsImpl again = new PrefsImpl(RuntimeEnvironment.getApplication());
        assertEquals(Arrays.asList("http://a/1.png", "http://a/2.png"), again.getAllUrls());
        assertTrue(again.isAutoRefreshEnabled());
    }

    @Test
    public void addUrlAddsNoDuplicate() {
        PrefsImpl prefs = new PrefsImpl(RuntimeEnvironment.getApplication());
        assertEquals(Collections.emptyList(), prefs.getAllUrls());
        prefs.addUrl("http://a/1.png");
        prefs.addUrl("http://a/1.png");
        assertEquals(Collections.singletonList("http://a/1.png"), prefs.getAllUrls());
    }
}
