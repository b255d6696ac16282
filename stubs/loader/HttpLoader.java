// Stand-in for the video engine's HTTP loader contract (loader.HttpLoader, part of TTVideoEngine,
// which can't be had here): the engine hands a loader a URL and headers, and gets the JSON answer or
// an error back through the callback; cancel() stops a load in flight. OkHttpLoader implements it.
package loader;

import org.json.JSONObject;

import java.util.HashMap;

import errors.ErrorInfo;

public abstract class HttpLoader {
    public abstract void load(String url, HashMap headers, LoaderCallback callback);

    public abstract void cancel();

    public interface LoaderCallback {
        /** json is the parsed answer (null when unreadable); error is null on success. */
        void onResult(JSONObject json, ErrorInfo error);
    }
}
