/*
 * Holds the app-wide objects: after starting Crashlytics through Fabric, it builds one DataDragon
 * at startup for the activities to read, and creates the analytics Tracker when it is first asked
 * for.
 */
package com.dorrevel.android;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.dorrevel.android.data.DataDragon;

import io.fabric.sdk.android.Fabric;

public class DorreVelApplication extends Application {
    private DataDragon dataDragon;
    private Tracker tracker = null;

    @Override
    public void onCreate() {
        super.onCreate(); Fabric.with(this, new Crashlytics());

        dataDragon = new DataDragon(this);
    }

    public DataDragon getDataDragon() {
        return dataDragon;
    }

    /**
     * Built on the first call from R.xml.analytics. Later calls return that same Tracker.
     */
    public Tracker getTracker() {
        if (tracker == null)
            tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.analytics);
        return tracker;
    }
}
