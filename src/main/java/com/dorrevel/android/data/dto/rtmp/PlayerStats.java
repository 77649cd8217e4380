package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class PlayerStats implements Serializable {

    private static final long serialVersionUID = 1L;

    // TODO: Should probably be mapped out in the future...
    public Object             lifetimeGamesPlayed;

    public int                promoGamesPlayed;

    // TODO: Probably a date...
    public Object             promoGamesPlayedLastUpdated;

    /**
     * This starts empty. An explicit null in the input can still replace it.
     */
    public List<TimeTrackedStat>      timeTrackedStats = new ArrayList<TimeTrackedStat>();

}
