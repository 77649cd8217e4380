package com.dorrevel.android.data.dto.rtmp;

/**
 * The PickMode determines what state the current participant is inside the game.
 */
@SuppressWarnings("unused")
public enum PickMode {
    /**
     * Each id equals its ordinal. Keep the order or numeric binding by ordinal will diverge from
     * id.
     */
    NOT_PICKING(0), 
    DONE(1), 
    ACTIVE(2);

    public final int id;

    PickMode(int id) {
        this.id = id;
    }

    /**
     * Unknown ids return null, so callers must handle null.
     */
    public static PickMode byId(int id) {
        for (PickMode pickMode : values()) {
            if (pickMode.id == id) {
                return pickMode;
            }
        }

        return null;
    }
}
