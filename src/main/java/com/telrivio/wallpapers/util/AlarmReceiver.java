/*
 * Runs when the repeating alarm fires: picks one URL at random from the list frozen into the
 * alarm's intent, loads its bitmap and sets it through setWallpaper, which the activities also use
 * for their set-wallpaper buttons.
 */
package com.telrivio.wallpapers.util;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.telrivio.wallpapers.WallpapersApp;
import com.telrivio.wallpapers.images.IL;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import rx.Observable;

/**
 * On each alarm, sets one of the URLs that the alarm's intent carries as the device wallpaper.
 */
public class AlarmReceiver extends BroadcastReceiver {
    public static final String EXTRA_URLS = "urls";
    private static final String TAG = "AlarmReceiver";
    private static final Random RANDOM = new Random();

    @Inject IL mIL;

    @Override
    public void onReceive(final Context context, Intent intent) {
        ((WallpapersApp) context.getApplicationContext()).getComponent().inject(this);
        List<String> urls = intent.getStringArrayListExtra(EXTRA_URLS);
        // With no list, or an empty one, the wallpaper stays as it is.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        mIL.getBitMap(urls.get(RANDOM.nextInt(urls.size())))
                .flatMap(bitmap -> setWallpaper(context, bitmap))
                .subscribe(bitmap -> Log.i(TAG, "wallpaper changed"),
                        error -> Log.e(TAG, "wallpaper not changed", error));
    }

    /**
     * Sets the bitmap as the device wallpaper when subscribed.
     */
    public static Observable<Bitmap> setWallpaper(Context context, Bitmap bitmap) {
        // fromCallable defers setBitmap until subscription, so it runs on the subscribing thread
        // and any exception it throws reaches onError.
        return Observable.fromCallable(() -> {
            WallpaperManager.getInstance(context).setBitmap(bitmap);
            return bitmap;
        });
    }
}
