/*
 * Static data for one champion: id, name, base stats, tips for allies and opponents, passive and
 * spells. ChampionData maps each entry of the champions file into one of these by matching JSON
 * names to the fields.
 */
package com.dorrevel.android.data.dto.staticdata;

import java.io.Serializable;
import java.util.List;

public class Champion implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private Stats stats;
	private List<String> allytips;
	private List<String> enemytips;
	private Passive passive;
	private List<ChampionSpell> spells;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Stats getStats() {
		return stats;
	}

	public List<String> getAllytips() {
		return allytips;
	}

	public List<String> getEnemytips() {
		return enemytips;
	}

	public Passive getPassive() {
		return passive;
	}

	/**
	 * In Q, W, E, R order.
	 */
	public List<ChampionSpell> getSpells() {
		return spells;
	}
}
