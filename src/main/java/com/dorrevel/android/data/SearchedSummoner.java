package com.dorrevel.android.data;

/**
 * One recent search: the name as found, its region and its profile icon id.
 */
public class SearchedSummoner {

	private String summonerName;

	private String region;

	private int iconId;

	SearchedSummoner() {
	}

	public SearchedSummoner(String summonerName, String region, int iconId) {
		this.summonerName = summonerName;
		this.region = region;
		this.iconId = iconId;
	}

	public String getSummonerName() {
		return summonerName;
	}

	public String getRegion() {
		return region;
	}

	public int getIconId() {
		return iconId;
	}
}
