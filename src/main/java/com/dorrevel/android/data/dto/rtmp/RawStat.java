/*
 * Pairs a stat type name with its numeric value.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;

@SuppressWarnings("unused")
public class RawStat implements Serializable {

    private static final long serialVersionUID = 1L;

    public String             statType;

    public double             value;

}
