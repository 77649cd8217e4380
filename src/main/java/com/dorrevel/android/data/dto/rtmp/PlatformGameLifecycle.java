/*
 * Wraps a game with the state needed to enter it: the Game record, its name, the player's
 * credentials and the reconnect delay, plus untyped connectivity, reward and modification fields.
 */
package com.dorrevel.android.data.dto.rtmp;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@SuppressWarnings("unused")
public class PlatformGameLifecycle implements Serializable {

    private static final long   serialVersionUID = 1L;

    public Object               connectivityStateEnum;

    @JsonProperty("Game")
    public Game                 game;

    @JsonProperty("GameName")
    public String               gameName;

    public Object               gameSpecificLoyaltyRewards;

    public Object               lastModifiedDate;

    /**
     * Holds the server address and keys used to join this game.
     */
    @JsonProperty("PlayerCredentials")
    public PlayerCredentials    playerCredentials;

    @JsonProperty("ReconnectDelay")
    public int                  reconnectDelay;

}
