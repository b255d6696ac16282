// Stand-in for the ad template engine's operator token (not served by any registry): the
// operators the tree's operator nodes use, each with its symbol as written in an expression.
package com.bytedance.adsdk.expression.parser.token;

import syntax.SyntaxType;

public enum v_2 implements SyntaxType {
    PLUS("+"),
    MINUS("-"),
    EQ("=="),
    NOT_EQ("!="),
    GT(">"),
    LT_EQ("<="),
    DOUBLE_AMP("&&");

    private final String symbol;

    v_2(String symbol) {
        this.symbol = symbol;
    }

    /** The operator's symbol, e.g. "&&". */
    public String dk() {
        return symbol;
    }
}
