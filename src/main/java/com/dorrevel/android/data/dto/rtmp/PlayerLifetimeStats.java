/*
 * Aggregates a player's lifetime record: dodge penalty and streak, leaver penalty, stat summaries,
 * raw stats and the last first-win-of-day time.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("unused")
public class PlayerLifetimeStats implements Serializable {

    private static final long  serialVersionUID = 1L;

    /**
     * Untyped, while previousFirstWinOfDay is a Date.
     */
    public Object              dodgePenaltyDate;

    public int                 dodgeStreak;

    public LeaverPenaltyStats  leaverPenaltyStats;

    public PlayerStatSummaries playerStatSummaries;

    public PlayerStats         playerStats;

    public Object              playerStatsJson;

    public Date                previousFirstWinOfDay;

    public long                userId;

}
