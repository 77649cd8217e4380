/*
 * Holds one champion's aggregated match statistics as a flat serializable record of counters,
 * maxima and totals. Every statistic, including ChampionId, is a double and starts at zero, so a
 * stat the source leaves out reads as 0.0 rather than as missing.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;

@SuppressWarnings("unused")
public class AggregatedChampion implements Serializable {

    /**
     * Java serialization checks this value when reading; a stream written with a different value
     * is rejected with InvalidClassException.
     */
    private static final long	serialVersionUID		                        = 1L;

    /**
     * Stored as a double like the counters, so it needs a cast before use as an integer key.
     */
    public double	ChampionId;
    public double	BotGamesPlayed			= 0.0;
    public double	KillingSpree			= 0.0;
    public double	MaxChampionsKilled		= 0.0;
    public double	MaxLargestCriticalStrike	= 0.0;
    public double	MaxLargestKillingSpree	= 0.0;
    public double	MaxNumDeaths			= 0.0;
    public double	MaxTimePlayed			= 0.0;
    public double	MaxTimeSpentLiving		= 0.0;
    public double	MostChampionKillsPerSession	= 0.0;
    public double	MostSpellsCast			= 0.0;
    public double	NormalGamesPlayed		= 0.0;
    public double	RankedPremadeGamesPlayed	= 0.0;
    public double	RankedSoloGamesPlayed	    = 0.0;
    public double	TotalAssists			= 0.0;
    public double	TotalChampionKills		= 0.0;
    public double	TotalDamageDealt		= 0.0;
    public double	TotalDamageTaken		= 0.0;
    public double	TotalDeathsPerSession	= 0.0;
    public double	TotaldoubleKills		= 0.0;
    public double	TotalFirstBlood			= 0.0;
    public double	TotalGoldEarned			= 0.0;
    public double	TotalHeal				= 0.0;
    public double	TotalLeaves				= 0.0;
    public double	TotalMagicDamageDealt	= 0.0;
    public double	TotalMinionKills		= 0.0;
    public double	TotalNeutralMinionsKilled	= 0.0;
    public double	TotalPentaKills			= 0.0;
    public double	TotalPhysicalDamageDealt	= 0.0;
    public double	TotalQuadraKills		= 0.0;
    public double	TotalSessionsLost		= 0.0;
    public double	TotalSessionsPlayed		= 0.0;
    public double	TotalSessionsWon		= 0.0;
    public double	TotalTimeSpentDead		= 0.0;
    public double	TotalTripleKills		= 0.0;
    public double	TotalTurretsKilled		= 0.0;
    public double	TotalUnrealKills		= 0.0;
    public double	TotalDoubleKills		= 0.0;

}
