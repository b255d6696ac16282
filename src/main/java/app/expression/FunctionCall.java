/*
 * Evaluates a named function call. Each argument subtree is evaluated in order and the values are
 * gathered into an array. The function returned by Logger2.getFunction for the name is then
 * invoked with the map's "default_key" entry and that array.
 */
package app.expression;

import util.Logger2;

import com.bytedance.adsdk.expression.parser.token.CallKind;

import java.util.Map;

import org.json.JSONObject;

import ast.Expression;

import context.FunctionContext;

import node.NodeType;

/**
 * 函数方法调调用
 *
 */
public final class FunctionCall implements Expression {
    /**
     * 函数名
     */
    public final String name;
    /**
     * 参数表达式列表
     */
    public Expression[] args;

    /**
     * 上下文
     */
    public FunctionContext functionContext;

    public FunctionCall(String name) {
        this.name = name;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> objects) {
        // A new FunctionContext replaces the field on every evaluation, so the field holds only
        // the name and arguments of the latest call.
        functionContext = new FunctionContext();
        functionContext.name = name;
        // args must be assigned before evaluation: a null array fails here, while a null entry
        // just leaves a null argument in that slot.
        Object[] argsObjects = new Object[args.length];
        for (int i = 0; i < argsObjects.length; i++) {
            Expression a = args[i];
            if (a != null) {
                argsObjects[i] = a.evaluate(objects);
            }
        }
        functionContext.args = argsObjects;
        return Logger2.getFunction(name).invoke(objects.get("default_key"), argsObjects);
    }

    @Override
    public String toExpressionString() {
        StringBuilder builder = new StringBuilder();
        builder.append(name);
        builder.append("(");
        if (args != null && args.length > 0) {
            for (int i = 0; i < args.length; i++) {
                // Each argument is followed by a comma, so a call f with arguments a and b prints
                // as f(a,b,). A null entry in args fails here.
                builder.append(args[i].toExpressionString());
                builder.append(",");
            }
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public NodeType getType() {
        return CallKind.METHOD;
    }
}
