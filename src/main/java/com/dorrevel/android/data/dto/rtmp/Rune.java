/*
 * Describes one rune: name, description, tier, type, image and tooltip, and the item effects it
 * grants.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class Rune implements Serializable {

    private static final long serialVersionUID = 1L;

    public String             baseType;

    public String             description;

    // TODO: Probably a date...
    public int                duration;

    // TODO: Should be a map...
    public int                gameCode;

    public Object             imagePath;

    /**
     * Starts empty; each entry links an item to an effect.
     */
    public List<ItemEffect>   itemEffects      = new ArrayList<ItemEffect>();

    public int                itemId;

    public String             name;

    /**
     * Typed as RuneType, like Effect.runeType.
     */
    public RuneType           runeType;

    public int                tier;

    public Object             toolTip;

    public Object             uses;

}
