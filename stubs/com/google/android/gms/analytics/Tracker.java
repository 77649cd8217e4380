// Stand-in for Google Analytics' Tracker (its members are in m, as the app calls them).
package com.google.android.gms.analytics;

public class Tracker extends m {
}
