/*
 * Base for two-operand nodes. A subclass fixes the operator in its constructor, and left and right
 * are public fields assigned after construction. Every subclass reports the same node type.
 */
package app.expression;

import com.bytedance.adsdk.expression.parser.token.TokenKind;
import com.bytedance.adsdk.expression.parser.token.v_2;

import ast.Expression;

import node.NodeType;

/**
 * 二元运算符表达式
 *
 */
public abstract class BinaryOperator implements Expression {
    /**
     * 操作符
     */
    public final v_2 operator;
    public Expression left;
    public Expression right;

    public BinaryOperator(v_2 operator) {
        this.operator = operator;
    }

    @Override
    public final NodeType getType() {
        return TokenKind.OPERATOR_RESULT;
    }

    @Override
    public String toString() {
        return toExpressionString();
    }

    @Override
    public final String toExpressionString() {
        // Both sides must be assigned before this is called. No parentheses are added, so nested
        // operands print flat.
        return left.toExpressionString() + operator.dk() + right.toExpressionString();
    }
}
