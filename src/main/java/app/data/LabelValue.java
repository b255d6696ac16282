/*
 * Pairs a display text label with a numeric long value in plain public fields.
 */
package app.data;

public final class LabelValue {
    public String label;
    public long value;
    public LabelValue() {
    }
}
