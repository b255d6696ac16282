/*
 * An expression function that returns true when the first model object's string form parses as a
 * Double. It returns false when there are no model objects or the parse fails.
 */
package app.event

import expression.ExpressionFunction
import org.json.JSONObject

class IsNumericFunction : ExpressionFunction {
    override fun evaluate(jsonObject: JSONObject?, modelObjects: Array<out Any?>?): Any {
        val nul = if (modelObjects.isNullOrEmpty()) false else {
            try {
                // A null first element becomes "null", which fails to parse and gives false. Forms
                // like "1e3" or "NaN" parse and give true.
                java.lang.Double.parseDouble(modelObjects[0].toString())
            } catch (e: NumberFormatException) {
                return false
            }
            true
        }
        return nul
    }
}
