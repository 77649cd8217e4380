/*
 * Holds one summoner's book of rune pages as public fields. The bookPages list starts empty, so
 * pages can be added without a null check.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RunePageBook implements Serializable
{

	private static final long serialVersionUID = 1L;

	public Object bookPagesJson;     //Object
	public long summonerId;          //long
	public String dateString;        //String
	public List<RunePage> bookPages = new ArrayList<RunePage>(); //RunePage

}
