package com.melnovio.speedwifilibrary.api;

/** Receives the library's analytics events. */
public interface AnalyticsCallback {
    void logEvent(String action, String label);
}
