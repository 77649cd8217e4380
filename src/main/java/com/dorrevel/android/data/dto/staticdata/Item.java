package com.dorrevel.android.data.dto.staticdata;

import java.io.Serializable;
import java.util.List;

public class Item implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String plaintext;
	private String description;
	private Gold gold;
	private List<String> into;
	private List<String> from;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPlaintext() {
		return plaintext;
	}

	public String getDescription() {
		return description;
	}

	public Gold getGold() {
		return gold;
	}

	/**
	 * Ids, as text, of the items this one builds into.
	 */
	public List<String> getInto() {
		return into;
	}

	/**
	 * Ids, as text, of the items this one builds from.
	 */
	public List<String> getFrom() {
		return from;
	}
}
