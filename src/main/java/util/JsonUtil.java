/*
 * Thin wrappers over one shared Gson instance that print any exception and return null, so callers
 * can't tell a failed conversion from a null result.
 */
package util;

import com.google.gson.Gson;

public final class JsonUtil {
    public static final Gson GSON = new Gson();

    public static <T> T fromJson(String content, Class<T> clz) {
        try {
            return GSON.fromJson(content, clz);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String toJson(Object object) {
        try {
            return GSON.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
