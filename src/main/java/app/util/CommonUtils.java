/*
 * Gathers unrelated static helpers: comparisons between boxed numbers of mixed types, colour
 * blending done in linear light through the sRGB transfer curves, bit-gated formatting keyed on
 * logFlags, a cached process-name lookup, reads and writes of six network provider keys, a unique
 * key for crash reports, and small stream, map and preference helpers. Shared mutable state lives
 * in static fields: logFlags gates the flag helpers, lastThrottleTime backs isThrottled, and
 * rawProcessName and cachedProcessName hold the process name once found. The three duplicatelog
 * methods are the only instance members, and recordDuplicateLog runs them in order: existence
 * check, insert, then trim.
 */
package app.util;

import text.TextFormatter;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import app.AppInfo;

import com.welsalia.common.util.ErrorHandler;
import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;
import com.apm.insight.f;
import com.bytedance.common.utility.Logger;
import com.bytedance.sdk.commonsdk.api.utils.SimpleSPUtils;
import com.bytedance.sdk.pai.proguard.upload.FileEntity;
import com.bytedance.ttnet.TTNetInit;
import com.alralin.sdk.ai_common.api.model.bot.MessageObjectStringType;

import config.ConfigHolder;
import config.ConfigState;

import core.AppContextHolder;

import crash.CrashInfo;

import model.DuplicateLogEntry;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommonUtils {

    public static volatile boolean enabled = false;
    /**
     * Elapsed-realtime millis of the last isThrottled call that returned false; it starts at 0, so
     * the first call made after 600 ms of uptime is never throttled.
     */
    public static long lastThrottleTime;
    /**
     * Process name after getProcessName rewrites it; once non-null it is returned as is and never
     * recomputed.
     */
    public static String cachedProcessName;
    /** The raw process name, shared by the scans below. */
    public static String rawProcessName;

    /**
     * Bit mask read by the logWhenFlagN and printStackIfFlag1 helpers; 112 is 64 + 32 + 16, so
     * bits 4, 5 and 6 are set and bits 1, 2 and 3 are clear, which lets logWhenFlag5 and
     * logWhenFlag6 pass their check while logWhenFlag1, 2, 3 and printStackIfFlag1 do nothing.
     */
    public static int logFlags = 112;

    /**
     * Compares value < other after Java numeric promotion: Integer, Short and Byte go through
     * intValue and Long through longValue, so the int or long is widened to float before
     * comparing. Any other Number subclass, such as BigDecimal, lands in the throwing branch, and
     * so does a null other.
     */
    public static Boolean lessThanFloat(float value, Number other) {
        if (other instanceof Integer || other instanceof Short || other instanceof Byte) {
            return value < other.intValue();
        } else if (other instanceof Long) {
            return value < other.longValue();
        } else if (other instanceof Float) {
            return value < other.floatValue();
        } else if (other instanceof Double) {
            return value < ((Double)other).doubleValue();
        } else {
            throw new UnsupportedOperationException(TextFormatter.format(other,
                    "This type of addition operation is not supported"));
        }
    }

    /**
     * Dispatches on the runtime type of value, then of other, so each mix of int-like, Long, Float
     * and Double compares with ordinary Java promotion. A Float goes through lessThanFloat and a
     * String is parsed as a float first, so lessThanAny("1.5", 2) parses 1.5f and returns true. An
     * unparsable string or any other type throws UnsupportedOperationException; a null value
     * reaches the last branch, where value.getClass() throws NullPointerException.
     */
    public static Boolean lessThanAny(Object value, Number other) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            int intValue = ((Number) value).intValue();
            if (other instanceof Integer || other instanceof Short || other instanceof Byte) {
                return intValue < other.intValue();
            } else if (other instanceof Long) {
                return intValue < other.longValue();
            } else if (other instanceof Float) {
                return intValue < other.floatValue();
            } else if (other instanceof Double) {
                return intValue < ((Double)other).doubleValue();
            } else {
                throw new UnsupportedOperationException(TextFormatter.format(other,
                        "This type of addition operation is not supported"));
            }
        } else if (value instanceof Long) {
            long longValue = ((Long) value).longValue();
            if (other instanceof Integer || other instanceof Short || other instanceof Byte) {
                return longValue < other.intValue();
            } else if (other instanceof Long) {
                return longValue < other.longValue();
            } else if (other instanceof Float) {
                return longValue < other.floatValue();
            } else if (other instanceof Double) {
                return longValue < ((Double)other).doubleValue();
            } else {
                throw new UnsupportedOperationException(TextFormatter.format(other,
                        "This type of addition operation is not supported"));
            }
        } else if (value instanceof Float) {
            return lessThanFloat(((Float) value).floatValue(), other);
        } else if (value instanceof Double) {
            double doubleValue = ((Double) value).doubleValue();
            if (other instanceof Integer || other instanceof Short || other instanceof Byte) {
                return doubleValue < other.intValue();
            } else if (other instanceof Long) {
                return doubleValue < other.longValue();
            } else if (other instanceof Float) {
                return doubleValue < other.floatValue();
            } else if (other instanceof Double) {
                return doubleValue < ((Double)other).doubleValue();
            } else {
                throw new UnsupportedOperationException(TextFormatter.format(other,
                        "This type of addition operation is not supported"));
            }
        } else if (value instanceof String) {
            // Parse errors are rethrown as UnsupportedOperationException, so callers see one
            // exception type for every rejected input.
            try {
                return lessThanFloat(Float.parseFloat((String) value), other);
            } catch (NumberFormatException e) {
                throw new UnsupportedOperationException(value.getClass().getName().concat(
                        "This type of addition operation is not supported"));
            }
        } else {
            throw new UnsupportedOperationException(value.getClass().getName().concat(
                    "This type of addition operation is not supported"));
        }
    }

    /**
     * Checks bit 6 of logFlags, which the default 112 sets; when it is set, tag and message are
     * formatted as "<tag>message" and the method returns.
     */
    public static void logWhenFlag6(String tag, String message) {
        if ((logFlags >> 6 & 1) == 1) {
            String.format("<%s>%s", tag, message);
            return;
        }
    }

    /**
     * Blends two ARGB colours: the RGB channels are converted from sRGB to linear light, lerped by
     * progress and converted back. Mixing black and white at 0.5 gives linear 0.5 per channel,
     * which linearToSrgb maps to about 0.735. Each channel becomes about 187.5, rounded to 188,
     * rather than the 128 a plain sRGB lerp would give. progress is not clamped.
     */
    public static int interpolateColor(float progress, int fromColor, int toColor) {
        float highA = (Color.alpha(fromColor) / 255.0f);
        float highR = srgbToLinear(Color.red(fromColor) / 255.0f);
        float highG = srgbToLinear(Color.green(fromColor) / 255.0f);
        float highB = srgbToLinear(Color.blue(fromColor) / 255.0f);
        float lowA = (Color.alpha(toColor) / 255.0f);
        float lowR = srgbToLinear(Color.red(toColor) / 255.0f);
        float lowG = srgbToLinear(Color.green(toColor) / 255.0f);
        float lowB = srgbToLinear(Color.blue(toColor) / 255.0f);

        // progress 0 yields fromColor's channels and 1 yields toColor's; the "high" names belong
        // to fromColor and the "low" names to toColor.
        float a = (lowA - highA) * progress + highA;
        float r = (lowR - highR) * progress + highR;
        float g = (lowG - highG) * progress + highG;
        float b = (lowB - highB) * progress + highB;

        // alpha is interpolated as is, only the colour channels go through sRGB
        return Color.argb(
                /* a= */ Math.round(a * 255),
                /* r= */ Math.round(linearToSrgb(r) * 255),
                /* g= */ Math.round(linearToSrgb(g) * 255),
                /* b= */ Math.round(linearToSrgb(b) * 255)
        );
    }

    /**
     * Uses AppInfo.appId once isInitialized sees a positive id and otherwise asks
     * AppContextHolder, so the source switches as soon as appId is set.
     */
    public static String getAppIdentifier() {
        if (isInitialized()) {
            return String.valueOf(AppInfo.appId);
        } else {
            return AppContextHolder.getAppId();
        }
    }

    /**
     * Returns the resolver's stream, or null when opening throws, for example for a missing file;
     * the caller owns a non-null stream and must close it.
     */
    public static InputStream openUriInputStream(Context context, Uri uri) {
        try {
            return context.getContentResolver().openInputStream(uri);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Falls back to ConfigState.status until the app id is set and ConfigHolder returns an
     * instance; after that the result is 1 when settings.type is 0 and 0 for any other type.
     */
    public static int getConfigStatus() {
        if (!isInitialized() || ConfigHolder.getInstance(null) == null)
            return ConfigState.status;
        return ConfigHolder.getInstance(null).settings.type == 0 ? 1 : 0;
    }

    /**
     * Only dereferences appLog through getClass, so it throws NullPointerException when the
     * holder's appLog is null; initAppLogAlt does the same.
     */
    public static void initAppLog() {
        AppContextHolder.getInstance().appLog.getClass();
    }

    public static void initAppLogAlt() {
        AppContextHolder.getInstance().appLog.getClass();
    }

    /**
     * Same pattern as logWhenFlag6 on bit 2, which the default 112 leaves clear.
     */
    public static final void logWhenFlag2(String tag, String message) {
        if ((logFlags >> 2 & 1) == 1) {
            String.format("<%s>%s", tag, message);
            return;
        }
    }

    /**
     * Returns true when less than 600 ms of elapsed realtime have passed since the last
     * unthrottled call; only a false result moves lastThrottleTime, so a run of rapid calls does
     * not extend the window. Calls at 1000, 1300 and 1700 ms return false, true and false: 300 ms
     * is under the limit, and the 700 ms gap is measured from 1000, not from 1300.
     */
    public static boolean isThrottled() {
        long now = SystemClock.elapsedRealtime();
        long diff = now - lastThrottleTime;
        if (diff < 600L) {
            return true;
        }
        lastThrottleTime = now;
        return false;
    }

    /**
     * The app counts as initialized once AppInfo.appId is positive; zero or negative means it is
     * not yet set.
     */
    public static boolean isInitialized() {
        return AppInfo.appId > 0;
    }

    /**
     * Same pattern as logWhenFlag6 on bit 3, which the default 112 leaves clear.
     */
    public static final void logWhenFlag3(String tag, String message) {
        if ((logFlags >> 3 & 1) == 1) {
            String.format("<%s>%s", tag, message);
            return;
        }
    }

    /**
     * Same pattern as logWhenFlag6 on bit 5, which the default 112 sets.
     */
    public static final void logWhenFlag5(String tag, String message) {
        if ((logFlags >> 5 & 1) == 1) {
            String.format("<%s>%s", tag, message);
            return;
        }
    }

    /**
     * sRGB-to-linear transfer for one channel in 0..1: the linear segment divides by 12.92 up to
     * 0.04045, and above that the curve uses exponent 2.4. So 0.04 maps to about 0.0031 and 0.5 to
     * about 0.214. interpolateColorLinear uses this variant.
     */
    public static float srgbToLinearChannel(float colorFraction) {
        if (colorFraction <= 0.04045f) {
            return colorFraction / 12.92f;
        } else {
            return (float) Math.pow((colorFraction + 0.055f) / 1.055f, 2.4000000953674316d);
        }
    }

    /**
     * Same formula as srgbToLinearChannel, which is why interpolateColor, the method using this
     * one, agrees with interpolateColorLinear for distinct colours.
     */
    public static float srgbToLinear(float colorFraction) {
        if (colorFraction <= 0.04045f) {
            return colorFraction / 12.92f;
        } else {
            return (float) Math.pow((colorFraction + 0.055f) / 1.055f, 2.4000000953674316d);
        }
    }

    /**
     * Linear-to-sRGB transfer: below 0.0031308 it scales by 12.92; above that it raises to 1/2.4,
     * multiplies by 1.055 and subtracts 0.055, so linear 0.5 gives about 0.735.
     */
    public static float linearToSrgb(float components) {
        if (components <= 0.0031308f) {
            return components * 12.92f;
        } else {
            return (float) ((Math.pow(components, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
        }
    }

    /**
     * Reads a JSON record stored under key in a SimpleSPUtils store and rebuilds a FileEntity from
     * seven fields; file_obj_type must match a MessageObjectStringType constant name. A null key
     * returns null at once, and a missing field, malformed JSON or unknown enum name is caught and
     * also yields null.
     */
    public static FileEntity loadFileInfo(String key) {
        if (key == null) {
            return null;
        }
        String jsonString = SimpleSPUtils.getInstance("paisdk_coze_file_path").getString(key);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            return new FileEntity(
                    jsonObject.getString("file_name"),
                    Uri.parse(jsonObject.getString("file_uri")),
                    jsonObject.getString("file_path"),
                    jsonObject.getString("file_type"),
                    jsonObject.getLong("file_id"),
                    MessageObjectStringType.valueOf(jsonObject.getString("file_obj_type")),
                    jsonObject.getString("file_upload_file_id"));
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sums the map's values and skips nulls, so an empty map or one holding only nulls gives 0.0;
     * {a=1.5, b=null, c=2.0} gives 3.5. Every value must be a Float, since each element is cast to
     * Float by the loop.
     */
    public static Float sumFloatValues(HashMap map) {
        float sum = 0.0f;
        for (Float value : (Collection<Float>) map.values()) {
            if (value != null) {
                sum += value;
            }
        }
        return sum;
    }

    /**
     * Adds value to the Long stored at key and writes the sum back: with 3 stored and value 4, the
     * map holds 7 and 7 is returned. An absent key stores value itself, and a null map returns the
     * sentinel -1 without touching anything.
     */
    public static Long addToCounter(HashMap map, String key, Long value) {
        if (map == null) {
            return -1L;
        }
        Long existing = (Long) map.get(key);
        Long newValue = value;
        if (existing != null) {
            newValue = value + existing.longValue();
        }
        map.put(key, newValue);
        return newValue;
    }

    /**
     * Resolves this process's name once and caches a rewritten form. Lookup order: rawProcessName
     * if already set, then the ActivityManager entry whose pid matches Process.myPid(), then
     * /proc/<pid>/cmdline. The package name is then replaced by "p" and every ':' and '.' by '_',
     * so package x.y running process x.y:push yields "p:push" and then "p_push".
     */
    public static String getProcessName(Context context) {
        if (cachedProcessName == null) {
            String str = rawProcessName;
            if (TextUtils.isEmpty(str)) {
                boolean found = false;
                try {
                    int i = Process.myPid();
                    Iterator<ActivityManager.RunningAppProcessInfo> it = ((ActivityManager) context.getSystemService(
                            "activity")).getRunningAppProcesses().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            ActivityManager.RunningAppProcessInfo appProcess = it.next();
                            if (appProcess.pid == i) {
                                str = appProcess.processName;
                                rawProcessName = str;
                                found = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!found) {
                    // fall back to the process command line
                    str = null;
                    BufferedReader bufferedReader = null;
                    try {
                        // ISO-8859-1 maps each byte to one char, and reading stops at the first
                        // NUL or at end of file; cmdline separates arguments with NUL bytes, so
                        // only the first argument, the process name, is kept.
                        bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(
                                "/proc/" + Process.myPid() + "/cmdline"), "iso-8859-1"));
                        StringBuilder builder = new StringBuilder();
                        while (true) {
                            int read = bufferedReader.read();
                            if (read <= 0) {
                                break;
                            }
                            builder.append((char) read);
                        }
                        str = builder.toString();
                    } catch (Throwable th) {
                    }
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (Exception e2) {
                        }
                    }
                    // The cmdline result, null if reading failed, becomes rawProcessName for later
                    // calls.
                    rawProcessName = str;
                }
            }
            cachedProcessName = str.replace(context.getPackageName(), "p");
            cachedProcessName = cachedProcessName.replace(":", "_");
            cachedProcessName = cachedProcessName.replace(".", "_");
        }
        return cachedProcessName;
    }

    /**
     * Maps types 1 to 6 onto the provider keys ssids, dns, https_dns, tnc_config, tnc_etag and
     * tnc_abtest and reads that key from the network dependency, with "" as the default.
     * saveToProvider holds the same table, so reads and writes only meet while both tables match.
     * Any other type, any exception, or a non-String result returns "".
     */
    public static String getTtnetProviderString(Context context, int type) {
        Object obj = "";
        switch (type) {
            case 1:
                try {
                    obj = TTNetInit.getTTNetDepend().getProviderString(context, "ssids", "");
                } catch (Exception ex) {
                    obj = "";
                }
                break;
            case 2:
                try {
                    obj = TTNetInit.getTTNetDepend().getProviderString(context, "dns", "");
                } catch (Exception e) {
                    obj = "";
                }
                break;
            case 3:
                try {
                    obj = TTNetInit.getTTNetDepend().getProviderString(context, "https_dns", "");
                } catch (Exception e) {
                    obj = "";
                }
                break;
            case 4:
                try {
                    obj = TTNetInit.getTTNetDepend().getProviderString(context, "tnc_config", "");
                } catch (Exception e2) {
                    obj = "";
                }
                break;
            case 5:
                try {
                    obj = TTNetInit.getTTNetDepend().getProviderString(context, "tnc_etag", "");
                } catch (Exception e3) {
                    obj = "";
                }
                break;
            case 6:
                try {
                    obj = TTNetInit.getTTNetDepend().getProviderString(context, "tnc_abtest", "");
                } catch (Exception e4) {
                    obj = "";
                }
                break;
        }
        // The result is typed Object, so a provider value that is not a String is reported as "".
        if (obj instanceof String) {
            return String.valueOf(obj);
        }
        return "";
    }

    public static String appendString(StringBuilder sb, String str1, String str2) {
        return TextFormatter.wrap(sb, str1, str2);
    }

    /**
     * Writes e's trace, then its cause's trace, then the trace of that cause's cause, all into one
     * string; printStackTrace already appends "Caused by" sections, so those causes appear a
     * second time as separate traces. Returns null for null input or if writing throws.
     */
    public static String stackTraceToString(Throwable e) {
        if (e == null) {
            return null;
        }
        String res = null;
        PrintWriter pw = null;
        try {
            StringWriter sw = new StringWriter();
            pw = new PrintWriter(sw);
            e.printStackTrace(pw); //here the stacktrace gets printed to the print writer
            Throwable cause = e.getCause();
            if (cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
                if (cause != null) {
                    cause.printStackTrace(pw);
                }
            }
            res = sw.toString();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            // Closing the PrintWriter also closes the StringWriter, which has no effect on its
            // contents, and res was read before this runs.
            if (pw != null) {
                pw.close();
            }
        }
        return res;
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder(str);
    }

    /**
     * Puts str under the key for type, using the same 1-to-6 table as getTtnetProviderString, and
     * hands the map to the network dependency; an unknown type still passes an empty map. Every
     * exception, including one from the save itself, is swallowed, so a failed save leaves no
     * trace beyond the debug log line.
     */
    public static void saveToProvider(Context context, int type, String str) {
        try {
            LinkedHashMap map = new LinkedHashMap();
            switch (type) {
                case 1:
                    map.put("ssids", str);
                    break;
                case 2:
                    map.put("dns", str);
                    break;
                case 3:
                    map.put("https_dns", str);
                    break;
                case 4:
                    map.put("tnc_config", str);
                    break;
                case 5:
                    map.put("tnc_etag", str);
                    break;
                case 6:
                    map.put("tnc_abtest", str);
                    break;
            }
            if (Logger.debug()) {
                Logger.d("PushService", "saveData = " + str);
            }
            TTNetInit.getTTNetDepend().saveMapToProvider(context, map);
        } catch (Exception e) {
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * the value is readable immediately but is not yet durable when the method returns.
     */
    public static void putStringPref(SharedPreferences sharedPreferences, String str, String str2) {
        sharedPreferences.edit().putString(str, str2).apply();
    }

    /**
     * Catches Throwable rather than only IOException, so even an Error from close is dropped; a
     * null argument does nothing.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Calls the hidden android.os.FileUtils.setPermissions by reflection, since it is not in the
     * public SDK; if the class or method is absent or the call throws, the exception is ignored
     * and the permissions stay as they were.
     */
    public static void setFilePermissions(String str) {
        // path, mode 0755, and -1 for both remaining arguments
        Object[] data = new Object[4];
        data[0] = str;
        data[1] = Integer.valueOf(493);
        data[2] = Integer.valueOf(-1);
        data[3] = data[2];
        try {
            Class.forName("android.os.FileUtils").getMethod("setPermissions", String.class, int.class, int.class, int.class)
                    .invoke(null, data);
        } catch (Exception ex) {
        }
    }

    /**
     * Adds a unique_key of the form android__<f.e().a()>_<crash_time>_<crashType> to the crash
     * report. Nothing happens when crashInfo, its json or crashType is null, when crash_time is
     * missing or not positive, or when crashType.getName() is empty. The guard tests getName(),
     * while the key embeds crashType through concatenation, that is through its toString().
     */
    public static void addUniqueKeyToCrash(CrashInfo crashInfo, Header header, CrashType crashType) {
        JSONObject crashInfoJson;
        if (crashInfo == null || (crashInfoJson = crashInfo.json) == null || crashType == null) return;

        long crashTimestamp = crashInfoJson.optLong("crash_time");
        String currentThreadJson = f.e().a();

        if (crashTimestamp > 0 && !TextUtils.isEmpty(crashType.getName())) {
            try {
                String uniqueKeyValue = "android__" + currentThreadJson + "_" + crashTimestamp + "_" + crashType;

                // the key goes into the header when one is given, else into the crash data
                JSONObject json = crashInfoJson;
                // When a header is passed, the key goes only into header.a, and a null header.a
                // leaves both objects unchanged.
                if (header != null) {
                    json = header.a;
                    if (json == null) {
                        return;
                    }
                }
                json.put("unique_key", uniqueKeyValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True when str ends with any non-empty list entry; empty entries are skipped because
     * endsWith("") holds for every string. A null or empty str, or a null or empty list, returns
     * false; "app.log" against [".log"] returns true.
     */
    public static boolean endsWithAnyInList(String str, List list) {
        if (!TextUtils.isEmpty(str) && list != null && !list.isEmpty()) {
            for (String next : (List<String>) list) {
                if (!TextUtils.isEmpty(next) && str.endsWith(next)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static StringBuilder newBuilderCopy(String str) {
        return new StringBuilder(str);
    }

    /**
     * Splits str on commas and appends each non-empty piece, trimmed, unless it already ends with
     * an entry of list. "a, b,a" on an empty list adds "a", then "b", and skips the last "a". The
     * suffix test uses the untrimmed piece, and a suffix match also rejects longer names, so "ba"
     * is skipped once "a" is present.
     */
    public static void addSplitUnique(String str, CopyOnWriteArrayList list) {
        if (!TextUtils.isEmpty(str) && list != null) {
            for (String str2 : str.split(",")) {
                if (!TextUtils.isEmpty(str2) && !endsWithAnyInList(str2, list)) {
                    list.add(str2.trim());
                }
            }
        }
    }

    /**
     * Appends str, unencoded, as the anchor of a fixed troubleshooting page address.
     */
    public static String troubleshootingUrl(String str) {
        return "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat(str);
    }

    /**
     * Same pattern as logWhenFlag6 on bit 1, which the default 112 leaves clear.
     */
    public static final void logWhenFlag1(String tag, String message) {
        if ((logFlags >> 1 & 1) == 1) {
            String.format("<%s>%s", tag, message);
            return;
        }
    }

    /**
     * Prints the trace only when bit 1 of logFlags is set; with the default 112 it prints nothing,
     * and a null throwable is then never dereferenced.
     */
    public static void printStackIfFlag1(Throwable throwable) {
        if ((logFlags >> 1 & 1) == 1) {
            throwable.printStackTrace();
            return;
        }
    }

    /**
     * Same formula as linearToSrgb; interpolateColorLinear uses this variant.
     */
    public static float linearToSrgbChannel(float colorFraction) {
        if (colorFraction <= 0.0031308f) {
            return colorFraction * 12.92f;
        } else {
            return (float) ((Math.pow(colorFraction, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
        }
    }

    /**
     * Same blend as interpolateColor, through the Channel variants of the transfer functions, but
     * returns fromColor untouched when both colours are equal, which skips the conversion work
     * entirely.
     */
    public static int interpolateColorLinear(float progress, int fromColor, int toColor) {
        if (fromColor == toColor) {
            return fromColor;
        }
        float linearAlpha = Color.alpha(fromColor) / 255.0f;
        float linearRed = srgbToLinearChannel(Color.red(fromColor) / 255.0f);
        float linearGreen = srgbToLinearChannel(Color.green(fromColor) / 255.0f);
        float linearBlue = srgbToLinearChannel(Color.blue(fromColor) / 255.0f);

        float alpha = (Color.alpha(toColor) / 255.0f);
        float red = srgbToLinearChannel(Color.red(toColor) / 255.0f);
        float green = srgbToLinearChannel(Color.green(toColor) / 255.0f);
        float blue = srgbToLinearChannel(Color.blue(toColor) / 255.0f);

        float interpolatedAlpha = (alpha - linearAlpha) * progress + linearAlpha;
        float interpolatedRed = (red - linearRed) * progress + linearRed;
        float interpolatedGreen = (green - linearGreen) * progress + linearGreen;
        float interpolatedBlue = (blue - linearBlue) * progress + linearBlue;

        return Color.argb(
                /* a= */ Math.round(interpolatedAlpha * 255.0f),
                /* r= */ Math.round(linearToSrgbChannel(interpolatedRed) * 255.0f),
                /* g= */ Math.round(linearToSrgbChannel(interpolatedGreen) * 255.0f),
                /* b= */ Math.round(linearToSrgbChannel(interpolatedBlue) * 255.0f));
    }

    /**
     * Inserts entry only when no row has its key as path, then trims the table; an existing path
     * keeps its row and insert_time unchanged. With a null database, hasDuplicateLog returns
     * false, the insert does nothing, and the trim throws inside the try, so the failure goes to
     * ErrorHandler.handle().
     */
    public void recordDuplicateLog(SQLiteDatabase database, DuplicateLogEntry entry) {
        if (!hasDuplicateLog(database, entry.key)) {
            insertDuplicateLog(database, entry);
            try {
                // drops rows past the 500 newest, at most 1000 per call
                database.execSQL("delete from duplicatelog where _id in (select _id from duplicatelog order by insert_time desc limit 1000 offset 500)");
            } catch (Exception e) {
                ErrorHandler.handle();
            }
        }
    }

    /**
     * Counts rows whose path equals the argument; a null database or empty path returns false. A
     * failing query goes to ErrorHandler.handle() and also returns false, so errors read as "not
     * present".
     */
    public boolean hasDuplicateLog(SQLiteDatabase database, String path) {
        boolean exists = false;
        if (database != null && !TextUtils.isEmpty(path)) {
            int count = 0;
            try {
                Cursor cursor = database.query("duplicatelog", null, "path=?", new String[]{path}, null, null, null);
                count = cursor.getCount();
                cursor.close();
            } catch (Throwable t) {
                ErrorHandler.handle();
            }
            if (count > 0) {
                exists = true;
            }
        }
        return exists;
    }

    /**
     * Takes an Object and casts it to DuplicateLogEntry inside the try, so a wrong type is caught
     * and passed to ErrorHandler.handle() instead of propagating. The stored insert_time is what
     * the trim in recordDuplicateLog orders by.
     */
    public void insertDuplicateLog(SQLiteDatabase database, Object entry) {
        if (database != null) {
            try {
                DuplicateLogEntry logEntry = (DuplicateLogEntry) entry;
                ContentValues values = new ContentValues();
                values.put("path", logEntry.key);
                values.put("insert_time", Long.valueOf(logEntry.timestamp));
                database.insert("duplicatelog", null, values);
            } catch (Throwable t) {
                ErrorHandler.handle();
            }
        }
    }
}
