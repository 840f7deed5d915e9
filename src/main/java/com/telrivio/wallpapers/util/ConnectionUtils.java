/*
 * Fetches a URL over HTTP and decodes the body as a bitmap, failing with IOException on any status
 * but 200 or on a body that won't decode.
 */
package com.telrivio.wallpapers.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ConnectionUtils {
    /**
     * @throws IOException when the URL can't be read or doesn't answer 200 with an image, so that
     *                     RetryWithDelay tries again
     */
    public static Bitmap getBitmapFromURL(String src) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(src).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(src + " answered " + connection.getResponseCode());
            }
            Bitmap bitmap = BitmapFactory.decodeStream(connection.getInputStream());
            // decodeStream returns null rather than throwing when the bytes are not an image.
            if (bitmap == null) {
                throw new IOException(src + " is no image");
            }
            return bitmap;
        } finally {
            // The connection is released whether decoding succeeds or throws.
            connection.disconnect();
        }
    }
}
