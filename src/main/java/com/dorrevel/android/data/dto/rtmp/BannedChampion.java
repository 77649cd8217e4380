/*
 * Records one champion ban: which champion, at which pick turn, and by which team.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;

@SuppressWarnings("unused")
public class BannedChampion implements Serializable {

    private static final long serialVersionUID = 1L;

    public int              championId;

    public int              pickTurn;

    public int              teamId;

}
