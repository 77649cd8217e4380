/*
 * Holds static map data as GameMap entries keyed by string, plus type and version strings. The
 * fields are exposed only through getters.
 */
package com.dorrevel.android.data.dto.staticdata;

import java.io.Serializable;
import java.util.Map;

public class GameMapList implements Serializable
{
	private static final long serialVersionUID = -1624000877653131904L;
	
	private Map<String, GameMap> data;
	private String type;
	private String version;
	
	/**
	 * Returns the stored map itself, so callers see, and can change, the entries held here.
	 */
	public Map<String, GameMap> getData() {
		return data;
	}
	
	public String getType() {
		return type;
	}
	
	public String getVersion() {
		return version;
	}
}
