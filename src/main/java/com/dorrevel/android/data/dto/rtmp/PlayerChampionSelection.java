/*
 * Records one player's champion pick, two spell ids and skin, keyed by summoner internal name.
 */
package com.dorrevel.android.data.dto.rtmp;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PlayerChampionSelection implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("ChampionId")
    public int                championId;

    /**
     * The spell ids are longs, while the champion id is an int.
     */
    @JsonProperty("Spell1Id")
    public long               spell1Id;

    @JsonProperty("Spell2Id")
    public long               spell2Id;

    @JsonProperty("SelectedSkinIndex")
    public int                selectedSkinIndex;

    @JsonProperty("SummonerInternalName")
    public String             summonerInternalName;
}
