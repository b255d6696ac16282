/*
 * Appends each part in order to the caller's builder, so any text already in it stays at the front
 * of the result.
 */
package textutil;

/**
 * String joining used by the SDK's URL builders: appends the parts, in order, to the given
 * builder and returns the text.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String concat(StringBuilder sb, String... parts) {
        for (String p : parts) {
            sb.append(p);
        }
        return sb.toString();
    }
}
