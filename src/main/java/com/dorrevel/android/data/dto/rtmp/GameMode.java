/*
 * Names the game modes and maps a name string to its constant.
 */
package com.dorrevel.android.data.dto.rtmp;

@SuppressWarnings("unused")
public enum GameMode {

    CLASSIC,
    ODIN,
    ARAM,
    TUTORIAL,
    ONEFORALL,
    ASCENSION,
    FIRSTBLOOD,
    KINGPORO;

    /**
     * Scans the constants in declaration order and compares names exactly and case-sensitively; an
     * unknown or null name gives null rather than an exception.
     */
    public static GameMode getByName(String name) {
        for (GameMode gameMode : values()) {
            if (gameMode.name().equals(name)) {
                return gameMode;
            }
        }

        return null;
    }

}
