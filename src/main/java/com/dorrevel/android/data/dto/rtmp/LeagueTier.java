/*
 * Lists the ranked tiers from lowest to highest, in declaration order.
 */
package com.dorrevel.android.data.dto.rtmp;

@SuppressWarnings("unused")
public enum LeagueTier {
    UNRANKED, 
    BRONZE, 
    SILVER, 
    GOLD, 
    PLATINUM, 
    DIAMOND,
    MASTER,
    CHALLENGER;

    /**
     * Unlike the other getByName methods, this one throws on unknown or null input instead of
     * returning null.
     */
    public static LeagueTier getByName(String name) {
        return LeagueTier.valueOf(name);
    }
}
