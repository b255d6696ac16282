/*
 * Evaluates the "+" node of an expression tree against a map of named JSON objects that both
 * operand subtrees read from. The left subtree is evaluated first, and a null result stops
 * evaluation before the right subtree runs. If either operand is a String, the node concatenates;
 * otherwise both operands are added as numbers using Java's usual widening. All instances share a
 * per-thread StringBuilder for concatenation.
 */
package app.expression;

import com.bytedance.adsdk.expression.parser.token.v_2;

import java.util.Map;

import org.json.JSONObject;

import text.TextFormatter;

/**
 * 加法运算
 *
 */
public final class AddOperator extends BinaryOperator {
    public AddOperator() {
        super(v_2.PLUS);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> objects) {
        Object a = left.evaluate(objects);
        // A null left operand makes the whole sum null, and the right subtree is never evaluated.
        if (a == null) {
            return null;
        }
        Object b = right.evaluate(objects);
        if (b == null) {
            return null;
        }
        // Only one side needs to be a String: "a" + 1 yields "a1" and 2 + "b" yields "2b". The
        // other side is appended through StringBuilder.append(Object).
        if ((a instanceof String) || (b instanceof String)) {
            StringBuilder builder = builders.get();
            builder.append(a);
            builder.append(b);
            String str = builder.toString();
            // Clearing the builder after copying it out leaves the per-thread buffer empty for the
            // next concatenation on the same thread. Without this, each result would carry the
            // previous text.
            builder.setLength(0);
            return str;
        } else {
            // An operand that is neither a String nor a Number, such as a Boolean, fails here with
            // ClassCastException.
            Number aN = (Number) a;
            Number bN = (Number) b;
            // The result type follows Java binary promotion: Float with Long gives Float, and
            // Double with anything gives Double. Example: Float 1.5f + Integer 2 returns Float
            // 3.5.
            if (aN instanceof Float) {
                float af = aN.floatValue();
                if (bN instanceof Float) {
                    return bN.floatValue() + af;
                } else if (bN instanceof Double) {
                    return bN.doubleValue() + af;
                } else if (bN instanceof Integer || bN instanceof Short || bN instanceof Byte) {
                    return bN.intValue() + af;
                } else if (bN instanceof Long) {
                    return bN.longValue() + af;
                } else {
                    throw new UnsupportedOperationException(TextFormatter.format(bN, "This type of addition operation is not supported"));
                }

            } else if (aN instanceof Double) {
                double af = aN.doubleValue();
                if (bN instanceof Float) {
                    return bN.floatValue() + af;
                } else if (bN instanceof Double) {
                    return bN.doubleValue() + af;
                } else if (bN instanceof Integer || bN instanceof Short || bN instanceof Byte) {
                    return bN.intValue() + af;
                } else if (bN instanceof Long) {
                    return bN.longValue() + af;
                } else {
                    throw new UnsupportedOperationException(TextFormatter.format(bN, "This type of addition operation is not supported"));
                }

            } else if (aN instanceof Integer || aN instanceof Short || aN instanceof Byte) {
                int af = aN.intValue();
                if (bN instanceof Float) {
                    return bN.floatValue() + af;
                } else if (bN instanceof Double) {
                    return bN.doubleValue() + af;
                } else if (bN instanceof Integer || bN instanceof Short || bN instanceof Byte) {
                    // Two ints are added in int and wrap on overflow: Integer.MAX_VALUE + 1
                    // returns Integer.MIN_VALUE rather than a Long.
                    return bN.intValue() + af;
                } else if (bN instanceof Long) {
                    // An int plus a Long is computed in long: Integer 4 + Long 3 returns Long 7.
                    return bN.longValue() + af;
                } else {
                    throw new UnsupportedOperationException(TextFormatter.format(bN, "This type of addition operation is not supported"));
                }

            } else if (aN instanceof Long) {
                long af = aN.longValue();
                if (bN instanceof Float) {
                    return bN.floatValue() + af;
                } else if (bN instanceof Double) {
                    return bN.doubleValue() + af;
                } else if (bN instanceof Integer || bN instanceof Short || bN instanceof Byte) {
                    return bN.intValue() + af;
                } else if (bN instanceof Long) {
                    return bN.longValue() + af;
                } else {
                    throw new UnsupportedOperationException(TextFormatter.format(bN, "This type of addition operation is not supported"));
                }

            } else {
                // Any other Number subclass on either side, such as BigDecimal, ends in
                // UnsupportedOperationException.
                throw new UnsupportedOperationException(TextFormatter.format(aN, "This type of addition operation is not supported"));
            }
        }
    }

    /**
     * Each thread gets its own builder, so concurrent evaluations never share a buffer, while
     * repeated calls on one thread reuse the same instance.
     */
    public static final ThreadLocal<StringBuilder> builders = new ThreadLocal<StringBuilder>() {
        @Override
        protected StringBuilder initialValue() {
            return new StringBuilder();
        }
    };
}
