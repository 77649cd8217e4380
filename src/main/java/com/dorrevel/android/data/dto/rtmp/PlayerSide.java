/*
 * Maps the two team side ids to constants, 100 to BLUE and 200 to PURPLE; getById finds a side by
 * scanning every value.
 */
package com.dorrevel.android.data.dto.rtmp;

@SuppressWarnings("unused")
public enum PlayerSide {
    BLUE(100),
    PURPLE(200);

    public final int id;

    PlayerSide(int id) {
        this.id = id;
    }

    /**
     * Unknown ids return null.
     */
    public static PlayerSide getById(int id) {
        for (PlayerSide side : values()) {
            if (side.id == id) {
                return side;
            }
        }
        return null;
    }
}
