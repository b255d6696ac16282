// Stand-in for a TTVideoEngine helper R8 merged under this name (util.CacheDirUtil), which can't
// be had here: the JSON-array emptiness check the engine settings holder calls.
package util;

import org.json.JSONArray;

public final class CacheDirUtil {
    private CacheDirUtil() {
    }

    /** True for null or an array without elements. */
    public static boolean isEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }
}
