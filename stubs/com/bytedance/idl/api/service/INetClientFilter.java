// Stand-in for the RPC framework's client chooser (com.bytedance.idl.api.service, not served by
// any registry): picks the network client for one request URL; null means the default client.
package com.bytedance.idl.api.service;

public interface INetClientFilter {
    INetClient getClientForUrl(String url);
}
