package com.dorrevel.android.data.dto;

/**
 * The sub type of a recent or live game, by the name the service gives it.
 */
public enum SubType {
    NONE,
    NORMAL,
    NORMAL_3x3,
    ODIN_UNRANKED,
    ARAM_UNRANKED_5x5,
    BOT,
    BOT_3x3,
    RANKED_SOLO_5x5,
    RANKED_TEAM_3x3,
    RANKED_TEAM_5x5,
    ONEFORALL_5x5,
    FIRSTBLOOD_1x1,
    FIRSTBLOOD_2x2,
    SR_6x6,
    CAP_5x5,
    URF,
    URF_BOT,
    NIGHTMARE_BOT,
    ASCENSION,
    HEXAKILL,
    KING_PORO,
    COUNTER_PICK,
    BILGEWATER;

    /**
     * The name as the service sends it.
     */
    public String getName() {
        return name();
    }
}
