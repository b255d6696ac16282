/*
 * typeArgument walks the generic superclass chain to resolve a type parameter, isInflatable vets
 * the class, and the two inflate methods call its static inflate reflectively; BaseActivity and
 * BaseFragment use them in that order.
 */
package com.welsalia.base.arch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * Finds the binding class a page names as a type argument of its base class (e.g. the
 * FragmentTab1Binding of `Tab1Fragment : MyBaseFragment<FragmentTab1Binding>`, through any number of
 * generic subclasses) and inflates it through the binding's static `inflate` method.
 */
internal object BindingInflater {

    /**
     * The class bound to type parameter [index] of [base] as seen from [concrete], or null when the
     * subclasses leave it open.
     */
    fun typeArgument(concrete: Class<*>, base: Class<*>, index: Int): Class<*>? {
        // Maps each type variable met on the way to what it stands for, filled from the concrete
        // class upward.
        val bound = HashMap<TypeVariable<*>, Type>()
        var cls: Class<*>? = concrete
        while (cls != null && cls != base) {
            val superType = cls.genericSuperclass
            if (superType is ParameterizedType) {
                val params = (superType.rawType as Class<*>).typeParameters
                // Example: for Tab1Fragment : MyBaseFragment<FragmentTab1Binding> and
                // MyBaseFragment<T> : BaseFragment<T>, the first step binds T to
                // FragmentTab1Binding; the second step sees the variable T, looks it up and binds
                // VB to FragmentTab1Binding.
                superType.actualTypeArguments.forEachIndexed { i, arg ->
                    bound[params[i]] = if (arg is TypeVariable<*>) bound[arg] ?: arg else arg
                }
            }
            cls = cls.superclass
        }
        // The walk reached the top without meeting base, so base is no superclass of concrete.
        if (cls == null) return null
        // An unbound parameter, or a wildcard, array or still-open variable type, gives null.
        return rawClass(bound[base.typeParameters[index]] ?: return null)
    }

    private fun rawClass(type: Type): Class<*>? = when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as? Class<*>
        else -> null
    }

    /** True when [cls] is a binding class with the static `inflate` methods generated bindings have. */
    fun isInflatable(cls: Class<*>?): Boolean =
        cls != null && ViewBinding::class.java.isAssignableFrom(cls) &&
            cls.methods.any { it.name == "inflate" && Modifier.isStatic(it.modifiers) }

    /** `VB.inflate(inflater, parent, false)`, the way a fragment inflates its view. */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflate(
        cls: Class<*>,
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): VB {
        // getMethod throws NoSuchMethodException when cls has static inflate methods but not this
        // exact overload.
        val method = cls.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // A static call, so the receiver is null; false leaves attaching the view to the fragment
        // machinery.
        return method.invoke(null, inflater, parent, false) as VB
    }

    /** `VB.inflate(inflater)`, the way an activity inflates its content view. */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflate(cls: Class<*>, inflater: LayoutInflater): VB {
        val method = cls.getMethod("inflate", LayoutInflater::class.java)
        return method.invoke(null, inflater) as VB
    }
}
