/*
 * Keeps a RecyclerView adapter in step with a Firebase query: the constructor registers a child
 * listener whose callbacks turn each snapshot into a Rating (key as id, integer value as rating)
 * and edit two parallel lists, mModels and mKeys. Subclasses draw rows in populateView. cleanup
 * detaches the listener and empties both lists, which stops further updates.
 */
package com.telrivio.wallpapers.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;
import com.telrivio.wallpapers.model.Rating;

import java.util.ArrayList;
import java.util.List;

public abstract class FirebaseAdapter<F extends RecyclerView.ViewHolder> extends RecyclerView
		.Adapter<F> {

	protected LayoutInflater mInflater;
	private Query mRef;
	private ChildEventListener mListener;
	/**
	 * mModels and mKeys stay index-aligned: each insert, remove and move touches both at the same
	 * position, and indexOf on mKeys is how a model is located.
	 */
	private List<Rating> mModels;
	private List<String> mKeys;

	public FirebaseAdapter(Query ref, Activity activity) {
		mRef = ref;
		mInflater = activity.getLayoutInflater();
		mModels = new ArrayList<>();
		mKeys = new ArrayList<>();
		// Look for all child events. We will then map them to our own internal lists, which back this adapter
		mListener = this.mRef.addChildEventListener(new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
				Rating model = getRating(dataSnapshot);
				String key = model.getId();

				// Insert into the correct location, based on previousChildName
				if (previousChildName == null) {
					mModels.add(0, model);
					mKeys.add(0, key);
				} else {
					int previousIndex = mKeys.indexOf(previousChildName);
					int nextIndex = previousIndex + 1;
					// When the predecessor is last, nextIndex equals the size and the child is
					// appended; add(index, ...) with index equal to the size would give the same
					// result.
					if (nextIndex == mModels.size()) {
						mModels.add(model);
						mKeys.add(model.getId());
					} else {
						mModels.add(nextIndex, model);
						mKeys.add(nextIndex, model.getId());
					}
				}

				// Every change refreshes the whole list rather than a single row.
				notifyDataSetChanged();
			}

			@Override
			public void onChildChanged(DataSnapshot dataSnapshot, String s) {
				Rating newModel = getRating(dataSnapshot);
				String modelName = newModel.getId();

				// Replace with the new data
				int index = mKeys.indexOf(modelName);
				// A changed child whose key is not in mKeys is ignored.
				if (index != -1) {
					mModels.set(index, newModel);

					notifyDataSetChanged();
				}
			}

			@Override
			public void onChildRemoved(DataSnapshot dataSnapshot) {
				Rating oldModel = getRating(dataSnapshot);
				String modelName = oldModel.getId();

				// Remove from the list
				int index = mKeys.indexOf(modelName);
				mKeys.remove(index);
				mModels.remove(index);
				notifyDataSetChanged();

			}

			@Override
			public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
				Rating modelThatMoved = getRating(dataSnapshot);
				String key = modelThatMoved.getId();
				int oldIndex = mKeys.indexOf(key);
				if (oldIndex != -1) {
					// Remove from old position
					mModels.remove(oldIndex);
					mKeys.remove(oldIndex);

					// Insert into the correct location, based on previousChildName
					if (previousChildName == null) {
						mModels.add(0, modelThatMoved);
						mKeys.add(0, modelThatMoved.getId());
					} else {
						int previousIndex = mKeys.indexOf(previousChildName);
						int nextIndex = previousIndex + 1;
						if (nextIndex == mModels.size()) {
							mModels.add(modelThatMoved);
							mKeys.add(modelThatMoved.getId());
						} else {
							mModels.add(nextIndex, modelThatMoved);
							mKeys.add(nextIndex, modelThatMoved.getId());
						}
					}

					notifyDataSetChanged();
				}
			}

			@Override
			public void onCancelled(FirebaseError firebaseError) {
				Log.e("FirebaseListAdapter", "Listen was cancelled, no more updates will occur");
			}
		});
	}

	@Override
	public void onBindViewHolder(F holder, int i) {
		Rating model = mModels.get(i);
		populateView(holder, model, i);
	}

	/**
	 * Item ids are just positions, so they change whenever rows shift.
	 */
	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public int getItemCount() {
		return mModels.size();
	}

	protected abstract void populateView(F holder, Rating model, int position);

	/**
	 * Removes the {@link Query} listener and clears the cached data.
	 */
	public void cleanup() {
		mRef.removeEventListener(mListener);
		mModels.clear();
		mKeys.clear();
	}

	public Rating getData(int position) {
		return mModels.get(position);
	}

	private Rating getRating(DataSnapshot snapshot) {
		String id = snapshot.getKey();
		// The child's value is read as an Integer and unboxed into the Rating.
		Integer rating = snapshot.getValue(Integer.class);
		return new Rating(id, rating.intValue());
	}
}
