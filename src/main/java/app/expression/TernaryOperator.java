/*
 * Evaluates "condition ? trueBranch : falseBranch", evaluating only the branch the condition
 * selects. All three subtrees must be set before evaluation or printing.
 */
package app.expression;

import com.bytedance.adsdk.expression.parser.token.TokenKind;

import java.util.Map;

import org.json.JSONObject;

import ast.Expression;

import node.NodeType;

/**
 * 三目运算符
 * <p>
 * <p>
 * a?6:8
 *
 */
public final class TernaryOperator implements Expression {
    /**
     * 条件表达式
     */
    public Expression condition;
    /**
     * true则执行的表达式
     */
    public Expression trueBranch;
    /**
     * false则执行的表达式
     */
    public Expression falseBranch;

    @Override
    public Object evaluate(Map<String, JSONObject> objects) {
        Object a = condition.evaluate(objects);
        // A null condition makes the result null, and neither branch is evaluated.
        if (a == null) {
            return null;
        }
        // The condition must evaluate to a Boolean. A number or string fails with
        // ClassCastException rather than being treated as true or false.
        if ((Boolean) a) {
            return trueBranch.evaluate(objects);
        } else {
            return falseBranch.evaluate(objects);
        }
    }

    @Override
    public String toString() {
        return toExpressionString();
    }

    @Override
    public String toExpressionString() {
        // The parts are joined without parentheses, so a?6:8 prints back exactly as a?6:8, and
        // nested ternaries print flat.
        StringBuilder builder = new StringBuilder();
        builder.append(condition.toExpressionString());
        builder.append("?");
        builder.append(trueBranch.toExpressionString());
        builder.append(":");
        builder.append(falseBranch.toExpressionString());
        return builder.toString();
    }

    @Override
    public NodeType getType() {
        return TokenKind.OPERATOR_RESULT;
    }
}
