/*
 * Links an item to one effect, holding both the Effect record and its ids plus the value as text.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ItemEffect implements Serializable {

    private static final long serialVersionUID = 1L;

    public Effect             effect;

    /**
     * Stored alongside the nested effect, so it can be read even when effect is null.
     */
    public int                effectId;

    public int                itemEffectId;

    public int                itemId;

    public String             value;

}
