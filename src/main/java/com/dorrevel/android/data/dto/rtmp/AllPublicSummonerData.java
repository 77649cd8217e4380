/*
 * Bundles the public parts of one summoner's profile: base identity, default spells, region, spell
 * book, level and talent points, each as its own nested record.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;

@SuppressWarnings("unused")
public class AllPublicSummonerData implements Serializable {

    private static final long serialVersionUID = 1L;

    public BasePublicSummoner summoner;

    public SummonerDefaultSpells summonerDefaultSpells;

    public String region;

    public RunePageBook spellBook;

    public SummonerLevel summonerLevel;

    public SummonerLevelAndPoints summonerLevelAndPoints;

    public SummonerMasteriesAndPoints summonerTalentsAndPoints;

}
