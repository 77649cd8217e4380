/*
 * Names the game types and maps a name string to its constant.
 */
package com.dorrevel.android.data.dto.rtmp;

@SuppressWarnings("unused")
public enum GameType {

    CUSTOM_GAME,
    TUTORIAL_GAME,
    MATCHED_GAME,
    COOP_VS_AI_GAME,
    RANKED_GAME,
    NORMAL_GAME,
    PRACTICE_GAME;

    /**
     * Uses a linear scan with exact, case-sensitive name matching and returns null for an unknown
     * or null name; valueOf would throw instead.
     */
    public static GameType getByName(String name) {
        for (GameType gameType : values()) {
            if (gameType.name().equals(name)) {
                return gameType;
            }
        }

        return null;
    }

}
