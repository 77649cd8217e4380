/*
 * Lists the bot difficulty levels as named constants.
 */
package com.dorrevel.android.data.dto.rtmp;

public enum BotDifficulty {
    NONE, INTRO, EASY, HARD;
}
