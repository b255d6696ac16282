// Stand-in for the ad template engine's call context (not served by any registry): the name and
// the evaluated arguments of the function call being made (set by FunctionCall).
package context;

public final class FunctionContext {
    public String name;
    public Object[] args;
}
