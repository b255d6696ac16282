// Stand-in for the RPC framework's result callback (com.bytedance.rpc, not served by any registry).
package com.bytedance.rpc.callback;

import com.bytedance.rpc.RpcException;

public interface RpcCallback<T> {
    void onSuccess(T result);

    void onFailure(RpcException e);
}
