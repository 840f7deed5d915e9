/*
 * Wraps FileUtils.persistBitmapToDisk as an RxJava Func1, so a stream of Bitmaps can be mapped to
 * the Files they are written to.
 */
package com.telrivio.wallpapers.activity;

import android.graphics.Bitmap;

import com.telrivio.wallpapers.util.FileUtils;

import java.io.File;

import rx.functions.Func1;

/**
 * Has no state, so one shared instance serves every caller.
 */
final class MainActivityPersistBitmapFunc implements Func1<Bitmap, File> {
    private static final MainActivityPersistBitmapFunc instance = new MainActivityPersistBitmapFunc();

    private MainActivityPersistBitmapFunc() {
    }

    public static Func1<Bitmap, File> instance() {
        return instance;
    }

    @Override
    public File call(Bitmap bitmap) {
        // The File returned is exactly what FileUtils gives back for this bitmap, with no further
        // handling here.
        return FileUtils.persistBitmapToDisk(bitmap);
    }
}
