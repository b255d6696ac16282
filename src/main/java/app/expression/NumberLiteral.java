/*
 * Holds a numeric constant parsed from source text, choosing the narrowest boxed type that the
 * text fits.
 */
package app.expression;

import com.bytedance.adsdk.expression.parser.token.TokenKind;

import java.util.Map;

import org.json.JSONObject;

import ast.Expression;

import node.NodeType;

/**
 * 数字字面量表达式
 *
 */
public final class NumberLiteral implements Expression {
    /**
     * 具体的数值
     */
    public Number value;

    public NumberLiteral(String value) {
        // Text without a dot becomes an Integer, or a Long when it overflows int: "3000000000"
        // becomes a Long. Text beyond long range, or text with an exponent but no dot such as
        // "1e5", still throws NumberFormatException.
        if (value.indexOf('.') < 0) {
            try {
                this.value = Integer.valueOf(value);
            } catch (NumberFormatException e) {
                this.value = Long.valueOf(value);
            }
        } else {
            Float tm;
            // Text with a dot becomes a Float, so "0.1" keeps only float precision. It moves to
            // Double only when the value is too large for float, as with "1.0e39".
            this.value = tm = Float.valueOf(value);
            if (tm.isInfinite()) {
                this.value = Double.valueOf(value);
            }
        }
    }

    @Override
    public Object evaluate(Map<String, JSONObject> objects) {
        return value;
    }

    @Override
    public String toString() {
        return toExpressionString();
    }

    @Override
    public String toExpressionString() {
        return value.toString();
    }

    @Override
    public NodeType getType() {
        return TokenKind.NUMBER;
    }

}
