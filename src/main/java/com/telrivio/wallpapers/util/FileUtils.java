/*
 * Saves a bitmap to a new PNG, named by the current time in milliseconds, in the public Pictures
 * folder and returns that file.
 */
package com.telrivio.wallpapers.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileUtils {
    /**
     * Writes the bitmap as a PNG into the shared Pictures folder.
     *
     * @return the file written
     */
    public static File persistBitmapToDisk(Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "wallpaper_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // The IOException is wrapped unchecked, so callers need not declare it.
            throw new RuntimeException("Could not write " + file, e);
        }
        return file;
    }
}
