package com.bytedance.adsdk.expression.parser.token;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import syntax.SyntaxType;

public enum LiteralType implements SyntaxType {

    /**
     * Lookup keys are the lowercase names: "true", "false", "null".
     */
    TRUE, FALSE, NULL
    ;

    private static final Map<String,LiteralType> lookup = new HashMap<String,LiteralType>(128);

    static {
        for (LiteralType s : EnumSet.allOf(LiteralType.class)) {
            lookup.put(s.name().toLowerCase(), s);
        }
    }

    /**
     * get {@code LiteralType} by string representation
     *
     * @param  name  string representation
     * @return the {@code LiteralType}, or {@code null}
     *         when no literal found
     */
    public static LiteralType parse(String name) {
        // Matching ignores case, so "TRUE" also parses; a null name throws NullPointerException.
        return lookup.get(name.toLowerCase());
    }
}
