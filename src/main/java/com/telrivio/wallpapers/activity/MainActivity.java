/*
 * Pages through the wallpaper URL list kept in Prefs, refreshed whenever the wallpapers node in
 * Firebase changes, and turns the page on screen into a share, a saved file, the device wallpaper
 * or a vote. Image actions pass through loadCurrent, which records the event, raises the overlay
 * and starts the bitmap load, and whenLoaded, which brings the result to the main thread and
 * reports failures with a toast. The pager adapter's mUrls is the one list both the pages and
 * currentUrl read, so the URL acted on is the one shown. The switch stores its state and drives an
 * hourly alarm for AlarmReceiver.
 */
package com.telrivio.wallpapers.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.MutableData;
import com.firebase.client.Transaction;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.analytics.Tracker;
import com.rey.material.widget.Switch;
import com.telrivio.wallpapers.R;
import com.telrivio.wallpapers.fragment.BaseFragment;
import com.telrivio.wallpapers.images.IL;
import com.telrivio.wallpapers.model.Rating;
import com.telrivio.wallpapers.storage.Prefs;
import com.telrivio.wallpapers.util.AlarmReceiver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Pages through the wallpapers; the buttons act on the one on screen.
 */
public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";

    @Inject IL mIL;
    @Inject Tracker mTracker;
    @Inject Firebase mFirebase;
    @Inject Prefs mPrefs;

    ViewPager mPager;
    ImageButton mBtnShare;
    ImageButton mBtnDownload;
    ImageButton mBtnSetWallpaper;
    ImageButton mBtnThumpsDown;
    ImageButton mBtnThumpsUp;
    ProgressBar mProgressBar2;
    View mShadow;
    LinearLayout mBtnLayout;
    Switch mSwitchAutoChange;
    LinearLayout mSettingsLayout;
    FloatingActionButton mFabList;

    private WallpapersPagerAdapter mPagerAdapter;
    private ValueEventListener mWallpapersListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        getComponent().inject(this);
        mPagerAdapter = new WallpapersPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        // Shows the list saved by earlier runs at once, before Firebase has answered.
        showWallpapers();
        // The switch is set before its listener is attached, so restoring the saved state neither
        // reschedules nor cancels the alarm.
        mSwitchAutoChange.setChecked(mPrefs.isAutoRefreshEnabled());
        mSwitchAutoChange.setOnCheckedChangeListener((view, checked) -> onAutoChange(checked));
        mWallpapersListener = mFirebase.child("wallpapers").addValueEventListener(new ValueEventListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onDataChange(DataSnapshot snapshot) {
                // The node is read as a list of URL strings; a missing node gives null and leaves
                // the stored list as it was.
                List<String> urls = (List<String>) snapshot.getValue();
                if (urls != null) {
                    // Persisting first lets showWallpapers, which reads back from Prefs, show the
                    // new list, and keeps it for the next cold start.
                    mPrefs.persistList(urls);
                    showWallpapers();
                }
            }

            @Override
            public void onCancelled(FirebaseError error) {
                Log.e(TAG, "wallpapers: " + error.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        mFirebase.child("wallpapers").removeEventListener(mWallpapersListener);
        super.onDestroy();
    }

    private void showWallpapers() {
        mPagerAdapter.mUrls = mPrefs.getAllUrls();
        mPagerAdapter.notifyDataSetChanged();
        // With no URLs the buttons are hidden, which keeps currentUrl from indexing an empty list.
        mBtnLayout.setVisibility(mPagerAdapter.mUrls.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    private String currentUrl() {
        // On an empty list this get throws IndexOutOfBoundsException; see showWallpapers.
        return mPagerAdapter.mUrls.get(mPager.getCurrentItem());
    }

    /**
     * Loads the bitmap on screen behind the overlay and sends the action's event.
     */
    private Observable<Bitmap> loadCurrent(String action) {
        sendEvent(mTracker, action, currentUrl());
        mShadow.setVisibility(View.VISIBLE);
        mProgressBar2.setVisibility(View.VISIBLE);
        return mIL.getBitMap(currentUrl());
    }

    private <T> void whenLoaded(Observable<T> loading, Action1<T> onLoaded) {
        // observeOn moves both callbacks to the main thread so they may touch views and show
        // toasts; doOnTerminate runs its action whether the load completes or fails.
        loading.observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(MainActivityHideOverlayAction.create(this))
                .subscribe(onLoaded, error -> {
                    Log.e(TAG, "load failed", error);
                    toast(R.string.load_failed);
                });
    }

    void hideOverlay() {
        mShadow.setVisibility(View.GONE);
        mProgressBar2.setVisibility(View.GONE);
    }

    void onShareClick() {
        // The mapping step turns the bitmap into a file, whose Uri is offered to any app that
        // accepts a PNG stream.
        whenLoaded(loadCurrent("share").map(MainActivityPersistBitmapFunc.instance()), file -> {
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            startActivity(Intent.createChooser(send, getString(R.string.share)));
        });
    }

    void onDownloadClick() {
        whenLoaded(loadCurrent("download").map(MainActivityPersistBitmapFunc.instance()),
                file -> toast(R.string.saved, file));
    }

    void onWallpaperClick() {
        // setWallpaper emits the same bitmap after setting it, on the thread that delivered the
        // bitmap, before observeOn switches threads.
        whenLoaded(loadCurrent("set_wallpaper").flatMap(bitmap -> AlarmReceiver.setWallpaper(this, bitmap)),
                bitmap -> toast(R.string.wallpaper_set));
    }

    void onThumbsUpClick() {
        rate("thumbs_up", 1);
    }

    void onThumbsDownClick() {
        rate("thumbs_down", -1);
    }

    /**
     * Adds delta to the rating of the wallpaper on screen; a first vote creates it.
     */
    private void rate(String action, final int delta) {
        sendEvent(mTracker, action, currentUrl());
        // The vote lives under the Base64 key of the URL, the same key WallpaperDetailsActivity
        // and the list read.
        mFirebase.child("ratings").child(Rating.idOf(currentUrl())).runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData data) {
                // Firebase may run doTransaction more than once, so the new value is always
                // computed from the value passed in. With no votes it reads null: a thumbs down
                // then stores -1, and a thumbs up on 5 stores 6.
                Integer rating = data.getValue(Integer.class);
                data.setValue((rating == null ? 0 : rating) + delta);
                return Transaction.success(data);
            }

            @Override
            public void onComplete(FirebaseError error, boolean committed, DataSnapshot snapshot) {
                if (error != null) {
                    Log.e(TAG, "rating: " + error.getMessage());
                }
            }
        });
    }

    void onFabClicked(View view) {
        startActivity(new Intent(this, ListActivity.class));
    }

    /**
     * Stores the setting and schedules or cancels the alarm that changes the wallpaper.
     */
    private void onAutoChange(boolean enabled) {
        mPrefs.setAutoRefresh(enabled);
        // The alarm's intent carries a copy of the URL list taken now; later list changes reach
        // the alarm only when the switch is toggled again.
        Intent intent = new Intent(this, AlarmReceiver.class)
                .putStringArrayListExtra(AlarmReceiver.EXTRA_URLS, new ArrayList<>(mPrefs.getAllUrls()));
        // Request code 0 and an equal intent give the same PendingIntent on every toggle;
        // FLAG_UPDATE_CURRENT swaps in the new extras, and cancel matches because intent equality
        // ignores extras.
        PendingIntent alarm = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (enabled) {
            // The first change comes an hour from now, then roughly hourly; RTC alarms don't wake
            // a sleeping device and are delivered when it next wakes.
            alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR,
                    AlarmManager.INTERVAL_HOUR, alarm);
        } else {
            alarmManager.cancel(alarm);
        }
    }

    /**
     * Static, so it holds no reference to the activity; the activity assigns mUrls directly.
     */
    private static class WallpapersPagerAdapter extends FragmentStatePagerAdapter {
        List<String> mUrls = new ArrayList<>();

        WallpapersPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return BaseFragment.newInstance(mUrls.get(position));
        }

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are made anew when the list changes.
            return POSITION_NONE;
        }
    }
}
