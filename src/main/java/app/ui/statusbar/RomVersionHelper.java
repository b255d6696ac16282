/*
 * Reads ROM version strings and takes their major numbers. readRomVersionString reads a MIUI
 * property by reflection on the hidden SystemProperties class, parseRomVersion takes the first run
 * of digits in any string, and getFlymeVersion applies it to the Flyme part of the display string.
 * romType is a shared cache that this class never sets.
 */
package app.ui.statusbar;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tells MIUI and Flyme apart by their version strings: MIUI writes "V12" into the system property
 * ro.miui.ui.version.name, Flyme writes e.g. "Flyme 8.0.5.0A" into Build.DISPLAY.
 */
public final class RomVersionHelper {

    /** 1 MIUI, 2 Flyme, 3 other; null until StatusBarUtils has detected it once. */
    public static Integer romType;

    /**
     * Finds the first run of digits anywhere, so a "V" or "Flyme " prefix is skipped.
     */
    private static final Pattern FIRST_NUMBER = Pattern.compile("(\\d+)");

    private RomVersionHelper() {
    }

    /** The MIUI version name ("V12"), or "" on other systems or when it can't be read. */
    public static String readRomVersionString() {
        try {
            // Reflection, because SystemProperties is not in the public SDK; any failure there
            // gives "".
            Class<?> props = Class.forName("android.os.SystemProperties");
            Method get = props.getMethod("get", String.class, String.class);
            // The second argument is the default, so a missing property gives "".
            Object value = get.invoke(null, "ro.miui.ui.version.name", "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The major number of a version name: "V12" gives 12, "V7.5" gives 7; no digit throws. */
    public static int parseRomVersion(String version) {
        Matcher m = FIRST_NUMBER.matcher(version);
        if (!m.find()) {
            throw new NumberFormatException("no version number in " + version);
        }
        // A run of digits too long for an int makes parseInt throw NumberFormatException as well.
        return Integer.parseInt(m.group(1));
    }

    /** The Flyme major version read from Build.DISPLAY ("Flyme 8.0.5.0A" gives 8), 0 elsewhere. */
    public static int getFlymeVersion() {
        String display = Build.DISPLAY;
        // Both checks use toLowerCase, so "FLYME" and "Flyme" match alike.
        if (TextUtils.isEmpty(display) || !display.toLowerCase().contains("flyme")) {
            return 0;
        }
        try {
            // The search starts at "flyme", so digits before it, as in "4.2 Flyme 8", are not
            // taken.
            return parseRomVersion(display.substring(display.toLowerCase().indexOf("flyme")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
