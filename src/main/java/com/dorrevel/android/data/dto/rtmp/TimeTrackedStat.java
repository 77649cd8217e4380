/*
 * Pairs a stat type string with a Date timestamp.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;
import java.util.Date;

public class TimeTrackedStat implements Serializable
{
	private static final long serialVersionUID = 1L;

	public Date timestamp;   //Date
	public String type;      //String
}
