/*
 * Records a summoner's level with its expPoints and infPoints totals, keyed by summonerId, all
 * held as long values.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;

public class SummonerLevelAndPoints implements Serializable
{

	private static final long serialVersionUID = 1L;

	public long summonerId;    //long
	public long expPoints;     //long
	public long infPoints;     //long
	public long summonerLevel; //long
}
