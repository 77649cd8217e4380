/*
 * Keys default spell data to a summoner id. The map and JSON fields are typed as Object, so
 * readers must cast them.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;

public class SummonerDefaultSpells implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	public long summonerId;                //long
	public Object summonerDefaultSpellMap; //Object
	public Object summonerDefaultSpellsJson; //Object
}
