/*
 * Keeps a summoner's talentPoints count together with createDate and modifyDate timestamps, keyed
 * by summonerId.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;
import java.util.Date;

public class SummonerMasteriesAndPoints implements Serializable
{

	private static final long serialVersionUID = 1L;

	public long summonerId;    //long
	public Date createDate;    //Date
	public Date modifyDate;    //Date
	public int talentPoints;   //int
}
