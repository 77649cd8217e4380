/*
 * Lists a user's recent game statistics, along with untyped map and JSON forms.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class RecentGames implements Serializable {

    private static final long      serialVersionUID   = 1L;

    /**
     * Starts empty, so it can be iterated straight after construction.
     */
    public List<PlayerGameStats> gameStatistics     = new ArrayList<PlayerGameStats>();

    // TODO: Make subclass of Object (Probably a map...)
    public Object                  playerGameStatsMap;

    public Object                  recentGamesJson;

    public long                    userId;

}
