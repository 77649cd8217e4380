/*
 * A summoner spell from the static data; only its numeric id is kept.
 */
package com.dorrevel.android.data.dto.staticdata;

import java.io.Serializable;

public class SummonerSpell implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int id;

	public int getId() {
		return id;
	}
}
