package com.dorrevel.android.data.dto;

/**
 * The kind of a player stat summary, by the name the service gives it.
 */
public enum PlayerStatSummaryType {
    Unranked,
    Unranked3x3,
    OdinUnranked,
    AramUnranked5x5,
    CoopVsAI,
    CoopVsAI3x3,
    RankedSolo5x5,
    RankedTeam3x3,
    RankedTeam5x5,
    OneForAll5x5,
    FirstBlood1x1,
    FirstBlood2x2,
    SummonersRift6x6,
    CAP5x5,
    URF,
    URFBots,
    NightmareBot,
    Ascension,
    Hexakill,
    KingPoro,
    Bilgewater;

    /**
     * The name as the service sends it.
     */
    public String getName() {
        return name();
    }
}
