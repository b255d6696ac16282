/*
 * Assembles one event as the JSON object {"category", "event", "params"} and sends it by writing
 * its text to DebugLogger under the tag "Event". Params from create, put and addParams merge into
 * one object, a later key replacing an earlier one.
 */
package com.bytedance.sdk.pai.proguard.event;

import com.bytedance.sdk.pai.utils.DebugLogger;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * One SDK event (category, name, params) put together by its caller and sent to the event log.
 */
public final class EventBuilder {
    private final String category;
    private final String event;
    private final JSONObject params;

    private EventBuilder(String category, String event, JSONObject params) {
        this.category = category == null ? "" : category;
        // event is kept even when null; JSONObject.put with a null value removes the key, so build
        // then yields no "event" entry.
        this.event = event;
        // A given params object is used itself, not copied, so put and addParams also change the
        // caller's JSONObject.
        this.params = params == null ? new JSONObject() : params;
    }

    public static EventBuilder create(String category, String event, JSONObject params) {
        return new EventBuilder(category, event, params);
    }

    public EventBuilder put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (Exception ignored) {
            // a key of null: left out
        }
        return this;
    }

    public EventBuilder addParams(JSONObject more) {
        if (more != null) {
            for (Iterator<String> it = more.keys(); it.hasNext(); ) {
                String k = it.next();
                put(k, more.opt(k));
            }
        }
        return this;
    }

    public EventBuilder withParams(JSONObject more) {
        return addParams(more);
    }

    public JSONObject build() {
        JSONObject out = new JSONObject();
        try {
            out.put("category", category);
            out.put("event", event);
            out.put("params", params);
        } catch (Exception ignored) {
            // not reached: keys are fixed
        }
        return out;
    }

    public void send() {
        DebugLogger.info("Event", build().toString());
    }
}
