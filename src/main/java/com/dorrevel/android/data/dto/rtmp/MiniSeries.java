/*
 * Holds ranked promotion-series progress: wins, losses, target, progress text and time left, each
 * under a capitalised JSON key.
 */
package com.dorrevel.android.data.dto.rtmp;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class MiniSeries implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("Losses")
    public int                losses;

    /**
     * Kept as a free-form String; nothing here parses it.
     */
    @JsonProperty("Progress")
    public String             progress;

    @JsonProperty("Target")
    public int                target;

    /**
     * Remaining time in milliseconds, stored as a long.
     */
    @JsonProperty("TimeLeftToPlayMillis")
    public long               timeLeftToPlayMillis;

    @JsonProperty("Wins")
    public int                wins;

}
