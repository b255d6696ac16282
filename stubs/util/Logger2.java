// Stand-in for the ad template engine's expression helper (R8 merged it under an obfuscated name;
// no registry serves it). Written from its callers in app/expression: numeric "greater than" and
// numeric equality, and the table of functions an expression can call by name.
package util;

import com.bytedance.adsdk.expression.error.ProblemException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.event.IsNumericFunction;
import expression.ExpressionFunction;

public final class Logger2 {
    private Logger2() {
    }

    /** Functions by the name an expression calls them with. */
    public static final Map<String, ExpressionFunction> functions = new ConcurrentHashMap<>();

    static {
        functions.put("isNumeric", new IsNumericFunction());
    }

    /** The function called {@code name}; an unknown name throws ProblemException. */
    public static ExpressionFunction getFunction(String name) {
        ExpressionFunction function = functions.get(name);
        if (function == null) {
            throw new ProblemException("unknown function", name);
        }
        return function;
    }

    /**
     * a > b. Whole numbers compare exactly as long; otherwise both compare as double. A String a
     * is read as a number; anything else throws UnsupportedOperationException.
     */
    public static boolean greaterThan(Object a, Number b) {
        Number an;
        if (a instanceof Number) {
            an = (Number) a;
        } else if (a instanceof String) {
            try {
                an = Double.valueOf((String) a);
            } catch (NumberFormatException e) {
                throw new UnsupportedOperationException(a + " is not a number");
            }
        } else {
            throw new UnsupportedOperationException(
                    (a == null ? "null" : a.getClass().getName()) + " is not a number");
        }
        if (isWhole(an) && isWhole(b)) {
            return an.longValue() > b.longValue();
        }
        return an.doubleValue() > b.doubleValue();
    }

    /**
     * a == b by value: whole numbers compare as long, Float against Float/whole as float (so
     * 0.1f == 0.1f), anything with a Double as double. Integer 2 equals Long 2 and Float 2.0.
     */
    public static boolean numberEquals(Number a, Number b) {
        if (isWhole(a) && isWhole(b)) {
            return a.longValue() == b.longValue();
        }
        if (a instanceof Double || b instanceof Double) {
            return a.doubleValue() == b.doubleValue();
        }
        return a.floatValue() == b.floatValue();
    }

    static boolean isWhole(Number n) {
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte;
    }
}
