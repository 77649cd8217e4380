/*
 * Models one game session as a Jackson-bound record: ban lists, observers, both teams, champion
 * picks, game server ports, room details, mode, type and state. Fields marked with JsonProperty
 * are read from and written to capitalised JSON keys, and the others use their Java names. Several
 * fields have no fixed type and are declared Object. Every list field is created empty, so a
 * constructed Game starts with non-null lists.
 */
package com.dorrevel.android.data.dto.rtmp;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class Game implements Serializable {

    private static final long           serialVersionUID       = 1L;

    /**
     * The JSON key is "BannedChampions"; without this annotation Jackson would look for
     * "bannedChampions".
     */
    @JsonProperty("BannedChampions")
    public List<BannedChampion>         bannedChampions        = new ArrayList<BannedChampion>();

    /**
     * Holds bare integers, unlike bannedChampions, which holds full BannedChampion records.
     */
    public List<Integer>                banOrder               = new ArrayList<Integer>();

    public List<GameObserver>           observers              = new ArrayList<GameObserver>();

    public long                         expiryTime;

    public FeaturedGameInfo             featuredGameInfo;

    /**
     * Bound to the GameMode enum, so Jackson accepts only a value that names one of its constants.
     */
    @JsonProperty("GameMode")
    public GameMode                     gameMode;

    public String                       gameState;

    // TODO: Make subclass of Object.
    public Object                       glmGameHost;

    // TODO: Make subclass of Object.
    public Object                       glmGameId;

    /**
     * The GLM port and secure port are separate ints, each mapped to its own capitalised key.
     */
    @JsonProperty("GlmPort")
    public int                          glmPort;

    @JsonProperty("GlmSecurePort")
    public int                          glmSecurePort;

    /**
     * The game id is a long, matching the gameId type in PlayerCredentials.
     */
    @JsonProperty("Id")
    public long                         id;

    @JsonProperty("JoinTimerDuration")
    public int                          joinTimerDuration;

    public int                          mapId;

    public int                          maxNumPlayers;

    public String                       name;

    public long                         optimisticLock;

    /**
     * Uses PlayerParticipant, a different type from the Participant records in teamOne and
     * teamTwo.
     */
    public PlayerParticipant            ownerSummary;

    public int                          pickTurn;

    @JsonProperty("QueueTypeName")
    public String                       queueTypeName;

    public String                       roomName;

    public String                       roomPassword;

    // TODO: Make subclass of Object.
    public Object                       statusOfParticipants;

    /**
     * teamOne and teamTwo are parallel lists; the pick outcomes for each team are the untyped
     * teamOnePickOutcome and teamTwoPickOutcome.
     */
    @JsonProperty("TeamOne")
    public List<Participant>            teamOne                = new ArrayList<Participant>();

    public Object                       teamOnePickOutcome;

    @JsonProperty("TeamTwo")
    public List<Participant>            teamTwo                = new ArrayList<Participant>();

    public Object                       teamTwoPickOutcome;

    public int                          gameTypeConfigId;

    /**
     * Kept as a raw String; GameType.getByName converts it and returns null for an unknown name.
     */
    @JsonProperty("GameType")
    public String                       gameType;

    /**
     * Held as a String, not a boolean.
     */
    public String                       spectatorsAllowed;

    public String                       terminatedCondition;

    public String                       terminatedConditionString;

    public String                       gameStateString;

    // TODO: Make subclass of Object.
    @JsonProperty("GlmHost")
    public Object                       glmHost;

    public int                          spectatorDelay;

    public int                          queuePosition;

    // TODO: Make subclass of Object.
    public Object                       passbackUrl;

    public boolean                      passwordSet;

    public String                       terminateCondition;

    // TODO: Make subclass of Object.
    public Object                       passbackDataPacket;

    /**
     * Starts empty and holds plain strings.
     */
    public List<String>          practiceGameRewardsDisabledReasons = new ArrayList<String>();

    /**
     * One entry per champion selection, read from the "PlayerChampionSelections" key.
     */
    @JsonProperty("PlayerChampionSelections")
    public List<PlayerChampionSelection> playerChampionSelections = new ArrayList<PlayerChampionSelection>();

    // TODO: Define object type.
    public List<?>               gameMutators           = new ArrayList<Object>();

}
