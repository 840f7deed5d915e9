/*
 * Pairs a rating key with its vote count, and converts between a URL and that key in both
 * directions with the same Base64 flags.
 */
package com.telrivio.wallpapers.model;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * A rated wallpaper: the id is its key under "ratings". A Firebase key can't hold '.' or '/', so
 * the key is the wallpaper's URL in URL-safe Base64.
 */
public class Rating {
    /**
     * NO_WRAP keeps out the line breaks plain Base64 adds every 76 characters, so a 60-byte URL
     * becomes one unbroken 80-character key.
     */
    private static final int KEY_FLAGS = Base64.URL_SAFE | Base64.NO_WRAP;

    private final String mId;
    private final int mRating;

    public Rating(String id, int rating) {
        mId = id;
        mRating = rating;
    }

    public static String idOf(String url) {
        return Base64.encodeToString(url.getBytes(StandardCharsets.UTF_8), KEY_FLAGS);
    }

    public String getId() {
        return mId;
    }

    public int getRating() {
        return mRating;
    }

    public String getUrl() {
        return new String(Base64.decode(mId, KEY_FLAGS), StandardCharsets.UTF_8);
    }
}
