/*
 * Stands in the tree for a bare operator token and cannot itself be evaluated.
 */
package app.expression;

import com.bytedance.adsdk.expression.parser.token.v_2;

import java.util.Map;

import org.json.JSONObject;

import ast.Expression;

import node.NodeType;

/**
 * 这个类型的表达式只表示一个操作符，本身并不负责逻辑运算
 *
 */
public final class OperatorNode implements Expression {

    /**
     * 操作符
     */
    public final v_2 operator;

    public OperatorNode(v_2 operator) {
        this.operator = operator;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> objects) {
        // Evaluation always throws, so any tree still holding this node fails when it is run.
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return toExpressionString();
    }

    @Override
    public String toExpressionString() {
        return operator.dk();
    }

    @Override
    public NodeType getType() {
        // The operator itself serves as the node type, so callers can identify which operator this
        // node holds by comparing getType with v_2 values.
        return operator;
    }
}
