// Stand-in for the ad template engine's truth helper (not served by any registry), written from
// its caller AndOperator: a template value counts as true when it is Boolean true, or the text
// "true".
package logic;

public final class BooleanUtil {
    private BooleanUtil() {
    }

    public static boolean asBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value instanceof String && Boolean.parseBoolean((String) value);
    }
}
