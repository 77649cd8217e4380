package com.dorrevel.android.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * One server of a region: its region name, whether it is online and when that was checked.
 */
public class ServerStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    @JsonProperty("online")
    private boolean online;

    private Date time;

    public String getName() {
        return name;
    }

    public boolean online() {
        return online;
    }

    public Date getTime() {
        return time;
    }
}
