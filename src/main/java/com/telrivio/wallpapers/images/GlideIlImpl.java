package com.telrivio.wallpapers.images;

import android.content.Context;
import android.graphics.Bitmap;

import com.telrivio.wallpapers.util.ConnectionUtils;
import com.telrivio.wallpapers.util.RetryWithDelay;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * ImageLoader implementation to work with network and get bitmaps
 */
public class GlideIlImpl implements IL {
    public GlideIlImpl(Context context) {
    }

    /**
     * downloads image on the io scheduler and gives bitmap result, retries
     * up to 10 times with a delay if a try failed
     *
     * @param path String url of the image
     * @return Bitmap from URL
     */
    @Override
    public Observable<Bitmap> getBitMap(final String path) {
        // Nothing is fetched until subscription. retryWhen resubscribes, which runs the callable
        // and downloads the URL again on the io scheduler.
        return Observable.fromCallable(() -> ConnectionUtils.getBitmapFromURL(path))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(10, 300));
    }

}
