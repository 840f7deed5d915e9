/*
 * Every URL method reads or rewrites the whole stored string, so addUrl costs a read, a search and
 * a full write. Writes use apply, whose new value the next read sees at once.
 */
package com.telrivio.wallpapers.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Prefs on SharedPreferences; the URLs are kept in order, one a line.
 */
public class PrefsImpl implements Prefs {
    private static final String KEY_URLS = "urls";
    private static final String KEY_AUTO_REFRESH = "auto_refresh";

    private final SharedPreferences mPrefs;

    public PrefsImpl(Context context) {
        mPrefs = context.getSharedPreferences("wallpapers", Context.MODE_PRIVATE);
    }

    @Override
    public void addUrl(String url) {
        List<String> urls = getAllUrls();
        // Keeps each URL once: adding one already present writes nothing.
        if (!urls.contains(url)) {
            urls.add(url);
            persistList(urls);
        }
    }

    @Override
    public void persistList(List<String> urls) {
        mPrefs.edit().putString(KEY_URLS, TextUtils.join("\n", urls)).apply();
    }

    @Override
    public List<String> getAllUrls() {
        String urls = mPrefs.getString(KEY_URLS, "");
        // The empty string is handled apart because splitting it would give one empty URL; the
        // ArrayList copy makes the result editable, which addUrl needs.
        return urls.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(urls.split("\n")));
    }

    @Override
    public void setAutoRefresh(boolean autoRefresh) {
        mPrefs.edit().putBoolean(KEY_AUTO_REFRESH, autoRefresh).apply();
    }

    @Override
    public boolean isAutoRefreshEnabled() {
        return mPrefs.getBoolean(KEY_AUTO_REFRESH, false);
    }
}
