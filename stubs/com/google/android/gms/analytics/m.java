// Stand-in for Google Analytics' tracker base, in the shrunken form the app calls: a(String) sets
// the screen name, a(Map) sends a hit, here by logging it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class m {
    private String mScreenName;

    public void a(String screenName) {
        mScreenName = screenName;
    }

    public void a(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(hit);
        sent.put("&cd", mScreenName);
        Log.i("Analytics", "hit " + sent);
    }
}
