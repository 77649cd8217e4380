/*
 * Gets the stats on the UI thread, or null when the fetch failed.
 */
package com.dorrevel.android.data;

import com.dorrevel.android.data.dto.rtmp.SummonerInfo;

public interface FetchSummonerListener {
    void onSummonerFetched(SummonerInfo summonerInfo);
}
