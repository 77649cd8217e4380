/*
 * Describes a summoner level with its tier, the exp and inf tier modifiers, the exp gained for a
 * win or a loss, grantRp, and the exp still needed for the next level.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;

public class SummonerLevel implements Serializable
{
	private static final long serialVersionUID = 1L;

	public long summonerLevel;   	//long
	public long summonerTier;    	//long
	public double expTierMod;    	//double
	public double infTierMod;    	//double
	public long expForWin;       	//long
	public long expForLoss;      	//long
	public long grantRp;         	//long
	public long expToNextLevel;  	//long
}
