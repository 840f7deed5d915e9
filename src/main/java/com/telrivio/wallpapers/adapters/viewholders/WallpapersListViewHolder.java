/*
 * Holds one list row and looks up its image and rating views once, so binding a recycled row needs
 * no further findViewById calls.
 */
package com.telrivio.wallpapers.adapters.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrivio.wallpapers.R;

public class WallpapersListViewHolder extends RecyclerView.ViewHolder {
    public final ImageView mImage;
    public final TextView mRating;

    public WallpapersListViewHolder(View itemView) {
        super(itemView);
        mImage = (ImageView) itemView.findViewById(R.id.image);
        mRating = (TextView) itemView.findViewById(R.id.rating);
    }
}
