/*
 * Evaluates ">" by passing both operand values to Logger2.greaterThan, returning null when either
 * side is null.
 */
package app.expression;

import com.bytedance.adsdk.expression.parser.token.v_2;

import java.util.Map;

import org.json.JSONObject;

import util.Logger2;

/**
 * 大于号比较
 *
 */
public final class GreaterThanOperator extends BinaryOperator {
    public GreaterThanOperator() {
        super(v_2.GT);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> objects) {
        Object a = left.evaluate(objects);
        if (a == null) {
            return null;
        }
        Object b = right.evaluate(objects);
        if (b == null) {
            return null;
        }
        // The right value is cast to Number, so a String on the right fails with
        // ClassCastException; the left value is passed uncast.
        return Logger2.greaterThan(a, (Number) b);
    }
}
