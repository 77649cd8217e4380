/*
 * One champion ability from the static data, with its name, description and its cost, range and
 * cooldown texts. The Burn fields hold text exactly as the data gives it. The range field is an
 * Object because the data holds either text or per-rank values, so callers must check its type
 * before using it.
 */
package com.dorrevel.android.data.dto.staticdata;

import java.io.Serializable;
import java.util.List;

public class ChampionSpell implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private String description;
	private String costType;
	private String costBurn;
	private String resource;
	/**
	 * The text "self", or the ranges per rank.
	 */
	private Object range;
	private String rangeBurn;
	private String cooldownBurn;
	private List<String> effectBurn;

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getCostType() {
		return costType;
	}

	public String getCostBurn() {
		return costBurn;
	}

	public String getResource() {
		return resource;
	}

	public Object getRange() {
		return range;
	}

	public String getRangeBurn() {
		return rangeBurn;
	}

	public String getCooldownBurn() {
		return cooldownBurn;
	}

	/**
	 * Index 0 is unused, so effectBurn.get(1) fills "{{ e1 }}".
	 */
	public List<String> getEffectBurn() {
		return effectBurn;
	}
}
