/*
 * A single-method contract for anything that can reload its content, usable as a lambda.
 */
package listener

/** A page or list that can load its content again. */
fun interface Refreshable {
    fun refresh()
}
