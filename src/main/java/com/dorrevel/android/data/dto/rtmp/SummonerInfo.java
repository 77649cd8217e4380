/*
 * Bundles the data for one summoner into one serializable object: public profile data, kudos,
 * leagues, lifetime stats, per-champion stats and recent games.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;
import java.util.List;

public class SummonerInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	public AllPublicSummonerData publicSummonerData;	//AllPublicSummonerData
	/**
	 * Neither this list nor championStats is given a starting value, so both stay null until
	 * assigned.
	 */
	public List<Integer> kudos;							//Integer
	public SummonerLeagues summonerLeagues; 			//SummonerLeagues
	public PlayerLifetimeStats stats;					//PlayerLifetimeStats
	public List<AggregatedChampion> championStats;  	//AggregatedChampion
	public RecentGames recentGames;						//RecentGames
}
