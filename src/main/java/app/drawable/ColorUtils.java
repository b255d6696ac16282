/*
 * Turns CSS-style color strings (#rgb, #rrggbb, #aarrggbb, rgba(...), transparent) into packed
 * ARGB ints, and parses a linear-gradient-style string into a GradientSpec. parseGradient splits
 * its argument list at the first comma into an angle and a list of stops. It then feeds each
 * stop's color text back through parseColor and each percentage into a positions array. Any
 * failure while parsing a gradient ends as a null result, not an exception.
 */
package app.drawable;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.text.TextUtils;

import com.welsalia.common.util.NumberUtils;

public final class ColorUtils {
    /**
     * Falls back to opaque black for empty input.
     */
    public static int parseColor(String color) {
        return parseColor(color, Color.BLACK);
    }

    public static int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        // Only the exact lowercase word "transparent" is recognised here.
        if (color.equals("transparent")) {
            return Color.TRANSPARENT;
        }
        if (color.charAt(0) == '#' && color.length() == 4) {
            // Expand "#rgb" to "#rrggbb"
            StringBuilder val = new StringBuilder("#");
            // Each hex digit is doubled, so "#f0a" becomes "#ff00aa".
            char[] chars = color.toCharArray();
            for (int i = 1; i < chars.length; i++) {
                val.append(chars[i]).append(chars[i]);
            }
            return Color.parseColor(val.toString());
        } else if (color.charAt(0) == '#' && color.length() == 7) {
            return Color.parseColor(color);
        } else if (color.charAt(0) == '#' && color.length() == 9) {
            return Color.parseColor(color);
        } else if (color.startsWith("rgba")) {
            String cronColor = color.substring(color.indexOf("(") + 1, color.indexOf(")"));
            String[] splits = cronColor.split(",");
            // Any count of components other than four returns defaultColor.
            if (splits != null && splits.length == 4) {
                float r = Float.parseFloat(splits[0]);
                float g = Float.parseFloat(splits[1]);
                float b = Float.parseFloat(splits[2]);
                float a = Float.parseFloat(splits[3]);
                // Only alpha is scaled from 0..1 to 0..255 with rounding; r, g and b are read as
                // 0..255 and truncated. For rgba(255,0,0,0.5), aa = (int)(127.5 + 0.5) = 128,
                // which gives 0x80FF0000.
                int aa = (int) (a * 255f + 0.5f);

                return ((aa) << 24) |
                        ((int) (r) << 16) |
                        ((int) (g) << 8) |
                        ((int) (b)) |
                        (0);
            }
            return defaultColor;
        }
        // Strings matching none of the forms, such as other color names, give black rather than
        // defaultColor.
        return Color.BLACK;
    }

    public static GradientSpec parseGradient(String content) {
        try {
            if (TextUtils.isEmpty(content)) {
                return null;
            }
            // Keeps the text between the first "(" and the last ")", so closing parentheses of
            // nested rgba(...) stops stay intact.
            content = content.substring(content.indexOf("(") + 1, content.lastIndexOf(")"));
            if (TextUtils.isEmpty(content)) {
                return null;
            }
            // One stop is counted per "%" sign, so a stop without a percentage is not counted.
            int totalCount = TextUtils.isEmpty(content) ? 0 : getContentCount(content);
            // The first comma ends the angle; with no comma, substring throws and the outer catch
            // returns null.
            int stripIndex = content.indexOf(",");
            String strip = content.substring(0, stripIndex);
            Orientation orientation;
            try {
                int degree;
                if (strip.contains("deg")) {
                    degree = Integer.parseInt(strip.substring(0, strip.length() - "deg".length()).trim());
                } else {
                    degree = Integer.parseInt(strip);
                }

                // Only these five angles have their own orientation; any other number gives
                // BOTTOM_TOP, while text that does not parse, such as "to right", lands in the
                // catch and gives LEFT_RIGHT.
                if (degree == 90) {
                    orientation = Orientation.LEFT_RIGHT;
                } else if (degree == 180) {
                    orientation = Orientation.TOP_BOTTOM;
                } else if (degree == 270) {
                    orientation = Orientation.RIGHT_LEFT;
                } else if (degree == 135) {
                    orientation = Orientation.TL_BR;
                } else if (degree == 45) {
                    orientation = Orientation.BL_TR;
                } else {
                    orientation = Orientation.BOTTOM_TOP;
                }
            } catch (Exception e) {
                orientation = Orientation.LEFT_RIGHT;
            }
            GradientSpec spec = new GradientSpec();
            spec.orientation = orientation;
            String subGradients = content.substring(stripIndex + 1);
            int[] colors = new int[totalCount];
            float[] positions = new float[totalCount];
            // Trace for "90deg, #ff0000 0%, #0000ff 100%": the stops text is " #ff0000 0%, #0000ff
            // 100%". The first '%' is at index 10, so the stop is "#ff0000 0%", its color ends at
            // the space, and its position is 0. Skipping index+2 leaves " #0000ff 100%", whose
            // position is 1.0.
            for (int i = 0; i < totalCount; i++) {
                int index = subGradients.indexOf("%");
                String subGradient = subGradients.substring(0, index + 1).trim();
                int subStripIndex;
                // An rgba color holds commas and may hold spaces, so its end is taken from the
                // closing parenthesis instead of the first space.
                if (subGradient.contains("rgba")) {
                    subStripIndex = subGradient.indexOf(")") + 1;
                } else {
                    subStripIndex = subGradient.indexOf(" ") + 1;
                }
                String colorHex = subGradient.substring(0, subStripIndex).trim();
                int color = parseColor(colorHex);
                colors[i] = color;
                String positionString = subGradient.substring(
                        subStripIndex, subGradient.indexOf("%")).trim();
                float position = NumberUtils.parseFloat(0, positionString) / 100f;
                positions[i] = position;
                // index + 2 skips the '%' and the comma after it; when nothing follows, the loop
                // ends early.
                if (subGradients.length() > index + 2) {
                    subGradients = subGradients.substring(index + 2);
                } else {
                    break;
                }
            }   // for i

            // A gradient needs at least two stops; with fewer, null is returned even though the
            // loop ran.
            if (totalCount < 2) {
                return null;
            }
            spec.colors = colors;
            spec.positions = positions;
            return spec;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Counts '%' characters across the whole argument list, angle included.
     */
    private static int getContentCount(String content) {
        int count = 0;
        for (int i = 0; i < content.length(); i++) {
            if (content.charAt(i) == '%') {
                count++;
            }
        }
        return count;
    }

    /**
     * colors and positions are parallel arrays of the same length, and positions are fractions in
     * which 100% is 1.0.
     */
    public static final class GradientSpec {
        public int[] colors;
        public float[] positions;
        public Orientation orientation;
    }
}
