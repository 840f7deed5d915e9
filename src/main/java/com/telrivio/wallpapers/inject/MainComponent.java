/*
 * Lists the classes the component can inject, each of which has its own inject overload.
 * DaggerMainComponent implements the interface, and because it is @Singleton, the image loader,
 * tracker, Firebase reference and Prefs are shared within one component instance.
 */
package com.telrivio.wallpapers.inject;

import com.telrivio.wallpapers.activity.ListActivity;
import com.telrivio.wallpapers.activity.MainActivity;
import com.telrivio.wallpapers.activity.WallpaperDetailsActivity;
import com.telrivio.wallpapers.adapters.WallpapersListAdapter;
import com.telrivio.wallpapers.fragment.BaseFragment;
import com.telrivio.wallpapers.util.AlarmReceiver;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ProviderModule.class)
public interface MainComponent {
    void inject(BaseFragment baseFragment);

    void inject(MainActivity mainActivity);

    void inject(AlarmReceiver alarmReceiver);

    void inject(ListActivity listActivity);

    void inject(WallpapersListAdapter wallpapersListAdapter);

    void inject(WallpaperDetailsActivity wallpaperDetailsActivity);
}
