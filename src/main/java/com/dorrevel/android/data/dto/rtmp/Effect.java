/*
 * Describes one effect by id, name, game code and rune type; its category has no fixed type.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Effect implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Declared as Object, so it can take whatever value the source supplies.
     */
    public Object             categoryId;

    public int                effectId;

    public String             gameCode;

    public String             name;

    public RuneType           runeType;

}
