// Stand-in for the ad template engine's node-kind marker (not served by any registry): what an
// expression node is (an operator, a literal, a call).
package node;

public interface NodeType {
}
