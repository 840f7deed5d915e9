/*
 * Supplies the shared objects of the injection graph, all built from one context, which
 * WallpapersApp passes as the application itself. Each method is marked @Singleton, so within one
 * component each object is created once and reused.
 */
package com.telrivio.wallpapers.inject;

import android.content.Context;

import com.firebase.client.Firebase;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.telrivio.wallpapers.R;
import com.telrivio.wallpapers.images.GlideIlImpl;
import com.telrivio.wallpapers.images.IL;
import com.telrivio.wallpapers.storage.Prefs;
import com.telrivio.wallpapers.storage.PrefsImpl;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ProviderModule {
    private final Context mContext;

    public ProviderModule(Context context) {
        mContext = context;
    }

    @Provides
    @Singleton
    IL provideImageLoader() {
        return new GlideIlImpl(mContext);
    }

    @Provides
    @Singleton
    Tracker provideAnalyticsTracker() {
        return GoogleAnalytics.getInstance(mContext).newTracker(mContext.getString(R.string.ga_tracking_id));
    }

    @Provides
    @Singleton
    Firebase provideBaseRef() {
        // The Firebase client needs its Android context set before the first reference is created.
        Firebase.setAndroidContext(mContext);
        return new Firebase(mContext.getString(R.string.firebase_url));
    }

    @Provides
    @Singleton
    Prefs providePrefs() {
        return new PrefsImpl(mContext);
    }
}
