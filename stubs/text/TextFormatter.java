// Stand-in for a string-building helper of the ad template engine (R8 merged it under an
// obfuscated name; no registry serves it). Written from its callers in app/expression.
package text;

public final class TextFormatter {
    private TextFormatter() {
    }

    /** The value's class name followed by the message, e.g. "java.lang.Boolean" + message. */
    public static String format(Object value, String message) {
        return (value == null ? "null" : value.getClass().getName()) + message;
    }

    /** Appends text and suffix to the builder and returns the whole text, e.g. "'" + abc + "'". */
    public static String wrap(StringBuilder builder, String text, String suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }
}
