/*
 * onCreateView resolves VB from the subclass's type argument, inflates it against the container
 * and keeps it as the page's binding; onViewCreated then runs the status bar hook i and initView
 * in that order. Coroutines launched on the page outlive its view and stop only when the fragment
 * itself is destroyed.
 */
package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import statusbar.BarBuilder
import kotlin.coroutines.CoroutineContext

/**
 * The library's base fragment. Its view is the binding named by the type argument [VB], inflated
 * through the binding's static `inflate(LayoutInflater, ViewGroup, boolean)`; pages reach it as
 * [binding], [viewBinding], [mViewBinding] or [vdb] (the same object). It is a [CoroutineScope]
 * tied to the fragment's lifecycle, so `launch { }` runs until the fragment is destroyed.
 *
 * On view creation it calls [i] (the status bar hook) and then [initView].
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), CoroutineScope {

    /**
     * Set on each onCreateView; a recreated view replaces the previous binding.
     */
    private var _binding: VB? = null

    val binding: VB
        get() = _binding ?: throw IllegalStateException(
            "${javaClass.simpleName}: the binding is used before onCreateView"
        )
    val viewBinding: VB get() = binding
    val mViewBinding: VB get() = binding
    val vdb: VB get() = binding

    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    /**
     * Inflates the binding named by the type argument. A page whose type argument is no generated
     * binding (for example one that inflates a data binding layout by id) overrides this.
     */
    protected open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        val cls = BindingInflater.typeArgument(javaClass, BaseFragment::class.java, 0)
        // check throws IllegalStateException with this message when VB is unresolved, is not a
        // ViewBinding, or has no static inflate.
        check(BindingInflater.isInflatable(cls)) {
            "${javaClass.name}: its binding type argument ($cls) has no static inflate; override createViewBinding"
        }
        // The !! holds because isInflatable is false for null; this inflate passes attachToParent
        // as false.
        return BindingInflater.inflate(cls!!, inflater, container)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val created = createViewBinding(inflater, container)
        // Data bound layouts follow the view's LiveData; pages may still set another owner.
        if (created is ViewDataBinding) created.lifecycleOwner = viewLifecycleOwner
        _binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status bar hook runs first, so initView sees the bar already configured.
        i(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    /**
     * Whether the base gives the page the library's status bar in [i]: transparent, with the page
     * drawn under it (pages keep their own title below it, as BaseTitleLayout does). Pages that
     * paint the status bar themselves answer false.
     */
    open fun h(): Boolean = true

    /**
     * Status bar hook, called before [initView]: by default applies the library's status bar when
     * [h] says so. Pages override it to paint the status bar their own way.
     */
    open fun i(view: View, savedInstanceState: Bundle?) {
        // A detached fragment has no activity to style, so the hook does nothing.
        val host = activity ?: return
        if (h()) {
            BarBuilder.of(host).apply {
                config.fitsSystem = false
                config.colorEnabled = false
            }.apply()
        }
    }

    /** Sets up the page once its view exists. */
    open fun initView(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * Leaves the page: pops it when it sits on its manager's back stack, otherwise finishes the
     * activity hosting it (a page opened through ActivityNavigator has an activity of its own).
     */
    open fun closePage() {
        // A detached page has no activity, so closing it does nothing.
        val host = activity ?: return
        // isAdded is checked first because parentFragmentManager throws when the fragment has no
        // manager. Example: a page added with addToBackStack leaves a count of 1 and the top entry
        // is popped; the root page of its own host activity sees 0 and finishes that activity.
        if (isAdded && parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            host.finish()
        }
    }
}
