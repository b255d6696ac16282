/*
 * Evaluates the "-" node, subtracting the right operand from the left with Java's numeric
 * promotion. The left subtree is evaluated first, and a null from either side returns null. Unlike
 * addition there is no string case, so both values must be Numbers.
 */
package app.expression;

import com.bytedance.adsdk.expression.parser.token.v_2;

import java.util.Map;

import org.json.JSONObject;

import text.TextFormatter;

/**
 * 减法运算
 *
 */
public final class SubtractOperator extends BinaryOperator {
    public SubtractOperator() {
        super(v_2.MINUS);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> objects) {
        Object a = left.evaluate(objects);
        // A null left value short-circuits, leaving the right subtree unevaluated.
        if (a == null) {
            return null;
        }
        Object b = right.evaluate(objects);
        if (b == null) {
            return null;
        }
        // A String or Boolean operand fails here with ClassCastException.
        Number aN = (Number) a;
        Number bN = (Number) b;
        // The left operand is always the minuend: Long 10 - Float 2.5f gives Float 7.5, and Double
        // wins over every other type.
        if (aN instanceof Float) {
            float af = aN.floatValue();
            if (bN instanceof Float) {
                return af - bN.floatValue();
            } else if (bN instanceof Double) {
                return af - bN.doubleValue();
            } else if (bN instanceof Integer || bN instanceof Short || bN instanceof Byte) {
                // Short and Byte are read as int, so Float minus a Short stays a Float, while int
                // minus a Short gives an Integer.
                return af - bN.intValue();
            } else if (bN instanceof Long) {
                return af - bN.longValue();
            } else {
                throw new UnsupportedOperationException(TextFormatter.format(bN, "This type of addition operation is not supported"));
            }

        } else if (aN instanceof Double) {
            double af = aN.doubleValue();
            if (bN instanceof Float) {
                return af - bN.floatValue();
            } else if (bN instanceof Double) {
                return af - bN.doubleValue();
            } else if (bN instanceof Integer || bN instanceof Short || bN instanceof Byte) {
                return af - bN.intValue();
            } else if (bN instanceof Long) {
                return af - bN.longValue();
            } else {
                throw new UnsupportedOperationException(TextFormatter.format(bN, "This type of addition operation is not supported"));
            }

        } else if (aN instanceof Integer || aN instanceof Short || aN instanceof Byte) {
            int af = aN.intValue();
            if (bN instanceof Float) {
                return af - bN.floatValue();
            } else if (bN instanceof Double) {
                return af - bN.doubleValue();
            } else if (bN instanceof Integer || bN instanceof Short || bN instanceof Byte) {
                // When both sides are ints, the subtraction stays in int and wraps, so
                // Integer.MIN_VALUE - 1 gives Integer.MAX_VALUE.
                return af - bN.intValue();
            } else if (bN instanceof Long) {
                return af - bN.longValue();
            } else {
                throw new UnsupportedOperationException(TextFormatter.format(bN, "This type of addition operation is not supported"));
            }

        } else if (aN instanceof Long) {
            long af = aN.longValue();
            if (bN instanceof Float) {
                return af - bN.floatValue();
            } else if (bN instanceof Double) {
                return af - bN.doubleValue();
            } else if (bN instanceof Integer || bN instanceof Short || bN instanceof Byte) {
                // Long 5 - Integer 7 is computed in long and returns Long -2.
                return af - bN.intValue();
            } else if (bN instanceof Long) {
                return af - bN.longValue();
            } else {
                throw new UnsupportedOperationException(TextFormatter.format(bN, "This type of addition operation is not supported"));
            }

        } else {
            // Any other Number subclass, such as BigDecimal, ends in
            // UnsupportedOperationException.
            throw new UnsupportedOperationException(TextFormatter.format(aN, "This type of addition operation is not supported"));
        }
    }
}
