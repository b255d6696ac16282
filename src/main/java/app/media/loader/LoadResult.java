/*
 * Mutable result record; the error code and offsets default to -1, and the message and JSON
 * default to null.
 */
package app.media.loader;

import org.json.JSONObject;

public final class LoadResult {
    public int errorCode = -1;
    public String key;
    public long startOffset = -1;
    public long endOffset = -1;
    public String message = null;
    public JSONObject json = null;
}
