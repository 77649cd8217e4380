/*
 * Describes one rune page: name, creation date, whether it is current, its ids and the slot
 * entries it fills.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class RunePage implements Serializable {

    private static final long serialVersionUID = 1L;

    public Date               createDate;
    public boolean            current;
    public String             name;
    public long               pageId;
    /**
     * Declared as an int, while summoner ids elsewhere are longs.
     */
    public int                summonerId;
    public List<RuneSlot>     slotEntries      = new ArrayList<RuneSlot>();

}
