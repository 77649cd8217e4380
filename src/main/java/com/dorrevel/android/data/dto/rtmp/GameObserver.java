/*
 * Describes one spectator of a game: account and summoner ids and names, platform, partner, pick
 * state, skin and icon.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;

@SuppressWarnings("unused")
public class GameObserver implements Serializable {

    private static final long serialVersionUID = 1L;

    public long               accountId;

    public int                badges;

    /**
     * Kept as a String; BotDifficulty holds the matching constants when a typed value is needed.
     */
    public String             botDifficulty;

    public int                lastSelectedSkinIndex;

    /**
     * Declared as Object, so it takes the raw value from the source.
     */
    public Object             locale;

    public long               originalAccountId;

    public String             orignalPlatformId;

    public String             partnerId;

    public int                pickMode;

    public int                pickTurn;

    public int                profileIconId;

    public long               summonerId;

    public String             summonerInternalName;

    public String             summonerName;

}
