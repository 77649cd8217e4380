/*
 * Describes one queued player: badges, platform, pick mode and turn, summoner names and the time
 * they joined the queue, all bound to capitalised JSON keys.
 */
package com.dorrevel.android.data.dto.rtmp;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Participant implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("Badges")
    public int                badges;

    @JsonProperty("OriginalPlatformId")
    public String             originalPlatformId;

    /**
     * PickMode's ids 0, 1 and 2 follow its declaration order, so a number read as an ordinal and
     * one looked up through byId give the same constant.
     */
    @JsonProperty("PickMode")
    public PickMode             pickMode;

    @JsonProperty("PickTurn")
    public int                pickTurn;

    @JsonProperty("SummonerInternalName")
    public String             summonerInternalName;

    @JsonProperty("SummonerName")
    public String             summonerName;

    /**
     * Queue-entry time stored as a long.
     */
    @JsonProperty("TimeAddedToQueue")
    public long               timeAddedToQueue;

}
