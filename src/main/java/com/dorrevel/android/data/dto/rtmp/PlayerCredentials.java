/*
 * Carries what one player needs to connect to a game or observe it: server and observer addresses,
 * ports, keys, handshake token and identities.
 */
package com.dorrevel.android.data.dto.rtmp;

import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("unused")
public class PlayerCredentials {

    public int    championId;

    public String encryptionKey;

    public long   gameId;

    public String handshakeToken;

    public int    lastSelectedSkinIndex;

    public boolean observer;

    public String observerEncryptionKey;

    /**
     * Only the two observer server fields take capitalised JSON keys; the rest use their Java
     * names.
     */
    @JsonProperty("ObserverServerIp")
    public String observerServerIp;

    @JsonProperty("ObserverServerPort")
    public int    observerServerPort;

    public long   playerId;

    public String serverIp;

    public int    serverPort;

    public long   summonerId;

    public String summonerName;

}
