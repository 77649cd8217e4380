// Stand-in for Google Analytics' Tracker: setScreenName(String) sets the screen name, send(Map)
// sends a hit, here by logging it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private String mScreenName;

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(hit);
        sent.put("&cd", mScreenName);
        Log.i("Analytics", "hit " + sent);
    }
}
