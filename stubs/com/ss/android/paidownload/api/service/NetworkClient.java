// Stand-in for the paidownload API's service.NetworkClient (the ad download API, which can't be had
// here): the host's blocking network for the market helper's requests; the host registers it.
package com.ss.android.paidownload.api.service;

public interface NetworkClient {
    /** Posts body to url and answers the response body. */
    String post(String url, byte[] body) throws Exception;
}
