/*
 * One aggregated stat entry: a statType string with a value and a count, both stored as doubles.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;

public class SummaryAggStat implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String statType; 	//String
	public double value;    	//double
	public double count;    	//double
}
