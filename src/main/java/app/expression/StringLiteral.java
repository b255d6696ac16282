/*
 * Holds a string constant: evaluation returns the stored text unchanged, and the printed form is
 * built around single quotes.
 */
package app.expression;

import com.bytedance.adsdk.expression.parser.token.TokenKind;

import java.util.Map;

import org.json.JSONObject;

import text.TextFormatter;

import ast.Expression;

import node.NodeType;

/**
 * 字符串字面量表达式
 *
 */
public final class StringLiteral implements Expression {

    /**
     * 具体的字符串内容
     */
    public final String str;

    public StringLiteral(String str) {
        this.str = str;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> objects) {
        return str;
    }

    @Override
    public String toString() {
        return toExpressionString();
    }

    @Override
    public String toExpressionString() {
        // The printed form comes from TextFormatter.wrap, given a builder seeded with one quote,
        // the content and a closing quote. Any escaping of quotes inside str is left to that
        // helper.
        return TextFormatter.wrap(new StringBuilder("'"), str, "'");
    }

    @Override
    public NodeType getType() {
        return TokenKind.STRING;
    }

}
