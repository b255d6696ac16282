// Stand-in for the shrunk build's string helper format.TextFormatter (an obfuscated helper class the
// tree doesn't hold): joins a label and a number for the download library's logs.
package format;

public class TextFormatter {
    public static String concat(String label, long value) {
        return label + value;
    }
}
