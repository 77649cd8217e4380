/*
 * Delivers fetch results to a SummonerLiveFragment through a PausableHandler: what 10 carries a
 * serialized PlatformGameLifecycle under "real_time_info_argument" for showGameLifecycle, and what
 * 11 carries an int under "mmr_argument" for showMmr; other codes are ignored.
 */
package com.dorrevel.android;

import android.os.Message;

import com.dorrevel.android.data.dto.rtmp.PlatformGameLifecycle;
import com.dorrevel.android.ui.PausableHandler;

class LiveMatchHandler extends PausableHandler {
	
	final static int GAME_LIFECYCLE_FETCHED = 10;
	final static int MMR_FETCHED = 11;
	
	/**
	 * Target of processMessage; the fragment puts itself here on resume and clears it to null on
	 * stop.
	 */
	protected SummonerLiveFragment fragment;
	
	final void setFragment(SummonerLiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected boolean shouldQueue(Message message) {
		return true;
	}

	@Override
	protected void processMessage(Message msg) {
		switch (msg.what) {
			case GAME_LIFECYCLE_FETCHED: {
				// Retrieve the real time data
				PlatformGameLifecycle gameLifecycle = (PlatformGameLifecycle) msg.getData().getSerializable("real_time_info_argument");
				fragment.showGameLifecycle(gameLifecycle);
				break;
			}
			case MMR_FETCHED: {
				int approximateMmr = msg.getData().getInt("mmr_argument");
				fragment.showMmr(approximateMmr);
				break;
			}
		}
	}

}
