// Stand-in for the Crashlytics crash-reporting kit: no crash service is reached.
package com.crashlytics.android;

public class Crashlytics {
}
