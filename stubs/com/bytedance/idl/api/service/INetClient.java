// Stand-in for the RPC framework's network client (com.bytedance.idl.api.service, not served by
// any registry): the OkHttp client a route is sent with.
package com.bytedance.idl.api.service;

import okhttp3.OkHttpClient;

public interface INetClient {
    OkHttpClient getOkHttpClient();
}
