// Stand-in for the ad template engine's expression-tree node interface (not served by any
// registry). Written from the callers in app/expression: every node evaluates against the
// template's data objects, prints itself back as expression text and names its kind.
package ast;

import java.util.Map;

import org.json.JSONObject;

import node.NodeType;

public interface Expression {
    /** The value of this node, with variables looked up in {@code objects}. */
    Object evaluate(Map<String, JSONObject> objects);

    /** The node written back as expression text. */
    String toExpressionString();

    NodeType getType();
}
