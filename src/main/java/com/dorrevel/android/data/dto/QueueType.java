/*
 * Queue names as the service sends them. Enum.valueOf maps text to a constant only by its exact
 * name, case included: "RANKED_SOLO_5x5" matches, while "ranked_solo_5x5" throws. The order of the
 * constants fixes their ordinal values.
 */
package com.dorrevel.android.data.dto;

/**
 * The queue of a league or a game, by the name the service gives it.
 */
public enum QueueType {
    CUSTOM,
    NORMAL_5x5_BLIND,
    BOT_5x5,
    BOT_5x5_INTRO,
    BOT_5x5_BEGINNER,
    BOT_5x5_INTERMEDIATE,
    NORMAL_3x3,
    NORMAL_5x5_DRAFT,
    ODIN_5x5_BLIND,
    ODIN_5x5_DRAFT,
    BOT_ODIN_5x5,
    RANKED_SOLO_5x5,
    RANKED_PREMADE_3x3,
    RANKED_PREMADE_5x5,
    RANKED_TEAM_3x3,
    RANKED_TEAM_5x5,
    BOT_TT_3x3,
    GROUP_FINDER_5x5,
    ARAM_5x5,
    ONEFORALL_5x5,
    ONEFORALL_MIRRORMODE_5x5,
    FIRSTBLOOD_1x1,
    FIRSTBLOOD_2x2,
    SR_6x6,
    URF_5x5,
    BOT_URF_5x5,
    NIGHTMARE_BOT_5x5_RANK1,
    NIGHTMARE_BOT_5x5_RANK2,
    NIGHTMARE_BOT_5x5_RANK5,
    ASCENSION_5x5,
    HEXAKILL,
    KING_PORO_5x5,
    COUNTER_PICK,
    BILGEWATER_ARAM_5x5,
    BILGEWATER_5x5;
}
