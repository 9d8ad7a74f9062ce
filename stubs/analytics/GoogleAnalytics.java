/*
 * Stand-in for Google Analytics v4 (play-services-analytics-impl), which no registry serves: the
 * members the app calls. Trackers keep the hits they are sent in memory and send nothing anywhere.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** configResId names the tracker's XML settings, which this stand-in doesn't read. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
