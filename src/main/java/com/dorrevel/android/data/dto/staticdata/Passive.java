/*
 * A champion's passive ability, made up of just its name and its description text.
 */
package com.dorrevel.android.data.dto.staticdata;

import java.io.Serializable;

public class Passive implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private String description;

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}
}
