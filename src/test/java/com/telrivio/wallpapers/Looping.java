package com.telrivio.wallpapers;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Firebase and RxAndroid deliver on the main looper: tests and the start turn it until what they wait for is there.
 */
public final class Looping {
    private Looping() {
    }

    /** Idles at least once, so that ButterKnife takes the next click, and fails after 20 s. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
