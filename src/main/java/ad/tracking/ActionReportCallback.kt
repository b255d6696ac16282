/*
 * Receives the result of an asynchronous action report RPC and does nothing on either success or
 * failure, so nothing is logged or retried.
 */
package ad.tracking

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.bytedance.sdk.pai.idl.model.ActionReportResponse

class ActionReportCallback : RpcCallback<ActionReportResponse> {
    override fun onSuccess(result: ActionReportResponse?) {
    }

    override fun onFailure(error: RpcException) {
    }
}
