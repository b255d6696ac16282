// Stand-in for the RPC framework's content-type helper (com.bytedance.rpc.serialize, not served by
// any registry): the charset parameter of a Content-Type value, UTF-8 when it names none.
package com.bytedance.rpc.serialize;

public final class ContentTypeUtils {
    private ContentTypeUtils() {
    }

    public static String getCharset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String p = part.trim();
                if (p.regionMatches(true, 0, "charset=", 0, 8) && p.length() > 8) {
                    return p.substring(8).replace("\"", "").trim();
                }
            }
        }
        return "UTF-8";
    }
}
