// Stand-in for the ad template engine's token-kind marker (not served by any registry). The
// token kinds (TokenKind, CallKind, LiteralType) are also the kinds of the nodes built from them.
package syntax;

import node.NodeType;

public interface SyntaxType extends NodeType {
}
