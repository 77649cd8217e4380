/*
 * Holds the static game data and the recent-search cache. The cache is built in the constructor,
 * but the champion, item and summoner spell data stay null until load runs a background task. That
 * task builds them in that order and reports 0, 33, 66 and 100 percent through the listener on the
 * main thread. Only when the task has finished does isLoaded turn true and the listener receive
 * onLoadComplete, so callers should check isLoaded before using those getters.
 */
package com.dorrevel.android.data;

import android.content.Context;
import android.os.AsyncTask;

import com.dorrevel.android.R;

/**
 * Holds the static data (champions, items, summoner spells) loaded from the files the update
 * saved, and the recent-search cache, which exists from the start.
 */
public class DataDragon {

	private Context mContext;

	private SummonerSearchCache mSummonerData;

	private ChampionData mChampionData;

	private ItemData mItemData;

	private SummonerSpellData mSummonerSpellData;

	/**
	 * Set on the main thread in onPostExecute, once all three data sets have been built.
	 */
	private boolean mLoaded = false;

	public DataDragon(Context context) {
		mContext = context;
		mSummonerData = new SummonerSearchCache(context);
	}

	public void load(DataDragonLoadListener listener) {
		// Each call starts a new task that builds all three data sets again.
		new LoadTask(listener).execute();
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public SummonerSearchCache getSummonerData() {
		return mSummonerData;
	}

	public ChampionData getChampionData() {
		return mChampionData;
	}

	public ItemData getItemData() {
		return mItemData;
	}

	public SummonerSpellData getSummonerSpellData() {
		return mSummonerSpellData;
	}

	private class LoadTask extends AsyncTask<Void, DataDragonLoadProgress, Void> {

		private DataDragonLoadListener mListener;

		public LoadTask(DataDragonLoadListener listener) {
			mListener = listener;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The same loading text goes with every progress step; only the percentage changes.
			String message = mContext.getString(R.string.loading);
			publishProgress(new DataDragonLoadProgress(0, message));
			mChampionData = new ChampionData(mContext);
			publishProgress(new DataDragonLoadProgress(33, message));
			mItemData = new ItemData(mContext);
			publishProgress(new DataDragonLoadProgress(66, message));
			mSummonerSpellData = new SummonerSpellData(mContext);
			publishProgress(new DataDragonLoadProgress(100, message));
			return null;
		}

		@Override
		protected void onProgressUpdate(DataDragonLoadProgress... values) {
			// A null listener is allowed, and progress and completion are then dropped.
			if (mListener != null) {
				mListener.onProgress(values[0]);
			}
		}

		@Override
		protected void onPostExecute(Void result) {
			mLoaded = true;
			if (mListener != null) {
				mListener.onLoadComplete();
			}
		}
	}

	/**
	 * Load progress, carried as the update's progress is.
	 */
	public static class DataDragonLoadProgress extends RemoteUpdateProgress {

		public DataDragonLoadProgress(int progress, String message) {
			super(progress, message);
		}

	}
}
