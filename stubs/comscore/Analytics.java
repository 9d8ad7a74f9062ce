/*
 * Stand-in for the comScore analytics SDK, which no registry serves: the members the app calls,
 * keeping the configuration and the view events in memory and sending nothing anywhere.
 */
package com.comscore;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Analytics {
    private static final Configuration configuration = new Configuration();
    private static final List<Map<String, String>> viewEvents = new ArrayList<>();
    private static boolean started;

    private Analytics() {
    }

    public static Configuration getConfiguration() {
        return configuration;
    }

    public static synchronized void start(Context context) {
        started = true;
    }

    public static synchronized void notifyViewEvent(Map<String, String> labels) {
        if (started) {
            viewEvents.add(labels);
        }
    }
}
