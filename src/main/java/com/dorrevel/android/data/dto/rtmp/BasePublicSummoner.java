/*
 * Carries a summoner's public identity and icon, plus ranked tiers for earlier seasons as
 * LeagueTier values.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;

@SuppressWarnings("unused")
public class BasePublicSummoner implements Serializable {

    private static final long   serialVersionUID            = 1L;

    public long                 acctId;

    public String               internalName;

    public String               name;

    public int                  profileIconId;

    /**
     * The three tier fields are enum-typed, so they hold only a LeagueTier constant or null.
     */
    public LeagueTier           previousSeasonHighestTier;

    public LeagueTier           seasonOneTier;

    public LeagueTier           seasonTwoTier;

    public long                 sumId;

}
