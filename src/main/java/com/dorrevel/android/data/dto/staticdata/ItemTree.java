/*
 * Holds an item tree header and its tag strings, exposed through getters only. getTags returns the
 * stored list itself, not a copy.
 */
package com.dorrevel.android.data.dto.staticdata;

import java.io.Serializable;
import java.util.List;

public class ItemTree implements Serializable
{
	private static final long serialVersionUID = 7245929613325190245L;

	private String header;
	private List<String> tags;
	
	public List<String> getTags() {
		return tags;
	}
	
	public String getHeader() {
		return header;
	}
}
