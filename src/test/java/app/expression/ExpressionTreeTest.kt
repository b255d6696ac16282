/*
 * Builds a ternary expression tree by hand, setting each binary node's operands through op, then
 * checks its value and its rendered text. Changing one operand afterwards flips the condition
 * without rebuilding the tree.
 */
package app.expression

import android.app.Application
import ast.Expression
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A hand-built tree for (1 + 2 == 3 && isNumeric('4.5')) ? 'p' + 10 : 0 evaluates to "p10". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpressionTreeTest {

    /**
     * Returns the node itself, so calls can nest to build subtrees inline.
     */
    private fun <T : BinaryOperator> op(node: T, l: Expression, r: Expression) = node.apply { left = l; right = r }

    @Test
    fun mixedTreeGivesItsValue() {
        val sum = op(AddOperator(), NumberLiteral("1"), NumberLiteral("2"))
        val isNumeric = FunctionCall("isNumeric").apply { args = arrayOf(StringLiteral("4.5")) }
        val cond = op(AndOperator(), op(EqualsOperator(), sum, NumberLiteral("3")), isNumeric)
        val tree = TernaryOperator().apply {
            condition = cond
            trueBranch = op(AddOperator(), StringLiteral("p"), NumberLiteral("10"))
            falseBranch = NumberLiteral("0")
        }

        // 1 + 2 equals 3 and isNumeric holds for 4.5, so the true branch joins p and 10 into p10.
        assertEquals("p10", tree.evaluate(emptyMap()))
        assertEquals("1+2==3&&isNumeric('4.5',)?'p'+10:0", tree.toExpressionString())
        // 1 + 2 == 4 makes the condition false and the else branch answers.
        (cond.left as EqualsOperator).right = NumberLiteral("4")
        // The else branch gives the number literal as an Int, not a string.
        assertEquals(0, tree.evaluate(emptyMap()))
    }
}
