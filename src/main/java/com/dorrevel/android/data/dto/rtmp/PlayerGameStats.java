package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One recent game of a summoner. The per-game numbers are in statistics, read by MatchStats.
 */
@SuppressWarnings("unused")
public class PlayerGameStats implements Serializable {

    private static final long serialVersionUID = 1L;

    public long                    championId;

    public Date                    createDate;

    public List<FellowPlayerInfo>  fellowPlayers = new ArrayList<FellowPlayerInfo>();

    public long                    spell1;

    public long                    spell2;

    public List<RawStat>           statistics    = new ArrayList<RawStat>();

    public String                  subType;

    public long                    teamId;

}
