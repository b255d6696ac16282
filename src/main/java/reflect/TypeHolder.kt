/*
 * Captures a full generic type at run time from an anonymous subclass's type argument. The lookup
 * is done once per instance, in the property initializer.
 */
package reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A type token: a subclass names a full generic type as its type argument, and [type] gives it at
 * run time, e.g. `object : TypeHolder<MutableList<AccountData>>() {}.type` for Gson.
 */
abstract class TypeHolder<T> protected constructor() {

    /** The type argument of the subclass. */
    val type: Type = findType(javaClass)

    private companion object {
        fun findType(subclass: Class<*>): Type {
            var cls: Class<*> = subclass
            // The loop climbs from the concrete class to the class whose direct superclass is
            // TypeHolder. For example, if B extends A, and A extends TypeHolder<List<String>>, it
            // stops at A.
            while (cls.superclass != TypeHolder::class.java) {
                cls = cls.superclass ?: break
            }
            val superType = cls.genericSuperclass
            // A raw subclass, one that gives no type argument, fails here with an
            // IllegalStateException when it is constructed.
            check(superType is ParameterizedType) { "${subclass.name}: TypeHolder needs a type argument" }
            // This is the first and only type argument. In the example above it is List<String>.
            return superType.actualTypeArguments[0]
        }
    }
}
