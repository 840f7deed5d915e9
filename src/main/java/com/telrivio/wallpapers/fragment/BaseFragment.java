/*
 * Each pager page is a full-size center-cropped ImageView filled with the bitmap for the URL in
 * its arguments; the load is subscribed when the view is made and unsubscribed when the view is
 * torn down.
 */
package com.telrivio.wallpapers.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telrivio.wallpapers.WallpapersApp;
import com.telrivio.wallpapers.images.IL;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A pager page: shows the bitmap of its wallpaper URL.
 */
public class BaseFragment extends Fragment {
    private static final String ARG_URL = "url";

    @Inject IL mIL;

    private Subscription mSubscription;

    public static BaseFragment newInstance(String url) {
        BaseFragment fragment = new BaseFragment();
        Bundle args = new Bundle();
        // The URL goes in the arguments bundle, which the framework restores when it recreates the
        // fragment, unlike constructor parameters.
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((WallpapersApp) getActivity().getApplication()).getComponent().inject(this);
        ImageView image = new ImageView(getActivity());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mSubscription = mIL.getBitMap(getArguments().getString(ARG_URL))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(image::setImageBitmap, error -> Log.e("BaseFragment", "load failed", error));
        return image;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops a late result from setting a bitmap on a view that has been torn
        // down.
        mSubscription.unsubscribe();
        super.onDestroyView();
    }
}
