/*
 * Lists every entry under ratings through an adapter fed by a live query, and stops that adapter
 * listening when the activity is destroyed.
 */
package com.telrivio.wallpapers.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.firebase.client.Firebase;
import com.telrivio.wallpapers.R;
import com.telrivio.wallpapers.adapters.WallpapersListAdapter;

import javax.inject.Inject;

/**
 * The rated wallpapers, highest rating first.
 */
public class ListActivity extends BaseActivity {
    @Inject Firebase mFirebase;

    private WallpapersListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Injection has to come before mFirebase is used to build the query below.
        getComponent().inject(this);
        // orderByValue puts the lowest rating first, so the layout is reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        // Together with the reversed layout, this anchors the rows at the top, so the last adapter
        // item, the highest rating, is the top row even when the list is shorter than the screen.
        layoutManager.setStackFromEnd(true);
        RecyclerView list = (RecyclerView) findViewById(R.id.list);
        list.setLayoutManager(layoutManager);
        mAdapter = new WallpapersListAdapter(mFirebase.child("ratings").orderByValue(), this);
        list.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        mAdapter.cleanup();
        super.onDestroy();
    }
}
