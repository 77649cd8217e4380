/*
 * Holds a player's leaver-penalty state: level, points, last decay time and whether the user was
 * told.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("unused")
public class LeaverPenaltyStats implements Serializable {

    private static final long serialVersionUID = 1L;

    public Date               lastDecay;

    public Object             lastLevelIncrease;

    public int                level;

    public int                points;

    public boolean            userInformed;

}
