/*
 * Counts errors with an AtomicInteger made fresh on each call, and answers each error with either
 * a timer or the error itself.
 */
package com.telrivio.wallpapers.util;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.functions.Func1;

/**
 * For retryWhen: resubscribes after delayMillis, up to maxRetries times, then passes the error on.
 */
public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private final int mMaxRetries;
    private final long mDelayMillis;

    public RetryWithDelay(int maxRetries, long delayMillis) {
        mMaxRetries = maxRetries;
        mDelayMillis = delayMillis;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        final AtomicInteger retries = new AtomicInteger();
        // Example with maxRetries 2: errors one and two each wait delayMillis and resubscribe, the
        // third passes through, so the source runs at most three times; with 0 the first error
        // passes at once.
        return attempts.flatMap(error -> retries.incrementAndGet() > mMaxRetries
                ? Observable.error(error)
                : Observable.timer(mDelayMillis, TimeUnit.MILLISECONDS));
    }
}
