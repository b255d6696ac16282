/*
 * String, URL and stream helpers for the request layer. resolveUrl and joinUrl combine a base and
 * a target URL. fillPlaceholders and fillPlaceholdersWithArgs substitute {key} or :key segments
 * from a map, and the second also reads public fields of parameter objects through findFieldValue.
 * The stream readers drain an InputStream into memory and close it, and the blank checks, which
 * treat null as blank, guard the other methods.
 */
package com.bytedance.sdk.pai.proguard.strings;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import com.google.gson.annotations.SerializedName;
import textutil.TextFormatter;

public class StringUtils {

    /**
     * Shared zero-length arrays, which can be handed out freely because they hold nothing to
     * change.
     */
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static String resolveUrl(String baseUrl, String targetUrl) {
        // A target holding "://" after its first character is treated as absolute and returned
        // unchanged, as is any target when the base is blank.
        if (isBlank(baseUrl) || targetUrl.indexOf("://") > 0) {
            return targetUrl;
        }
        int length = targetUrl.length();
        if (length > 0) {
            int indexOfDot = targetUrl.indexOf('.');
            int indexOfSlash = targetUrl.indexOf('/');
            if (indexOfDot > 0 && indexOfDot < indexOfSlash) {
                String scheme;
                int indexOfSchemeEnd = baseUrl.indexOf("://");
                if (indexOfSchemeEnd > 0) {
                    indexOfSchemeEnd += 3;
                    scheme = baseUrl.substring(0, indexOfSchemeEnd);
                } else {
                    // A base without a scheme falls back to https.
                    scheme = "https://";
                }
                return TextFormatter.concat(new StringBuilder(), scheme, targetUrl);
            }
        }
        return joinUrl(baseUrl, targetUrl);
    }

    public static String joinUrl(String baseUrl, String targetUrl) {
        // A blank target leaves the base untouched.
        if (isNotBlank(targetUrl)) {
            boolean bothSlash = true;
            // The cases keep one slash at the join: "h/x/" + "y" and "h/x" + "/y" are
            // concatenated, while "h/x/" + "/y" drops the target's leading slash to give "h/x/y".
            boolean anySlash = baseUrl.endsWith("/") || targetUrl.startsWith("/");
            if (!baseUrl.endsWith("/") || !targetUrl.startsWith("/")) {
                bothSlash = false;
            }
            if (anySlash && !bothSlash) {
                baseUrl = baseUrl.concat(targetUrl);
            } else if (bothSlash) {
                baseUrl = new StringBuilder(baseUrl).append(targetUrl.substring(1)).toString();
            } else if (!anySlash) {
                // Neither side has a slash here; the base, "/" and the target are passed to the
                // helper in that order.
                baseUrl = androidx.camera.core.impl.utils.b.e(baseUrl, "/", targetUrl);
            }
        }
        return baseUrl;
    }

    public static final boolean isBlank(CharSequence sequence) {
        int length;
        if (sequence == null) {
            length = 0;
        } else {
            length = sequence.length();
        }
        if (length == 0) {
            return true;
        } else {
            int index = length;
            boolean allWhitespace = true;
            // Scans from the end and stops at the first non-whitespace character, so "  a" is
            // found non-blank on the first step.
            while (allWhitespace && index > 0) {
                index--;
                allWhitespace = Character.isWhitespace(sequence.charAt(index));
            }

            return allWhitespace;
        }
    }

    public static boolean isNullOrBlankString(CharSequence cs) {
        // Besides null and whitespace, the literal text "null" in any letter case also counts.
        return isBlank(cs) || "null".equalsIgnoreCase(cs.toString());
    }

    public static String fillPlaceholders(String pattern, Map<String, String> arguments, boolean forceApply) {
        String str = "";
        // A pattern of three characters or fewer, or a null or empty map, is returned unchanged,
        // with a null pattern becoming an empty string.
        if (pattern == null || pattern.length() <= 3 || arguments == null || arguments.size() <= 0) {
            return pattern == null ? str : pattern;
        }

        int cursor = 0;
        int start = pattern.indexOf('{', cursor);
        int end = start >= 0 ? pattern.indexOf('}', start + 1) : -1;
        // Brace mode applies when a closing brace follows an opening one: "/u/{id}/p" with id=7
        // gives "/u/7/p", and a key missing from the map becomes an empty string.
        if (end > 0) {
            StringBuilder body = new StringBuilder();
            while (true) {
                String value;
                String key = pattern.substring(start + 1, end);
                // With forceApply each used key is removed from the caller's map, so a repeated
                // placeholder finds its key gone and gets an empty string.
                value = forceApply ? arguments.remove(key) : arguments.get(key);
                body.append(pattern, cursor, start);
                if (value == null) {
                    value = str;
                }
                body.append(value);
                cursor = end + 1;
                start = pattern.indexOf('{', cursor);
                end = start >= 0 ? pattern.indexOf('}', start + 1) : -1;
                if (end <= 0) {
                    break;
                }
            }
            if (cursor < pattern.length()) {
                body.append(pattern.substring(cursor));
            }
            return body.toString();
        }

        // Colon mode starts searching past "://" so the scheme colon is skipped, or from 0 when
        // there is no "://". Each key runs from a colon to the next slash, so any later colon,
        // including one before a port number, opens a key.
        int tagStart = pattern.indexOf(':', pattern.indexOf("://") + 1);
        int tagEnd = tagStart > 0 ? pattern.indexOf('/', tagStart + 1) : -1;
        if (tagStart > 0) {
            StringBuilder urlBuilder = new StringBuilder();
            if (tagEnd > 0) {
                while (true) {
                    String key = pattern.substring(tagStart + 1, tagEnd);
                    String value = forceApply ? arguments.remove(key) : arguments.get(key);
                    urlBuilder.append(pattern, cursor, tagStart);
                    if (value == null) {
                        value = str;
                    }
                    urlBuilder.append(value);
                    // cursor stops on the slash rather than after it, so the slash that ended the
                    // key is copied by the next append.
                    cursor = tagEnd;
                    tagStart = pattern.indexOf(':', cursor);
                    tagEnd = tagStart >= 0 ? pattern.indexOf('/', tagStart + 1) : -1;
                    if (tagEnd <= 0) {
                        break;
                    }
                }
            }
            if (tagStart >= 0 && tagEnd < 0) {
                String key = pattern.substring(tagStart + 1);
                String value = forceApply ? arguments.remove(key) : arguments.get(key);
                urlBuilder.append(pattern, cursor, tagStart);
                if (value != null) {
                    str = value;
                }
                urlBuilder.append(str);
            } else if (cursor < pattern.length()) {
                urlBuilder.append(pattern.substring(cursor));
            }
            return urlBuilder.toString();
        }
        return pattern == null ? str : pattern;
    }

    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }

    /**
     * Uses the same two modes as fillPlaceholders, with these differences: an empty or missing map
     * value is looked up in paramValues, an empty map does not skip substitution, a null pattern
     * yields "", and a trailing slash is cut, e.g. "/u/{id}/" with id=7 gives "/u/7".
     */
    public static String fillPlaceholdersWithArgs(String pattern, Map<String, String> requestArgs, Object[] paramValues, boolean removeFlag) {
        String str = "";
        if (pattern != null) {
            if (pattern.length() <= 3) return pattern;
            int start = pattern.indexOf('{', 0);
            int end = start >= 0 ? pattern.indexOf('}', start + 1) : -1;
            if (end > 0) {
                StringBuilder body = new StringBuilder();
                int cursor = 0;
                while (true) {
                    String key = pattern.substring(start + 1, end);
                    String value = removeFlag ? requestArgs.remove(key) : requestArgs.get(key);
                    body.append(pattern, cursor, start);
                    // An empty map value falls back to a public field of the parameter objects
                    // matched by name or SerializedName.
                    if (TextUtils.isEmpty(value)) {
                        value = findFieldValue(key, paramValues);
                    }
                    if (value == null) {
                        value = str;
                    }
                    body.append(value);
                    cursor = end + 1;
                    start = pattern.indexOf('{', cursor);
                    end = start >= 0 ? pattern.indexOf('}', start + 1) : -1;
                    if (end <= 0) {
                        break;
                    }
                }
                if (cursor < pattern.length()) {
                    body.append(pattern.substring(cursor));
                }
                String result = body.toString();
                if (result.endsWith("/")) {
                    return result.substring(0, result.length() - 1);
                }
                return result;
            }
            int protocolEnd = pattern.indexOf("://");
            int queryStart = pattern.indexOf(':', protocolEnd + 1);
            int queryEnd = queryStart > 0 ? pattern.indexOf('/', queryStart + 1) : -1;
            // A final key with no trailing slash is stretched to the pattern end so the loop
            // handles it, including the fallback to parameter objects.
            if (queryStart > 0 && queryEnd < 0) queryEnd = pattern.length();
            if (queryStart > 0) {
                StringBuilder result2 = new StringBuilder();
                int cursor = 0;
                if (queryEnd > 0) {
                    while (true) {
                        String key = pattern.substring(queryStart + 1, queryEnd);
                        String value = removeFlag ? requestArgs.remove(key) : requestArgs.get(key);
                        if (TextUtils.isEmpty(value)) {
                            value = findFieldValue(key, paramValues);
                        }
                        result2.append(pattern, cursor, queryStart);
                        if (value == null) {
                            value = str;
                        }
                        result2.append(value);
                        int temp = pattern.indexOf(':', queryEnd);
                        cursor = queryEnd;
                        queryStart = temp;
                        queryEnd = temp >= 0 ? pattern.indexOf('/', queryStart + 1) : -1;
                        if (queryEnd <= 0) {
                            break;
                        }
                    }
                }
                // Reached when a later colon has no slash after it; this tail branch reads only
                // the map, not paramValues.
                if (queryStart >= 0 && queryEnd < 0) {
                    String key = pattern.substring(queryStart + 1);
                    String value = removeFlag ? requestArgs.remove(key) : requestArgs.get(key);
                    result2.append(pattern, cursor, queryStart);
                    if (value != null) {
                        str = value;
                    }
                    result2.append(str);
                } else if (cursor < pattern.length()) {
                    result2.append(pattern.substring(cursor));
                }
                String result2Str = result2.toString();
                if (result2Str.lastIndexOf('/') == result2Str.length() - 1) {
                    return result2Str.substring(0, result2Str.length() - 1);
                }
                return result2Str;
            }
            return pattern;
        }
        return str;
    }

    /**
     * Walks the parameter objects in order and returns the first non-null public field, own or
     * inherited, whose SerializedName value or Java name equals the key, as String.valueOf text.
     * Any exception, such as a null array or element, yields null just like no match.
     */
    private static String findFieldValue(String name, Object[] objects) {
        try {

            for (Object paramValue : objects) {
                Field[] fields = paramValue.getClass().getFields();
                for (Field field : fields) {
                    field.setAccessible(true);
                    SerializedName fieldAlias = field.getAnnotation(SerializedName.class);
                    if ((fieldAlias != null && fieldAlias.value().equals(name)) || field.getName().equals(name)) {
                        Object value = field.get(paramValue);
                        if (value != null) {
                            return String.valueOf(value);
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        return null;
    }

    public static String readStreamAsString(InputStream inputStream, String charsetName) throws IOException {
        if (inputStream == null) {
            return null;
        } else {
            // The whole body is buffered in memory, read 4 KB at a time.
            ByteArrayOutputStream cache = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];

            int index;
            try {
                while ((index = inputStream.read(buffer)) != -1) {
                    cache.write(buffer, 0, index);
                }
            } finally {
                // Both streams are closed even if a read fails, so this method consumes and closes
                // the caller's stream. Closing a ByteArrayOutputStream keeps its bytes, so the
                // toString below still works.
                closeQuietly(cache);
                closeQuietly(inputStream);
            }

            // An unknown charset name makes this throw UnsupportedEncodingException.
            return cache.toString(charsetName);
        }
    }


    /**
     * Follows the same reading and closing rules as readStreamAsString, but returns the raw bytes.
     */
    public static byte[] readStreamAsBytes(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return null;
        } else {
            ByteArrayOutputStream cache = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];

            int index;
            try {
                while ((index = inputStream.read(buffer)) != -1) {
                    cache.write(buffer, 0, index);
                }
            } finally {
                closeQuietly(cache);
                closeQuietly(inputStream);
            }

            return cache.toByteArray();
        }
    }

    /**
     * Close errors are swallowed, so cleanup in finally blocks cannot replace an earlier
     * exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public static byte[] gzipCompress(byte[] sourceData) throws Exception{
        // Null or empty input is returned as the same reference, uncompressed.
        Object resultBytes = sourceData;
        if (sourceData != null && sourceData.length > 0) {
            ByteArrayOutputStream tempBuffer = new ByteArrayOutputStream(8092);
            OutputStream gzipOut = new GZIPOutputStream(tempBuffer);

            try {
                gzipOut.write(sourceData);
            } finally {
                // Closing the gzip stream before toByteArray writes the remaining data and the
                // trailer; reading the buffer earlier would give a truncated stream.
                gzipOut.close();
            }

            resultBytes = tempBuffer.toByteArray();
        }

        return (byte[])resultBytes;
    }



    public static boolean isNotNullOrBlankString(CharSequence cs) {
        return !isNullOrBlankString(cs);
    }


    // "Outer$Inner rest" -> "Inner"
    public static String extractSimpleName(String s) {
        // With no '$' the index is -1 and the name starts at 0; a space must follow, otherwise
        // indexOf gives -1 and substring throws.
        int backTickPoint = s.indexOf('$');

        return s
            .substring(backTickPoint + 1, s.indexOf(' ', backTickPoint + 1))
            .trim();
    }
}
