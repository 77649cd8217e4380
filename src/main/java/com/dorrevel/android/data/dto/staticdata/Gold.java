/*
 * An item's price as read from the static data; only the total is kept.
 */
package com.dorrevel.android.data.dto.staticdata;

import java.io.Serializable;

public class Gold implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int total;

	public int getTotal() {
		return total;
	}
}
