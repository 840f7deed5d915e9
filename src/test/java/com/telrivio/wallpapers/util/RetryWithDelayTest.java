/*
 * failingTimes builds an Observable whose callable throws IOException on its first n calls and
 * counts every call in mAttempts. retryWhen with RetryWithDelay resubscribes after each failure.
 * One test fails once and then succeeds; the other keeps failing until the retries run out.
 */
package com.telrivio.wallpapers.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;

import static org.junit.Assert.assertEquals;

// rx looks for Android's classes: outside Robolectric they are stubs that break the run.
@RunWith(RobolectricTestRunner.class)
public class RetryWithDelayTest {
    /**
     * JUnit makes a new instance for each test method, so the count starts at 0 in each test.
     */
    private final AtomicInteger mAttempts = new AtomicInteger();

    private Observable<String> failingTimes(int failures) {
        return Observable.fromCallable(() -> {
            if (mAttempts.incrementAndGet() <= failures) {
                throw new IOException("down");
            }
            return "up";
        });
    }

    @Test
    public void aLoadThatFailsOnceIsRetried() {
        // One failure and then success takes 2 calls, within the 3 that the first argument allows.
        assertEquals("up", failingTimes(1).retryWhen(new RetryWithDelay(3, 10)).toBlocking().single());
        assertEquals(2, mAttempts.get());
    }

    @Test
    public void aLoadThatKeepsFailingEndsAfterItsRetriesWithTheError() {
        try {
            // With 100 failures the run stops after 4 calls, the first plus 3 retries, and the
            // error comes out.
            failingTimes(100).retryWhen(new RetryWithDelay(3, 10)).toBlocking().single();
            throw new AssertionError("no error");
        } catch (RuntimeException e) {
            // toBlocking wraps the checked IOException in a RuntimeException, so the message is
            // read from the cause.
            assertEquals("down", e.getCause().getMessage());
        }
        assertEquals(4, mAttempts.get());
    }
}
