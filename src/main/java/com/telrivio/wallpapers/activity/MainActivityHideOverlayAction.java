/*
 * Adapts MainActivity.hideOverlay to RxJava's Action0, so it can be passed wherever a no-argument
 * callback is expected; each call hides the overlay on the activity captured at creation.
 */
package com.telrivio.wallpapers.activity;

import rx.functions.Action0;

final class MainActivityHideOverlayAction implements Action0 {
    private final MainActivity activity;

    private MainActivityHideOverlayAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public static Action0 create(MainActivity mainActivity) {
        return new MainActivityHideOverlayAction(mainActivity);
    }

    @Override
    public void call() {
        this.activity.hideOverlay();
    }
}
