/*
 * Holds featured-game data: a list of vote entries, a data version and untyped extra data.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class FeaturedGameInfo implements Serializable {

    private static final long serialVersionUID      = 1L;

    /**
     * Starts as an empty list, so a newly constructed instance never has a null list here.
     */
    public List<?>    championVoteInfoList  = new ArrayList<Object>();

    public int                dataVersion;

    public Object             futureData;

}
