/*
 * Pairs a numeric rune type id with its name in a serializable value.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;

public class RuneType implements Serializable
{

	private static final long serialVersionUID = 1L;

	public int runeTypeId;  //integer
	public String name;     //String
}
