/*
 * Owns the one injection graph of the process: onCreate builds it before any activity or receiver
 * is created, and everything that injects itself reaches it by casting its application to this
 * class.
 */
package com.telrivio.wallpapers;

import android.app.Application;

import com.telrivio.wallpapers.inject.DaggerMainComponent;
import com.telrivio.wallpapers.inject.MainComponent;
import com.telrivio.wallpapers.inject.ProviderModule;

/**
 * Builds the component once; activities, the fragment, the list adapter and the receiver inject
 * themselves through it.
 */
public class WallpapersApp extends Application {
    private MainComponent mComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mComponent = DaggerMainComponent.builder().providerModule(new ProviderModule(this)).build();
    }

    public MainComponent getComponent() {
        return mComponent;
    }
}
