package com.telrivio.wallpapers.activity;

import android.graphics.Bitmap;

import com.telrivio.wallpapers.util.FileUtils;

import rx.functions.Func1;

/**
 * Has no state, so one shared instance serves every caller. The input is cast to Bitmap, so any
 * other type throws ClassCastException.
 */
final class MainActivityPersistBitmapFunc implements Func1 {
    private static final MainActivityPersistBitmapFunc instance = new MainActivityPersistBitmapFunc();

    private MainActivityPersistBitmapFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return FileUtils.persistBitmapToDisk((Bitmap) obj);
    }
}
