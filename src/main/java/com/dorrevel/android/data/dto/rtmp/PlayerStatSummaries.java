/*
 * Groups a season's per-type stat summaries for one user; the set starts as an empty list.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class PlayerStatSummaries implements Serializable {

    private static final long serialVersionUID    = 1L;

    public int                season;

    public List<PlayerStatSummary>    playerStatSummarySet = new ArrayList<PlayerStatSummary>();

    public long               userId;

}
