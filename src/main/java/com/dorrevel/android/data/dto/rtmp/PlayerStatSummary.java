/*
 * Holds one stat summary for a user: aggregated stats, wins, losses, leaves, current and maximum
 * rating, and the modification date.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("unused")
public class PlayerStatSummary implements Serializable {

    private static final long serialVersionUID = 1L;

    public SummaryAggStats    aggregatedStats;

    public Object             aggregatedStatsJson;

    public Object             leaves;

    public int                losses;

    public int                maxRating;

    public Date               modifyDate;

    /**
     * The type is kept both as a raw string and as a separate display string.
     */
    public String             playerStatSummaryType;

    public String             playerStatSummaryTypeString;

    public int                rating;

    public long               userId;

    public int                wins;

}
