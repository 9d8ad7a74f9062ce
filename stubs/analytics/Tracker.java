/* Stand-in for Google Analytics v4's tracker (see GoogleAnalytics.java). */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {
    private String screenName;
    private final List<Map<String, String>> hits = new ArrayList<>();

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(hit);
        // The library keeps the screen name under &cd, while this stub stores it as screenName.
        sent.put("screenName", screenName);
        hits.add(sent);
    }
}
