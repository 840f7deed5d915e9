/*
 * Binds MainActivity's view fields to views found in a layout source through ButterKnife's Finder,
 * and wires click handlers onto several of those views. inject looks up each required view by id,
 * casts it to the field's type and stores it on the target. For the share, download,
 * set-wallpaper, thumbs-down, thumbs-up and floating buttons, it also attaches a listener that
 * forwards clicks to the matching activity method. reset nulls every field that inject set, so the
 * fields are usable only between the two calls.
 */
package com.telrivio.wallpapers.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telrivio.wallpapers.R;
import com.rey.material.widget.Switch;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
   /**
    * Each view is looked up and assigned in turn, and `view` is reused for every id, so each
    * listener is attached to the view found just before it.
    */
   @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // The description string names the field for the error ButterKnife raises when a required id
      // is absent from the source, which stops injection at that view.
      view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
      target.mPager = (ViewPager) finder.castView(view, R.id.pager, "field 'mPager'");
      view = finder.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onShareClick'");
      target.mBtnShare = (ImageButton) finder.castView(view, R.id.btn_share, "field 'mBtnShare'");
      // The debouncing listener drops rapid repeated taps, so one burst of clicks starts a single
      // share rather than several.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override public void doClick(View p0) {
            target.onShareClick();
         }
      });
      view = finder.findRequiredView(source, R.id.btn_download, "field 'mBtnDownload' and method 'onDownloadClick'");
      target.mBtnDownload = (ImageButton) finder.castView(view, R.id.btn_download, "field 'mBtnDownload'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override public void doClick(View p0) {
            target.onDownloadClick();
         }
      });
      // This button's field and handler are named differently (mBtnSetWallpaper and
      // onWallpaperClick), and the description string records both names.
      view = finder.findRequiredView(source, R.id.btn_set_wallpaper, "field 'mBtnSetWallpaper' and method 'onWallpaperClick'");
      target.mBtnSetWallpaper = (ImageButton) finder.castView(view, R.id.btn_set_wallpaper, "field 'mBtnSetWallpaper'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override public void doClick(View p0) {
            target.onWallpaperClick();
         }
      });
      view = finder.findRequiredView(source, R.id.btn_thumps_down, "field 'mBtnThumpsDown' and method 'onThumbsDownClick'");
      target.mBtnThumpsDown = (ImageButton) finder.castView(view, R.id.btn_thumps_down, "field 'mBtnThumpsDown'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override public void doClick(View p0) {
            target.onThumbsDownClick();
         }
      });
      view = finder.findRequiredView(source, R.id.btn_thumps_up, "field 'mBtnThumpsUp' and method 'onThumbsUpClick'");
      target.mBtnThumpsUp = (ImageButton) finder.castView(view, R.id.btn_thumps_up, "field 'mBtnThumpsUp'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override public void doClick(View p0) {
            target.onThumbsUpClick();
         }
      });
      view = finder.findRequiredView(source, R.id.progressBar2, "field 'mProgressBar2'");
      target.mProgressBar2 = (ProgressBar) finder.castView(view, R.id.progressBar2, "field 'mProgressBar2'");
      view = finder.findRequiredView(source, R.id.shadow, "field 'mShadow'");
      // The field is a plain View, so no cast is needed and any view type at this id is accepted.
      target.mShadow = view;
      view = finder.findRequiredView(source, R.id.btn_layout, "field 'mBtnLayout'");
      target.mBtnLayout = (LinearLayout) finder.castView(view, R.id.btn_layout, "field 'mBtnLayout'");
      view = finder.findRequiredView(source, R.id.switch_auto_change, "field 'mSwitchAutoChange'");
      target.mSwitchAutoChange = (Switch) finder.castView(view, R.id.switch_auto_change, "field 'mSwitchAutoChange'");
      view = finder.findRequiredView(source, R.id.settings_layout, "field 'mSettingsLayout'");
      target.mSettingsLayout = (LinearLayout) finder.castView(view, R.id.settings_layout, "field 'mSettingsLayout'");
      view = finder.findRequiredView(source, R.id.fabList, "field 'mFabList' and method 'onFabClicked'");
      target.mFabList = (FloatingActionButton) finder.castView(view, R.id.fabList, "field 'mFabList'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override public void doClick(View p0) {
            // This is the only handler that receives the clicked view, so onFabClicked must take a
            // View argument.
            target.onFabClicked(p0);
         }
      });
   }

   /**
    * Clears the same twelve fields that inject set, so the activity no longer holds these views
    * after reset.
    */
   @Override public void reset(T target) {
      target.mPager = null;
      target.mBtnShare = null;
      target.mBtnDownload = null;
      target.mBtnSetWallpaper = null;
      target.mBtnThumpsDown = null;
      target.mBtnThumpsUp = null;
      target.mProgressBar2 = null;
      target.mShadow = null;
      target.mBtnLayout = null;
      target.mSwitchAutoChange = null;
      target.mSettingsLayout = null;
      target.mFabList = null;
   }
}
