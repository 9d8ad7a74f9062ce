/* Stand-in for the comScore SDK's publisher settings (see Analytics.java). */
package com.comscore;

import java.util.HashMap;
import java.util.Map;

/**
 * Builder gathers a publisher id, a copy of the labels and a secure flag; build() keeps them,
 * unread.
 */
public final class PublisherConfiguration {
    private final String publisherId;
    private final Map<String, String> persistentLabels;
    private final boolean secureTransmission;

    private PublisherConfiguration(Builder builder) {
        publisherId = builder.publisherId;
        persistentLabels = builder.persistentLabels;
        secureTransmission = builder.secureTransmission;
    }

    public static final class Builder {
        private String publisherId;
        private Map<String, String> persistentLabels = new HashMap<>();
        private boolean secureTransmission;

        public Builder publisherId(String publisherId) {
            this.publisherId = publisherId;
            return this;
        }

        public Builder persistentLabels(Map<String, String> labels) {
            this.persistentLabels = new HashMap<>(labels);
            return this;
        }

        public Builder secureTransmission(boolean secure) {
            this.secureTransmission = secure;
            return this;
        }

        public PublisherConfiguration build() {
            return new PublisherConfiguration(this);
        }
    }
}
