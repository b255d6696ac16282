/*
 * Evaluates "!=" as the exact opposite of the equality rules, always evaluating both subtrees
 * first.
 */
package app.expression;

import com.bytedance.adsdk.expression.parser.token.v_2;

import java.util.Map;

import org.json.JSONObject;

/**
 * 非等于比较
 *
 */
public final class NotEqualOperator extends BinaryOperator {
    public NotEqualOperator() {
        super(v_2.NOT_EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> objects) {
        Object a = left.evaluate(objects);
        Object b = right.evaluate(objects);
        // Two nulls are not unequal, so this returns false, while one null against a value returns
        // true.
        if (a == null && b == null) {
            return false;
        } else if (a == null && b != null) {
            return true;
        } else if (a != null && b == null) {
            return true;
        } else {
            // Numbers are compared by negating Logger2.numberEquals, and other values by negating
            // the left value's equals. As a result, String "1" and Integer 1 are unequal.
            if (a instanceof Number && b instanceof Number) {
                return !util.Logger2.numberEquals((Number) a, (Number) b);
            } else {
                return !a.equals(b);
            }
        }
    }
}
