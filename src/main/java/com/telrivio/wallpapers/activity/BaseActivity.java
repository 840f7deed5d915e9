/*
 * Gives the app's activities shared helpers: their application's injection component, an analytics
 * event under the category wallpaper, and a short toast from a string resource.
 */
package com.telrivio.wallpapers.activity;

import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.telrivio.wallpapers.WallpapersApp;
import com.telrivio.wallpapers.inject.MainComponent;

public class BaseActivity extends AppCompatActivity {

    protected MainComponent getComponent() {
        return ((WallpapersApp) getApplication()).getComponent();
    }

    /**
     * The label carries the wallpaper URL, so each event records which image the action was about.
     */
    protected void sendEvent(Tracker tracker, String action, String url) {
        tracker.send(new HitBuilders.EventBuilder().setCategory("wallpaper").setAction(action).setLabel(url).build());
    }

    protected void toast(int text, Object... args) {
        Toast.makeText(this, getString(text, args), Toast.LENGTH_SHORT).show();
    }
}
