// Stand-in for TTVideoEngine's video model (R8 name com.ss.ttvideoengine.model.a_2), which can't be
// had here: the model the VOD player builds (c, the parsed video ref; f, the source JSON; p(json)
// parses it) and the engine reads (n(): whether the model describes any stream); the event logger reads
// it as the VideoModelImpl it extends.
package com.ss.ttvideoengine.model;

import org.json.JSONObject;

public final class a_2 extends VideoModelImpl {
    /** Reads the model's JSON into the video ref; without JSON the ref stays as it is. */
    public void p(JSONObject json) {
        this.f = json;
        if (json != null && c != null) {
            c.parse(json);
        }
    }

    public boolean n() {
        return c != null && !c.infos.isEmpty();
    }
}
