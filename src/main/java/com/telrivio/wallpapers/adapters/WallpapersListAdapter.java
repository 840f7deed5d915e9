/*
 * Binds each rating from the query to a row: the URL is decoded from the key, the count goes into
 * the text, the bitmap is loaded asynchronously, and a tap opens WallpaperDetailsActivity for that
 * URL. The superclass supplies mInflater and hands populateView a Rating for each position.
 */
package com.telrivio.wallpapers.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import com.firebase.client.Query;
import com.telrivio.wallpapers.R;
import com.telrivio.wallpapers.WallpapersApp;
import com.telrivio.wallpapers.activity.WallpaperDetailsActivity;
import com.telrivio.wallpapers.adapters.viewholders.WallpapersListViewHolder;
import com.telrivio.wallpapers.images.IL;
import com.telrivio.wallpapers.model.Rating;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Rated wallpapers: a row shows the image and its rating, a tap opens its details.
 */
public class WallpapersListAdapter extends FirebaseAdapter<WallpapersListViewHolder> {
    @Inject IL mIL;

    public WallpapersListAdapter(Query ref, Activity activity) {
        super(ref, activity);
        ((WallpapersApp) activity.getApplication()).getComponent().inject(this);
    }

    @Override
    public WallpapersListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WallpapersListViewHolder(mInflater.inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    protected void populateView(final WallpapersListViewHolder holder, Rating model, int position) {
        final String url = model.getUrl();
        holder.mRating.setText(String.valueOf(model.getRating()));
        // A recycled row may be bound to another URL before this load ends.
        holder.mImage.setTag(url);
        // Clearing first stops the row from showing the image it held for its previous binding.
        holder.mImage.setImageBitmap(null);
        mIL.getBitMap(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    // Example: a row bound to A is recycled for B; when A's bitmap arrives the tag
                    // reads B, so that bitmap is dropped.
                    if (url.equals(holder.mImage.getTag())) {
                        holder.mImage.setImageBitmap(bitmap);
                    }
                }, error -> Log.e("WallpapersListAdapter", "load failed", error));
        holder.itemView.setOnClickListener(view -> {
            Context context = view.getContext();
            context.startActivity(new Intent(context, WallpaperDetailsActivity.class)
                    .putExtra(WallpaperDetailsActivity.EXTRA_URL, url));
        });
    }
}
