/*
 * self casts unchecked, so a subclass that declares the wrong B fails only where the result is
 * used.
 */
package ui.binding

/**
 * Base of the fluent builders of this package: B is the concrete builder, so that chained calls
 * keep its type.
 */
abstract class BaseBuilder<B : BaseBuilder<B>> {
    @Suppress("UNCHECKED_CAST")
    protected fun self(): B = this as B
}
