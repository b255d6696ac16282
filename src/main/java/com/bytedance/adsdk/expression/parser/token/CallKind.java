/*
 * Syntax type for call tokens, with METHOD as its only kind.
 */
package com.bytedance.adsdk.expression.parser.token;

import syntax.SyntaxType;

public enum CallKind implements SyntaxType {

    METHOD

}
