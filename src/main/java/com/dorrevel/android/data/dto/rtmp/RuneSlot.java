/*
 * Links a slot id to a rune, holding both the numeric runeId and the Rune object itself.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;

public class RuneSlot implements Serializable
{
	private static final long serialVersionUID = 1L;

	public int runeId;      	//int
	public Object runeSlot; 	//Object
	public Rune rune;       	//Rune
	public int runeSlotId;    	//int
}
