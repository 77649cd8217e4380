/*
 * Exposes a group's key and its MaxGroupOwnable value through getters only. MaxGroupOwnable is
 * held as a String, not a number.
 */
package com.dorrevel.android.data.dto.staticdata;

import java.io.Serializable;

public class Group implements Serializable
{
	private static final long serialVersionUID = -4691215871693156751L;

	private String MaxGroupOwnable;
	private String key;
	
	public String getMaxGroupOwnable() {
		return MaxGroupOwnable;
	}
	
	public String getKey() {
		return key;
	}
}
