/*
 * Identifies another player in a game by champion, summoner and numeric team id.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;

@SuppressWarnings("unused")
public class FellowPlayerInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public long               championId;

    public long               summonerId;

    public int                teamId;

    /**
     * Turns the raw teamId into a PlayerSide by delegating to PlayerSide.getById on every call;
     * nothing is cached.
     */
    public PlayerSide getTeam() {
        return PlayerSide.getById(teamId);
    }

}
