/*
 * Shows one wallpaper, named by the URL in the starting intent, with its vote count, which follows
 * the ratings node live until onDestroy detaches the listener. The button loads the bitmap again,
 * sets it as the device wallpaper and, once that succeeds, adds the URL to the stored list.
 */
package com.telrivio.wallpapers.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.analytics.Tracker;
import com.telrivio.wallpapers.R;
import com.telrivio.wallpapers.images.IL;
import com.telrivio.wallpapers.model.Rating;
import com.telrivio.wallpapers.storage.Prefs;
import com.telrivio.wallpapers.util.AlarmReceiver;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * One wallpaper with its live rating, and a button that sets it as the device wallpaper.
 */
public class WallpaperDetailsActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";
    private static final String TAG = "WallpaperDetails";

    @Inject IL mImageLoader;
    @Inject Tracker mTracker;
    @Inject Firebase mFirebase;
    @Inject Prefs mPrefs;

    private String mUrl;
    private Firebase mRatingRef;
    private ValueEventListener mRatingListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        getComponent().inject(this);
        // The intent must carry EXTRA_URL: Rating.idOf below dereferences it.
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        ImageView image = (ImageView) findViewById(R.id.image);
        mImageLoader.getBitMap(mUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(image::setImageBitmap, error -> Log.e(TAG, "load failed", error));
        final TextView rating = (TextView) findViewById(R.id.rating);
        mRatingRef = mFirebase.child("ratings").child(Rating.idOf(mUrl));
        // Kept in fields so onDestroy removes this exact listener from this exact reference.
        mRatingListener = mRatingRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Integer value = snapshot.getValue(Integer.class);
                // A wallpaper nobody has voted on has no value, shown as 0.
                rating.setText(String.valueOf(value == null ? 0 : value));
            }

            @Override
            public void onCancelled(FirebaseError error) {
                Log.e(TAG, "rating: " + error.getMessage());
            }
        });
        findViewById(R.id.btn_set).setOnClickListener(view -> setWallpaper());
    }

    private void setWallpaper() {
        sendEvent(mTracker, "set_wallpaper", mUrl);
        mImageLoader.getBitMap(mUrl)
                .flatMap(bitmap -> AlarmReceiver.setWallpaper(this, bitmap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    // addUrl ignores a URL already stored, so setting the same wallpaper twice
                    // keeps one entry.
                    mPrefs.addUrl(mUrl);
                    toast(R.string.wallpaper_set);
                }, error -> toast(R.string.load_failed));
    }

    @Override
    protected void onDestroy() {
        mRatingRef.removeEventListener(mRatingListener);
        super.onDestroy();
    }
}
