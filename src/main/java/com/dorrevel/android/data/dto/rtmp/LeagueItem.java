package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unused")
public class LeagueItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final List<String> DIVISIONS = Arrays.asList("I", "II", "III", "IV", "V");

    public int                leaguePoints;

    public int                losses;

    public MiniSeries         miniSeries;

    /**
     * The division as a roman numeral, "I" to "V".
     */
    public String             rank;

    /**
     * The division as a number: "I" gives 1 and "V" gives 5; any other text gives 0.
     */
    public int getRank() {
        return DIVISIONS.indexOf(rank) + 1;
    }
}
