/*
 * Groups SummaryAggStat entries in a list that starts empty, next to a statsJson field typed only
 * as Object.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SummaryAggStats implements Serializable
{

	private static final long serialVersionUID = 1L;

	public Object statsJson;             //Object
	public List<SummaryAggStat>  stats = new ArrayList<SummaryAggStat> ();   //SummaryAggStat
}
