/*
 * onCreate finds the binding class from the subclass's type argument, inflates it, ties
 * data-binding layouts to this activity and sets it as content before initView runs. Coroutines
 * launched on the activity share lifecycleScope's context.
 */
package com.welsalia.base.arch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * The library's base activity. Its content is the binding named by the type argument [VB]
 * (inflated through the binding's static `inflate(LayoutInflater)`), and it is a [CoroutineScope]
 * tied to its lifecycle, so pages and helpers can `launch` on it; those coroutines end with the
 * activity.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), CoroutineScope {

    /**
     * Stays null until onCreate, and stays null for good when createViewBinding gives null.
     */
    private var _binding: VB? = null

    /** The content binding; there is none when [createViewBinding] gives null. */
    val mViewBinding: VB
        get() = _binding ?: throw IllegalStateException(
            "${javaClass.simpleName} has no view binding (before onCreate, or its type argument names no binding class)"
        )

    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    /**
     * Inflates the binding of the type argument, or gives null when it names no binding class (an
     * activity that sets its content itself, such as a fragment host).
     */
    protected open fun createViewBinding(): VB? {
        // Index 0 is VB; a subclass that leaves VB generic or names a non-binding class gets null
        // here or from the next check.
        val cls = BindingInflater.typeArgument(javaClass, BaseActivity::class.java, 0)
        if (!BindingInflater.isInflatable(cls)) return null
        // The !! holds because isInflatable is false for null.
        return BindingInflater.inflate(cls!!, layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = createViewBinding()
        if (binding != null) {
            _binding = binding
            // Data bound layouts follow this activity's LiveData.
            if (binding is ViewDataBinding) binding.lifecycleOwner = this
            setContentView(binding.root)
        }
        // Runs with or without a binding; without one, initView is where the subclass sets its own
        // content.
        initView(savedInstanceState)
    }

    /** Sets up the page once its content view is in place. */
    open fun initView(savedInstanceState: Bundle?) {
    }
}
