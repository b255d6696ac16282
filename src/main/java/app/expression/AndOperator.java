/*
 * Evaluates "&&" to a Boolean that is never null, converting each operand with
 * BooleanUtil.asBoolean.
 */
package app.expression;

import com.bytedance.adsdk.expression.parser.token.v_2;

import java.util.Map;

import org.json.JSONObject;

import logic.BooleanUtil;

/**
 * 与运算
 *
 */
public final class AndOperator extends BinaryOperator {
    public AndOperator() {
        super(v_2.DOUBLE_AMP);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> objects) {
        Object a = left.evaluate(objects);
        // Java's && short-circuits here, so the right subtree is evaluated only when the left
        // value converts to true.
        if (BooleanUtil.asBoolean(a) && BooleanUtil.asBoolean(right.evaluate(objects))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return toExpressionString();
    }
}
