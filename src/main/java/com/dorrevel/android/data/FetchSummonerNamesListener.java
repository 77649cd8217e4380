package com.dorrevel.android.data;

import java.util.HashMap;

/**
 * Callback for summoner name by ID
 */
public interface FetchSummonerNamesListener {

    /**
     * Callback once the list of summoner names is fetched
     *
     * @param summonerNamesMap map of summoner ID -> summoner name
     */
    void onSummonerNamesFetched(HashMap<Long, String> summonerNamesMap);
}
