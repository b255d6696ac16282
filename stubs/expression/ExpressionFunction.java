// Stand-in for the ad template engine's function interface (not served by any registry): a named
// function an expression can call, e.g. isNumeric(x) (app.event.IsNumericFunction).
package expression;

import org.json.JSONObject;

public interface ExpressionFunction {
    /**
     * @param jsonObject   the template's default data object (may be null)
     * @param modelObjects the evaluated arguments
     */
    Object evaluate(JSONObject jsonObject, Object[] modelObjects);

    /** Calls {@link #evaluate}; this is how an expression's call node runs the function. */
    default Object invoke(JSONObject jsonObject, Object[] modelObjects) {
        return evaluate(jsonObject, modelObjects);
    }
}
