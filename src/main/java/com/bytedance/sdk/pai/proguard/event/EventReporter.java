/*
 * Singleton that sends one event per call; extra merges over params and wins on shared keys, and
 * report's event-then-category order is swapped for EventBuilder.create.
 */
package com.bytedance.sdk.pai.proguard.event;

import org.json.JSONObject;

/**
 * Sends one named SDK event with its params (and optional extra params) to the event log.
 */
public final class EventReporter {
    public static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public void report(String event, String category, JSONObject params, JSONObject extra) {
        EventBuilder.create(category, event, params).addParams(extra).send();
    }
}
