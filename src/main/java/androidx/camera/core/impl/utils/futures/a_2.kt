/*
 * Adapts the single held object n to four callback interfaces, so one instance can be passed where
 * a future resolver, a function, a refreshable or an activity-result callback is expected. Each
 * override casts n to the type its interface needs and then forwards the call. An instance must
 * therefore only be used through the interface that matches what n is, because any other method
 * throws ClassCastException.
 */
package androidx.camera.core.impl.utils.futures

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.CameraController
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.welsalia.base.arch.list.BaseListActivity
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import future.FutureSource
import listener.Refreshable

class a_2(@JvmField val n: Any) : CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>, Refreshable,
    ActivityResultCallback<Any?> {
    override fun attachCompleter(p0: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // CallbackToFutureAdapter uses whatever this returns as the future's debug tag.
        return Futures.a(n as FutureSource<Any?>, p0)
    }

    //Function
    override fun apply(p0: Any?): Any? {
        return CameraController.b(n as CameraController, p0 as ProcessCameraProvider)
    }

    //refresh
    override fun refresh() {
        val activity = n as BaseListActivity<*>
        (activity.viewModel as BaseListViewModel<*>).refresh()
    }

    //ActivityResultCallback
    override fun onActivityResult(p0: Any?) {
        n as AhzyVipFragment.VipResultLauncherLifecycleObserver
        p0 as ActivityResult
        if (p0.resultCode == Activity.RESULT_OK) {
        }
    }
}
