/*
 * Passes summoner lookup results to TitleFragment through PausableHandler; shouldQueue answers
 * true for every message. processMessage takes the SummonerInfo from the message Bundle and hands
 * it to the fragment given through setFragment.
 */
package com.dorrevel.android;

import android.os.Message;

import com.dorrevel.android.data.dto.rtmp.SummonerInfo;
import com.dorrevel.android.ui.PausableHandler;

class SummonerHandler extends PausableHandler {

    public static final int SUMMONER_FETCHED = 10;

    protected com.dorrevel.android.TitleFragment fragment;

    final void setFragment(com.dorrevel.android.TitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected boolean shouldQueue(Message msg) {
        return true;
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case SUMMONER_FETCHED:
                // The key matches the one TitleFragment's listener writes; the value can be null,
                // which openSummonerActivity reports as "not found".
                SummonerInfo summoner = (SummonerInfo) msg.getData().getSerializable("summoner_info_argument");
                fragment.openSummonerActivity(summoner);
                break;
        }
    }

}
