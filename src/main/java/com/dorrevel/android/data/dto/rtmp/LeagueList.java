/*
 * Holds one league's metadata and list of entries, with the tier kept as a raw string.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class LeagueList implements Serializable {

    private static final long  serialVersionUID = 1L;

    public long                    maxLeagueSize;

    public String                  name;

    public long                    nextApexUpdate;

    public String                  participantId;

    public List<LeagueItem> entries            = new ArrayList<LeagueItem>();

    public String                  queue;

    public String                  requestorsName;

    public String                  requestorsRank;

    public String                  tier;

    /**
     * Parses tier on every call through LeagueTier.getByName, which uses valueOf. For example,
     * "GOLD" gives GOLD, a lowercase or unknown name throws IllegalArgumentException, and a null
     * tier throws NullPointerException.
     */
    public LeagueTier getTier() {
        return LeagueTier.getByName(tier);
    }
}
