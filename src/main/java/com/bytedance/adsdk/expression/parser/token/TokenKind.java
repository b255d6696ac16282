/*
 * Syntax types that classify expression tokens, from operator results and brackets to constants.
 */
package com.bytedance.adsdk.expression.parser.token;

import syntax.SyntaxType;

public enum TokenKind implements SyntaxType {
    OPERATOR_RESULT,
    BRACKET,
    VARIABLE,
    PROPERTY,
    METHOD,

    STRING,
    NUMBER,
    TYPE,
    // 枚举名称
    TYPE_ENUM,
    // 枚举值
    ENUM,
    // 常量其他
    CONSTANT
}
