/*
 * Wraps a summoner's LeagueList entries in a list that starts empty, so it can be iterated before
 * anything is added.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SummonerLeagues implements Serializable
{

	private static final long serialVersionUID = 1L;

	public List<LeagueList> summonerLeagues = new ArrayList<LeagueList>();  //LeagueList

}
