/*
 * Declares the image loading contract that turns a path into an Observable Bitmap.
 */
package com.telrivio.wallpapers.images;

import android.graphics.Bitmap;

import rx.Observable;

/**
 * ImageLoader interface
 */
public interface IL {
    Observable<Bitmap> getBitMap(final String path);
}
