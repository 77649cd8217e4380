/*
 * Read-only holder for one map's static data: its id, name, image and the ids of its unpurchasable
 * items. Nothing in the class assigns these fields.
 */
package com.dorrevel.android.data.dto.staticdata;

import java.io.Serializable;
import java.util.List;

public class GameMap implements Serializable
{	
	private static final long serialVersionUID = -1821624124300668873L;
	
	private int mapId;
	private Image image;
	private List<Integer> unpurchasableItemList;
	private String mapName;
	
	public int getMapId() {
		return mapId;
	}
	
	/**
	 * Returns the stored list itself, so a caller's changes show in this object. It is null if it
	 * was never set.
	 */
	public List<Integer> getUnpurchasableItemList() {
		return unpurchasableItemList;
	}
	
	public Image getImage() {
		return image;
	}
	
	public String getMapName() {
		return mapName;
	}
	
}
